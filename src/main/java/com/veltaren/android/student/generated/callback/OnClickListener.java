/*
 * Adapts View.OnClickListener to a shared Listener by forwarding each click with the source id
 * fixed at construction, so one listener can tell several clicked views apart.
 */
package com.veltaren.android.student.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    public final int mSourceId;
    public final Listener mListener;
    public OnClickListener(Listener listener, int sourceId) {
        mSourceId = sourceId;
        mListener = listener;
    }
    @Override
    public final void onClick(View v) {
        mListener.onViewClicked(v, mSourceId);
    }
    public interface Listener {
        void onViewClicked(View v, int sourceId);
    }
}
