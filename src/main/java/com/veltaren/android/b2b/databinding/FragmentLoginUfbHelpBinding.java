package com.veltaren.android.b2b.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_login_ufb_help (B2BLoginHelpFragment builds it from the views it
 * looked up).
 */
public final class FragmentLoginUfbHelpBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Button findPortalNameButton;
    @NonNull
    public final LinearLayout loginEmailHolder;
    @NonNull
    public final LinearLayout loginSuccessViewHolder;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Button returnLoginButton;
    @NonNull
    public final EditText emailEditText;
    @NonNull
    public final TextView successBottomTitle;

    public FragmentLoginUfbHelpBinding(@NonNull RelativeLayout rootView,
            @NonNull Button findPortalNameButton, @NonNull LinearLayout loginEmailHolder,
            @NonNull LinearLayout loginSuccessViewHolder, @NonNull ProgressBar progressBar,
            @NonNull Button returnLoginButton, @NonNull EditText emailEditText,
            @NonNull TextView successBottomTitle) {
        this.rootView = rootView;
        this.findPortalNameButton = findPortalNameButton;
        this.loginEmailHolder = loginEmailHolder;
        this.loginSuccessViewHolder = loginSuccessViewHolder;
        this.progressBar = progressBar;
        this.returnLoginButton = returnLoginButton;
        this.emailEditText = emailEditText;
        this.successBottomTitle = successBottomTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
