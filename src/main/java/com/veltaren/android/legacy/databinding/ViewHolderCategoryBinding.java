/*
 * Abstract binding for a category row: a title view, the title string, and a click listener for
 * the row.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderCategoryBinding extends ViewDataBinding {

    public final TextView titleView;

    public String title;
    public View.OnClickListener clickListener;

    public ViewHolderCategoryBinding(Object _bindingComponent, View _root,
            TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
    }

}
