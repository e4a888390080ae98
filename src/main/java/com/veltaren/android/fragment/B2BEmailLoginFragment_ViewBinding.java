/*
 * Binds the email-login fragment's views and click handlers by id from a source view, and undoes
 * that binding once. The constructor looks up each required view and stores most of them in the
 * fragment's fields. It keeps the two clickable views in its own fields so that unbind can detach
 * their listeners. The help button's handler runs the forgot-password flow inline: an offline
 * message, a browser link, or an error dialog. unbind clears the fragment's fields and listeners
 * and throws if called a second time.
 */
package com.veltaren.android.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.veltaren.android.commonui.core.util.ActivityNavigator;
import com.veltaren.android.commonui.util.CourseUtils;
import com.veltaren.android.commonui.util.ReusableDialogs;
import com.veltaren.android.ufg.R;
import com.veltaren.android.util.DialogUtils;

import java.util.Objects;

public class B2BEmailLoginFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as already cleared.
   */
  public B2BEmailLoginFragment target;

  public View loginButtonView;

  public View signInHelpButtonView;

  public B2BEmailLoginFragment_ViewBinding(B2BEmailLoginFragment target, View source) {
    this.target = target;

    // Each lookup carries a description naming the field, which is used in the failure message
    // when the id is absent from source.
    target.ufbUsernameInputLayout = Utils.a(Utils.findRequiredView(source, R.id.ufb_username_input_layout, "field 'ufbUsernameInputLayout'"), R.id.ufb_username_input_layout, "field 'ufbUsernameInputLayout'", TextInputLayout.class);
    target.ufbEmailView = Utils.a(Utils.findRequiredView(source, R.id.text_ufb_username, "field 'ufbEmailView'"), R.id.text_ufb_username, "field 'ufbEmailView'", EditText.class);
    target.ufbPasswordInputLayout = Utils.a(Utils.findRequiredView(source, R.id.ufb_password_input_layout, "field 'ufbPasswordInputLayout'"), R.id.ufb_password_input_layout, "field 'ufbPasswordInputLayout'", TextInputLayout.class);
    target.ufbPasswordView = Utils.a(Utils.findRequiredView(source, R.id.text_ufb_password, "field 'ufbPasswordView'"), R.id.text_ufb_password, "field 'ufbPasswordView'", EditText.class);
    target.loginStatusView = Utils.findRequiredView(source, R.id.login_status, "field 'loginStatusView'");
    target.ufbNameViews = Utils.a(Utils.findRequiredView(source, R.id.login_ufbName_Holder, "field 'ufbNameViews'"), R.id.login_ufbName_Holder, "field 'ufbNameViews'", ViewGroup.class);
    // Looked up and type-checked only; the result is not stored
    Utils.a(Utils.findRequiredView(source, R.id.login_status_message, "field 'loginStatusMessageView'"), R.id.login_status_message, "field 'loginStatusMessageView'", TextView.class);
    target.ufbOrganizationTitle = Utils.a(Utils.findRequiredView(source, R.id.ufb_organization_title, "field 'ufbOrganizationTitle'"), R.id.ufb_organization_title, "field 'ufbOrganizationTitle'", TextView.class);
    View view;
    // One view serves both the loginButton field and the loginClick handler, so a single lookup
    // covers both and its description names both.
    view = Utils.findRequiredView(source, R.id.log_in_button, "field 'loginButton' and method 'loginClick'");
    target.loginButton = Utils.a(view, R.id.log_in_button, "field 'loginButton'", Button.class);
    loginButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call loginClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_help_button, "method 'signInHelpButtonOnClick'");
    signInHelpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        B2BEmailLoginFragment fragment = target;
        Objects.requireNonNull(fragment);
        // The offline check comes first, so no analytics event or intent is made while offline.
        if (CourseUtils.isOffline()) {
          ActivityNavigator.showOfflineMessage(fragment.getActivity());
        } else if (kotlin.reflect.jvm.internal.impl.types.typeUtil.a.p1(fragment.loginUrls.getForgotPasswordUrl())) {
          fragment.analytics.trackEvent("UFB Redirect to Forgot Password");
          Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(fragment.loginUrls.getForgotPasswordUrl()));
          // No installed app can open the link
          if (intent.resolveActivity(fragment.getActivity().getPackageManager()) == null) {
            ReusableDialogs.INSTANCE.showMessageDialog(fragment.getActivity(), R.string.warning,
                R.string.ufb_login_no_browser_found_forgot_password);
          } else {
            fragment.startActivity(intent);
          }
        } else {
          // The dialog gets an OK button with a null listener, so tapping it only closes the
          // dialog.
          DialogUtils.showAlertDialog(fragment.getActivity(), R.string.error,
              R.string.ufb_forgot_password_error, R.string.ok, null);
        }
      }
    });
  }

  @Override
  public void unbind() {
    B2BEmailLoginFragment target = this.target;
    // target is nulled right after this check, so any second unbind call lands here and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ufbUsernameInputLayout = null;
    target.ufbEmailView = null;
    target.ufbPasswordInputLayout = null;
    target.ufbPasswordView = null;
    target.loginStatusView = null;
    target.ufbNameViews = null;
    target.ufbOrganizationTitle = null;
    target.loginButton = null;

    // Listeners are removed because the anonymous handlers capture the fragment, and the views
    // would otherwise keep it reachable.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    signInHelpButtonView.setOnClickListener(null);
    signInHelpButtonView = null;
  }
}
