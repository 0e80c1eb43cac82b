/*
 * Supplies a kotlin.random Random whose getImpl hands back the calling thread's ThreadLocalRandom,
 * fetched anew on every call and checked for null.
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;

import kotlin.random.AbstractPlatformRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends AbstractPlatformRandom {
    @Override
    public final Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current(...)");
        return current;
    }
}
