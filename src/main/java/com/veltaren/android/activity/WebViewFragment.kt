/*
 * Loads the URL from its arguments in a web view. Only hosts that match a trusted domain receive
 * bearer auth headers and the injected JavaScript interface under the name AndroidClient. In
 * onCreate it installs a callback on that interface that turns page events into navigation:
 * finishing the activity, returning a subscription result, or opening the cart, course or
 * post-enrollment screen. url and uri are set in onCreate and read by the header getter,
 * reloadPage and onViewCreated, so those depend on onCreate having run with arguments.
 */
package com.veltaren.android.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.veltaren.android.analytics.datadog.EnrollmentDatadogLogger
import com.veltaren.android.commonui.activity.AbstractWebViewFragment
import com.veltaren.android.course.CourseForwardingActivity
import com.veltaren.android.data.model.course.ApiCourse
import com.veltaren.android.interfaces.NetworkConfiguration
import com.veltaren.android.postenrollment.PostEnrollmentActivity
import com.veltaren.android.shoppingcart.ShoppingCartActivity
import com.veltaren.android.user.auth.BearerTokenSource
import com.veltaren.android.util.Utils
import javax.inject.Inject
import timber.log.Timber

class WebViewFragment : AbstractWebViewFragment() {

    @Inject
    lateinit var networkConfiguration: NetworkConfiguration

    @Inject
    lateinit var jsInterface: WebViewJsInterface

    @Inject
    lateinit var bearerTokenSource: BearerTokenSource

    @Inject
    lateinit var enrollmentDatadogLogger: EnrollmentDatadogLogger

    lateinit var url: String
    lateinit var uri: Uri

    override fun reloadPage() {
        loadWebView(uri.toString())
    }

    override val additionalHttpHeaders: HashMap<String, String>?
        get() {
            // Headers are rebuilt on every read from the current bearer token, and untrusted hosts
            // get null, so the token is sent only to trusted hosts.
            return if (isTrustedHost(uri.host)) {
                @Suppress("UNCHECKED_CAST")
                (Utils.buildAuthHeaders(networkConfiguration, bearerTokenSource.bearerToken) as HashMap<String, String>)
            } else {
                null
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            url = getString("web_view_url") ?: url
            when {
                // A blank URL is only logged, and parsing and loading go ahead with it.
                url.isBlank() -> Timber.e(IllegalStateException("Must provide URL"))
            }
            uri = Uri.parse(url)
            getString("location", "")
            // restrictToDomains takes the append_display_type flag, which defaults to true.
            restrictToDomains = getBoolean("append_display_type", true)
        }
        jsInterface.onEnrolledCallback = object : WebViewOnEnrolledCallback {
            override fun onDismissed() {
                activity?.finish()
            }

            override fun onSubscriptionSuccess(subsResponse: SuccessSubsResponse) {
                activity?.let { activity ->
                    activity.setResult(Activity.RESULT_OK, Intent().putExtra("subs_enroll_success_data", subsResponse))
                    activity.finish()
                }
            }

            override fun onCoursesEnrolled(courses: List<ApiCourse>) {
                val courseIds = courses.map { it.id }.toLongArray()
                // An empty list is logged as a failure, but the cart screen still opens with an
                // empty id array.
                if (courseIds.isEmpty()) {
                    enrollmentDatadogLogger.logFailure("Course IDs is empty")
                }
                val intent = Intent(activity as Context, ShoppingCartActivity::class.java).apply {
                    putExtra("courseIds", courseIds)
                }
                activity?.startActivity(intent)
                activity?.finish()
            }

            override fun onEnrollmentCancelled() {
                activity?.finish()
            }

            override fun onCourseForward(courseId: Long) {
                activity?.let { activity ->
                    startActivity(CourseForwardingActivity.createCourseIntent(activity, courseId, false))
                    activity.finish()
                }
            }

            override fun onPostEnrollment(course: ApiCourse) {
                activity?.let { activity ->
                    val id = course.id
                    activity.startActivity(Intent(activity, PostEnrollmentActivity::class.java).apply {
                        // The post-enrollment screen gets only the course id, under arg_course_id.
                        putExtra("arg_course_id", id)
                    })
                    activity.finish()
                }
            }

            override fun onFinishRequested() {
                activity?.finish()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = this
        // Only trusted domains get access to the AndroidClient object
        if (isTrustedHost(fragment.uri.host)) {
            webView.addJavascriptInterface(jsInterface, "AndroidClient")
        }
    }

    private fun isTrustedHost(host: String?): Boolean {
        // Example: the host "Api.Example.com." becomes "api.example.com", which matches the domain
        // "example.com" exactly or through the ".example.com" suffix, while "badexample.com" does
        // not match. A null host, or a domain that is empty after trimming, never matches.
        val normalizedHost = host?.lowercase()?.trimEnd('.') ?: return false
        return trustedDomains.any { domain ->
            val normalizedDomain = domain.lowercase().trim('.')
            normalizedDomain.isNotEmpty() &&
                (normalizedHost == normalizedDomain || normalizedHost.endsWith(".$normalizedDomain"))
        }
    }

    companion object
}
