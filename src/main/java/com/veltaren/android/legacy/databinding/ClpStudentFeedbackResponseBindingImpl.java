/*
 * Fills a response row from a ReviewResponse: the responder's title, a header built from the
 * clp_refresh_instructor_response string with a relative time, and the response body. There is one
 * data bit (0x1, set by setReview) and one invalidation bit (0x2). executeBindings recomputes and
 * writes all three texts when either bit is set. Nothing inside the review is observed, so the
 * views change only through setReview or invalidateAll.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.data.model.MinimalUser;
import com.veltaren.android.data.model.ReviewResponse;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.util.DateUtil;

import org.threeten.bp.Instant;

public class ClpStudentFeedbackResponseBindingImpl extends ClpStudentFeedbackResponseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 4 holds the R.id.line view so that mapBindings can find it; the constructor never
        // reads that slot.
        sViewsWithIds.put(R.id.line, 4);
    }

    /**
     * -1 sets every bit until the constructor's call to invalidateAll narrows the value to 0x2.
     */
    public long dirtyFlags = -1L;

    public ClpStudentFeedbackResponseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ClpStudentFeedbackResponseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);

        this.userName.setTag(null);
        this.responseHeader.setTag(null);

        ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);

        this.responseContent.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The variable id is BR.response while the setter is named setReview, so callers must pass
        // the response id for this layout.
        if (BR.response == variableId) {
            setReview((ReviewResponse) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setReview(ReviewResponse Review) {
        // There is no updateRegistration call here, because onFieldChange watches nothing.
        this.review = Review;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.response);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String responseHeaderEResourcesGetStringCLPRefreshInstructorResponseReviewCreatedFormatCompanion = null;
        ReviewResponse Review = this.review;
        // The date text starts as an empty string, so the header format still gets a string
        // argument when created is null.
        String reviewCreatedFormatCompanion = "";
        String reviewUserTitle = null;
        String reviewContent = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // read review.user
            MinimalUser user = null;
            // read review.created
            Instant created = null;

            // A null review leaves the title and content null and the header filled with the empty
            // date text.
            if (Review != null) {
                reviewContent = Review.getContent();
                user = Review.getUser();
                created = Review.getCreated();
            }
            // read review.user.title
            if (user != null) {
                reviewUserTitle = user.getTitle();
            }
            if (created != null) {
                // formatTimeAgo turns the created Instant into the relative time that goes into
                // the header.
                reviewCreatedFormatCompanion = DateUtil.formatTimeAgo(created);
            }
            responseHeaderEResourcesGetStringCLPRefreshInstructorResponseReviewCreatedFormatCompanion = this.responseHeader.getResources().getString(R.string.clp_refresh_instructor_response, reviewCreatedFormatCompanion);
        }
        // The write mask equals the read mask 0x3, so the views are written exactly when their
        // values were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.userName, reviewUserTitle);
            TextViewBindingAdapter.setText(this.responseHeader, responseHeaderEResourcesGetStringCLPRefreshInstructorResponseReviewCreatedFormatCompanion);
            TextViewBindingAdapter.setText(this.responseContent, reviewContent);
        }
    }
}
