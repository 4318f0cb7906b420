/*
 * Adapts a java.util.Random supplied by subclasses to RandomGenerator's nextInt.
 */
package util.random;

import java.util.Random;

public abstract class RandomWrapper extends RandomGenerator {
    public abstract Random random();

    @Override
    public final int nextInt() {
        return random().nextInt();
    }
}
