package com.veltaren.android.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.veltaren.android.B2BDataManager;
import com.veltaren.android.activity.BaseFragment;
import com.veltaren.android.commonui.core.util.Alerts;
import com.veltaren.android.commonui.core.util.TermsAndPrivacyListener;
import com.veltaren.android.commonui.core.util.TermsAndPrivacyUtil;
import com.veltaren.android.commonui.util.NetworkStatus;
import com.veltaren.android.core.util.AppFlavor;
import com.veltaren.android.di.B2BInjector;
import com.veltaren.android.ufg.R;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;

/**
 * First login step: the user names their organization, which is looked up
 * (B2BDataManager.getOrganization). A found organization is emitted on the data manager's
 * organization stream, which B2BLoginActivity follows to the next step; a failure is shown by
 * LoginResultConsumer.
 */
public class B2BLoginFragment extends BaseFragment implements TermsAndPrivacyListener {

    // Set by B2BLoginFragment_ViewBinding.
    public TextInputLayout ufbNameInputLayout;
    public EditText ufbNameView;
    public Button loginButton;
    public View loginStatusView;
    public ViewGroup ufbNameViews;
    public TextView loginStatusMessageView;
    public TextView termsOfUse;

    @Inject
    public B2BDataManager dataManager;

    /** Read by TermsAndPrivacyUtil's links: the China build links its own terms. */
    @Inject
    public AppFlavor regionSettings;

    public final CompositeDisposable disposables = new CompositeDisposable();
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_ufb, container, false);
        unbinder = ButterKnife.bind(this, view);
        B2BInjector.getAppInjector().inject(this);
        return view;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ufbNameInputLayout.setErrorEnabled(false);
        ufbNameView.setOnEditorActionListener((v, actionId, event) -> {
            login();
            return true;
        });
        TermsAndPrivacyUtil.setTermsAndPrivacyText(termsOfUse, this, regionSettings.isChina());
    }

    /** Opens a terms or privacy page of the links under the form in the device's browser. */
    public void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Called by the binding when the log-in button is clicked. */
    public void findOrganizationClick() {
        login();
    }

    /**
     * Looks the typed organization up. Offline, the no-internet alert is shown; an empty name
     * marks the field.
     */
    public void login() {
        if (NetworkStatus.INSTANCE.isDisconnected()) {
            Alerts.INSTANCE.showNoInternetAlert(requireActivity());
            return;
        }
        String name = ufbNameView.getText().toString().trim();
        if (name.isEmpty()) {
            ufbNameInputLayout.setError(getString(R.string.ufb_business_name_empty));
            return;
        }
        ufbNameInputLayout.setErrorEnabled(false);
        setLoading(true);
        disposables.add(dataManager.getOrganization(name)
                .doFinally(() -> setLoading(false))
                .subscribe(new LoginResultConsumer(this, 2), new LoginResultConsumer(this, 3)));
    }

    /** Swaps the form for the status view while a lookup runs. */
    public void setLoading(boolean loading) {
        if (ufbNameViews == null) {
            return;
        }
        ufbNameViews.setVisibility(loading ? View.GONE : View.VISIBLE);
        loginStatusView.setVisibility(loading ? View.VISIBLE : View.GONE);
        loginButton.setEnabled(!loading);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
