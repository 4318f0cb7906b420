/*
 * Copies a collection into an object array under the Collection.toArray contract, while tolerating
 * an iterator that yields more or fewer elements than size reported. Both copy methods preallocate
 * from size, fill from the iterator, grow the array by half when elements keep coming and trim it
 * when they run out. toTypedArray reuses the caller's array when it is large enough.
 */
package app.bridge

import w9.FlagsProvider

object CollectionArrays : ValueSupplier {

    /**
     * Shared zero-length result for every empty input, so no array is allocated.
     */
    @JvmField
    val EMPTY_ARRAY = arrayOfNulls<Any?>(0)

    override fun supply(): Any? {
        // read for its class initialisation
        val flag = FlagRegistry.FLAG
        return FlagsProvider.INSTANCE.getFlags().flagValue()
    }

    @JvmStatic
    fun toObjectArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            return EMPTY_ARRAY
        }
        val it = collection.iterator()
        if (!it.hasNext()) {
            return EMPTY_ARRAY
        }
        var r: Array<Any?> = arrayOfNulls<Any?>(size)
        var i = 0
        while (true) {
            r[i] = it.next()
            if (i + 1 == r.size) {
                if (!it.hasNext()) {
                    return r
                }
                // grow by half, capped just below the largest array size
                var newSize = ((i + 1) * 3 + 1) ushr 1
                // Growth example: a full array of length 4 becomes (4*3+1)>>>1 = 6. If the sum
                // wraps so that newSize is no larger, the size jumps to the cap, or the call fails
                // when already there.
                if (newSize <= i + 1) {
                    if (i + 1 >= 2147483645) throw OutOfMemoryError()
                    newSize = 2147483645
                }
                r = r.copyOf(newSize)
            } else if (!it.hasNext()) {
                // With fewer elements than size, the array is trimmed, e.g. size 5 with 3 read
                // gives length 3.
                return r.copyOf(i + 1)
            }
            i = i + 1
        }
    }

    @JvmStatic
    fun toTypedArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
        // A null target throws, as toArray(T[]) requires.
        if (array == null) throw NullPointerException()
        val size = collection.size
        if (size == 0) {
            if (array.size > 0) array[0] = null
            return array
        }
        val it = collection.iterator()
        if (!it.hasNext()) {
            if (array.size > 0) array[0] = null
            return array
        }
        // a new array keeps the component type of the given one
        @Suppress("UNCHECKED_CAST")
        var r = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        var i = 0
        while (true) {
            r[i] = it.next()
            if (i + 1 == r.size) {
                if (!it.hasNext()) {
                    return r
                }
                // grow by half, capped just below the largest array size
                var newSize = ((i + 1) * 3 + 1) ushr 1
                if (newSize <= i + 1) {
                    if (i + 1 >= 2147483645) throw OutOfMemoryError()
                    newSize = 2147483645
                }
                r = r.copyOf(newSize)
            } else if (!it.hasNext()) {
                // A reused caller array gets null right after the last element; a newly allocated
                // one is trimmed instead.
                if (r === array) {
                    array[i + 1] = null
                    return array
                }
                return r.copyOf(i + 1)
            }
            i = i + 1
        }
    }
}
