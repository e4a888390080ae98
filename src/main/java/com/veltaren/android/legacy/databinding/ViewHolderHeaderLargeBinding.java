/*
 * Abstract binding for a large header. It stores the header text and a maximum line count and
 * keeps a final reference to the title view that the subclass below writes both into.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderHeaderLargeBinding extends ViewDataBinding {
    public String mText;
    /**
     * Defaults to 0, which the subclass turns into a single line.
     */
    public int mMaxLines;
    public final TextView titleView;

    public ViewHolderHeaderLargeBinding(Object _bindingComponent, View _root, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
    }
}
