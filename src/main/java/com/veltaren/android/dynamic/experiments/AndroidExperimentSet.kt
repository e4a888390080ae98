/*
 * Declares read-only Boolean flags and String variants whose values come from MappedProperty
 * delegates on top of the MappedContainer base class. Each delegate gets a lambda returning the
 * default, the value's Kotlin class, and either null or an explicit string. Boolean properties
 * default to false, and String properties to fixed literals.
 */
package com.veltaren.android.dynamic.experiments

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.veltaren.android.dynamic.MappedContainer
import com.veltaren.android.dynamic.MappedProperty

/**
 * With no arguments, Jackson's default visibility rules decide which members of this class it
 * detects.
 */
@JsonAutoDetect
class AndroidExperimentSet : MappedContainer() {
    val useWebCheckout: Boolean by MappedProperty({false}, Boolean::class, null)
    val showSearchBuyNow: Boolean by MappedProperty({false}, Boolean::class, null)
    val showLocalSearchHistory: Boolean by MappedProperty({false}, Boolean::class, null)
    /**
     * String properties like this one hold a named variant rather than an on/off flag.
     */
    val relatedSearchResults: String by MappedProperty({"default"}, String::class, null)
    val nativeMwebSubsEnabled: Boolean by MappedProperty({false}, Boolean::class, null)
    val showVideoLectureStreak: Boolean by MappedProperty({false}, Boolean::class, null)
    val ctxRefreshExperiment: String by MappedProperty({"control"}, String::class, null)
    val turnstileEnabled: Boolean by MappedProperty({false}, Boolean::class, null)
    val enableCertDueDateTracker: Boolean by MappedProperty({false}, Boolean::class, null)
    val useExperimentalVideoPlayer: Boolean by MappedProperty({false}, Boolean::class, null)
    val enableMergedLearningReminderExperience: Boolean by MappedProperty({false}, Boolean::class, null)
    val enableChatbot: Boolean by MappedProperty({false}, Boolean::class, null)
    /**
     * Like enableChatbotCourseLanguagesCategories, this defaults to an empty string, while the
     * other String properties default to non-empty literals.
     */
    val enableChatbotCategories: String by MappedProperty({""}, String::class, null)
    val useStudySession: Boolean by MappedProperty({false}, Boolean::class, null)
    val enableChatbotInCourse: Boolean by MappedProperty({false}, Boolean::class, null)
    val enableChatbotDiscovery: Boolean by MappedProperty({false}, Boolean::class, null)
    val enableChatbotCourseLanguagesCategories: String by MappedProperty({""}, String::class, null)
    val inAppSubscription: String by MappedProperty({"control"}, String::class, null)
    val billingClient: String by MappedProperty({"billingClient"}, String::class, null)
    /**
     * This property and the next pass an explicit snake_case string as the third argument, where
     * every other property passes null.
     */
    val isPasswordlessSignupEnabled: Boolean by MappedProperty({false}, Boolean::class, "passwordless_signup_android")
    val isPasswordlessSigninEnabled: Boolean by MappedProperty({false}, Boolean::class, "passwordless_login_android")
    val learningGoalEnabled: Boolean by MappedProperty({false}, Boolean::class, null)
}
