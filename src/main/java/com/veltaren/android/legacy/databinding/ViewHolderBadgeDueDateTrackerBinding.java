/*
 * Abstract binding for the due-date tracker row. It exposes five views and a view model, which a
 * subclass must store through setViewModel; the getter only returns the protected field.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.badging.BadgeScreenViewModel;

public abstract class ViewHolderBadgeDueDateTrackerBinding extends ViewDataBinding {
    public final TextView dueDateText;
    public final TextView dueDateView;
    public final TextView editView;
    public final MaterialButton readyForExamButton;
    public final TextView readyLabel;

    protected BadgeScreenViewModel viewModel;


    public BadgeScreenViewModel getViewModel() {

      return viewModel;

    }

    public ViewHolderBadgeDueDateTrackerBinding(View view, TextView dueDateView, TextView dueDateText, TextView editView, TextView readyLabel, MaterialButton readyForExamButton, Object bindingComponent) {
        // Five matches the local observable slots the concrete binding registers: four view-model
        // observables plus the view model itself.
        super(bindingComponent, view, 5);
        this.dueDateView = dueDateView;
        this.dueDateText = dueDateText;
        this.editView = editView;
        this.readyLabel = readyLabel;
        this.readyForExamButton = readyForExamButton;
    }

    public abstract void setViewModel(BadgeScreenViewModel badgeScreenViewModel);
}
