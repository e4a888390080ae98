/*
 * Binding for the bottom sheet that finds its views but binds no data, so a binding pass only
 * clears the dirty flag. The views are found by id through sViewsWithIds. The close button becomes
 * the public field, and the two text views are fetched but kept only as constructor locals. The
 * constructor clears the root's tag, registers the binding on the root and marks it dirty.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.instabug.all.R;

public class BadgeInfoBottomsheetBindingImpl extends BadgeInfoBottomsheetBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to the slot in the bindings array that mapBindings fills. Slot
        // 0 is the root, so these entries start at 1.
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(com.veltaren.android.ufg.R.id.learn_about_certification, 2);
        sViewsWithIds.put(com.veltaren.android.ufg.R.id.learn_about_certification_details, 3);
    }

    public BadgeInfoBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BadgeInfoBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], bindingComponent);
        TextView learnAboutCertification = (TextView) bindings[2];
        TextView learnAboutCertificationDetails = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.veltaren.android.ufg.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag ("all"). Setting it makes hasPendingBindings report true
                // until executeBindings runs.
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
        return true;
    }

    @Override
    public final void executeBindings() {
        // No variables exist to apply. Zeroing the flags is the whole pass, and afterwards
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): all
    flag mapping end*/
}
