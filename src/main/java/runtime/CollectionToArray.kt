/*
 * Copies a collection into an Any? array by walking its iterator rather than trusting size. The
 * array grows when the iterator yields more elements than size reported and is trimmed when it
 * yields fewer.
 */
package runtime

/**
 * One shared empty array, returned for every empty input.
 */
private val EMPTY: Array<Any?> = arrayOfNulls(0)

private const val MAX_ARRAY_SIZE = Int.MAX_VALUE - 2

fun Collection<*>.toArray(): Array<Any?> {
    val size = size
    if (size == 0) return EMPTY
    val iterator = iterator()
    if (!iterator.hasNext()) return EMPTY
    var i = 0
    // Starts at the reported size; the loop corrects the length if the iterator disagrees.
    var result = arrayOfNulls<Any?>(size)
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // grow by half; on overflow fall back to the largest array size
            var newCapacity = (i * 3 + 1) ushr 1
            // A result no larger than i means the growth arithmetic overflowed.
            if (newCapacity <= i) {
                newCapacity = MAX_ARRAY_SIZE
                if (i >= MAX_ARRAY_SIZE) throw OutOfMemoryError()
            }
            result = result.copyOf(newCapacity)
        } else if (!iterator.hasNext()) {
            // The iterator ran out early, so the array is trimmed to the i elements filled.
            return result.copyOf(i)
        }
    }
}

fun Collection<*>.toArrayInto(array: Array<Any?>): Array<Any?> {
    var result = array
    val size = size
    if (size == 0) {
        // Writes a null after the last element, here at index 0, to mark the end inside the
        // caller's array.
        if (result.isNotEmpty()) result[0] = null
        return result
    }
    val iterator = iterator()
    if (!iterator.hasNext()) {
        if (result.isNotEmpty()) result[0] = null
        return result
    }

    if (size > result.size) {
        @Suppress("UNCHECKED_CAST")
        result = java.lang.reflect.Array.newInstance(result.javaClass.componentType, size) as Array<Any?>
    }

    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // grow by half; on overflow fall back to the largest array size
            var newCapacity = (i * 3 + 1) ushr 1
            if (newCapacity <= i) {
                newCapacity = MAX_ARRAY_SIZE
                if (i >= MAX_ARRAY_SIZE) throw OutOfMemoryError()
            }
            result = result.copyOf(newCapacity)
        } else if (!iterator.hasNext()) {
            // The caller's array is only reused when it was large enough. Null-terminating it at i
            // avoids making a copy.
            if (result === array) {
                array[i] = null
                return array
            }
            return result.copyOf(i)
        }
    }
}
