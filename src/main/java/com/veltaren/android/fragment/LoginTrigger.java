/*
 * Lets a key action on the email login screen start sign-in: id 0, used by the username field,
 * calls login() only when the password field is non-empty, and any other id calls it at once.
 * invoke returns null in every case.
 */
package com.veltaren.android.fragment;

import kotlin.jvm.functions.Function0;

import org.apache.commons.lang3.StringUtils;

public final class LoginTrigger implements Function0 {
    public final int actionId;
    public final B2BEmailLoginFragment fragment;

    public LoginTrigger(B2BEmailLoginFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                // From the username field, only log in once a password is entered.
                if (StringUtils.isNotEmpty(this.fragment.binding.passwordEditText.getText())) {
                    this.fragment.login();
                }
                return null;
            default:
                this.fragment.login();
                return null;
        }
    }
}
