package ads.mediation;

import app.recipe.ads.VideoController;

/**
 * Exposes the video controller of a loaded ad.
 */
public abstract interface VideoControllerProvider
{
    public abstract VideoController getVideoController();
}
