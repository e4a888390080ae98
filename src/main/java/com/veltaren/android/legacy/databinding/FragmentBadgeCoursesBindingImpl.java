/*
 * Keeps the badge courses swipe-refresh spinner in step with the view model's
 * showPullToRefreshSpinner flag. setViewModel registers the model under local id 0, and each
 * binding pass registers the flag under local id 1. A change to either ORs a dirty bit and
 * requests a rebind. executeBindings copies and clears the bits, re-reads the flag whenever any
 * bit is set and passes it to setRefreshing.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.badging.BadgeExploreViewModel;
import com.veltaren.android.commonui.view.UdemySwipeRefreshLayout;
import com.veltaren.android.commonui.viewmodel.RxViewModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.view.EpoxyRecyclerView;

public class FragmentBadgeCoursesBindingImpl extends FragmentBadgeCoursesBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The recycler view is found by id into slot 2; the root (0) and the swipe-refresh layout
        // (1) come from binding tags.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    public long mDirtyFlags = -1L;

    public FragmentBadgeCoursesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots, cast by the private constructor in the order the base constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentBadgeCoursesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (ConstraintLayout) views[0], (EpoxyRecyclerView) views[2],
                (UdemySwipeRefreshLayout) views[1]);
        this.rootLayout.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is inside mask 7, the only mask executeBindings tests.
            mDirtyFlags = 4L;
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
        // BR.viewModel is the only variable this layout accepts.
        if (BR.viewModel == variableId) {
            setViewModel((BadgeExploreViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(BadgeExploreViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BadgeExploreViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelShowPullToRefreshSpinner((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(BadgeExploreViewModel ViewModel, int fieldId) {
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
                // Every dirty bit leads to the same full refresh here, so the choice of bit only
                // marks the cause.
                mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    // Dirty bits: 0 view model, 1 showPullToRefreshSpinner, 2 initial bind.
    @Override
    public final void executeBindings() {
        // Copy and clear under the lock so a concurrent change schedules a fresh pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowPullToRefreshSpinnerGet = false;
        RxViewModel ViewModel = viewModel;
        ObservableBoolean viewModelShowPullToRefreshSpinner = null;

        // Mask 7 covers all three bits. Example: the spinner flag turns true, flags 2, the flag is
        // read and setRefreshing(true) follows.
        if ((dirtyFlags & 7L) != 0) {
            if (ViewModel != null) {
                // read viewModel.showPullToRefreshSpinner
                viewModelShowPullToRefreshSpinner = ViewModel.getShowPullToRefreshSpinner();
            }
            // Registering null when there is no view model stops watching the previous flag.
            updateRegistration(1, viewModelShowPullToRefreshSpinner);

            if (viewModelShowPullToRefreshSpinner != null) {
                // read viewModel.showPullToRefreshSpinner.get()
                viewModelShowPullToRefreshSpinnerGet = viewModelShowPullToRefreshSpinner.get();
            }
        }
        if ((dirtyFlags & 7L) != 0) {
            // A null view model or flag passes false.
            this.swipeRefreshLayout.setRefreshing(viewModelShowPullToRefreshSpinnerGet);
        }
    }
}
