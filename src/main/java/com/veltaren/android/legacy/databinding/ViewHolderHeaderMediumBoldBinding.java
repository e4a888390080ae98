/*
 * Abstract binding for a bold medium header that stores one text value and keeps a final reference
 * to the title view it is written to.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderHeaderMediumBoldBinding extends ViewDataBinding {
    public String mText;
    public final TextView titleView;

    public ViewHolderHeaderMediumBoldBinding(Object _bindingComponent, View _root, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
    }
}
