/*
 * Binds a row's text and click listener: setVariable stores the listener under bit 0x1 or the text
 * under bit 0x2, invalidateAll sets 0x4 for a full bind, and executeBindings writes the text to
 * label and the listener to container, each only when its own bit or the full-bind bit is pending.
 */
package com.veltaren.android.b2b.databinding;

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

public class ViewHolderZeroStateCustomRowBindingImpl extends ViewHolderZeroStateCustomRowBinding {

    /**
     * arrow is found by id into slot 2 of the three-slot array; slots 0 and 1 become container and
     * label.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.arrow, 2);
    }

    public ViewHolderZeroStateCustomRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ViewHolderZeroStateCustomRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // arrow is mapped by id but has no bindings
        ImageView arrow = (ImageView) bindings[2];
        this.label.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to both masks in executeBindings, 0x6 and 0x5, so one full bind
                // refreshes the text and the listener.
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
        if (BR.clickListener == variableId) {
            clickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        }
        else if (BR.title == variableId) {
            // The value for BR.title is stored in text, which label shows.
            text = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.title);
            requestRebind();
        }
        else {
            // Other ids return false and leave the flags untouched.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;
        String text = this.text;
        // For example, after only the text changes the taken flags are 0x2: 0x6 matches and label
        // is rewritten, while 0x5 does not and the listener is left as it is.
        long clickDirty = 0x5L & dirtyFlags;
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.label, text);
        }
        if (clickDirty != 0) {
            this.container.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
