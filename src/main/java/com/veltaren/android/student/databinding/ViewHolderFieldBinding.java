/*
 * Holds the click listener and the field name for a row; the row's views are reached only through
 * the Impl, and nothing is observed.
 */
package com.veltaren.android.student.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderFieldBinding extends ViewDataBinding {

    public View.OnClickListener mClickListener;

    public String mFieldName;

    public ViewHolderFieldBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
