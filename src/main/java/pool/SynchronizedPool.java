/*
 * An object pool that runs acquire and release under one lock object, so threads cannot interleave
 * inside SimplePool's bookkeeping.
 */
package pool;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.util.Pools.SimplePool;

public final class SynchronizedPool extends SimplePool {

    public final Object lock = new Object();


    /**
     * The argument goes unchanged to SimplePool as the pool's maximum size.
     */
    public SynchronizedPool(int i) {
        super(i);
    }

    @Override
    public final boolean release(Object instance) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        boolean released;
        synchronized (this.lock) {
            released = super.release(instance);
        }
        return released;
    }

    @Override
    public final Object acquire() {
        Object t;
        synchronized (this.lock) {
            t = super.acquire();
        }
        return t;
    }
}
