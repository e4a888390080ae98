/*
 * Shows one multiple-choice survey question as a grid of options. onCreate reads the question from
 * the fragment arguments, i1 finds the question text and the grid, and onViewCreated fills the
 * text, builds the option adapter and preselects any stored answer. A tap reaches q through the
 * adapter's listener, which writes the answer to this question and to the matching question in the
 * host's survey. e returns the chosen option, or shows a toast and returns null.
 */
package com.instabug.survey.ui.survey.mcq;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.instabug.library.util.OrientationUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;

public abstract class a extends com.instabug.survey.ui.survey.b implements c.b {

    public GridView m;
    /**
     * Option adapter; it stays null when onViewCreated returns early, and e() then reports that no
     * answer was given.
     */
    public d l;

    @Override
    public final String e() {

        // A selection index of -1 means nothing is chosen; that case, like a missing adapter,
        // shows the no-answer toast and returns null.
        if (l == null || (l.e == -1 ? null : l.getItem(l.e)) == null) {
            if (getContext() != null) {
                Toast.makeText(getContext(),
                        j(R.string.instabug_str_error_survey_without_answer),
                        Toast.LENGTH_SHORT)
                        .show();
            }
            return null;
        }
        return l.e == -1 ? null : l.getItem(l.e);
    }

    @Override
    public final int g1() {
        return R.layout.instabug_dialog_mcq_survey;
    }

    @Override
    public void i1(View view, Bundle bundle) {
        super.i1(view, bundle);
        f = (TextView) view.findViewById(R.id.instabug_text_view_question);
        m = (GridView) view.findViewById(R.id.instabug_survey_mcq_grid_view);

        if (getActivity() != null && f != null) {
            if (OrientationUtils.b(getActivity())) {
                f.setMaxLines(3);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes, so fields such as d and l
        // survive them.
        setRetainInstance(true);
        if (getArguments() != null) {
            d = (com.instabug.survey.models.b) getArguments().getSerializable("question");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setFocusableInTouchMode(true);

        // Returns before building the adapter when the question, the activity or the question
        // TextView is missing.
        if (d == null || getActivity() == null || f == null) {
            return;
        }

        if (d.j() != null) {
            f.setText(d.j());
        }
        l = new d(getActivity(), d, this);
        if (m != null) {
            m.setAdapter(l);
        }
        // select the option matching the stored answer
        String answer = d.a();
        // The adapter's constructor matches exactly, but this loop ignores case and the first
        // match wins; a stored answer "yes" selects the option "Yes".
        if (answer != null && !answer.isEmpty()) {
            for (int i = 0; i < l.getCount(); i++) {
                if (answer.equalsIgnoreCase(l.getItem(i))) {
                    l.e = i;
                    return;
                }
            }
        }
    }

    @Override
    public void q(String answer) {
        if (d == null) {
            return;
        }

        // The tapped answer is stored on this fragment's question first, and the copy below reads
        // it back from there.
        d.c(answer);

        if (e != null) {
            // e must be a survey c host, or this cast throws ClassCastException. j1 maps d.h() to
            // an index in the host survey's question list; that entry gets the same answer before
            // q1(true) is called.
            com.instabug.survey.ui.survey.c host = (com.instabug.survey.ui.survey.c) e;
            Survey survey = host.d_2;
            if (survey != null && survey.r() != null) {
                ((com.instabug.survey.models.b) host.d_2.r().get(host.j1(d.h()))).c(d.a());
                host.q1(true);
            }
        }
    }
}
