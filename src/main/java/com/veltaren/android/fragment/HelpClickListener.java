/*
 * Routes clicks from B2BLoginFragment by an id fixed at construction: id 0 swaps a new
 * B2BLoginHelpFragment into R.id.login_container, and every other id calls the fragment's login().
 */
package com.veltaren.android.fragment;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.veltaren.android.ufg.R;

public final class HelpClickListener implements View.OnClickListener {
    public final int actionId;
    public final B2BLoginFragment fragment;

    public HelpClickListener(B2BLoginFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                B2BLoginHelpFragment helpFragment = new B2BLoginHelpFragment();
                FragmentTransaction transaction =
                    this.fragment.getBaseActivity().getSupportFragmentManager()
                    .beginTransaction();
                transaction.replace(
                    R.id.login_container,
                    helpFragment,
                    "ufb_login_help_fragment_tag");
                // Adding the transaction to the back stack lets Back pop the help screen and
                // restore the fragment it replaced.
                transaction.addToBackStack("ufb_login_help_fragment_tag");
                transaction.commit();
                break;
            default:
                this.fragment.login();
                break;
        }
    }
}
