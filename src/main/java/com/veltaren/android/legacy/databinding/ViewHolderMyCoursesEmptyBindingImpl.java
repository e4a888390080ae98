/*
 * Fills the empty-state row from three values. setVariable maps BR.details to the title text,
 * BR.downloadIconVisible to icon visibility and BR.message to the message text, sets each one's
 * bit and requests a rebind. executeBindings then snapshots and clears the bits and writes only
 * the views whose masks hit, with the invalidateAll bit forcing all three.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

/**
 * Empty-state row. Its bits are 1 for the title text, 2 for icon visibility, 4 for the message
 * text and 8 for the full rebind set by invalidateAll().
 */
public class ViewHolderMyCoursesEmptyBindingImpl extends ViewHolderMyCoursesEmptyBinding {

    public long dirtyFlags = -1L;

    public ViewHolderMyCoursesEmptyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 the icon, 2 the message and 3 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ViewHolderMyCoursesEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], bindingComponent);
        this.iconView.setTag(null);
        this.messageView.setTag(null);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The pass this schedules writes all three views, so the row never shows layout defaults
        // once bound.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step keeps bits set during the pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String titleText = mTitleText;
        boolean iconVisible = mIconVisible;
        String messageText = mMessageText;
        // 9 = 8 | 1, so the title is written after a title change or a full rebind. 0xc below is 8
        // | 4 for the message.
        long titleTextDirty = 9L & dirtyFlags;
        long messageTextDirty = dirtyFlags & 0xcL;
        // 0xa = 8 | 2 for the icon flag.
        if ((0xaL & dirtyFlags) != 0L) {
            CommonDataBindingAdaptersKt.setVisible(this.iconView, iconVisible);
        }
        if (messageTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.messageView, messageText);
        }
        if (titleTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replacing rather than ORing drops nothing, because bit 8 is in every mask.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.details == variableId) {
            mTitleText = (String) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(BR.details);
            requestRebind();
        } else if (BR.downloadIconVisible == variableId) {
            // A null value throws NullPointerException when unboxed into the boolean field.
            mIconVisible = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(BR.downloadIconVisible);
            requestRebind();
        } else {
            if (BR.message != variableId) {
                // Ids other than the three handled here return false, telling the caller this
                // layout has no such variable.
                return false;
            }
            mMessageText = (String) variable;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            notifyPropertyChanged(BR.message);
            requestRebind();
        }
        return true;
    }
}
