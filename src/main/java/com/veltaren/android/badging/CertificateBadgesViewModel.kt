/*
 * A paged badge list: fetchPage runs a filtered search for EXPLORE (query, category and level ids,
 * page number) or a plain fetch for other types. processResult then appends to or replaces the
 * badges list and emits BadgesLoadedEvent. applyFilters stores the filter ids, can start a
 * refresh, and tracks a search event. The badge list is saved to and restored from the Bundle
 * under "badges".
 */
package com.veltaren.android.badging

import android.os.Bundle
import com.veltaren.android.analytics.eventtracking.events.CertificationSearchEvent
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.graphql.BadgeClass
import com.veltaren.android.graphql.BadgeData
import com.veltaren.android.graphql.GraphqlClient
import com.veltaren.android.graphql.SelectedFilters
import com.veltaren.eventtracking.EventTracker
import io.reactivex.Maybe
import kotlinx.coroutines.rx2.rxMaybe
import javax.inject.Inject

class CertificateBadgesViewModel @Inject constructor(
    private val graphqlClient: GraphqlClient
) : RvViewModel<BadgeData>() {

    var searchQuery = ""
    var badgeType = BadgeType.EXPLORE
    var selectedLevelIds = emptyList<String>()
    var selectedCategoryIds = emptyList<String>()
    val badges = ObservableRvList<BadgeClass>()

    override fun isLastPage(): Boolean = badges.isNotEmpty()

    override fun hasMoreResults(result: BadgeData): Boolean {
        return result.hasMore
    }

    override fun fetchPage(page: Page): Maybe<out BadgeData> = rxMaybe {
        // Other badge types ignore the query, the filters and the page, so every page makes the
        // same call.
        return@rxMaybe when (badgeType) {
            BadgeType.EXPLORE -> graphqlClient.searchBadges(
                searchQuery,
                selectedCategoryIds,
                selectedLevelIds,
                page.pageNum,
                50
            )
            else -> graphqlClient.fetchBadges()
        }
    }

    override suspend fun processResult(result: BadgeData, append: Boolean) {
        badges.updateItems(result.badges, append)
        emit(BadgesLoadedEvent)
    }

    fun applyFilters(selectedFilters: SelectedFilters, refresh: Boolean) {
        // Issuers become the category ids and subject areas the level ids that the next
        // searchBadges call uses.
        this.selectedCategoryIds = selectedFilters.issuers
        this.selectedLevelIds = selectedFilters.subjectAreas

        // With refresh false, the new filters only take effect on the next fetch.
        if (refresh) {
            refresh(false, true, null)
        }

        // Tracked on every call, refreshed or not, with the current searchQuery.
        EventTracker.track(
            CertificationSearchEvent(
                searchQuery,
                selectedCategoryIds,
                selectedLevelIds
            )
        )
    }

    override fun restoreState(savedInstanceState: Bundle) {
        super.restoreState(savedInstanceState)
        // Passing false replaces the list rather than appending to it.
        badges.updateItems(getParcelableListOrEmpty(savedInstanceState, "badges"), false)
    }

    override fun saveState(outState: Bundle) {
        super.saveState(outState)
        putParcelableList("badges", badges, outState)
    }

    companion object {
        const val ZERO = 0
    }
}
