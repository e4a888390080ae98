/*
 * Drives the my-courses screen from five boolean observables on the view model: the
 * pull-to-refresh spinner, zero state, content, progress and logged-in state. Each observable owns
 * one slot (1 to 5) and one dirty bit (0x2 to 0x20). The view model itself is slot 0 with bit 0x1,
 * and a full rebind is bit 0x40. executeBindings rereads and re-registers only the observables
 * whose own bit, the view-model bit or the full-rebind bit is set, and then writes only the
 * matching views.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.commonui.view.UdemySwipeRefreshLayout;
import com.veltaren.android.mycourses.MyCoursesViewModel;
import com.veltaren.android.ufg.R;

public class FragmentMyCoursesBindingImpl extends FragmentMyCoursesBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The filter layout and the recycler view are mapped by id into indices 5 and 6; the other
        // indices come from layout tags.
        sViewsWithIds.put(R.id.filter_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    public long dirtyFlags = -1L;

    public FragmentMyCoursesBindingImpl(DataBindingComponent bindingComponent,
                                        View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentMyCoursesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order differs from the field order: 0 is the root layout, 1 the filter scroll
        // view, 2 the refresh layout, 3 the content container, 4 the progress bar, 5 the filter
        // layout and 6 the recycler view.
        super(bindingComponent, root, (LinearLayout) bindings[5], (ConstraintLayout) bindings[0],
                (ProgressBar) bindings[4], (RecyclerView) bindings[6], (HorizontalScrollView) bindings[1],
                (UdemySwipeRefreshLayout) bindings[2], (FrameLayout) bindings[3]);
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.filterScrollView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.contentContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 lies outside every per-observable bit but is included in all five masks below,
            // so a full rebind refreshes every observable and view.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers match the updateRegistration calls in executeBindings; an unknown
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MyCoursesViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshing((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowZeroState((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSwipeHidden((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelProgressHidden((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelLoggedIn((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MyCoursesViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each observable handler accepts only field id 0 and sets its own bit; other ids return
     * false.
     */
    private boolean onChangeViewModelRefreshing(ObservableBoolean ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowZeroState(ObservableBoolean ViewModelShowZeroState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwipeHidden(ObservableBoolean ViewModelSwipeHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressHidden(ObservableBoolean ViewModelProgressHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoggedIn(ObservableBoolean ViewModelLoggedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only this literal variable id is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (182 == variableId) {
            setViewModel((MyCoursesViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setViewModel(MyCoursesViewModel viewModel) {
        // Swapping the view model sets bit 0x1, which every mask below includes, so all five
        // observables are fetched again from the new model.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(182);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Bits are copied and cleared under the lock, so a change that arrives mid-pass
            // schedules another pass.
            this.dirtyFlags = 0;
        }
        boolean viewModelRefreshingGet = false;
        boolean viewModelShowZeroStateGet = false;
        boolean viewModelLoggedInGet = false;
        boolean viewModelSwipeHiddenGet = false;
        ObservableBoolean viewModelRefreshing = null;
        ObservableBoolean viewModelProgressHidden = null;
        boolean viewModelProgressHiddenGet = false;
        MyCoursesViewModel viewModel = mViewModel;
        ObservableBoolean viewModelShowZeroState = null;
        ObservableBoolean viewModelLoggedIn = null;
        ObservableBoolean viewModelSwipeHidden = null;

        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: if only the refresh observable fires, dirtyFlags is 0x2. 0x2 & 0x43 is
            // nonzero, so the spinner is updated, while 0x2 & 0x45, 0x49, 0x51 and 0x61 are all
            // zero, so no other registration or view is touched.
            if ((dirtyFlags & 0x43L) != 0) {
                if (viewModel != null) {
                    viewModelRefreshing = viewModel.getShowPullToRefreshSpinner();
                }
                // Called even with null, so slot 1 follows the current observable or is cleared
                // when there is no view model.
                updateRegistration(1, viewModelRefreshing);

                if (viewModelRefreshing != null) {
                    viewModelRefreshingGet = viewModelRefreshing.get();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (viewModel != null) {
                    viewModelShowZeroState = viewModel.getShowZeroState();
                }
                updateRegistration(2, viewModelShowZeroState);

                if (viewModelShowZeroState != null) {
                    viewModelShowZeroStateGet = viewModelShowZeroState.get();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (viewModel != null) {
                    // The value of getShowContent drives the refresh layout's visibility under
                    // mask 0x49.
                    viewModelSwipeHidden = viewModel.getShowContent();
                }
                updateRegistration(3, viewModelSwipeHidden);

                if (viewModelSwipeHidden != null) {
                    viewModelSwipeHiddenGet = viewModelSwipeHidden.get();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (viewModel != null) {
                    viewModelProgressHidden = viewModel.getShowProgress();
                }
                updateRegistration(4, viewModelProgressHidden);

                if (viewModelProgressHidden != null) {
                    viewModelProgressHiddenGet = viewModelProgressHidden.get();
                }
            }
            // With no view model each value stays false before it reaches the views.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelLoggedIn = viewModel.getLoggedIn();
                }
                updateRegistration(5, viewModelLoggedIn);

                if (viewModelLoggedIn != null) {
                    viewModelLoggedInGet = viewModelLoggedIn.get();
                }
            }
        }
        // Each view write is guarded by the same mask as its read above, so a view only ever
        // receives a value that was freshly read in this pass.
        if ((dirtyFlags & 0x51L) != 0) {
            CommonDataBindingAdaptersKt.bindVisibility(this.progressBar, viewModelProgressHiddenGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            CommonDataBindingAdaptersKt.bindVisibility(this.filterScrollView, viewModelLoggedInGet);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.swipeRefreshLayout.setRefreshing(viewModelRefreshingGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            CommonDataBindingAdaptersKt.bindVisibility(this.swipeRefreshLayout, viewModelSwipeHiddenGet);
        }
        // The content container's visibility follows getShowZeroState, not getShowContent.
        if ((dirtyFlags & 0x45L) != 0) {
            CommonDataBindingAdaptersKt.bindVisibility(this.contentContainer, viewModelShowZeroStateGet);
        }
    }
}
