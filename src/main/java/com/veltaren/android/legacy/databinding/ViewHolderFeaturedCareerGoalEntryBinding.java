/*
 * Abstract binding base for a career-goal entry that holds two click listeners for its concrete
 * binding to apply; the super call declares no observed fields.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderFeaturedCareerGoalEntryBinding extends ViewDataBinding {

    public View.OnClickListener imageClickListener;
    public View.OnClickListener primaryClickListener;

    public ViewHolderFeaturedCareerGoalEntryBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
