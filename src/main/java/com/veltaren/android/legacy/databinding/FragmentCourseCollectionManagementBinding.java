/*
 * Holds the course collection management layout's create button, progress bar, recycler view and
 * scroll view, together with its click listener and view model variables, whose setters
 * FragmentCourseCollectionManagementBindingImpl supplies.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.collections.CourseCollectionManagementViewModel;
import com.veltaren.android.view.EpoxyRecyclerView;

public abstract class FragmentCourseCollectionManagementBinding extends ViewDataBinding {

    public static final int defaultValue = 0;
    protected View.OnClickListener clickListener;

    public View.OnClickListener getClickListener() {
      return clickListener;
    }
    protected CourseCollectionManagementViewModel viewModel;

    public CourseCollectionManagementViewModel getViewModel() {
      return viewModel;
    }
    public final MaterialButton createButton;
    public final ProgressBar progressBar;
    public final EpoxyRecyclerView recyclerView;
    public final ScrollView scrollView;

    public FragmentCourseCollectionManagementBinding(Object bindingComponent, View root, MaterialButton createButton, ProgressBar progressBar, EpoxyRecyclerView recyclerView, ScrollView scrollView) {
        // Three observable slots: the content flag, the view model and the progress flag.
        super(bindingComponent, root, 3);
        this.createButton = createButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }
    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setViewModel(CourseCollectionManagementViewModel viewModel);
}
