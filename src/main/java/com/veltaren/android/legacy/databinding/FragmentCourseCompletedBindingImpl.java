/*
 * Shows one of two string resources in the message text, depending on the completed flag.
 * setCompleted stores the flag, sets bit 0x1 and requests a rebind; executeBindings then picks the
 * string and sets it. There are no observable registrations, so onFieldChange never schedules
 * work.
 */
package com.veltaren.android.legacy.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class FragmentCourseCompletedBindingImpl extends FragmentCourseCompletedBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the completed button is found by id, at slot 2; the message text is tag-mapped to
        // slot 1 and the root to slot 0.
        sViewsWithIds.put(R.id.completed_button, 2);
    }

    public FragmentCourseCompletedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentCourseCompletedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[2], (TextView) bindings[1]);
        // All bits stay set until invalidateAll narrows them to 0x2.
        this.dirtyFlags = -1L;
        this.messageText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long variableIsDirty = 0;
        synchronized (this) {
            variableIsDirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean completed = this.completed;
        String messageTextCompletedAndroidxDatabindingViewDataBindingSafeUnboxAndroidResGetStringL1 = null;
        Resources messageTextGetResources = null;

        // 0x3 is the completed flag or a full invalidation.
        if ((variableIsDirty & 0x3L) != 0) {
            if ((variableIsDirty & 0x3L) != 0) {
                // 0x8 marks the true branch and 0x4 the false one, on the local copy only; the 0x3
                // check below decides the update.
                if (completed) {
                    variableIsDirty |= 0x8L;
                } else {
                    variableIsDirty |= 0x4L;
                }
            }
            if (completed) {
                // Resources come from the message view's context, so the string follows that
                // context's configuration.
                messageTextGetResources = this.messageText.getResources();
            } else {
                messageTextGetResources = this.messageText.getResources();
            }
            if (completed) {
                // Example: completed true selects congrats_on_finishing_course, and false selects
                // finished_last_course.
                messageTextCompletedAndroidxDatabindingViewDataBindingSafeUnboxAndroidResGetStringL1 = messageTextGetResources.getString(R.string.congrats_on_finishing_course);
            } else {
                messageTextCompletedAndroidxDatabindingViewDataBindingSafeUnboxAndroidResGetStringL1 = messageTextGetResources.getString(R.string.finished_last_course);
            }
        }
        if ((variableIsDirty & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, messageTextCompletedAndroidxDatabindingViewDataBindingSafeUnboxAndroidResGetStringL1);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 0x2, which the 0x3 mask contains, so the next pass sets the
            // text.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.completed == variableId) {
            // The value is unboxed from Boolean, so a null variable throws NullPointerException;
            // any other id returns false.
            setCompleted((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public final void setCompleted(boolean completed) {
        this.completed = completed;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.completed);
        requestRebind();
    }
}
