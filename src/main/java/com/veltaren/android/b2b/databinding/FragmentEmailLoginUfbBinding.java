package com.veltaren.android.b2b.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of fragment_email_login_ufb (B2BEmailLoginFragment builds it from the views it
 * looked up).
 */
public final class FragmentEmailLoginUfbBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final Button logInButton;
    @NonNull
    public final LinearLayout loginStatus;
    @NonNull
    public final LinearLayout ufbNameHolder;
    @NonNull
    public final MaterialButton signInHelpButton;
    @NonNull
    public final EditText passwordEditText;
    @NonNull
    public final EditText usernameEditText;
    @NonNull
    public final TextView organizationTitleView;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TextInputLayout usernameLayout;

    public FragmentEmailLoginUfbBinding(@NonNull FrameLayout rootView, @NonNull Button logInButton,
            @NonNull LinearLayout loginStatus, @NonNull LinearLayout ufbNameHolder,
            @NonNull MaterialButton signInHelpButton, @NonNull EditText passwordEditText,
            @NonNull EditText usernameEditText, @NonNull TextView organizationTitleView,
            @NonNull TextInputLayout passwordLayout, @NonNull TextInputLayout usernameLayout) {
        this.rootView = rootView;
        this.logInButton = logInButton;
        this.loginStatus = loginStatus;
        this.ufbNameHolder = ufbNameHolder;
        this.signInHelpButton = signInHelpButton;
        this.passwordEditText = passwordEditText;
        this.usernameEditText = usernameEditText;
        this.organizationTitleView = organizationTitleView;
        this.passwordLayout = passwordLayout;
        this.usernameLayout = usernameLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
