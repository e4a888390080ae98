/*
 * Abstract binding for a view with a container, a title, a subtitle and an EpoxyRecyclerView. It
 * also declares a loading flag, which implementations store in mLoading through setLoading.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.view.EpoxyRecyclerView;

public abstract class CertPrepClpViewBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView subtitleView;
    /**
     * Null until setLoading is first called. getLoading returns it unchanged, null included.
     */
    public Boolean mLoading;
    public final EpoxyRecyclerView recyclerView;
    public final TextView titleView;

    public CertPrepClpViewBinding(Object _bindingComponent, View _root
        , LinearLayout container, TextView titleView, TextView subtitleView, EpoxyRecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.recyclerView = recyclerView;
    }

    public abstract void setLoading(Boolean loading);

    public Boolean getLoading() {
        return mLoading;
    }
}
