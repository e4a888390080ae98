/*
 * A countdown bar model filled by Jackson from the "data" and "membership" keys through private
 * setters. The computed properties compare endTime with Clock.now() to decide whether the bar
 * shows and whether its timer runs.
 */
package com.veltaren.android.dao.model.featured

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonSetter
import com.veltaren.android.core.extensions.nullIfBlank
import com.veltaren.android.core.util.Clock
import com.veltaren.android.data.model.DiscoveryUnit
import java.io.Serializable

@JsonAutoDetect
class SmartBar : DiscoveryUnit, Serializable {

    var title: String? = null

    @JsonIgnore
    var formattedTitle: String? = null

    var deeplinkUrl: String? = null
    var noticeId: Long? = null
    var endTime: Long? = null
    var enableTimer = false
    var enableSecondsInTimer = false
    var theme: SmartBarTheme? = null

    /**
     * If data is null, the setter returns and leaves every field as it was.
     */
    @JsonSetter("data")
    private fun setData(data: SmartBarData?) {
        data ?: return

        noticeId = data.id
        title = data.mobileTitle
        deeplinkUrl = data.mobileDeeplinkUrl?.nullIfBlank()
        enableTimer = data.enableTimer
        enableSecondsInTimer = data.enableSecondsInTimer
        // Maps a theme string to the enum: "teal" maps to INDIGO, and any other string or null
        // maps to UNSPECIFIED.
        theme = when (data.theme) {
            "purple" -> SmartBarTheme.BRAND
            "orange" -> SmartBarTheme.ORANGE
            "yellow" -> SmartBarTheme.YELLOW
            "teal" -> SmartBarTheme.INDIGO
            else -> SmartBarTheme.UNSPECIFIED
        }
    }

    @JsonSetter("membership")
    private fun setMembership(membership: SmartBarMembership?) {
        endTime = membership?.endTime
    }

    val intendedForMobile: Boolean
        get() = !title.isNullOrBlank()

    /**
     * A missing endTime counts as 0. For example, endTime 1000 and now 400 give 600, while now
     * 1200 gives -200.
     */
    val remainingTime: Long
        get() = (endTime ?: 0L) - Clock.now()

    /**
     * With no endTime the bar always shows; otherwise it shows only until endTime passes.
     */
    val showSmartBanner: Boolean
        get() = endTime == null || remainingTime > 0

    fun isTimerActive(): Boolean = remainingTime > 0
}
