package com.veltaren.android.student.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the popular in field layout. It exposes the title and the field container.
 */
public abstract class FragmentPopularInFieldBinding extends ViewDataBinding {
    public final LinearLayout fieldLayout;
    public final TextView titleView;

    public FragmentPopularInFieldBinding(View root, LinearLayout fieldLayout, TextView titleView, Object bindingComponent) {
        // 0 observables: this layout watches nothing.
        super(bindingComponent, root, 0);
        this.fieldLayout = fieldLayout;
        this.titleView = titleView;
    }
}
