package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for Realm's query results: a live, read-only list that re-evaluates its query against the stand-in
 * store on each access (so it reflects later writes); iterators walk a snapshot taken when they start.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Object[]> conditions;
    private final String sortField;
    private final Sort sortOrder;

    RealmResults(Realm realm, Class<E> clazz, List<Object[]> conditions, String sortField, Sort sortOrder) {
        this.realm = realm;
        this.clazz = clazz;
        this.conditions = conditions;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    @SuppressWarnings("unchecked")
    private List<E> current() {
        realm.checkOpen();
        List<E> matches = new ArrayList<>();
        for (RealmObject o : realm.store.all(clazz)) {
            boolean ok = true;
            for (Object[] c : conditions) {
                Field f = RealmStore.field(clazz, (String) c[0]);
                ok &= Objects.equals(RealmStore.get(f, o), c[1]);
            }
            if (ok) {
                matches.add((E) o);
            }
        }
        if (sortField != null) {
            final Field f = RealmStore.field(clazz, sortField);
            final int sign = sortOrder == Sort.DESCENDING ? -1 : 1;
            Collections.sort(matches, new Comparator<E>() {
                @Override
                @SuppressWarnings({"rawtypes"})
                public int compare(E a, E b) {
                    Comparable x = (Comparable) RealmStore.get(f, a);
                    Comparable y = (Comparable) RealmStore.get(f, b);
                    int r = x == null ? (y == null ? 0 : -1) : y == null ? 1 : x.compareTo(y);
                    return sign * r;
                }
            });
        }
        return matches;
    }

    @Override
    public E get(int location) {
        return current().get(location);
    }

    @Override
    public int size() {
        return current().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(current()).iterator();
    }

    /** The same query sorted on a field (Comparable values, nulls first when ascending). */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        RealmStore.field(clazz, fieldName);
        return new RealmResults<>(realm, clazz, conditions, fieldName, sortOrder);
    }

    /** Removes the object at that position from the Realm; needs a write transaction. */
    public void deleteFromRealm(int location) {
        realm.store.checkInWriteTransaction();
        realm.store.remove(current().get(location));
    }

    /** Removes every matching object from the Realm; needs a write transaction. True if any was removed. */
    public boolean deleteAllFromRealm() {
        realm.store.checkInWriteTransaction();
        List<E> all = current();
        for (E o : all) {
            realm.store.remove(o);
        }
        return !all.isEmpty();
    }
}
