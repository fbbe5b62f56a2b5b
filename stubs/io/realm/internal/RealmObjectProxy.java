// Stand-in for Realm's RealmObjectProxy (Realm's native library cannot load on a
// JVM): the hook a managed proxy subclass runs on creation. The stand-in makes no proxies.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
