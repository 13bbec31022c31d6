package io.realm;

/** Stand-in for Realm's model base class; an instance is managed while it sits in a stand-in store. */
public abstract class RealmObject {
    /** The store holding this object, or null while unmanaged (new, copied out, or deleted). */
    RealmStore realmStore;

    /** Removes this managed object from its Realm; needs a write transaction. */
    public final void deleteFromRealm() {
        RealmStore store = realmStore;
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.checkInWriteTransaction();
        store.remove(this);
    }
}
