/*
 * Shared callback that returns iterator() of its argument, which must be an f_2 or the cast fails;
 * the superclass gets f_2, the method name and its descriptor.
 */
package sequences;

import functions.ValueCallback;

import lambdas.ReferenceBase;

import sequences.f_2;

import app.signals.yx0;

public final class IteratorReference extends ReferenceBase implements ValueCallback {
    public static final IteratorReference INSTANCE = new IteratorReference();

    public IteratorReference() {
        super(1, f_2.class, "iterator", "iterator()Ljava/util/Iterator;");
    }

    @Override
    public final Object invoke(Object obj) {
        f_2 sequence = (f_2) obj;
        yx0.m(sequence, "p0");
        return sequence.iterator();
    }
}
