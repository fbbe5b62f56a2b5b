/*
 * Banner request type with no state of its own. Its constructor hands every argument straight to
 * AdRequestConfig, where whichFormat is stored as adFormat, so all fields are read from the base
 * class.
 */
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

public class BannerAdRequest
        extends AdRequestConfig
{

    public BannerAdRequest(@RecentlyNonNull Context context, @RecentlyNonNull String adUnitId, @RecentlyNonNull Bundle mediationAdRequestExtras, @RecentlyNonNull Bundle testAdRequestExtras, boolean testRequest, Location location, int whichFormat, int tagValue, String label, @RecentlyNonNull String requestId)
    {
        super(context, adUnitId, mediationAdRequestExtras, testAdRequestExtras, testRequest, location, whichFormat, tagValue, label, requestId);
    }
}
