/*
 * Binds a field row: the listener goes on the root layout and the field name goes into its
 * TextView. Each setVariable branch stores a value, sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits under the lock and updates only the views
 * whose mask matches.
 */
package com.veltaren.android.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderFieldBindingImpl extends ViewHolderFieldBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray views = new SparseIntArray();
        // The img_next view takes slot 2 without any binding expression; it is found by id rather
        // than by tag.
        views.put(R.id.img_next, 2);
        sViewsWithIds = views;
    }
    public final ConstraintLayout mboundView0;
    public final TextView mboundView1;

    public ViewHolderFieldBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout at 0, the text at 1 and the arrow image at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ViewHolderFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and lies in both the 0x5 and 0x6 masks, so the first
                // pass sets the listener and the text even while both are null.
                mDirtyFlags = 0x4L;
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
        // BR.clickListener fills bit 0x1 and BR.title fills bit 0x2; any other id returns false.
        if (BR.clickListener == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        }
        else if (BR.title == variableId) {
            this.mFieldName = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.title);
            requestRebind();
        }
        else {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        String fieldName = mFieldName;
        // Example: setting only the title leaves flags 0x2; 0x2 & 0x5 is zero, so the listener is
        // skipped, while 0x2 & 0x6 is nonzero, so only the text is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            // The whole row, not just the text, receives the click listener.
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, fieldName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): fieldName
        flag 2 (0x4L): null
    flag mapping end*/
}
