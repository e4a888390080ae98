package com.veltaren.android.helper

import android.net.Uri

import com.veltaren.android.B2BDataManager
import com.veltaren.android.UdemyApplication
import com.veltaren.android.analytics.B2BAnalytics
import com.veltaren.android.b2b.BuildConfig
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.interfaces.LaunchParametersConfiguration
import com.veltaren.android.ufg.R
import com.veltaren.android.user.UserManager

import org.apache.commons.lang3.StringUtils
import org.json.JSONObject

class B2BLaunchParametersConfiguration(
    private val securePreferences: SecurePreferences,
    private val application: UdemyApplication,
    private val dataManager: B2BDataManager,
    private val userManager: UserManager,
    private val analytics: B2BAnalytics
): LaunchParametersConfiguration {

    override fun isEnabled() = true

    override fun getPostLoginUri(): Uri? {
        securePreferences.getString("deeplink_post_login")?.let {
            // This entry is cleared after it is grabbed.
            securePreferences.getSection("deeplink_post_login")

            return Uri.parse(it)
        }

        return null
    }

    override fun handleDeepLink(data: Uri): Boolean {

        val backdoorOrgId = data.getQueryParameter("backdoor_org_id")
        val backdoorLogin = (data.getQueryParameter("backdoor_access_token") != null
                && data.getQueryParameter("backdoor_org_domain") != null
                && backdoorOrgId != null
                && StringUtils.isEmpty(backdoorOrgId).not()
                && try {
                    backdoorOrgId.toInt()
                    true
                } catch (e: Throwable) {
                    L.logException(e)
                    false
                })

        if (backdoorLogin) {
            return if (BuildConfig.ENABLE_BACKDOOR_LOGIN) {
                dataManager.applyNetworkEndpoint(true)
                val orgId = data.getQueryParameter("backdoor_org_id")?.toInt()
                val domain = data.getQueryParameter("backdoor_org_domain")
                val token = data.getQueryParameter("backdoor_access_token")

                val editor = securePreferences.edit()
                if (securePreferences.getBooleanOrNull(com.veltaren.android.core.Constants.backdoorLoginKey) != true
                        && securePreferences.getLongOrNull(com.veltaren.android.core.Constants.userIdKey) != null) {
                    editor.put(securePreferences.getLongOrNull(com.veltaren.android.core.Constants.userIdKey), Constants.BACKDOOR_EMPLOYEE_ID)
                }

                editor.put("https://${domain}.learning-platform.example", "ufb_organization_endpoint")
                editor.put(orgId, "ufb_organization_id")
                editor.put(token, Constants.BEARER_TOKEN)
                editor.put(true, com.veltaren.android.core.Constants.backdoorLoginKey)
                editor.commit()
                dataManager.applyNetworkEndpoint(false)
                ThreadHelper.runScheduled {
                    userManager.getUserSnapshot()
                }
                true
            } else {
                securePreferences.putBoolean("deeplink_needs_logged_in_user", true)
                false
            }
        } else if (data.getQueryParameter("access_token") != null) {
            analytics.trackEvent("UFB SSO Login Back Redirect")
            return false
        } else {

            if (application.user == null) {
                securePreferences.putBoolean("deeplink_needs_logged_in_user", true)
                securePreferences.putString("deeplink_post_login", data.toString())
            }

            val fullDomain = data.getQueryParameter("ufbDomain")
            val id = data.getQueryParameter("organizationIdentifier")
            return saveOrganizationDeepLink(fullDomain, id)
        }


    }

    override fun handleReferringParams(referringParams: JSONObject): Boolean {
        if (application.user == null) {
            securePreferences.putBoolean("deeplink_needs_logged_in_user", true)
        }

        val fullDomain = referringParams.optString("organizationIdentifier")
        val id = referringParams.optString("ufbDomain")

        if (!saveOrganizationDeepLink(id = fullDomain, fullDomain = null) && !saveOrganizationDeepLink(fullDomain = id, id = null)) {
            return false
        }

        var uri: String? = null
        // Stash a course ID for later, once we will have a user.
        if (referringParams.has("courseId") && StringUtils.isNotEmpty(referringParams.getString("courseId"))) {
            val courseId = referringParams.getString("courseId")
            uri = application.getString(R.string.application_scheme) + "://www.learning-platform.example/deeplink?courseId=" + courseId
        }

        if (uri != null) {
            securePreferences.putString("deeplink_post_login", uri)
        }

        return true
    }

    fun saveOrganizationDeepLink(fullDomain: String?, id: String?): Boolean {
        if (application.user != null) return false
        val className = if (fullDomain != null) {
            val d = fullDomain.split(".")
            if (d.size > 1 && StringUtils.isNotEmpty(d[0]))
                d[0]
            else
                null
        } else null
        val extraId = if (StringUtils.isNotEmpty(id)) id else null

        if (!StringUtils.isNotEmpty(extraId ?: className)) {
            return false
        }

        dataManager.organizationIdSubject.onNext((extraId ?: className)!!)
        securePreferences.putBoolean("deeplink_needs_logged_in_user", true)
        return true
    }

    override fun onClear() {}

    private companion object {
        const val DEFAULT_FLAG = 0
    }
}
