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
    public DispatchAction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                StudentDatabase studentDb = (StudentDatabase) obj;
                // opening the database
                studentDb.getOpenHelper().getWritableDatabase();
                return;
            case 1:
                B2BEmailLoginFragment this$0 = (B2BEmailLoginFragment) obj;
                // The form comes back in place of the status view once the login request ends.
                this$0.binding.ufbNameHolder.setVisibility(View.VISIBLE);
                this$0.binding.loginStatus.setVisibility(View.GONE);
                this$0.binding.logInButton.setEnabled(true);
                return;
            case 2:
                B2BLoginFragment this$02 = (B2BLoginFragment) obj;
                this$02.setLoading(false);
                return;
            default:
                // The form gives way to the confirmation.
                B2BLoginHelpFragment this$03 = (B2BLoginHelpFragment) obj;
                this$03.binding.progressBar.setVisibility(View.GONE);
                this$03.binding.loginEmailHolder.setVisibility(View.GONE);
                this$03.binding.loginSuccessViewHolder.setVisibility(View.VISIBLE);
                return;
        }
    }
}
