/*
 * A shared sequence with no elements; drop of any amount returns the same EMPTY instance, and
 * sequenceOf returns it for an empty array.
 */
package sequences;

import java.util.Iterator;

import sequences.f_2;

import tf.m_2;

public final class EmptySequence implements f_2, DropTakeable {
    public static final EmptySequence EMPTY = new EmptySequence();

    @Override
    public final f_2 drop(int i) {
        return EMPTY;
    }

    @Override
    public final Iterator iterator() {
        return m_2.C;
    }
}
