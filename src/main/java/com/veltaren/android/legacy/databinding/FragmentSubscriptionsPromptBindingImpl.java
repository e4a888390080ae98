/*
 * Binds a prompt layout whose only dynamic part is a click listener on the button view. The
 * constructor maps the inflated views through sViewsWithIds and passes the button to the base
 * class. It then registers itself on the root view and calls invalidateAll. setClickListener and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the same lock and reapplies the listener whenever a matching bit is set.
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
import com.veltaren.android.ufg.BR;

public class FragmentSubscriptionsPromptBindingImpl extends FragmentSubscriptionsPromptBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new click listener and bit 2 a full refresh. The starting value -1 keeps every
     * bit set until the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.message, 4);
    }

    public FragmentSubscriptionsPromptBindingImpl(DataBindingComponent component, View view) {
        // Five slots: index 0 is the root and index 1 the button, which have no entry in the table
        // and are found through layout tags; indexes 2 to 4 come from the id table.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
    }

    private FragmentSubscriptionsPromptBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (TextView) bindings[1]);
        // Views without a field are only type-checked.
        ImageView image = (ImageView) bindings[2];
        TextView message = (TextView) bindings[4];
        TextView title = (TextView) bindings[3];
        // Clears the tags the layout used to mark bound views, so the views no longer carry that
        // lookup marker.
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding key so it can later be found
        // from the view alone.
        view.setTag(com.veltaren.android.ufg.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id leaves this binding unchanged and returns false, so the caller can tell
        // that the variable does not belong here.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setClickListener(View.OnClickListener ClickListener) {
        // The field is written before the lock is taken; only the dirty bit is guarded, and
        // executeBindings reads the field after it has taken the bits.
        this.mClickListener = ClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.clickListener);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener ClickListener = this.mClickListener;
        // Mask 3 covers both bits. After invalidateAll the flags are 2, and 2 & 3 is nonzero, so
        // the listener is applied even if none was ever set, which passes null.
        if ((dirtyFlags & 3L) != 0L) {
            this.button.setOnClickListener(ClickListener);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
