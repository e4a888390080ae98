/*
 * Payment analytics: logUnavailableCourseEnrollment records an attempt to enroll in an unavailable
 * course twice, once through the inherited trackEvent under the purchase category and once to the
 * local event logger.
 */
package com.veltaren.android.analytics;

import com.veltaren.android.analytics.dispatcher.FirebaseDispatcher;
import com.veltaren.android.data.model.Course;
import com.veltaren.android.helper.Constants;
import com.veltaren.android.helper.L;

import kotlin.Pair;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class PaymentAnalytics extends BaseAnalytics {
    @Inject
    public PaymentAnalytics(FirebaseDispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * course must be non-null, since getId() is called on it with no check.
     */
    public final void logUnavailableCourseEnrollment(Course course) {
        trackEvent("User tries to enroll unavailable course", Constants.purchaseEventCategory, new Pair<>("Course Id", course.getId()));
        String event = "User tries to enroll unavailable course";
        // The key followed by the id as text, e.g. id 42 gives {"course", "42"}.
        String[] params = new String[]{"course", String.valueOf(course.getId())};

        // The local log is written only for a non-blank event name.
        if (!StringUtils.isBlank(event)) {
            L.eventLogger.log(event, params);
        }
    }
}
