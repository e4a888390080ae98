package com.veltaren.android.dao.model

/**
 * Which way to look through a curriculum; [offset] is the step from one item to the next.
 */
enum class Direction(val offset: Int) {
    FORWARD(1),
    BACKWARD(-1)
}
