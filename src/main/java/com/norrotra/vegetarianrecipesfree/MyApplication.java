/*
 * Sets up a default Realm configuration seeded from a bundled asset file at schema version 2, then
 * starts the Mobile Ads SDK, once per process.
 */
package com.norrotra.vegetarianrecipesfree;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public final class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Realm must be initialised before a RealmConfiguration is built or set as the default.
        Realm.init(this);

        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.name("chickenFry.realm");
        builder.allowWritesOnUiThread(true);
        builder.assetFile("chickenFry.realm");
        builder.schemaVersion(2);
        RealmConfiguration config = builder.build();
        Realm.setDefaultConfiguration(config);

        MobileAds.initialize(this);
    }

}
