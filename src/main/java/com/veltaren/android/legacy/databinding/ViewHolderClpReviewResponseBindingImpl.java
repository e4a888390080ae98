/*
 * Binds a review response from two strings. replied is stored in mText and shown in bodyView.
 * response is stored in mTitle and shown in titleView, and a non-empty flag for it is passed to
 * setGone. The dirty bits are 0x1 and 0x2, with 0x4 as the full rebind. Each setVariable requests
 * a rebind, and executeBindings applies only what changed.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

import org.apache.commons.lang3.StringUtils;

public class ViewHolderClpReviewResponseBindingImpl extends ViewHolderClpReviewResponseBinding {

    /**
     * section_title and dot have ids but no expressions, so they are placed in slots 3 and 4 and
     * are not bound.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.section_title, 3);
        sViewsWithIds.put(R.id.dot, 4);
    }
    // One bit per variable that changed since the last binding pass; 0x4 forces a full rebind.
    public long mDirtyFlags = -1L;

    public ViewHolderClpReviewResponseBindingImpl(DataBindingComponent component, View view) {
        // 5 slots: the root at 0, titleView at 1, bodyView at 2, and the two id-only views at 3
        // and 4.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
    }

    private ViewHolderClpReviewResponseBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        View dot = (View) bindings[4];
        TextView sectionTitle = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        this.bodyView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // replied sets mText with bit 0x1 and response sets mTitle with bit 0x2. Other ids return
        // false, and a non-String value fails the cast.
        if (BR.replied == variableId) {
            mText = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.replied);
            requestRebind();
        } else {
            if (BR.response != variableId) {
                return false;
            }
            mTitle = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.response);
            requestRebind();
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the mask together keeps a concurrent setVariable from being lost
        // between the read and the reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String text = mText;
        String title = mTitle;
        // Evaluated only when bit 0x2 or 0x4 is set: null or "" gives false, and "Thanks" gives
        // true.
        boolean titleEmpty = (dirtyFlags & 0x6L) != 0L ? StringUtils.isNotEmpty(title) : false;

        // The title and its setGone flag come from the same value, so they are updated under one
        // mask to stay consistent.
        if ((dirtyFlags & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
            CommonDataBindingAdaptersKt.setGone(this.titleView, titleEmpty);
        }
        // 0x5 is the replied bit plus the full-rebind bit.
        if ((dirtyFlags & 0x5L) != 0L) {
            TextViewBindingAdapter.setText(this.bodyView, text);
        }
    }
}
