/*
 * Holds the recycler view and the view model slot of the popular professions screen; a subclass
 * sets the view model through setViewModel.
 */
package com.veltaren.android.student.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltaren.android.student.occupationdata.professions.popular.PopularProfessionsViewModel;

public abstract class FragmentPopularProfessionsBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    protected PopularProfessionsViewModel mViewModel;

    public FragmentPopularProfessionsBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        // 1 observed slot, for the view model.
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(PopularProfessionsViewModel viewModel);

    public PopularProfessionsViewModel getViewModel() {
        return mViewModel;
    }
}
