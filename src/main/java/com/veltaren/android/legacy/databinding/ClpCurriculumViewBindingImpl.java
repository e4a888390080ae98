/*
 * Builds the curriculum length text from four ObservableInt values of a ClpCurriculumViewModel.
 * Each of them, and the view model itself, is registered in its own slot, and a change notice sets
 * that slot's bit. Whenever any bit is set, executeBindings re-reads all four values and reformats
 * the whole string, with 0x20 as the full refresh. setViewModel swaps the registration on slot 4
 * and marks 0x10, so the next pass also re-registers the four counters.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.viewmodel.clp.ClpCurriculumViewModel;

public class ClpCurriculumViewBindingImpl extends ClpCurriculumViewBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no expressions, so mapBindings places them by id: the header at
        // 2, the container at 3, the more-sections button at 4.
        sViewsWithIds.put(R.id.curriculumHeader, 2);
        sViewsWithIds.put(R.id.curriculumContainer, 3);
        sViewsWithIds.put(R.id.moreSectionsBtn, 4);
    }
    public long mDirtyFlags;

    public ClpCurriculumViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 the root ConstraintLayout, 1 lengthText, then 2 to 4 from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ClpCurriculumViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // container is the view at slot 3, the one carrying the curriculumContainer id.
        super(bindingComponent, root, (LinearLayout) bindings[3], (TextView) bindings[1]);
        TextView curriculumHeader = (TextView) bindings[2];
        MaterialButton moreSectionsButton = (MaterialButton) bindings[4];
        // invalidateAll below sets 0x20 and schedules the first pass.
        this.mDirtyFlags = -1;
        this.lengthText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, which lies inside the 0x3f mask, so the first pass formats the text.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the registrations in executeBindings: 0 video lecture count, 1 hours, 2
        // minutes, 3 lecture count, 4 the view model. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVideoLectureCount(((ObservableInt) object), fieldId);
            case 1 :
                return onChangeViewModelDurationHours(((ObservableInt) object), fieldId);
            case 2 :
                return onChangeViewModelDurationMinutes(((ObservableInt) object), fieldId);
            case 3 :
                return onChangeViewModelLectureCount(((ObservableInt) object), fieldId);
            case 4 :
                return onChangeViewModel(((ClpCurriculumViewModel) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVideoLectureCount(ObservableInt viewModelVideoLectureCount, int fieldId) {
        // Only a whole-object notice, fieldId 0, marks the bit; the handlers below repeat this
        // with bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDurationHours(ObservableInt viewModelDurationHours, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDurationMinutes(ObservableInt viewModelDurationMinutes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLectureCount(ObservableInt viewModelLectureCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ClpCurriculumViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view model id is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel(((ClpCurriculumViewModel) variable));
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(ClpCurriculumViewModel ViewModel) {
        // A null view model unregisters slot 4, and the next pass then formats zeros.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under the lock, so a change that arrives during the pass
        // waits for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ClpCurriculumViewModel viewModel = this.viewModel;
        // 0x3f covers all six bits, so any change redoes all four registrations and the whole
        // text.
        long lengthDirtyFlags = dirtyFlags & 0x3fL;
        // This is declared outside the branch and stays null when the view model is null, so updateRegistration(0,
        // ...) then receives null.
        ObservableInt viewModelVideoLectureCount = null;
        String lengthTextResourcesGetString = null;

        if (lengthDirtyFlags != 0) {
            ObservableInt viewModelDurationHours;
            ObservableInt viewModelDurationMinutes;
            ObservableInt viewModelLectureCount;
            if (viewModel != null) {
                viewModelVideoLectureCount = viewModel.getVideoLectureCount();
                viewModelDurationHours = viewModel.getDurationHours();
                viewModelDurationMinutes = viewModel.getDurationMinutes();
                viewModelLectureCount = viewModel.getLectureCount();
            } else {
                viewModelDurationHours = null;
                viewModelDurationMinutes = null;
                viewModelLectureCount = null;
            }
            // Re-registering moves each slot to the view model's current observable, or drops it
            // when there is no view model.
            updateRegistration(0, viewModelVideoLectureCount);
            updateRegistration(1, viewModelDurationHours);
            updateRegistration(2, viewModelDurationMinutes);
            updateRegistration(3, viewModelLectureCount);
            // A missing counter reads as 0.
            int viewModelVideoLectureCountGet = viewModelVideoLectureCount != null ? viewModelVideoLectureCount.get() : 0;
            int viewModelDurationHoursGet = viewModelDurationHours != null ? viewModelDurationHours.get() : 0;
            int viewModelDurationMinutesGet = viewModelDurationMinutes != null ? viewModelDurationMinutes.get() : 0;
            int viewModelLectureCountGet = viewModelLectureCount != null ? viewModelLectureCount.get() : 0;
            // Arguments go in the order lecture count, video lecture count, hours, minutes. For 12
            // lectures, 10 videos, 2 hours and 30 minutes the call is getString(curriculum_length,
            // 12, 10, 2, 30); a null view model gives 0, 0, 0, 0.
            lengthTextResourcesGetString = lengthText.getResources().getString(R.string.curriculum_length, Integer.valueOf(viewModelLectureCountGet), Integer.valueOf(viewModelVideoLectureCountGet), Integer.valueOf(viewModelDurationHoursGet), Integer.valueOf(viewModelDurationMinutesGet));
        }
        if (lengthDirtyFlags != 0) {
            // The text is set only when a bit was dirty, so the null start value is never written.
            TextViewBindingAdapter.setText(this.lengthText, lengthTextResourcesGetString);
        }
    }

}
