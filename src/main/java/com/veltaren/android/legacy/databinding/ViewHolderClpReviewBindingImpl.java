/*
 * Binds the variables of a review row onto six child views. Each setVariable call stores a value
 * in an inherited field, sets that variable's dirty bit and requests a rebind. executeBindings
 * later snapshots and clears the dirty mask under the lock, then writes only the views whose bits,
 * or the full-rebind bit 0x80, are set. The constructor locates the views through mapBindings,
 * clears their tags, tags the root with this binding and marks everything dirty, so the first pass
 * writes every view.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.commonui.view.SimpleRatingBar;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

import org.apache.commons.lang3.StringUtils;

public class ViewHolderClpReviewBindingImpl extends ViewHolderClpReviewBinding {

    // One bit per variable that changed since the last binding pass; 0x80 forces a full rebind.
    public long mDirtyFlags = -1L;

    public ViewHolderClpReviewBindingImpl(DataBindingComponent component, View view) {
        // mapBindings fills 7 slots from the layout. Slot 0 is the root ConstraintLayout and slots
        // 1 to 6 are the bound child views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, null));
    }

    private ViewHolderClpReviewBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, or construction fails
        // with ClassCastException.
        super(component, view
            , (TextView) bindings[6]
            , (SimpleRatingBar) bindings[3]
            , (ImageButton) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Clearing each tag drops the marker tag that mapBindings used to find the view.
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.ratingBar.setTag(null);
        this.menuButton.setTag(null);
        this.dateView.setTag(null);
        this.bodyView.setTag(null);
        this.helpfulCountView.setTag(null);
        // Storing this under R.id.dataBinding lets the binding be looked up again from the root
        // view, for example through DataBindingUtil.getBinding.
        view.setTag(R.id.dataBinding, this);
        // Marks every variable dirty, so the first executeBindings writes all views even if no
        // variable was set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x80 rather than OR-ing is enough, because every mask tested in
            // executeBindings includes 0x80.
            mDirtyFlags = 0x80L;
        }
        // Schedules a binding pass rather than binding now.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the mask.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.isReportAbuseEnabled == variableId) {
            mIsRecommended = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.isReportAbuseEnabled);
            requestRebind();
        } else if (BR.reviewer == variableId) {
            mReviewTitle = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.reviewer);
            requestRebind();
        } else if (BR.content == variableId) {
            mReviewDate = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.content);
            requestRebind();
        } else if (BR.timestamp == variableId) {
            mReviewBody = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.timestamp);
            requestRebind();
        } else if (BR.rating == variableId) {
            // A null Float fails with NullPointerException, either here or when executeBindings
            // reads it into a float.
            mRatingValue = (Float) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.rating);
            requestRebind();
        } else if (BR.clickListener == variableId) {
            mHelpfulClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        } else {
            if (BR.title != variableId) {
                return false;
            }
            mReviewerName = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(BR.title);
            requestRebind();
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding has no observable fields to track, so a field change is never handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setVariable racing with this pass sets its
        // bit in the fresh mask and triggers another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean isRecommended = mIsRecommended;
        String reviewTitle = mReviewTitle;
        String reviewDateText = mReviewDate;
        String reviewBody = mReviewBody;
        float ratingValue = mRatingValue;
        View.OnClickListener helpfulClickListener = mHelpfulClickListener;
        String reviewerName = mReviewerName;

        // safeUnbox turns a null Boolean into false. The value is only computed when bit 0x1 or
        // 0x80 is set.
        boolean recommended = (dirtyFlags & 0x81L) != 0L ? ViewDataBinding.safeUnbox(isRecommended) : false;
        // Holds true only for non-null, non-empty text: null gives false, "" gives false and "x"
        // gives true.
        boolean reviewDateEmpty = (dirtyFlags & 0x84L) != 0L ? StringUtils.isNotEmpty(reviewDateText) : false;
        boolean reviewerNameEmpty = (dirtyFlags & 0xc0L) != 0L ? StringUtils.isNotEmpty(reviewerName) : false;

        // The content value is shown in bodyView, and setGone receives true when that text is
        // non-empty.
        if ((dirtyFlags & 0x84L) != 0L) {
            TextViewBindingAdapter.setText(this.bodyView, reviewDateText);
            CommonDataBindingAdaptersKt.setGone(this.bodyView, reviewDateEmpty);
        }
        if ((dirtyFlags & 0x90L) != 0L) {
            this.ratingBar.setRatingStar(ratingValue);
        }
        // The clickListener value goes on menuButton; passing null removes any listener.
        if ((dirtyFlags & 0xa0L) != 0L) {
            this.menuButton.setOnClickListener(helpfulClickListener);
        }
        if ((dirtyFlags & 0x81L) != 0L) {
            // The isReportAbuseEnabled value, with null read as false, is the setGone flag for
            // menuButton.
            CommonDataBindingAdaptersKt.setGone(this.menuButton, recommended);
        }
        if ((dirtyFlags & 0x82L) != 0L) {
            // The reviewer value is written to helpfulCountView.
            TextViewBindingAdapter.setText(this.helpfulCountView, reviewTitle);
        }
        if ((dirtyFlags & 0x88L) != 0L) {
            // The timestamp value is written to dateView.
            TextViewBindingAdapter.setText(this.dateView, reviewBody);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            // The title value is written to titleView, and setGone receives its non-empty flag.
            TextViewBindingAdapter.setText(this.titleView, reviewerName);
            CommonDataBindingAdaptersKt.setGone(this.titleView, reviewerNameEmpty);
        }
    }
}
