/*
 * Binds two Booleans to the root FrameLayout around a TabLayout: visible drives its visibility
 * through setGone, and paddingEnabled chooses between two side-padding dimensions. Each setter
 * stores its value, sets its own dirty bit and asks for a rebind. executeBindings snapshots and
 * clears the flags, then recomputes and applies only the outputs whose inputs, or the "all" bit,
 * changed. The constructor clears the root's tag, registers the binding and marks everything
 * dirty.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.tabs.TabLayout;
import com.instabug.all.R;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.ufg.BR;

public class CertsTabLayoutBindingImpl extends CertsTabLayoutBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
    }
    /**
     * The root view (slot 0). It receives both the padding and the visibility bindings.
     */
    public final FrameLayout mboundView0;

    public CertsTabLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the TabLayout found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CertsTabLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
        , (TabLayout) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(com.veltaren.android.ufg.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "all" bit. It is part of both masks, 0x5 for visibility and 0x6 for
                // padding.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // visible is set through BR.visible and paddingEnabled through BR.intellectualProperty.
        // Each setter notifies the same id it is matched on.
        if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else if (BR.intellectualProperty == variableId) {
            setPaddingEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVisible(Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
        requestRebind();
    }
    @Override
    public final void setPaddingEnabled(Boolean PaddingEnabled) {
        this.mPaddingEnabled = PaddingEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.intellectualProperty);
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean visible = mVisible;
        Boolean paddingEnabled = mPaddingEnabled;
        float dpSixteenDpZero = 0;
        boolean visibleBoolean = false;
        boolean paddingEnabledBoolean = false;

        // 0x5 is visible (0x1) plus all (0x4). A null visible unboxes to false.
        if ((dirtyFlags & 0x5L) != 0) {
            visibleBoolean = ViewDataBinding.safeUnbox(visible);
        }
        // 0x6 is paddingEnabled (0x2) plus all (0x4). A null value unboxes to false and picks the
        // zero-padding dimension. getDimension returns pixels as a float.
        if ((dirtyFlags & 0x6L) != 0) {
            paddingEnabledBoolean = ViewDataBinding.safeUnbox(paddingEnabled);
            if((dirtyFlags & 0x6L) != 0) {
                if(paddingEnabledBoolean) {
                        // Bits 0x10 and 0x8 mark the chosen branch in the local snapshot only.
                        // mDirtyFlags is not changed here.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(paddingEnabled) ? @dimen/common_side_padding_16 : @dimen/common_side_padding_0
                dpSixteenDpZero = paddingEnabledBoolean ? this.mboundView0.getResources().getDimension(com.veltaren.android.ufg.R.dimen.common_side_padding_16) : this.mboundView0.getResources().getDimension(com.veltaren.android.ufg.R.dimen.common_side_padding_0);
        }
        // Start and end padding get the same value, so both sides switch together between the two
        // dimensions.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setPaddingStart(this.mboundView0, dpSixteenDpZero);
            ViewBindingAdapter.setPaddingEnd(this.mboundView0, dpSixteenDpZero);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // For example, with visible true and paddingEnabled false, setGone receives true and
            // both paddings use the zero-padding dimension.
            CommonDataBindingAdaptersKt.setGone(this.mboundView0, visibleBoolean);
        }
    }
    /**
     * All bits set at first. invalidateAll in the constructor resets it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): paddingEnabled
        flag 2 (0x4L): all
        flag 3 (0x8L): paddingEnabled is false
        flag 4 (0x10L): paddingEnabled is true
    flag mapping end*/
}
