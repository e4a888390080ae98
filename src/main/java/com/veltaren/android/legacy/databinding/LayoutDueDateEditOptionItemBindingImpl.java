/*
 * Shows a drawable and a label in a due-date option row. setIcon and setLabel store their value,
 * set a dirty bit and request a rebind. executeBindings then sets the image drawable and the label
 * text for whichever bits are set. The chevron image is only located, not bound.
 */
package com.veltaren.android.legacy.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class LayoutDueDateEditOptionItemBindingImpl extends LayoutDueDateEditOptionItemBinding {

    /**
     * Only the chevron image is found by id, at index 3. Indexes 0 to 2 (root, icon, label) are
     * the views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 icon, 2 label, 4 full refresh.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chevron_image, 3);
    }

    public LayoutDueDateEditOptionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutDueDateEditOptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
        ImageView chevronImage = (ImageView) bindings[3];
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        Drawable icon;
        String label;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        icon = this.icon;
        label = this.label;
        // 6 = 4+2 and 5 = 4+1. Setting only the label (bit 2) leaves the icon view untouched,
        // while a full refresh updates both.
        boolean z = (dirtyFlags & 6) != 0;
        if ((dirtyFlags & 5) != 0) {
            // A null icon clears the image view.
            this.iconView.setImageDrawable(icon);
        }
        if (z) {
            TextViewBindingAdapter.setText(this.labelView, label);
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
        // Id 128 routes to setIcon and the label id to setLabel; any other id returns false
        // without changes.
        if (128 == variableId) {
            setIcon((Drawable) variable);
            z = true;
        } else if (BR.label == variableId) {
            setLabel((String) variable);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(128);
        requestRebind();
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.label);
        requestRebind();
    }
}
