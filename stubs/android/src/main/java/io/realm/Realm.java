package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm (a native object database that can't run on a JVM): every Realm of one file path shares an
 * in-memory store for the process; writes need a write transaction, and a failed transaction is rolled back.
 */
public class Realm {
    private static volatile File defaultDirectory;

    final RealmStore store;
    private final RealmConfiguration configuration;
    private Map<Class<?>, List<RealmObject>> beforeTransaction;
    private boolean closed;

    /** Remembers {@code context.getFilesDir()} as the directory of the configurations built afterwards. */
    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        defaultDirectory = context.getFilesDir();
    }

    static File defaultDirectory() {
        File dir = defaultDirectory;
        if (dir == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return dir;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration);
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.forPath(configuration.path);
    }

    public boolean isClosed() {
        return closed;
    }

    /** Closes this instance (cancelling its open write transaction, if any); the stored objects stay. */
    public void close() {
        if (beforeTransaction != null) {
            cancel();
        }
        closed = true;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkSchema(Class<?> clazz) {
        if (configuration.schema != null && !configuration.schema.contains(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
        }
    }

    /** Starts a write transaction; waits while another thread is in one on the same file. */
    public void beginTransaction() {
        checkOpen();
        if (store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.writeLock.lock();
        beforeTransaction = store.snapshot();
    }

    public void commitTransaction() {
        checkOpen();
        if (beforeTransaction == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        beforeTransaction = null;
        store.writeLock.unlock();
    }

    /** Puts back the objects the store held at beginTransaction (field edits on kept objects are not undone). */
    private void cancel() {
        store.restore(beforeTransaction);
        beforeTransaction = null;
        store.writeLock.unlock();
    }

    /** Runs the transaction in a write transaction; if it throws, the write is cancelled and the error rethrown. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (beforeTransaction != null) {
                cancel();
            }
            throw e;
        }
        if (beforeTransaction != null) {
            commitTransaction();
        }
    }

    /**
     * Runs the transaction at once on the calling thread (there is no worker thread here), then posts onSuccess or
     * onError to the calling thread's Looper (called directly on a thread without one); nothing is delivered if
     * this Realm is closed by then.
     */
    public void executeTransactionAsync(Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        checkOpen();
        Throwable failure = null;
        try {
            executeTransaction(transaction);
        } catch (Throwable e) {
            failure = e;
        }
        final Throwable error = failure;
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                if (closed) {
                    return;
                }
                if (error == null) {
                    if (onSuccess != null) {
                        onSuccess.onSuccess();
                    }
                } else if (onError != null) {
                    onError.onError(error);
                }
            }
        };
        Looper looper = Looper.myLooper();
        if (looper != null) {
            new Handler(looper).post(deliver);
        } else {
            deliver.run();
        }
    }

    /** Creates a managed object of the class (no-arg constructor; list fields set to empty lists). */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkOpen();
        checkSchema(clazz);
        store.checkInWriteTransaction();
        E object = RealmStore.newInstance(clazz);
        RealmStore.fillLists(object);
        store.add(object);
        return object;
    }

    /** Copies the object (and the objects it refers to) into the Realm and returns the managed copy. */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        checkSchema(object.getClass());
        store.checkInWriteTransaction();
        return RealmStore.copy(object, store, new IdentityHashMap<Object, Object>());
    }

    /** Stores a copy of the object; the given object stays unmanaged. */
    public void insert(RealmObject object) {
        copyToRealm(object);
    }

    /** Detached (unmanaged) deep copies of managed objects. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E object : realmObjects) {
            if (object == null || object.realmStore == null) {
                throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
            }
            copies.add(RealmStore.copy(object, null, done));
        }
        return copies;
    }

    /** Deletes every object of the class. */
    public void delete(Class<? extends RealmObject> clazz) {
        checkOpen();
        checkSchema(clazz);
        store.checkInWriteTransaction();
        store.removeAll(clazz);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        checkSchema(clazz);
        return new RealmQuery<>(this, clazz);
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
