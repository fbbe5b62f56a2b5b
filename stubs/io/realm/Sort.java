// Stand-in for Realm's Sort, whose native library cannot load on a JVM.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
