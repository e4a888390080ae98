/*
 * Shows the two survey popup dialogs the presenter asks for. Each is a titleless, non-cancelable
 * alert with the given message and two buttons, and each button gets a SurveyDialogClickListener
 * whose index tells the presenter which action to run.
 */
package com.instabug.survey.ui.popup;

import androidx.fragment.app.FragmentActivity;

import com.instabug.library.ui.custom.InstabugAlertDialog;

public class SurveyPopupFragment extends SurveyPopupBaseFragment {

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void showSecondaryDialog(String message, String firstOption, String secondOption) {
        // With no attached activity nothing is shown, and the presenter's request is dropped
        // without notice.
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            InstabugAlertDialog.Builder builder = new InstabugAlertDialog.Builder(activity);
            builder.title = null;
            builder.message = message;
            builder.cancelable = false;
            builder.positiveButtonText = firstOption;
            // DEFAULT_CODE + 2 and + 3 reach handleSecondaryAction and selectSecondQuestionOption;
            // these offsets must match the listener's switch.
            builder.positiveButtonListener = new SurveyDialogClickListener((this), DEFAULT_CODE + 2);
            builder.negativeButtonText = secondOption;
            builder.negativeButtonListener = new SurveyDialogClickListener((this), DEFAULT_CODE + 3);
            builder.show();
        }
    }

    @Override
    public final void showPrimaryDialog(String message, String firstOption, String secondOption) {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            InstabugAlertDialog.Builder builder = new InstabugAlertDialog.Builder(activity);
            builder.title = null;
            builder.message = message;
            builder.cancelable = false;
            builder.positiveButtonText = firstOption;
            // Indices 0 and 1 reach handlePrimaryAction and selectSecondOption.
            builder.positiveButtonListener = new SurveyDialogClickListener(this, DEFAULT_CODE);
            builder.negativeButtonText = secondOption;
            builder.negativeButtonListener = new SurveyDialogClickListener(this, DEFAULT_CODE + 1);
            builder.show();
        }
    }
}
