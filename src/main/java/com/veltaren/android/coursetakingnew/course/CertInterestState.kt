package com.veltaren.android.coursetakingnew.course

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The topic ids are kept in a HashSet, so a duplicate id collapses to one entry.
 */
@Parcelize
data class CertInterestState(
    val setLoadingForTopicId: HashSet<String> = HashSet(),
    var isCertInterestEnabled: Boolean = false,
) : Parcelable {
    /** A copy with the given topics marked as loading; the enabled flag is kept. */
    fun copyWithSetLoadingForTopicId(topicIds: HashSet<String>) = copy(setLoadingForTopicId = topicIds)
}
