/*
 * Supplies RandomWrapper with a Random fetched from its RandomHolder on every call, checked for
 * null and cast before use.
 */
package util.random;

import java.util.Random;

import app.signals.Checks;

public final class ThreadLocalRandomSource extends RandomWrapper {
    public final RandomHolder implStorage = new RandomHolder();

    @Override
    public final Random random() {
        Object storedRandom = implStorage.get();
        Checks.checkExpressionNotNull(storedRandom, "implStorage.get()");
        return (Random) storedRandom;
    }
}
