package com.veltaren.android.view.clp

/**
 * Clicks on a course's certification cards: the card itself, and its "interested" button.
 */
interface ClpCertClickListener {
    fun onCertClick(badgeId: String, topicId: String)

    fun onCertInterestedClick(topicId: String)
}
