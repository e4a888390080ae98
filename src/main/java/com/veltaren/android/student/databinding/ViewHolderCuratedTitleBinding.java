/*
 * Declares the binding type for a curated title row, holding the title text in mTitle; it observes
 * no fields.
 */
package com.veltaren.android.student.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderCuratedTitleBinding extends ViewDataBinding {
    public String mTitle;

    public ViewHolderCuratedTitleBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }
}
