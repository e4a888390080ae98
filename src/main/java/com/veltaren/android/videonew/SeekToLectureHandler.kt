package com.veltaren.android.videonew

/**
 * Interface for handling lecture navigation logic.
 * Defines the contract for seeking to next/previous lectures and checking
 * navigation availability.
 */
interface SeekToLectureHandler {
    /** Moves to the next lecture in the sequence. */
    fun moveToNext()

    /**
     * Seeks to the appropriate next or previous lecture based on playback
     * state.
     */
    fun seekToLecture(playWhenReady: Boolean)

    /** Checks if there is a next lecture available to navigate to. */
    fun hasNext(): Boolean

    /** Checks if there is a previous lecture available to navigate to. */
    fun hasPrevious(): Boolean
}
