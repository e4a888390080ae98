/*
 * Declares the views and variables of the discover filter layout, which
 * FragmentDiscoverFilterBindingImpl fills in. Four views are final fields set once in the
 * constructor. The view model, two click listeners and the visible flag are protected fields with
 * public getters. The abstract setters are the route by which the implementation stores them,
 * marks them dirty and requests a rebind.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.discover.filter.DiscoverFilterViewModel;

public abstract class FragmentDiscoverFilterBinding extends ViewDataBinding {

    public final MaterialButton clearButton;
    public final TextView titleText;
    protected DiscoverFilterViewModel viewModel;

    public DiscoverFilterViewModel getViewModel() {
      return viewModel;
    }
    protected View.OnClickListener applyClickListener;

    public View.OnClickListener getApplyClickListener() {
      return applyClickListener;
    }
    protected boolean visible;

    public boolean getVisible() {
      return visible;
    }
    protected View.OnClickListener clearClickListener;

    public View.OnClickListener getClearClickListener() {
      return clearClickListener;
    }
    public final RecyclerView recyclerView;
    public final MaterialButton applyButton;

    public FragmentDiscoverFilterBinding(Object bindingComponent, View root
        , MaterialButton clearButton, TextView titleText, RecyclerView recyclerView, MaterialButton applyButton
    ) {
        // 3 is the number of observable slots the implementation uses: the view model, its title
        // and its selectionEnabled flag.
        super(bindingComponent, root, 3);
        this.clearButton = clearButton;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.applyButton = applyButton;
    }

    public abstract void setViewModel(DiscoverFilterViewModel viewModel);

    public abstract void setApplyClickListener(View.OnClickListener applyClickListener);

    public abstract void setVisible(boolean visible);

    public abstract void setClearClickListener(View.OnClickListener clearClickListener);

}
