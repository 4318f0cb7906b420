/*
 * Builds sequences from arrays and iterators, and flattens a sequence of sequences.
 */
package sequences;

import bridge.SequencesBase;

import collections.ArrayAsSequence;

import java.util.Iterator;

import sequences.f_2;

import app.signals.yx0;

public class SequencesKt extends SequencesBase {

    public static final <T> f_2<T> flatten(f_2<? extends f_2<? extends T>> sequence) {
        ToIteratorFunction toIterator = ToIteratorFunction.INSTANCE;
        // A MapSequence input is fused: its source and transformer go straight into
        // FlatMapSequence, so each element is mapped to an inner sequence and iterated without a
        // separate map layer; other inputs pass through IdentityFunction.
        if (sequence instanceof MapSequence) {
            MapSequence flatState = (MapSequence) sequence;
            return new FlatMapSequence<>((f_2<? extends T>) flatState.source, flatState.transformer, toIterator);
        }
        return new FlatMapSequence<>(sequence, IdentityFunction.INSTANCE, toIterator);
    }

    public static final <T> f_2<T> asSequence(Iterator<? extends T> it) {
        yx0.m(it, "<this>");
        f_2<T> sequence = new f_2<T>() {
            @Override
            public final Iterator<T> iterator() {
                // Returns the same iterator on every call, so elements read by one pass are gone
                // for the next.
                return (Iterator<T>) it;
            }
        };
        return sequence instanceof ConstrainedSequence ? sequence : new ConstrainedSequence<>(sequence);
    }

    public static final <T> f_2<T> sequenceOf(T... tArr) {
        // An empty array gets the shared EMPTY sequence instead of a new wrapper.
        return (tArr.length == 0) ? EmptySequence.EMPTY : (f_2<T>) new ArrayAsSequence(tArr);
    }

}
