/*
 * Binds the business-name login fragment's views and two click handlers by id from a source view,
 * and releases them once in unbind. The login button calls findOrganizationClick on the fragment.
 * The help button pushes a new help fragment into the login container with a back-stack entry. The
 * clickable views are kept in this binding's own fields so unbind can detach their listeners
 * before dropping them.
 */
package com.veltaren.android.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.veltaren.android.activity.BaseFragment;
import com.veltaren.android.ufg.R;

import java.util.Objects;

public class B2BLoginFragment_ViewBinding implements Unbinder {
  public B2BLoginFragment target;

  public View loginButtonView;

  public View signInHelpButtonView;

  public B2BLoginFragment_ViewBinding(B2BLoginFragment target, View source) {
    this.target = target;

    // castView checks the found view against the given class, so a layout whose id maps to a
    // different widget type fails here rather than where the field is used.
    target.ufbNameInputLayout = Utils.castView(Utils.findRequiredView(source, R.id.ufb_business_name_input_layout, "field 'ufbNameInputLayout'"), R.id.ufb_business_name_input_layout, "field 'ufbNameInputLayout'", TextInputLayout.class);
    target.ufbNameView = Utils.castView(Utils.findRequiredView(source, R.id.text_ufb_business_name, "field 'ufbNameView'"), R.id.text_ufb_business_name, "field 'ufbNameView'", EditText.class);
    // Looked up only; the result is not stored
    Utils.findRequiredView(source, R.id.ufb_business_name_container, "field 'ufbNameViewContainer'");
    View view;
    view = Utils.findRequiredView(source, R.id.log_in_button, "field 'loginButton' and method 'findOrganizationClick'");
    target.loginButton = Utils.castView(view, R.id.log_in_button, "field 'loginButton'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.findOrganizationClick();
      }
    });
    target.loginStatusView = Utils.findRequiredView(source, R.id.login_status, "field 'loginStatusView'");
    target.ufbNameViews = Utils.castView(Utils.findRequiredView(source, R.id.login_ufbName_Holder, "field 'ufbNameViews'"), R.id.login_ufbName_Holder, "field 'ufbNameViews'", ViewGroup.class);
    target.loginStatusMessageView = Utils.castView(Utils.findRequiredView(source, R.id.login_status_message, "field 'loginStatusMessageView'"), R.id.login_status_message, "field 'loginStatusMessageView'", TextView.class);
    // Looked up and type-checked only; the result is not stored
    Utils.castView(Utils.findRequiredView(source, R.id.ufb_organization_title, "field 'ufbOrgWelcomeMessage'"), R.id.ufb_organization_title, "field 'ufbOrgWelcomeMessage'", TextView.class);
    target.termsOfUse = Utils.castView(Utils.findRequiredView(source, R.id.terms_of_service, "field 'termsOfUse'"), R.id.terms_of_service, "field 'termsOfUse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_in_help_button, "method 'displayUfbLoginHelpFragment'");
    signInHelpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The target is used as a BaseFragment to reach getBaseActivity and, through it, the
        // support FragmentManager.
        BaseFragment fragment = target;
        Objects.requireNonNull(fragment);
        B2BLoginHelpFragment helpFragment = new B2BLoginHelpFragment();
        FragmentManager supportFragmentManager = fragment.getBaseActivity().getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // replace removes whatever sits in login_container and shows the new help fragment under
        // the tag string.
        transaction.replace(R.id.login_container, helpFragment, "ufb_login_help_fragment_tag");
        // Recording the transaction on the back stack lets popping it restore the container's
        // previous fragment; each click that passes the debounce adds another entry.
        transaction.addToBackStack("ufb_login_help_fragment_tag");
        // commit schedules the transaction rather than running it at once.
        transaction.commit();
      }
    });
  }

  @Override
  public void unbind() {
    B2BLoginFragment target = this.target;
    // A second unbind throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ufbNameInputLayout = null;
    target.ufbNameView = null;
    target.loginButton = null;
    target.loginStatusView = null;
    target.ufbNameViews = null;
    target.loginStatusMessageView = null;
    target.termsOfUse = null;

    // Detaching the listeners drops the views' references to handlers that hold the fragment.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    signInHelpButtonView.setOnClickListener(null);
    signInHelpButtonView = null;
  }
}
