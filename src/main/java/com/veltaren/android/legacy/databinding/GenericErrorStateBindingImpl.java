/*
 * Binds an RxViewModel's error-state flag to an error layout's container visibility, a message
 * string to its text view, and a retry button to the view model's refresh. Setters mark dirty bits
 * and request a rebind; executeBindings reads and clears them, re-registering the flag in slot 0
 * when needed. The retry handler is attached on a full refresh and looks up the current view model
 * at click time, so replacing the view model later needs no rewiring.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.commonui.viewmodel.RxViewModel;
import com.veltaren.android.legacy.generated.callback.OnClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class GenericErrorStateBindingImpl extends GenericErrorStateBinding implements OnClickListener.Listener {

    /**
     * Click listener built with id 1 and this binding as its target. It is created before
     * invalidateAll, so it exists by the time the first pass attaches it.
     */
    public final OnClickListener mCallback1;
    /**
     * Bits: 1 error-state flag, 2 view model, 4 message, 8 full refresh.
     */
    public long mDirtyFlags = -1;

    public GenericErrorStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private GenericErrorStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[1], (MaterialButton) bindings[2]);
        this.container.setTag(null);
        this.messageView.setTag(null);
        this.retryButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Retry handler: calls refresh(true, false, null) on whichever view model is set at click
     * time. With none set, the click does nothing. The position argument is ignored.
     */
    @Override
    public final void onItemClick(View view, int position) {
        RxViewModel rxViewModel = this.viewModel;
        if ((rxViewModel != null ? 1 : 0) != 0) {
            rxViewModel.refresh(true, false, null);
        }
    }

    @Override
    public final void executeBindings() {
        String message;
        boolean isError;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RxViewModel viewModel = this.viewModel;
        message = this.message;
        boolean z = false;
        // 11 = 8+2+1, so the flag is re-read on its own change, on a new view model, or on a full
        // refresh. A null view model or flag gives false.
        if ((dirtyFlags & 11) != 0) {
            ObservableBoolean errorState = viewModel != null ? viewModel.getShowErrorState() : null;
            updateRegistration(0, errorState);
            if (errorState != null) {
                z = errorState.get();
            }
            isError = z;
        } else {
            isError = false;
        }
        // 12 = 8+4, so a message change alone (bit 4) only rewrites messageView.
        boolean z2 = (dirtyFlags & 12) != 0;
        if ((dirtyFlags & 11) != 0) {
            CommonDataBindingAdaptersKt.setGone(this.container, isError);
        }
        if (z2) {
            TextViewBindingAdapter.setText(this.messageView, message);
        }
        // Bit 8 comes only from invalidateAll, and mCallback1 never changes, so the listener is
        // attached only on full refreshes.
        if ((dirtyFlags & 8) != 0) {
            this.retryButton.setOnClickListener(this.mCallback1);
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
            // 8 alone matches masks 11, 12 and 8, so every view is refreshed and the retry
            // listener attached.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Slot 0 maps to bit 1 (error flag) and slot 1 to bit 2 (view model). Only property index 0
     * marks work; anything else returns false.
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
        ObservableBoolean errorState = (ObservableBoolean) object;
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
        if (BR.viewModel == variableId) {
            RxViewModel viewModel = (RxViewModel) variable;
            // Moves slot 1's listener to the new view model. Bit 2 then causes the error flag to
            // be re-read and re-registered.
            updateRegistration(1, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            z = true;
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        } else if (BR.viewModelGetContextViewModelErrorAnnouncementsMessage == variableId) {
            this.message = (String) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            z = true;
            notifyPropertyChanged(BR.viewModelGetContextViewModelErrorAnnouncementsMessage);
            requestRebind();
        } else {
            z = false;
        }
        return z;
    }
}
