// Stand-in for the proxy interface Realm generates for app.model.Recipe (Realm's native library
// cannot load on a JVM): exactly the accessors Recipe overrides.
package io.realm;

public interface p1_2 {
    String c();
    String y();
    Double l();
    Double x();
    Double k();
    Double q();
    RealmList m();
    RealmList g();
    RealmList o();
    Integer a();
    String b();
    boolean r();
    Integer u();
    boolean t();
    String i();
    String j();
    Integer p();
}
