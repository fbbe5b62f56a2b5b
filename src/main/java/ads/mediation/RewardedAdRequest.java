/*
 * Rewarded request type with no fields of its own. Its constructor forwards the context, ad unit,
 * extras, format, label and request id arguments to AdRequestConfig.
 */
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import app.recipe.ads.AdOptions;

public class RewardedAdRequest
        extends AdRequestConfig
{
    public RewardedAdRequest(Context context, String adUnitId, Bundle mediationAdRequestExtras, Bundle testAdRequestExtras, boolean testRequest, Location location, int whichFormat, int tagValue, String label, String requestId, AdOptions options)
    {
        super(context, adUnitId, mediationAdRequestExtras, testAdRequestExtras, testRequest, location, whichFormat, tagValue, label, requestId);
    }
}
