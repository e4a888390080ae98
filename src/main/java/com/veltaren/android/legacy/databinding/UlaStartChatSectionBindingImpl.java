/*
 * Binds a chat-start section that has four id-mapped views and no variables or observables. The
 * constructor maps five slots, clears the root layout's tag and requests one rebind.
 * executeBindings only clears the dirty flags, so no view is ever written. setVariable stores
 * nothing and returns true for any id, and onFieldChange never asks for a rebind.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.veltaren.android.ufg.R;

public class UlaStartChatSectionBindingImpl extends UlaStartChatSectionBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.course_ula_header, 1);
        sViewsWithIds.put(R.id.course_ula_description, 2);
        sViewsWithIds.put(R.id.course_ula_icon, 3);
        sViewsWithIds.put(R.id.course_ula_start_link, 4);
    }

    public UlaStartChatSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root LinearLayout; the four id-mapped views fill slots 1 to 4 but are not
        // kept as fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private UlaStartChatSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, Object variable)  {
            return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
