/*
 * Extends AdRequestConfig with a MediationConfig. The constructor forwards every other argument
 * unchanged, with whichFormat stored as adFormat, and then keeps the config in a final field.
 */
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import adsdk.MediationConfig;

public class AdRequestWithMediation
        extends AdRequestConfig
{
    public final MediationConfig mediationConfig;

    public AdRequestWithMediation(@RecentlyNonNull Context context, @RecentlyNonNull String adUnitId, @RecentlyNonNull Bundle mediationAdRequestExtras, @RecentlyNonNull Bundle testAdRequestExtras, boolean testRequest, Location location, int whichFormat, int tagValue, @RecentlyNonNull String label, MediationConfig mediationConfig, @RecentlyNonNull String requestId)
    {
        super(context, adUnitId, mediationAdRequestExtras, testAdRequestExtras, testRequest, location, whichFormat, tagValue, label, requestId);
        // This parameter carries no non-null annotation, so mediationConfig may hold null.
        this.mediationConfig = mediationConfig;
    }
}
