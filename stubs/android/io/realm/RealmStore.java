package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The in-memory content of one Realm file (part of the io.realm stand-in): one list of stored
 * objects per model class. Model fields are read and written by reflection: every non-static,
 * non-transient field below RealmObject that is not @Ignore is persisted.
 */
final class RealmStore {
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private Map<Class<?>, List<RealmObject>> snapshot;
    int openInstances;

    // ---- transactions ----

    void begin() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        writeLock.lock();
        synchronized (this) {
            snapshot = new LinkedHashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
                List<RealmObject> copies = new ArrayList<>();
                for (RealmObject o : e.getValue()) {
                    copies.add(copyOf(o));
                }
                snapshot.put(e.getKey(), copies);
            }
        }
    }

    void commit() {
        snapshot = null;
        writeLock.unlock();
    }

    /** Throws away every change made since begin. */
    void cancel() {
        synchronized (this) {
            for (List<RealmObject> list : tables.values()) {
                for (RealmObject o : list) {
                    o.store = null;
                }
            }
            tables.clear();
            for (Map.Entry<Class<?>, List<RealmObject>> e : snapshot.entrySet()) {
                for (RealmObject o : e.getValue()) {
                    o.store = this;
                }
                tables.put(e.getKey(), e.getValue());
            }
        }
        snapshot = null;
        writeLock.unlock();
    }

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- content ----

    synchronized List<RealmObject> all(Class<?> clazz) {
        List<RealmObject> list = tables.get(clazz);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Stores a copy of the object, or copies it over the stored one with the same primary key. */
    synchronized void insertOrUpdate(RealmObject object) {
        checkRequired(object);
        Class<?> clazz = object.getClass();
        List<RealmObject> list = tables.computeIfAbsent(clazz, c -> new ArrayList<>());
        Field key = primaryKey(clazz);
        if (key != null) {
            Object value = read(key, object);
            for (RealmObject stored : list) {
                if (Objects.equals(read(key, stored), value)) {
                    copyFields(object, stored);
                    return;
                }
            }
        }
        RealmObject stored = copyOf(object);
        stored.store = this;
        list.add(stored);
    }

    synchronized void remove(RealmObject object) {
        List<RealmObject> list = tables.get(object.getClass());
        if (list != null) {
            list.removeIf(o -> o == object);
        }
        object.store = null;
    }

    synchronized void removeAll(Class<?> clazz) {
        List<RealmObject> list = tables.remove(clazz);
        if (list != null) {
            for (RealmObject o : list) {
                o.store = null;
            }
        }
    }

    synchronized void clear() {
        for (Class<?> clazz : new ArrayList<>(tables.keySet())) {
            removeAll(clazz);
        }
    }

    // ---- reflection on the models ----

    /** A new unmanaged object of the same class holding the same persisted values. */
    @SuppressWarnings("unchecked")
    static <E extends RealmObject> E copyOf(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            copyFields(object, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + object.getClass().getName(), e);
        }
    }

    static void copyFields(RealmObject from, RealmObject to) {
        if (from == to) {
            return;
        }
        // Only Date values get a fresh copy; any other mutable value, such as a list, stays shared
        // by reference between the caller's object and the stored one, whereas Realm copies such
        // values in and out.
        for (Field f : persistedFields(from.getClass())) {
            Object value = read(f, from);
            if (value instanceof Date) {
                value = new Date(((Date) value).getTime());
            }
            try {
                f.set(to, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static List<Field> persistedFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || f.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    /**
     * Only a direct field name of the class is found here, so a dotted link path such as "a.b",
     * which Realm queries accept, throws IllegalArgumentException in this stub.
     */
    static Field field(Class<?> clazz, String name) {
        for (Field f : persistedFields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Object read(Field f, Object object) {
        try {
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : persistedFields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    private static void checkRequired(RealmObject object) {
        for (Field f : persistedFields(object.getClass())) {
            if (f.isAnnotationPresent(Required.class) && read(f, object) == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field '" + f.getName() + "' to null.");
            }
        }
    }
}
