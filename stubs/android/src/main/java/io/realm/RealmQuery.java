package io.realm;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Realm's query builder over the stand-in store: equality conditions on fields, read by reflection. */
public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Object[]> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        if (RealmStore.field(clazz, fieldName).getType() != String.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a String field");
        }
        conditions.add(new Object[]{fieldName, value});
        return this;
    }

    /** Live results: they re-read the store on every access. */
    public RealmResults<E> findAll() {
        realm.checkOpen();
        return new RealmResults<>(realm, clazz, new ArrayList<>(conditions), null, null);
    }

    /** The first matching object, or null. */
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }
}
