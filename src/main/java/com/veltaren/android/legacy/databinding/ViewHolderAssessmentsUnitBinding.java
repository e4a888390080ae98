/*
 * Holds the click listener of an assessments unit card, which the subclass attaches to its button
 * during executeBindings.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderAssessmentsUnitBinding extends ViewDataBinding {
    public View.OnClickListener clickListener;

    public ViewHolderAssessmentsUnitBinding(View view, Object component) {
        super(component, view, 0);
    }
}
