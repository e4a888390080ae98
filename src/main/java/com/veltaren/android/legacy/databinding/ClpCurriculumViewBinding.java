/*
 * Declares the binding for the curriculum summary view: a container LinearLayout and a length
 * TextView as final fields, plus the ClpCurriculumViewModel set through setViewModel. The inflate
 * methods build it from clp_curriculum_view.
 */
package com.veltaren.android.legacy.databinding;

import com.veltaren.android.ufg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.viewmodel.clp.ClpCurriculumViewModel;

public abstract class ClpCurriculumViewBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final TextView lengthText;
    protected ClpCurriculumViewModel viewModel;

    public ClpCurriculumViewModel getViewModel() {
      return viewModel;
    }

    public ClpCurriculumViewBinding(Object _bindingComponent, View _root, LinearLayout Container, TextView LengthText) {
        // Five local field slots, which the concrete binding uses for four ObservableInt values
        // and the view model.
        super(_bindingComponent, _root, 5);
        this.container = Container;
        this.lengthText = LengthText;
    }

    public abstract void setViewModel(ClpCurriculumViewModel ViewModel);

	/**
	 * The short overload uses the default component held by DataBindingUtil.
	 */
	public static ClpCurriculumViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ClpCurriculumViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return ViewDataBinding.<ClpCurriculumViewBinding>inflateInternal(inflater, R.layout.clp_curriculum_view, root, attachToRoot, component);
	}
}
