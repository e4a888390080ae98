/*
 * Sorts finished gestures on a survey view into four-way swipes and single taps and reports them
 * to GestureActions. onDown returns true so GestureDetector keeps delivering the gesture. onFling
 * picks the dominant axis and needs both a distance and a speed threshold. Vertical swipes must
 * also pass a much higher speed bar, lowered on tablets.
 */
package com.instabug.survey.ui.gestures;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.instabug.library.Instabug;
import com.instabug.library.internal.device.InstabugDeviceProperties;

public final class SurveyGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Minimum travel in pixels along the dominant axis.
     */
    private static final int SWIPE_THRESHOLD = 300;
    /**
     * Minimum speed in pixels per second along that axis.
     */
    private static final int SWIPE_VELOCITY_THRESHOLD = 800;
    public final GestureActions listener;

    public interface GestureActions {
        void onSwipeDown();

        void onSwipeUp();

        void onSwipeRight();

        void onSwipeLeft();

        void onSingleTap();
    }

    public SurveyGestureListener(GestureActions listener) {
        this.listener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning false would make GestureDetector drop the rest of the gesture, so flings and
        // taps would not arrive.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent downEvent, MotionEvent currentEvent, float velocityX, float velocityY) {
        try {
            float yDiff = currentEvent.getY() - downEvent.getY();
            float xDiff = currentEvent.getX() - downEvent.getX();
            float abs, absY;
            abs = Math.abs(xDiff);
            absY = Math.abs(yDiff);
            // Example: 400 px right and 100 px down with X velocity 1000 is horizontal and passes
            // both limits, so onSwipeRight fires; equal travel goes to the vertical branch.
            if (abs > absY) {
                if (Math.abs(xDiff) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (xDiff > 0) {
                        listener.onSwipeRight();
                    } else {
                        listener.onSwipeLeft();
                    }
                    return true;
                }
            } else {
                if (Math.abs(yDiff) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (yDiff > 0) {
                        // A downward swipe also needs more than 6000 px/s, or 3000 on a tablet.
                        // The fling is still reported as handled when this extra check fails.
                        float threshold = 6000;
                        if (Instabug.getApplicationContext() != null && InstabugDeviceProperties.isTablet(Instabug.getApplicationContext())) {
                            threshold = 3000f;
                        }
                        if (Math.abs(velocityY) > threshold) {
                            listener.onSwipeDown();
                        }
                    } else {
                        // Upward swipes use the same speed bar as downward ones, 6000 or 3000 on a
                        // tablet.
                        float threshold = 6000;
                        if (Instabug.getApplicationContext() != null &&
                                InstabugDeviceProperties.isTablet(Instabug.getApplicationContext())) {
                            threshold = 3000f;
                        }
                        if (Math.abs(velocityY) > threshold) {
                            listener.onSwipeUp();
                        }
                    }
                    return true;
                }
            }
        } catch (Exception exception) {
            // Any exception while reading events or calling the listener is swallowed, and the
            // fling is reported as unhandled.
            return false;
        }

        // Reached when the dominant axis misses a distance or speed threshold.
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        // Called only after GestureDetector has ruled out a double tap.
        listener.onSingleTap();
        return super.onSingleTapConfirmed(event);
    }
}
