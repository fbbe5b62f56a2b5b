/*
 * Callback that receives the new immersive-mode flag as a boolean.
 */
package ads.mediation;

public abstract interface ImmersiveModeListener
{
    public abstract void onImmersiveModeUpdated(boolean immersive);
}
