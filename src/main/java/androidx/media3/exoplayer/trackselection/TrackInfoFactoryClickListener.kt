/*
 * One class fills two unrelated roles, picked by which constructor built it: a factory that turns
 * every track of a group into an AudioTrackInfo list, and a click listener for a see-all model.
 * Both constructors store their arguments in the same four untyped fields, and create and onClick
 * cast them back. So create works only on an instance from the first constructor and onClick only
 * on one from the second; the wrong pairing throws ClassCastException.
 */
package androidx.media3.exoplayer.trackselection

import android.view.View
import androidx.media3.common.TrackGroup
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.google.common.collect.ImmutableList
import com.veltaren.android.data.model.DiscoveryCourses
import com.veltaren.android.discover.DiscoveryCoursesRvComponent
import com.veltaren.android.legacy.FeaturedSeeAllBindingModel_

class TrackInfoFactoryClickListener :
    DefaultTrackSelector.TrackInfo.Factory<DefaultTrackSelector.AudioTrackInfo>,
    OnModelClickListener<FeaturedSeeAllBindingModel_, DataBindingEpoxyModel.DataBindingHolder> {

    // Track selector, or the click callback for related courses.
    val owner: Any?

    // Selection parameters, or the list component.
    val settings: Any?

    // Tunneling flag, or whether related courses are shown on click.
    val enabled: Boolean

    // Per-renderer values, or the clicked item.
    val data: Any?

    constructor(
        defaultTrackSelector: DefaultTrackSelector,
        parametersWithOverrides: DefaultTrackSelector.Parameters,
        tunnelingEnabled: Boolean,
        selectedChannelCountForFixedTracks: IntArray
    ) {
        owner = defaultTrackSelector
        settings = parametersWithOverrides
        enabled = tunnelingEnabled
        data = selectedChannelCountForFixedTracks
    }

    constructor(
        showRelatedCourses: Boolean,
        showRelatedCoursesClick: Function0<*>,
        component: DiscoveryCoursesRvComponent,
        item: DiscoveryCourses
    ) {
        enabled = showRelatedCourses
        owner = showRelatedCoursesClick
        settings = component
        data = item
    }

    /**
     * Builds one AudioTrackInfo per track index, each sharing the renderer index, the group, the
     * parameters, the tunneling flag, the result of c(defaultTrackSelector) and one per-renderer
     * number.
     */
    override fun create(
        rendererIndex: Int,
        group: TrackGroup,
        formatSupport: IntArray
    ): ImmutableList<DefaultTrackSelector.AudioTrackInfo> {
        val defaultTrackSelector = owner as DefaultTrackSelector
        val parametersWithOverrides = settings as DefaultTrackSelector.Parameters
        val tunnelingEnabled = enabled
        val selectedChannelCountForFixedTracks = data as IntArray
        val trackSelectionContext = c(defaultTrackSelector)
        // Indexed by rendererIndex, so the array needs an entry for every renderer that reaches
        // create; the same number goes to every track of this group.
        val maxSampleRateInSelectableConstraints = selectedChannelCountForFixedTracks[rendererIndex]
        val builder = ImmutableList.Builder<DefaultTrackSelector.AudioTrackInfo>()
        // Each index below group.b takes formatSupport at the same index, so formatSupport must be
        // at least that long; with group.b = 3, indices 0, 1 and 2 give three entries in that
        // order.
        for (trackIndex in 0 until group.b) {
            builder.e(
                DefaultTrackSelector.AudioTrackInfo(
                    rendererIndex,
                    group,
                    trackIndex,
                    parametersWithOverrides,
                    formatSupport[trackIndex],
                    tunnelingEnabled,
                    trackSelectionContext,
                    maxSampleRateInSelectableConstraints
                )
            )
        }
        return builder.j()
    }

    /**
     * The model, the views and the position are ignored; only the stored fields decide what
     * happens.
     */
    override fun onClick(
        model: FeaturedSeeAllBindingModel_?,
        parentView: DataBindingEpoxyModel.DataBindingHolder?,
        clickedView: View?,
        position: Int
    ) {
        val showRelatedCoursesClick = owner as Function0<*>
        val component = settings as DiscoveryCoursesRvComponent
        val item = data as DiscoveryCourses
        // With enabled true only the stored callback runs; otherwise the component's see-all
        // listener receives the stored item.
        if (enabled) {
            showRelatedCoursesClick.invoke()
        } else {
            component.seeAllListener.onSeeAllClicked(item)
        }
    }
}
