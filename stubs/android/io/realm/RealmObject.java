package io.realm;

/**
 * Stand-in for RealmObject (io.realm:realm-android), the base of the app's Realm models. An
 * object is managed while it sits in an in-memory store (see Realm); the link to that store is
 * transient so Gson, Moshi and Java serialization never follow it.
 */
public abstract class RealmObject {
    transient RealmStore store;

    public RealmObject() {
    }

    /**
     * Removes this stored object from its Realm. Needs a write transaction on that Realm.
     */
    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        store.checkInTransaction();
        store.remove(this);
    }
}
