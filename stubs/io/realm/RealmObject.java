// Stand-in for Realm's RealmObject, whose native library cannot load on a JVM: the superclass of
// the model classes; rows are plain instances of them.
package io.realm;

/**
 * Empty here; Realm's class has isValid(), deleteFromRealm() and more.
 */
public abstract class RealmObject {
}
