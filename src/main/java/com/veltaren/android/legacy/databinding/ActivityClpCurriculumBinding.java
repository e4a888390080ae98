/*
 * Declares the abstract binding for a layout whose one exposed view is a ClpCurriculumView, with a
 * single view model variable set through setCurriculumViewModel.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.view.clp.ClpCurriculumView;
import com.veltaren.android.viewmodel.clp.ClpCurriculumViewModel;

public abstract class ActivityClpCurriculumBinding extends ViewDataBinding {
	public ClpCurriculumViewModel mCurriculumViewModel;
	public final ClpCurriculumView curriculumView;

	public ActivityClpCurriculumBinding(Object _bindingComponent, View _root,
			ClpCurriculumView curriculumView) {
		// Two observable slots: the lectures field in slot 0 and the view model in slot 1.
		super(_bindingComponent, _root, 2);
		this.curriculumView = curriculumView;
	}

	public abstract void setCurriculumViewModel(ClpCurriculumViewModel
																								curriculumViewModel);
}
