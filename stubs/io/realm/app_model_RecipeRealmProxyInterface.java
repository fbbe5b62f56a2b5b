// Stand-in for the proxy interface Realm generates for app.model.Recipe (Realm's native library
// cannot load on a JVM): exactly the accessors Recipe overrides.
package io.realm;

public interface app_model_RecipeRealmProxyInterface {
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
    Integer realmGet$count();
    boolean realmGet$favorite();
    String i();
    String j();
    Integer p();
}
