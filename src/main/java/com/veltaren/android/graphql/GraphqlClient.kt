/*
 * Declares the asynchronous contract the app uses to reach its GraphQL backend: learning
 * reminders, course reviews and learning paths, badges, topic interests, feedback, enrollment and
 * bookmark checks, learning-assistant chat, user data and subscription plans. Every member is a
 * suspend function, so callers must run inside a coroutine. Nullable results let an implementation
 * report an absent value as null, while non-null ones must return a value or throw.
 */
package com.veltaren.android.graphql

import com.veltaren.android.graphql.data.ApiSubscriptionPlan
import com.veltaren.android.graphql.data.AssessmentAttempt
import com.veltaren.android.graphql.data.Feedback
import com.veltaren.android.graphql.data.LearningAssistantChatInitiateWithCourse
import com.veltaren.android.graphql.data.LearningAssistantChatMessage
import com.veltaren.android.graphql.data.LearningAssistantChatMessages
import com.veltaren.android.graphql.data.LearningAssistantSuggestedPrompts
import com.veltaren.android.graphql.data.SubscriptionPlan
import com.veltaren.android.graphql.data.UserOccupation
import java.io.Serializable

interface GraphqlClient {
    /**
     * Create and update share LearningReminderInput and both return the resulting reminder; update
     * and delete address an existing reminder by its string id.
     */
    suspend fun createLearningReminder(input: LearningReminderInput): LearningReminder
    suspend fun fetchLearningReminders(): LearningReminders
    suspend fun updateLearningReminder(id: String, input: LearningReminderInput): LearningReminder
    /**
     * Reports the outcome as a Boolean rather than returning the removed reminder.
     */
    suspend fun deleteLearningReminder(id: String): Boolean
    suspend fun fetchCourseReviews(courseId:String?): List<LearningPath>?
    suspend fun fetchLearningPathById(id:Long): Serializable?
    suspend fun fetchBadges(): BadgeData?
    suspend fun fetchActiveBadges(): BadgeData
    /**
     * Badge assertion and badge class lookups, by id or by slug, accept a null id.
     */
    suspend fun fetchBadgeAssertion(id:String?): BadgeAssertion?
    suspend fun fetchBadgeClass(id:String?): BadgeClass?
    suspend fun fetchBadgeClassBySlug(id:String?): BadgeClass?
    suspend fun fetchTopicInterest(id:String): TopicInterest?
    suspend fun fetchTopicInterestBySlug(id:String): TopicInterest?
    suspend fun removeTopicInterest(topicId: String): TopicInterest?
    suspend fun updateCertificationInterest(topicId: String, isInterested: Boolean): TopicInterest?
    suspend fun searchBadges(query: String, issuers: List<String>, subjectArea: List<String>, page: Int, pageSize:Int): BadgeData?
    suspend fun fetchBadgeProgress(slug: String): BadgeInProgressData?
    suspend fun submitFeedback(article: String, feedback: String, url: String): Feedback?
    suspend fun fetchEnrollmentStatus(courseId: Long): List<BadgeClass>
    suspend fun hasCompletedCourse(courseId: Long):Boolean
    suspend fun buildSearchQuery(tags: List<String>): String?
    suspend fun fetchUserSettings(): List<AssessmentAttempt>?
    suspend fun fetchCertificationFilters(): CertificationPreparationFilters?
    suspend fun isCourseBookmarked(courseId:String): Boolean
    suspend fun isCourseEnrolled(courseId:String): Boolean
    suspend fun updateProfileField(userId: Long, jobTitle: String): LearningAssistantChatInitiateWithCourse?
    suspend fun loadCourseDetails(courseId: String, forceNetwork: Boolean): Any?
    suspend fun fetchUserOccupation(): UserOccupation?
    suspend fun fetchSuggestedPrompts(courseId: String,pageContext: String): LearningAssistantSuggestedPrompts?
    suspend fun sendChatMessage(courseId: String, textField: String): LearningAssistantChatMessage?
    suspend fun sendChatMessageWithContext(chatId:String, message:String,id:String,pageContext:String): LearningAssistantChatMessage?
    suspend fun startChatWithCourse(courseId: String): LearningAssistantChatInitiateWithCourse?
    suspend fun fetchUserPreferences(): List<BadgeAssertion>?
    suspend fun fetchSubscriptionPlan(): SubscriptionPlan?
    suspend fun fetchApiSubscriptionPlan(): ApiSubscriptionPlan?
    suspend fun updateCourseProgress(courseId: Long, curriculum: String): LearningAssistantChatMessages?
    suspend fun fetchOrgAIOptIn(organizationId: String): Boolean
}
