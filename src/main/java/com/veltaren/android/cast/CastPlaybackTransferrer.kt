package com.veltaren.android.cast

import javax.inject.Inject

import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.videoshared.LectureMediaManager

/**
 * When casting ends, the lecture that was cast carries on in the app's own player.
 */
class CastPlaybackTransferrer @Inject constructor(
    private val lectureMediaManager: LectureMediaManager
) : CastManager.CastEventListener {

    override fun onCastingEnded(id: LectureCompositeId?) {
        lectureMediaManager.transferIn(id)
    }
}
