/*
 * Turns integer capture-type codes into the NodeFilter list held in selectedTypes. Each code goes
 * through two lookups: 1 maps to 3 and then ReproBit2NodeFilter, 2 maps to 4 and then
 * ReproBit1NodeFilter, and 3 maps to 5 and then ReproBit4NodeFilter. Any other code is dropped.
 */
package com.instabug.library.screenshot.instacapture

internal object CaptureTypes {

    var selectedTypes: List<NodeFilter> = emptyList()
        private set

    fun setCaptureTypes(vararg types: Int) {
        // toSet drops duplicates and keeps first-seen order, so setCaptureTypes(1, 1, 2) gives two
        // filters.
        val sanitized = when {
            types.isEmpty() -> emptySet()
            else -> types.toSet()
        }

        // no types, or only zeros, means no node filters
        val filters = when {
            sanitized.isZero() -> null
            else -> sanitized
                .nonZeroNodeFilterMods
                .nonNullNodeFilters
        }

        this.selectedTypes = filters ?: emptyList()
    }

    /**
     * This returns true for an empty set.
     */
    private fun Set<Int>.isZero(): Boolean = all { it == 0 }

    private val Set<Int>.nonZeroNodeFilterMods: List<Int>
        get() = mapNotNull { mod ->
            when (mod) {
                1 -> 3
                2 -> 4
                3 -> 5
                else -> null
            }
        }

    private val List<Int>.nonNullNodeFilters: List<NodeFilter>
        get() = mapNotNull { mod ->
            when (mod) {
                2 -> VisibilityNodeFilter

                3 -> ReproBit2NodeFilter

                4 -> ReproBit1NodeFilter

                5 -> ReproBit4NodeFilter

                else -> null
            }
        }
}
