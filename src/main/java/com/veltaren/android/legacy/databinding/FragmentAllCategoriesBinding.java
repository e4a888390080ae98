/*
 * Declares the base binding for an all-categories fragment layout with a progress bar and a
 * RecyclerView, and leaves view-model wiring to a subclass. getViewModel returns the protected
 * field as it stands, which stays null until a subclass stores a value.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltaren.android.discover.category.AllCategoriesViewModel;

public abstract class FragmentAllCategoriesBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public FragmentAllCategoriesBinding(Object bindingComponent, View root, ProgressBar progressBar, RecyclerView recyclerView) {
        // Three observed local field slots are reserved for the subclass.
        super(bindingComponent, root, 3);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(AllCategoriesViewModel viewModel);

    protected AllCategoriesViewModel viewModel;

    public AllCategoriesViewModel getViewModel() {
      return viewModel;
    }
}
