// Stand-in for the proxy interface Realm generates for FlagRecord (Realm's native library cannot
// load on a JVM): exactly the accessors FlagRecord overrides.
package io.realm;

public interface l1_2 {
    Integer a();
    String b();
    String c();
    Boolean d();
    Boolean e();
    String w();
}
