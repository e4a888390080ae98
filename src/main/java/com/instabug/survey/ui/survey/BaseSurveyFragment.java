/*
 * Shared base for survey question fragments hosted in a SurveyActivity. In onCreate it copies the
 * survey from the host; initViews then sets accessibility labels and the right-to-left rotation.
 * showSurvey picks a screen type and swaps the fragment container to a SurveyFragment2 that
 * carries the survey. close and onSingleTap send dismissal and expansion through the activity, and
 * subclasses say whether they are partial views. Most entry points return early when survey is
 * null, so onCreate must have found a SurveyActivity host for them to do anything.
 */
package com.instabug.survey.ui.survey;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.util.AccessibilityUtils;
import com.instabug.library.util.LocaleHelper;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.models.SurveyQuestion;
import com.instabug.survey.ui.ScreenType;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.SurveyActivityCallback;
import com.instabug.survey.ui.gestures.SheetDragHelper;
import com.instabug.survey.ui.survey.rateus.RateUsFragment;
import com.instabug.survey.ui.survey.rateus.RatingGateFragment;

public abstract class BaseSurveyFragment extends InstabugBaseFragment implements View.OnClickListener, SheetDragHelper.DragListener {
    public SurveyFragmentPresenter surveyPresenter;
    /**
     * Copied from the hosting SurveyActivity in onCreate; it stays null under any other host,
     * which turns close, onSingleTap and the TalkBack question label into no-ops.
     */
    public Survey survey;
    /**
     * Read only for the TalkBack label, where its 1-based position comes from indexOf in the
     * survey's question list.
     */
    public SurveyQuestion currentQuestion;
    public RelativeLayout dialogContainer;
    public TextView questionTextView;
    public View surveyShadow;

    /**
     * Partial views skip the 180-degree right-to-left rotation in initViews.
     */
    public abstract boolean isPartial();

    public abstract String getSurveyTypeName();

    @Override
    public void close() {
        // Without a survey there is nothing to report as dismissed.
        if (survey == null) return;


        // The rating gate step of a store rating survey is dismissed separately
        if (survey.isStoreRatingSurvey() && this instanceof RatingGateFragment) {
            // If the host doesn't implement SurveyActivityCallback, neither branch reports
            // anything.
            if (getActivity() instanceof SurveyActivityCallback)
                ((SurveyActivityCallback) getActivity()).onRatingGateDismissed(survey);

        } else if (getActivity() instanceof SurveyActivityCallback) {
            ((SurveyActivityCallback) getActivity()).onSurveyDismissed(survey);
        }
    }


    @Override
    public final void onSingleTap() {
        if (survey == null) return;
        // Expands to the full survey with should_show_keyboard false; it also runs on swipe-up in
        // partial views.
        showSurvey(survey, false);
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        if (getActivity() == null) return;

        // Lets touches reach the background again each time a survey view is set up.
        if (getActivity() instanceof SurveyActivity) {
            ((SurveyActivity) getActivity()).setBackgroundInteractionBlocked(false);
        }
        if (getContext() == null) return;

        surveyShadow = findViewById(R.id.survey_shadow);

        questionTextView = view.findViewById(R.id.instabug_text_view_question);
        dialogContainer = findViewById(R.id.instabug_survey_dialog_container);
        // With TalkBack on, the container itself is hidden from accessibility so focus lands on
        // its children.
        if (AccessibilityUtils.isTalkbackEnabled() && dialogContainer != null) {
            dialogContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            if (Build.VERSION.SDK_INT >= 28) {
                androidx.webkit.internal.a.k(dialogContainer);
            }
        }

        // Rotate UI if locale isn't LTR
        if (getContext() != null && !isPartial() &&
                LocaleHelper.isRTL(getContext())) {

            // Rotating the whole view 180 degrees mirrors the layout for right-to-left locales.
            view.setRotation(180f);
        }

        // Rate-us screens stop here, before the question-order label.
        if (this instanceof RateUsFragment) return;

        if (AccessibilityUtils.isTalkbackEnabled() && survey != null) {

            // The position label is only added when the survey has more than one question.
            if (currentQuestion != null && survey.getQuestions().size() > 1 && questionTextView != null) {
                // Example: the third of five questions has indexOf 2, so the label is built from
                // 3, 5 and the title. A question missing from the list would give 0.
                final int currentQuestionPos = survey.getQuestions().indexOf(currentQuestion) + 1;
                final int totalNumberOfQuestions = survey.getQuestions().size();

                String title = currentQuestion.getTitle();

                questionTextView.setContentDescription(getString(R.string.ibg_surveys_question_order_content_description, currentQuestionPos, totalNumberOfQuestions, title));

            }
        }
    }

    /**
     * animateTransitions goes to the new fragment only as its should_show_keyboard argument; the
     * transaction itself never animates.
     */
    public final void showSurvey(final Survey survey, boolean animateTransitions) {
        if (getActivity() != null && getActivity() instanceof SurveyActivity) {

            // Choosing the screen type from the survey type and the question types
            if (survey != null && survey.getQuestions() != null && survey.getQuestions().size() > 0) {

                // Survey type 2, or a first question of type 3, opens only the primary screen.
                if (survey.getSurveyType() == 2 ||
                        (survey.getQuestions()).get(0).getType() == 3) {

                    ((SurveyActivity) getActivity()).setScreenType(ScreenType.PRIMARY, true);

                } else if (survey.getQuestions().get(0).getType() == 2) {
                    // MCQ question first: primary, then secondary unless every question is MCQ
                    ((SurveyActivity) getActivity()).setScreenType(ScreenType.PRIMARY, true);

                    // Example: a type 2 question followed by a type 1 question gives PRIMARY and
                    // then SECONDARY. If every question is type 2, the screen stays PRIMARY.
                    boolean hasNonMcq = false;
                    for (SurveyQuestion question : survey.getQuestions()) {
                        if (question.getType() != 2) {
                            hasNonMcq = true;
                            break;
                        }
                    }

                    if (hasNonMcq)
                        ((SurveyActivity) getActivity()).setScreenType(ScreenType.SECONDARY, true);

                } else {
                    // other types open in the secondary screen
                    ((SurveyActivity) getActivity()).setScreenType(ScreenType.SECONDARY, true);
                }
            }

            // The screen type is set even when the activity isn't resumed, but the fragment swap
            // is skipped, because a commit after state is saved throws.
            if (getActivity() == null || getActivity().getLifecycle().getCurrentState() != Lifecycle.State.RESUMED)
                return;

            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            // Zero resource ids for all four animations mean no enter, exit or pop animation.
            ft.setCustomAnimations(0, 0, 0, 0);
            int id = R.id.instabug_fragment_container;
            Bundle args = new Bundle();
            args.putSerializable("survey", survey);
            args.putBoolean("should_show_keyboard", animateTransitions);
            Fragment fragment = new SurveyFragment2();
            fragment.setArguments(args);
            // Whatever fragment sits in instabug_fragment_container is replaced by the new
            // SurveyFragment2.
            ft.replace(id, fragment, null);
            ft.commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getActivity() == null) return;

        // The survey is read before super.onCreate, so it is already set for every later lifecycle
        // callback.
        if (getActivity() instanceof SurveyActivity)
            survey = ((SurveyActivity) getActivity()).survey;

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Clear the drag listener reference
        if (SheetDragHelper.listenerRef != null)
            SheetDragHelper.listenerRef.clear();
        // The static listener reference in SheetDragHelper is cleared first, so the helper can't
        // reach this fragment after it is destroyed.
        super.onDestroy();
    }
}
