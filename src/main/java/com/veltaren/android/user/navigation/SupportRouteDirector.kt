/*
 * Starts support for a SupportRoute. With no connection it only shows an alert. With
 * showRequestForm set it launches the Zendesk request screen, and otherwise it opens the help
 * centre URL through IntentHelper. The request screen gets a help-centre config limited to the
 * account's category ids. It also gets a ticket form whose subject, tags and form id come from
 * ZendeskHelper's account configuration, plus six device and user custom fields. Analytics records
 * the click after whichever branch ran.
 */
package com.veltaren.android.user.navigation

import android.app.Activity
import android.os.Environment
import android.os.StatFs
import androidx.core.app.ActivityOptionsCompat
import com.veltaren.android.analytics.AnalyticsConstants
import com.veltaren.android.analytics.SupportAnalytics
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.commonui.helper.IntentHelper
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.navigation.ActivityRoute
import com.veltaren.android.navigation.RouteDirector
import com.veltaren.android.navigation.routes.SupportRoute
import com.veltaren.android.user.helper.ZendeskHelper
import java.text.DecimalFormat
import zendesk.support.CustomField
import zendesk.support.guide.HelpCenterConfiguration
import zendesk.support.request.RequestActivity

class SupportRouteDirector(val zendeskHelper: ZendeskHelper,
                           val supportAnalytics: SupportAnalytics) :
        RouteDirector<SupportRoute>() {

    override val routeClass: Class<SupportRoute> = SupportRoute::class.java

    override fun startRoute(activity: Activity, route: SupportRoute,
                          flags: Int, requestCode: Int,
                          compat: ActivityOptionsCompat?) {
        val supportRoute = (route as SupportRoute)
        if (NetworkStatus.isDisconnected()) {
            Alerts.showNoInternetAlert(activity)
        }
        else if (supportRoute.showRequestForm) {
            // Build the support request form
            val requestActivityBuilder = RequestActivity.builder()
            // Help-centre articles shown with the form are limited to the configured category ids.
            val helpCenterActivityBuilder = HelpCenterConfiguration.Builder()
                    .withArticlesForCategoryIds(zendeskHelper.accountConfiguration.zendeskHCCategoryIds())
                    .config()

            // Build up a list of custom fields
            val formBuilder = RequestActivity.builder()
                    .withRequestSubject(zendeskHelper.accountConfiguration.zendeskRequestTitle(zendeskHelper.context))
                    .withTags(zendeskHelper.accountConfiguration.zendeskRequestTags())
                    .withTicketForm(zendeskHelper.accountConfiguration.zendeskRequestFormId(), listOf())

            val listOfCustomFields = mutableListOf<CustomField>()

            // 1. Free space
            val path = Environment.getDataDirectory().absolutePath
            val stat = StatFs(path)
            // Dividing bytes by 10^9 gives decimal gigabytes. With the optional-digit pattern,
            // 2,500,000,000 free bytes becomes "2.5 GB Free", and at most two decimals are kept.
            val free = (stat.freeBytes / 1.0e9)
            val df = DecimalFormat("#0.##")
            val freeSpace = "${df.format(free)} GB Free"
            listOfCustomFields.add(CustomField(ZendeskHelper.ZENDESK_FREE_SPACE_FIELD, freeSpace))

            // 2. Network state
            val networkState = if (NetworkStatus.isConnected() && NetworkStatus.isConnectedUnmetered()) "Wifi" else if (NetworkStatus.isConnected()) "WAN" else "Not Connected"
            // An unmetered connection reports "Wifi", any other connection "WAN", and none "Not
            // Connected".
            listOfCustomFields.add(CustomField(ZendeskHelper.ZENDESK_NETWORK_FIELD, networkState))

            // 3. Client id field, filled with the user agent
            listOfCustomFields.add(CustomField(ZendeskHelper.ZENDESK_CLIENT_ID_FIELD, zendeskHelper.userAgent))

            // 4. Application name and version
            val pInfo = zendeskHelper.context.packageManager.getPackageInfo(zendeskHelper.context.packageName, 0)
            val version = pInfo.versionName
            // Joins the app's label resource text and versionName with a space.
            val appVersion = "${zendeskHelper.context.getString(pInfo.applicationInfo!!.labelRes)} $version"
            listOfCustomFields.add(CustomField(ZendeskHelper.ZENDESK_VERSION_FIELD, appVersion))

            // 5. Device make, model
            val makeAndModel = "${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}"
            listOfCustomFields.add(CustomField(ZendeskHelper.ZENDESK_DEVICE_FIELD, makeAndModel))

            // 6. User id
            listOfCustomFields.add(CustomField(ZendeskHelper.ZENDESK_USER_FIELD, supportRoute.userId ?: 0L))
            // A null userId is sent as 0. The intent is built from the helper's context but
            // started from the calling activity. The help-centre config is listed before the
            // request form config.
            val intent = requestActivityBuilder.intent(zendeskHelper.context, listOf(helpCenterActivityBuilder, formBuilder.withCustomFields(listOfCustomFields).config()))

            activity.startActivity(intent)
        }
        else {
            IntentHelper.openUrl(activity, "https://support.veltaren.com/hc/")
        }
        // Runs after every branch, so the no-internet alert path is tracked too.
        supportAnalytics.trackEventWithParam("Support button clicked", AnalyticsConstants.supportClickedParam)
    }
}
