/*
 * Declares a binding that exposes one LinearLayout container and reserves one observable slot in
 * the base binding.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ClpInstructorCardContainerBinding extends ViewDataBinding {

  public final LinearLayout container;

    public ClpInstructorCardContainerBinding(Object _bindingComponent, View _root, LinearLayout Container) {
        super(_bindingComponent, _root, 1);
        this.container = Container;
    }
}
