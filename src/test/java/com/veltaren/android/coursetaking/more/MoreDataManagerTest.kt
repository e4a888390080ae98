package com.veltaren.android.coursetaking.more

import android.app.Application
import com.veltaren.standin.StandInModels
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedInApi
import com.veltaren.standin.signedInHttp
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.Instant

/**
 * My courses: marking an enrolled course favourite or archived (the course's "more" toggles) puts it in the stored
 * favourite or archived list and sets the mark on the stand-in; unmarking clears both.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoreDataManagerTest {

    private val server = StandInServer.start()
    private val api = server.signedInApi()
    private val models by lazy { StandInModels(RuntimeEnvironment.getApplication()) }
    private val manager by lazy { MoreDataManager(api, models.courseModel) }

    @Before
    fun setUp() = runBlocking {
        api.getMyCourses("users/me/subscribed-courses/", "title", "title,is_user_subscribed", "-last_accessed", 1, 50, true)
            .blockingGet().results.forEach { models.courseModel.markEnrolled(it, Instant.ofEpochMilli(1_700_000_000_000L)) }
    }

    @After
    fun tearDown() {
        models.db.close()
        server.stop()
    }

    /** The stand-in's mark [field] on the signed-in user's course 301. */
    private fun remoteMark(field: String): Any? = server.signedInHttp().newCall(
        Request.Builder().url(server.url() + "/api-2.0/users/me/subscribed-courses/?fields[course]=$field").build()
    ).execute().use { response ->
        val results = JSONObject(response.body!!.string()).getJSONArray("results")
        (0 until results.length()).map { results.getJSONObject(it) }.single { it.getLong("id") == 301L }.opt(field)
    }

    @Test
    fun favouriteIsStoredAndSent() = runBlocking {
        manager.updateToggleValue(301, "Favorite", true)
        assertEquals(listOf(301L), models.courseModel.loadFavoriteCourses(10, 0).map { it.id })
        assertTrue(remoteMark("favorite_time") is String)

        manager.updateToggleValue(301, "Favorite", false)
        assertTrue(models.courseModel.loadFavoriteCourses(10, 0).isEmpty())
        assertEquals(JSONObject.NULL, remoteMark("favorite_time"))
    }

    @Test
    fun archiveIsStoredAndSent() = runBlocking {
        manager.updateToggleValue(301, "Archive", true)
        assertEquals(listOf(301L), models.courseModel.loadArchivedCourses(10, 0).map { it.id })
        assertTrue(remoteMark("archive_time") is String)
        assertTrue(models.courseModel.loadFavoriteCourses(10, 0).isEmpty())
    }
}
