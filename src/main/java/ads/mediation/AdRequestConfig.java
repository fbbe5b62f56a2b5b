/*
 * Holds what an ad load request carries. The constructor copies the context, ad unit id, mediation
 * extras Bundle, format code and request id into public final fields. The request subclasses build
 * on it by forwarding their arguments here.
 */
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

public class AdRequestConfig
{

    public final Context context;
    public final String adUnitId;
    public final int adFormat;
    public final String requestId;
    public final Bundle requestExtras;

    public AdRequestConfig(@RecentlyNonNull Context context, @RecentlyNonNull String adUnitId, @RecentlyNonNull Bundle mediationAdRequestExtras, @RecentlyNonNull Bundle testAdRequestExtras, boolean testRequest, Location location, int adFormat, int tagValue, String label, @RecentlyNonNull String requestId)
    {
        this.adUnitId = adUnitId;
        // The Bundle is stored by reference, so later changes the caller makes to it show through
        // requestExtras.
        this.requestExtras = mediationAdRequestExtras;
        this.context = context;
        this.adFormat = adFormat;
        this.requestId = requestId;
    }
}
