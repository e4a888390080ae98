/*
 * Specialises the B2B account configuration with this app's about-screen title, the tags attached
 * to support requests and the localized support request title; endpoint and flavour pass straight
 * to the base class.
 */
package com.veltaren.android.helper

import android.content.Context
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.di.B2BAccountConfiguration
import com.veltaren.android.ufg.R

class UfgAccountConfiguration(
    organizationEndpoint: String?,
    appFlavor: AppFlavor
) : B2BAccountConfiguration(organizationEndpoint, appFlavor) {

    override fun aboutAppTitleResourceId() = R.string.account_about_title

    override fun zendeskRequestTags() = listOf("android", "android_ufg_app", "mobile")

    override fun zendeskRequestTitle(context: Context): String = context.getString(R.string.support_request_title)
}
