/*
 * Builds object pools that create an instance through a factory when empty and run a reset step on
 * release. Each pool wraps a plain androidx pool in ResettingPool, which also sets the release
 * flag of Poolable objects. The flag is cleared on acquire and set on release, so holders can call
 * throwIfReleased to catch use after release. List pools clear each list on release; the other
 * pools leave an object's state as it is.
 */
package app.util.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {

    @NonNull
    private static <T extends Poolable> Pools.Pool<T> createPool(@NonNull Pools.Pool<T> pool,
            @NonNull Factory<T> factory) {
        // Poolable pools get the no-op resetter, so a released object keeps its fields and the
        // caller must clear them.
        return newResettingPool(pool, factory, FactoryPools.<T>getNoOpResetter());
    }

    @NonNull
    private static <T> Pools.Pool<T> newResettingPool(@NonNull Pools.Pool<T> pool,
            @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
        return new ResettingPool<>(pool, factory, resetter);
    }

    /**
     * One shared instance serves every type; the unchecked cast in getNoOpResetter cannot fail at
     * runtime because reset never reads its argument.
     */
    private static final Resetter<Object> noOpResetter =
            new Resetter<Object>() {
                @Override
                public void reset(@NonNull Object object) {
                    // Do nothing.
                }
            };

    @NonNull
    @SuppressWarnings("unchecked")
    private static <T> Resetter<T> getNoOpResetter() {
        return (Resetter<T>) noOpResetter;
    }

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> simplePool(int maxPoolSize,
            @NonNull Factory<T> factory) {
        // SimplePool is not synchronized, so this pool suits use from a single thread; the
        // androidx pools reject a maxPoolSize of zero or less.
        return createPool(new Pools.SimplePool<T>(maxPoolSize), factory);
    }

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> synchronizedPool(final int maxPoolSize,
            @NonNull Factory<T> factory) {
        return createPool(new Pools.SynchronizedPool<T>(maxPoolSize), factory);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> listPool() {
        // Keeps up to 20 idle lists.
        return synchronizedListPool(20);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> synchronizedListPool(int maxPoolSize) {
        return newResettingPool(new Pools.SynchronizedPool<List<T>>(maxPoolSize),
                new Factory<List<T>>() {
                    @NonNull
                    @Override
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(@NonNull List<T> object) {
                        // Clearing on release means an acquired list is empty, whether it is new
                        // or reused.
                        object.clear();
                    }
                });
    }

    public interface Resetter<T> {
        void reset(@NonNull T object);
    }

    public interface Factory<T> {

        T create();
    }

    public interface Poolable {

        @NonNull
        ReleaseGuard getReleaseGuard();
    }

    private static final class ResettingPool<T> implements Pools.Pool<T> {

        private final Pools.Pool<T> pool;
        private final Factory<T> factory;
        private final Resetter<T> resetter;

        ResettingPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory,
                      @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            // An empty pool returns null, so a new object is created; the pool size limits only
            // how many idle objects are kept, not how many exist.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof FactoryPools.Poolable) {
                final ReleaseGuard guard =
                        ((Poolable) result).getReleaseGuard();
                guard.setReleased(false);
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean release(@NonNull T instance) {
            if (instance instanceof FactoryPools.Poolable) {
                final ReleaseGuard guard =
                        ((Poolable) instance).getReleaseGuard();
                // The flag is set and the object reset before it is handed back; if the wrapped
                // pool is full, release returns false and the object is dropped while still marked
                // released.
                guard.setReleased(true);
            }
            resetter.reset(instance);
            return pool.release(instance);
        }
    }
}
