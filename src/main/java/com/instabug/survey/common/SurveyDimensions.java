/*
 * Computes a survey dialog's height in pixels as a percentage of the default display's height,
 * picking the percentage from the screen type and two device checks and then scaling by the user's
 * font scale.
 */
package com.instabug.survey.common;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;

import com.instabug.library.internal.device.InstabugDeviceProperties;
import com.instabug.library.util.OrientationUtils;
import com.instabug.survey.ui.ScreenType;

public abstract class SurveyDimensions {

    public static int calculateDialogHeight(Activity activity, final ScreenType screenType) {
        int heightPercentage = 0;

        Display display = activity.getWindowManager().getDefaultDisplay();

        Point screenSize = new Point();
        display.getSize(screenSize);
        int height = screenSize.y;


        // WELCOME and THANKS_TO_COCLUDE each have their own percentages, and every other screen
        // type falls to default, so each path assigns heightPercentage and the initial 0 is never
        // used.
        switch (screenType) {
            case WELCOME:
                if (InstabugDeviceProperties.f(activity))
                    heightPercentage = 80;
                else
                    heightPercentage = OrientationUtils.b(activity) ? 95 : 88;
                break;
            case THANKS_TO_COCLUDE:
                if (InstabugDeviceProperties.f(activity)) {
                    heightPercentage = OrientationUtils.b(activity) ? 60 : 45;
                } else {
                    heightPercentage = OrientationUtils.b(activity) ? 75 : 52;
                }
                break;
            default:
                if (OrientationUtils.b(activity)) {
                    heightPercentage = InstabugDeviceProperties.f(activity) ? 40 : 45;
                } else {
                    heightPercentage = InstabugDeviceProperties.f(activity) ? 25 : 38;
                }
        }

        // The multiply and the divide by 100 are integer math, done before the float font scale is
        // applied, and the cast truncates: a height of 2000 at 38 percent gives 76000 / 100 = 760,
        // and a font scale of 1.5 turns that into 1140.
        return (int) (height * heightPercentage / 100 * activity.getResources().getConfiguration().fontScale);
    }
}
