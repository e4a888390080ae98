package com.veltaren.android.dynamic

import com.fasterxml.jackson.annotation.JsonAnySetter

/**
 * The top of a tree of mapped values read from JSON: every JSON field is kept in [map] under its
 * name, and the MappedProperty delegates read from there (or fall back to their defaults).
 */
abstract class MappedRoot : MappedContainer() {
    init {
        map = mutableMapOf()
    }

    @JsonAnySetter
    fun put(key: String, value: Any?) {
        map[key] = value
    }
}
