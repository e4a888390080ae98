/*
 * Binds a review header from three variables. numReviews is a string shown in titleView. ratingBar
 * is a float drawn by the star bar. rating is a float formatted through a string resource into
 * ratingTextView. setVariable sets bits 0x1, 0x2 or 0x4 and requests a rebind; executeBindings
 * clears the mask under the lock and updates each view whose bit, or 0x8, is set.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.commonui.view.SimpleRatingBar;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderClpReviewHeaderBindingImpl extends ViewHolderClpReviewHeaderBinding {

    /**
     * Views that have an id but no binding expression are listed here so that mapBindings can
     * place them in a slot. reviewsTextView goes to slot 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reviewsTextView, 4);
    }
    // One bit per variable that changed since the last binding pass; 0x8 forces a full rebind.
    public long mDirtyFlags = -1L;

    public ViewHolderClpReviewHeaderBindingImpl(DataBindingComponent component, View view) {
        // The 5 slots are the root at 0, the three bound views at 1 to 3, and reviewsTextView at
        // 4.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
    }

    private ViewHolderClpReviewHeaderBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (SimpleRatingBar) bindings[2]
            , (TextView) bindings[1]
            );
        TextView reviewsTextView = (TextView) bindings[4];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.ratingBar.setTag(null);
        this.ratingTextView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        if (BR.numReviews == variableId) {
            mTitle = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.numReviews);
            requestRebind();
        } else if (BR.ratingBar == variableId) {
            mRating = (Float) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.ratingBar);
            requestRebind();
        } else {
            if (BR.rating != variableId) {
                return false;
            }
            mAverageRating = (Float) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.rating);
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String title = mTitle;
        float rating = mRating;
        float averageRating = mAverageRating;
        // The rating text is built only when bit 0x4 or 0x8 is set, with averageRating boxed as
        // the format argument. For example, after setVariable(rating, 4.5f) the mask is 0x4, 0x4 &
        // 0xc is nonzero, and the text is formatted. Otherwise it stays null, and the guard below
        // skips it.
        String ratingText = (dirtyFlags & 0xcL) != 0L
                ? ratingTextView.getResources().getString(R.string.formatted_rating, Float.valueOf(averageRating))
                : null;

        // The mask 0x9 is the numReviews bit 0x1 plus 0x8. After only setVariable(ratingBar) the
        // mask is 0x2, so the title is left untouched.
        if ((dirtyFlags & 0x9L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            this.ratingBar.setRatingStar(rating);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            TextViewBindingAdapter.setText(this.ratingTextView, ratingText);
        }
    }
}
