/*
 * Holds the editable values for creating a reminder; Jackson serializes the constructor fields,
 * while the @JsonIgnore fields hold only screen state and are left out of the JSON. reminderMethod
 * defaults to the raw value of the PUSH method.
 */
package com.veltaren.android.graphql

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnore
import com.veltaren.android.graphql.apiplatform.type.LearningReminderNotificationMethod

@JsonAutoDetect
data class LearningReminderInput(
    var title: String,
    var learningProduct: LearningProduct? = null,
    var startDate: String,
    var endDate: String,
    var duration: Int = 0,
    var calendarType: String? = null,
    var recurrencePattern: String? = null,
    var reminderMethod: String = LearningReminderNotificationMethod.PUSH.rawValue,
    val reminderMinutesBefore: Int = 0,
    // ui related fields below
    @JsonIgnore var displayTime: String = "",
    @JsonIgnore var displayDate: String = "",
    @JsonIgnore var selectedFrequencyOption: String = "",
    @JsonIgnore var selectedWeekDays: Set<String> = setOf(),
    @JsonIgnore var pushNotificationEnabled: Boolean = true,
)
