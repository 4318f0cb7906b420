/*
 * Builds one TextTrackInfo per track of a TrackGroup and returns them as an immutable list. Each
 * entry gets the group index, the stored Parameters and name, and that track's entry of
 * visibleIndices. As a registry event it instead calls onPositionDiscontinuity.
 */
package app.task;

import checks.CollectPreconditions;
import collect.ImmutableCollection;
import collect.ImmutableList;
import collect.Ordering;
import listeners.ListenerRegistry;
import media.TrackGroup;
import trackselection.TrackSelector;

import java.util.Arrays;
import java.util.List;

public final class ColumnBuilder implements ListenerRegistry.Event, TrackSelector.TrackInfo.Factory {

    public final Object client;
    public final String name;

    /**
     * visibleIndices must hold at least cursor.length entries, or the loop throws
     * ArrayIndexOutOfBoundsException; an empty group gives an empty list.
     */
    @Override
    public final List create(int index, TrackGroup cursor, int[] visibleIndices) {
        TrackSelector.Parameters client = (TrackSelector.Parameters) this.client;
        String name = this.name;
        Ordering<Integer> metaKey = TrackSelector.INTEGER_ORDERING;
        ImmutableList.Itr builder = ImmutableList.EMPTY_ITERATOR;
        CollectPreconditions.checkNonnegative(4, "initialCapacity");
        Object[] array = new Object[4];
        int size = 0;
        for (int i = 0; i < cursor.length; i++) {
            TrackSelector.TextTrackInfo column =
                    new TrackSelector.TextTrackInfo(index, cursor, i, client, visibleIndices[i], name);
            // The buffer starts at 4 slots and grows only when full. For a fifth track, size 4
            // gives minCapacity 5, which is larger than length 4, so the array is copied to
            // expandedCapacity(4, 5) slots.
            int minCapacity = size + 1;
            if (array.length < minCapacity) {
                int length = array.length;
                array = Arrays.copyOf(
                        array,
                        ImmutableCollection.Builder.expandedCapacity(length, minCapacity));
            }
            array[size] = column;
            size = minCapacity;
        }
        // Only the first size slots form the list; any slots past them stay null.
        return ImmutableList.asImmutableList(array, size);
    }

    public ColumnBuilder(Object obj, String str) {
        this.client = obj;
        this.name = str;
    }

    @Override
    public final void invoke(Object obj) {
        ((IapDialogFragment) obj).onPositionDiscontinuity();
    }
}
