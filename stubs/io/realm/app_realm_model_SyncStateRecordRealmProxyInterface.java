// Stand-in for the proxy interface Realm generates for SyncStateRecord (Realm's native library
// cannot load on a JVM): exactly the accessors SyncStateRecord overrides.
package io.realm;

public interface app_realm_model_SyncStateRecordRealmProxyInterface {
    Integer realmGet$recipeID();
    String b();
    String c();
    Boolean realmGet$synced();
    Boolean realmGet$enabled();
    Long realmGet$id();
    String s();
}
