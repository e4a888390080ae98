/*
 * Binds the management screen to its view model. The content flag goes to the scroll view and the
 * progress flag to the progress bar, both through the setGone adapter, and the click listener is
 * attached to the create button. Registrations, setters and a full invalidation each set a dirty
 * bit; executeBindings snapshots the bits and updates only the views whose mask matches. Both
 * flags are read through the RxViewModel accessors getShowContent and getShowProgress, so a new
 * view model, or a whole-object change on it, re-reads both.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.instabug.all.R;
import com.veltaren.android.collections.CourseCollectionManagementViewModel;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.commonui.viewmodel.RxViewModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.view.EpoxyRecyclerView;

public class FragmentCourseCollectionManagementBindingImpl extends FragmentCourseCollectionManagementBinding {

    /**
     * Views located by id, each with its slot: title 4, divider 5, recycler view 6.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 content flag, 0x2 view model, 0x4 progress flag, 0x10 click listener, 0x20 full
     * invalidation.
     */
    public long dirtyFlags;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(com.veltaren.android.ufg.R.id.recycler_view, 6);
    }

    public FragmentCourseCollectionManagementBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 root ConstraintLayout, 1 scrollView, 2 progressBar, 3 createButton, 4
        // title, 5 divider, 6 recyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentCourseCollectionManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[3], (ProgressBar) bindings[2], (EpoxyRecyclerView) bindings[6], (ScrollView) bindings[1]);
        // All bits stay set until invalidateAll narrows them to 0x20, which all three masks
        // contain.
        this.dirtyFlags = -1L;
        this.createButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.scrollView.setTag(null);
        root.setTag(com.veltaren.android.ufg.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the content flag, slot 1 the view model, slot 2 the progress flag; each
        // handler marks work only for fieldId 0, the whole-object change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsContentVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((CourseCollectionManagementViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelIsProgressVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsContentVisible(ObservableBoolean ViewModelIsContentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CourseCollectionManagementViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsProgressVisible(ObservableBoolean ViewModelIsProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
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
            // Bits are read and cleared under the lock, so changes arriving mid-pass schedule
            // another pass.
            this.dirtyFlags = 0;
        }

        View.OnClickListener clickListener = this.clickListener;
        RxViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelIsProgressVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsProgressVisible0 = false;
        ObservableBoolean viewModelIsContentVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsContentVisible1 = false;

        // 0x23 is content flag, view model or full invalidation; with no view model the flag stays
        // false.
        if ((variableIsDirty & (0x23L)) != 0) {
            if (viewModel != null) {
                // read viewModel.isContentVisible
                viewModelIsContentVisible = viewModel.getShowContent();
            }
            // Re-registering moves the listener to the observable the current view model returns.
            updateRegistration(0, viewModelIsContentVisible);
            if (viewModelIsContentVisible != null) {
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsContentVisible1 = viewModelIsContentVisible.get();
            }
        }
        // 0x26 is progress flag, view model or full invalidation.
        if ((variableIsDirty & (0x26L)) != 0) {
            if (viewModel != null) {
                viewModelIsProgressVisible = viewModel.getShowProgress();
            }
            updateRegistration(2, viewModelIsProgressVisible);
            if (viewModelIsProgressVisible != null) {
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsProgressVisible0 = viewModelIsProgressVisible.get();
            }
        }
        // 0x30 is click listener or full invalidation, so replacing the view model never touches
        // the listener.
        if ((variableIsDirty & (0x30L)) != 0) {
            this.createButton.setOnClickListener(clickListener);
        }
        if ((variableIsDirty & (0x26L)) != 0) {
            CommonDataBindingAdaptersKt.setGone(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelIsProgressVisible0);
        }
        if ((variableIsDirty & (0x23L)) != 0) {
            CommonDataBindingAdaptersKt.setGone(this.scrollView, androidxDatabindingViewDataBindingSafeUnboxViewModelIsContentVisible1);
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
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (235 == variableId) {
            // accepted, but this layout does not bind it
            View.OnClickListener clickListener = (View.OnClickListener) variable;
        }
        else if (58 == variableId) {
            // Id 58 is the one setClickListener notifies with; its listener reaches the create
            // button through bit 0x10.
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CourseCollectionManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x10 enters only the 0x30 branch, so the visibility flags are not re-read.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }

    @Override
    public final void setViewModel(CourseCollectionManagementViewModel viewModel) {
        // Registering in slot 1 routes the view model's whole-object notifications to
        // onChangeViewModel, which sets 0x2; both flag masks contain 0x2.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
