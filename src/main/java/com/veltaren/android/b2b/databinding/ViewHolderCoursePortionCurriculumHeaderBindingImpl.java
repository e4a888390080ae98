/*
 * Binds a curriculum header view holder. setVariable stores one of two counts or a click listener,
 * sets that variable's dirty bit under the object lock and asks for a rebind. executeBindings
 * later takes and clears those bits so it updates only the affected views. Both counts feed one
 * plural warning string for the message view, and the listener goes to the button. Bit 0x8 means a
 * full rebind and is set by the constructor, so the first pass fills every bound view.
 */
package com.veltaren.android.b2b.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderCoursePortionCurriculumHeaderBindingImpl extends ViewHolderCoursePortionCurriculumHeaderBinding {

    /**
     * Gives the warning image's id slot 3 of the array that mapBindings builds, so that view is
     * located by id even though nothing here keeps it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.warning_image, 3);
    }

    public ViewHolderCoursePortionCurriculumHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has four slots: slots 0 to 2 go to the superclass constructor, and slot 3 is
        // the warning image, which is only located.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ViewHolderCoursePortionCurriculumHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (MaterialButton) bindings[2]
            );
        // Clears the tags the layout used so that mapBindings could find each bound view.
        this.layout.setTag(null);
        this.button.setTag(null);
        this.message.setTag(null);
        // Storing this binding under R.id.dataBinding lets the library find the binding again from
        // its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind bit 0x8 alone, and every update
                // mask in executeBindings includes that bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setVariable or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each known id casts and stores the value, sets its own bit, notifies listeners of that
        // id and schedules a rebind. A value of the wrong type throws ClassCastException at the
        // cast. An unknown id stores nothing and returns false. BR.numItems is kept in mTotalCount
        // under bit 0x1, and BR.totalItems in mWarningCount under bit 0x4.
        if (BR.numItems == variableId) {
            this.mTotalCount = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.numItems);
            super.requestRebind();
        }
        else if (BR.clickListener == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.clickListener);
            super.requestRebind();
        }
        else if (BR.totalItems == variableId) {
            this.mWarningCount = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.totalItems);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, so no field change starts a rebind here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setVariable that races with
        // this pass sets fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer totalCount = mTotalCount;
        View.OnClickListener clickListener = mClickListener;
        Integer warningCount = mWarningCount;
        String message = null;

        // Mask 0xd is 0x1, 0x4 and 0x8, so the message is rebuilt when either count changes or on
        // a full rebind. warningCount is unboxed here, so totalItems must be set before the first
        // pass or this throws NullPointerException. warningCount picks the plural form, and the
        // format gets totalCount and then warningCount.
        if ((dirtyFlags & 0xdL) != 0) {
            this.message.getResources().getQuantityString(R.plurals.learning_path_curriculum_warning_message, warningCount.intValue(), totalCount, warningCount);
            message = this.message.getResources().getQuantityString(R.plurals.learning_path_curriculum_warning_message, warningCount.intValue(), totalCount, warningCount);
        }
        // Mask 0xa is the listener bit 0x2 plus the full-rebind bit.
        if ((dirtyFlags & 0xaL) != 0) {
            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.message, message);
        }
    }

    /**
     * The initializer runs after the superclass constructor returns and sets every bit, and then
     * the constructor's invalidateAll narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;
}
