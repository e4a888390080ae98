package com.veltaren.android.search

import android.app.Application
import com.veltaren.android.B2BDataManager
import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.core.context.ApplicationContext
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.util.Enums.SearchSource
import com.veltaren.standin.StandInModels
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedIn
import com.veltaren.standin.signedInApi
import com.veltaren.standin.unusedInstance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Search: a typed phrase finds the organisation's matching courses (stored, with their language filter), a category
 * lists its courses, the suggestions name the categories (as phrases) and courses that match a partly typed phrase, and the related searches
 * of a phrase are listed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class B2BSearchDataManagerTest {

    private val server = StandInServer.start()
    private val models = StandInModels(RuntimeEnvironment.getApplication())
    private val client = server.signedIn(B2BApiClient::class.java)

    /** The organisation the signed-in user belongs to, as the sign-in stores it for the data manager. */
    private val b2bDataManager = unusedInstance(B2BDataManager::class.java).also { manager ->
        ApplicationContext.init(RuntimeEnvironment.getApplication())
        SecurePreferences.init("search-test")
        SecurePreferences.getInstance().putInt("ufb_organization_id", 1001)
        B2BDataManager::class.java.getDeclaredField("securePreferences").apply { isAccessible = true }.set(manager, SecurePreferences.getInstance())
    }

    @After
    fun tearDown() {
        models.db.close()
        server.stop()
    }

    @Test
    fun phraseFindsMatchingCoursesAndStoresThem() {
        val searcher = B2BPhraseSearcher(client, b2bDataManager, PhraseSearchCriteria("coroutines", SearchSource.user_typed), models.courseModel)

        val found = B2BSearchDataManager(searcher, models.courseModel).search(emptyMap(), Page(false, 1), 20) {}.blockingGet()

        assertEquals(listOf(301L), found.courses.map { it.id })
        assertEquals(listOf("en_US" to 1), found.aggregations.single { it.id == "lang" }.options.map { it.value to it.count })
        assertEquals("Kotlin from the Ground Up", models.courseModel.loadCourseSync(301)!!.title)
    }

    @Test
    fun categoryListsItsCoursesWithTheirCount() {
        val searcher = B2BCategoryIdSearcher(client, CategoryIdSearchCriteria(12), models.courseModel)

        val found = B2BSearchDataManager(searcher, models.courseModel).search(emptyMap(), Page(false, 1), 12) {}.blockingGet()

        assertEquals(listOf(302L), found.courses.map { it.id })
        assertEquals(1, found.count)
    }

    @Test
    fun suggestionsNameMatchingCategories() {
        val suggestions = B2BSearchAutoCompleteManager(client, b2bDataManager).getSearchSuggestions("meet").blockingFirst()

        assertEquals(listOf("Leadership" to "search_log", "Running Good Meetings" to "course"), suggestions.map { it.title to it.context })
    }

    @Test
    fun relatedSearchesOfAPhrase() {
        val related = RelatedSearchResultSearcher(server.signedInApi()).search("kotlin", null, null, Page(false, 1)).blockingGet()

        assertEquals(listOf("Development"), related.relatedSearches!!.map { it.phrase })
    }
}
