package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;

import randomness.AbstractRandomSource;

/**
 * Each calling thread gets its own generator, so no Random instance is shared between threads.
 */
public final class ThreadLocalRandomSource extends AbstractRandomSource {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current(...)");
        return current;
    }
}
