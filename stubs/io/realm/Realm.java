// Stand-in for Realm (io.realm): opens the in-memory object store (ObjectStore) of the default
// configuration. Stores are kept per configuration name for the process and loaded from their file
// in the files folder given to init on first open; each thread gets one reference-counted instance
// per store. Write transactions hold the store's lock, save the store when they succeed and then
// call the change listeners of every open instance of that store (on the instance's own thread
// through its Looper when it has one, else only when on the committing thread).
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Realm {

    private static File filesDir;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, ObjectStore> STORES = new HashMap<>();

    private final ObjectStore store;
    private final Thread thread = Thread.currentThread();
    private final Handler handler;
    private final CopyOnWriteArrayList<RealmChangeListener<Realm>> listeners = new CopyOnWriteArrayList<>();
    private int references = 1;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(ObjectStore store) {
        this.store = store;
        Looper looper = Looper.myLooper();
        handler = looper != null ? new Handler(looper) : null;
    }

    /** Sets the folder stores are saved in; a different folder than before drops the stores in memory. */
    public static synchronized void init(Context context) {
        File dir = context.getFilesDir();
        if (!dir.equals(filesDir)) {
            STORES.clear();
        }
        filesDir = dir;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (filesDir == null) {
            throw new IllegalStateException("Call Realm.init(Context) before opening a Realm");
        }
        RealmConfiguration configuration = defaultConfiguration != null
                ? defaultConfiguration : new RealmConfiguration.Builder().build();
        ObjectStore store = STORES.computeIfAbsent(configuration.name,
                name -> new ObjectStore(new File(filesDir, name)));
        for (Realm realm : store.instances) {
            if (realm.thread == Thread.currentThread()) {
                realm.references++;
                return realm;
            }
        }
        Realm realm = new Realm(store);
        store.instances.add(realm);
        return realm;
    }

    /** Gives back one getDefaultInstance; the last one closes the instance and drops its listeners. */
    public void close() {
        synchronized (Realm.class) {
            if (references > 0 && --references == 0) {
                store.instances.remove(this);
                listeners.clear();
            }
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, clazz);
    }

    /** Runs transaction as the store's one writer; if it throws, nothing is saved or notified. */
    public void executeTransaction(Transaction transaction) {
        checkOpen();
        if (store.lock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        store.lock.lock();
        try {
            transaction.execute(this);
            store.save();
        } finally {
            store.lock.unlock();
        }
        for (Realm realm : store.instances) {
            realm.notifyListeners();
        }
    }

    /** Stores object (adding or updating by its @PrimaryKey field) and returns the stored object. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkWrite();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm");
        }
        if (ObjectStore.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass());
        }
        return (E) store.manage(object, new IdentityHashMap<>());
    }

    /** Makes a new object with the class's no-argument constructor and stores it. */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        // There is no primary-key check, so a class with a @PrimaryKey field is created here too,
        // whereas Realm throws and asks for createObject(Class, Object) with the key.
        checkWrite();
        E object;
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
        return clazz.cast(store.manage(object, new IdentityHashMap<>()));
    }

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        checkOpen();
        // There is no Looper check: on a thread without one, the listener only hears commits made
        // on that thread, whereas Realm throws IllegalStateException when a listener is added on a
        // thread with no Looper.
        listeners.addIfAbsent(listener);
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        for (RealmChangeListener<Realm> listener : listeners) {
            if (thread == Thread.currentThread()) {
                listener.onChange(this);
            } else if (handler != null) {
                handler.post(() -> {
                    if (listeners.contains(listener)) {
                        listener.onChange(this);
                    }
                });
            }
        }
    }

    private void checkOpen() {
        // The calling thread is not checked, so any thread can use this instance, whereas Realm
        // throws IllegalStateException when an instance is used from a thread other than the one
        // that opened it.
        if (references == 0) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    private void checkWrite() {
        checkOpen();
        store.checkInTransaction();
    }
}
