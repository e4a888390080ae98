/*
 * Base for a single-button binding that holds only the click listener set by the generated
 * subclass.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderCuratedEditProfessionBinding extends ViewDataBinding {
    public View.OnClickListener mClickListener;

    /**
     * Takes the view before the component and hands them to ViewDataBinding in its
     * component-then-view order.
     */
    public ViewHolderCuratedEditProfessionBinding(View view, Object component) {
        super(component, view, 0);
    }
}
