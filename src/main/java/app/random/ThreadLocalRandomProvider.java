package app.random;

import androidx.vectordrawable.graphics.drawable.g_2;

import kotlin.random.AbstractPlatformRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends AbstractPlatformRandom {
    @Override
    public final Random getImpl() {
        // Returns the calling thread's own generator, so callers should not share it across
        // threads.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        g_2.i(current, "current(...)");
        return current;
    }
}
