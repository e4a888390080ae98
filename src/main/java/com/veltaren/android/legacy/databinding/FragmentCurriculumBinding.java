/*
 * Holds the single EpoxyRecyclerView of the curriculum layout and passes 0 local observable slots
 * to ViewDataBinding, because this layout observes no fields.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.view.EpoxyRecyclerView;

public abstract class FragmentCurriculumBinding extends ViewDataBinding {

    public final EpoxyRecyclerView epoxyRecyclerView;

    public FragmentCurriculumBinding(Object bindingComponent, View root
        , EpoxyRecyclerView epoxyRecyclerView
    ) {
        super(bindingComponent, root, 0);
        this.epoxyRecyclerView = epoxyRecyclerView;
    }

}
