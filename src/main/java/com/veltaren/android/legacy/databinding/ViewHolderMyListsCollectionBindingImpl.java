/*
 * Fills a collection row with a title, a pluralized course count and a click listener. setVariable
 * maps BR.title, BR.count and BR.moreClickListener to their fields, sets the matching bit and
 * requests a rebind. executeBindings snapshots and clears the bits, formats the count through a
 * plurals resource and writes only what the masks select.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

/**
 * Bits are 1 for the title, 2 for the course count, 4 for the click listener and 8 for the full
 * rebind from invalidateAll(). The listener goes to actionView, not to the row.
 */
public class ViewHolderMyListsCollectionBindingImpl extends ViewHolderMyListsCollectionBinding {

    public long dirtyFlags = -1L;
    public final TextView actionView;

    public ViewHolderMyListsCollectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 the title, 2 the count and 3 actionView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ViewHolderMyListsCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);
        this.countView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // actionView is not declared in the superclass, so it is held here and receives the click
        // listener.
        this.actionView = (TextView) bindings[3];
        this.actionView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String titleText = mTitleText;
        Integer courseCount = mCourseCount;
        View.OnClickListener clickListener = mClickListener;
        // 9 = 8 | 1 for the title and 0xa = 8 | 2 for the count. Both hit on the first pass after
        // construction.
        long titleTextDirty = 9L & dirtyFlags;
        long courseCountDirty = 0xaL & dirtyFlags;
        String numCourses;
        // The count is unboxed with intValue whenever this mask hits, including the pass queued by
        // invalidateAll in the constructor. A count must therefore be set before that pass runs,
        // or it throws NullPointerException.
        if (courseCountDirty != 0L) {
            this.countView.getResources().getQuantityString(R.plurals.num_courses, courseCount.intValue(), courseCount);
            // getQuantityString chooses the plural form from the int and formats courseCount into
            // it. For example, 1 and 3 can select different forms of num_courses.
            numCourses = this.countView.getResources().getQuantityString(R.plurals.num_courses, courseCount.intValue(), courseCount);
        } else {
            // Left null only when the count is not written in this pass.
            numCourses = null;
        }
        // 0xc = 8 | 4, so the listener is written after a listener change or a full rebind.
        long clickListenerDirty = dirtyFlags & 0xcL;
        if (courseCountDirty != 0L) {
            TextViewBindingAdapter.setText(this.countView, numCourses);
        }
        if (clickListenerDirty != 0L) {
            this.actionView.setOnClickListener(clickListener);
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
            // Bit 8 is in all three masks, so replacing the pending bits still rewrites
            // everything.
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
        if (BR.title == variableId) {
            mTitleText = (String) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(BR.title);
            requestRebind();
        } else if (BR.count == variableId) {
            // The cast lets null through, and null is stored as-is.
            mCourseCount = (Integer) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(BR.count);
            requestRebind();
        } else {
            // Any id other than title, count and moreClickListener returns false.
            if (BR.moreClickListener != variableId) {
                return false;
            }
            mClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            notifyPropertyChanged(BR.moreClickListener);
            requestRebind();
        }
        return true;
    }
}
