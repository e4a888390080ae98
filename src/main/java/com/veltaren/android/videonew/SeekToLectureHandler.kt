package com.veltaren.android.videonew

/**
 * Interface for handling lecture navigation logic.
 * Defines the contract for seeking to next/previous lectures and checking
 * navigation availability.
 */
interface SeekToLectureHandler {
    /** Moves to the previous lecture in the sequence. */
    fun moveToPrevious()

    /**
     * Seeks to the next lecture; an [automatic] seek (at the end of playback) only when auto-play
     * of the next lecture is on.
     */
    fun seekToLecture(automatic: Boolean)

    /** Checks if there is a next lecture available to navigate to. */
    fun hasNext(): Boolean

    /** Checks if there is a previous lecture available to navigate to. */
    fun hasPrevious(): Boolean
}
