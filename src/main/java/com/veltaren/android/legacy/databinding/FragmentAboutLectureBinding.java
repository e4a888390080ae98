/*
 * Declares the base binding for an about-lecture fragment layout that exposes one RecyclerView,
 * with static factories that inflate it. The three-argument inflate falls back to
 * DataBindingUtil's default component. Both forms pass the layout's resource id so that the
 * framework creates the subclass generated for it.
 */
package com.veltaren.android.legacy.databinding;

import com.veltaren.android.ufg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAboutLectureBinding extends ViewDataBinding {

    public static final int UNUSED_INDEX = 0;

    public final RecyclerView recyclerView;

    public FragmentAboutLectureBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        // One observed local field slot is reserved for the subclass.
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
    }

    public abstract void bindViewModel();

    /**
     * attachToRoot decides whether the inflated view is added to root; with false the caller adds
     * it and root only supplies layout parameters.
     */
    public static FragmentAboutLectureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAboutLectureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast is unchecked, so the layout id must belong to a binding of this type.
        return ViewDataBinding.<FragmentAboutLectureBinding>inflateInternal(inflater, R.layout.fragment_about_lecture, root, attachToRoot, component);
    }
}
