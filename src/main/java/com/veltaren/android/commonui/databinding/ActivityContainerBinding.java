/*
 * Abstract data binding for a layout whose only exposed view is a FrameLayout container; it
 * registers no observed fields.
 */
package com.veltaren.android.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityContainerBinding extends ViewDataBinding {

    public final FrameLayout container;

    public ActivityContainerBinding(Object obj, View rootView, FrameLayout container) {
        super(obj, rootView, 0);
        this.container = container;
    }
}
