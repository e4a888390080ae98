/*
 * Routes clicks from the email login screen by an id fixed at construction: id 0 opens the
 * organization's forgot-password page in a browser, and any other id calls login() on the
 * fragment. The page address is built from the "ufb_organization_endpoint" secure preference read
 * through the fragment's dataManager. With no network, no endpoint or no app that can open the
 * address, an alert or dialog is shown instead.
 */
package com.veltaren.android.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.veltaren.android.commonui.core.util.Alerts;
import com.veltaren.android.commonui.util.NetworkStatus;
import com.veltaren.android.commonui.util.ReusableDialogs;
import com.veltaren.android.ufg.R;
import com.veltaren.android.util.AlertUtils;

import org.apache.commons.lang3.StringUtils;

public final class ForgotPasswordListener implements View.OnClickListener {
    /**
     * 0 for the sign-in help button and 1 for the log-in button in B2BEmailLoginFragment.
     */
    public final int actionId;
    public final B2BEmailLoginFragment fragment;

    public ForgotPasswordListener(B2BEmailLoginFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            // Every path in this case ends in break, so id 0 never falls through to the default
            // login() call.
            case 0:
                if (NetworkStatus.INSTANCE.isDisconnected()) {
                    Alerts.INSTANCE.showNoInternetAlert(this.fragment.getActivity());
                    break;
                } else {
                    String endpoint = this.fragment.dataManager.getSecurePreferences().getString("ufb_organization_endpoint");

                    // An endpoint E becomes E + "/user/forgot-password". A null endpoint yields
                    // null, and the error alert below is shown instead.
                    if (StringUtils.isNotEmpty(endpoint != null ? endpoint.concat("/user/forgot-password") : null)) {
                        this.fragment.analytics.trackEvent("UFB Redirect to Forgot Password");
                        // Rebuilds the same address from a second read of the preference,
                        // appending the same suffix.
                        String forgotPasswordEndpoint = this.fragment.dataManager.getSecurePreferences().getString("ufb_organization_endpoint");
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(forgotPasswordEndpoint != null ? forgotPasswordEndpoint.concat("/user/forgot-password") : null));

                        // resolveActivity returns null when no installed app handles the VIEW
                        // intent; startActivity would then throw ActivityNotFoundException, so a
                        // dialog is shown instead.
                        if (intent.resolveActivity(this.fragment.getActivity().getPackageManager()) == null) {
                            ReusableDialogs.INSTANCE.showDeviceSettingsDialog(
                                this.fragment.getActivity(),
                                R.string.ufb_login_no_browser_found_forgot_password);
                            break;
                        } else {
                            this.fragment.startActivity(intent);
                            break;
                        }
                    } else {
                        AlertUtils.showErrorAlert(this.fragment.getActivity(), R.string.ufb_forgot_password_error);
                        break;
                    }
                }
            // Any id other than 0 logs in.
            default:
                this.fragment.login();
                break;
        }
    }
}
