package com.veltaren.android.helper

/**
 * The answers to the app rating prompt; [value] is the string sent, the constant's own name.
 */
enum class UserAction {
    Cancel,
    ContactSupport,
    PositiveReview;

    val value: String
        get() = name
}
