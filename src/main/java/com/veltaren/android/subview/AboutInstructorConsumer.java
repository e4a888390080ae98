/*
 * Routes RxJava results for the fragment through one Consumer: four numbered action cases and a
 * default, each casting the value to its expected type and writing back into the fragment's
 * fields. Pricing moves between LOADING, SUCCESS and ERROR in both the fragment and its
 * RecommendedCoursesViewModel. The courses are redrawn after each move, so the price display
 * follows the state.
 */
package com.veltaren.android.subview;

import com.veltaren.android.analytics.datadog.AbstractDatadogLogger;
import com.veltaren.android.commonui.core.util.Alerts;
import com.veltaren.android.commonui.util.Connectivity;
import com.veltaren.android.core.exceptions.UdemyHttpException;
import com.veltaren.android.dao.model.FilteredCourseList;
import com.veltaren.android.data.model.PriceState;
import com.veltaren.android.payment.pricing.CoursePriceMap;
import com.veltaren.android.ufg.R;
import com.veltaren.android.viewmodel.clp.RecommendedCoursesViewModel;

import io.reactivex.functions.Consumer;

// Handles course list, connectivity and pricing results for the fragment, chosen by action.
public final class AboutInstructorConsumer implements Consumer<Object> {

    public final AboutInstructorFragment fragment;
    public final int action;

    public AboutInstructorConsumer(AboutInstructorFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        // The value must be of the type its action's case casts to; a mismatched pairing throws
        // ClassCastException.
        switch (action) {
            case 0: {
                FilteredCourseList courseList = (FilteredCourseList) value;
                fragment.courses = courseList.getCourses();
                // With a getCount of 7 a see-all entry is added; with 6 it is not.
                fragment.addSeeAll = courseList.getCount() > 6;
                fragment.showCourses(fragment.courses);
                // Pricing is requested only after the courses are stored, because the later price
                // results redraw fragment.courses.
                fragment.loadPricing();
            }
            break;
            case 1: {
                Throwable throwable = (Throwable) value;
                // Only server errors are shown to the user; any other failure to load courses is
                // dropped here.
                if (throwable instanceof UdemyHttpException && ((UdemyHttpException) throwable).isServerError()) {
                    Alerts.showErrorSnackbar(fragment.rootView, fragment.getString(R.string.instructor_loading_error_message));
                }
            }
            break;
            case 2: {
                Connectivity connectivity = (Connectivity) value;
                // Retries pricing only after a failed attempt: a reconnect while prices are
                // loading or already loaded does nothing.
                if (connectivity.isConnected() && fragment.priceState == PriceState.ERROR) {
                    fragment.priceState = PriceState.LOADING;
                    RecommendedCoursesViewModel viewModel = fragment.recommendedCoursesViewModel;
                    viewModel.priceState.set(fragment.priceState);
                    viewModel.priceState.notifyChange();
                    fragment.showCourses(fragment.courses);
                    fragment.loadPricing();
                }
            }
            break;
            case 3: {
                // The price map itself is not read here; only the state changes to SUCCESS and the
                // list is redrawn.
                CoursePriceMap coursePriceMap = (CoursePriceMap) value;
                fragment.priceState = PriceState.SUCCESS;
                RecommendedCoursesViewModel viewModel = fragment.recommendedCoursesViewModel;
                viewModel.priceState.set(fragment.priceState);
                viewModel.priceState.notifyChange();
                fragment.showCourses(fragment.courses);
            }
            break;
            default: {
                Throwable throwable = (Throwable) value;
                // Server errors show a snackbar and log the HTTP message with the internal error
                // code; other failures only log their message.
                if (throwable instanceof UdemyHttpException && ((UdemyHttpException) throwable).isServerError()) {
                    UdemyHttpException udemyHttpException = (UdemyHttpException) throwable;
                    Alerts.showErrorSnackbar(fragment.rootView, fragment.getString(R.string.price_server_error_message));
                    AbstractDatadogLogger pricingDatadogLogger = fragment.pricingDatadogLogger;
                    Integer errorCode = udemyHttpException.getInternalServerErrorCode();
                    pricingDatadogLogger.logFailureWithCode(udemyHttpException.getHttpMessage(), errorCode);
                } else {
                    fragment.pricingDatadogLogger.logFailure(throwable.getMessage());
                }
                // Recording ERROR is what lets the connectivity case retry pricing once the device
                // reconnects.
                fragment.priceState = PriceState.ERROR;
                RecommendedCoursesViewModel viewModel = fragment.recommendedCoursesViewModel;
                viewModel.priceState.set(fragment.priceState);
                viewModel.priceState.notifyChange();
                fragment.showCourses(fragment.courses);
            }
            break;
        }
    }

}
