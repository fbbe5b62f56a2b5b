/*
 * Supplies the VideoController for an ad.
 */
package ads.mediation;

import com.google.android.gms.ads.VideoController;

public abstract interface VideoControllerProvider
{
    public abstract VideoController getVideoController();
}
