/*
 * Routes a popup dialog button tap to the presenter action picked by the index fixed at
 * construction; the button argument that onClick receives is not used.
 */
package com.instabug.survey.ui.popup;

import android.content.DialogInterface;

/**
 * Click listener for the survey popup dialog buttons
 */
public final class SurveyDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * 0 and 1 are the primary dialog's first and second buttons, 2 and 3 the secondary dialog's;
     * any value other than 0, 1 or 2 falls to the default branch.
     */
    public final int buttonIndex;
    public final SurveyPopupFragment popupFragment;

    public SurveyDialogClickListener(SurveyPopupFragment popupFragment, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.popupFragment = popupFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // The presenter is read from the fragment at click time, not captured at construction, and
        // a null presenter turns the tap into a no-op.
        switch (buttonIndex) {
            case 0: {
                // primary dialog, first option
                SurveyPopupPresenter presenter = popupFragment.presenter;
                if (presenter != null) {
                    presenter.handlePrimaryAction();
                }
                return;
            }
            case 1: {
                // primary dialog, second option
                SurveyPopupPresenter presenter = popupFragment.presenter;
                if (presenter != null) {
                    presenter.selectSecondOption();
                }
                return;
            }
            case 2: {
                // secondary dialog, first option
                SurveyPopupPresenter presenter = popupFragment.presenter;
                if (presenter != null) {
                    presenter.handleSecondaryAction();
                }
                return;
            }
            // Index 3 lands here and answers the second question with its second option.
            default: {
                // secondary dialog, second option
                SurveyPopupPresenter presenter = popupFragment.presenter;
                if (presenter != null) {
                    presenter.selectSecondQuestionOption();
                }
                return;
            }
        }
    }
}
