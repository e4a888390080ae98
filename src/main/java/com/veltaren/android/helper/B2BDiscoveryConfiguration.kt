package com.veltaren.android.helper

import android.os.Bundle

import com.veltaren.android.B2BDataManager
import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.commonui.core.fragment.AbstractViewModelFragment
import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.util.NameValuePair
import com.veltaren.android.data.model.CourseCategory
import com.veltaren.android.di.B2BAppValues
import com.veltaren.android.interfaces.DiscoveryConfiguration
import com.veltaren.android.search.CategoryIdSearchCriteria
import com.veltaren.android.search.SearchResultsContainerFragment
import com.veltaren.android.search.SubcategoryIdSearchCriteria
import com.veltaren.android.search.TopicIdSearchCriteria
import com.veltaren.android.student.discover.browse.BrowseFragment
import com.veltaren.android.student.discover.browse.data.CategoryBrowseCriteria
import com.veltaren.android.student.discover.browse.data.SubcategoryBrowseCriteria
import com.veltaren.android.student.discover.browse.data.TopicBrowseCriteria

import io.reactivex.Single

class B2BDiscoveryConfiguration(
    private val apiClient: B2BApiClient,
    private val dataManager: B2BDataManager,
    private val appValues: B2BAppValues
): DiscoveryConfiguration {

    override fun isEnabled() = true

    override fun getCategoryFragment(category: CourseCategory): AbstractViewModelFragment<*> {
        return when (category.channelId) {
            -1L, 1L -> {
                val browseContext = appValues.browseContextPrefix() + "_category"
                val browseSource = appValues.browseSourceScreenPrefix() + "_category_page"
                BrowseFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("browse_criteria", CategoryBrowseCriteria(
                                category.id, CategoryIdSearchCriteria(category.id),
                                browseContext,
                                browseSource))
                        putParcelableArrayList("override_pairs", ArrayList<NameValuePair>())
                        putString("title", category.title)
                        putParcelable("type", BrowseFragment.Companion.BrowseFragmentType.Category)
                    }
                }
            }
            else -> {
                return SearchResultsContainerFragment.createForChannel(category.id, category.title, false)
            }
        }
    }

    override fun getTopicBrowseFragment(topicId: Long, topicName: String) = BrowseFragment().apply {
        arguments = Bundle().apply {
            putParcelable("browse_criteria", TopicBrowseCriteria(
                topicId, TopicIdSearchCriteria(topicId),
                "topic",
                "topic_page"))
            putString("title", topicName)
            putParcelable("type", BrowseFragment.Companion.BrowseFragmentType.Topic)
        }
    }

    override fun getSubcategoryBrowseFragment(subcategoryId: Long, subcategoryName: String, customValues: List<NameValuePair>) = BrowseFragment().apply {
        val browseContext = appValues.browseContextPrefix() + "_subcategory"
        val browseSource = appValues.browseSourceScreenPrefix() + "_subcategory_page"
        arguments = Bundle().apply {
            putParcelable("browse_criteria", SubcategoryBrowseCriteria(
                    subcategoryId, SubcategoryIdSearchCriteria(subcategoryId, subcategoryName),
                    browseContext,
                    browseSource))
            putParcelableArrayList("override_pairs", ArrayList(customValues))
            putString("title", subcategoryName)
            putParcelable("type", BrowseFragment.Companion.BrowseFragmentType.Subcategory)
        }
    }

    override fun onResume() {}

    override fun onPause() {}

    override fun onStart() {}

    override fun onStop() {}

    override fun onLogout() {}

    override fun onDestroy() {}

    override fun onClear() {}

    override fun onRefresh() {}

    override fun onReset() {}

    override fun emptyPagedResult(): Single<PagedResult<*>> {
        return Single.just(PagedResult.EMPTY)
    }

    override fun loadCategoriesRemote(): Single<List<CourseCategory>> {
        return apiClient.getOrganizationCategories(dataManager.getOrganizationId())
                .map { response ->
                    response.categories.asSequence()
                            .filter { it.isUncategorized.not() }
                            .distinctBy { it.title }
                            .mapIndexed { index, category ->
                                CourseCategory(
                                        category.id,
                                        category.title,
                                        if (category.isInContentSubscription) 1L else DEFAULT_ID.toLong(),
                                        (index + 1).toLong(),
                                        category.title
                                )
                            }
                            .toList()
                }
    }

    override fun courseUrl(course: Course): String? {
        val courseUrl = course.url
        courseUrl ?: return null
        val endpoint = dataManager.securePreferences.getString("ufb_organization_endpoint") ?: return null
        return endpoint + courseUrl
    }

    private companion object {
        const val DEFAULT_ID = 0
    }
}
