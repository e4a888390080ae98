/*
 * Partial survey views add a close button, click routing and drag or swipe handling on the dialog
 * container. initViews runs the base setup first. It then shows the close button and attaches the
 * touch listener only when the survey is dismissible. Clicks either dismiss the survey through the
 * activity's presenter or expand to the full survey through showSurvey. Touches hide the keyboard,
 * feed SheetDragHelper, and drive a lazily built gesture detector. onResume resets
 * SheetDragHelper's static start values, which are shared by every drag.
 */
package com.instabug.survey.ui.survey;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.util.AccessibilityUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.ScreenType;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.SurveyPresenter;
import com.instabug.survey.ui.gestures.SheetDragHelper;
import com.instabug.survey.ui.gestures.SurveyGestureListener;
import com.instabug.survey.ui.survey.mcq.partial.PartialMcqSurveyFragment;
import com.instabug.survey.ui.survey.nps.partial.PartialNpsSurveyFragment;
import com.instabug.survey.ui.survey.rateus.RatingGateFragment;
import com.instabug.survey.ui.survey.starrating.partial.PartialStarRatingFragment;
import com.instabug.survey.ui.survey.text.partial.PartialTextSurveyFragment;
import com.instabug.survey.utils.KeyboardUtils2;

/**
 * Base fragment for partial survey views, handling the close button, clicks and drag gestures
 * on the dialog container.
 */
public abstract class PartialSurveyFragment extends BaseSurveyFragment implements View.OnTouchListener {

    /**
     * Shown and wired to onClick only for dismissible surveys; otherwise it is GONE.
     */
    public ImageView partialCloseButton;
    /**
     * Built on the first touch event and reused for later ones.
     */
    public GestureDetector gestureDetector;


    /**
     * Does nothing unless TalkBack is enabled and the close button exists.
     */
    public final void setTraversalAfter(int traversalId) {
        if (AccessibilityUtils.isTalkbackEnabled()) {
            if (partialCloseButton != null) {
                partialCloseButton.setAccessibilityTraversalAfter(traversalId);
            }
        }
    }

    @Override
    public final boolean isPartial() {
        // Only these four subclasses count as partial; any other subclass returns false here, so
        // the base class rotates it in right-to-left locales and SheetDragHelper receives false.
        return (this instanceof PartialTextSurveyFragment ||
                this instanceof PartialMcqSurveyFragment ||
                this instanceof PartialStarRatingFragment ||
                this instanceof PartialNpsSurveyFragment);
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // Runs first so that survey and dialogContainer are already resolved below.
        super.initViews(view, savedInstanceState);
        partialCloseButton = findViewById(R.id.survey_partial_close_btn);

        if (partialCloseButton != null && survey != null) {
            // accessibility traversal visits the close button after its root view
            setTraversalAfter(partialCloseButton.getRootView().getId());


            // only show the close button if the survey is dismissible
            if (survey.isDismissible()) {
                partialCloseButton.setVisibility(View.VISIBLE);
                partialCloseButton.setOnClickListener(this);
            } else partialCloseButton.setVisibility(View.GONE);
        }

        if (dialogContainer != null) {
            // A non-dismissible survey gets no touch listener, so its container can't be dragged
            // or swiped.
            if (survey != null && survey.isDismissible())
                dialogContainer.setOnTouchListener(this);

            // The click listener is set whether or not the survey is dismissible.
            dialogContainer.setOnClickListener(this);

        }

    }

    @Override
    public void onClick(View view) {
        if (survey == null) return;

        int id = view.getId();
        if (id == R.id.survey_partial_close_btn) {
            dismissSurvey(survey);
        } else {
            // Clicks on the question text expand the survey only while the screen type isn't
            // SECONDARY; a null presenter counts as PRIMARY. Clicks on any other id do nothing.
            if (id != R.id.instabug_survey_dialog_container) {
                if (id != R.id.instabug_text_view_question || getActivity() == null) return;

                BasePresenter presenter = ((SurveyActivity) getActivity()).presenter;
                if ((presenter != null ? ((SurveyPresenter) presenter).screenType : ScreenType.PRIMARY) == ScreenType.SECONDARY)
                    return;
            }
            // Reached from dialog container clicks and from question text clicks that pass the
            // check above.
            showSurvey(survey, false);
        }

    }

    /**
     * Does nothing without an activity, or when the host's presenter is null on the ordinary path.
     */
    public void dismissSurvey(Survey survey) {

        if (getActivity() != null) {

            // The rating gate step of a store rating survey is dismissed separately
            if (survey.isStoreRatingSurvey() && this instanceof RatingGateFragment)
                ((SurveyActivity) getActivity()).onRatingGateDismissed(survey);
            else {

                BasePresenter presenter = ((SurveyActivity) getActivity()).presenter;
                if (presenter != null) {
                    ((SurveyPresenter) presenter).dismiss(survey);

                }

            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (survey == null || getActivity() == null || !(getActivity() instanceof SurveyActivity))
            return;

        // Restore the screen type of partial text surveys
        if (this instanceof PartialTextSurveyFragment) {

            // A partial text survey returns to PRIMARY if the survey asks for it; otherwise it
            // goes back to PARTIAL with false as the second argument.
            if (survey.shouldShowPrimary())
                ((SurveyActivity) getActivity()).setScreenType(ScreenType.PRIMARY, true);
            else
                ((SurveyActivity) getActivity()).setScreenType(ScreenType.PARTIAL, false);
        }

        // Resetting both values to -1 makes the next drag start from fresh measurements rather
        // than the last gesture's.
        SheetDragHelper.initialHeight = -1;
        SheetDragHelper.startRawY = -1;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (getActivity() == null) return false;

        // The keyboard is hidden on every touch event, before drag handling.
        KeyboardUtils2.hideKeyboard(getActivity());
        // Drag handling sees each event before the gesture detector, with this fragment passed as
        // the drag listener.
        SheetDragHelper.handleDrag(view, motionEvent, isPartial(), false, this);
        if (gestureDetector == null && getContext() != null) {
            // relying on single tap and swipe gestures, So setting listener to partial views ONLY.
            gestureDetector = new GestureDetector(getContext(), new SurveyGestureListener(new SurveyGestureListener.GestureActions() {
                @Override
                public void onSwipeUp() {
                    // Swipe up expands to the full survey, the same as a single tap on the sheet.
                    PartialSurveyFragment.this.onSingleTap();
                }

                @Override
                public void onSwipeDown() {
                    // Swipe down dismisses through close, which reports to the host callback.
                    PartialSurveyFragment.this.close();
                }

                // Horizontal swipes and the detector's own single tap are ignored.
                @Override
                public void onSwipeLeft() {

                }

                @Override
                public void onSwipeRight() {

                }

                @Override
                public void onSingleTap() {
                }

            }));
        }

        if (gestureDetector != null)
            gestureDetector.onTouchEvent(motionEvent);
        // Returning true consumes every touch, so the container keeps receiving the rest of each
        // gesture.
        return true;
    }

}
