/*
 * Concrete binding for the badge classes layout. It watches the view model in slot 0 and three
 * observable booleans obtained from it in slots 1 to 3. A change to any of these sets a dirty bit
 * and requests a rebind. executeBindings re-reads only the values whose bits are set, re-registers
 * the observables it read, and applies them to the progress bar, the recycler view and the
 * swipe-refresh layout. The bits are: 0x1 view model, 0x2 content, 0x4 refreshing, 0x8 progress,
 * 0x10 everything.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.badging.CertificateBadgesViewModel;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.commonui.view.UdemySwipeRefreshLayout;
import com.veltaren.android.commonui.viewmodel.RxViewModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.view.EpoxyRecyclerView;

public class FragmentCertificationBadgeClassesBindingImpl extends FragmentCertificationBadgeClassesBinding {
  public long dirtyFlags = -1;

  public FragmentCertificationBadgeClassesBindingImpl(
      DataBindingComponent dataBindingComponent,
      View root
  ) {
    // There is no id map and no included layout: all four views are found through their binding
    // tags.
    this(dataBindingComponent, root,
        ViewDataBinding.mapBindings(dataBindingComponent, root, 4, null, null));
  }

  private FragmentCertificationBadgeClassesBindingImpl(
      DataBindingComponent dataBindingComponent,
      View root, Object[] bindings
  ) {
    // The bindings array follows layout order rather than constructor order: slot 3 is the
    // progress bar, slot 2 the recycler view and slot 1 the swipe-refresh layout.
    super(dataBindingComponent, root, (ConstraintLayout) bindings[0], (ProgressBar) bindings[3],
        (EpoxyRecyclerView) bindings[2], (UdemySwipeRefreshLayout) bindings[1]);
    this.container.setTag(null);
    this.progressBar.setTag(null);
    this.recyclerView.setTag(null);
    this.swipeRefresh.setTag(null);
    // Lets the binding be fetched later from its root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlagsLocal = 0;
    boolean viewModelIsRefreshing = false;
    boolean viewModelHasContent = false;
    boolean viewModelIsProgressing = false;
    // Held as RxViewModel, so the three getters called below are that type's.
    RxViewModel viewModelLocal = this.viewModel;
    ObservableBoolean viewModelHasContentObservableBoolean = null;
    ObservableBoolean viewModelIsProgressingObservableBoolean = null;
    ObservableBoolean viewModelIsRefreshingObservableBoolean = null;
    // The flags are taken and cleared under the lock; changes arriving during the pass set new
    // bits and schedule another pass instead of being lost.
    synchronized (this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }

    // Mask 0x1f means anything is dirty. Each inner mask is its own bit plus the view model bit
    // (0x1) and invalidate-all (0x10), since a new view model can bring new observables.
    if ((dirtyFlagsLocal & 0x1fL) != 0) {
      if ((dirtyFlagsLocal & 0x13L) != 0) {
        if (viewModelLocal != null) {
          // read viewModel.hasContent
          viewModelHasContentObservableBoolean = viewModelLocal.getShowContent();
        }
        // Points slot 1 at the current observable, so its later flips reach onFieldChange with
        // index 1. A null view model clears the slot and the value stays false.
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
        // Same re-registration for the refreshing observable in slot 2.
        updateRegistration(2, viewModelIsRefreshingObservableBoolean);


        if (viewModelIsRefreshingObservableBoolean != null) {
          // read viewModel.isRefreshing.get()
          viewModelIsRefreshing = viewModelIsRefreshingObservableBoolean.get();
        }
      }
      // Example: only the progress observable flips, so dirtyFlags is 0x8. Only mask 0x19 matches,
      // so only the progress bar is updated.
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
    // Views are written only after all the reads, each under the same mask that guarded its read.
    if ((dirtyFlagsLocal & 0x19L) != 0) {
      CommonDataBindingAdaptersKt.bindVisibility(this.progressBar, viewModelIsProgressing);
    }
    if ((dirtyFlagsLocal & 0x13L) != 0) {
      CommonDataBindingAdaptersKt.bindVisibility(this.recyclerView, viewModelHasContent);
    }
    if ((dirtyFlagsLocal & 0x15L) != 0) {
      // The spinner follows the refreshing value; with no view model it is turned off.
      this.swipeRefresh.setRefreshing(viewModelIsRefreshing);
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
      // Bit 0x10 matches every mask, so the next pass reads and applies all three values.
      this.dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(
      int index, Object
      observable, int fieldId
  ) {
    // The index is the updateRegistration slot; an unknown index returns false.
    switch (index) {
      case 0:
        return onChangeViewModel((com.veltaren.android.badging.CertificateBadgesViewModel) observable, fieldId);
      case 1:
        return onChangeViewModelHasContent((androidx.databinding.ObservableBoolean) observable, fieldId);
      case 2:
        return onChangeViewModelIsRefreshing((androidx.databinding.ObservableBoolean) observable, fieldId);
      case 3:
        return onChangeViewModelIsProgressing((androidx.databinding.ObservableBoolean) observable, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(CertificateBadgesViewModel oldValue, int fieldId) {
    // Field id 0 means the whole object changed; any other property id is ignored and returns
    // false.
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
    // Only viewModel is accepted; any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((com.veltaren.android.badging.CertificateBadgesViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(CertificateBadgesViewModel viewModel) {
    // Slot 0 watches the view model itself, and the 0x1 bit makes the next pass fetch fresh
    // observables from it.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }

}
