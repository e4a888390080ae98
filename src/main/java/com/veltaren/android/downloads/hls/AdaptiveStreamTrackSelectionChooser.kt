/*
 * Holds an injected TrackSelectorBuilder and has only an empty companion object.
 */
package com.veltaren.android.downloads.hls

import javax.inject.Inject

class AdaptiveStreamTrackSelectionChooser @Inject constructor(
    private val trackSelectorBuilder: TrackSelectorBuilder
) {

    companion object
}
