/*
 * Loads one badge's progress through the GraphQL client as a single page and keeps the latest
 * result in badgeInProgressData. It emits BadgeInProgressLoaded after both success and failure.
 * The value is saved to and restored from the Bundle under BUNDLE_KEY, so it survives recreation.
 */
package com.veltaren.android.badging

import android.os.Bundle
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.graphql.BadgeInProgressData
import com.veltaren.android.graphql.GraphqlClient
import io.reactivex.Maybe
import kotlinx.coroutines.rx2.rxMaybe

class BadgeLandingInProgressViewModel(
    private val badgeId: String,
    private val graphqlClient: GraphqlClient,
) : RvViewModel<BadgeInProgressData>() {

    var badgeInProgressData = BadgeInProgressData()

    /**
     * Judges by the course list alone, so a result that carries only a path counts as no data.
     */
    fun hasData(): Boolean {
        return badgeInProgressData.badgeCourses.isNotEmpty()
    }

    override fun fetchPage(page: Page): Maybe<out BadgeInProgressData> {
        // Ignores page, so every fetch asks for the same badge. The suspend call is wrapped into a
        // Maybe.
        return rxMaybe { graphqlClient.fetchBadgeProgress(badgeId) }
    }

    override suspend fun processResult(result: BadgeInProgressData, hasMoreResults: Boolean) {
        badgeInProgressData = result
        emit(BadgeInProgressLoaded)
    }

    override fun restoreState(savedInstanceState: Bundle) {
        super.restoreState(savedInstanceState)
        // Falls back to a fresh instance when nothing was saved under the key.
        badgeInProgressData =
            savedInstanceState.getParcelable<BadgeInProgressData>(BUNDLE_KEY) ?: BadgeInProgressData()
    }

    override fun saveState(outState: Bundle) {
        super.saveState(outState)
        outState.putParcelable(BUNDLE_KEY, badgeInProgressData)
    }

    /**
     * Leaves the stored data as it was; listeners get the same event as on success.
     */
    override fun onLoadFailed(loadFailedEvent: Exception) {
        emit(BadgeInProgressLoaded)
    }

    override fun isLastPage(): Boolean {
        return false
    }

    /**
     * The whole progress comes in one answer, so there is never a next page.
     */
    override fun hasMoreResults(result: BadgeInProgressData): Boolean {
        return false
    }

    companion object {
        const val BUNDLE_KEY = "badge_courses"
    }
}
