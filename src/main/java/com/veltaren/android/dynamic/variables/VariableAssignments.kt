/*
 * Declares named app settings as read-only properties, each delegated to MappedProperty with a
 * lambda that returns a fixed value of the property's type. The class extends MappedRoot and
 * carries Jackson's @JsonAutoDetect, so these values are read through the delegates rather than
 * from plain backing fields.
 */
package com.veltaren.android.dynamic.variables

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.veltaren.android.dynamic.MappedProperty
import com.veltaren.android.dynamic.MappedRoot

@JsonAutoDetect
class VariableAssignments : MappedRoot() {
    /**
     * These three have no declared type, and their lambdas return Int literals: 30, 300 and 10.
     */
    val UdemyRatingMinutesConsumed by MappedProperty({ 30 })
    val UdemyRatingMinutesConsumeDelayed by MappedProperty({ 300 })
    val UdemyRatingDaysOfConsumption by MappedProperty({ 10 })
    val FacebookPermissionsCSV by MappedProperty({ "email,public_profile,user_friends" })
    val TimeLectureToExpire by MappedProperty({ 3600000L })//60 minutes
    /**
     * This lambda returns an Int, while the one above returns a Long because of its L suffix, even
     * though both hold 3600000.
     */
    val TimeCurriculumToExpire by MappedProperty({ 3600000 })
    val isSendUserCurrencyEnabled: Boolean by MappedProperty({ true })
    val isB2BFeaturedScreenEnabled: Boolean by MappedProperty({ false })
    val isAvailableFeaturesEnabled: Boolean by MappedProperty({ false })
    val minForceUpdateVersion: Int by MappedProperty({ 295 })
    val hlsEnabledNew: Boolean by MappedProperty({ true })
    val showFreeResourceSurvey: Boolean by MappedProperty({ false })
    val googleAuthEnabled: Boolean by MappedProperty({ true })
    val facebookAuthEnabled: Boolean by MappedProperty({ true })
    val appleAuthEnabled: Boolean by MappedProperty({ true })
    val newAppReviewEnabled: Boolean by MappedProperty({ false })
    /**
     * The three lambda values rise from poor to moderate to good: 3000, then 5000, then 12000.
     */
    val poorBandwidthQuality by MappedProperty({ 3000 })
    val moderateBandwidthQuality by MappedProperty({ 5000 })
    val goodBandwidthQuality by MappedProperty({ 12000 })
    val dashDrmEnabled: Boolean by MappedProperty({ true })
    /**
     * The value is a relative path with no scheme or host.
     */
    val drmServerUrl: String by MappedProperty({ "media-license-server/validate-auth-token" })
    /**
     * The min and max buffer values are both 50000, so the two bounds coincide.
     */
    val exoplayerMinBufferMs: Int by MappedProperty({ 50000 })
    val exoplayerMaxBufferMs: Int by MappedProperty({ 50000 })
    val exoplayerBufferForPlaybackMs: Int by MappedProperty({ 2500 })
    val exoplayerBufferForPlaybackAfterRebufferMs: Int by MappedProperty({ 5000 })
    val pictureInPictureEnabled: Boolean by MappedProperty({ true })
    val consumerSubsEnabled: Boolean by MappedProperty({ true })
    val enableInstabug: Boolean by MappedProperty({ false })
    val useNewMicrosCalc: Boolean by MappedProperty({ false })
    val ignoreCurrencyDuringSync: Boolean by MappedProperty({ false })
    /**
     * Each entry is a host-plus-path string with no scheme, and only the third ends with a slash.
     */
    val bannedUrls: Array<String> by MappedProperty({
        arrayOf(
            "courses.example/cart",
            "courses.example/user/manage-subscriptions",
            "courses.example/user/edit-payment-methods/",
            "courses.example/user/platform-new-ctx"
        )
    })
    val showDueDateTrackerInCTP : Boolean by MappedProperty({ false })
}
