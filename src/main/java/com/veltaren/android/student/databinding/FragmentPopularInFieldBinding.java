/*
 * Exposes the field layout and title view of the popular-in-field screen and inflates the
 * fragment_popular_in_field layout into this binding.
 */
package com.veltaren.android.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.R;

public abstract class FragmentPopularInFieldBinding extends ViewDataBinding {
    public final LinearLayout fieldLayout;
    public final TextView titleView;

    /**
     * Takes the root first and the component last, reordered for the parent; 0 observed fields.
     */
    public FragmentPopularInFieldBinding(View root, LinearLayout fieldLayout, TextView titleView, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.fieldLayout = fieldLayout;
        this.titleView = titleView;
    }

    /**
     * Uses DataBindingUtil's default component.
     */
    public static FragmentPopularInFieldBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPopularInFieldBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Returns the binding that inflateInternal creates for the inflated root; attachToRoot
        // behaves as in LayoutInflater.
        return ViewDataBinding.<FragmentPopularInFieldBinding>inflateInternal(inflater, R.layout.fragment_popular_in_field, root, attachToRoot, component);
    }
}
