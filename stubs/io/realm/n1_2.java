// Stand-in for the proxy interface Realm generates for TimedRecord (Realm's native library cannot
// load on a JVM): exactly the accessors TimedRecord overrides.
package io.realm;

public interface n1_2 {
    Integer a();
    String b();
    String c();
    Long f();
    String h();
}
