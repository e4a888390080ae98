/*
 * Declares one accessor for a LecturePlayback, which returns null when there is none.
 */
package com.veltaren.android.videoshared.player

import com.veltaren.android.videoshared.LecturePlayback

interface CurrentPlaybackProvider {

    fun getCurrentPlayback(): LecturePlayback?
}
