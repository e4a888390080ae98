/*
 * Concrete binding for the course reviews layout. It registers the view model in slot 0 and three
 * observable booleans read from it in slots 1 to 3, turning each change into a dirty bit and a
 * rebind request. executeBindings reads only what the set bits require, then applies the values.
 * Progress drives the progress bar's visibility, refreshing drives the spinner, and content drives
 * the visibility of the whole swipe-refresh layout. The bits are: 0x1 view model, 0x2 content, 0x4
 * refreshing, 0x8 progress, 0x10 everything.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltaren.android.clp.reviews.CLPReviewsViewModel;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.commonui.view.UdemySwipeRefreshLayout;
import com.veltaren.android.commonui.viewmodel.RxViewModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class FragmentClpReviewsBindingImpl extends FragmentClpReviewsBinding {
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1;

  static {
    viewIdMap = new SparseIntArray();
    // The recycler view is found by its id and placed in slot 3. It has no tag to clear and the
    // binding never writes to it.
    viewIdMap.put(R.id.recycler_view, 3);
  }

  public FragmentClpReviewsBindingImpl(
      DataBindingComponent dataBindingComponent,
      View root
  ) {
    this(dataBindingComponent, root,
        ViewDataBinding.mapBindings(dataBindingComponent, root, 4, null,
            FragmentClpReviewsBindingImpl.viewIdMap));
  }

  private FragmentClpReviewsBindingImpl(
      DataBindingComponent dataBindingComponent,
      View root, Object[] data
  ) {
    // Slots: 0 container, 1 swipe-refresh layout, 2 progress bar, 3 recycler view.
    super(dataBindingComponent, root, (ConstraintLayout) data[0], (ProgressBar) data[2],
        (RecyclerView) data[3], (UdemySwipeRefreshLayout) data[1]);
    this.container.setTag(null);
    this.progressBar.setTag(null);
    this.swipeRefresh.setTag(null);
    // Lets the binding be fetched later from its root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlagsLocal = 0;
    boolean viewModelHasContent = false;
    CLPReviewsViewModel viewModelLocal = this.viewModel;
    boolean viewModelIsProgressing = false;
    boolean viewModelIsRefreshing = false;
    ObservableBoolean viewModelHasContentObservableBoolean = null;
    ObservableBoolean viewModelIsProgressingObservableBoolean = null;
    ObservableBoolean viewModelIsRefreshingObservableBoolean = null;
    // The flags are snapshotted and cleared under the lock, so a change during the pass sets new
    // bits and schedules another pass.
    synchronized (this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }

    // Each inner mask adds the view model bit (0x1) and invalidate-all (0x10) to its own bit,
    // because a new view model brings new observables.
    if ((dirtyFlagsLocal & 0x1fL) != 0) {
      if ((dirtyFlagsLocal & 0x13L) != 0) {
        if (viewModelLocal != null) {
          // read viewModel.hasContent
          viewModelHasContentObservableBoolean = viewModelLocal.getShowContent();
        }
        // Moves slot 1's listener to the current content observable; null clears it and leaves
        // content false.
        updateRegistration(1, viewModelHasContentObservableBoolean);


        if (viewModelHasContentObservableBoolean != null) {
          // read viewModel.hasContent.get()
          viewModelHasContent = viewModelHasContentObservableBoolean.get();
        }
      }
      if ((dirtyFlagsLocal & 0x15L) != 0) {
        if (viewModelLocal != null) {
          // read viewModel.isRefreshing
          viewModelIsRefreshingObservableBoolean = viewModelLocal.getShowPullToRefreshSpinner();
        }
        updateRegistration(2, viewModelIsRefreshingObservableBoolean);


        if (viewModelIsRefreshingObservableBoolean != null) {
          // read viewModel.isRefreshing.get()
          viewModelIsRefreshing = viewModelIsRefreshingObservableBoolean.get();
        }
      }
      // Example: setViewModel with a new view model sets 0x1, so all three masks match and all
      // three observables are fetched, re-registered and read.
      if ((dirtyFlagsLocal & 0x19L) != 0) {
        if (viewModelLocal != null) {
          // read viewModel.isProgressing
          viewModelIsProgressingObservableBoolean = viewModelLocal.getShowProgress();
        }
        updateRegistration(3, viewModelIsProgressingObservableBoolean);


        if (viewModelIsProgressingObservableBoolean != null) {
          // read viewModel.isProgressing.get()
          viewModelIsProgressing = viewModelIsProgressingObservableBoolean.get();
        }
      }
    }
    // The writes come only after every read.
    if ((dirtyFlagsLocal & 0x19L) != 0) {
      CommonDataBindingAdaptersKt.bindVisibility(this.progressBar, viewModelIsProgressing);
    }
    if ((dirtyFlagsLocal & 0x15L) != 0) {
      this.swipeRefresh.setRefreshing(viewModelIsRefreshing);
    }
    // Content sets the swipe-refresh layout's visibility rather than the recycler view's; with no
    // view model it receives false.
    if ((dirtyFlagsLocal & 0x13L) != 0) {
      CommonDataBindingAdaptersKt.bindVisibility(this.swipeRefresh, viewModelHasContent);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 0x10 matches all three masks, so the next pass applies every value.
      this.dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(
      int index, Object observable, int
      fieldId
  ) {
    // The index is the updateRegistration slot; an unknown index returns false.
    switch (index) {
      case 0:
        return onChangeViewModel((com.veltaren.android.clp.reviews.CLPReviewsViewModel) observable, fieldId);
      case 1:
        return onChangeViewModelHasContent((androidx.databinding.ObservableBoolean) observable, fieldId);
      case 2:
        return onChangeViewModelIsRefreshing((androidx.databinding.ObservableBoolean) observable, fieldId);
      case 3:
        return onChangeViewModelIsProgressing((androidx.databinding.ObservableBoolean) observable, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(CLPReviewsViewModel oldValue, int fieldId) {
    // Field id 0 means a whole-object change; any other property id is ignored.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelHasContent(ObservableBoolean oldValue, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelIsRefreshing(ObservableBoolean oldValue, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelIsProgressing(ObservableBoolean oldValue, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(
      int variableId, Object variable
  ) {
    boolean variableSet = true;
    // Only viewModel is accepted; other ids return false, which tells the caller they are unused.
    if (BR.viewModel == variableId) {
      setViewModel((com.veltaren.android.clp.reviews.CLPReviewsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(CLPReviewsViewModel viewModel) {
    // Moves slot 0 to the new view model before storing it, so changes to the old one no longer
    // trigger rebinds.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }

}
