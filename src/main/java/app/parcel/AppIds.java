/*
 * Declares one app_set_id Feature at version 1 and lists it in features.
 */
package app.parcel;

import com.google.android.gms.common.Feature;

/**
 * Features offered by this module.
 */
public final class AppIds {
    public static final Feature appSetIdFeature;
    static {
        appSetIdFeature = new Feature("app_set_id", 1L);
    }

    /**
     * Runs after the static block, so it never holds null.
     */
    public static final Feature[] features = new Feature[]{appSetIdFeature};
}
