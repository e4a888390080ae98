/*
 * Abstract binding for a search header that stores one text value and keeps a final reference to
 * the title view that receives it.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderHeaderSearchBinding extends ViewDataBinding {
    public String mText;
    public final TextView titleView;

    public ViewHolderHeaderSearchBinding(Object _bindingComponent, View _root, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
    }
}
