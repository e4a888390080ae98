/*
 * Holds the folder description text for a binding that exposes no named views.
 */
package com.veltaren.android.b2b.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderLearningPathFolderDescriptionBinding extends ViewDataBinding {
    public String mDescription;
    public ViewHolderLearningPathFolderDescriptionBinding(View _root, Object _bindingComponent
    ) {
        super(_bindingComponent, _root, 0);
    }
}
