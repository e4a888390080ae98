/*
 * Turns an incoming deeplink into values stored in SecurePreferences and the launch parameters.
 * handleIntent filters intents by their data URI and calls handleUri. handleUri first resets the
 * launch parameters, then reads either an old-style course web address from the URI path or
 * new-style query parameters. The query parameters go through one else-if chain, where only the
 * first matching branch acts. Independent checks for browse, login, discovery, settings and
 * tracking parameters follow. The single shared instance is created lazily and receives its fields
 * by injection.
 */
package com.veltaren.android.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.veltaren.android.AppPreferences;
import com.veltaren.android.UdemyApplication;
import com.veltaren.android.analytics.eventtracking.events.DeeplinkOpenEvent;
import com.veltaren.android.core.util.InternalSecurePreferences;
import com.veltaren.android.core.util.SecurePreferences;
import com.veltaren.android.helper.Constants;
import com.veltaren.android.helper.NavigationHelper;
import com.veltaren.android.interfaces.LaunchParametersConfiguration;
import com.veltaren.eventtracking.EventTracker;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Centralized Deeplink handler for the application.
 */

public class DeeplinkHelper {

    public static DeeplinkHelper instance;

    @Inject
    public AppPreferences appPreferences;

    @Inject
    public SecurePreferences securePreferences;

    @Inject
    public LaunchParametersConfiguration launchParameters;

    /**
     * Within this class, only handleIntent writes this flag, setting it to true just before it
     * handles a matching URI. Calling handleUri directly leaves the flag unchanged.
     */
    public boolean deeplinkDetected = false;

    private DeeplinkHelper() {
        UdemyApplication.instance.getAppComponent().inject(this);
    }

    /**
     * Synchronized, so two threads calling at the same time cannot both see null and each build
     * and inject its own helper.
     */
    public static synchronized DeeplinkHelper getInstance() {
        if (instance == null) {
            instance = new DeeplinkHelper();
        }
        return instance;
    }

    /**
     * Removes all stored deeplink values and resets the launch parameters.
     */
    public final void clearDeeplinkPreferences() {
        InternalSecurePreferences deeplinkPreferences = securePreferences.getSection("deeplink_course_id");

        deeplinkPreferences.getSection("deeplink_course_published_title");
        deeplinkPreferences.getSection("deeplink_open_course_page_course_id");
        deeplinkPreferences.getSection("deeplink_discover_unit_id");
        deeplinkPreferences.getSection("deeplink_discover_unit_title");
        deeplinkPreferences.getSection("deeplink_needs_logged_in_user");
        deeplinkPreferences.getSection("deeplink_needs_logged_in_user_message");
        deeplinkPreferences.getSection("deeplink_user_image");
        deeplinkPreferences.getSection("deeplink_user_title");
        deeplinkPreferences.getSection("deeplink_user_email");
        deeplinkPreferences.getSection("needsLoggedInUserReason");
        deeplinkPreferences.getSection("needsLoggedInUser");
        deeplinkPreferences.getSection("deeplink_channel_id");
        deeplinkPreferences.getSection("deeplink_channel_title");
        deeplinkPreferences.getSection("deeplink_collection_id");
        deeplinkPreferences.getSection("deeplink_collection_title");
        deeplinkPreferences.getSection("deeplink_lecture_id");
        deeplinkPreferences.getSection("deeplink_lecture_type");
        deeplinkPreferences.getSection("deeplink_redirect");
        deeplinkPreferences.getSection("deeplink_details");
        deeplinkPreferences.getSection("deeplink_search_query");
        deeplinkPreferences.getSection("deeplink_add_to_cart");
        deeplinkPreferences.getSection("deeplink_browse");
        deeplinkPreferences.getSection("deeplink_settings");
        deeplinkPreferences.getSection("deeplink_discovery");
        deeplinkPreferences.getSection("badge_landing_screen_id");
        deeplinkPreferences.getSection("badge_landing_screen_topic_id");
        deeplinkPreferences.getSection("deeplink_web");
        deeplinkPreferences.getSection("show_native_personal_plan_modal_featured");
        deeplinkPreferences.getSection("show_native_personal_plan_modal_clp");
        deeplinkPreferences.getSection("show_native_personal_plan_modal_learn_more");

        launchParameters.clear();
    }

    public final void handleUri(Activity activity, Uri uri) {
        // A null URI returns before anything is cleared, so earlier deeplink state and launch
        // parameters stay as they were.
        if (uri == null) {
            return;
        }
        // Runs before any parsing, so launchParameters is cleared for every non-null URI,
        // old-style ones included.
        clearDeeplinkPreferences();

        securePreferences.putString("deeplink_source", null);

        // We support old style deeplinks
        boolean deeplinkParsed = false;
        String uriString = uri.toString();
        // Old-style links are web addresses on the site's own host with a path of the form
        // course/<id or title>. For example, /course/12345 stores 12345 as the course id, while
        // /course/intro-python stores intro-python as the published title. A matching host with
        // any other path falls through to query-parameter handling.
        if (uriString.startsWith("https://www.learning.example")) {
            List<String> pathSegments = uri.getPathSegments();
            if (pathSegments.size() >= 2 && "course".equals(pathSegments.get(0))) {
                String courseIdOrTitle = pathSegments.get(1);
                if (Utils.isNumeric(courseIdOrTitle, false)) {
                    securePreferences.putString("deeplink_course_id", courseIdOrTitle);
                } else {
                    securePreferences.getSection("deeplink_lecture_id");
                    securePreferences.getSection("deeplink_lecture_type");
                    securePreferences.getSection("deeplink_course_id");
                    securePreferences.putString("deeplink_course_published_title", courseIdOrTitle);
                }
                deeplinkParsed = true;
            } // else this url is not an old style deeplink, use new style deeplinks.
        }

        // An old-style link returns here, so it skips event tracking, all query-parameter handling
        // and launchParameters.checkForDeeplink.
        if (deeplinkParsed) {
            return;
        }

        Set<String> uriParameterKeys = uri.getQueryParameterNames();
        if (uriParameterKeys == null) {
            return;
        }

        // The referrer, if any, is reported as the origin of the deeplink
        String origin = null;
        // activity is dereferenced here, so new-style links need a non-null activity. getReferrer
        // may return null, in which case the event carries a null origin.
        if (activity.getReferrer() != null) {
            origin = activity.getReferrer().toString();
        }

        EventTracker.track(new DeeplinkOpenEvent(uri.toString(), origin));

        // Order matters in this chain: the first branch whose condition holds wins, and the rest
        // are skipped. For example, ?courseId=5&lectureId=9 takes this branch, storing both ids
        // with the lecture type "lecture", while ?courseId=5 on its own falls to the next branch.
        if (uriParameterKeys.contains("lectureId") && uriParameterKeys.contains("courseId") &&
                Utils.isNumeric(uri.getQueryParameter("lectureId"), true) &&
                Utils.isNumeric(uri.getQueryParameter("courseId"), true)) {
            securePreferences.putString("deeplink_lecture_id", uri.getQueryParameter("lectureId"));
            securePreferences.putString("deeplink_course_id", uri.getQueryParameter("courseId"));
            if (uriParameterKeys.contains("lectureType")) {
                securePreferences.putString("deeplink_lecture_type", uri.getQueryParameter("lectureType"));
            } else {
                securePreferences.putString("deeplink_lecture_type", "lecture");
            }
        } else if (uriParameterKeys.contains("courseId") && Utils.isNumeric(uri.getQueryParameter("courseId"), true)) {
            securePreferences.getSection("deeplink_lecture_id");
            securePreferences.getSection("deeplink_lecture_type");
            // putLong takes the value first and the key second, the reverse of putString.
            // Long.valueOf parses the id that isNumeric has just accepted.
            securePreferences.putLong(Long.valueOf(uri.getQueryParameter("courseId")), "deeplink_course_id");
        } else if (uriParameterKeys.contains("coursePublishedTitle") && org.apache.commons.lang3.StringUtils.isNotEmpty(uri.getQueryParameter("coursePublishedTitle"))) {
            securePreferences.getSection("deeplink_lecture_id");
            securePreferences.getSection("deeplink_lecture_type");
            securePreferences.getSection("deeplink_course_id");
            // Unlike the other branches, this one navigates at once through NavigationHelper
            // instead of storing the title.
            NavigationHelper.openCourseByTitle(activity, uri.getQueryParameter("coursePublishedTitle"));
        } else if (launchParameters.isAccessTokenLoginEnabled() && uriParameterKeys.contains("access_token")) {
            // An access_token parameter is stored under the bearer-token key only when the launch
            // parameters enable access-token login. When that login is off, the chain moves on to
            // the later branches.
            securePreferences.putString(Constants.BEARER_TOKEN, uri.getQueryParameter("access_token"));
        } else if (uriParameterKeys.contains("discoveryUnitId") && uriParameterKeys.contains("discoveryUnitTitle")
                && Utils.isNumeric(uri.getQueryParameter("discoveryUnitId"), true)) {
            securePreferences.putString("deeplink_discover_unit_id", uri.getQueryParameter("discoveryUnitId"));
            securePreferences.putString("deeplink_discover_unit_title", uri.getQueryParameter("discoveryUnitTitle"));
        } else if (uriParameterKeys.contains("collection_id") && uriParameterKeys.contains("channelId")) {
            securePreferences.putString("deeplink_collection_id", uri.getQueryParameter("collection_id"));
            String collectionTitle;
            if (uriParameterKeys.contains("collectionTitle")) {
                collectionTitle = uri.getQueryParameter("collectionTitle");
            } else {
                collectionTitle = uri.getQueryParameter("channelTitle");
            }
            securePreferences.putString("deeplink_collection_title", collectionTitle);
        } else if (uriParameterKeys.contains("collection_id") &&
                Utils.isNumeric(uri.getQueryParameter("collection_id"), true)
                && (uriParameterKeys.contains("collectionTitle") || uriParameterKeys.contains("channelTitle"))) {
            // Reached only when collection_id is present without channelId. Here the id must be
            // numeric and at least one title parameter must exist.
            securePreferences.putString("deeplink_collection_id", uri.getQueryParameter("collection_id"));

            String collectionTitle;
            if (uriParameterKeys.contains("collectionTitle")) {
                collectionTitle = uri.getQueryParameter("collectionTitle");
            } else {
                collectionTitle = uri.getQueryParameter("channelTitle");
            }
            securePreferences.putString("deeplink_collection_title", collectionTitle);
        } else if (uriParameterKeys.contains("channelId") && uriParameterKeys.contains("channelTitle")
                && Utils.isNumeric(uri.getQueryParameter("channelId"), true)) {
            securePreferences.putString("deeplink_channel_id", uri.getQueryParameter("channelId"));
            securePreferences.putString("deeplink_channel_title", uri.getQueryParameter("channelTitle"));
        } else if (uriParameterKeys.contains("redirect")) {
            securePreferences.putString("deeplink_redirect", uri.getQueryParameter("redirect"));
            if (uriParameterKeys.contains("details")) {
                securePreferences.putString("deeplink_details", uri.getQueryParameter("details"));
            }
        } else if (uriParameterKeys.contains("searchQuery")) {
            securePreferences.putString("deeplink_search_query", uri.getQueryParameter("searchQuery"));
        }

        // Checked whichever branch of the chain matched, so one link can set both a course and a
        // browse target. All three of id, title and type are required.
        if (uriParameterKeys.contains("id") && uriParameterKeys.contains("title")
                && uriParameterKeys.contains("type")) {
            securePreferences.putBoolean("deeplink_browse", true);
            securePreferences.putString("deeplink_browse_id", uri.getQueryParameter("id"));
            securePreferences.putString("deeplink_browse_title", uri.getQueryParameter("title"));
            securePreferences.putString("deeplink_browse_type", uri.getQueryParameter("type"));
        }

        if (uriParameterKeys.contains("needsLoggedInUser")) {
            // Boolean.valueOf yields true only for "true" in any letter case, so a value such as
            // "1" or "yes" stores false.
            securePreferences.putBoolean("deeplink_needs_logged_in_user", Boolean.valueOf(uri.getQueryParameter("needsLoggedInUser")));
        } else {
            securePreferences.getSection("deeplink_needs_logged_in_user");
        }

        if (uriParameterKeys.contains("needsLoggedInUserReason")) {
            securePreferences.putString("deeplink_needs_logged_in_user_message", uri.getQueryParameter("needsLoggedInUserReason"));
        } else {
            securePreferences.getSection("deeplink_needs_logged_in_user_message");
        }

        // For discovery and settings, presence alone matters; their values are never read.
        if (uriParameterKeys.contains("discovery")) {
            securePreferences.putBoolean("deeplink_discovery", true);
        }

        if (uriParameterKeys.contains("settings")) {
            securePreferences.putBoolean("deeplink_settings", true);
        } else {
            securePreferences.getSection("deeplink_settings");
        }

        // Common URI tracking parameters
        for (String utmParameterName : Constants.utmParameterNames) {
            // Each tracking parameter that is present is stored under its own parameter name;
            // absent ones are not written.
            if (uriParameterKeys.contains(utmParameterName)) {
                securePreferences.putString(utmParameterName, uri.getQueryParameter(utmParameterName));
            }
        }

        // Runs last for every new-style URI, after all values are stored.
        launchParameters.checkForDeeplink(uri);
    }

    public final void handleIntent(Activity activity, Intent intent) {
        // Only intents carrying a data URI are handled
        if (intent != null && intent.getData() != null) {
            // Nothing to handle without a data string
            if (org.apache.commons.lang3.StringUtils.isEmpty(intent.getDataString())) {
                return;
            }

            // Parse the deeplink URL
            Uri uri = Uri.parse(intent.getDataString());
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String dataString = uri.getPath();

            // The URI is handled when its path contains "deeplink", or when its scheme contains
            // the checked scheme text and its host contains "discover". For example, a path of
            // /mobile/deeplink/ qualifies whatever the scheme is. Anything else is left alone, and
            // deeplinkDetected keeps its value.
            if ((!org.apache.commons.lang3.StringUtils.isNotEmpty(dataString) || !dataString.contains("deeplink"))
                    && (!org.apache.commons.lang3.StringUtils.isNotEmpty(scheme) || !scheme.contains("udemy") || host == null || !host.contains("discover"))) {
                // do nothing
            } else {
                deeplinkDetected = true;
                handleUri(activity, uri);
            }
        }
    }
}
