/*
 * Lazily applies transformer to each element of source as it is read. Each iterator() call takes a
 * new source iterator, and transformer runs on every next call, so a second pass calls it again
 * for the same elements.
 */
package sequences;

import java.util.Iterator;

import functions.ValueCallback;

import markers.IteratorMarker;

import sequences.f_2;

public final class MapSequence<T, R> implements f_2<R> {
    /**
     * Both fields are public so flatten can read them and fuse this map stage into a
     * FlatMapSequence.
     */
    public final f_2<T> source;
    public final ValueCallback<T, R> transformer;

    public MapSequence(f_2<? extends T> source, ValueCallback<? super T, ? extends R> transformer) {
        this.source = (f_2<T>) source;
        this.transformer = (ValueCallback<T, R>) transformer;
    }

    @Override
    public final Iterator<R> iterator() {
        class MapIterator implements Iterator<R>, IteratorMarker {
            public final Iterator<T> iterator;

            public MapIterator() {
                iterator = source.iterator();
            }

            @Override
            public final R next() {
                return transformer.invoke(iterator.next());
            }

            @Override
            public final boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new MapIterator();
    }
}
