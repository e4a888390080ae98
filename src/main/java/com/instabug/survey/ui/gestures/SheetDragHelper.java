/*
 * Turns touch events on a survey bottom sheet into live height changes and into expand or close
 * calls. handleDrag finds the sheet view from the touched root view and records its starting
 * height, then processDragEvent follows the gesture. DOWN stores the start point, MOVE resizes the
 * sheet by the finger's vertical travel and may close or expand it by height ratio, and UP treats
 * small moves as taps, snaps the height back or calls the listener. All gesture state is static,
 * so one sheet gesture is tracked at a time. initialHeight goes back to -1 after each decision so
 * the next gesture reads a fresh height.
 */
package com.instabug.survey.ui.gestures;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public abstract class SheetDragHelper {
    public static float startX;
    public static float startY;
    /**
     * Raw Y is in screen coordinates, so it stays valid while the sheet resizes under the finger.
     */
    public static float startRawY = -1f;
    /**
     * -1 means not yet captured; handleDrag fills it from the layout height at the next event.
     */
    public static int initialHeight = -1;
    /**
     * True after a close or expand has already handled the sheet; MOVE clears it again.
     */
    public static boolean dragging = false; // Set once a gesture has closed or expanded the sheet.
    /**
     * Held weakly so this static field does not keep the listener alive.
     */
    public static WeakReference<DragListener> listenerRef;

    public interface DragListener {
        void expand();

        void close();
    }

    public static void handleDrag(View rootView, MotionEvent e, boolean expandable, boolean shouldIntercept, DragListener listener) {
        // Replaced only when unset or cleared, so a live first listener is kept.
        if (listenerRef == null || listenerRef.get() == null) {
            listenerRef = new WeakReference<>(listener);
        }

        View sheetView;
        // An expandable sheet is the root's direct parent, otherwise it sits four levels up, so
        // the view tree must have that depth.
        if (expandable) {
            sheetView = (View) rootView.getParent();
        } else {
            sheetView = (View) rootView.getParent().getParent().getParent().getParent();
        }

        ViewGroup.LayoutParams layoutParams = sheetView.getLayoutParams();

        // Captured once per cycle; later events in the gesture compare against this value.
        if (initialHeight == -1) {
            initialHeight = layoutParams.height;
        }
        processDragEvent(e, expandable, shouldIntercept, listener, sheetView, layoutParams);

    }

    public static void processDragEvent(MotionEvent e, boolean expandable, boolean shouldIntercept, DragListener listener, View sheetView, ViewGroup.LayoutParams layoutParams) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = e.getX();
                startY = e.getY();
                startRawY = e.getRawY();
                break;
            case MotionEvent.ACTION_UP:

                float endX = e.getX();
                float endY = e.getY();
                // Example: down at (100,200) and up at (103,204) gives distances 3 and 4, both at
                // most 5, so it counts as a tap.
                float distanceX = Math.abs(startX - endX);
                float distanceY = Math.abs(startY - endY);
                // a tap moves at most 5 pixels on each axis
                boolean tap = !(distanceX > 5) && !(distanceY > 5);

                // A tap expands an expandable sheet unless a close or expand already ran or
                // interception is on; otherwise it falls through to the height checks.
                if (tap && expandable) {
                    if (!dragging && !shouldIntercept) {
                        // expand the survey bottom sheet
                        listener.expand();
                        dragging = true;
                        // reset initial height
                        initialHeight = -1;
                        break;
                    }
                }

                // When dragging is set, UP leaves the sheet and initialHeight untouched.
                if (!dragging) {
                    if (expandable) {

                        if (initialHeight == layoutParams.height) {
                            // height unchanged, do nothing
                            break;
                        }

                        // Example with initial 1000: at 650 the ratio 0.65 is below 0.7 and
                        // closes; at 800 it animates back to 1000; at 1500 the ratio 1.5 exceeds
                        // 1.4 and expands unless intercepting.
                        float ratio = (float) layoutParams.height / initialHeight;

                        if (initialHeight > layoutParams.height) {
                            if (ratio < 0.7f) {
                                // close
                                dragging = true;
                                listener.close();

                                initialHeight = -1;
                                break;
                            }
                            // animate to default height
                            animateHeight(sheetView, layoutParams.height, initialHeight);
                        } else if (ratio > 1.4F) {
                            if (!shouldIntercept) {
                                listener.expand();
                                initialHeight = -1;
                            }
                        } else {
                            // animate to default height
                            animateHeight(sheetView, layoutParams.height, initialHeight);
                        }

                    } else {
                        // A non-expandable sheet is only snapped back when it shrank; at or above
                        // its start height it is left alone.
                        if (initialHeight == layoutParams.height || initialHeight <= layoutParams.height) {
                            // not shrunk, do nothing
                            break;
                        }
                        animateHeight(sheetView, layoutParams.height, initialHeight);
                    }
                } else {
                    break;
                }

                // Reset after each UP decision so the next gesture captures a new start height.
                initialHeight = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // Compared with the last processed raw Y, so each MOVE applies only the travel
                // since the previous event.
                float currentY = startRawY;
                boolean isSwipingDown = currentY < e.getRawY();

                if (shouldIntercept) {
                    if (isSwipingDown) {
                        // Moving down by d pixels shrinks the height by d; advancing startRawY
                        // stops the same travel being applied twice.
                        layoutParams.height = (int) (layoutParams.height - (e.getRawY() - startRawY));
                        sheetView.setLayoutParams(layoutParams);
                        startRawY = e.getRawY();
                    } else if (startRawY > e.getRawY() && layoutParams.height < initialHeight) {
                        layoutParams.height = (int) (layoutParams.height + (startRawY - e.getRawY()));
                        sheetView.setLayoutParams(layoutParams);
                        startRawY = e.getRawY();
                    }
                } else if (expandable) {
                    if (isSwipingDown) {
                        layoutParams.height = (int) (layoutParams.height - (e.getRawY() - startRawY));
                        sheetView.setLayoutParams(layoutParams);
                        startRawY = e.getRawY();
                    } else if (startRawY > e.getRawY()) {
                        layoutParams.height = (int) (layoutParams.height + (startRawY - e.getRawY()));
                        sheetView.setLayoutParams(layoutParams);
                        startRawY = e.getRawY();
                    }
                } else {
                    if (isSwipingDown) {
                        layoutParams.height = (int) (layoutParams.height - (e.getRawY() - startRawY));
                        sheetView.setLayoutParams(layoutParams);
                        startRawY = e.getRawY();
                    } else if (startRawY > e.getRawY()) {
                        // Growth is allowed only below the start height, but startRawY still
                        // advances so blocked travel is not applied later.
                        if (layoutParams.height < initialHeight) {
                            layoutParams.height = (int) (layoutParams.height + (startRawY - e.getRawY()));
                            sheetView.setLayoutParams(layoutParams);
                        }
                        startRawY = e.getRawY();
                    }
                }

                // Example with initial 1000: 2100 gives 2.1, above 2, which expands an expandable
                // sheet mid-drag; a non-expandable sheet at 650 gives 0.65 and closes.
                float ratio = (float) layoutParams.height / (float) initialHeight;
                if (expandable) {
                    if (ratio > 2f) {
                        // expand
                        if (shouldIntercept) {
                            // Returns before dragging is touched, so it keeps its previous value.
                            return;
                        } else {
                            listener.expand();
                        }
                    }
                    // Cleared even right after expand, so UP still runs its ratio checks.
                    dragging = false;
                } else {
                    if (ratio < 0.7f) {
                        // close
                        dragging = true;
                        listener.close();
                        initialHeight = -1;
                    } else {
                        dragging = false;
                    }
                }
                break;
        }
    }

    public static void animateHeight(View view, int startValue, int initialHeight) {
        // Animates from the current height to the start height over 300 ms, reading the view's own
        // params on each frame.
        ValueAnimator animator = ValueAnimator.ofInt(startValue, initialHeight);
        animator.addUpdateListener(valueAnimator -> {
            int height = (int) valueAnimator.getAnimatedValue();
            // update height accordingly
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = height;
            view.setLayoutParams(params);
        });
        animator.setDuration(300);
        animator.start();
    }
}
