/*
 * Base binding type for the language preference screen: it holds the view model that subclasses
 * store through setViewModel, and it reserves one observable slot through the parent constructor.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.viewmodel.LanguagePreferenceViewModel;

public abstract class FragmentLanguagePreferenceBinding extends ViewDataBinding {

    protected LanguagePreferenceViewModel viewModel;


    public LanguagePreferenceViewModel getViewModel() {

      return viewModel;

    }

    public abstract void setViewModel(LanguagePreferenceViewModel viewModel);

    public FragmentLanguagePreferenceBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
    }
}
