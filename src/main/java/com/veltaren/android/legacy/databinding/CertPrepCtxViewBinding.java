/*
 * Abstract binding for a view with a title, a subtitle, an icon and an EpoxyRecyclerView.
 * Implementations store the loading flag in mLoading through setLoading.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.view.EpoxyRecyclerView;

public abstract class CertPrepCtxViewBinding extends ViewDataBinding {
    /**
     * Holds the last value passed to setLoading. It stays null until then.
     */
    public Boolean mLoading;
    public final ImageView iconView;
    public final EpoxyRecyclerView recyclerView;
    public final TextView subtitleView;
    public final TextView titleView;

    public CertPrepCtxViewBinding(Object _bindingComponent, View _root
        , TextView titleView, TextView subtitleView, ImageView iconView, EpoxyRecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
    }

    public abstract void setLoading(Boolean loading);
}
