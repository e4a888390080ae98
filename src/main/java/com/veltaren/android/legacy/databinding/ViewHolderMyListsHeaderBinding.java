/*
 * Abstract binding for the lists header row, holding the title text and click listener that the
 * subclass stores; its views live in the subclass.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderMyListsHeaderBinding extends ViewDataBinding {
    // variables
    public String mTitleText;
    public android.view.View.OnClickListener mClickListener;

    public ViewHolderMyListsHeaderBinding(android.view.View root_, Object bindingComponent) {
        // The 0 means no observable fields are watched.
        super(bindingComponent, root_, 0);
    }
}
