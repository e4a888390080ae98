/*
 * Shows an event debugger dialog on long click in the account screen. Only accounts whose stored
 * email has the given suffix, or whose user id is in a comma-separated remote config list, get the
 * dialog. The listener must be a FragmentAccountBindingImpl, because the view model is read from
 * it. The id passed to the constructor is not kept.
 */
package com.veltaren.android.legacy.generated.callback;

import android.view.View;

import com.veltaren.android.data.model.User;
import com.veltaren.android.legacy.databinding.FragmentAccountBindingImpl;
import com.veltaren.android.viewmodel.AccountViewModel;
import com.veltaren.android.viewmodel.ShowEventDebuggerDialog;

import java.util.List;

import kotlin.text.StringsKt;

public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    public final Listener mListener;

    public OnLongClickListener(Listener listener, int id) {
        mListener = listener;
    }

    @Override
    public final boolean onLongClick(View view) {
        AccountViewModel vm = ((FragmentAccountBindingImpl) mListener).getViewModel();
        if (vm != null) {
            String email = vm.getPreferences().getString("user_email");
            // Accounts outside the staff domain need their user id in the remote tester list
            if (email == null || !StringsKt.endsWith(email, "company.example", false)) {
                String testerIds = vm.getRemoteConfigProvider().getRemoteConfig().getString("INTERNAL_TESTER_USER_IDS");
                List testerIdList = StringsKt.split(testerIds, new String[]{","}, false, 0);
                User user = vm.getUser();
                // Ids are compared as decimal strings, and with no user the value looked up is the
                // text "null". Entries are not trimmed, so " 42" in the list does not match 42.
                if (!testerIdList.contains(String.valueOf(user != null ? Long.valueOf(user.getId()) : null))) {
                    return false;
                }
            }
            vm.emit(ShowEventDebuggerDialog.INSTANCE);
        }
        // Returns false on every path, so the long click is never reported as consumed.
        return false;
    }

    public interface Listener {
    }
}
