/*
 * Binds a bottom sheet whose only data is an isTab flag, which sets the visibility of two views
 * found by binding tags rather than ids. The public constructor maps the inflated hierarchy into a
 * seven-slot array, and the private one takes the views out, clears their tags and schedules a
 * first rebind. setVariable marks bit 0x1, invalidateAll marks bit 0x2, and executeBindings reads
 * and clears both bits under the object's lock before it touches any view.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class SuccessSubsBottomsheetBindingImpl extends SuccessSubsBottomsheetBinding {

    /**
     * Views with ids take slots 3 to 6 of the bindings array; slots 0 to 2 hold the LinearLayout
     * and the two bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.subs_img, 3);
        sViewsWithIds.put(R.id.youre_in, 4);
        sViewsWithIds.put(R.id.youre_in_desc, 5);
        sViewsWithIds.put(R.id.get_started, 6);
    }
    public final View mboundView1;
    public final View mboundView2;

    public SuccessSubsBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private SuccessSubsBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the full-invalidate bit, so the first executeBindings writes visibility even if
        // setVariable is never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id leaves state untouched and returns false. The value must be a non-null
        // Boolean, because it is cast and then read as a primitive.
        if (BR.isTab == variableId) {
            mIsTab = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.isTab);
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
        boolean isTab = mIsTab;
        // Mask 0x3 fires on a new isTab (0x1) or a full invalidate (0x2); for example,
        // setVariable(isTab, false) sets 0x1, so both views get setVisible(false) on the next
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {
            CommonDataBindingAdaptersKt.setVisible(this.mboundView1, isTab);
            CommonDataBindingAdaptersKt.setVisible(this.mboundView2, isTab);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isTab
        flag 1 (0x2L): null
    flag mapping end*/
}
