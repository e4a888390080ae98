/*
 * Implements the compose wrapper binding with no data. mapBindings fills a one-slot array whose
 * slot 0 becomes the ComposeView, and the only dirty bit is the invalidation bit 0x1.
 * executeBindings just clears the flags, because the binding itself writes nothing into the
 * ComposeView.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.R;

public class ComposeViewWrapperBindingImpl extends ComposeViewWrapperBinding {

    public long dirtyFlags = -1L;

    public ComposeViewWrapperBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, ((ComposeView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]));

        // Clears the inflation tag on the ComposeView and stores this binding on the root so the
        // root can be mapped back to it.
        this.composeView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags under the lock makes hasPendingBindings report false after a pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
