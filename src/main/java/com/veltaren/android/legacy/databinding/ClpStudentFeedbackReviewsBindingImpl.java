/*
 * Shows up to the first three reviews of a CLPViewModel in three included item bindings. The view
 * model is watched under local id 3 and its ObservableField review list under id 4. A change to
 * either, or a call to invalidateAll, sets a bit inside mask 0x38. executeBindings then reads the
 * list, hides each row whose index lies past the end and hands each row its review. invalidateAll,
 * hasPendingBindings and executeBindings also pass through to the three children.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.data.model.Review;
import com.veltaren.android.ufg.R;
import com.veltaren.android.viewmodel.clp.CLPViewModel;

import java.util.List;

public class ClpStudentFeedbackReviewsBindingImpl extends ClpStudentFeedbackReviewsBinding {

    /**
     * Four slots: the root at 0 and the three includes at 1 to 3, each inflated from
     * clp_student_feedback_item. The leading 0 in setIncludes names slot 0 as the parent of those
     * includes.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

    static {
        String[] _includes = {"clp_student_feedback_item", "clp_student_feedback_item", "clp_student_feedback_item"};
        sIncludes.setIncludes(0, _includes, new int[]{1, 2, 3},
                new int[]{R.layout.clp_student_feedback_item, R.layout.clp_student_feedback_item,
                R.layout.clp_student_feedback_item});
    }

    public long dirtyFlags = -1L;

    public ClpStudentFeedbackReviewsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No views-with-ids table is passed, because only the root and the includes are bound.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private ClpStudentFeedbackReviewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ClpStudentFeedbackItemBinding) bindings[1],
                (ClpStudentFeedbackItemBinding) bindings[2], (ClpStudentFeedbackItemBinding) bindings[3]);

        LinearLayout rootView = (LinearLayout) bindings[0];
        rootView.setTag(null);

        // setContainedBinding attaches each child to this binding so that the child's rebind
        // requests go through it. The null checks skip any row that mapBindings did not fill.
        if (this.firstItem != null) {
            setContainedBinding(this.firstItem);
        }
        if (this.secondItem != null) {
            setContainedBinding(this.secondItem);
        }
        if (this.thirdItem != null) {
            setContainedBinding(this.thirdItem);
        }

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 lies inside 0x38, so the next pass recomputes every row. Each child is
            // invalidated too, so its own views rebind when it is executed at the end of
            // executeBindings.
            dirtyFlags = 0x20;
        }
        this.firstItem.invalidateAll();
        this.secondItem.invalidateAll();
        this.thirdItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeFirstItem((ClpStudentFeedbackItemBinding) object, fieldId);
            }
            case 1: {
                return onChangeSecondItem((ClpStudentFeedbackItemBinding) object, fieldId);
            }
            case 2: {
                return onChangeThirdItem((ClpStudentFeedbackItemBinding) object, fieldId);
            }
            case 3: {
                return onChangeViewModel((CLPViewModel) object, fieldId);
            }
            case 4: {
                return onChangeViewModelReviews((ObservableField<List<Review>>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * The child bits 0x1 to 0x4 fall outside 0x38. They mark the binding as pending without making
     * executeBindings recompute the rows.
     */
    private boolean onChangeFirstItem(ClpStudentFeedbackItemBinding FirstItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondItem(ClpStudentFeedbackItemBinding SecondItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdItem(ClpStudentFeedbackItemBinding ThirdItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(CLPViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelReviews(ObservableField<List<Review>> ViewModelReviews, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 32 for the CLPViewModel, the same id the rating chart uses.
        if (32 == variableId) {
            setViewModel((CLPViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(CLPViewModel ViewModel) {
        // The new view model is registered under id 3 before it is stored, and bit 0x8 falls
        // inside 0x38, so the list is reread on the next pass.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Review reviewsGetInt2 = null;
        int secondItemVisibility = 0;
        int firstItemVisibility = 0;
        boolean reviewsESizeGt0 = false;
        CLPViewModel ViewModel = this.viewModel;
        int thirdItemVisibility = 0;
        Review reviewsGetInt1 = null;
        boolean reviewsESizeGt2 = false;
        Review reviewsGetInt0 = null;
        boolean reviewsESizeGt1 = false;
        ObservableField<List<Review>> ViewModelReviews = null;

        // 0x38 joins the view-model, review-list and invalidateAll bits.
        if ((dirtyFlags & 0x38L) != 0) {
            /*
                ViewModelReviews = viewModel == null ? null : viewModel.reviews
             */
            if (ViewModel != null) {
                ViewModelReviews = ViewModel.getReviews();
            }
            // The field is reregistered on every pass so the listener follows whatever field the
            // current view model returns.
            updateRegistration(4, ViewModelReviews);

            // A null view model, field or list leaves every size test false and every review null,
            // which hides all three rows.
            List<Review> reviewsE = ViewModelReviews == null ? null : ViewModelReviews.get();
            if (reviewsE != null) {
                // read reviewsE.size()
                int reviewsESize = reviewsE.size();
                // read reviewsESize > 1
                reviewsESizeGt1 = reviewsESize > 1;
                // read reviewsESize > 0
                reviewsESizeGt0 = reviewsESize > 0;
                // read reviewsESize > 2
                reviewsESizeGt2 = reviewsESize > 2;

                // read reviewsE.get(1)
                reviewsGetInt1 = ViewDataBinding.getFromList(reviewsE, 1);
                // read reviewsE.get(2)
                reviewsGetInt2 = ViewDataBinding.getFromList(reviewsE, 2);
                // read reviewsE.get(0)
                reviewsGetInt0 = ViewDataBinding.getFromList(reviewsE, 0);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (reviewsESizeGt1) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (reviewsESizeGt0) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (reviewsESizeGt2) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Row N, counting from 0, is shown only when the list holds more than N reviews. For a
            // list of two, the first two rows are VISIBLE and the third is GONE.
            secondItemVisibility = reviewsESizeGt1 ? View.VISIBLE : View.GONE;
            firstItemVisibility = reviewsESizeGt0 ? View.VISIBLE : View.GONE;
            thirdItemVisibility = reviewsESizeGt2 ? View.VISIBLE : View.GONE;
        }
        // Each row receives its visibility and its review, which is null when the row is hidden.
        if ((dirtyFlags & 0x38L) != 0) {
            this.firstItem.getRoot().setVisibility(firstItemVisibility);
            this.firstItem.setReview(reviewsGetInt0);
            this.secondItem.getRoot().setVisibility(secondItemVisibility);
            this.secondItem.setReview(reviewsGetInt1);
            this.thirdItem.getRoot().setVisibility(thirdItemVisibility);
            this.thirdItem.setReview(reviewsGetInt2);
        }
        // The children run their pending bindings after receiving the new reviews, so the row
        // contents are current when this pass ends.
        executeBindingsOn(this.firstItem);
        executeBindingsOn(this.secondItem);
        executeBindingsOn(this.thirdItem);
    }
    /* flag mapping
        flag 0 (0x1L): firstItem
        flag 1 (0x2L): secondItem
        flag 2 (0x4L): thirdItem
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.reviews
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): viewModel.reviews.size() > 2 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.reviews.size() > 2 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.reviews.size() > 0 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.reviews.size() > 0 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.reviews.size() > 1 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.reviews.size() > 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
