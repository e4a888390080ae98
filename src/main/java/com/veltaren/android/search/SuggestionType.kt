package com.veltaren.android.search

/**
 * Kinds of search suggestion; [value] is the suggestion's type string. RWR: the phrase had no results, and the
 * results shown are the suggested phrase's.
 */
enum class SuggestionType(val value: String) {
    RWR("rwr"),
}
