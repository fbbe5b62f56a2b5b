/*
 * Interstitial request type with no state of its own. The constructor passes all ten arguments
 * unchanged to AdRequestConfig, so every field is read from the base class.
 */
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

public class InterstitialAdRequest
        extends AdRequestConfig
{
    public InterstitialAdRequest(@RecentlyNonNull Context context, @RecentlyNonNull String adUnitId, @RecentlyNonNull Bundle mediationAdRequestExtras, @RecentlyNonNull Bundle testAdRequestExtras, boolean testRequest, Location location, int whichFormat, int tagValue, String label, @RecentlyNonNull String requestId)
    {
        super(context, adUnitId, mediationAdRequestExtras, testAdRequestExtras, testRequest, location, whichFormat, tagValue, label, requestId);
    }
}
