package com.veltaren.android.helper

/**
 * Logged when a media notification is asked for a lecture that is neither video, audio nor mashup.
 */
class NonPlayableLectureException(message: String? = null) : Exception(message)
