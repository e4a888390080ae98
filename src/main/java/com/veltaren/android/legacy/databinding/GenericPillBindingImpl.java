/*
 * Applies a label and a click listener to a pill layout. Each setter stores its value, sets its
 * dirty bit, notifies and requests a rebind; executeBindings takes the bits and updates only the
 * matching view. Nothing is observed, so onFieldChange has no work.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class GenericPillBindingImpl extends GenericPillBinding {

    /**
     * Bits: 1 click listener, 2 label, 4 full refresh. Masks 5 = 4+1 and 6 = 4+2 select the
     * container's listener and the text.
     */
    public long mDirtyFlags = -1;

    public GenericPillBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two views, located through layout tags: 0 the container, 1 the text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private GenericPillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0], (TextView) bindings[1]);
        this.pillContainer.setTag(null);
        this.pillText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        View.OnClickListener clickListener;
        long dirtyFlags;
        String label;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        clickListener = this.clickListener;
        label = this.label;
        boolean z = (dirtyFlags & 6) != 0;
        if ((dirtyFlags & 5) != 0) {
            // A null listener removes any click handler from the container.
            this.pillContainer.setOnClickListener(clickListener);
        }
        if (z) {
            TextViewBindingAdapter.setText(this.pillText, label);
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
            // 4 matches both masks, so the first pass applies both the listener and the label.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int index) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean z;
        // The click-listener id and id 278 are the only accepted variables; any other id returns
        // false.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
            z = true;
        } else if (278 == variableId) {
            setLabel((String) variable);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.clickListener);
        requestRebind();
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(278);
        requestRebind();
    }
}
