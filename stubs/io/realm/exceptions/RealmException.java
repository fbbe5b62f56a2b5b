// Stand-in for Realm's RealmException, whose native library cannot load on a JVM.
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
