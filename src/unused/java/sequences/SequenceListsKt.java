/*
 * Copies a sequence into a list: toList reads every element in iteration order into an ArrayList
 * and returns it passed through CollectionUtils.readOnly.
 */
package sequences;

import app.bridge.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sequences.f_2;

public class SequenceListsKt extends SequenceHelpers {

    public static final <T> List<T> toList(f_2<? extends T> sequence) {
        ArrayList destination = new ArrayList();
        Iterator<? extends T> it = sequence.iterator();
        while (it.hasNext()) {
            destination.add(it.next());
        }
        return CollectionUtils.readOnly(destination);
    }
}
