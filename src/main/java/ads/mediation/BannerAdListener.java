/*
 * Banner callbacks: the shared lifecycle events plus load success and load failure with an
 * AdError.
 */
package ads.mediation;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdError;

public abstract interface BannerAdListener
        extends AdLifecycleListener
{
    public abstract void onAdLoaded();

    public abstract void onAdLoadFailed(@RecentlyNonNull AdError error);
}
