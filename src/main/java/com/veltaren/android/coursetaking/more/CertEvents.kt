package com.veltaren.android.coursetaking.more

/** The learner tapped the certification badge [badgeId] of topic [topicId]. */
class CertClickEvent(val badgeId: String, val topicId: String) : MoreViewModelEvent()

/** The learner's interest in a certification topic was saved. */
object CertInterestAdded : MoreViewModelEvent()
