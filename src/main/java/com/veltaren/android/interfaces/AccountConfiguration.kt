/*
 * Account screen settings for a build: an about-screen title resource and optional page URLs, on
 * top of ZendeskConfiguration.
 */
package com.veltaren.android.interfaces

import com.veltaren.android.user.helper.ZendeskConfiguration

interface AccountConfiguration : ZendeskConfiguration {

    fun aboutAppTitleResourceId(): Int

    fun accountSecurityUrl(): String?

    fun intellectualPropertyPolicyUrl(): String?

    fun notificationEditUrl(): String?

    fun privacyUrl(): String?

    fun termsUrl(): String?
}
