// Stand-in for the proxy interface Realm generates for SyncStateRecord (Realm's native library
// cannot load on a JVM): exactly the accessors SyncStateRecord overrides.
package io.realm;

public interface j1_2 {
    Integer a();
    String b();
    String c();
    Boolean d();
    Boolean e();
    Long f();
    String s();
}
