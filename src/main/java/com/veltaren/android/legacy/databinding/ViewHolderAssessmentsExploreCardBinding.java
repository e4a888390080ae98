/*
 * Holds the click listener of an explore card, which the subclass attaches to its button during
 * executeBindings.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderAssessmentsExploreCardBinding extends ViewDataBinding {
    public View.OnClickListener clickListener;

    public ViewHolderAssessmentsExploreCardBinding(View view, Object component) {
        super(component, view, 0);
    }
}
