/*
 * Holds the title, root and body views that the generated subclass passes in, plus the two strings
 * that subclass stores from setVariable and binds into those views.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderClpReviewResponseBinding extends ViewDataBinding {
    public String mTitle;
    public String mText;
    public final TextView titleView;
    public final ConstraintLayout rootLayout;
    public final TextView bodyView;

    public ViewHolderClpReviewResponseBinding(Object component, View view
        , TextView titleView
        , ConstraintLayout rootLayout
        , TextView bodyView
    ) {
        // The 0 means this layout registers no observable fields with ViewDataBinding.
        super(component, view, 0);
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.bodyView = bodyView;
    }
}
