/*
 * Builds the search pieces for a container-scoped graph from the SearchCriteria that graph already
 * holds: the data manager binding, a Searcher and a MarkAsSeenListener. Both providers switch on
 * the same criteria subtype. Phrase, channel, category, subcategory, topic and URL criteria get a
 * matching searcher and listener. Collection, unit, instructor, wishlist, course collection and
 * invalid criteria throw IllegalArgumentException when the graph first asks for either object.
 */
package com.veltaren.android.di

import com.veltaren.android.B2BDataManager
import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.commonui.core.util.MarkAsSeenListener
import com.veltaren.android.core.util.B2BCategoryMarkAsSeenListener
import com.veltaren.android.core.util.ChannelMarkAsSeenListener
import com.veltaren.android.core.util.SearchMarkAsSeenListener
import com.veltaren.android.core.util.SubCategoryMarkAsSeenListener
import com.veltaren.android.core.util.TopicMarkAsSeenListener
import com.veltaren.android.core.util.UrlMarkAsSeenListener
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.model.User
import com.veltaren.android.search.B2BCategoryIdSearcher
import com.veltaren.android.search.B2BChannelIdSearcher
import com.veltaren.android.search.B2BPhraseSearcher
import com.veltaren.android.search.B2BSearchDataManager
import com.veltaren.android.search.B2BSubcategoryIdSearcher
import com.veltaren.android.search.B2BTopicIdSearcher
import com.veltaren.android.search.B2BUrlSearcher
import com.veltaren.android.search.CategoryIdSearchCriteria
import com.veltaren.android.search.ChannelIdSearchCriteria
import com.veltaren.android.search.CollectionIdSearchCriteria
import com.veltaren.android.search.CourseCollectionSearchCriteria
import com.veltaren.android.search.InstructorIdSearchCriteria
import com.veltaren.android.search.InvalidSearchCriteria
import com.veltaren.android.search.PhraseSearchCriteria
import com.veltaren.android.search.SearchCriteria
import com.veltaren.android.search.SearchDataManager
import com.veltaren.android.search.Searcher
import com.veltaren.android.search.SubcategoryIdSearchCriteria
import com.veltaren.android.search.TopicIdSearchCriteria
import com.veltaren.android.search.UnitIdSearchCriteria
import com.veltaren.android.search.UrlSearchCriteria
import com.veltaren.android.search.WishlistCoursesSearchCriteria
import com.veltaren.android.util.FunnelTrackingHelper
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class B2BSearchModule {

    /**
     * Anything in the container-scoped graph that asks for SearchDataManager gets one shared
     * B2BSearchDataManager.
     */
    @ContainerActivityScope
    @Binds
    abstract fun searchDataManager(manager: B2BSearchDataManager): SearchDataManager

    companion object {
        /**
         * Listener context used when the URL has no context= piece.
         */
        private const val DEFAULT_URL_CONTEXT = "url"
        /**
         * Unit id used when the URL has no u= piece.
         */
        private const val DEFAULT_UNIT_ID = 0L

        /**
         * Returns the Searcher for every supported subtype, not only phrases; only the phrase and
         * channel searchers also take the B2BDataManager, and only the URL searcher takes the
         * User.
         */
        @Provides
        @ContainerActivityScope
        fun phraseSearchCriteria(
            user: User,
            client: B2BApiClient,
            b2BDataManager: B2BDataManager,
            searchData: SearchCriteria,
            courseModel: CourseModel
        ): Searcher<*> {
            // This when is an expression with no else branch, so SearchCriteria must be a sealed
            // type; a new subtype stops compilation until it gets a branch here and in
            // markAsSeenLogger.
            return when (searchData) {
                is PhraseSearchCriteria -> B2BPhraseSearcher(
                    client,
                    b2BDataManager,
                    searchData,
                    courseModel
                )

                is ChannelIdSearchCriteria -> B2BChannelIdSearcher(
                    client,
                    b2BDataManager,
                    searchData,
                    courseModel
                )

                is CategoryIdSearchCriteria -> B2BCategoryIdSearcher(
                    client,
                    searchData,
                    courseModel
                )

                is SubcategoryIdSearchCriteria -> B2BSubcategoryIdSearcher(
                    client,
                    searchData,
                    courseModel
                )

                is TopicIdSearchCriteria -> B2BTopicIdSearcher(
                    client,
                    searchData,
                    courseModel
                )

                is UrlSearchCriteria -> B2BUrlSearcher(
                    client,
                    user,
                    searchData,
                    courseModel
                )

                is CollectionIdSearchCriteria,
                is UnitIdSearchCriteria,
                is InstructorIdSearchCriteria,
                is WishlistCoursesSearchCriteria,
                is CourseCollectionSearchCriteria,
                is InvalidSearchCriteria -> throw IllegalArgumentException("Cannot provide criteria for given search data")
            }
        }

        /**
         * Passes the funnel tracking helper plus the fields that identify the search. The category
         * listener gets an empty string where the channel and subcategory listeners get a title,
         * and the topic listener gets only the topic id.
         */
        @Provides
        @ContainerActivityScope
        fun markAsSeenLogger(
            searchData: SearchCriteria,
            funnelTrackingHelper: FunnelTrackingHelper
        ): MarkAsSeenListener {
            return when (searchData) {
                is PhraseSearchCriteria -> SearchMarkAsSeenListener(
                    funnelTrackingHelper,
                    searchData.searchPhrase
                )

                is ChannelIdSearchCriteria -> ChannelMarkAsSeenListener(
                    funnelTrackingHelper,
                    searchData.title,
                    searchData.channelId,
                )

                is CategoryIdSearchCriteria -> B2BCategoryMarkAsSeenListener(
                    funnelTrackingHelper,
                    "",
                    searchData.categoryId
                )

                is SubcategoryIdSearchCriteria -> SubCategoryMarkAsSeenListener(
                    funnelTrackingHelper,
                    searchData.title,
                    searchData.subcategoryId
                )

                is TopicIdSearchCriteria -> TopicMarkAsSeenListener(
                    funnelTrackingHelper,
                    searchData.topicId
                )

                is UrlSearchCriteria -> {
                    // Takes the first &-separated piece containing u= and keeps the text after its
                    // last =. For "path?context=home&u=42" that piece is "u=42", giving 42; with
                    // no such piece the id is 0. A value that is not a number makes toLong throw
                    // NumberFormatException.
                    val unitId = searchData.url.split("&")
                        .firstOrNull { it -> it.contains("u=") }
                        ?.split("=")
                        ?.lastOrNull()?.toLong() ?: DEFAULT_UNIT_ID
                    // Same lookup for context=: in that URL the piece "path?context=home" yields
                    // "home". An empty value such as "context=" yields an empty string, not the
                    // default.
                    val context = searchData.url.split("&")
                        .firstOrNull { it -> it.contains("context=") }
                        ?.split("=")
                        ?.lastOrNull() ?: DEFAULT_URL_CONTEXT
                    // The listener gets the parsed context and unit id together with the criteria
                    // title.
                    UrlMarkAsSeenListener(
                        funnelTrackingHelper,
                        context,
                        searchData.title,
                        unitId
                    )
                }

                is CollectionIdSearchCriteria,
                is UnitIdSearchCriteria,
                is InstructorIdSearchCriteria,
                is WishlistCoursesSearchCriteria,
                is CourseCollectionSearchCriteria,
                is InvalidSearchCriteria -> throw IllegalArgumentException("Cannot provide logger type for given type")
            }
        }
    }
}
