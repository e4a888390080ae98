/*
 * A text-question variant bound to a whole Survey, which onCreate reads into i from the "survey"
 * argument. The answer field is made non-focusable and handled as a click target. Clicks on it,
 * and setup when Y() on the survey is true, call j1 with the survey and true; other clicks go to
 * the superclass handler.
 */
package com.instabug.survey.ui.survey.text.partial;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.survey.text.b;

public class PartialTextSurveyFragment extends b {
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

        if (getActivity() != null && getActivity() instanceof SurveyActivity)
            ((SurveyActivity) getActivity()).f2(true);

        EditText editText = this.editText;

        if (j == null || editText == null) return;

        // Without focus, a tap does not start text entry; it reaches the onClick listener set
        // below.
        editText.setFocusable(false);

        j.setOnClickListener(this);
        editText.setOnClickListener(this);

        p1(editText.getId());

        if (g_2 != null)
            g_2.setVisibility(View.VISIBLE);


        if (i != null && i.Y())
            j1(i, true);


    }

    @Override
    public final void onClick(View view) {
        Survey survey = this.i;
        // With no survey, every click is ignored, including clicks on j that would otherwise reach
        // super.onClick.
        if (survey == null) return;

        if (view.getId() == R.id.instabug_edit_text_answer)
            j1(survey, true);
        else
            super.onClick(view);
    }
}
