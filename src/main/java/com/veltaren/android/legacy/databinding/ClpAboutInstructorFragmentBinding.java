/*
 * Abstract binding whose only view is a ComposeView. The 1 passed to super reserves one observable
 * local field slot.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ClpAboutInstructorFragmentBinding extends ViewDataBinding {
    public static final int ZERO;
    public final ComposeView composeView;

    static {
        ZERO = 0;
    }

    public ClpAboutInstructorFragmentBinding(Object _bindingComponent, View _root
        , ComposeView composeView) {
        // One slot, numbered 0, matches the only case that onFieldChange handles in the
        // implementation.
        super(_bindingComponent, _root, 1);
        this.composeView = composeView;
    }
}
