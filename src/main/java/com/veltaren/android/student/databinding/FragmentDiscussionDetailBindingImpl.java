/*
 * Binds the discussion detail screen, which holds a toolbar, a progress bar and a recycler view.
 * setSelected is reached through setVariable for the showIndicator id; it stores the flag, marks a
 * dirty bit and asks for a rebind. executeBindings later takes and clears the dirty bits under the
 * object lock. It then passes the flag to the progress bar and its negation to the list.
 * mDirtyFlags is the shared state: bit 0x1 marks view model changes, 0x2 the flag and 0x4 a full
 * invalidation.
 */
package com.veltaren.android.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.student.coursetaking.discussion.detail.DiscussionDetailViewModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class FragmentDiscussionDetailBindingImpl extends FragmentDiscussionDetailBinding {

    public final ProgressBar progressBar;
    /**
     * Bit set of pending changes, guarded by this object's lock; the constructor replaces the
     * starting -1 with 0x4 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * The toolbar is found by its view id rather than by a binding tag, so its id is mapped to
     * slot 3 of the array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public FragmentDiscussionDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the root layout, 1 the progress bar, 2 the recycler view, 3 the toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentDiscussionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (RecyclerView) bindings[2],
                (MaterialToolbar) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        // Slots 0 to 2 are found through their binding tags, so those tags are cleared once
        // mapped; the toolbar, found by id, keeps its tag.
        this.progressBar.setTag(null);
        recyclerView.setTag(null);
        // Lets DataBindingUtil look this binding up from the root view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind pass.
        invalidateAll();

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 alone matches the 0x6 mask in executeBindings, so a full pass rewrites both
            // views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the 0x4 that invalidateAll leaves until the
            // first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 260 and 313 are the generated variable ids of this layout
        if (BR.showIndicator == variableId) {
            setSelected((boolean) variable);
        } else if (BR.viewModel == variableId) {
            DiscussionDetailViewModel viewModel = (DiscussionDetailViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setSelected(boolean selected) {
        // The field is written before the dirty bit, so the pass that requestRebind starts reads
        // the new value.
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showIndicator);
        super.requestRebind();
    }

    @Override
    public final void setListener() {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.veltaren.android.student.coursetaking.discussion.detail.DiscussionDetailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(DiscussionDetailViewModel viewModel, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits that another thread sets during the pass
            // stay in mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSelected = this.selected;
        boolean isSelected1 = false;

        // 0x6 covers the flag change (0x2) and full invalidation (0x4), so a pass with only 0x1
        // set writes no view. Example: after setSelected(true), dirtyFlags is 0x2, the progress
        // bar is given true and the recycler view false.
        if ((dirtyFlags & 0x6L) != 0) {
            isSelected1 = !isSelected;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt.setGone(this.progressBar, isSelected);
            com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt.setGone(this.recyclerView, isSelected1);
        }
    }
}
