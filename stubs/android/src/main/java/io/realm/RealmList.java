package io.realm;

import java.util.ArrayList;

/** Stand-in for Realm's list field type: a plain list; the stand-in store gives managed objects empty ones. */
public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }
}
