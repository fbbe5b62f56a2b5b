// Stand-in for Realm's RealmResults, whose native library cannot load on a JVM: the rows a query
// found, as a plain list of the shared row objects.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A fixed snapshot here; Realm's results update live.
 */
public class RealmResults<E> extends ArrayList<E> {
    RealmResults(Collection<E> rows) {
        super(rows);
    }
}
