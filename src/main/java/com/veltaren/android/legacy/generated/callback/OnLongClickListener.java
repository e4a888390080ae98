package com.veltaren.android.legacy.generated.callback;

import android.view.View;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.veltaren.android.data.model.User;
import com.veltaren.android.legacy.databinding.FragmentAccountBindingImpl;
import com.veltaren.android.viewmodel.AccountViewModel;
import com.veltaren.android.viewmodel.ShowEventDebuggerDialog;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * The listener must be a FragmentAccountBindingImpl, because onLongClick casts it. The id argument
 * is not kept.
 */
public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    public final Listener mListener;

    public OnLongClickListener(Listener listener, int id) {
        mListener = listener;
    }

    @Override
    public final boolean onLongClick(View view) {
        AccountViewModel vm = ((FragmentAccountBindingImpl) mListener).mViewModel;
        if (vm != null) {
            String email = vm.preferences.getString("user_email");
            // Accounts outside the staff domain need their user id in the remote tester list
            if (email == null || !StringsKt.u(email, "company.example", false)) {
                ConfigGetParameterHandler handler = vm.remoteConfigProvider.getRemoteConfig().g;
                ConfigCacheClient activatedCache = handler.c;
                String testerIds = ConfigGetParameterHandler.c(activatedCache, "INTERNAL_TESTER_USER_IDS");
                // If the first lookup returns null a second source is read, and if that is also
                // null an empty string is used.
                if (testerIds != null) {
                    handler.a(activatedCache.c(), "INTERNAL_TESTER_USER_IDS");
                } else {
                    testerIds = ConfigGetParameterHandler.c(handler.d, "INTERNAL_TESTER_USER_IDS");
                    if (testerIds == null) {
                        ConfigGetParameterHandler.d("INTERNAL_TESTER_USER_IDS", "String");
                        testerIds = "";
                    }
                }
                List testerIdList = StringsKt.S(testerIds, new String[]{","});
                User user = vm.user;
                // Without a user, the value compared against the list is the string "null".
                if (!testerIdList.contains(String.valueOf(user != null ? Long.valueOf(user.getId()) : null))) {
                    return false;
                }
            }
            // Reached only for emails that skip the list check or for listed user ids.
            vm.sendEvent(ShowEventDebuggerDialog.INSTANCE);
        }
        // Always false, so the long click is never reported as consumed, whether or not the dialog
        // was shown.
        return false;
    }

    public interface Listener {
    }
}
