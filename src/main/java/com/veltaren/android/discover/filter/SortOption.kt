/*
 * A Parcelable pair of a sort's display label and its ordering value. toString returns the label,
 * so the option displays as that text.
 */
package com.veltaren.android.discover.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SortOption(val name: String, val value: String) : Parcelable {
    override fun toString() = name
}
