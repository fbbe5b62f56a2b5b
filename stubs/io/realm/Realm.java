// Stand-in for Realm (io.realm.Realm), whose native library cannot load on a JVM. One in-memory
// store per configuration, read from and written back to a JSON file (see Store); the store counts
// the instances that are open on it, and a closed instance can no longer be used.
package io.realm;

import android.content.Context;

import app.model.Recipe;
import app.realm.model.FlagRecord;
import app.realm.model.SyncStateRecord;
import app.realm.model.TimedRecord;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Imitates Realm with one in-memory store per configuration, loaded from a JSON file and rewritten
 * whole on each commit. Unlike Realm, instances are not bound to a thread, so no call here checks
 * which thread uses them. getDefaultInstance also makes a new instance each time, where Realm
 * reuses a cached one per thread.
 */
public class Realm {

    /** The model classes (what Realm's annotation processor lists in its generated mediator). */
    static final Class<?>[] SCHEMA = {Recipe.class, SyncStateRecord.class, TimedRecord.class, FlagRecord.class};

    private static Context context;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final Store store;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        synchronized (Realm.class) {
            if (configuration.store == null) {
                configuration.store = new Store(configuration);
            }
            configuration.store.openInstances++;
        }
        this.store = configuration.store;
    }

    /**
     * Only the application context is kept, unlike Realm, whose init also sets a default
     * configuration; here getDefaultInstance needs setDefaultConfiguration first.
     */
    public static void init(Context context) {
        Realm.context = context.getApplicationContext();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        return new Realm(defaultConfiguration);
    }

    public static int getGlobalInstanceCount(RealmConfiguration configuration) {
        synchronized (Realm.class) {
            return configuration.store == null ? 0 : configuration.store.openInstances;
        }
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    /** Closing an instance twice changes nothing. */
    public void close() {
        synchronized (Realm.class) {
            if (!closed) {
                closed = true;
                store.openInstances--;
            }
        }
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    @SuppressWarnings("unchecked")
    public <E> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>((List<E>) store.table(clazz));
    }

    public void beginTransaction() {
        checkOpen();
        store.inTransaction = true;
    }

    /**
     * There is no open-instance or in-transaction check, unlike Realm, which throws when
     * committing outside a write transaction or on a closed instance.
     */
    public void commitTransaction() {
        store.inTransaction = false;
        store.write();
    }

    public void cancelTransaction() {
        store.inTransaction = false;
        store.restore();
    }

    public boolean isInTransaction() {
        return store.inTransaction;
    }

    /**
     * Rows are model objects. The file holds one array per model class (simple name); objects are
     * keyed by Java field names, and a RealmList field is a nested array of objects whose rows also
     * belong to their own class's table, so they appear only nested.
     */
    static final class Store {
        final RealmConfiguration configuration;
        final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
        boolean inTransaction;
        int openInstances;
        private Map<Class<?>, List<Object>> savedTables;
        private Map<Object, Object[]> savedRows;

        Store(RealmConfiguration configuration) {
            this.configuration = configuration;
            for (Class<?> clazz : SCHEMA) {
                tables.put(clazz, new ArrayList<>());
            }
            try {
                File file = new File(context.getFilesDir(), configuration.name);
                // When no file exists, the asset's contents are read but not copied, unlike Realm,
                // which copies the asset file into place on first open; here the file appears only
                // at the first commit.
                InputStream in = file.exists() ? new FileInputStream(file)
                        : configuration.assetFile != null ? context.getAssets().open(configuration.assetFile) : null;
                if (in != null) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                    in.close();
                    JSONObject json = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                    for (Class<?> clazz : SCHEMA) {
                        JSONArray rows = json.optJSONArray(clazz.getSimpleName());
                        for (int i = 0; rows != null && i < rows.length(); i++) {
                            read(clazz, rows.getJSONObject(i));
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read " + configuration.name, e);
            }
            snapshot();
        }

        List<Object> table(Class<?> clazz) {
            List<Object> table = tables.get(clazz);
            if (table == null) {
                throw new IllegalArgumentException(clazz + " is not part of the schema");
            }
            return table;
        }

        static List<Field> fields(Class<?> clazz) {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !field.isSynthetic()) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            return fields;
        }

        /** Makes a row with the no-arg constructor, fills it by field name and adds it to its table. */
        private Object read(Class<?> clazz, JSONObject json) throws Exception {
            Object row = clazz.getConstructor().newInstance();
            for (Field field : fields(clazz)) {
                if (!json.has(field.getName())) {
                    continue;
                }
                Object value = json.get(field.getName());
                Class<?> type = field.getType();
                if (value == JSONObject.NULL) {
                    value = null;
                } else if (List.class.isAssignableFrom(type)) {
                    Class<?> element = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                    RealmList<Object> list = new RealmList<>();
                    JSONArray array = (JSONArray) value;
                    for (int i = 0; i < array.length(); i++) {
                        list.add(read(element, array.getJSONObject(i)));
                    }
                    value = list;
                } else if (type == Integer.class || type == int.class) {
                    value = ((Number) value).intValue();
                } else if (type == Long.class || type == long.class) {
                    value = ((Number) value).longValue();
                } else if (type == Double.class || type == double.class) {
                    value = ((Number) value).doubleValue();
                }
                field.set(row, value);
            }
            table(clazz).add(row);
            return row;
        }

        private JSONObject toJson(Object row) throws Exception {
            JSONObject json = new JSONObject();
            for (Field field : fields(row.getClass())) {
                Object value = field.get(row);
                if (value instanceof List) {
                    JSONArray array = new JSONArray();
                    for (Object element : (List<?>) value) {
                        array.put(toJson(element));
                    }
                    value = array;
                }
                json.put(field.getName(), value == null ? JSONObject.NULL : value);
            }
            return json;
        }

        /** Writes every table to {@code <filesDir>/<name>}; rows held in a list are written there only. */
        void write() {
            try {
                Map<Object, Boolean> nested = new IdentityHashMap<>();
                for (List<Object> table : tables.values()) {
                    for (Object row : table) {
                        for (Field field : fields(row.getClass())) {
                            if (field.get(row) instanceof List) {
                                for (Object element : (List<?>) field.get(row)) {
                                    nested.put(element, true);
                                }
                            }
                        }
                    }
                }
                JSONObject json = new JSONObject();
                for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
                    JSONArray rows = new JSONArray();
                    for (Object row : table.getValue()) {
                        if (!nested.containsKey(row)) {
                            rows.put(toJson(row));
                        }
                    }
                    json.put(table.getKey().getSimpleName(), rows);
                }
                FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), configuration.name));
                out.write(json.toString().getBytes(StandardCharsets.UTF_8));
                out.close();
            } catch (Exception e) {
                throw new IllegalStateException("Cannot write " + configuration.name, e);
            }
            snapshot();
        }

        /** Remembers the written state: each table's rows and each row's field values (list contents too). */
        private void snapshot() {
            savedTables = new LinkedHashMap<>();
            savedRows = new IdentityHashMap<>();
            try {
                for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
                    savedTables.put(table.getKey(), new ArrayList<>(table.getValue()));
                    for (Object row : table.getValue()) {
                        List<Field> fields = fields(row.getClass());
                        Object[] values = new Object[fields.size() * 2];
                        for (int i = 0; i < fields.size(); i++) {
                            values[2 * i] = fields.get(i).get(row);
                            if (values[2 * i] instanceof List) {
                                values[2 * i + 1] = new ArrayList<>((List<?>) values[2 * i]);
                            }
                        }
                        savedRows.put(row, values);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Puts the remembered state back into the same row objects. */
        @SuppressWarnings("unchecked")
        void restore() {
            try {
                for (Map.Entry<Class<?>, List<Object>> table : savedTables.entrySet()) {
                    tables.get(table.getKey()).clear();
                    tables.get(table.getKey()).addAll(table.getValue());
                }
                for (Map.Entry<Object, Object[]> row : savedRows.entrySet()) {
                    List<Field> fields = fields(row.getKey().getClass());
                    Object[] values = row.getValue();
                    for (int i = 0; i < fields.size(); i++) {
                        fields.get(i).set(row.getKey(), values[2 * i]);
                        if (values[2 * i + 1] != null) {
                            ((List<Object>) values[2 * i]).clear();
                            ((List<Object>) values[2 * i]).addAll((List<Object>) values[2 * i + 1]);
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
