/*
 * Holds the name TextView plus the click listener and field name for a professional field item;
 * the Impl writes both values into that one view.
 */
package com.veltaren.android.student.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderProfessionalFieldItemBinding extends ViewDataBinding {

    public final TextView nameView;

    public View.OnClickListener mClickListener;

    public String mFieldName;

    /**
     * The name view is the only view reference, and zero observable slots are reserved.
     */
    public ViewHolderProfessionalFieldItemBinding(Object _bindingComponent, View _root, TextView nameView) {
        super(_bindingComponent, _root, 0);
        this.nameView = nameView;
    }
}
