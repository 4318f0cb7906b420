/*
 * Lazily skips the first count elements of a source sequence. Nothing is read until an iterator is
 * asked for an element, and each iterator() call starts a new pass over the source with its own
 * counter. drop folds extra skips into one layer over source instead of stacking sequences.
 */
package sequences;

import java.util.Iterator;

import markers.IteratorMarker;

import sequences.f_2;

import app.signals.yx0;

public final class DropSequence<T> implements f_2<T>, DropTakeable<T> {
    public final f_2<T> source;
    public final int count;

    public DropSequence(f_2<? extends T> sequence, int i) {
        yx0.m(sequence, "sequence");
        source = (f_2<T>) sequence;
        count = i;
        // A negative i throws IllegalArgumentException, so a returned instance always has count of
        // at least 0.
        if (!(i >= 0)) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + i + '.').toString());
        }
    }

    @Override
    public final f_2<T> drop(int n) {
        // Example: count 3 and n 2 give one DropSequence skipping 5 of source. If the sum
        // overflows, as with count Integer.MAX_VALUE and n 1, it turns negative and this sequence
        // is wrapped with n instead.
        int i = count + n;
        return i < 0 ? new DropSequence<>(this, n) : new DropSequence<>(source, i);
    }

    @Override
    public final Iterator<T> iterator() {
        class DropIterator implements Iterator<T>, IteratorMarker {
            public final Iterator<T> iterator;
            public int left;

            public DropIterator(DropSequence<T> dropSequence) {
                iterator = dropSequence.source.iterator();
                left = dropSequence.count;
            }

            /**
             * Skips at most left elements and stops early if the source runs out, in which case
             * hasNext then returns false; once left reaches 0 later calls do no work.
             */
            public final void dropLeft() {
                while (left > 0 && iterator.hasNext()) {
                    iterator.next();
                    left--;
                }
            }

            @Override
            public final boolean hasNext() {
                dropLeft();
                return iterator.hasNext();
            }

            @Override
            public final T next() {
                dropLeft();
                return iterator.next();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new DropIterator(this);
    }
}
