/*
 * Adapts a fixed target and type code into an RxJava Consumer whose accept ignores the emitted
 * value and acts only on the target. The target must match the type, since each branch casts it
 * and a mismatch throws ClassCastException.
 */
package com.veltaren.android.commonui.subview;

import android.widget.Toast;

import com.veltaren.android.commonui.util.NetworkStatus;
import com.veltaren.android.fragment.B2BLoginHelpFragment;
import com.veltaren.android.ufg.R;
import com.veltaren.android.util.AlertUtils;

import io.reactivex.functions.Consumer;

// Shared consumer: type 0 handles connectivity updates for OfflineNotificationBarView,
// any other type reports a B2B login help error.
public final class OfflineBarConsumer implements Consumer {
    public final int type;
    public final Object target;

    public OfflineBarConsumer(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.type) {
            case 0:
                OfflineNotificationBarView offlineNotificationBarView = (OfflineNotificationBarView) this.target;
                // Once setConnected has fixed the state, emissions no longer change the bar;
                // otherwise visibility follows a fresh network check and a showing toast is
                // cancelled.
                if (!offlineNotificationBarView.connectionKnown) {
                    offlineNotificationBarView.updateVisibility(NetworkStatus.isConnected());
                    Toast toast = offlineNotificationBarView.toast;
                    if (toast != null && toast.getView() != null && offlineNotificationBarView.toast.getView().getWindowVisibility() == 0) {
                        offlineNotificationBarView.toast.cancel();
                    }
                }
                return;
            default:
                B2BLoginHelpFragment b2BLoginHelpFragment = (B2BLoginHelpFragment) this.target;
                // 0 is View.VISIBLE and 8 is View.GONE: the content comes back and the loading
                // indicator hides before the error alert appears.
                b2BLoginHelpFragment.binding.contentView.setVisibility(0);
                b2BLoginHelpFragment.binding.loadingView.setVisibility(8);
                AlertUtils.showErrorAlert(b2BLoginHelpFragment.getBaseActivity(), R.string.ufb_login_help_error_message);
                return;
        }
    }
}
