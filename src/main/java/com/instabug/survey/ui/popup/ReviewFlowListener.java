/*
 * Logs how a launched in-app review flow ends: a debug line when it completes, or an error with
 * the exception when it fails.
 */
package com.instabug.survey.ui.popup;

import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.survey.ReviewFlowCallback;

class ReviewFlowListener implements ReviewFlowCallback {
    @Override
    public final void onComplete() {
        InstabugSDKLogger.d("IBG-Surveys", "Google Play In-app review ready to show");
    }

    @Override
    public final void onFailure(Exception exception) {
        InstabugSDKLogger.e("IBG-Surveys", "Showing Google Play In-app review failed", exception);

    }
}
