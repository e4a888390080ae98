/*
 * Declares the binding type for the course-includes layout: it holds the seven row views found in
 * that layout and the viewModel variable. It also offers inflate helpers that build the concrete
 * binding for R.layout.view_clp_course_includes.
 */
package com.veltaren.android.legacy.databinding;

import com.veltaren.android.ufg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.subview.TopAlignedCompoundDrawableTextView;
import com.veltaren.android.viewmodel.clp.CLPViewModel;

/**
 * Holds the seven row views of the course-includes layout and its viewModel variable.
 */
public abstract class ViewClpCourseIncludesBinding extends ViewDataBinding {
    /**
     * Each row view is supplied by the concrete binding's constructor and fixed for the binding's
     * life.
     */
    public final TopAlignedCompoundDrawableTextView articlesView;
    public final TopAlignedCompoundDrawableTextView assignmentsView;
    public final TopAlignedCompoundDrawableTextView certificateView;
    public final TopAlignedCompoundDrawableTextView codingExercisesView;
    public final TopAlignedCompoundDrawableTextView quizzesView;
    public final TopAlignedCompoundDrawableTextView supplementaryResourcesView;
    public final TopAlignedCompoundDrawableTextView videoHoursView;
    /**
     * Protected so the concrete binding can store the variable; only a getter is declared here.
     */
    protected CLPViewModel mViewModel;

    public ViewClpCourseIncludesBinding(Object bindingComponent, View root, TopAlignedCompoundDrawableTextView articlesView, TopAlignedCompoundDrawableTextView assignmentsView, TopAlignedCompoundDrawableTextView certificateView, TopAlignedCompoundDrawableTextView codingExercisesView, TopAlignedCompoundDrawableTextView quizzesView, TopAlignedCompoundDrawableTextView supplementaryResourcesView, TopAlignedCompoundDrawableTextView videoHoursView) {
        // 9 is the number of observable listener slots this binding reserves for the layout's
        // expressions.
        super(bindingComponent, root, 9);
        this.articlesView = articlesView;
        this.assignmentsView = assignmentsView;
        this.certificateView = certificateView;
        this.codingExercisesView = codingExercisesView;
        this.quizzesView = quizzesView;
        this.supplementaryResourcesView = supplementaryResourcesView;
        this.videoHoursView = videoHoursView;
    }

    public CLPViewModel getViewModel() {
        return mViewModel;
    }

	public static ViewClpCourseIncludesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Falls back to the app-wide default DataBindingComponent.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ViewClpCourseIncludesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		// inflateInternal inflates the layout with the given root and attach rules and returns the
		// binding built for it, cast to this type.
		return ViewDataBinding.<ViewClpCourseIncludesBinding>inflateInternal(inflater, R.layout.view_clp_course_includes, root, attachToRoot, component);
	}
}
