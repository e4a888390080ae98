/*
 * Holds the progress bar, the fields recycler view and the view model of the occupation fields
 * screen; the subclass sets the view model and binds it.
 */
package com.veltaren.android.student.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltaren.android.student.occupationdata.fields.OccupationFieldsViewModel;

public abstract class FragmentOccupationFieldsBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final RecyclerView fieldsRecyclerView;
    protected OccupationFieldsViewModel viewModel;

    public OccupationFieldsViewModel getViewModel() {
      return viewModel;
    }

    /**
     * Takes the root first and the component last, then passes them to the parent in its own
     * order.
     */
    public FragmentOccupationFieldsBinding(View root, ProgressBar progressBar, RecyclerView fieldsRecyclerView, Object bindingComponent) {
        // 2 observed slots: the view model and its showProgress.
        super(bindingComponent, root, 2);
        this.progressBar = progressBar;
        this.fieldsRecyclerView = fieldsRecyclerView;
    }

    public abstract void setViewModel(OccupationFieldsViewModel viewModel);
}
