package com.veltaren.android.report_abuse.generated.callback;

import androidx.databinding.adapters.AdapterViewBindingAdapter;

/**
 * Item-selected callback of the report-abuse binding: hands the selection to the binding with the
 * id of the view it was set on.
 */
public final class OnItemSelected implements AdapterViewBindingAdapter.OnItemSelected {

    public interface Listener {
        void _internalCallbackOnItemSelected(int sourceId, android.view.View callbackArg_1, int callbackArg_2,
                long callbackArg_3);
    }

    public final Listener mListener;
    public final int mSourceId;

    public OnItemSelected(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public final void onItemSelected(android.widget.AdapterView<?> callbackArg_0, android.view.View callbackArg_1,
            int callbackArg_2, long callbackArg_3) {
        mListener._internalCallbackOnItemSelected(mSourceId, callbackArg_1, callbackArg_2, callbackArg_3);
    }
}
