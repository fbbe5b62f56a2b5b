package ads.mediation;

import androidx.annotation.RecentlyNonNull;

import adsdk.AdError;

/**
 * Banner events: load result plus the shared lifecycle events.
 */
public abstract interface BannerAdListener
        extends AdLifecycleListener
{
    public abstract void onAdLoaded();

    public abstract void onAdLoadFailed(@RecentlyNonNull AdError error);
}
