/*
 * Raw bar fields as received in JSON. Every constructor parameter has a default, so Kotlin also
 * generates a no-argument constructor.
 */
package com.veltaren.android.dao.model.featured

import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect
class SmartBarData(
    var id: Long? = null,
    var mobileTitle: String? = null,
    var mobileDeeplinkUrl: String? = null,
    var enableTimer: Boolean = false,
    var enableSecondsInTimer: Boolean = false,
    var theme: String? = null,
    var daysToShowTimer: Long = -1
)
