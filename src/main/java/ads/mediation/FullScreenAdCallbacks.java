/*
 * Full-screen callbacks: the shared lifecycle events plus shown, failed to show with an AdError,
 * dismissed, and paid with an AdValue.
 */
package ads.mediation;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdError;

public abstract interface FullScreenAdCallbacks
        extends AdLifecycleListener
{
    public abstract void onAdShown();

    public abstract void onAdFailedToShow(@RecentlyNonNull AdError error);

    public abstract void onAdDismissed();

    public abstract void onAdPaid(@RecentlyNonNull AdValue value);
}
