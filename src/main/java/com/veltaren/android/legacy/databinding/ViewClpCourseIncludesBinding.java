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
 * Holds the seven row views of the course-includes layout and its viewModel variable. The view
 * fields are final and set once in the constructor, while viewModel is left for the subclass to
 * fill.
 */
public abstract class ViewClpCourseIncludesBinding extends ViewDataBinding {
    public final TopAlignedCompoundDrawableTextView articlesView;
    public final TopAlignedCompoundDrawableTextView assignmentsView;
    public final TopAlignedCompoundDrawableTextView certificateView;
    public final TopAlignedCompoundDrawableTextView downloadableResourcesView;
    public final TopAlignedCompoundDrawableTextView lifetimeAccessView;
    public final TopAlignedCompoundDrawableTextView mobileAccessView;
    public CLPViewModel viewModel;
    public final TopAlignedCompoundDrawableTextView videoHoursView;

    /**
     * The parameter order (video hours, articles, resources, mobile, lifetime, certificate,
     * assignments) differs from the field order. Callers must pass the views in parameter order.
     */
    public ViewClpCourseIncludesBinding(Object bindingComponent, View root, TopAlignedCompoundDrawableTextView videoHoursView, TopAlignedCompoundDrawableTextView articlesView, TopAlignedCompoundDrawableTextView downloadableResourcesView, TopAlignedCompoundDrawableTextView mobileAccessView, TopAlignedCompoundDrawableTextView lifetimeAccessView, TopAlignedCompoundDrawableTextView certificateView, TopAlignedCompoundDrawableTextView assignmentsView) {
        super(bindingComponent, root, 9);
        this.videoHoursView = videoHoursView;
        this.articlesView = articlesView;
        this.downloadableResourcesView = downloadableResourcesView;
        this.mobileAccessView = mobileAccessView;
        this.lifetimeAccessView = lifetimeAccessView;
        this.certificateView = certificateView;
        this.assignmentsView = assignmentsView;
    }

	public static ViewClpCourseIncludesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ViewClpCourseIncludesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return ViewDataBinding.<ViewClpCourseIncludesBinding>inflateInternal(inflater, R.layout.view_clp_course_includes, root, attachToRoot, component);
	}
}
