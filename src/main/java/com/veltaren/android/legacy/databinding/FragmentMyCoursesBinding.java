/*
 * Base binding for the my-courses screen. It holds the filter row, scroll view, progress bar,
 * list, refresh layout, content container and root layout as final fields, plus the view model
 * that subclasses set. Static inflate builds the binding by inflating
 * R.layout.fragment_my_courses, and static bind attaches one to a view of that layout that already
 * exists; the short overload of each passes the default binding component.
 */
package com.veltaren.android.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltaren.android.commonui.view.UdemySwipeRefreshLayout;
import com.veltaren.android.mycourses.MyCoursesViewModel;
import com.veltaren.android.ufg.R;

public abstract class FragmentMyCoursesBinding extends ViewDataBinding {

    public final FrameLayout contentContainer;
    public final LinearLayout filterLayout;
    public final HorizontalScrollView filterScrollView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final UdemySwipeRefreshLayout swipeRefreshLayout;
    public MyCoursesViewModel mViewModel;

    public abstract void setViewModel(MyCoursesViewModel viewModel);

    public FragmentMyCoursesBinding(Object bindingComponent, View root,
                                    LinearLayout filterLayout, ConstraintLayout rootLayout,
                                    ProgressBar progressBar, RecyclerView recyclerView, HorizontalScrollView filterScrollView,
                                    UdemySwipeRefreshLayout swipeRefreshLayout, FrameLayout contentContainer) {
        // Reserves six observable slots; the implementation uses one for the view model and five
        // for its boolean observables.
        super(bindingComponent, root, 6);
        this.filterLayout = filterLayout;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.filterScrollView = filterScrollView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.contentContainer = contentContainer;
    }

    public static FragmentMyCoursesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyCoursesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentMyCoursesBinding>inflateInternal(inflater, R.layout.fragment_my_courses, root, attachToRoot, component);
    }

    /**
     * Wraps an existing root view of fragment_my_courses instead of inflating a new one.
     */
    public static FragmentMyCoursesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyCoursesBinding bind(View view, Object component) {
        return (FragmentMyCoursesBinding) bind(component, view, R.layout.fragment_my_courses);
    }

}
