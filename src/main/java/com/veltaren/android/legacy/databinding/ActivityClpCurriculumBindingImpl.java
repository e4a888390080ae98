/*
 * Binds a ClpCurriculumViewModel to a ClpCurriculumView. The setter observes the model and marks
 * it dirty, while changes to the model's lectures field are observed separately. executeBindings
 * then pushes the model and the current lecture list into the view according to the dirty bits:
 * 0x1 for the lectures field, 0x2 for the model and 0x4 for invalidateAll.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.databinding.SimpleToolbarBinding;
import com.veltaren.android.commonui.subview.OfflineNotificationBarView;
import com.veltaren.android.data.model.Lecture;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.view.clp.ClpCurriculumView;
import com.veltaren.android.viewmodel.clp.ClpCurriculumViewModel;

import java.util.List;

public class ActivityClpCurriculumBindingImpl extends ActivityClpCurriculumBinding {

	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar_container, 2);
		sViewsWithIds.put(R.id.offline_notification_bar, 3);
	}

	public ActivityClpCurriculumBindingImpl(DataBindingComponent
																							bindingComponent, View root) {
		// Four slots: root RelativeLayout, curriculum view, toolbar container and offline bar; the
		// last two are located through the id table.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null,
				sViewsWithIds));
	}

	private ActivityClpCurriculumBindingImpl(DataBindingComponent bindingComponent
			, View root, Object[] bindings) {
		super(bindingComponent, root
				, (ClpCurriculumView) bindings[1]
		);
		// the offline bar is only type-checked
		OfflineNotificationBarView offlineNotificationBar = (OfflineNotificationBarView) bindings[3];
		Object toolbarContainer = bindings[2];
		// The included toolbar is bound only when its container view was found; the rest of the
		// constructor runs either way.
		if (toolbarContainer != null) {
			SimpleToolbarBinding.bind((View) toolbarContainer);
		}
		this.curriculumView.setTag(null);
		((RelativeLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (BR.viewModel == variableId) {
			setCurriculumViewModel((ClpCurriculumViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		ClpCurriculumViewModel curriculumViewModel =
				mCurriculumViewModel;
		ObservableField<List<Lecture>>
				curriculumViewModelLectures = null;
		List<Lecture> curriculumViewModelLecturesGet = null;

		// Mask 0x7 re-reads the list on a lectures change, a model change or a full refresh.
		// Example: setting a new list on the field gives snapshot 0x1, which re-reads the list and
		// calls setCurriculum but skips setViewModel, since 0x1 & 0x6 is 0.
		if ((dirtyFlags & 0x7L) != 0) {
			// read curriculumViewModel.lectures
			if (curriculumViewModel != null) {
				curriculumViewModelLectures = curriculumViewModel.getLectures();
			}
			// Re-registers slot 0 on the current lectures field, so a replaced model's field stops
			// marking this binding dirty.
			updateRegistration(0, curriculumViewModelLectures);

			if (curriculumViewModelLectures != null) {
				// read curriculumViewModel.lectures.get()
				curriculumViewModelLecturesGet = curriculumViewModelLectures.get();
			}
		}

		if ((dirtyFlags & 0x6L) != 0) {
			this.curriculumView.setViewModel(curriculumViewModel);
		}
		if ((dirtyFlags & 0x7L) != 0) {
			// Receives null when the model, its lectures field or the field's value is null.
			this.curriculumView.setCurriculum(curriculumViewModelLecturesGet);
		}
	}

	// dirty flag
	public long mDirtyFlags = -1L;

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// 0x4 matches both masks, so a full refresh sets both the model and the list.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	/**
	 * Slot 0 carries the lectures field and slot 1 the model, the same numbering the
	 * updateRegistration calls use.
	 */
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeLectures((ObservableField<List<Lecture>>) object, fieldId);
			case 1:
				return onChangeCurriculumViewModel((ClpCurriculumViewModel) object, fieldId);
		}
		return false;
	}

	private boolean onChangeLectures(ObservableField<List<Lecture>> lectures, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeCurriculumViewModel(ClpCurriculumViewModel curriculumViewModel, int
		fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void setCurriculumViewModel(ClpCurriculumViewModel CurriculumViewModel) {
		// Slot 1 is switched to the new model before the field is stored; bit 0x2 then refreshes
		// the view's model and, through mask 0x7, the lectures registration.
		updateRegistration(1, CurriculumViewModel);
		this.mCurriculumViewModel = CurriculumViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.viewModel);
		requestRebind();
	}
}
