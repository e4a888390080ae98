package com.veltaren.android.data.model.core

/**
 * An object that carries the server's id for what it describes.
 */
interface HasStandardId {
    val id: Long
}
