/*
 * Lazily flattens a sequence: each source element goes through transformer, iteratorSelector turns
 * the result into an iterator, and that iterator's elements are yielded before the next source
 * element is read. Each iterator() call starts a fresh pass and calls both callbacks again.
 */
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import functions.ValueCallback;

import markers.IteratorMarker;

import sequences.f_2;

import app.signals.yx0;

public final class FlatMapSequence<T, R, E> implements f_2<E> {
    public final f_2<T> source;
    public final ValueCallback<T, R> transformer;
    public final ValueCallback<R, Iterator<E>> iteratorSelector;

    public FlatMapSequence(f_2<? extends T> sequence, ValueCallback<? super T, ? extends R> valueCallback,
                           ValueCallback<? super R, ? extends Iterator<? extends E>> valueCallback2) {
        yx0.m(sequence, "sequence");
        yx0.m(valueCallback, "transformer");
        source = (f_2<T>) sequence;
        transformer = (ValueCallback<T, R>) valueCallback;
        iteratorSelector = (ValueCallback<R, Iterator<E>>) valueCallback2;
    }

    @Override
    public final Iterator<E> iterator() {
        class FlatMapIterator implements Iterator<E>, IteratorMarker {
            public Iterator<? extends E> current;
            public final Iterator<T> sourceIterator = source.iterator();

            /**
             * Returns true only with current non-null and holding a next element; otherwise it
             * reads source elements until one yields a non-empty iterator, or returns false once
             * the source ends. Example: inner iterators [], [1, 2] and [] yield 1 then 2; the next
             * advance drops the spent iterator, reads the third element, finds it empty and
             * returns false.
             */
            public final boolean advance() {
                Iterator<? extends E> it = current;
                if (it != null && !it.hasNext()) {
                    current = null;
                }
                while (current == null) {
                    if (!sourceIterator.hasNext()) {
                        return false;
                    }
                    T next = sourceIterator.next();
                    FlatMapSequence<T, R, E> outer = FlatMapSequence.this;
                    Iterator<E> it2 = outer.iteratorSelector.invoke(outer.transformer.invoke(next));
                    if (it2.hasNext()) {
                        current = it2;
                        break;
                    }
                }
                return true;
            }

            @Override
            public final boolean hasNext() {
                // Repeated calls consume nothing while current still has an element, since advance
                // then returns at once.
                return advance();
            }

            @Override
            public final E next() {
                // Past the end advance returns false, so next throws NoSuchElementException
                // instead of reading a null current.
                if (!advance()) {
                    throw new NoSuchElementException();
                }
                Iterator<? extends E> it = current;
                yx0.j(it);
                return it.next();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new FlatMapIterator();
    }
}
