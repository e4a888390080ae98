/*
 * Runs one deferred chat-screen action chosen by an integer code against a ChatFragment. Code 0
 * shows a storage-permission rationale dialog; any other code asks the fragment's presenter to run
 * its pending action.
 */
package com.instabug.chat.ui.chat;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.DialogActionListener;
import com.instabug.library.core.ui.BaseContract;
import com.instabug.library.ui.custom.InstabugAlertDialog;
import com.instabug.library.util.InstabugSDKLogger;

public final class ChatActionRunnable implements Runnable {
    public final int action;
    public final ChatFragment fragment;

    public ChatActionRunnable(ChatFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Reads fragment state at run time, not at construction, so the outcome depends on whether the
     * fragment still has an activity and a presenter then.
     */
    @Override public final void run() {
        switch (action) {
            case 0:
                InstabugSDKLogger.d("IBG-BR", "Showing storage permission rational dialog");
                // With no attached activity there is no context for the dialog, so the rationale
                // is skipped instead of shown.
                if (fragment.getActivity() != null) {
                    InstabugAlertDialog.Builder builder = new InstabugAlertDialog.Builder(fragment.getActivity());
                    builder.title = fragment.getLocalizedString(R.string.instabug_str_alert_title_photos_permission);
                    builder.message = fragment.getLocalizedString(R.string.instabug_str_alert_message_storage_permission);
                    String settingsText = fragment.getLocalizedString(R.string.instabug_str_settings);
                    DialogActionListener settingsListener = new DialogActionListener(fragment, 2);
                    // The settings choice goes in the negative slot, and the OK button has no
                    // listener, so OK only closes the dialog.
                    builder.negativeButtonText = settingsText;
                    builder.negativeButtonListener = settingsListener;
                    builder.positiveButtonText = fragment.getLocalizedString(R.string.instabug_str_ok);
                    builder.positiveButtonListener = null;
                    builder.show();
                }
                break;
            default:
                BaseContract.Presenter presenter = fragment.presenter;
                // The cast assumes the fragment's presenter is a ChatPresenter.
                if (presenter != null) {
                    ((ChatPresenter) presenter).performPendingAction();
                }
                break;
        }
    }
}
