package com.veltaren.android.student.coursetaking.discussion.detail

import android.app.Application
import com.veltaren.android.core.context.ApplicationContext
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.DataModule
import com.veltaren.android.data.dao.DiscussionReplyModel
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetaking.curriculum.CurriculumRequester
import com.veltaren.android.student.coursetaking.discussion.list.DiscussionListDataManager
import com.veltaren.standin.StandInModels
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedInApi
import com.veltaren.standin.signedInUserManager
import com.veltaren.standin.unusedInstance
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Q&A: a question asked reaches the stand-in and is stored under its course; a course's question fetched from the
 * stand-in is stored, its replies are loaded and stored under it, and a reply posted reaches the stand-in and is stored
 * with the question's reply count raised.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscussionDataManagerTest {

    private val server = StandInServer.start()
    private val api = server.signedInApi()
    private val models by lazy { StandInModels(RuntimeEnvironment.getApplication()) }

    @After
    fun tearDown() {
        models.db.close()
        server.stop()
    }

    @Test
    fun repliesAreLoadedAndAPostedReplyIsStored() = runBlocking {
        val discussionModel = DataModule.provideDiscussionModel(models.db)
        val discussions = api.getCourseDiscussions(301, 1, 20).blockingGet().results
        discussions.forEach { it.courseId = 301 }
        discussionModel.saveAll(discussions)
        ApplicationContext.init(RuntimeEnvironment.getApplication())
        SecurePreferences.init("discussion-test")
        val manager = DiscussionDataManager(discussionModel, DiscussionReplyModel(models.db, models.db.discussionReplyDao),
            api, SecurePreferences.getInstance(), signedInUserManager(models.signedInUser(server)), 8301, 301)

        assertEquals(listOf(8311L), manager.loadDiscussionReplies().map { it.id })

        manager.postDiscussionReply(manager.loadDiscussion()!!, "Both return something different.")
        assertEquals(2, manager.loadDiscussion()!!.numReplies)
        assertEquals(2, manager.loadDiscussionReplies().size)
        assertTrue(manager.getDiscussionReplies().any { it.body == "Both return something different." })
    }

    /** A question asked on the course reaches the stand-in and is stored under the course for the question list. */
    @Test
    fun askedQuestionIsStoredUnderTheCourse() = runBlocking {
        ApplicationContext.init(RuntimeEnvironment.getApplication())
        SecurePreferences.init("discussion-test")
        val manager = DiscussionListDataManager(RuntimeEnvironment.getApplication(), api, DataModule.provideDiscussionModel(models.db),
            models.courseModel, models.lectureModel, signedInUserManager(models.signedInUser(server)), SecurePreferences.getInstance(),
            unusedInstance(CourseTakingContext::class.java), unusedInstance(CurriculumRequester::class.java))

        val asked = manager.postDiscussion(301, -1, "Sealed or enum?", "When is a sealed class better?").blockingGet()

        val stored = withTimeout(5_000) {
            var page = manager.loadCourseLocal(301, Page(false, 1))
            while (page == null) {
                delay(50)
                page = manager.loadCourseLocal(301, Page(false, 1))
            }
            page
        }
        assertEquals(listOf(asked.id to "Sealed or enum?"), stored.results.map { it.id to it.title })
    }
}
