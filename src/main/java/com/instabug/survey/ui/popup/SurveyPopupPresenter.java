/*
 * Drives the two-step survey popup: dialog button taps call the action methods, which write
 * answers into the survey's first two questions and tell the view what to show next. For a Play
 * app-rating survey the constructor requests a ReviewInfo asynchronously and stores it in
 * reviewInfo, which handlePrimaryAction later uses to launch the review flow. If the user taps
 * before that request succeeds, reviewInfo is still null and no flow is launched. Every view call
 * goes through viewReference, which may yield null, so each step checks it first.
 */
package com.instabug.survey.ui.popup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.survey.ReviewRequestCallback;
import com.instabug.survey.models.Survey;
import com.instabug.survey.models.SurveyQuestion;
import com.instabug.survey.settings.SurveySettingsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the survey popup dialog
 */
public class SurveyPopupPresenter extends BasePresenter<SurveyPopupView> {
    public final Survey survey;

    /**
     * Stays null until the review request's success callback runs, and stays null if the request
     * fails, in which case handlePrimaryAction skips launching the flow.
     */
    public ReviewInfo reviewInfo = null;

    public SurveyPopupPresenter(SurveyPopupView view, Survey survey) {
        super(view);
        this.survey = survey;
        // Requires the view context to be a Fragment, because it is cast here; the request is made
        // only when that fragment has an activity.
        if (survey.isGooglePlayAppRating() && view.getViewContext() != null
                && ((Fragment) view.getViewContext()).getActivity() != null) {
            FragmentActivity activity = ((Fragment) view.getViewContext()).getActivity();
            ReviewRequestCallback reviewRequestCallback = new ReviewRequestCallback() {
                @Override
                public final void onSuccess(ReviewInfo reviewInfo) {
                    SurveyPopupPresenter.this.reviewInfo = reviewInfo;
                    InstabugSDKLogger.d("IBG-Surveys", "Google Play In-app review task succeeded");
                }

                @Override
                public final void onFailure(Exception exception) {
                    InstabugSDKLogger.e("IBG-Surveys", "Requesting Google Play In-app review failed", exception);
                }
            };

            // Errors while creating the manager or requesting the flow are only logged; the popup
            // still works, just without a prepared ReviewInfo.
            try {
                ReviewManager manager = ReviewManagerFactory.create(activity);
                Task<ReviewInfo> request = manager.requestReviewFlow();
                // The result arrives later through these callbacks, so reviewInfo is not yet set
                // when the constructor returns.
                request.b(info -> reviewRequestCallback.onSuccess(info));
                request.d(reviewRequestCallback::onFailure);
            } catch (Exception e) {
                InstabugSDKLogger.e("IBG-Surveys", "GooglePlay in-app review request failed due to error: " + e.getMessage(), e);
            }
        }
    }

    /**
     * Answers the first question with its second option and notifies the view
     * that the survey was updated.
     */
    public final void selectSecondOption() {
        ArrayList<SurveyQuestion> questions = survey.getQuestions();
        if (questions != null && !questions.isEmpty()) {
            SurveyQuestion q = survey.getQuestions().get(0);
            // Needs at least two options: with options [Yes, No] the answer becomes No. With
            // fewer, nothing is answered and the view is not told.
            if (q != null && q.getOptions() != null && q.getOptions().size() >= 2) {
                q.setAnswer(q.getOptions().get(1));
                SurveyPopupView view = viewReference.get();
                if (view != null) {
                    view.onSurveyUpdated(survey);
                }
            }
        }
    }

    /**
     * Answers the second question, if it exists, with its second option and notifies
     * the view that it was selected.
     */
    public final void selectSecondQuestionOption() {
        List<SurveyQuestion> questions = survey.getQuestions();
        if (questions != null && questions.size() >= 2) {
            //we need to grap the answers from the first Q
            ArrayList<String> firstQuestionAnswers = survey.getQuestions().get(0).getOptions();
            // Both the first and the second question must have at least two options, though only
            // the second question is answered.
            if (firstQuestionAnswers != null && firstQuestionAnswers.size() >= 2 && survey.getQuestions().get(1).getOptions() != null && survey.getQuestions().get(1).getOptions().size() >= 2) {
                survey.getQuestions().get(1).setAnswer(survey.getQuestions().get(1).getOptions().get(1));
                SurveyPopupView view = viewReference.get();
                if (view != null) {
                    view.onSecondQuestionSelected(survey);
                }
            }
        }
    }

    /**
     * Answers the first question with its first option, then either shows the
     * secondary dialog, starts the in-app review, or reports the survey as answered.
     */
    public final void handlePrimaryAction() {
        //Set First Question's Answer
        if (survey.getQuestions() != null && !survey.getQuestions().isEmpty()
                && survey.getQuestions().get(0).getOptions() != null
                && !survey.getQuestions().get(0).getOptions().isEmpty()) {
            // Runs before any branch, so the first question gets its first option whether or not
            // surveys are available.
            survey.getQuestions().get(0).setAnswer(survey.getQuestions().get(0).getOptions().get(0));
        }

        //Check survey settings and whether this is an in-app review survey
        if (SurveySettingsUtils.isSurveyAvailable()) {
            if (!survey.isGooglePlayAppRating()) {
                //the field could be empty
                ArrayList<SurveyQuestion> questions = survey.getQuestions();
                // With only one question nothing more happens here and the view is not called.
                // Example: a second question titled Why? with options [A, B] shows a dialog with
                // message Why? and buttons A and B.
                if (questions != null && questions.size() >= 2) {

                    //we need to display the second question
                    SurveyQuestion secondQuestion = questions.get(1);
                    SurveyPopupView view = viewReference.get();
                    if (view != null && secondQuestion != null &&
                            secondQuestion.getOptions() != null &&
                            secondQuestion.getOptions().size() >= 2) {
                        view.showSecondaryDialog(
                                secondQuestion.getTitle(),
                                secondQuestion.getOptions().get(0),
                                secondQuestion.getOptions().get(1)
                        );
                    }
                }
            } else {
                SurveyPopupView surveyUiView = viewReference.get();
                if (surveyUiView != null && this.survey != null) {
                    // The view is told the review started even when reviewInfo is missing and no
                    // flow is launched below.
                    surveyUiView.onInAppReviewStart(this.survey);
                }

                SurveyPopupView view = viewReference.get();
                if (view != null && reviewInfo != null && view.getViewContext() != null
                        && ((Fragment) view.getViewContext()).getActivity() != null) {

                    FragmentActivity activity = ((Fragment) view.getViewContext()).getActivity();
                    ReviewManager manager = null;
                    try {
                        manager = ReviewManagerFactory.create(activity);
                        // Launching reuses the ReviewInfo fetched in the constructor with a fresh
                        // manager; completion and failure are only logged through
                        // ReviewFlowListener.
                        Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                        ReviewFlowListener reviewFlowListener = new ReviewFlowListener();
                        flow.b(result -> reviewFlowListener.onComplete());
                        flow.d(reviewFlowListener::onFailure);

                    } catch (Exception e) {
                        InstabugSDKLogger.e("IBG-Surveys", "GooglePlay in-app review request failed due to error: " + e.getMessage(), e);
                    }
                }
            }
        } else {
            List<SurveyQuestion> questions = survey.getQuestions();
            if (questions != null && !questions.isEmpty()) {
                ArrayList<String> firstQuestionAnswers = questions.get(0).getOptions();
                if (firstQuestionAnswers != null && !firstQuestionAnswers.isEmpty()) {
                    // Sets the same answer already set at the top of the method, then reports the
                    // survey as answered.
                    questions.get(0).setAnswer(firstQuestionAnswers.get(0));
                    SurveyPopupView view = viewReference.get();
                    if (view != null) {
                        view.onSurveyAnswered(survey);
                    }
                }
            }
        }

    }

    /**
     * Submit the survey and updates the view to reflect that
     * is complete.
     */
    public final void handleSecondaryAction() {
        //we will check first and second questions here
        List<SurveyQuestion> questions = survey.getQuestions();
        // The second question gets its first option only when there are at least two questions and
        // the first one has options.
        if (questions != null && questions.size() >= 2) {
            //we need to grap the answers from the first Q
            ArrayList<String> firstQuestionAnswers = survey.getQuestions().get(0).getOptions();
            if (firstQuestionAnswers != null && !firstQuestionAnswers.isEmpty()) {
                // If the second question has no options the method returns early, so the survey is
                // neither completed nor reported.
                if (survey.getQuestions().get(1).getOptions() != null && survey.getQuestions().get(1).getOptions().size() != 0) {
                    survey.getQuestions().get(1).setAnswer(survey.getQuestions().get(1).getOptions().get(0));
                } else {
                    //the second question has no options, so we need to abort here.
                    return;
                }

            }
        }

        // Also reached with fewer than two questions or when the first has no options; the survey
        // is then completed without a second answer.
        survey.complete();
        SurveyPopupView view = viewReference.get();
        if (view != null) {
            view.onSurveyCompleted(survey);
        }
    }
}
