/*
 * Pushes a title, a description and an RxViewModel's empty-state flag into an empty-state layout.
 * setVariable stores each value, sets its dirty bit and requests a rebind. executeBindings then
 * updates only the views whose masks match, re-registering the flag in slot 0 when the view model
 * or the flag has changed. The view model sits in slot 1, so a whole-object change also re-reads
 * the flag.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.commonui.viewmodel.RxViewModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class GenericEmptyStateBindingImpl extends GenericEmptyStateBinding {

    /**
     * Bits: 1 empty-state flag, 2 view model, 4 title, 8 description, 16 full refresh.
     */
    public long mDirtyFlags = -1;

    public GenericEmptyStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three views, all located through layout tags with no id map: 0 container, 1 title, 2
        // description.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private GenericEmptyStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String title;
        String description;
        boolean isEmpty;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        title = this.title;
        RxViewModel viewModel = this.viewModel;
        description = this.description;
        boolean z = false;
        // 19 = 16+2+1, so the flag is re-read when it fires, when the view model is replaced, or
        // on a full refresh. A null view model or flag leaves z false.
        if ((dirtyFlags & 19) != 0) {
            ObservableBoolean emptyState = viewModel != null ? viewModel.getShowEmptyState() : null;
            updateRegistration(0, emptyState);
            if (emptyState != null) {
                z = emptyState.get();
            }
            isEmpty = z;
        } else {
            isEmpty = false;
        }
        // 24 = 16+8 and 20 = 16+4. Setting only the description (bit 8) therefore rewrites
        // descriptionView alone.
        boolean z2 = (dirtyFlags & 24) != 0;
        if (z2) {
            TextViewBindingAdapter.setText(this.descriptionView, description);
        }
        if ((dirtyFlags & 20) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 19) != 0) {
            CommonDataBindingAdaptersKt.setGone(this.container, isEmpty);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 matches all three masks (19, 20, 24), so every view is refreshed.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the empty-state flag (bit 1) and slot 1 the view model (bit 2). Only property
     * index 0 counts; other indexes and slots return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int index) {
        boolean z = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            RxViewModel viewModel = (RxViewModel) object;
            if (index == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                    z = true;
                }
            }
            return z;
        }
        ObservableBoolean emptyState = (ObservableBoolean) object;
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                z = true;
            }
        }
        return z;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean z;
        // The message variable id fills the description field, whose bit 8 drives descriptionView.
        // An unrecognised id returns false and changes nothing.
        if (BR.title == variableId) {
            this.title = (String) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            z = true;
            notifyPropertyChanged(BR.title);
            requestRebind();
        } else if (BR.viewModel == variableId) {
            RxViewModel viewModel = (RxViewModel) variable;
            // Moves slot 1's listener to the new view model before storing it. Bit 2 then forces
            // the empty-state flag to be re-read and re-registered.
            updateRegistration(1, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            z = true;
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        } else if (BR.message == variableId) {
            this.description = (String) variable;
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            z = true;
            notifyPropertyChanged(BR.message);
            requestRebind();
        } else {
            z = false;
        }
        return z;
    }
}
