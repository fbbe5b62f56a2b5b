/*
 * View provider that can also report whether it is ready.
 */
package ads.mediation;

public abstract interface ReadyViewProvider
        extends ViewProvider
{
    public abstract boolean isReady();
}
