/*
 * Attaches one click listener to a survey card's TextView. setVariable stores the listener under
 * bit 0x1 and schedules a rebind, and invalidateAll sets bit 0x2. executeBindings copies and
 * clears the flags under the lock and calls setOnClickListener when either bit is set, passing
 * null if no listener was ever given. The title and body views are looked up by id only, and
 * nothing writes to them.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderSurveyCardBindingImpl extends ViewHolderSurveyCardBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The id-only title and body views take slots 2 and 3.
        sViewsWithIds.put(R.id.survey_title, 2);
        sViewsWithIds.put(R.id.survey_body, 3);
    }

    public ViewHolderSurveyCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 the card view, 2 the title and 3 the body.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ViewHolderSurveyCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            );
        // views with an id that nothing binds
        TextView surveyBody = (TextView) bindings[3];
        TextView surveyTitle = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending bits and leaves only the full-refresh bit.
                mDirtyFlags = 0x2L;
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
        if (BR.clickListener == variableId) {
            this.mClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        }
        else {
            // Ids other than clickListener return false without a rebind.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Right after construction the flags are 0x2 and 0x2 & 0x3 is nonzero, so the listener,
        // null until set, is applied on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cardView.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
