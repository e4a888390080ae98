/*
 * Reports whether video is currently playing.
 */
package com.veltaren.android.player

interface PlaysVideo {
    fun isPlaying(): Boolean
}
