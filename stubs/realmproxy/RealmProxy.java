// Stand-in for Realm's io.realm.internal.RealmObjectProxy (Realm's native library cannot load on a
// JVM): the hook a managed proxy subclass runs on creation. The stand-in makes no proxies.
package realmproxy;

public interface RealmProxy {
    void injectObjectContext();
}
