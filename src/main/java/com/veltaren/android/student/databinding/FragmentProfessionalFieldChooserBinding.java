package com.veltaren.android.student.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.view.EpoxyRecyclerView;

/**
 * Exposes only the EpoxyRecyclerView. The 0 passed up goes with the Impl's n1, which handles no
 * field id.
 */
public abstract class FragmentProfessionalFieldChooserBinding extends ViewDataBinding {

    public static final int defaultId;

    static {
        defaultId = 0;
    }

    public final EpoxyRecyclerView recyclerView;

    public FragmentProfessionalFieldChooserBinding(Object _bindingComponent, View _root
        , EpoxyRecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
