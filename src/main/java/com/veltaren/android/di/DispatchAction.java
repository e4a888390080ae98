package com.veltaren.android.di;

import android.view.View;

import com.veltaren.android.data.db.StudentDatabase;
import com.veltaren.android.fragment.B2BEmailLoginFragment;
import com.veltaren.android.fragment.B2BLoginFragment;
import com.veltaren.android.fragment.B2BLoginHelpFragment;

import io.reactivex.functions.Action;

// Runs one of several completion actions, chosen by type, against the given target object.
public final class DispatchAction implements Action {
    /**
     * Selects the branch in run(). 0, 1 and 2 are fixed cases; every other value, negative ones
     * included, falls to the help-fragment branch.
     */
    public final int type;
    public final Object target;

    /**
     * The target must be the class cast in the branch for the given type, or run() throws
     * ClassCastException.
     */
    public DispatchAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.type) {
            case 0:
                StudentDatabase studentDb = (StudentDatabase) this.target;
                // opening the database
                studentDb.getOpenHelper().getWritableDatabase();
                return;
            case 1:
                B2BEmailLoginFragment emailLoginFragment = (B2BEmailLoginFragment) this.target;
                // The form comes back in place of the status view once the login request ends.
                emailLoginFragment.binding.ufbNameHolder.setVisibility(View.VISIBLE);
                emailLoginFragment.binding.loginStatus.setVisibility(View.GONE);
                emailLoginFragment.binding.logInButton.setEnabled(true);
                return;
            case 2:
                B2BLoginFragment loginFragment = (B2BLoginFragment) this.target;
                loginFragment.setLoading(false);
                return;
            default:
                // The form gives way to the confirmation.
                B2BLoginHelpFragment loginHelpFragment = (B2BLoginHelpFragment) this.target;
                loginHelpFragment.binding.progressBar.setVisibility(View.GONE);
                loginHelpFragment.binding.loginEmailHolder.setVisibility(View.GONE);
                loginHelpFragment.binding.loginSuccessViewHolder.setVisibility(View.VISIBLE);
                return;
        }
    }
}
