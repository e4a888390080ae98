/*
 * Declares the binding type for the professions layout, holding its container and title text views
 * plus a fragment reference. Subclasses must supply setFragment, while getFragment returns
 * whatever was last stored in mFragment, which is null until it is set. Both inflate overloads end
 * in inflateInternal with the fragment_professions layout.
 */
package com.veltaren.android.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.R;

import com.veltaren.android.student.occupationdata.professions.ProfessionsFragment;

public abstract class FragmentProfessionsBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final TextView professionTitleView;
    public ProfessionsFragment mFragment;

    public FragmentProfessionsBinding(Object _bindingComponent, View _root
        , ConstraintLayout container, TextView professionTitleView) {
        // The 0 tells the base class that this layout observes no fields.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.professionTitleView = professionTitleView;
    }

    public abstract void setFragment(ProfessionsFragment fragment);

    public ProfessionsFragment getFragment() {
        return mFragment;
    }

    public static FragmentProfessionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component from DataBindingUtil to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProfessionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentProfessionsBinding>inflateInternal(inflater, R.layout.fragment_professions, root, attachToRoot, component);
    }
}
