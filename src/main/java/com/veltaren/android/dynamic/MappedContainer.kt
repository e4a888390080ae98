/*
 * Base for objects whose delegated properties read values from a map that must be assigned before
 * any read.
 */
package com.veltaren.android.dynamic

abstract class MappedContainer {
    internal lateinit var map: MutableMap<String, Any?>
}
