/*
 * Binding for the playback options layout. It finds the root and the two switches, marks itself
 * for one rebind, and then has nothing to update, because executeBindings only takes and clears
 * the dirty flags.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.account.view.AccountSwitchView;
import com.veltaren.android.ufg.R;

public class FragmentPlaybackOptionsBindingImpl extends FragmentPlaybackOptionsBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The audio background and autoplay switches are mapped by id into slots 1 and 2, because
        // they carry no binding expressions.
        sViewsWithIds.put(R.id.audio_background_switch, 1);
        sViewsWithIds.put(R.id.auto_play_switch, 2);
    }

    public FragmentPlaybackOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root ConstraintLayout at slot 0 and the two switches.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentPlaybackOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        // Both switches are cast from their slots, but no field keeps them.
        AccountSwitchView audioBackgroundSwitch = (AccountSwitchView) bindings[1];
        AccountSwitchView autoPlaySwitch = (AccountSwitchView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public final void invalidateAll(){
        synchronized(this) {
                // Bit 0x1 is the only flag. It makes hasPendingBindings true until the next
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        // Clearing the flags under the lock is the whole pass, since no view depends on data.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
