/*
 * Callback contract for the four lifecycle events an ad reports: click, close, open and
 * impression.
 */
package ads.mediation;

public abstract interface AdLifecycleListener
{
    public abstract void onAdClicked();

    public abstract void onAdClosed();

    public abstract void onAdOpened();

    public abstract void onAdImpression();
}
