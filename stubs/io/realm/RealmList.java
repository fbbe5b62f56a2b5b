// Stand-in for Realm's RealmList, whose native library cannot load on a JVM: a plain list.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
