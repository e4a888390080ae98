package com.veltaren.android.core.extensions

/**
 * Returns an array with only the elements that are not in the given array.
 *
 * @param elements The array of elements to exclude.
 */
fun LongArray.withoutElements(elements: LongArray): LongArray {
    // binarySearch needs sorted input; sorting a copy leaves the caller's array untouched.
    val elements = elements.sortedArray()

    val filterIndices = BooleanArray(size) {
        val keepElement = elements.binarySearch(this[it]) < 0
        keepElement
    }

    // Every copy of an excluded value is dropped, e.g. [1, 2, 3, 2] without [2] gives [1, 3].
    return when (val count = filterIndices.count { it }) {
        0 -> longArrayOf()
        // Nothing removed returns this same array, not a copy.
        size -> this
        else -> {
            val newArray = LongArray(count)
            var index = 0
            forEachIndexed { i, item ->
                if (filterIndices[i]) newArray[index++] = item
            }
            newArray
        }
    }
}
