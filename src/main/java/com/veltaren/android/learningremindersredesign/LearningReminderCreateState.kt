/*
 * Holds the progress flags and the resulting reminder of a create request; the clear methods
 * change the instance in place, while copyWithError builds a new one.
 */
package com.veltaren.android.learningremindersredesign

import com.veltaren.android.graphql.LearningReminder
import java.io.Serializable

data class LearningReminderCreateState(
    var isLoading: Boolean = false,
    var hasError: Boolean = false,
    var isSuccess: Boolean = false,
    var learningReminder: LearningReminder? = null
) : Serializable {

    fun clearError() {
        hasError = false
    }

    fun clearSuccess() {
        isSuccess = false
    }

    companion object {
        /**
         * Keeps the loading flag and the reminder, sets the error and drops success.
         */
        fun copyWithError(state: LearningReminderCreateState) = LearningReminderCreateState(
            isLoading = state.isLoading,
            hasError = true,
            isSuccess = false,
            learningReminder = state.learningReminder
        )
    }
}
