/*
 * Binds a curriculum card layout whose root is a CurriculumClpCardContentView. It accepts an items
 * list but binds no expressions, so a rebind only clears the dirty bits. The constructor finds the
 * root and the curriculum LinearLayout, registers the binding on the root and marks it dirty.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.view.clp.content.CurriculumClpCardContentView;

import java.util.List;

public class CurriculumClpCardContentViewBindingImpl extends CurriculumClpCardContentViewBinding {

    /**
     * Maps the curriculum LinearLayout's id to slot 1, so mapBindings can place a view found by
     * its id rather than by a binding tag.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.llCurriculum, 1);
    }

    /**
     * Set to -1, then to 2 by invalidateAll; setVariable never touches it.
     */
    public long mDirtyFlags;

    private CurriculumClpCardContentViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CurriculumClpCardContentView) bindings[0]);
        LinearLayout llCurriculum = (LinearLayout) bindings[1];
        mDirtyFlags = -1L;
        this.contentView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public CurriculumClpCardContentViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root content view and 1 the LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Stores the list without setting a dirty bit or requesting a rebind; any other id returns
        // false.
        if (BR.items == variableId) {
            // Only stored; no binding expression in this layout reads it.
            this.curriculumItems = (List) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing bound, clearing the bits is the whole rebind, and hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
