/*
 * Declares the binding type for the no-results search layout. It keeps references to the
 * profession-or-title input, the next button and the TextView used as the professional-field
 * spinner. It observes no fields and declares no variables; callers reach it through the inflate
 * overloads, where the three-argument form passes the default binding component.
 */
package com.veltaren.android.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.ufg.R;

public abstract class FragmentSearchNoResultsBinding extends ViewDataBinding {
    public final EditText edittextProfessionOrTitle;
    public final MaterialButton nextButton;
    public final TextView professionalFieldSpinner;

    public FragmentSearchNoResultsBinding(Object _bindingComponent, View _root
        , EditText edittextProfessionOrTitle, MaterialButton nextButton, TextView professionalFieldSpinner) {
        // The 0 tells the base class that no fields are observed.
        super(_bindingComponent, _root, 0);
        this.edittextProfessionOrTitle = edittextProfessionOrTitle;
        this.nextButton = nextButton;
        this.professionalFieldSpinner = professionalFieldSpinner;
    }

    public static FragmentSearchNoResultsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSearchNoResultsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentSearchNoResultsBinding>inflateInternal(inflater, R.layout.fragment_search_no_results, root, attachToRoot, component);
    }
}
