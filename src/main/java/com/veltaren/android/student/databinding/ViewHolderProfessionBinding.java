/*
 * Holds the click listener and the profession name for a row whose only view is its root TextView,
 * bound in the Impl.
 */
package com.veltaren.android.student.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderProfessionBinding extends ViewDataBinding {

    public View.OnClickListener mClickListener;

    public String mProfessionName;

    /**
     * The root comes before the binding component here; both are passed up with zero observable
     * slots.
     */
    public ViewHolderProfessionBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }
}
