// Stand-in for the proxy interface Realm generates for TimedRecord (Realm's native library cannot
// load on a JVM): exactly the accessors TimedRecord overrides.
package io.realm;

public interface app_realm_model_TimedRecordRealmProxyInterface {
    Integer realmGet$priority();
    String b();
    String c();
    Long realmGet$timestamp();
    String h();
}
