/*
 * Implements the about-course binding over a FrameLayout root that holds a RecyclerView found by
 * id. Dirty state is a bit set: invalidateAll sets bit 2 for a full rebind, and onFieldChange sets
 * bit 1 when observed field 0 reports a change. executeBindings only clears these bits and writes
 * nothing to the views. As a result, hasPendingBindings turns false after any pass.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltaren.android.coursetaking.about.AboutCourseViewModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class FragmentAboutCourseBindingImpl extends FragmentAboutCourseBinding {

    /**
     * Maps the RecyclerView's id to slot 1 of the bindings array so that mapBindings can place it.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long mDirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.recycler_view, 1);
    }

    public FragmentAboutCourseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root FrameLayout and 1 is the RecyclerView located through
        // VIEWS_WITH_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }

    private FragmentAboutCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than combined, so any earlier field bit is replaced by
            // the full-rebind bit.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int variableId) {

        // Only observed field 0 is handled; any other field id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        AboutCourseViewModel viewModel = (AboutCourseViewModel) obj;
        // Id 0 is data binding's all-properties id. It sets bit 1, and returning true tells the
        // framework that a rebind is needed.
        if (variableId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }

        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean set;
        // Returns true only for the viewModel id. A value that is not an AboutCourseViewModel
        // makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            set = true;
            AboutCourseViewModel viewModel = (AboutCourseViewModel) variable;
        } else {
            set = false;
        }
        return set;
    }

    @Override
    public final void bindViewModel() {

    }
}
