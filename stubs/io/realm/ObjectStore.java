// Stand-in for Realm (io.realm): the in-memory store behind one configuration name, shared by all
// Realm instances of that name. Each RealmObject class is a table (a list of the stored objects).
// After each transaction the store is written as JSON (Gson) to the configuration's file: a map of
// class name to the rows no other row links to, each with the objects it links to inline. Loading
// stores those rows again, and with them everything they link to.
package io.realm;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class ObjectStore {

    private static final Gson GSON = new GsonBuilder().serializeSpecialFloatingPointValues().create();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    /** Held by the thread running a write transaction; reads take it briefly. */
    final ReentrantLock lock = new ReentrantLock();
    /** Open Realm instances of this store, at most one per thread. */
    final List<Realm> instances = new CopyOnWriteArrayList<>();
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private final File file;

    ObjectStore(File file) {
        this.file = file;
        if (!file.exists()) {
            return;
        }
        try {
            JsonObject saved = JsonParser.parseString(
                    new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : saved.entrySet()) {
                Class<?> clazz = Class.forName(table.getKey(), true, ObjectStore.class.getClassLoader());
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    manage((RealmObject) GSON.fromJson(row, clazz), new IdentityHashMap<>());
                }
            }
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            // The stub throws IllegalStateException, while Realm reports an unreadable file with
            // RealmFileException.
            throw new IllegalStateException("Cannot read the Realm file " + file, e);
        }
    }

    @SuppressWarnings("unchecked")
    <E> List<E> rows(Class<E> clazz) {
        lock.lock();
        try {
            // The stub returns a snapshot copy that later table changes don't reach, unlike
            // Realm's auto-updating RealmResults.
            return new ArrayList<>((List<E>) table(clazz));
        } finally {
            lock.unlock();
        }
    }

    private List<RealmObject> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    void checkInTransaction() {
        if (!lock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Realm data can only be changed inside a write transaction");
        }
    }

    /**
     * Stores object and, through its entity and RealmList fields, the objects it links to, and
     * returns the stored object. A class with a @PrimaryKey field updates the row with the same key
     * (its fields are copied from object) instead of adding one. Null RealmList fields become empty.
     */
    @SuppressWarnings("unchecked")
    RealmObject manage(RealmObject object, Map<Object, RealmObject> seen) {
        RealmObject stored = seen.get(object);
        if (stored != null) {
            return stored;
        }
        // The stub stores the given object itself, whereas Realm's copyToRealm leaves it unmanaged
        // and returns a managed copy.
        stored = object;
        Field key = primaryKey(object.getClass());
        // The stub updates on every duplicate key, while in Realm copyToRealm throws on a
        // duplicate primary key and only copyToRealmOrUpdate updates.
        if (key != null) {
            Object id = get(key, object);
            for (RealmObject row : table(object.getClass())) {
                if (row != object && Objects.equals(get(key, row), id)) {
                    for (Field field : fields(object.getClass())) {
                        set(field, row, get(field, object));
                    }
                    stored = row;
                    break;
                }
            }
        }
        seen.put(object, stored);
        if (stored.realmStore != this) {
            stored.realmStore = this;
            table(stored.getClass()).add(stored);
        }
        for (Field field : fields(stored.getClass())) {
            Object value = get(field, stored);
            if (RealmList.class.isAssignableFrom(field.getType())) {
                if (value == null) {
                    set(field, stored, new RealmList<>());
                    continue;
                }
                List<Object> list = (List<Object>) value;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) instanceof RealmObject) {
                        list.set(i, manage((RealmObject) list.get(i), seen));
                    }
                }
            } else if (value instanceof RealmObject) {
                set(field, stored, manage((RealmObject) value, seen));
            }
        }
        return stored;
    }

    void remove(RealmObject object) {
        table(object.getClass()).removeIf(row -> row == object);
        // The stub leaves the object readable and detached, while after Realm's deleteFromRealm
        // its accessors throw because it is no longer valid.
        object.realmStore = null;
    }

    /** Writes the store to its file; called by the transaction's thread before it commits. */
    void save() {
        Set<Object> linked = Collections.newSetFromMap(new IdentityHashMap<>());
        for (List<RealmObject> rows : tables.values()) {
            for (RealmObject row : rows) {
                for (Field field : fields(row.getClass())) {
                    Object value = get(field, row);
                    if (value instanceof RealmList) {
                        linked.addAll((RealmList<?>) value);
                    } else if (value instanceof RealmObject) {
                        linked.add(value);
                    }
                }
            }
        }
        JsonObject saved = new JsonObject();
        for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
            JsonArray roots = new JsonArray();
            for (RealmObject row : table.getValue()) {
                if (!linked.contains(row)) {
                    roots.add(GSON.toJsonTree(row));
                }
            }
            if (roots.size() > 0) {
                saved.add(table.getKey().getName(), roots);
            }
        }
        try {
            File temp = new File(file.getPath() + ".tmp");
            file.getParentFile().mkdirs();
            Files.write(temp.toPath(), GSON.toJson(saved).getBytes(StandardCharsets.UTF_8));
            Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write the Realm file " + file, e);
        }
    }

    /** The stored fields of an entity class and its superclasses: not static, not transient. */
    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    // The stub still stores @Ignore fields, while Realm skips fields with that
                    // annotation as it does static and transient ones.
                    if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            return fields;
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
