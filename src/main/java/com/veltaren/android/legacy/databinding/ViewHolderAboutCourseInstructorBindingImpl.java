/*
 * Binds an instructor row: setVariable stores one of three strings, ORs in its dirty bit and
 * requests a rebind. executeBindings later writes only the dirty values into the name, avatar and
 * headline views. Bit 8 is the full-refresh bit set by invalidateAll and is part of every mask.
 * The avatar is loaded through DataBindingAdapters.loadCircleImage, and the two texts go through
 * TextViewBindingAdapter.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.util.DataBindingAdapters;

public class ViewHolderAboutCourseInstructorBindingImpl extends ViewHolderAboutCourseInstructorBinding {
    /**
     * Bits: 1 avatarUrl, 2 headline, 4 instructorName, 8 full refresh; every write happens inside
     * synchronized (this).
     */
    public long dirtyFlags;

    public ViewHolderAboutCourseInstructorBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // With no viewsWithIds table, all four slots come from the layout's binding tags.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private ViewHolderAboutCourseInstructorBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 1 is the avatar, slot 3 the name and slot 2 the headline; slot 0 is the root
        // layout.
        super(view, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], dataBindingComponent);
        // Overwritten right away by invalidateAll, which leaves only bit 8.
        this.dirtyFlags = -1L;
        this.nameView.setTag(null);
        this.avatarView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.headlineView.setTag(null);
        // Registers the binding on the root view so the library can find it from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and clear under the lock, so a value set while the pass runs is picked up
            // by the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String avatarUrl = this.avatarUrl;
        String headline = this.headline;
        String instructorName = this.instructorName;
        // Each mask is the variable's bit plus 8: 9 avatar, 10 headline, 12 name. After only the
        // headline is set, dirty is 2, so only headlineDirty is non-zero and the other two views
        // are left alone.
        long avatarDirty = 9 & dirty;
        long headlineDirty = dirty & 10;
        long nameDirty = dirty & 12;
        if (nameDirty != 0) {
            TextViewBindingAdapter.setText(this.nameView, instructorName);
        }
        if (avatarDirty != 0) {
            DataBindingAdapters.loadCircleImage(this.avatarView, avatarUrl);
        }
        if (headlineDirty != 0) {
            TextViewBindingAdapter.setText(this.headlineView, headline);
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
            // Replaces any pending bits with the full-refresh bit, which every mask contains.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (count 0 in the super call), so there is never a change
        // to handle.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // BR.image sets avatarUrl, BR.title sets headline and BR.description sets instructorName;
        // other ids return false. Each branch stores the value, marks it, notifies and then
        // requests a rebind, so several assignments in a row can share one pass.
        if (BR.image == variableId) {
            this.avatarUrl = (String) value;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(BR.image);
            requestRebind();
        } else if (BR.title == variableId) {
            this.headline = (String) value;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(BR.title);
            requestRebind();
        } else if (BR.description != variableId) {
            return false;
        } else {
            this.instructorName = (String) value;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(BR.description);
            requestRebind();
        }
        return true;
    }
}
