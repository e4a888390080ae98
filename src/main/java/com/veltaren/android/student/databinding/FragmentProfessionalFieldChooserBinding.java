/*
 * Declares the binding type for the professional-field chooser layout, exposing its single
 * EpoxyRecyclerView. Instances are built through two inflate overloads, the shorter of which
 * passes the default binding component to the longer.
 */
package com.veltaren.android.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.view.EpoxyRecyclerView;
import com.veltaren.android.ufg.R;

public abstract class FragmentProfessionalFieldChooserBinding extends ViewDataBinding {

    public static final int defaultId;

    static {
        defaultId = 0;
    }

    public final EpoxyRecyclerView recyclerView;

    public FragmentProfessionalFieldChooserBinding(Object _bindingComponent, View _root
        , EpoxyRecyclerView recyclerView) {
        // The 0 tells the base class that this layout observes no fields.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

    public static FragmentProfessionalFieldChooserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProfessionalFieldChooserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the chooser layout and returns the binding that the library
        // creates for it, cast to this type.
        return ViewDataBinding.<FragmentProfessionalFieldChooserBinding>inflateInternal(inflater, R.layout.fragment_professional_field_chooser, root, attachToRoot, component);
    }
}
