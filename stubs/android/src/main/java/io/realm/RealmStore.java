package io.realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Part of the Realm stand-in: the in-memory object store of one Realm file path, shared by every Realm instance
 * of that path in the process, plus the reflection helpers (field access, copies) the stand-in uses.
 */
final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();

    /** Held by the thread that is in a write transaction on this store. */
    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<RealmObject>> objects = new LinkedHashMap<>();

    static RealmStore forPath(String path) {
        synchronized (STORES) {
            RealmStore store = STORES.get(path);
            if (store == null) {
                store = new RealmStore();
                STORES.put(path, store);
            }
            return store;
        }
    }

    void checkInWriteTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException(
                    "Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** The objects of exactly that class, in insertion order (a copy). */
    synchronized List<RealmObject> all(Class<?> clazz) {
        List<RealmObject> list = objects.get(clazz);
        return list == null ? new ArrayList<RealmObject>() : new ArrayList<>(list);
    }

    synchronized void add(RealmObject object) {
        List<RealmObject> list = objects.get(object.getClass());
        if (list == null) {
            list = new ArrayList<>();
            objects.put(object.getClass(), list);
        }
        list.add(object);
        object.realmStore = this;
    }

    synchronized void remove(RealmObject object) {
        List<RealmObject> list = objects.get(object.getClass());
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == object) {
                    list.remove(i);
                    break;
                }
            }
        }
        object.realmStore = null;
    }

    synchronized void removeAll(Class<?> clazz) {
        List<RealmObject> list = objects.remove(clazz);
        if (list != null) {
            for (RealmObject o : list) {
                o.realmStore = null;
            }
        }
    }

    /** Which objects the store holds now; {@link #restore} puts exactly those back (a cancelled transaction). */
    synchronized Map<Class<?>, List<RealmObject>> snapshot() {
        Map<Class<?>, List<RealmObject>> copy = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> e : objects.entrySet()) {
            copy.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
        return copy;
    }

    synchronized void restore(Map<Class<?>, List<RealmObject>> snapshot) {
        for (List<RealmObject> list : objects.values()) {
            for (RealmObject o : list) {
                o.realmStore = null;
            }
        }
        objects.clear();
        objects.putAll(snapshot);
        for (List<RealmObject> list : objects.values()) {
            for (RealmObject o : list) {
                o.realmStore = this;
            }
        }
    }

    // ---- reflection helpers ----

    /** The persisted fields: every non-static, non-transient field declared below RealmObject. */
    static List<Field> persistedFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : persistedFields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
    }

    static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object target, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> ctor = clazz.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a no-argument constructor", e);
        }
    }

    /** Gives null RealmList fields an empty list, as a managed object's list fields never are null. */
    static void fillLists(RealmObject object) {
        for (Field f : persistedFields(object.getClass())) {
            if (f.getType() == RealmList.class && get(f, object) == null) {
                set(f, object, new RealmList<Object>());
            }
        }
    }

    /**
     * Deep copy of an object graph: into {@code target} (each copied object added to it, managed) or, with a null
     * target, as detached unmanaged objects. {@code done} maps originals to copies so shared objects stay shared.
     */
    @SuppressWarnings("unchecked")
    static <E extends RealmObject> E copy(E source, RealmStore target, IdentityHashMap<Object, Object> done) {
        if (target != null && source.realmStore == target) {
            return source;
        }
        Object already = done.get(source);
        if (already != null) {
            return (E) already;
        }
        E copy = (E) newInstance(source.getClass());
        done.put(source, copy);
        for (Field f : persistedFields(source.getClass())) {
            Object value = get(f, source);
            if (value instanceof RealmObject) {
                value = copy((RealmObject) value, target, done);
            } else if (value instanceof RealmList || (value == null && f.getType() == RealmList.class && target != null)) {
                RealmList<Object> list = new RealmList<>();
                if (value != null) {
                    for (Object item : (RealmList<Object>) value) {
                        list.add(item instanceof RealmObject ? copy((RealmObject) item, target, done) : item);
                    }
                }
                value = list;
            }
            set(f, copy, value);
        }
        if (target != null) {
            target.add(copy);
        }
        return copy;
    }
}
