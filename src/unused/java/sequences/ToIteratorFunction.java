/*
 * Shared callback that returns iterator() of its f_2 argument; flatten passes it as the iterator
 * selector, so each inner sequence is read through its own iterator.
 */
package sequences;

import functions.ValueCallback;

import lambdas.LazyBase;

import sequences.f_2;

import app.signals.yx0;

public final class ToIteratorFunction extends LazyBase implements ValueCallback {
    public static final ToIteratorFunction INSTANCE = new ToIteratorFunction();

    public ToIteratorFunction() {
        super(1);
    }

    @Override // functions.ValueCallback
    public final Object invoke(Object obj) {
        f_2 sequence = (f_2) obj;
        yx0.m(sequence, "it");
        return sequence.iterator();
    }
}
