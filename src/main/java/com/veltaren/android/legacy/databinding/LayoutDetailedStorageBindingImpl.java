/*
 * Wraps a detailed-storage layout that has no variables or expressions; it only locates its views
 * and tags the root. executeBindings just clears the dirty bits, so a rebind changes no view.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.account.view.DeviceStorageView;
import com.veltaren.android.ufg.R;

public class LayoutDetailedStorageBindingImpl extends LayoutDetailedStorageBinding {

    /**
     * Maps nine layout ids to array indexes 1 to 9. Index 0 is the root ConstraintLayout, whose
     * tag the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.used_storage, 1);
        sViewsWithIds.put(R.id.used_key_color, 2);
        sViewsWithIds.put(R.id.udemy_key_color, 3);
        sViewsWithIds.put(R.id.udemy_storage, 4);
        sViewsWithIds.put(R.id.free_key_color, 5);
        sViewsWithIds.put(R.id.free_storage, 6);
        sViewsWithIds.put(R.id.storage_type, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.deviceStorageView, 9);
    }

    public LayoutDetailedStorageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private LayoutDetailedStorageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast throws ClassCastException if the layout's view at that index has a different
        // type.
        DeviceStorageView deviceStorageView = (DeviceStorageView) bindings[9];
        View freeKeyColor = (View) bindings[5];
        TextView freeStorage = (TextView) bindings[6];
        ProgressBar progressBar = (ProgressBar) bindings[8];
        TextView storageType = (TextView) bindings[7];
        View udemyKeyColor = (View) bindings[3];
        TextView udemyStorage = (TextView) bindings[4];
        View usedKeyColor = (View) bindings[2];
        TextView usedStorage = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With no variables there is nothing to apply, so clearing the bits is the whole pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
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
            // Bit 1 marks a pending pass, which hasPendingBindings reports until executeBindings
            // runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int index) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
