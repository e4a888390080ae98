/*
 * Binds the course landing page container layout to a CLPViewModel, a ClpCurriculumViewModel and
 * several plain variables: click listeners, a shopping cart manager, a tracking id string and a
 * Boolean. Setters and observable callbacks only record what changed as bits in mDirtyFlags and
 * schedule a rebind. executeBindings later snapshots and clears those bits and pushes only the
 * affected values into the child views. Each time it reads an observable child of a view model, it
 * re-registers that child on listener slots 1 to 14, so onFieldChange can map a slot back to its
 * bit. The constructor calls invalidateAll, which sets the full-rebind bit 0x200000; every mask in
 * executeBindings includes that bit, so the first pass binds everything.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.veltaren.android.commonui.extensions.ObservableString;
import com.veltaren.android.commonui.subview.OfflineNotificationBarView;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.data.model.Course;
import com.veltaren.android.data.model.Lecture;
import com.veltaren.android.data.model.Review;
import com.veltaren.android.graphql.BadgeClass;
import com.veltaren.android.shoppingcart.ShoppingCartManager;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.view.VisibilityNestedScrollView;
import com.veltaren.android.view.clp.CertPrepView;
import com.veltaren.android.view.clp.ClpBuyNowView;
import com.veltaren.android.view.clp.ClpCertClickListener;
import com.veltaren.android.view.clp.ClpCurriculumView;
import com.veltaren.android.view.clp.ClpHeaderView;
import com.veltaren.android.view.clp.ClpInstructorContainerView;
import com.veltaren.android.view.clp.card.AlsoViewedClpCard;
import com.veltaren.android.view.clp.card.DescriptionClpCardView;
import com.veltaren.android.view.clp.card.StudentFeedbackClpCardView;
import com.veltaren.android.view.clp.card.ThisCourseIncludesClpCardView;
import com.veltaren.android.view.clp.card.TryFreeOrEnrollPaidCoursesCardView;
import com.veltaren.android.view.clp.card.WhatYouWillLearnAndRequirementsClpCardView;
import com.veltaren.android.viewmodel.clp.CLPViewModel;
import com.veltaren.android.viewmodel.clp.ClpCurriculumViewModel;

import java.util.HashSet;
import java.util.List;

public class ViewClpContainerBindingImpl extends ViewClpContainerBinding {

    /**
     * Maps layout ids of views that carry no binding expression to their slots in the bindings
     * array: app bar 15, toolbar 16, scroll view 17 and content container 18. mapBindings uses
     * this map so those views can still be returned.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit set of pending work. Bits 0x1 to 0x4000 follow listener slots 0 to 14, so slot n is 1 <<
     * n. Bits 0x8000 to 0x100000 are the plain variables and 0x200000 is a full rebind. It starts
     * at -1, so hasPendingBindings reports true until the constructor's invalidateAll replaces it.
     * Every read and write happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    /**
     * The also-viewed card (slot 10) and the instructor container (slot 11) are not passed to the
     * parent constructor, so this class holds them itself.
     */
    public final AlsoViewedClpCard alsoViewedCard;
    public final ClpInstructorContainerView instructorContainer;

    static {
        sViewsWithIds.put(com.instabug.all.R.id.app_bar_layout, 15);
        sViewsWithIds.put(com.veltaren.android.ufg.R.id.toolbar, 16);
        sViewsWithIds.put(com.veltaren.android.ufg.R.id.clp_scrollview_container, 17);
        sViewsWithIds.put(com.veltaren.android.ufg.R.id.clp_container, 18);
    }

    public ViewClpContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is the number of view slots, indexes 0 to 18. Views with binding expressions are
        // found through layout tags and the rest through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private ViewClpContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 16 and 18 are filled by mapBindings but stored by neither this constructor nor the
        // parent call. Slots 10 and 11 go into this class's own fields below.
        super(bindingComponent, root
            , (AppBarLayout) bindings[15]
            , (ClpBuyNowView) bindings[13]
            , (TryFreeOrEnrollPaidCoursesCardView) bindings[5]
            , (ClpCurriculumView) bindings[6]
            , (ClpHeaderView) bindings[1]
            , (CertPrepView) bindings[3]
            , (CoordinatorLayout) bindings[0]
            , (VisibilityNestedScrollView) bindings[17]
            , (StudentFeedbackClpCardView) bindings[12]
            , (DescriptionClpCardView) bindings[9]
            , (OfflineNotificationBarView) bindings[14]
            , (WhatYouWillLearnAndRequirementsClpCardView) bindings[8]
            , (LinearLayout) bindings[2]
            , (ThisCourseIncludesClpCardView) bindings[7]
            , (WhatYouWillLearnAndRequirementsClpCardView) bindings[4]
            );
        // Clears the tags the layout used to mark bound views once they are mapped, leaving each
        // view's tag empty.
        this.buyNowView.setTag(null);
        this.tryFreeOrEnrollCardView.setTag(null);
        this.curriculumView.setTag(null);
        this.headerView.setTag(null);
        this.certPrepView.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.studentFeedbackCardView.setTag(null);
        this.descriptionCardView.setTag(null);
        this.alsoViewedCard = (AlsoViewedClpCard) bindings[10];
        this.alsoViewedCard.setTag(null);
        this.instructorContainer = (ClpInstructorContainerView) bindings[11];
        this.instructorContainer.setTag(null);
        this.offlineNotificationBar.setTag(null);
        this.whatYouWillLearnCardView.setTag(null);
        this.contentLayout.setTag(null);
        this.thisCourseIncludesCardView.setTag(null);
        this.requirementsCardView.setTag(null);
        // Stores this binding on the root under the dataBinding id, so
        // DataBindingUtil.getBinding(root) can find it later.
        root.setTag(com.veltaren.android.ufg.R.id.dataBinding, this);
        // Runs after every view field is assigned, because the full-rebind pass it schedules
        // touches all of them, including the fixed padding and titles.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // This is a plain assignment, not an OR. Any finer bits are dropped because the
        // full-rebind bit already selects every update in executeBindings.
        synchronized(this) {
                // 0x200000 marks a full rebind
                mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the -1 start value, so this stays true until
            // executeBindings clears the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Dispatches by BR id, and the setter names differ from the variable names: BR.trackingId
        // goes to setTitle, BR.course to setViewModel, BR.shoppingCartClickListener to
        // setSecondaryClickListener and BR.viewPaidCoursesClickListener to
        // setPrimaryClickListener. Unknown ids return false, so the caller can tell the variable
        // is not part of this layout.
        boolean variableSet = true;
        if (BR.curriculumViewModel == variableId) {
            setCurriculumViewModel((com.veltaren.android.viewmodel.clp.ClpCurriculumViewModel) variable);
        }
        else if (BR.shoppingCartManager == variableId) {
            setShoppingCartManager((com.veltaren.android.shoppingcart.ShoppingCartManager) variable);
        }
        else if (BR.shoppingCartClickListener == variableId) {
            setSecondaryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.trackingId == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.clpCertClickListener == variableId) {
            setCertClickListener((com.veltaren.android.view.clp.ClpCertClickListener) variable);
        }
        else if (BR.enabledCertInterest == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (BR.course == variableId) {
            setViewModel((com.veltaren.android.viewmodel.clp.CLPViewModel) variable);
        }
        else if (BR.viewPaidCoursesClickListener == variableId) {
            setPrimaryClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCurriculumViewModel(com.veltaren.android.viewmodel.clp.ClpCurriculumViewModel CurriculumViewModel) {
        // Moves listener slot 0 from the previous curriculum view model to this one, or drops it
        // on null, so whole-object changes reach onChangeCurriculumViewModel.
        updateRegistration(0, CurriculumViewModel);
        this.mCurriculumViewModel = CurriculumViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules a pass in which bit 0x1 re-reads the
        // lectures and calls curriculumView.setViewModel.
        notifyPropertyChanged(BR.curriculumViewModel);
        requestRebind();
    }
    @Override
    public final void setShoppingCartManager(com.veltaren.android.shoppingcart.ShoppingCartManager ShoppingCartManager) {
        // The manager is not observed, so no listener slot is used; bit 0x8000 alone drives
        // headerView.setShoppingCartManager on the next pass.
        this.mShoppingCartManager = ShoppingCartManager;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.shoppingCartManager);
        requestRebind();
    }
    @Override
    public final void setSecondaryClickListener(android.view.View.OnClickListener SecondaryClickListener) {
        // Bit 0x10000 selects headerView.setShoppingCartClickListener in executeBindings.
        this.mSecondaryClickListener = SecondaryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.shoppingCartClickListener);
        requestRebind();
    }
    @Override
    public final void setTitle(java.lang.String Title) {
        // Bit 0x20000 selects headerView.setTrackingId, so the value stored as mTitle reaches the
        // header as its tracking id.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.trackingId);
        requestRebind();
    }
    @Override
    public final void setCertClickListener(com.veltaren.android.view.clp.ClpCertClickListener CertClickListener) {
        // Bit 0x40000 selects certPrepView.setClpCertClickListener.
        this.mCertClickListener = CertClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.clpCertClickListener);
        requestRebind();
    }
    @Override
    public final void setEnabled(java.lang.Boolean Enabled) {
        // Bit 0x80000 makes executeBindings unbox this value for
        // certPrepView.setEnabledCertInterest, with null becoming false.
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.enabledCertInterest);
        requestRebind();
    }
    @Override
    public final void setViewModel(com.veltaren.android.viewmodel.clp.CLPViewModel ViewModel) {
        // Slot 10 watches the view model object itself. Its bit 0x400 is in the masks for slots 1
        // to 10 and 12 to 14, so a new instance re-reads and re-registers all of its observable
        // children.
        updateRegistration(10, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.course);
        requestRebind();
    }
    @Override
    public final void setPrimaryClickListener(android.view.View.OnClickListener PrimaryClickListener) {
        // Bit 0x100000 selects tryFreeOrEnrollCardView.setViewPaidCoursesClickListener.
        this.mPrimaryClickListener = PrimaryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.viewPaidCoursesClickListener);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurriculumViewModel((com.veltaren.android.viewmodel.clp.ClpCurriculumViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelImageUrl((com.veltaren.android.commonui.extensions.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelCourses((androidx.databinding.ObservableField<java.util.List<com.veltaren.android.data.model.Course>>) object, fieldId);
            case 3 :
                return onChangeViewModelHasBadgeClasses((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelReviews((androidx.databinding.ObservableField<java.util.List<com.veltaren.android.data.model.Review>>) object, fieldId);
            case 5 :
                return onChangeViewModelDescription((com.veltaren.android.commonui.extensions.ObservableString) object, fieldId);
            case 6 :
                return onChangeViewModelNotDiscounted((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelWhatYouWillLearnList((androidx.databinding.ObservableField<java.util.List<java.lang.String>>) object, fieldId);
            case 9 :
                return onChangeViewModelIsConnected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModel((com.veltaren.android.viewmodel.clp.CLPViewModel) object, fieldId);
            case 11 :
                return onChangeViewModelCurriculum((androidx.databinding.ObservableField<java.util.List<com.veltaren.android.data.model.Lecture>>) object, fieldId);
            case 12 :
                return onChangeViewModelRequirementsList((androidx.databinding.ObservableField<java.util.List<java.lang.String>>) object, fieldId);
            case 13 :
                return onChangeViewModelLoadingSelectedTopicIds((androidx.databinding.ObservableField<java.util.HashSet<java.lang.String>>) object, fieldId);
            case 14 :
                return onChangeViewModelCertClasses((androidx.databinding.ObservableField<java.util.List<com.veltaren.android.graphql.BadgeClass>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurriculumViewModel(com.veltaren.android.viewmodel.clp.ClpCurriculumViewModel CurriculumViewModel, int fieldId) {
        // fieldId 0 is the whole-object notification that ObservableField and ObservableBoolean
        // send on set, so only that marks the bit. A change to one named property of the
        // curriculum view model returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(com.veltaren.android.commonui.extensions.ObservableString ViewModelImageUrl, int fieldId) {
        // Each child handler follows the same rule and sets 1 << slot. For slot 1 that gives 0x2,
        // which executeBindings reads through the 0x200402 mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCourses(androidx.databinding.ObservableField<java.util.List<com.veltaren.android.data.model.Course>> ViewModelCourses, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasBadgeClasses(androidx.databinding.ObservableBoolean ViewModelHasBadgeClasses, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReviews(androidx.databinding.ObservableField<java.util.List<com.veltaren.android.data.model.Review>> ViewModelReviews, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(com.veltaren.android.commonui.extensions.ObservableString ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotDiscounted(androidx.databinding.ObservableBoolean ViewModelNotDiscounted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWhatYouWillLearnList(androidx.databinding.ObservableField<java.util.List<java.lang.String>> ViewModelWhatYouWillLearnList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsConnected(androidx.databinding.ObservableBoolean ViewModelIsConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.veltaren.android.viewmodel.clp.CLPViewModel ViewModel, int fieldId) {
        // Slot 10 maps to 0x400, the same bit setViewModel sets, so a whole-object change on the
        // view model re-reads all of its children just as a replacement would.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurriculum(androidx.databinding.ObservableField<java.util.List<com.veltaren.android.data.model.Lecture>> ViewModelCurriculum, int fieldId) {
        // Slot 11 is the lectures field of the curriculum view model, not of the CLP view model.
        // Its bit 0x800 appears only in the 0x200801 mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRequirementsList(androidx.databinding.ObservableField<java.util.List<java.lang.String>> ViewModelRequirementsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingSelectedTopicIds(androidx.databinding.ObservableField<java.util.HashSet<java.lang.String>> ViewModelLoadingSelectedTopicIds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCertClasses(androidx.databinding.ObservableField<java.util.List<com.veltaren.android.graphql.BadgeClass>> ViewModelCertClasses, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock. A change that arrives while views are
        // being updated then sets bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables to locals once, so a setter running meanwhile cannot swap an object
        // between its check and its use within this pass.
        ClpCurriculumViewModel curriculumViewModel = mCurriculumViewModel;
        ShoppingCartManager shoppingCartManager = mShoppingCartManager;
        View.OnClickListener secondaryClickListener = mSecondaryClickListener;
        String title = mTitle;
        ClpCertClickListener certClickListener = mCertClickListener;
        Boolean enabled = mEnabled;
        CLPViewModel viewModel = mViewModel;
        View.OnClickListener primaryClickListener = mPrimaryClickListener;
        List viewModelCertClassesGet = null;
        List viewModelCurriculumGet = null;

        // 0x200801 means a full rebind, a replaced curriculum view model, or changed lectures.
        // Re-registering slot 11 on the current lectures field, or on null, keeps the listener on
        // the live object.
        if ((dirtyFlags & 0x200801L) != 0) {
            ObservableField<List<Lecture>> viewModelCurriculum = (curriculumViewModel != null) ? curriculumViewModel.getLectures() : null;
            updateRegistration(11, viewModelCurriculum);
            viewModelCurriculumGet = (viewModelCurriculum != null) ? viewModelCurriculum.get() : null;
        }
        boolean enabledCertInterest = false;
        if ((dirtyFlags & 0x280000L) != 0) {
            // safeUnbox turns a null Boolean into false.
            enabledCertInterest = ViewDataBinding.safeUnbox(enabled);
        }

        // These defaults stay when their mask is clean. Each view update below uses the same mask
        // as the block that fills its value, so a default is never pushed on its own.
        String viewModelImageUrlGet = null;
        boolean hasMoreCourses = false;
        int coursesVisibility = 0;
        boolean viewModelHasBadgeClassesGet = false;
        int reviewsVisibility = 0;
        String viewModelDescriptionGet = null;
        boolean descriptionIsNull = false;
        boolean viewModelNotDiscountedGet = false;
        boolean viewModelIsLoadingGet = false;
        List viewModelWhatYouWillLearnListGet = null;
        boolean whatYouWillLearnListIsNull = false;
        boolean viewModelIsConnectedGet = false;
        List viewModelRequirementsListGet = null;
        boolean requirementsListIsNull = false;
        HashSet viewModelLoadingSelectedTopicIdsGet = null;

        // 0x2077fe covers the full-rebind bit and slots 1 to 10 and 12 to 14, which are all the
        // observables read from the CLP view model. Slots 0 and 11 come from the curriculum view
        // model and are handled above.
        if ((dirtyFlags & 0x2077feL) != 0) {
            if ((dirtyFlags & 0x200402L) != 0) {
                // With a null viewModel the child getter is skipped and null is registered, which
                // drops the old listener. The value then falls back to null or false.
                ObservableString viewModelImageUrl = (viewModel != null) ? viewModel.getImageUrl() : null;
                updateRegistration(1, viewModelImageUrl);
                viewModelImageUrlGet = (viewModelImageUrl != null) ? viewModelImageUrl.get() : null;
            }
            long coursesDirtyFlags = dirtyFlags & 0x200404L;
            if (coursesDirtyFlags != 0) {
                ObservableField<List<Course>> viewModelCourses = (viewModel != null) ? viewModel.getCourses() : null;
                updateRegistration(2, viewModelCourses);
                List<Course> viewModelCoursesGet = (viewModelCourses != null) ? viewModelCourses.get() : null;
                // For example, 5 courses give hasCourses true and hasMoreCourses true (5 > 3). 3
                // courses give true and false. A null field or null list counts as 0, which sets
                // the visibility to GONE.
                int viewModelCoursesGetSize = (viewModelCoursesGet != null) ? viewModelCoursesGet.size() : 0;
                boolean hasCourses = viewModelCoursesGetSize > 0;
                hasMoreCourses = viewModelCoursesGetSize > 3;
                if (coursesDirtyFlags != 0) {
                    // Records which branch was taken, only in the local copy; these high bits are
                    // never written back to mDirtyFlags.
                    dirtyFlags |= hasCourses ? 0x80000000L : 0x40000000L;
                }
                coursesVisibility = hasCourses ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x200408L) != 0) {
                ObservableBoolean viewModelHasBadgeClasses = (viewModel != null) ? viewModel.getHasBadgeClasses() : null;
                updateRegistration(3, viewModelHasBadgeClasses);
                viewModelHasBadgeClassesGet = (viewModelHasBadgeClasses != null) ? viewModelHasBadgeClasses.get() : false;
            }
            long reviewsDirtyFlags = dirtyFlags & 0x200410L;
            if (reviewsDirtyFlags != 0) {
                ObservableField<List<Review>> viewModelReviews = (viewModel != null) ? viewModel.getReviews() : null;
                updateRegistration(4, viewModelReviews);
                List<Review> viewModelReviewsGet = (viewModelReviews != null) ? viewModelReviews.get() : null;
                // A null reviews list counts as size 0, so the feedback card becomes GONE; one
                // review makes it VISIBLE.
                boolean hasReviews = ((viewModelReviewsGet != null) ? viewModelReviewsGet.size() : 0) > 0;
                if (reviewsDirtyFlags != 0) {
                    dirtyFlags |= hasReviews ? 0x800000L : 0x400000L;
                }
                reviewsVisibility = hasReviews ? View.VISIBLE : View.GONE;
            }
            long descriptionDirtyFlags = dirtyFlags & 0x200420L;
            if (descriptionDirtyFlags != 0) {
                ObservableString viewModelDescription = (viewModel != null) ? viewModel.getDescription() : null;
                updateRegistration(5, viewModelDescription);
                viewModelDescriptionGet = (viewModelDescription != null) ? viewModelDescription.get() : null;
                // Null and non-null descriptions set different high bits. Only the non-null bit
                // lets the emptiness test below call length().
                descriptionIsNull = viewModelDescriptionGet == null;
                if (descriptionDirtyFlags != 0) {
                    if (descriptionIsNull) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x200440L) != 0) {
                ObservableBoolean viewModelNotDiscounted = (viewModel != null) ? viewModel.getHasDiscount() : null;
                updateRegistration(6, viewModelNotDiscounted);
                viewModelNotDiscountedGet = (viewModelNotDiscounted != null) ? viewModelNotDiscounted.get() : false;
                // The negation happens here, so the value later passed to bindVisibility is true
                // when getHasDiscount holds false.
                viewModelNotDiscountedGet = !viewModelNotDiscountedGet;
            }
            if ((dirtyFlags & 0x200480L) != 0) {
                ObservableBoolean viewModelIsLoading = (viewModel != null) ? viewModel.isLoadingCourse() : null;
                updateRegistration(7, viewModelIsLoading);
                viewModelIsLoadingGet = (viewModelIsLoading != null) ? viewModelIsLoading.get() : false;
            }
            long whatYouWillLearnDirtyFlags = dirtyFlags & 0x200500L;
            if (whatYouWillLearnDirtyFlags != 0) {
                ObservableField<List<String>> viewModelWhatYouWillLearnList = (viewModel != null) ? viewModel.getWhatYouWillLearn() : null;
                updateRegistration(8, viewModelWhatYouWillLearnList);
                viewModelWhatYouWillLearnListGet = (viewModelWhatYouWillLearnList != null) ? viewModelWhatYouWillLearnList.get() : null;
                whatYouWillLearnListIsNull = viewModelWhatYouWillLearnListGet == null;
                if (whatYouWillLearnDirtyFlags != 0) {
                    if (whatYouWillLearnListIsNull) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x200600L) != 0) {
                ObservableBoolean viewModelIsConnected = (viewModel != null) ? viewModel.isConnected() : null;
                updateRegistration(9, viewModelIsConnected);
                viewModelIsConnectedGet = (viewModelIsConnected != null) ? viewModelIsConnected.get() : false;
            }
            long requirementsDirtyFlags = dirtyFlags & 0x201400L;
            if (requirementsDirtyFlags != 0) {
                ObservableField<List<String>> viewModelRequirementsList = (viewModel != null) ? viewModel.getRequirements() : null;
                updateRegistration(12, viewModelRequirementsList);
                viewModelRequirementsListGet = (viewModelRequirementsList != null) ? viewModelRequirementsList.get() : null;
                requirementsListIsNull = viewModelRequirementsListGet == null;
                if (requirementsDirtyFlags != 0) {
                    if (requirementsListIsNull) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x202400L) != 0) {
                ObservableField<HashSet<String>> viewModelLoadingSelectedTopicIds = (viewModel != null) ? viewModel.getSelectedTopicIds() : null;
                updateRegistration(13, viewModelLoadingSelectedTopicIds);
                // The selected-topic set is passed on unchanged, null included, to
                // certPrepView.setCertInterestLoading.
                viewModelLoadingSelectedTopicIdsGet = (viewModelLoadingSelectedTopicIds != null) ? viewModelLoadingSelectedTopicIds.get() : null;
            }
            if ((dirtyFlags & 0x204400L) != 0) {
                ObservableField<List<BadgeClass>> viewModelCertClasses = (viewModel != null) ? viewModel.getBadgeClasses() : null;
                updateRegistration(14, viewModelCertClasses);
                // When the observable is absent the list stays null, and setBadgeClasses receives
                // null.
                if (viewModelCertClasses != null) {
                    viewModelCertClassesGet = viewModelCertClasses.get();
                }
            }
        }

        // Bit 0x1000000000 is set only when the description was read and is non-null, so length()
        // is only called on a real string. Otherwise this stays false until the null case below
        // forces it true.
        boolean descriptionEmpty = (dirtyFlags & 0x1000000000L) != 0
                && ((viewModelDescriptionGet != null) ? viewModelDescriptionGet.length() : 0) == 0;
        boolean whatYouWillLearnListEmpty = (dirtyFlags & 0x10000000L) != 0
                && ((viewModelWhatYouWillLearnListGet != null) ? viewModelWhatYouWillLearnListGet.size() : 0) == 0;
        boolean requirementsListEmpty = (dirtyFlags & 0x4000000L) != 0
                && ((viewModelRequirementsListGet != null) ? viewModelRequirementsListGet.size() : 0) == 0;

        // Example: a null list is forced to empty and gets GONE, an empty list has size 0 and gets
        // GONE, and a list of two items gets VISIBLE.
        long requirementsDirtyFlags = dirtyFlags & 0x201400L;
        int requirementsVisibility = 0;
        if (requirementsDirtyFlags != 0) {
            // Null is folded into empty here because the size test above is skipped for a null
            // list.
            if (requirementsListIsNull) {
                requirementsListEmpty = true;
            }
            if (requirementsDirtyFlags != 0) {
                dirtyFlags |= requirementsListEmpty ? 0x800000000L : 0x400000000L;
            }
            requirementsVisibility = requirementsListEmpty ? View.GONE : View.VISIBLE;
        }
        long whatYouWillLearnDirtyFlags = dirtyFlags & 0x200500L;
        int whatYouWillLearnVisibility = 0;
        if (whatYouWillLearnDirtyFlags != 0) {
            // The same folding applies to the what-you-will-learn list: null or empty gives GONE,
            // and one item gives VISIBLE.
            if (whatYouWillLearnListIsNull) {
                whatYouWillLearnListEmpty = true;
            }
            if (whatYouWillLearnDirtyFlags != 0) {
                dirtyFlags |= whatYouWillLearnListEmpty ? 0x2000000L : 0x1000000L;
            }
            whatYouWillLearnVisibility = whatYouWillLearnListEmpty ? View.GONE : View.VISIBLE;
        }
        long descriptionDirtyFlags = dirtyFlags & 0x200420L;
        int descriptionVisibility = 0;
        // For example, a null or "" description gives GONE and "Intro" gives VISIBLE.
        if (descriptionDirtyFlags != 0) {
            if (descriptionIsNull) {
                descriptionEmpty = true;
            }
            if (descriptionDirtyFlags != 0) {
                dirtyFlags |= descriptionEmpty ? 0x200000000L : 0x100000000L;
            }
            descriptionVisibility = descriptionEmpty ? View.GONE : View.VISIBLE;
        }

                // Mask 0x200400 hands the same view model to six child views whenever it is
                // replaced, changes as a whole, or a full rebind runs.
                if ((dirtyFlags & 0x200400L) != 0) {
                    this.buyNowView.setViewModel(viewModel);
                    this.headerView.setViewModel(viewModel);
                    this.studentFeedbackCardView.setViewModel(viewModel);
                    this.alsoViewedCard.setViewModel(viewModel);
                    this.instructorContainer.setViewModel(viewModel);
                    this.thisCourseIncludesCardView.setViewModel(viewModel);
                }
                if ((dirtyFlags & 0x300000L) != 0) {
                    // Only bit 0x100000 or a full rebind resends the listener; view-model changes
                    // leave it alone.
                    this.tryFreeOrEnrollCardView.setViewPaidCoursesClickListener(primaryClickListener);
                }
                if ((dirtyFlags & 0x200480L) != 0) {
                    // Visibility follows isLoadingCourse through the shared bindVisibility
                    // adapter.
                    CommonDataBindingAdaptersKt.bindVisibility(this.tryFreeOrEnrollCardView, viewModelIsLoadingGet);
                }
                if ((dirtyFlags & 0x200801L) != 0) {
                    // Lectures and the curriculum view model use separate masks. Bit 0x1 is in
                    // both, so replacing the curriculum view model also resends its lecture list.
                    this.curriculumView.setCurriculum(viewModelCurriculumGet);
                }
                if ((dirtyFlags & 0x200001L) != 0) {
                    this.curriculumView.setViewModel(curriculumViewModel);
                }
                if ((dirtyFlags & 0x200402L) != 0) {
                    this.headerView.setImageUrl(viewModelImageUrlGet);
                }
                // The header's three plain inputs each have their own bit, so changing one
                // listener does not resend the manager or the tracking id.
                if ((dirtyFlags & 0x208000L) != 0) {
                    this.headerView.setShoppingCartManager(shoppingCartManager);
                }
                if ((dirtyFlags & 0x210000L) != 0) {
                    this.headerView.setShoppingCartClickListener(secondaryClickListener);
                }
                if ((dirtyFlags & 0x220000L) != 0) {
                    this.headerView.setTrackingId(title);
                }
                if ((dirtyFlags & 0x200408L) != 0) {
                    // certPrepView gets five inputs under five masks: visibility, badge list,
                    // loading set, listener and enabled flag. Each is resent only when its own
                    // source changes.
                    CommonDataBindingAdaptersKt.bindVisibility(this.certPrepView, viewModelHasBadgeClassesGet);
                }
                if ((dirtyFlags & 0x204400L) != 0) {
                    this.certPrepView.setBadgeClasses(viewModelCertClassesGet);
                }
                if ((dirtyFlags & 0x202400L) != 0) {
                    this.certPrepView.setCertInterestLoading(viewModelLoadingSelectedTopicIdsGet);
                }
                if ((dirtyFlags & 0x240000L) != 0) {
                    this.certPrepView.setClpCertClickListener(certClickListener);
                }
                if ((dirtyFlags & 0x280000L) != 0) {
                    this.certPrepView.setEnabledCertInterest(enabledCertInterest);
                }
                if ((dirtyFlags & 0x200410L) != 0) {
                    // Visibility comes from the reviews branch: VISIBLE for at least one review,
                    // GONE otherwise.
                    this.studentFeedbackCardView.setVisibility(reviewsVisibility);
                }
                if ((dirtyFlags & 0x200420L) != 0) {
                    this.descriptionCardView.setVisibility(descriptionVisibility);
                    // The card gets the raw description as well, null included, after its
                    // visibility is set.
                    this.descriptionCardView.setDescription(viewModelDescriptionGet);
                }
                if ((dirtyFlags & 0x200404L) != 0) {
                    this.alsoViewedCard.setVisibility(coursesVisibility);
                    // The generic button is visible only when there are more than 3 courses.
                    this.alsoViewedCard.setGenericButtonVisible(hasMoreCourses);
                }
                if ((dirtyFlags & 0x200600L) != 0) {
                    // A null view model or null observable yields false here.
                    this.offlineNotificationBar.setConnected(viewModelIsConnectedGet);
                }
                if ((dirtyFlags & 0x201400L) != 0) {
                    // This card gets its visibility and its list from the requirements branch,
                    // mask 0x201400.
                    this.whatYouWillLearnCardView.setVisibility(requirementsVisibility);
                    this.whatYouWillLearnCardView.setList(viewModelRequirementsListGet);
                }
                // Only the full-rebind bit applies these fixed resources: side padding from
                // common_side_padding_0 and two card titles, each read from that view's own
                // resources. No variable setter sets 0x200000, so ordinary passes skip them.
                if ((dirtyFlags & 0x200000L) != 0) {
                    ViewBindingAdapter.setPaddingStart(this.contentLayout, this.contentLayout.getResources().getDimension(com.veltaren.android.ufg.R.dimen.common_side_padding_0));
                    ViewBindingAdapter.setPaddingEnd(this.contentLayout, this.contentLayout.getResources().getDimension(com.veltaren.android.ufg.R.dimen.common_side_padding_0));
                    this.thisCourseIncludesCardView.setTitle(this.thisCourseIncludesCardView.getResources().getString(com.veltaren.android.ufg.R.string.clp_refresh_this_course_includes));
                    this.requirementsCardView.setTitle(this.requirementsCardView.getResources().getString(com.veltaren.android.ufg.R.string.clp_what_youll_learn));
                }
                if ((dirtyFlags & 0x200440L) != 0) {
                    // The argument is the negated discount flag computed in the 0x200440 branch.
                    CommonDataBindingAdaptersKt.bindVisibility(this.thisCourseIncludesCardView, viewModelNotDiscountedGet);
                }
                if ((dirtyFlags & 0x200500L) != 0) {
                    // This card gets the what-you-will-learn list and its visibility from the
                    // 0x200500 branch.
                    this.requirementsCardView.setVisibility(whatYouWillLearnVisibility);
                    this.requirementsCardView.setList(viewModelWhatYouWillLearnListGet);
                }
    }
}
