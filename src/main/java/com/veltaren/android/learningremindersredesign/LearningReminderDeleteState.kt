package com.veltaren.android.learningremindersredesign

import java.io.Serializable

/**
 *  data class serves as a container for various states and tracks loading status,
 *  any occurring errors, and whether deletion operation was successful.
 *  @param isLoading shows that delete reminder call is in progress
 *  @param hasError tells us that there is an issue with delete reminder API call
 *  @param reminderDeleted indicates learning reminder is deleted
 *
 */
data class LearningReminderDeleteState(
    private val isLoading: Boolean = false,
    private val hasError: Boolean = false,
    private var reminderDeleted: Boolean = false
) : Serializable {

    /**
     *  tells if error occurred during deletion operation of learning reminder.
     *  @return `true` if error occurred during deletion operation
     */
    fun getHasError(): Boolean {
        // A data class compares by all three fields, so two states differing only in isLoading are
        // not equal even though isLoading has no getter.
        return hasError
    }

    /**
     *  tells if learning reminder has been deleted.
     *  @return `true` if learning reminder has been deleted.
     */
    fun getReminderDeleted(): Boolean {
        return reminderDeleted
    }

    /**
     *  Clears learning reminder deleted flag.
     */
    fun clearReminderDeleted() {
        // This changes the current instance rather than making a copy, so its equality and hash
        // code change. Copies made earlier with copy() keep their own value.
        reminderDeleted = false
    }
}
