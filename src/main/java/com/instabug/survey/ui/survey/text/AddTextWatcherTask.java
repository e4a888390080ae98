/*
 * A Runnable that, when run, registers the given fragment as a TextWatcher on the given answer
 * field, so the listener can be attached after a posted delay.
 */
package com.instabug.survey.ui.survey.text;

import android.widget.EditText;

class AddTextWatcherTask implements Runnable {

    public final AbstractTextSurveyFragment fragment;
    public final EditText editText;

    public AddTextWatcherTask(AbstractTextSurveyFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public final void run() {
        editText.addTextChangedListener(fragment);
    }
}
