/*
 * Interstitial callbacks: lifecycle events plus loaded and a failure-to-show signal that carries
 * no error details.
 */
package ads.mediation;

public abstract interface InterstitialAdListener
        extends AdLifecycleListener
{
    public abstract void onAdLoaded();

    public abstract void onAdFailedToShow();
}
