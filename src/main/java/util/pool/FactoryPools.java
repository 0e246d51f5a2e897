/*
 * Wraps androidx Pools so that acquiring never returns null: when the pool is empty a factory
 * makes a new object. Released objects go through a resetter before returning to the pool, and
 * objects implementing Poolable have their state verifier switched between recycled and in use on
 * each release and acquire. Helper methods build synchronized pools of Poolable objects and of
 * lists that are cleared on release.
 */
package util.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {

    /**
     * One shared instance serves every type through the unchecked cast in noOpResetter(), which
     * works because it never touches its argument.
     */
    public static final Resetter<Object> noOpResetter = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
            // do nothing
        }
    };

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> wrap(
            @NonNull Pools.Pool<T> pool,
            @NonNull ObjectFactory<T> factory) {
        // No reset step: a released object goes back as it is, with only its recycled flag set.
        return wrapWithResetter(pool, factory, FactoryPools.<T>noOpResetter());
    }

    @NonNull
    public static <T> Pools.Pool<T> wrapWithResetter(
            @NonNull Pools.Pool<T> pool,
            @NonNull ObjectFactory<T> factory,
            @NonNull Resetter<T> resetter) {
        return new FactoryPool<T>(pool, factory, resetter);
    }


    @SuppressWarnings("unchecked")
    @NonNull
    public static <T> Resetter<T> noOpResetter() {
        return (Resetter<T>) noOpResetter;
    }


    public interface Poolable {

        @NonNull
        StateVerifier getStateVerifier();
    }

    public interface ObjectFactory<T> {
        T create();
    }

    public interface Resetter<T> {

        void reset(@NonNull T object);
    }

    public static final class FactoryPool<T> implements Pools.Pool<T> {

        public final ObjectFactory<T> factory;
        public final Resetter<T> resetter;
        public final Pools.Pool<T> pool;

        public FactoryPool(@NonNull Pools.Pool<T> pool, @NonNull ObjectFactory<T> creator, @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = creator;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // The factory is called only when the underlying pool has nothing stored, so the pool
            // caps how many idle objects are kept, not how many exist.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    String message = "Created new " + result.getClass();
                }
            }

            // Cleared on every acquire, whether the object was reused or just created.
            if (result instanceof Poolable) {
                ((Poolable) result).getStateVerifier().setRecycled(false /*isReleased*/);
            }

            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            // Order matters: mark recycled, reset, then store. The result is the wrapped pool's
            // answer, so a full pool returns false and the object is not kept, and androidx pools
            // throw if the instance is already in the pool.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateVerifier().setRecycled(true /*isReleased*/);
            }
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    /**
     * 管理同步池的实例.
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> synchronizedPool(int size, @NonNull final ObjectFactory<T> factory) {
        // SynchronizedPool guards acquire and release with a lock, so this pool can be shared
        // across threads; size caps how many idle objects it holds.
        Pools.Pool<T> pool = new Pools.SynchronizedPool<T>(size);
        return wrap(pool, factory);
    }

    /**
     * 管理列表实例的默认池.
     */
    @NonNull
    public static <T> Pools.Pool<List<T>> defaultListPool() {
        // At most twenty idle lists are kept.
        return listPool(20);
    }

    /**
     * 管理列表实例的池.
     */
    @NonNull
    public static <T> Pools.Pool<List<T>> listPool(int size) {
        Pools.Pool<List<T>> pool = new Pools.SynchronizedPool<List<T>>(size);

        return wrapWithResetter(pool,
                new ObjectFactory<List<T>>() {
                    @NonNull
                    @Override
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(@NonNull List<T> object) {
                        // Clearing on release means an acquired list always starts empty, whether
                        // reused or new.
                        object.clear();
                    }
                });
    }


}
