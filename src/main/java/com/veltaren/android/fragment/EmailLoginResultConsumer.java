package com.veltaren.android.fragment;

import androidx.appcompat.app.AlertDialog;

import com.veltaren.android.OrganizationError;
import com.veltaren.android.commonui.activity.BaseActivity;
import com.veltaren.android.core.exceptions.UdemyHttpException;
import com.veltaren.android.model.B2BBrandSettings;
import com.veltaren.android.ufg.R;
import com.veltaren.android.util.AlertUtils;

import io.reactivex.functions.Consumer;

/**
 * Handles the outcome of the e-mail login. Id 0 receives the organization's brand settings once
 * the user is signed in and opens the organization check (then the main screen); any other id
 * receives the error: an organization error shows its message, a rejected login (HTTP 400) the
 * app's sign-in error, anything else the organization error with its message.
 */
public final class EmailLoginResultConsumer implements Consumer {
    public final int actionId;
    public final B2BEmailLoginFragment fragment;

    public EmailLoginResultConsumer(B2BEmailLoginFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        BaseActivity activity = this.fragment.getBaseActivity();
        if (activity == null) {
            return;
        }
        switch (this.actionId) {
            case 0:
                B2BBrandSettings brandSettings = (B2BBrandSettings) obj;
                this.fragment.appNavigator.openOrganizationCheck(activity);
                break;
            default:
                Throwable error = (Throwable) obj;
                if (error instanceof OrganizationError) {
                    AlertUtils.showErrorAlert(activity, ((OrganizationError) error).getErrorMessageRes());
                } else if (error instanceof UdemyHttpException && ((UdemyHttpException) error).getCode() == 400) {
                    AlertUtils.showErrorAlert(activity, R.string.ufb_email_login_error);
                } else {
                    new AlertDialog.Builder(activity)
                            .setTitle(R.string.error)
                            .setMessage(this.fragment.getString(R.string.ufb_organization_error, error.getMessage()))
                            .setPositiveButton(R.string.ok, null)
                            .show();
                }
                break;
        }
    }
}
