package app.parcel;

import app.features.ApiFeature;

/**
 * Features offered by this module.
 */
public final class AppIds {
    public static final ApiFeature appSetIdFeature;
    static {
        appSetIdFeature = new ApiFeature("app_set_id", 1L);
    }

    public static final ApiFeature[] features = new ApiFeature[]{appSetIdFeature};
}
