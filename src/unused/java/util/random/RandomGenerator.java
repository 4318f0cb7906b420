/*
 * Abstract source of random ints; subclasses supply only nextInt, and nextIntBounded derives a
 * value in 1..100 from it. Companion forwards both methods to a platform-supplied default
 * generator.
 */
package util.random;

import java.io.Serializable;

import platform.PlatformImplementations;

public abstract class RandomGenerator {
    public static final Companion Companion = new Companion();
    public static final RandomGenerator defaultGenerator = PlatformImplementations.INSTANCE.defaultPlatformRandom();

    public static final class Companion extends RandomGenerator implements Serializable {
        @Override
        public final int nextInt() {
            return RandomGenerator.defaultGenerator.nextInt();
        }

        @Override
        public final int nextIntBounded() {
            return RandomGenerator.defaultGenerator.nextIntBounded();
        }
    }

    public abstract int nextInt();

    // Uniform value in 1..100; draws from the incomplete top range are rejected
    public int nextIntBounded() {
        int i2;
        int i3;
        do {
            i2 = nextInt() >>> 1;
            i3 = i2 % 100;
        } while ((i2 - i3) + 99 < 0);
        return i3 + 1;
    }
}
