/*
 * Declares the views and variables of an empty-state layout: a container, title and description
 * text views, and the title, description and RxViewModel that the subclass binds to them.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.viewmodel.RxViewModel;

public abstract class GenericEmptyStateBinding extends ViewDataBinding {
    public final TextView descriptionView;
    public final TextView titleView;
    public final ConstraintLayout container;
    public String description;
    public String title;
    public RxViewModel viewModel;

    public GenericEmptyStateBinding(Object obj, View view, TextView descriptionView, TextView titleView, ConstraintLayout container) {
        // Reserves two observable slots, which the subclass uses for the view model and its
        // empty-state flag.
        super(obj, view, 2);
        this.descriptionView = descriptionView;
        this.titleView = titleView;
        this.container = container;
    }
}
