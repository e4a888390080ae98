/*
 * Builds the web addresses for a business account's settings and legal pages, and fixes the
 * help-centre ids used for support requests. Each URL method uses the organization's own endpoint
 * when one is set, and a default otherwise. Subclasses supply the about title and the support
 * request tags and title.
 */
package com.veltaren.android.di

import android.content.Context
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.core.util.LanguageUtil
import com.veltaren.android.helper.Constants
import com.veltaren.android.interfaces.AccountConfiguration

abstract class B2BAccountConfiguration(
    val organizationEndpoint: String?,
    val appFlavor: AppFlavor
) : AccountConfiguration {

    abstract override fun aboutAppTitleResourceId(): Int

    override fun accountSecurityUrl(): String {
        return if (organizationEndpoint != null)
            "$organizationEndpoint/user/edit-account/?display_type=mobile_app"
        else if (appFlavor.isChina())
            "https://www.learning-cn.example/user/edit-account/"
        else
            "https://www.learning.example/user/edit-account/"
    }

    /**
     * The locale is read on every call, so a language change shows up in the next URL. Unlike the
     * account and notification pages, the fallback here does not depend on the flavour.
     */
    override fun intellectualPropertyPolicyUrl(): String {
        return if (organizationEndpoint != null)
            "$organizationEndpoint/terms/copyright/?display_type=mobile_app&locale=${LanguageUtil.getLocale()}"
        else
            Constants.UDEMY_IP_POLICY_URL
    }

    override fun notificationEditUrl(): String {
        return if (organizationEndpoint != null)
            "$organizationEndpoint/user/edit-notifications/?display_type=mobile_app"
        else if (appFlavor.isChina())
            "https://www.learning-cn.example/user/edit-notifications/"
        else
            "https://www.learning.example/user/edit-notifications/"
    }

    override fun privacyUrl(): String {
        return if (organizationEndpoint != null)
            "$organizationEndpoint/terms/ub-privacy/?display_type=mobile_app&locale=${LanguageUtil.getLocale()}"
        else
            Constants.UDEMY_PRIVACY_URL
    }

    override fun termsUrl(): String {
        return if (organizationEndpoint != null)
            "$organizationEndpoint/terms/ub/?display_type=mobile_app&locale=${LanguageUtil.getLocale()}"
        else
            Constants.UDEMY_TERMS_URL
    }

    /**
     * The category list always holds exactly one entry, and every subclass shares the same request
     * form id.
     */
    override fun zendeskHCCategoryIds() = listOf(ZENDESK_CATEGORY_ID)
    override abstract fun zendeskRequestTags(): List<String>
    override fun zendeskRequestFormId() = ZENDESK_REQUEST_FORM_ID
    override abstract fun zendeskRequestTitle(context: Context): String?

    companion object {
        private const val ZENDESK_CATEGORY_ID = 115000584127L
        private const val ZENDESK_REQUEST_FORM_ID = 503567L
    }
}
