// Stand-in for the proxy interface Realm generates for FlagRecord (Realm's native library cannot
// load on a JVM): exactly the accessors FlagRecord overrides.
package io.realm;

public interface app_realm_model_FlagRecordRealmProxyInterface {
    Integer realmGet$count();
    String b();
    String c();
    Boolean realmGet$visible();
    Boolean realmGet$active();
    String w();
}
