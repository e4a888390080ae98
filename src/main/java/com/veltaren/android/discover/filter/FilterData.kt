/*
 * A Parcelable filter result: the matching course count and the aggregations to show for it.
 */
package com.veltaren.android.discover.filter

import android.os.Parcelable
import com.veltaren.android.dao.model.Aggregation
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterData(val courseCount: Int, val aggregations: List<Aggregation>) : Parcelable
