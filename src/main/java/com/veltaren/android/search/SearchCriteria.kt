package com.veltaren.android.search

import android.os.Parcelable

/**
 * Represents the criteria specified in the search UI.
 */
sealed class SearchCriteria : Parcelable {

    companion object {
        /**
         * A single shared InvalidSearchCriteria instance, created with the companion.
         */
        val invalidCriteria = InvalidSearchCriteria()
    }
}
