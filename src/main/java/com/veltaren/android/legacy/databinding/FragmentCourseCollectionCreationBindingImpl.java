/*
 * Keeps the creation screen in step with its view model. The saving flag goes to the create button
 * and its negation goes to the progress bar, both through the setInvisible adapter, and the click
 * listener is attached to the create button. Setters and change callbacks only set dirty bits and
 * request a rebind; executeBindings snapshots the bits and updates only the views they cover. The
 * view model sits in slot 0 and its saving flag in slot 1, so a new view model, or a whole-object
 * change on it, also re-reads the flag.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.instabug.all.R;
import com.veltaren.android.collections.CourseCollectionCreationViewModel;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.ufg.BR;

public class FragmentCourseCollectionCreationBindingImpl extends FragmentCourseCollectionCreationBinding {

    /**
     * Views found by id rather than by binding tag, each with its slot in the bindings array:
     * title 3, divider 4, name edit 5.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 view model, 0x2 saving flag, 0x4 click listener, 0x8 full invalidation.
     */
    public long dirtyFlags;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(com.veltaren.android.ufg.R.id.name_edit, 5);
    }

    public FragmentCourseCollectionCreationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 root ConstraintLayout, 1 createButton, 2 progressBar, 3 title, 4 divider, 5
        // nameEdit.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentCourseCollectionCreationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EditText) bindings[5], (ProgressBar) bindings[2], (MaterialButton) bindings[1], (TextView) bindings[3]);
        // All bits stay set until invalidateAll narrows them to 0x8, which both masks in
        // executeBindings contain.
        this.dirtyFlags = -1L;
        this.progressBar.setTag(null);
        this.createButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.veltaren.android.ufg.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x4 reaches only the 0xc branch, so a new listener rebinds the button's click
            // handler without re-reading the saving flag.
            dirtyFlags |= 0x4;
        }
        // Notifies with the same id that setVariable accepts for the listener.
        notifyPropertyChanged(57);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model and slot 1 its saving flag; true tells the caller a rebind was
        // scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CourseCollectionCreationViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelSaving((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object notification, marks work; notifications for any other field
     * id are ignored here.
     */
    private boolean onChangeViewModel(CourseCollectionCreationViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaving(ObservableBoolean ViewModelSaving, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long variableIsDirty = 0;
        synchronized (this) {
            variableIsDirty = this.dirtyFlags;
            // Bits are read and cleared under the lock, so a change arriving mid-pass starts a new
            // pass.
            this.dirtyFlags = 0;
        }

        View.OnClickListener clickListener = this.clickListener;
        CourseCollectionCreationViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelSaving = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSaving0 = false;
        boolean notSaving = false;

        // 0xb is view model, saving flag or full invalidation; with no view model the flag reads
        // false, so notSaving is true.
        if ((variableIsDirty & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.saving
                viewModelSaving = viewModel.isSaving();
            }
            // Moves the listener to the saving observable the current view model returns, or drops
            // it when there is none.
            updateRegistration(1, viewModelSaving);
            if (viewModelSaving != null) {
                androidxDatabindingViewDataBindingSafeUnboxViewModelSaving0 = viewModelSaving.get();
            }
            notSaving = !androidxDatabindingViewDataBindingSafeUnboxViewModelSaving0;
        }
        if ((variableIsDirty & 0xbL) != 0) {
            // Example: saving true gives the progress bar false and the create button true; saving
            // false gives the reverse.
            CommonDataBindingAdaptersKt.setInvisible(this.progressBar, notSaving);
            CommonDataBindingAdaptersKt.setInvisible(this.createButton, androidxDatabindingViewDataBindingSafeUnboxViewModelSaving0);
        }
        // 0xc is click listener or full invalidation; a null listener removes the button's
        // handler.
        if ((variableIsDirty & 0xcL) != 0) {
            this.createButton.setOnClickListener(clickListener);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 0x8, which both masks contain, so the next pass rebinds every
            // view.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The listener id is checked first, then the view model id; any other id returns false.
        if (57 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CourseCollectionCreationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public final void setViewModel(CourseCollectionCreationViewModel viewModel) {
        // Registering before assigning routes the view model's own notifications to
        // onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
