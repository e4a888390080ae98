package com.veltaren.android.coursetakingnew

/**
 * Saves a certification-interest topic, routing each repository result through
 * AssignCertInterestTopicCollector with this topic's ID.
 */
internal suspend fun CourseTakingViewModel.assignCertInterestTopicByIdAsync(topicId: String) {
    courseRepository.assignCertInterestTopicById(topicId).collect(AssignCertInterestTopicCollector(this, topicId))
}
