/*
 * Presenter for the announcement sheet that turns a close request or a downward swipe into
 * dismissing the view. It acts only while the weakly held view is still available. Left, right and
 * up swipes and single taps are ignored.
 */
package com.instabug.survey.announcements.ui.fragment.whatsnew;

import android.view.GestureDetector;

import com.instabug.library.core.ui.BasePresenter;
import com.instabug.survey.ui.gestures.SheetDragHelper;
import com.instabug.survey.ui.gestures.SurveyGestureListener;

public class WhatsNewPresenter extends BasePresenter<WhatsNewView> implements SheetDragHelper.DragListener, SurveyGestureListener.GestureActions {

    public GestureDetector gestureDetector;

    public WhatsNewPresenter(WhatsNewView view) {
        super(view);
    }

    @Override
    public final void close() {
        // The view reference can be cleared once the view is gone, so a null result makes close a
        // no-op.
        WhatsNewView view = viewReference.get();
        if (view != null) {
            view.dismiss();
        }
    }

    @Override
    public final void onSwipeDown() {
        WhatsNewView view = viewReference.get();
        if (view != null) {
            view.dismiss();
        }
    }

    @Override
    public final void onSwipeLeft() {

    }

    @Override
    public final void onSwipeRight() {

    }

    @Override
    public final void onSwipeUp() {

    }

    @Override
    public final void onSingleTap() {

    }
}
