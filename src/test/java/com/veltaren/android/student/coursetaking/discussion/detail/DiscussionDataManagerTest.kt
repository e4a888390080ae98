package com.veltaren.android.student.coursetaking.discussion.detail

import android.app.Application
import com.veltaren.android.core.context.ApplicationContext
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.DataModule
import com.veltaren.android.data.dao.DiscussionReplyModel
import com.veltaren.standin.StandInModels
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedInApi
import com.veltaren.standin.signedInUserManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Q&A: a course's question fetched from the stand-in is stored, its replies are loaded and stored under it, and a
 * reply posted reaches the stand-in and is stored with the question's reply count raised.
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
}
