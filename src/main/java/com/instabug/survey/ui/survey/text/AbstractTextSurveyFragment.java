/*
 * Shows a free-text survey question and mirrors every edit into the question and into the host's
 * survey. onCreate restores the question from the "question" argument. i1 finds the question label
 * and answer field and adjusts their layout, and onViewCreated fills in the label, hint and any
 * saved answer. The TextWatcher is attached 200 ms later by an AddTextWatcherTask kept in
 * pendingWatcherTask. onDestroyView removes both the watcher and any pending task, so neither
 * outlives the view.
 */
package com.instabug.survey.ui.survey.text;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.instabug.library.util.OrientationUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.survey.c;
import com.instabug.survey.ui.survey.e;

public abstract class AbstractTextSurveyFragment extends com.instabug.survey.ui.survey.b implements TextWatcher {

    public EditText editText;
    public Runnable pendingWatcherTask;

    @Override
    public final int g1() {
        return R.layout.instabug_dialog_text_survey;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining the instance keeps d and the view fields across configuration changes.
        setRetainInstance(true);
        if (getArguments() != null) {
            d = (com.instabug.survey.models.b) getArguments().getSerializable("question");
        }
    }

    @Override
    public void i1(View view, Bundle savedInstanceState) {
        super.i1(view, savedInstanceState);
        f = view.findViewById(R.id.instabug_text_view_question);

        editText = view.findViewById(R.id.instabug_edit_text_answer);

        if (editText != null) {
            // The height comes from a dimension resource, so it follows the device's density.
            editText.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.question_answer_text_height);

            //modify bottom margin
            ((RelativeLayout.LayoutParams) editText.getLayoutParams()).bottomMargin = 10;

            // Returning here skips only the orientation-based line limit; the answer field has
            // already been sized.
            if (getActivity() == null) {
                return;
            }

            TextView questionTextView = this.f;
            if (questionTextView != null) {
                // modify max number of lines based on orientation
                if (OrientationUtils.b(getActivity()))
                    questionTextView.setMaxLines(3);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setFocusableInTouchMode(true); //make outer layout focusable

        com.instabug.survey.models.b currentQuestion = this.d;
        if (currentQuestion == null) return;

        EditText editText = this.editText;
        TextView questionTextView = this.f;

        if (questionTextView == null || editText == null) return;

        String questionText = null;

        if (currentQuestion.j() != null) {
            questionText = currentQuestion.j();
        }


        if (questionText != null) {
            questionTextView.setText(questionText);
            // Linking the label to the answer field lets accessibility services announce the
            // question with the field.
            questionTextView.setLabelFor(editText.getId());
        }

        //Insert hint and answer, and add text change listener
        String hint = j(R.string.instabug_str_hint_enter_your_answer);
        editText.setHint(hint);
        // Attach the text watcher after a short delay
        pendingWatcherTask = new AddTextWatcherTask(this, editText);
        // The saved answer is set below, before this delayed task fires, so restoring it does not
        // trigger afterTextChanged or reach the host.
        editText.postDelayed(pendingWatcherTask, 200);

        if (currentQuestion.a() != null && !currentQuestion.a().isEmpty()) {
            TextView textView = this.editText;
            if (textView != null)
                textView.setText(currentQuestion.a());
        }
    }

    /**
     * Focuses the answer field and asks the input method to show the soft keyboard; SHOW_IMPLICIT
     * marks the request as not explicitly made by the user, so the system may ignore it.
     */
    public final void showKeyboard() {
        if (getActivity() == null) return;
        if (editText == null) return;
        editText.requestFocus();
        Activity activity = getActivity();
        EditText editText = this.editText;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public final String e() {
        // Whitespace-only text counts as no answer and yields null, while any other text is
        // returned untrimmed, so "  ok " comes back unchanged.
        return editText == null || editText.getText().toString().trim().equals("") ? null : editText.getText().toString();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No-op
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // No-op
    }

    @Override
    public final void afterTextChanged(Editable s) {
        com.instabug.survey.models.b currentQuestion = this.d;
        if (currentQuestion == null) return;

        // The raw text, blanks included, is stored before the host is consulted.
        currentQuestion.c(s.toString());

        e surveyHost = e;
        if (surveyHost != null) {
            c surveyFragment = (c) surveyHost;
            Survey survey = surveyFragment.d_2;
            if (survey != null && survey.r() != null) {
                // copy the answer into the survey's matching question
                ((com.instabug.survey.models.b) surveyFragment.d_2.r().get(surveyFragment.j1(currentQuestion.h()))).c(currentQuestion.a());
                String answer = currentQuestion.a();
                // An answer of "   " counts as empty, just like null.
                boolean isAnswerEmpty = answer == null || answer.trim().isEmpty();
                // q1 is called only when T() on the survey is false; otherwise the answer is still
                // copied but q1 is not called.
                if (!surveyFragment.d_2.T()) {
                    surveyFragment.q1(!isAnswerEmpty);
                }
            }
        }
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        if (editText == null) return;

        //remove TextWatcher
        editText.removeTextChangedListener(this);

        if (pendingWatcherTask != null) {
            // Cancels the watcher task if it has not fired yet, so it cannot attach to the field
            // of a destroyed view.
            editText.removeCallbacks(pendingWatcherTask);
            pendingWatcherTask = null;
            editText = null;
        }

    }

    @Override
    public final void onDestroy() {
        // Clearing e makes any later afterTextChanged skip the host update, since that method
        // checks e for null.
        e = null;
        super.onDestroy();
    }
}
