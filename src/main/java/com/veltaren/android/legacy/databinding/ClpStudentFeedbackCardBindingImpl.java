package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.commonui.view.SimpleRatingBar;
import com.veltaren.android.data.model.Review;
import com.veltaren.android.ufg.R;
import com.veltaren.android.view.clp.content.StudentFeedbackCardContentView;
import com.veltaren.android.viewmodel.clp.CLPViewModel;

import java.util.List;

/**
 * The student feedback card of the course page: the average rating and review count, one bar and
 * percentage per star level, and the first three reviews in included review rows.
 */
public class ClpStudentFeedbackCardBindingImpl extends ClpStudentFeedbackCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(16,
            new String[] {"clp_student_feedback", "clp_student_feedback", "clp_student_feedback"},
            new int[] {17, 18, 19},
            new int[] {R.layout.clp_student_feedback, R.layout.clp_student_feedback, R.layout.clp_student_feedback});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 20);
    }
    // views
    private final LinearLayout mboundView16;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ClpStudentFeedbackCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ClpStudentFeedbackCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[20]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (SimpleRatingBar) bindings[4]
            , (ProgressBar) bindings[5]
            , (SimpleRatingBar) bindings[7]
            , (ProgressBar) bindings[8]
            , (SimpleRatingBar) bindings[10]
            , (ProgressBar) bindings[11]
            , (SimpleRatingBar) bindings[12]
            , (ProgressBar) bindings[13]
            , (SimpleRatingBar) bindings[14]
            , (ProgressBar) bindings[15]
            , (ClpStudentFeedbackBinding) bindings[17]
            , (ClpStudentFeedbackBinding) bindings[18]
            , (ClpStudentFeedbackBinding) bindings[19]
            , (StudentFeedbackCardContentView) bindings[0]
            );
        this.averageRatingText.setTag(null);
        this.contentView.setTag(null);
        this.fiveStarBar.setTag(null);
        this.fiveStarProgress.setTag(null);
        this.fiveStarText.setTag(null);
        setContainedBinding(this.firstFeedback);
        this.fourStarBar.setTag(null);
        this.fourStarProgress.setTag(null);
        this.fourStarText.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.oneStarBar.setTag(null);
        this.oneStarProgress.setTag(null);
        setContainedBinding(this.secondFeedback);
        setContainedBinding(this.thirdFeedback);
        this.threeStarBar.setTag(null);
        this.threeStarProgress.setTag(null);
        this.threeStarText.setTag(null);
        this.totalReviewsText.setTag(null);
        this.twoStarBar.setTag(null);
        this.twoStarProgress.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        firstFeedback.invalidateAll();
        secondFeedback.invalidateAll();
        thirdFeedback.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstFeedback.hasPendingBindings()) {
            return true;
        }
        if (secondFeedback.hasPendingBindings()) {
            return true;
        }
        if (thirdFeedback.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (32 == variableId) {
            setViewModel((CLPViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CLPViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstFeedback.setLifecycleOwner(lifecycleOwner);
        secondFeedback.setLifecycleOwner(lifecycleOwner);
        thirdFeedback.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
            case 1 :
            case 2 :
            case 3 :
            case 4 :
            case 5 :
            case 6 :
            case 7 :
            case 8 :
            case 9 :
            case 10 :
            case 11 :
                return onChangeField(1L << localFieldId, fieldId);
        }
        return false;
    }
    private boolean onChangeField(long flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CLPViewModel viewModel = this.mViewModel;
        String averageRating = null;
        String totalReviews = null;
        List<Review> reviews = null;
        int fivePercent = 0;
        int fourPercent = 0;
        int threePercent = 0;
        int twoPercent = 0;
        int onePercent = 0;

        if ((dirtyFlags & 0x1018L) != 0) {
            // read viewModel.rating
            ObservableFloat viewModelRating = viewModel != null ? viewModel.getRating() : null;
            updateRegistration(4, viewModelRating);
            float rating = viewModelRating != null ? viewModelRating.get() : 0f;
            averageRating = averageRatingText.getResources().getString(R.string.formatted_rating, rating);
        }
        if ((dirtyFlags & 0x1028L) != 0) {
            // read viewModel.numReviews
            ObservableInt viewModelNumReviews = viewModel != null ? viewModel.getNumReviews() : null;
            updateRegistration(5, viewModelNumReviews);
            int numReviews = viewModelNumReviews != null ? viewModelNumReviews.get() : 0;
            totalReviews = totalReviewsText.getResources().getString(R.string.formatted_num_reviews, numReviews);
        }
        if ((dirtyFlags & 0x1048L) != 0) {
            // read viewModel.reviews
            ObservableField<List<Review>> viewModelReviews = viewModel != null ? viewModel.getReviews() : null;
            updateRegistration(6, viewModelReviews);
            reviews = viewModelReviews != null ? viewModelReviews.get() : null;
        }
        if ((dirtyFlags & 0x1088L) != 0) {
            ObservableInt percent = viewModel != null ? viewModel.getFiveStarPercent() : null;
            updateRegistration(7, percent);
            fivePercent = percent != null ? percent.get() : 0;
        }
        if ((dirtyFlags & 0x1108L) != 0) {
            ObservableInt percent = viewModel != null ? viewModel.getFourStarPercent() : null;
            updateRegistration(8, percent);
            fourPercent = percent != null ? percent.get() : 0;
        }
        if ((dirtyFlags & 0x1208L) != 0) {
            ObservableInt percent = viewModel != null ? viewModel.getThreeStarPercent() : null;
            updateRegistration(9, percent);
            threePercent = percent != null ? percent.get() : 0;
        }
        if ((dirtyFlags & 0x1408L) != 0) {
            ObservableInt percent = viewModel != null ? viewModel.getTwoStarPercent() : null;
            updateRegistration(10, percent);
            twoPercent = percent != null ? percent.get() : 0;
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            ObservableInt percent = viewModel != null ? viewModel.getOneStarPercent() : null;
            updateRegistration(11, percent);
            onePercent = percent != null ? percent.get() : 0;
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {
            this.fiveStarBar.setRatingStar(5.0f);
            this.fourStarBar.setRatingStar(4.0f);
            this.threeStarBar.setRatingStar(3.0f);
            this.twoStarBar.setRatingStar(2.0f);
            this.oneStarBar.setRatingStar(1.0f);
        }
        if ((dirtyFlags & 0x1018L) != 0) {
            TextViewBindingAdapter.setText(this.averageRatingText, averageRating);
        }
        if ((dirtyFlags & 0x1028L) != 0) {
            TextViewBindingAdapter.setText(this.totalReviewsText, totalReviews);
        }
        if ((dirtyFlags & 0x1088L) != 0) {
            this.fiveStarProgress.setProgress(fivePercent);
            TextViewBindingAdapter.setText(this.fiveStarText, fiveStarText.getResources().getString(R.string.rating_format, fivePercent));
        }
        if ((dirtyFlags & 0x1108L) != 0) {
            this.fourStarProgress.setProgress(fourPercent);
            TextViewBindingAdapter.setText(this.fourStarText, fourStarText.getResources().getString(R.string.rating_format, fourPercent));
        }
        if ((dirtyFlags & 0x1208L) != 0) {
            this.threeStarProgress.setProgress(threePercent);
            TextViewBindingAdapter.setText(this.threeStarText, threeStarText.getResources().getString(R.string.rating_format, threePercent));
        }
        if ((dirtyFlags & 0x1408L) != 0) {
            this.twoStarProgress.setProgress(twoPercent);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            this.oneStarProgress.setProgress(onePercent);
        }
        if ((dirtyFlags & 0x1048L) != 0) {
            // a row without a review is hidden
            Review first = getFromList(reviews, 0);
            Review second = getFromList(reviews, 1);
            Review third = getFromList(reviews, 2);
            this.firstFeedback.getRoot().setVisibility(first != null ? View.VISIBLE : View.GONE);
            this.firstFeedback.setReview(first);
            this.secondFeedback.getRoot().setVisibility(second != null ? View.VISIBLE : View.GONE);
            this.secondFeedback.setReview(second);
            this.thirdFeedback.getRoot().setVisibility(third != null ? View.VISIBLE : View.GONE);
            this.thirdFeedback.setReview(third);
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            this.firstFeedback.setViewModel(viewModel);
            this.secondFeedback.setViewModel(viewModel);
            this.thirdFeedback.setViewModel(viewModel);
        }
        executeBindingsOn(firstFeedback);
        executeBindingsOn(secondFeedback);
        executeBindingsOn(thirdFeedback);
    }
    // Flag Mapping:
    // flag 0 (0x1L): firstFeedback
    // flag 1 (0x2L): secondFeedback
    // flag 2 (0x4L): thirdFeedback
    // flag 3 (0x8L): viewModel
    // flag 4 (0x10L): viewModel.rating
    // flag 5 (0x20L): viewModel.numReviews
    // flag 6 (0x40L): viewModel.reviews
    // flag 7 (0x80L): viewModel.fiveStarPercent
    // flag 8 (0x100L): viewModel.fourStarPercent
    // flag 9 (0x200L): viewModel.threeStarPercent
    // flag 10 (0x400L): viewModel.twoStarPercent
    // flag 11 (0x800L): viewModel.oneStarPercent
    // flag 12 (0x1000L): null
}
