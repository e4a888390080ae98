/*
 * A star-rating variant that works on a whole Survey, which onCreate reads into i from the
 * "survey" argument. Each rating change is echoed back to the bar, written as the answer of the
 * survey's first question, and the survey is passed to j1 with false. i1 also calls f2(true) on
 * the SurveyActivity and makes g_2 visible. It passes the rating bar's id to p1, and when
 * OrientationUtils.b is true it sets top and bottom margins on the bar.
 */
package com.instabug.survey.ui.survey.starrating.partial;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.instabug.library.util.OrientationUtils;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.survey.starrating.b;

public class PartialStarRatingFragment extends b {
    public static final int DEFAULT_INT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            i = (Survey) getArguments().getSerializable("survey");
        }
    }

    @Override
    public final void i1(View view, Bundle savedInstanceState) {
        super.i1(view, savedInstanceState);

        // Without an activity nothing further is set up, because the SurveyActivity cast that
        // follows needs one.
        if (getActivity() == null) {
            return;
        }

        ((SurveyActivity) getActivity()).f2(true);
        if (j == null || g_2 == null) {
            return;
        }

        g_2.setVisibility(View.VISIBLE);

        if (ratingBar != null)
            p1(ratingBar.getId());
        if (OrientationUtils.b(getActivity())) {

            if (ratingBar == null) {
                return;
            }

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ratingBar.getLayoutParams();
            // setMargins takes raw pixels, so these are 8 px regardless of screen density.
            layoutParams.setMargins(0, 8, 0, 8);
            ratingBar.setLayoutParams(layoutParams);
            ratingBar.requestLayout();
        }
    }

    @Override
    public final void c(float rating) {
        if (ratingBar == null) return;

        Survey survey = this.i;
        if (survey == null) return;

        // An empty question list returns before the bar or any answer is touched, so
        // get(DEFAULT_INT) below stays in range.
        if (survey.r() == null || survey.r().size() == 0) return;

        ratingBar.c(rating, false);

        //first question
        com.instabug.survey.models.b surveyQuestion = (com.instabug.survey.models.b) survey.r().get(DEFAULT_INT);

        //set answer
        surveyQuestion.c(String.valueOf((int) rating));

        j1(survey, false);
    }

}
