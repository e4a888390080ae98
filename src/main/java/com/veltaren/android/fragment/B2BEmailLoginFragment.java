/*
 * Shows an email and password sign-in form for an organization and sends the credentials to
 * B2BDataManager.loginWithEmail. onCreateView builds the view binding first, and initViews then
 * fills it from the fragment arguments or a stored deep-link email. initViews also wires key
 * presses through LoginTrigger and both buttons through ForgotPasswordListener, which lead to
 * login() or to the forgot-password page. login() validates the fields, puts the form into a
 * loading state and subscribes to the request, whose result goes to EmailLoginResultConsumer. The
 * pending request is held in disposables, which onDestroyView clears, and userEmail and
 * organizationTitle survive recreation through the saved state.
 */
package com.veltaren.android.fragment;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.veltaren.android.B2BDataManager;
import com.veltaren.android.activity.BaseFragment;
import com.veltaren.android.analytics.B2BAnalytics;
import com.veltaren.android.b2b.databinding.FragmentEmailLoginUfbBinding;
import com.veltaren.android.commonui.core.util.Alerts;
import com.veltaren.android.commonui.util.NetworkStatus;
import com.veltaren.android.core.rx.RxSchedulers;
import com.veltaren.android.core.util.SecurePreferences;
import com.veltaren.android.di.B2BInjector;
import com.veltaren.android.di.DispatchAction;
import com.veltaren.android.helper.B2BInputHelper;
import com.veltaren.android.helper.KeyActionListener;
import com.veltaren.android.navigation.AppNavigator;
import com.veltaren.android.ufg.R;
import com.veltaren.android.util.Utils;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.maybe.MaybeDoFinally;

public class B2BEmailLoginFragment extends BaseFragment {

    /**
     * Email shown in the username field. It comes from the arguments or the deep-link preference,
     * is replaced by the typed value when login starts, and is saved and restored under the key
     * "userEmail".
     */
    public String userEmail;
    /**
     * Organization name from the "ufbOrganizationTitle" argument; when non-empty it fills the
     * title text and the action bar title, and it stays null when the argument is missing.
     */
    public String organizationTitle;

    @Inject
    public AppNavigator appNavigator;
    @Inject
    public B2BDataManager dataManager;
    @Inject
    public SecurePreferences securePreferences;
    @Inject
    public B2BAnalytics analytics;
    /**
     * Assigned in onCreateView, so initViews and login() rely on onCreateView having already run.
     */
    public FragmentEmailLoginUfbBinding binding;

    /**
     * Holds the login subscription so it can be cancelled when the view is destroyed.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public B2BEmailLoginFragment() {
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before securePreferences is read below. Otherwise that field
        // is still null.
        B2BInjector.getAppInjector().inject(this);

        // Without arguments both fields keep their values, so a null organizationTitle skips the
        // title block below.
        if (getArguments() != null) {
            organizationTitle = getArguments().getString("ufbOrganizationTitle");
            // Defaults to an empty string when the key is absent, which lets the deep-link
            // fallback below run.
            userEmail = getArguments().getString("userEmail", "");
        }

        // Without an email in the arguments, fall back to the one stored from a deep link.
        if (StringUtils.isEmpty(userEmail)
                && StringUtils.isNotEmpty(userEmail = securePreferences.getString("deeplink_user_email"))) {
            // The condition assigns the preference value to userEmail before testing it, so an
            // empty argument email is always replaced by whatever is stored, and the field is
            // filled only when that stored value is non-empty.
            binding.usernameEditText.setText(userEmail);
        }
        // Error slots start off; setError with a message in login() shows them again.
        binding.usernameLayout.setErrorEnabled(false);
        binding.passwordLayout.setErrorEnabled(false);

        // Both key listeners pass 0 as the second argument. LoginTrigger id 0 on the username
        // field logs in only once a password is typed, while id 1 on the password field always
        // tries.
        binding.usernameEditText
                .setOnKeyListener(
                        new KeyActionListener(
                                new LoginTrigger(this, 0), 0
                        )
                );

        binding.passwordEditText
                .setOnKeyListener(new KeyActionListener(
                        new LoginTrigger(this, 1), 0));

        // Covers an email that came from the arguments; a deep-link email was already written
        // above, so writing it again leaves the field unchanged.
        if (StringUtils.isNotEmpty(userEmail)) {
            binding.usernameEditText.setText(userEmail);
        }

        if (StringUtils.isNotEmpty(organizationTitle)) {
            binding.organizationTitleView.setText(getString(R.string.ufb_organization_name,
                    organizationTitle));
            getBaseActivity().getSupportActionBar().setTitle(organizationTitle);
        }

        // Asks the holder and its parent for a fresh layout after the title text may have changed.
        binding.ufbNameHolder.requestLayout();
        binding.ufbNameHolder.getParent().requestLayout();

        // SRC_ATOP paints white only where the arrow drawable is opaque, so the arrow keeps its
        // shape and takes the new color.
        Drawable upArrow = ContextCompat.getDrawable(getContext(),
                R.drawable.back_arrow);
        upArrow.setColorFilter(ContextCompat.getColor(getContext(),
                R.color.white), PorterDuff.Mode.SRC_ATOP);
        getBaseActivity().getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Set listeners
        binding.signInHelpButton.setOnClickListener(new ForgotPasswordListener(this, 0));
        // Id 0 on the help button opens the organization's forgot-password page; id 1 on the
        // log-in button calls login().
        binding.logInButton.setOnClickListener(new ForgotPasswordListener(this, 1));
    }

    /**
     * Runs the sign-in request after checking connectivity and both fields. Any failed check shows
     * an alert or a field error and returns before the loading state is entered.
     */
    public final void login() {
        if (NetworkStatus.INSTANCE.isDisconnected()) {
            Alerts.INSTANCE.showNoInternetAlert(getActivity());
            return;
        }

        // Old errors are cleared first, so only the problem found on this attempt is shown.
        binding.usernameLayout.setError(null);
        binding.passwordLayout.setError(null);
        // validateField returns an error message, and a non-empty result counts as invalid. The
        // username is checked first, so a password error appears only once the username passes.
        String usernameError = B2BInputHelper.INSTANCE.validateField(
                getActivity(),
                binding.usernameEditText.getText().toString(),
                getString(R.string.error_short_email),
                true);
        if (StringUtils.isNotEmpty(usernameError)) {
            binding.usernameLayout.setError(usernameError);
            return;
        }
        String passwordError = B2BInputHelper.INSTANCE.validateField(
                getActivity(),
                binding.passwordEditText.getText().toString(),
                getString(R.string.ufb_error_invalid_password_length),
                false);
        if (StringUtils.isNotEmpty(passwordError)) {
            binding.passwordLayout.setError(passwordError);
            return;
        }

        analytics.trackEvent("UFB Organization Redirect to Email Login");

        binding.passwordEditText.getText().toString();

        // The typed email replaces userEmail here, so a later save of instance state keeps what
        // the user entered.
        userEmail = binding.usernameEditText.getText().toString();
        binding.ufbNameHolder.setVisibility(View.GONE);
        binding.loginStatus.setVisibility(View.VISIBLE);
        // Disabling the button keeps a second tap from starting another request while this one
        // runs.
        binding.logInButton.setEnabled(false);

        Utils.hideKeyboard(getBaseActivity(), binding.ufbNameHolder);

        // The request runs on the io2 scheduler and delivers on the UI scheduler, so the consumers
        // may touch views. MaybeDoFinally runs DispatchAction(this, 1) after success, error,
        // completion or disposal. A value goes to EmailLoginResultConsumer id 0 and an error to id
        // 1, while an empty completion does nothing more. Adding it to disposables lets
        // onDestroyView cancel it.
        disposables.add(new MaybeDoFinally<>(dataManager.loginWithEmail(binding.usernameEditText.getText().toString(), binding.passwordEditText.getText().toString()).subscribeOn(
                RxSchedulers.io2()).observeOn(RxSchedulers.getUiDefault()),
                new DispatchAction(this, 1)).subscribe(
                new EmailLoginResultConsumer(this, 0),
                new EmailLoginResultConsumer(this, 1),
                Functions.EMPTY_ACTION));
    }

    /**
     * Inflates the layout and looks up each required child in turn. The first missing one throws;
     * otherwise the binding is built and the root returned.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_email_login_ufb, container, false);
        // id always holds the id being looked up, so the exception names exactly the first missing
        // view.
        int id = R.id.log_in_button;
        Button log_in_button = (Button) ViewBindings.findChildViewById(view, R.id.log_in_button);
        if (log_in_button != null) {
            id = R.id.login_status;
            LinearLayout loginLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.login_status);
            if (loginLinearLayout != null) {
                id = R.id.login_status_message;
                TextView login_status_message = (TextView) ViewBindings.findChildViewById(view, R.id.login_status_message);
                if (login_status_message != null) {
                    id = R.id.login_ufbName_Holder;
                    LinearLayout login_ufbName_Holder = (LinearLayout) ViewBindings.findChildViewById(view, R.id.login_ufbName_Holder);
                    if (login_ufbName_Holder != null) {
                        id = R.id.sign_in_help_button;
                        MaterialButton sign_in_help_button = (MaterialButton) ViewBindings.findChildViewById(view, R.id.sign_in_help_button);
                        if (sign_in_help_button != null) {
                            id = R.id.text_ufb_password;
                            EditText passwordEditText = (EditText) ViewBindings.findChildViewById(view, R.id.text_ufb_password);
                            if (passwordEditText != null) {
                                id = R.id.text_ufb_username;
                                EditText usernameEditText = (EditText) ViewBindings.findChildViewById(view, R.id.text_ufb_username);
                                if (usernameEditText != null) {
                                    id = R.id.ufb_organization_title;
                                    TextView ufb_organization_title = (TextView) ViewBindings.findChildViewById(view, R.id.ufb_organization_title);
                                    if (ufb_organization_title != null) {
                                        id = R.id.ufb_password_input_layout;
                                        TextInputLayout ufb_password_input_layout = (TextInputLayout) ViewBindings.findChildViewById(view,
                                                R.id.ufb_password_input_layout);
                                        if (ufb_password_input_layout != null) {
                                            id = R.id.ufb_username_input_layout;
                                            TextInputLayout ufb_username_input_layout = (TextInputLayout) ViewBindings.findChildViewById(view,
                                                    R.id.ufb_username_input_layout);
                                            if (ufb_username_input_layout != null) {
                                                // The layout root must be a FrameLayout, or this
                                                // cast throws ClassCastException.
                                                FrameLayout rootView = (FrameLayout) view;

                                                binding = new FragmentEmailLoginUfbBinding(rootView,
                                                    log_in_button,
                                                    loginLinearLayout,
                                                    login_ufbName_Holder,
                                                    sign_in_help_button,
                                                    passwordEditText,
                                                    usernameEditText,
                                                    ufb_organization_title,
                                                    ufb_password_input_layout,
                                                    ufb_username_input_layout);
                                                return rootView;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if log_in_button exists but
        // login_status does not, id is R.id.login_status.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // clear() disposes a pending login so its callbacks never reach the destroyed view, and
        // unlike dispose() it leaves the container usable for the next view.
        disposables.clear();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Uses the same keys as the fragment arguments, so saved and initial values are read the
        // same way.
        outState.putString("userEmail", userEmail);
        outState.putString("ufbOrganizationTitle", organizationTitle);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Null on first creation, in which case both fields keep their current values; getString
        // yields null for a missing key.
        if (savedInstanceState != null) {
            userEmail = savedInstanceState.getString("userEmail");
            organizationTitle = savedInstanceState.getString("ufbOrganizationTitle");
        }
    }
}
