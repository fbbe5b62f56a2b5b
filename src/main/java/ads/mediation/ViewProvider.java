/*
 * Supplies the View that displays an ad.
 */
package ads.mediation;

import android.view.View;

public abstract interface ViewProvider
{
    public abstract View getView();
}
