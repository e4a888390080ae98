/*
 * Sealed Parcelable base for browse criteria in which each subtype supplies a SearchCriteria.
 * INVALID_CRITERIA is a shared InvalidBrowseCriteria with id -1.
 */
package com.veltaren.android.student.discover.browse.data

import android.os.Parcelable
import com.veltaren.android.search.SearchCriteria

sealed class BrowseCriteria : Parcelable {

    abstract val searchCriteria: SearchCriteria

    companion object {
        val INVALID_CRITERIA = InvalidBrowseCriteria(
            -1L,
            SearchCriteria.invalidCriteria,
            "invalid",
            "invalid_screen"
        )
    }
}
