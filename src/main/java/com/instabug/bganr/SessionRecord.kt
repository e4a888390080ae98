/*
 * Models a session record as either migratable, with its directory and background flag, or
 * invalid. Both variants expose a start time and an optional info timestamp.
 */
package com.instabug.bganr

import java.io.File

sealed interface SessionRecord {
    val startTime: Long
    val infoTimeStamp: Long?

    data class Migratable(
        val directory: File,
        override val startTime: Long,
        val isBackground: Boolean,
        override val infoTimeStamp: Long?
    ) : SessionRecord

    data class Invalid(
        override val startTime: Long,
        override val infoTimeStamp: Long?
    ) : SessionRecord
}
