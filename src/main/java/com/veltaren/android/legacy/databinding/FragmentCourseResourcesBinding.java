/*
 * Declares the course resources layout's message text, progress bar and recycler view with a
 * CourseResourcesViewModel variable, plus inflate helpers for fragment_course_resources that fall
 * back to the default binding component.
 */
package com.veltaren.android.legacy.databinding;

import com.veltaren.android.ufg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltaren.android.coursetaking.resources.CourseResourcesViewModel;

public abstract class FragmentCourseResourcesBinding extends ViewDataBinding {

    public final TextView messageView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    protected CourseResourcesViewModel viewModel;

    public CourseResourcesViewModel getViewModel() {
      return viewModel;
    }

    /**
     * Takes the root first and the binding component last, yet hands them to the superclass in its
     * usual order with four observable slots; callers must follow this parameter order.
     */
    public FragmentCourseResourcesBinding(View root, ProgressBar progressBar, TextView messageView, RecyclerView recyclerView, Object bindingComponent) {
        super(bindingComponent, root, 4);
        this.messageView = messageView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(CourseResourcesViewModel viewModel);

    public static FragmentCourseResourcesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCourseResourcesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentCourseResourcesBinding>inflateInternal(inflater, R.layout.fragment_course_resources, root, attachToRoot, component);
    }
}
