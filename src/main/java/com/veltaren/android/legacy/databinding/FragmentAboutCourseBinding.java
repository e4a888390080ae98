/*
 * Declares the base binding for an about-course fragment layout that exposes a single
 * RecyclerView, and leaves the binding logic to a subclass.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAboutCourseBinding extends ViewDataBinding {

    public static final int UNUSED_INDEX = 0;

    public final RecyclerView recyclerView;

    public FragmentAboutCourseBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        // The 1 is the count of observed local fields, so the subclass can track one observable
        // under field id 0.
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
    }

    public abstract void bindViewModel();
}
