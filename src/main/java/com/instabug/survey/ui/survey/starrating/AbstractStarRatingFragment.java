/*
 * Shows a star-rating question and keeps its answer in step with the rating bar. onCreate restores
 * the question into d from the "question" argument. i1 finds the rating view and registers this
 * fragment as its change listener, and onViewCreated writes the question text into f and restores
 * any saved rating. Each rating change runs c(float), which stores a whole-star answer on the
 * question and, through the host cast to c, calls q1 and copies the answer into the matching
 * question of d_2.
 */
package com.instabug.survey.ui.survey.starrating;

import android.os.Bundle;
import android.view.View;

import com.instabug.survey.R;
import com.instabug.survey.ui.custom.RatingAbstractView;
import com.instabug.survey.ui.survey.c;
import com.instabug.survey.ui.survey.e;

public abstract class AbstractStarRatingFragment extends com.instabug.survey.ui.survey.b implements RatingAbstractView.b {
    public RatingAbstractView ratingBar;

    @Override
    public final int g1() {
        return R.layout.instabug_star_rating_question;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining the instance keeps d and ratingBar across configuration changes instead of
        // rebuilding them.
        setRetainInstance(true);
        if (getArguments() != null) {
            d = (com.instabug.survey.models.b) getArguments().getSerializable("question");
        }
    }

    @Override
    public void i1(View view, Bundle savedInstanceState) {
        super.i1(view, savedInstanceState);

        ratingBar = view.findViewById(R.id.ib_ratingbar);
        if (ratingBar != null)
            ratingBar.setOnRatingBarChangeListener(this);

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        com.instabug.survey.models.b currentQuestion = this.d;

        if (f != null && currentQuestion != null && currentQuestion.j() != null) {
            f.setText(currentQuestion.j());

            if (currentQuestion.a() != null && !currentQuestion.a().isEmpty() && ratingBar != null) {
                // The stored answer is parsed as a float, so a saved answer of "4" restores four
                // stars.
                ratingBar.c(Float.valueOf(currentQuestion.a()), false);

            }
        }
    }

    @Override
    public final String e() {
        // The cast truncates, so a rating of 3.5 is reported as "3"; null is returned only when no
        // rating view was found.
        return ratingBar != null ? (int) ratingBar.getRating() + "" : null;
    }

    @Override
    public void c(float rating) {

        com.instabug.survey.models.b currentQuestion = this.d;
        if (currentQuestion == null)
            return;
        String answer = null;
        // Ratings below one star store null and clear any earlier answer; for example, 0.0 gives
        // null and 4.0 gives "4".
        if (rating >= 1) {
            //noinspection StringBuilderReplaceableByString
            answer = new StringBuilder().append((int) rating).toString();
        }
        currentQuestion.c(answer);

        e surveyHost = e;
        if (surveyHost != null) {
            c surveyFragment = (c) surveyHost;
            if (surveyFragment.d_2 != null) {
                // This checks the value just stored above, so a rating below one star takes the
                // else branch and calls q1(false).
                if (currentQuestion.a() != null && Integer.parseInt(currentQuestion.a()) >= 1) {
                    surveyFragment.q1(true);
                    // copy the answer into the survey's matching question
                    if (surveyFragment.d_2.r() != null) {
                        ((com.instabug.survey.models.b) surveyFragment.d_2.r().get(surveyFragment.j1(currentQuestion.h()))).c(currentQuestion.a());
                    }
                } else {
                    surveyFragment.q1(false);
                }
            }
        }
    }
}
