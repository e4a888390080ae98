/*
 * Abstract binding base for a categories title row that holds a title and a click listener; it
 * declares no observed fields.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderFeaturedCategoriesTitleBinding extends ViewDataBinding {
    public View.OnClickListener clickListener;
    public String title;

    public ViewHolderFeaturedCategoriesTitleBinding(View view, Object obj) {
        super(obj, view, 0);
    }
}
