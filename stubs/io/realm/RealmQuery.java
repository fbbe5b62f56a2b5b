// Stand-in for Realm's RealmQuery, whose native library cannot load on a JVM. Each condition
// filters the rows at once and returns this same query; fields are read by Java field name, and a
// dotted path ("recipeTags.tags") reads through lists.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RealmQuery<E> {
    private final List<E> rows;

    RealmQuery(List<E> table) {
        rows = new ArrayList<>(table);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return filter(field, value, false);
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return filter(field, value, false);
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return filter(field, value, false);
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return filter(field, value, false);
    }

    /** Keeps the rows where some value on the path is a string containing {@code value} (case-sensitive). */
    public RealmQuery<E> contains(String field, String value) {
        return filter(field, value, true);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String field, Sort sortOrder) {
        Collections.sort(rows, (a, b) -> {
            Comparable x = (Comparable) get(a, field);
            Comparable y = (Comparable) get(b, field);
            int order = x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
            return sortOrder == Sort.DESCENDING ? -order : order;
        });
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        while (rows.size() > limit) {
            rows.remove(rows.size() - 1);
        }
        return this;
    }

    /**
     * findAll returns a snapshot copy of the rows left after every condition, sort and limit so
     * far; unlike Realm, whose RealmResults are live and follow later writes, this list does not
     * change when the stored rows change.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(rows);
    }

    public E findFirst() {
        return rows.isEmpty() ? null : rows.get(0);
    }

    private RealmQuery<E> filter(String field, Object value, boolean contains) {
        for (Iterator<E> it = rows.iterator(); it.hasNext(); ) {
            boolean match = false;
            for (Object v : values(it.next(), field)) {
                match |= contains ? v instanceof String && ((String) v).contains((String) value) : same(v, value);
            }
            if (!match) {
                it.remove();
            }
        }
        return this;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).longValue() == ((Number) b).longValue()
                    && ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    /** The values at a dotted path; a list on the way contributes each element's value. */
    private static List<Object> values(Object row, String path) {
        List<Object> current = new ArrayList<>(Collections.singletonList(row));
        for (String name : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object object : current) {
                Object value = get(object, name);
                if (value instanceof List) {
                    next.addAll((List<?>) value);
                } else {
                    next.add(value);
                }
            }
            current = next;
        }
        return current;
    }

    private static Object get(Object object, String name) {
        if (object == null) {
            return null;
        }
        for (Field field : Realm.Store.fields(object.getClass())) {
            if (field.getName().equals(name)) {
                try {
                    return field.get(object);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + object.getClass().getSimpleName());
    }
}
