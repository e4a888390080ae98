/*
 * Binds the in-progress badge courses screen: the view model's showPullToRefreshSpinner drives the
 * swipe-refresh spinner and showProgress drives the progress bar through setGone. Setting the
 * model or a change from a registered flag ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings copies and clears the bits under the lock, then re-reads, re-registers and
 * applies only the flags whose masks are dirty, so a change to one flag leaves the other view
 * alone.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.badging.BadgeLandingInProgressViewModel;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.commonui.view.UdemySwipeRefreshLayout;
import com.veltaren.android.commonui.viewmodel.RxViewModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.view.EpoxyRecyclerView;

public class FragmentBadgeCoursesInProgressBindingImpl extends FragmentBadgeCoursesInProgressBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The recycler view is found by id into slot 3; slots 0 to 2 come from binding tags.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    public long mDirtyFlags = -1L;

    public FragmentBadgeCoursesInProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 root layout, 1 swipe-refresh layout, 2 progress bar, 3 recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentBadgeCoursesInProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (ConstraintLayout) views[0], (ProgressBar) views[2],
                (EpoxyRecyclerView) views[3], (UdemySwipeRefreshLayout) views[1]);
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in masks 15, 11 and 13, so the first pass sets both the spinner and the
            // progress bar.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.viewModel is the only variable accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((BadgeLandingInProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(BadgeLandingInProgressViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is in both masks 11 and 13, so a new view model refreshes both views.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids: 0 view model, 1 spinner flag, 2 progress flag, matching the
        // updateRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BadgeLandingInProgressViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelShowPullToRefreshSpinner((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowProgress((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(BadgeLandingInProgressViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelShowPullToRefreshSpinner(ObservableBoolean ViewModelShowPullToRefreshSpinner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 is only in mask 11, so just the spinner is updated.
                mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelShowProgress(ObservableBoolean ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 4 is only in mask 13, so just the progress bar is updated.
                mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    // Dirty bits: 0 view model, 1 showPullToRefreshSpinner, 2 showProgress, 3 initial bind.
    @Override
    public final void executeBindings() {
        // Copy and clear under the lock so changes during this pass are not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowProgressGet = false;
        boolean viewModelShowPullToRefreshSpinnerGet = false;
        RxViewModel ViewModel = viewModel;
        ObservableBoolean viewModelShowPullToRefreshSpinner = null;
        ObservableBoolean viewModelShowProgress = null;

        if ((dirtyFlags & 15L) != 0) {
            // Mask 11 is bits 1, 2 and 8. Example: only showProgress changed, flags 4, 4 & 11 is
            // 0, so the spinner flag is skipped.
            if ((dirtyFlags & 11L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.showPullToRefreshSpinner
                    viewModelShowPullToRefreshSpinner = ViewModel.getShowPullToRefreshSpinner();
                }
                // Registering null when the model is absent stops watching the earlier spinner
                // flag.
                updateRegistration(1, viewModelShowPullToRefreshSpinner);

                if (viewModelShowPullToRefreshSpinner != null) {
                    // read viewModel.showPullToRefreshSpinner.get()
                    viewModelShowPullToRefreshSpinnerGet = viewModelShowPullToRefreshSpinner.get();
                }
            }
            // Mask 13 is bits 1, 4 and 8.
            if ((dirtyFlags & 13L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = ViewModel.getShowProgress();
                }
                updateRegistration(2, viewModelShowProgress);

                if (viewModelShowProgress != null) {
                    // read viewModel.showProgress.get()
                    viewModelShowProgressGet = viewModelShowProgress.get();
                }
            }
        }
        if ((dirtyFlags & 13L) != 0) {
            // A null model or flag passes false to setGone.
            CommonDataBindingAdaptersKt.setGone(this.progressBar, viewModelShowProgressGet);
        }
        if ((dirtyFlags & 11L) != 0) {
            // A null model or flag passes false, which stops the spinner.
            this.swipeRefreshLayout.setRefreshing(viewModelShowPullToRefreshSpinnerGet);
        }
    }
}
