package com.veltaren.android.graphql.internal

import android.app.Application
import com.veltaren.android.assessment.AssessmentAttemptSerializer
import com.veltaren.android.graphql.data.AssessmentAttempts
import com.veltaren.android.graphql.LearningReminderInput
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedInGraphql
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Learning reminders: a reminder created through InternalGraphqlClient reaches the stand-in server,
 * comes back typed, and the next fetch lists it; deleting it removes it from the next fetch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InternalGraphqlClientTest {

    private lateinit var server: StandInServer
    private lateinit var client: InternalGraphqlClient

    @Before
    fun setUp() {
        server = StandInServer.start()
        client = server.signedInGraphql(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun createdReminderIsListedAndDeleted() = runBlocking {
        val input = LearningReminderInput(
            title = "Kotlin every morning",
            startDate = "2026-12-16T08:00:00Z",
            endDate = "2026-12-16T08:30:00Z",
            duration = 30,
            calendarType = "GOOGLE",
            reminderMinutesBefore = 10
        )

        val created = client.createLearningReminder(input)

        assertEquals("Kotlin every morning", created.title)
        assertEquals("GOOGLE", created.calendarType)
        assertEquals(10, created.reminderMinutesBefore)
        assertTrue(client.fetchLearningReminders().learningReminders.any { it.id == created.id && it.title == created.title })

        assertTrue(client.deleteLearningReminder(created.id.toString()))
        assertTrue(client.fetchLearningReminders().learningReminders.none { it.id == created.id })
    }

    @Test
    fun subscriptionCourseEnrolmentAndPlan() = runBlocking {
        assertTrue(client.hasCompletedCourse(302))
        assertEquals(listOf(4001L), client.fetchApiSubscriptionPlan()!!.contentCollections.map { it.id })
        val offer = client.fetchSubscriptionPlan()!!
        assertEquals(listOf(5001L, 5002L), offer.planPriceIds)
        assertEquals("trial", offer.ctaType)
        assertEquals(20f, offer.price.amount)
    }

    @Test
    fun inCourseChatAnswersFromTheCourse() = runBlocking {
        val chatId = client.updateProfileField(301, "IN_COURSE_CHAT")!!.chatId
        client.sendChatMessage(chatId, "Where are coroutines?")
        val messages = client.updateCourseProgress(0, chatId)!!.learningAssistantChatMessages
        assertEquals(listOf("USER", "ASSISTANT"), messages.map { it.role })
        assertTrue(messages[1].chatMessageItems.single().text!!.contains("Kotlin from the Ground Up"))
    }

    @Test
    fun experimentsMergeTheOrganisationsConfigurations() = runBlocking {
        val json = client.buildSearchQuery(listOf("chatbot", "learning_goal"))!!
        assertEquals(true, JSONObject(json).getJSONObject("and").getBoolean("enableChatbotInCourse"))
    }

    @Test
    fun latestAssessmentAttemptsOfThePlan() = runBlocking {
        val attempts = client.fetchUserSettings()!!.associateBy { it.group.title }
        assertEquals(setOf("Kotlin fundamentals", "Finance basics", "SQL essentials", "Cloud fundamentals"), attempts.keys)
        assertEquals(null, attempts.getValue("Kotlin fundamentals").testletAttempt.results)
        assertEquals(41, attempts.getValue("Finance basics").testletAttempt.results!!.stats!!.scalePercentile)
        // The attempts are kept on the device as they came and read back whole.
        val stored = AssessmentAttempts(attempts.values.toList())
        val file = java.io.ByteArrayOutputStream().also { AssessmentAttemptSerializer.writeTo(stored, it) }
        assertEquals(stored, AssessmentAttemptSerializer.readFrom(file.toByteArray().inputStream()))
    }

    @Test
    fun topicPathsAndImportedBadges() = runBlocking {
        assertEquals(listOf("Android with Kotlin"), client.fetchCourseReviews("5101")!!.map { it.title })
        assertEquals(listOf("as-7001"), client.fetchUserPreferences()!!.map { it.id })
        val byAssertion = client.fetchBadgeClassBySlug("as-7001")!!
        assertEquals("Cloud Practitioner" to listOf("as-7001"), byAssertion.title to byAssertion.assertions.map { it.id })
        assertEquals(listOf("Kotlin Associate"), client.loadCourseDetails("5101", false).map { it.title })
    }

    /** Topic interests: a topic followed is seen as followed by the next read; licences: only an assigned type counts. */
    @Test
    fun followedTopicsAndAssignedLicences() = runBlocking {
        assertFalse(client.isCourseBookmarked("5103"))
        client.updateCertificationInterest("5103", isInterested = false)
        assertTrue(client.isCourseBookmarked("5103"))
        assertTrue(client.isCourseEnrolled("ENTERPRISE"))
        assertFalse(client.isCourseEnrolled("AI_ASSISTANT"))
    }

    /** Feedback is filed, the occupation and the organisation's assistant setting are read. */
    @Test
    fun feedbackOccupationAndOrganisationSetting() = runBlocking {
        val feedback = client.submitFeedback("POSITIVE", "LEARNING_ASSISTANT_CHAT_MESSAGE", "chat/1")!!
        assertEquals("POSITIVE", feedback.option)
        assertEquals("Android developer", client.fetchUserOccupation()!!.canonical!!.name)
        assertTrue(client.fetchOrgAIOptIn("1001"))
    }
}
