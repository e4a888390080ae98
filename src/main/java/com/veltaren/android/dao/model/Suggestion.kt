package com.veltaren.android.dao.model

import android.os.Parcelable
import com.veltaren.android.search.SearchCriteria
import kotlinx.parcelize.Parcelize

/**
 * A suggested alternative to the original search criteria.
 */
@Parcelize
data class Suggestion(
        val original: SearchCriteria,
        val suggested: SearchCriteria,
        val type: String
) : Parcelable
