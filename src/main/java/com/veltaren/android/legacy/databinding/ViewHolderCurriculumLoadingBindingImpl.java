/*
 * Builds the binding for the curriculum loading row, which has no variables to apply. Three
 * id-only views are mapped into binding slots beside the root, and the dirty bit 0x1 only tracks
 * whether the initial pass has run.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.R;

public class ViewHolderCurriculumLoadingBindingImpl extends ViewHolderCurriculumLoadingBinding {

    /**
     * Maps layout ids to binding slots 1 to 3 so that mapBindings can place views that carry an id
     * but no binding tag; slot 0 holds the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lecture_index, 1);
        sViewsWithIds.put(R.id.lecture_title_text, 2);
        sViewsWithIds.put(R.id.lecture_info, 3);
    }

    public long mDirtyFlags = -1L;

    public ViewHolderCurriculumLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses four slots: the root plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ViewHolderCurriculumLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            );
        ImageView lectureIndex = (ImageView) bindings[1];
        View lectureInfo = (View) bindings[3];
        View lectureTitleText = (View) bindings[2];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound here, so the pass only clears the pending bit and hasPendingBindings
        // turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
