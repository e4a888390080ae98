/*
 * Builds the recycler-view models for the curated career screen from the current event state and
 * list of discovery units. The fragment sets state, listeners, the tracking manager and items, and
 * setting items schedules a rebuild. buildModels then renders loading, error, loaded or
 * no-recommendations content. Loaded content adds a title, description, edit row and one featured
 * row per course unit, sized by a repeating cycle.
 */
package com.veltaren.android.student.occupationdata.curated

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.veltaren.android.analytics.Location
import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.commonui.ErrorLoadingTapRefreshBindingModel_
import com.veltaren.android.commonui.core.recyclerview.AccessibilityScreenReaderAwareRvController
import com.veltaren.android.data.model.DiscoveryCourses
import com.veltaren.android.data.model.DiscoveryUnit
import com.veltaren.android.discover.CourseSize
import com.veltaren.android.discover.DiscoveryCoursesRvComponent
import com.veltaren.android.student.CuratedDescriptionBindingModel_
import com.veltaren.android.student.CuratedEditBindingModel_
import com.veltaren.android.student.CuratedTitleBindingModel_
import com.veltaren.android.ufg.R

class CuratedForYourCareerRvController(
        private val context: Context,
        private val discoveryCoursesRvComponent: DiscoveryCoursesRvComponent,
        private val trackingIdManager: TrackingIdManager
) : AccessibilityScreenReaderAwareRvController(context) {
    /**
     * Chooses what buildModels renders; setting it does not schedule a rebuild, so callers must
     * request one.
     */
    var state: CuratedForYourCareerEvent? = null
    /**
     * Handed to every featured row; the fragment replaces it with the view model's manager before
     * setting items.
     */
    var serveTrackingIdManager = TrackingIdManager()
    /**
     * Replacing the list schedules a model build at once.
     */
    var items: List<DiscoveryUnit> = listOf()
        set(value) {
            field = value
            requestModelBuild()
        }

    var errorClickListener: View.OnClickListener? = null
    var editClickListener: View.OnClickListener? = null

    override fun buildModels() {
        super.buildModels()

        when (state) {
            is LoadingEvent -> {
                loadingModel(true)
            }
            is ErrorEvent -> ErrorLoadingTapRefreshBindingModel_()
                    .id("error loading")
                    .clickListener(errorClickListener)
                    .addTo(this)
            is LoadedEvent, PricesLoadedEvent -> {
                titleDescription(R.string.curated_for_your_career, R.string.progress_towards_goals)

                CuratedEditBindingModel_()
                        .id(-3)
                        .clickListener(editClickListener)
                        .addTo(this)

                // Counts featured rows since the last full-width one, and units that are not
                // course units leave it unchanged. Example: units with 3, 1, 4, 2, 5 courses get
                // BIG (count 0), MAX (count reset to 0), BIG (0), SMALL (1), SMALL (2), and a
                // sixth multi-course unit would be BIG at count 3.
                var fullCourseSize = 0
                items.forEachIndexed { index, unit ->
                    val discoveryUnit = unit as? DiscoveryCourses
                    discoveryUnit?.let {
                        val courseSize = buildFeaturedCourses(index, discoveryUnit, fullCourseSize, items.size)

                        // A full-width row restarts the size cycle
                        fullCourseSize = if (courseSize == CourseSize.MAX) 0 else fullCourseSize + 1
                    }
                }
            }
            is NoRecommendationsEvent -> {
                titleDescription(R.string.thank_you, R.string.this_information)
            }
            // Before any event arrives, only the base models are added.
            null -> Unit
        }
    }

    /**
     * The header rows use fixed ids -1 and -2 and the edit row uses -3, so each build gives them
     * the same ids.
     */
    private fun titleDescription(@StringRes title: Int, @StringRes description: Int) {
        CuratedTitleBindingModel_()
                .id(-1)
                .text(context.getString(title))
                .addTo(this)

        CuratedDescriptionBindingModel_()
                .id(-2)
                .text(context.getString(description))
                .addTo(this)
    }

    /**
     * A single-course unit is always MAX; otherwise the first row of each cycle of three is BIG
     * and the next two are SMALL. The courseSize argument is the running row count, not a size.
     */
    private fun buildFeaturedCourses(itemPosition: Int, discoveryUnit: DiscoveryCourses, courseSize: Int, itemSize: Int): CourseSize {
        val size = when {
            discoveryUnit.courses.size == 1 -> CourseSize.MAX
            courseSize % CYCLE_SIZE == 0 -> CourseSize.BIG
            else -> CourseSize.SMALL
        }

        // The row receives its position in the list and the total item count, which includes units
        // that are not course units.
        discoveryCoursesRvComponent.build(this, discoveryUnit, size, itemPosition, itemSize, Location.FEATURED, serveTrackingIdManager)

        return size
    }

    companion object {
        private const val CYCLE_SIZE = 3
    }

}
