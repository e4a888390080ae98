/*
 * Declares the binding type for the profession search layout: a fragment container and a
 * RecyclerView, plus the search fragment and a ProfessionsViewModel that the concrete class
 * stores. getFragment and getViewModel return the stored references, which are null until set.
 */
package com.veltaren.android.student.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.veltaren.android.student.occupationdata.professions.ProfessionsViewModel;
import com.veltaren.android.student.occupationdata.professions.search.SearchProfessionFragment;

public abstract class FragmentSearchProfessionBinding extends ViewDataBinding {

    public final FragmentContainerView fragmentContainer;

    public final RecyclerView recyclerView;

    public SearchProfessionFragment mFragment;

    protected ProfessionsViewModel mViewModel;

    public FragmentSearchProfessionBinding(Object _bindingComponent, View _root
            , FragmentContainerView fragmentContainer, RecyclerView recyclerView) {
        // Two observed-field slots: slot 0 for the fragment's search query and slot 1 for the view
        // model in the concrete class.
        super(_bindingComponent, _root, 2);
        this.fragmentContainer = fragmentContainer;
        this.recyclerView = recyclerView;
    }

    public abstract void setFragment(SearchProfessionFragment fragment);

    public abstract void unbindFragment();

    public abstract void setViewModel(ProfessionsViewModel viewModel);

    public SearchProfessionFragment getFragment() {
        return mFragment;
    }

    public ProfessionsViewModel getViewModel() {
        return mViewModel;
    }
}
