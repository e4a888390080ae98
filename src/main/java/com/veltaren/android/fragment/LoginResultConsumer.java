/*
 * Receives the results of the organization lookup started by B2BLoginFragment, choosing its
 * behaviour by the id fixed at construction. A name result fills the name field and re-enters
 * login(). A failure either ends the loading state or shows an alert chosen by the error type.
 */
package com.veltaren.android.fragment;

import androidx.appcompat.app.AlertDialog;

import com.veltaren.android.B2BProductNotMatchingException;
import com.veltaren.android.OrganizationError;
import com.veltaren.android.commonui.activity.BaseActivity;
import com.veltaren.android.model.B2BOrganization;
import com.veltaren.android.ufg.R;
import com.veltaren.android.util.AlertUtils;

import io.reactivex.functions.Consumer;

/**
 * Handles the outcome of an organization lookup. Id 0 receives an organization name, id 2 a
 * B2BOrganization, and ids 1 and above 2 receive a Throwable.
 */
public final class LoginResultConsumer implements Consumer {
    /**
     * Selects the branch in accept; obj must have the type that branch casts to, or a
     * ClassCastException is thrown.
     */
    public final int actionId;
    public final B2BLoginFragment fragment;

    public LoginResultConsumer(B2BLoginFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.actionId) {
            case 0:
                String organizationName = (String) obj;
                // The received name is put in the field before login() so login reads it.
                this.fragment.ufbNameView.setText(organizationName);
                this.fragment.login();
                break;
            case 1:
                Throwable throwable = (Throwable) obj;
                // Ends the loading state and turns off the name field's error display.
                this.fragment.setLoading(false);
                this.fragment.ufbNameInputLayout.setErrorEnabled(false);
                break;
            case 2:
                B2BOrganization organization = (B2BOrganization) obj;
                // Moves focus to the name field.
                this.fragment.ufbNameView.requestFocus();
                break;
            default:
                Throwable error = (Throwable) obj;
                // This check must stay before the OrganizationError branch, since this error is an
                // OrganizationError too.
                if (error instanceof B2BProductNotMatchingException) {
                    BaseActivity baseActivity = this.fragment.getBaseActivity();
                    int errorMessageRes = ((OrganizationError) error).getErrorMessageRes();
                    // Without an activity no dialog is built, and the error is dropped.
                    if (baseActivity != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
                        builder.setTitle(R.string.error);
                        // A message id of 0 leaves the dialog with only a title and buttons.
                        if (errorMessageRes != 0) {
                            builder.setMessage(errorMessageRes);
                        }
                        builder.setPositiveButton(R.string.ok, null);
                        // Both buttons pass a null listener, so either one simply dismisses the
                        // dialog.
                        builder.setNegativeButton(R.string.cancel, null);
                        builder.show();
                    }
                } else if (error instanceof OrganizationError) {
                    AlertUtils.showErrorAlert(this.fragment.getBaseActivity(),
                        ((OrganizationError) error).getErrorMessageRes());
                } else {
                    BaseActivity baseActivity = this.fragment.getBaseActivity();
                    // Formats the throwable's message into the ufb_organization_error string.
                    String message =
                        this.fragment.getString(R.string.ufb_organization_error, error.getMessage());
                    if (baseActivity != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
                        builder.setTitle(R.string.error);
                        builder.setMessage(message);
                        builder.setPositiveButton(R.string.ok, null);
                        // Shows only an OK button, unlike the product-mismatch dialog above.
                        builder.show();
                    }
                }
                break;
        }
    }
}
