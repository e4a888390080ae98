/*
 * Declares the views and the view model slot of the discussion list screen; the binding
 * implementation fills them in its constructor and sets viewModel through setViewModel.
 */
package com.veltaren.android.student.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.veltaren.android.student.coursetaking.discussion.list.DiscussionListViewModel;

public abstract class FragmentDiscussionListBinding extends ViewDataBinding {
    public final TextView emptyView;
    public final FloatingActionButton addButton;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final MaterialToolbar toolbar;
    /**
     * Set through setViewModel; stays null until a view model is given.
     */
    protected DiscussionListViewModel viewModel;

    public DiscussionListViewModel getViewModel() {
      return viewModel;
    }

    public FragmentDiscussionListBinding(Object bindingComponent, View root, TextView emptyView, FloatingActionButton addButton, RecyclerView recyclerView, ProgressBar progressBar, MaterialToolbar toolbar) {
        // 3 is the count of observable slots the subclass registers: the view model, its
        // showEmptyState and its showProgress.
        super(bindingComponent, root, 3);
        this.emptyView = emptyView;
        this.addButton = addButton;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(DiscussionListViewModel viewModel);
}
