package com.veltaren.android.search

import android.os.Parcelable
import com.veltaren.android.data.model.PriceState
import com.veltaren.android.payment.pricing.CoursePriceInfo
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * What a course row of the search and browse lists shows, made from a Course by
 * toSearchResultCourseModel. The price info is replaced and the price state moves on as prices load.
 */
@Parcelize
data class SearchResultCourseModel(
    val courseId: Long,
    val title: String,
    val imageUrl: String?,
    val badge: String?,
    val badgeType: String?,
    val instructorTitle: String,
    val rating: Float,
    val numReviews: Int,
    val numVideoLectures: Int,
    val trackingId: String?,
    val contentInfo: String?,
    var priceInfo: CoursePriceInfo,
    val curriculumItems: List<String>,
    val headline: String? = null
) : Parcelable {
    @IgnoredOnParcel
    var priceState: PriceState = PriceState.LOADING

    val id: Long
        get() = courseId

    val instructors: String
        get() = instructorTitle
}
