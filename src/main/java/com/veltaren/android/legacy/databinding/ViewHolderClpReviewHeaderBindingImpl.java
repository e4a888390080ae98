package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.commonui.view.SimpleRatingBar;
import com.veltaren.android.ufg.R;

/**
 * Binds title (id 197, bit 0x1), rating (222, 0x2) and average rating (221, 0x4). 0x8 marks a full
 * rebind.
 */
public class ViewHolderClpReviewHeaderBindingImpl extends ViewHolderClpReviewHeaderBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // reviewsTextView has no expression. Mapping its id puts it in slot 4, which is why
        // mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.reviewsTextView, 4);
    }
    // One bit per variable that changed since the last binding pass; 0x8 forces a full rebind.
    public long mDirtyFlags = -1L;

    public ViewHolderClpReviewHeaderBindingImpl(DataBindingComponent component, View view) {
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
        // Forces the first binding pass, because k1 marks every view dirty.
        k1();
    }

    @Override
    public final void k1() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        o1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean r1(int variableId, Object variable) {
        if (197 == variableId) {
            mTitle = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            d1(197);
            o1();
        } else if (222 == variableId) {
            // A null Float throws NullPointerException on unboxing, and then neither the dirty bit
            // nor the notification happens.
            mRating = (Float) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            d1(222);
            o1();
        } else {
            if (221 != variableId) {
                return false;
            }
            mAverageRating = (Float) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            d1(221);
            o1();
        }
        return true;
    }

    @Override
    public final boolean n1(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e1() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are cleared under the lock so that a change made during this pass sets its
            // bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String title = mTitle;
        float rating = mRating;
        float averageRating = mAverageRating;
        // 0xc = 0x8 | 0x4, so the string is formatted only for an average-rating change or a full
        // rebind. It stays null otherwise, but only the same mask reads it.
        String ratingText = (dirtyFlags & 0xcL) != 0L
                ? ratingTextView.getResources().getString(R.string.formatted_rating, Float.valueOf(averageRating))
                : null;

        // 0x9 covers a title change plus a full rebind, and 0xa covers a rating change plus a full
        // rebind.
        if ((dirtyFlags & 0x9L) != 0L) {
            TextViewBindingAdapter.b(this.titleView, title);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            this.ratingBar.setRatingStar(rating);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            TextViewBindingAdapter.b(this.ratingTextView, ratingText);
        }
    }
}
