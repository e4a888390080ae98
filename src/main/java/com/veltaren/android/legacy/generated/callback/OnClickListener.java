/*
 * Adapts a view click to a Listener callback that carries a source id fixed at construction. One
 * listener can therefore serve several views and tell them apart by that id.
 */
package com.veltaren.android.legacy.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;

    public OnClickListener(Listener listener, int id) {
        mListener = listener;
        mSourceId = id;
    }

    @Override
    public final void onClick(View view) {
        mListener.onItemClick(view, mSourceId);
    }

    public interface Listener {
        void onItemClick(View view, int order);
    }
}
