/*
 * Shows a help screen tied to organization sign-in, with two buttons routed through
 * HelpScreenClickListener. onCreateView inflates the layout, finds every required view, builds the
 * binding and only then injects dependencies. initViews needs that binding: it sets the action bar
 * title, shows the up arrow and the bar, and attaches the listener with ids 0 and 1. userEmail is
 * carried across recreation through the saved state, and onDestroyView clears subscriptions and
 * drops the binding.
 */
package com.veltaren.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.veltaren.android.B2BDataManager;
import com.veltaren.android.activity.BaseFragment;
import com.veltaren.android.b2b.databinding.FragmentLoginUfbHelpBinding;
import com.veltaren.android.di.B2BInjector;
import com.veltaren.android.ufg.R;
import com.veltaren.android.util.Utils;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

public class B2BLoginHelpFragment extends BaseFragment {

    /**
     * Starts null; in this class only the saved-state methods below write or read it.
     */
    public String userEmail = null;
    /**
     * Valid from onCreateView until onDestroyView, which sets it to null, so code running outside
     * that window must not dereference it.
     */
    public FragmentLoginUfbHelpBinding binding;
    /**
     * Cleared in onDestroyView; clear() leaves it reusable for a later view.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Injected at the end of onCreateView, so it stays null until a view has been built.
     */
    @Inject
    public B2BDataManager dataManager;

    public B2BLoginHelpFragment() {
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getBaseActivity().getSupportActionBar()
                .setTitle(getString(R.string.ufb_login_help_fragment_title));

        getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // show() makes the action bar visible even when it was hidden before this screen opened.
        getBaseActivity().getSupportActionBar().show();

        // Id 0 goes on the return button and id 1 on the find-portal-name button;
        // HelpScreenClickListener chooses its action from that id.
        binding.returnLoginButton.setOnClickListener(new HelpScreenClickListener(
                this, 0));
        binding.findPortalNameButton.setOnClickListener(new HelpScreenClickListener(
                this, 1));
    }

    /**
     * Every listed view is required, in the order below. The first one missing throws and names
     * its id.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_ufb_help, container, false);
        int id = R.id.find_portal_name;
        Button findPortalNameButton = (Button) ViewBindings.findChildViewById(view, R.id.find_portal_name);

        if (findPortalNameButton != null) {
            id = R.id.login_email_holder;
            LinearLayout loginEmailHolder = (LinearLayout) ViewBindings.findChildViewById(view, R.id.login_email_holder);
            if (loginEmailHolder != null) {
                id = R.id.login_success_view_holder;
                LinearLayout login_success_view_holder = (LinearLayout) ViewBindings.findChildViewById(view, R.id.login_success_view_holder);
                if (login_success_view_holder != null) {
                    // The root is cast between lookups; the layout root must be a RelativeLayout,
                    // or this throws ClassCastException before the remaining views are checked.
                    RelativeLayout mainLayout = (RelativeLayout)view;
                    id = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                    if (progressBar != null) {
                        id = R.id.return_login_button;
                        Button return_login_button = (Button) ViewBindings.findChildViewById(view, R.id.return_login_button);
                        if (return_login_button != null) {
                            id = R.id.ufb_email_input;
                            EditText usernameEditText = (EditText) ViewBindings.findChildViewById(view, R.id.ufb_email_input);
                            if (usernameEditText != null) {
                                id = R.id.ufb_email_input_layout;
                                TextInputLayout ufb_email_input_layout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.ufb_email_input_layout);
                                if (ufb_email_input_layout != null) {
                                    id = R.id.ufb_login_help_middle_title;
                                    TextView ufb_login_help_middle_title = (TextView) ViewBindings.findChildViewById(view, R.id.ufb_login_help_middle_title);
                                    if (ufb_login_help_middle_title != null) {
                                        id = R.id.ufb_login_help_success_bottom_title;
                                        TextView ufb_login_help_success_bottom_title = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.ufb_login_help_success_bottom_title);
                                        if (ufb_login_help_success_bottom_title != null) {
                                            id = R.id.ufb_login_help_success_upper_title;
                                            TextView ufb_login_help_success_upper_title = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.ufb_login_help_success_upper_title);
                                            if (ufb_login_help_success_upper_title != null) {
                                                id = R.id.ufb_login_help_upper_title;
                                                TextView ufb_login_help_upper_title = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.ufb_login_help_upper_title);
                                                if (ufb_login_help_upper_title != null) {
                                                    // The binding keeps the root and seven of the found
                                                    // views; the email input layout and three title
                                                    // views are checked for presence only.
                                                    binding = new FragmentLoginUfbHelpBinding(mainLayout,
                                                            findPortalNameButton,
                                                            loginEmailHolder,
                                                            login_success_view_holder,
                                                            progressBar,
                                                            return_login_button,
                                                            usernameEditText,
                                                            ufb_login_help_success_bottom_title);

                                                    // Injection happens only after every view is found,
                                                    // so a missing view throws before dataManager is
                                                    // set.
                                                    B2BInjector.getAppInjector().inject(this);
                                                    return binding.getRoot();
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
        }
        // Reached only when a lookup returned null, and id then names that view. For example, a
        // missing progressBar reports R.id.progressBar even though the three views before it were
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
        // Dropping the binding releases the destroyed views.
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Calls Utils.hideKeyboard with loginEmailHolder each time the screen resumes, so binding
        // must be non-null whenever onResume runs.
        Utils.hideKeyboard(getBaseActivity(), binding.loginEmailHolder);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Stored under the same "userEmail" key the email login screen uses.
        outState.putString("userEmail", userEmail);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Null on first creation, in which case userEmail keeps its value.
        if(savedInstanceState!=null) {
            userEmail = savedInstanceState.getString("userEmail");
        }
    }
}
