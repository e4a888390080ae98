/*
 * Content-type function that returns null for every item it gets.
 */
package com.veltaren.android.learningremindersredesign

private val ReminderActionsDefaultContentType: (String?) -> Any? = { null }
