/*
 * Binds a single loading flag to the visibility of a title, a subtitle and an icon. setLoading
 * stores the flag, sets dirty bit 0x1 and asks for a rebind. executeBindings snapshots and clears
 * the flags, unboxes the flag, and passes it to setGone for the subtitle and icon and its negation
 * for the title. Two barriers and the recycler view are only located. The recycler view is handed
 * to the superclass and gets no bindings.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.view.EpoxyRecyclerView;

public class CertPrepCtxViewBindingImpl extends CertPrepCtxViewBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids map to slots 4 to 6. Slots 1 to 3 are the views found through their binding
        // tags, whose tags the constructor then clears.
        sViewsWithIds.put(R.id.info_barrier_top, 4);
        sViewsWithIds.put(R.id.info_barrier, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    public CertPrepCtxViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 root, 1 icon, 2 subtitle, 3 title, 4 top barrier, 5 barrier, 6 recycler
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private CertPrepCtxViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        , (EpoxyRecyclerView) bindings[6]
        );
        Barrier infoBarrier = (Barrier) bindings[5]
        ;
        Barrier infoBarrierTop = (Barrier) bindings[4]
        ;
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "all" bit. The mask 0x3 in executeBindings includes it, so a full
                // invalidation reapplies all three visibilities.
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
        // The loading variable is registered under BR.enabledCertInterest. setLoading notifies
        // that same id, so callers must use it to set loading through setVariable.
        if (BR.enabledCertInterest == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLoading(Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.enabledCertInterest);
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loading = mLoading;
        boolean loadingBoolean = false;
        boolean loadingBooleanFalse_ = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null Boolean into false. With loading unset, the subtitle and icon
            // receive false and the title receives true.
            loadingBoolean = ViewDataBinding.safeUnbox(loading);
            loadingBooleanFalse_ = ViewDataBinding.safeUnbox(!loadingBoolean);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The title gets the opposite of the other two views. For loading true, the title
            // receives false while the subtitle and icon receive true, and loading false reverses
            // this.
            CommonDataBindingAdaptersKt.setGone(this.titleView, loadingBooleanFalse_);
            CommonDataBindingAdaptersKt.setGone(this.subtitleView, loadingBoolean);
            CommonDataBindingAdaptersKt.setGone(this.iconView, loadingBoolean);
        }
    }
    /**
     * Starts all ones, and the constructor resets it to 0x2 through invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): all
    flag mapping end*/
}
