/*
 * Declares the see-all binding base. It holds a container and a material button, plus width,
 * click-listener and button-text variables that are stored as plain fields, not observables.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ViewHolderFeaturedSeeAllBinding extends ViewDataBinding {
    public float width;
    public View.OnClickListener clickListener;
    public String buttonText;

    public ViewHolderFeaturedSeeAllBinding(Object _bindingComponent, View _root, FrameLayout container, MaterialButton seeAllButton) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.seeAllButton = seeAllButton;
    }

    public final FrameLayout container;
    public final MaterialButton seeAllButton;
}
