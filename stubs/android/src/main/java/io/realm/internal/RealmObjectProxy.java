package io.realm.internal;

/**
 * Stand-in for Realm's proxy marker interface. The stand-in store manages plain instances, so no object
 * implements it and the app's {@code instanceof RealmObjectProxy} checks are always false.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
