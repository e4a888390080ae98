/*
 * Declares the app's settings contract: feature switches read as booleans, the base and share
 * URLs, a terms version string, and two nullable mode flags callers can also write. It also clears
 * settings and reacts when the custom API setting changes.
 */
package com.veltaren.android

import android.content.Context
import com.veltaren.android.student.account.AccountNavigator

interface AppPreferences {
    fun clear()
    fun customAPIPreferenceUpdated(context: Context, accountNavigator: AccountNavigator)
    fun isQAEnabled() :Boolean
    fun isInstructorModeIncluded(): Boolean
    var isStudentMode: Boolean?
    var instructorMode: Boolean?
    fun isCourseReviewingEnabled(): Boolean
    fun isCustomAPIPreferenceEnabled(): Boolean
    fun isEmailNotificationEditingEnabled(): Boolean
    fun isOrgAIOptInFlagEnabled(): Boolean
    fun isQACommentingEnabled(): Boolean
    fun appToSVersion(): String?
    fun appBaseUrl(): String
    fun appShareUrl(): String
    fun isPaidEnrollmentEnabled(): Boolean
    fun isSocialSharingEnabled(): Boolean

}
