/*
 * Handles a load result: it reports an AdError on failure, or takes the loaded ad and returns its
 * callback object.
 */
package ads.mediation;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdError;

public abstract interface MediationAdLoader<MediationAdT, MediationAdCallbackT>
{
    public abstract void notifyLoadFailure(@RecentlyNonNull AdError error);

    @RecentlyNonNull
    public abstract MediationAdCallbackT onAdLoadSuccess(@RecentlyNonNull MediationAdT ad);
}
