/*
 * Concrete binding for the account options text layout. It maps two slots, slot 0 as the root
 * ConstraintLayout and slot 1 as the message TextView found by id through viewIndexMap, and then
 * marks itself dirty. No variables exist, so binding only resets the flag.
 */
package com.veltaren.android.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.R;

public class FragmentAccountOptionsTextViewBindingImpl extends FragmentAccountOptionsTextViewBinding {

    /**
     * Holds -1 until the constructor runs invalidateAll, which sets it to 1.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIndexMap;

    public FragmentAccountOptionsTextViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: mapBindings fills slot 0 from the root's tag and slot 1 from the id in
        // viewIndexMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndexMap));
    }

    private FragmentAccountOptionsTextViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root,
                (TextView) objects[1],
                (ConstraintLayout) objects[0]);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first executeBindings; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int flag, Object value, int id) {
        return false;
    }

    @Override
    public final boolean setVariable(int index, Object value) {
        return true;
    }

    static {
        viewIndexMap = new SparseIntArray();
        FragmentAccountOptionsTextViewBindingImpl.viewIndexMap.put(R.id.display_message, 1);
    }
}
