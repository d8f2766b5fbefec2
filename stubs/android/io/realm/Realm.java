package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm (io.realm:realm-android), whose native libraries do not load here. Each
 * configuration's content lives in memory for the life of the process (a static store keyed by
 * the file name), so it survives close and getDefaultInstance; deleteRealm drops it. Writes run
 * inside executeTransaction, which undoes them if the transaction throws. Stored objects are kept
 * as instances of the model classes, copied in by insertOrUpdate (primary key honoured) and
 * copied out by copyFromRealm.
 */
public class Realm implements Closeable {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final RealmStore store;
    private boolean closed;

    private Realm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    /** Transaction body for executeTransaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    // ---- set-up ----

    /** Sets the default configuration ("default.realm") unless one is set already. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        RealmStore store = STORES.computeIfAbsent(defaultConfiguration.getRealmFileName(), n -> new RealmStore());
        store.openInstances++;
        return new Realm(defaultConfiguration, store);
    }

    /**
     * Drops everything stored under this configuration. Refused while an instance on it is open.
     */
    public static synchronized boolean deleteRealm(RealmConfiguration configuration) {
        RealmStore store = STORES.get(configuration.getRealmFileName());
        if (store == null) {
            return false;
        }
        if (store.openInstances > 0) {
            throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. Remember to close() all the instances of the Realm before deleting its file: " + configuration.getRealmFileName());
        }
        STORES.remove(configuration.getRealmFileName());
        store.clear();
        return true;
    }

    @Override
    public void close() {
        synchronized (Realm.class) {
            if (closed) {
                return;
            }
            closed = true;
            store.openInstances--;
        }
        if (store.isInTransaction()) {
            store.cancel();
        }
    }

    // ---- transactions ----

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        checkOpen();
        store.begin();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (store.isInTransaction()) {
                store.cancel();
            }
            throw e;
        }
        store.commit();
    }

    // ---- writes ----

    public void insertOrUpdate(RealmObject object) {
        checkWrite();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        store.insertOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        checkWrite();
        for (RealmObject object : objects) {
            insertOrUpdate(object);
        }
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkWrite();
        store.removeAll(clazz);
    }

    public void deleteAll() {
        checkWrite();
        store.clear();
    }

    // ---- reads ----

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, clazz);
    }

    /** A detached copy of a stored object. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        if (object.store == null) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return RealmStore.copyOf(object);
    }

    /** Detached copies of stored objects, in the same order. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        if (objects == null) {
            return new ArrayList<>();
        }
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkWrite() {
        checkOpen();
        store.checkInTransaction();
    }
}
