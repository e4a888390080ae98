/*
 * Resolves the root FrameLayout and an image view by id, then registers itself on the root, but
 * has no variables. setVariable returns true for any id without storing anything, and
 * executeBindings only clears the bit 0x1 that invalidateAll sets.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.veltaren.android.ufg.R;

public class ViewPdfBindingImpl extends ViewPdfBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image view is found by its id and placed in slot 1, then passed up as imageView.
        sViewsWithIds.put(R.id.imageView, 1);
    }

    public ViewPdfBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root FrameLayout at 0 and the image view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ViewPdfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (SubsamplingScaleImageView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses, and it only makes hasPendingBindings true
                // until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Every id, known or not, returns true here with no state change and no rebind.
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Zeroing the flags ends the pending state; no view property is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
