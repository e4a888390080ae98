package com.veltaren.android.fragment;

import android.view.View;

import com.veltaren.android.commonui.core.util.Alerts;
import com.veltaren.android.commonui.util.NetworkStatus;
import com.veltaren.android.di.DispatchAction;
import com.veltaren.android.helper.B2BInputHelper;
import com.veltaren.android.ufg.R;
import com.veltaren.android.util.AlertUtils;

import org.apache.commons.lang3.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Id 0 returns to the login step. Any other id asks for the portal reminder e-mail
 * (POST reminder-emails/) for the typed address.
 */
public final class HelpScreenClickListener implements View.OnClickListener {
    public final int actionId;
    public final B2BLoginHelpFragment fragment;

    public HelpScreenClickListener(B2BLoginHelpFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                this.fragment.getBaseActivity().getSupportFragmentManager().popBackStack();
                break;
            default:
                // Offline, nothing is validated or sent.
                if (NetworkStatus.INSTANCE.isDisconnected()) {
                    Alerts.INSTANCE.showNoInternetAlert(this.fragment.requireActivity());
                    return;
                }
                String email = this.fragment.binding.emailEditText.getText().toString().trim();
                String error = B2BInputHelper.validateField(this.fragment.requireActivity(), email,
                        this.fragment.getString(R.string.error_invalid_email), true);
                if (StringUtils.isNotEmpty(error)) {
                    this.fragment.binding.emailEditText.setError(error);
                    return;
                }
                this.fragment.userEmail = email;
                this.fragment.binding.loginEmailHolder.setVisibility(View.GONE);
                this.fragment.binding.progressBar.setVisibility(View.VISIBLE);
                this.fragment.disposables.add(this.fragment.dataManager.getClient()
                        .sendReminderEmail(email, "organization_domain")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DispatchAction(this.fragment, 3), throwable -> {
                            this.fragment.binding.progressBar.setVisibility(View.GONE);
                            this.fragment.binding.loginEmailHolder.setVisibility(View.VISIBLE);
                            AlertUtils.showErrorAlert(this.fragment.getActivity(),
                                    R.string.ufb_login_help_error_message);
                        }));
                break;
        }
    }
}
