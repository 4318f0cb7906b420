/*
 * Lets an f_2 be used where an Iterable is needed, such as a for-each loop; every iterator() call
 * goes straight to the sequence.
 */
package sequences;

import java.util.Iterator;

import markers.IteratorMarker;

import sequences.f_2;

public final class SequenceIterable implements Iterable<Object>, IteratorMarker {
    public final f_2 sequence;

    public SequenceIterable(f_2 sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Iterator<Object> iterator() {
        return sequence.iterator();
    }
}
