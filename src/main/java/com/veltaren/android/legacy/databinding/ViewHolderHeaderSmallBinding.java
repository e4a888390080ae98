/*
 * Abstract binding for a small header that holds a title, a subtitle, a click listener and an
 * enabled flag, keeps a final reference to one title view, and leaves setTitle for a subclass to
 * implement.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderHeaderSmallBinding extends ViewDataBinding {
    public String mTitle;
    public String mSubtitle;
    public View.OnClickListener mClickListener;
    /**
     * Boxed, so it can be null as well as true or false.
     */
    public Boolean mIsEnabled;
    public final TextView titleView;

    public ViewHolderHeaderSmallBinding(Object _bindingComponent, View _root, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
    }

    public abstract void setTitle(String title);
}
