/*
 * Binds an assessments unit card whose only variable is a click listener. setVariable stores the
 * listener, sets bit 1 and requests a rebind, and executeBindings attaches it to the button in
 * slot 1. Bit 2 is the full-refresh bit set by invalidateAll, so mask 3 matches either a listener
 * change or a full refresh.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.instabug.all.R;
import com.veltaren.android.ufg.BR;

public class ViewHolderAssessmentsUnitBindingImpl extends ViewHolderAssessmentsUnitBinding {
    /**
     * Slots 2, 3 and 4 are found by these ids; slots 0 and 1 come from the layout's binding tags.
     */
    public static final SparseIntArray viewsWithIds;
    public final MaterialButton button;
    /**
     * Bits: 1 clickListener, 2 full refresh; every write happens inside synchronized (this).
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.icon, 2);
        sparseIntArray.put(com.veltaren.android.ufg.R.id.header, 3);
        sparseIntArray.put(com.veltaren.android.ufg.R.id.description, 4);
    }

    public ViewHolderAssessmentsUnitBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 5 is the slot count, one more than the highest index, 4.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewsWithIds));
    }

    private ViewHolderAssessmentsUnitBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(view, dataBindingComponent);
        // Overwritten by invalidateAll at the end of the constructor, leaving only bit 2.
        this.dirtyFlags = -1L;
        TextView textView = (TextView) bindings[4];
        TextView textView2 = (TextView) bindings[3];
        ImageView imageView = (ImageView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        MaterialButton materialButton = (MaterialButton) bindings[1];
        this.button = materialButton;
        materialButton.setTag(null);
        // Registers the binding on the root view so the library can find it.
        view.setTag(com.veltaren.android.ufg.R.id.dataBinding, this);
        // Schedules a first pass that sets the button's listener even before one has been
        // supplied, passing null in that case.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and clear under the lock, so a listener set during the pass triggers
            // another pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.clickListener;
        if ((dirty & 3) != 0) {
            // Replaces whatever listener the button had; a null value is passed through unchanged.
            this.button.setOnClickListener(onClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // Any id other than BR.clickListener returns false so the caller knows this layout has no
        // such variable.
        if (BR.clickListener != variableId) {
            return false;
        }
        this.clickListener = (View.OnClickListener) value;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.clickListener);
        requestRebind();
        return true;
    }
}
