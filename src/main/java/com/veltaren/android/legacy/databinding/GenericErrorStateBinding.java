/*
 * Declares the views and variables of an error-state layout: a container, a message text view and
 * a retry button, plus the message string and RxViewModel that the subclass binds.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.commonui.viewmodel.RxViewModel;

public abstract class GenericErrorStateBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final TextView messageView;
    public final MaterialButton retryButton;
    public String message;
    public RxViewModel viewModel;

    public GenericErrorStateBinding(Object obj, View view, ConstraintLayout constraintLayout, TextView textView, MaterialButton materialButton) {
        // Reserves two observable slots, which the subclass uses for the view model and its
        // error-state flag.
        super(obj, view, 2);
        this.container = constraintLayout;
        this.messageView = textView;
        this.retryButton = materialButton;
    }
}
