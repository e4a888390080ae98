/*
 * Pushes an Instructor and a stats flag into an InstructorClpCardView. Each setter stores its
 * value, sets its own dirty bit (0x1 for the instructor, 0x4 for the stats flag), notifies the
 * property and requests a rebind. executeBindings later takes a snapshot of the bits, clears them
 * under the lock, and writes only the view properties whose bit, or the invalidate bit 0x8, is
 * set. The slug variable is accepted without being stored.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.data.model.Instructor;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.view.clp.card.InstructorClpCardView;

public class ClpInstructorCardItemBindingImpl extends ClpInstructorCardItemBinding {

    public long mDirtyFlags = -1L;

    public ClpInstructorCardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (InstructorClpCardView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing inside the lock means a setter that runs during the view
            // updates sets fresh bits, which trigger the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Instructor instructor = mInstructor;
        Boolean showInstructorStats = mShowInstructorStats;
        // 0x9 is the instructor bit 0x1 or the invalidate bit 0x8. For example, after only
        // setShowInstructorStats the flags are 0x4, and the card's view model is left untouched.
        boolean viewModelIsNull = (dirtyFlags & 0x9L) != 0;
        boolean showInstructorStatsBooleanBoxUnboxshowInstructorStats = false;

        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null Boolean into false, so the card receives false instead of the
            // call throwing.
            showInstructorStatsBooleanBoxUnboxshowInstructorStats = safeUnbox(showInstructorStats);
        }
        if (viewModelIsNull) {
            this.cardView.setViewModel(instructor);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.cardView.setShowInstructorStats(showInstructorStatsBooleanBoxUnboxshowInstructorStats);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone is enough, because both masks used in executeBindings include it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.instructor == variableId) {
            setInstructor((Instructor) variable);
        }
        else if (BR.slug == variableId) {
            // the slug is accepted but not bound to any view
            String slug = (String) variable;
        }
        else if (BR.showInstructorStats == variableId) {
            setShowInstructorStats((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setInstructor(Instructor Instructor) {
        this.mInstructor = Instructor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.instructor);
        super.requestRebind();
    }

    @Override
    public final void setShowInstructorStats(Boolean ShowInstructorStats) {
        this.mShowInstructorStats = ShowInstructorStats;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showInstructorStats);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int flagId) {
        // This binding has no observable local fields, so no field change is handled.
        return false;
    }
}
