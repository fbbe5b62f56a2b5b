/*
 * Full-screen listener that adds only a shown event to the lifecycle callbacks.
 */
package ads.mediation;

public abstract interface FullScreenAdListener
        extends AdLifecycleListener
{
    public abstract void onAdShown();
}
