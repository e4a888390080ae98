/*
 * Drives the browse screen's views from five observable flags on its view model: filter enabled,
 * show content, inline filter, refreshing and show progress. Each flag, and the view model itself,
 * is registered in its own slot, and onFieldChange turns a change in slot n into bit 2^n of
 * mDirtyFlags. Bit 64 marks a full invalidation. executeBindings reads and clears those bits,
 * re-reads only the flags whose bits are set, and updates only the views that depend on them.
 */
package com.veltaren.android.student.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.commonui.view.UdemySwipeRefreshLayout;
import com.veltaren.android.student.discover.browse.BrowseViewModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.view.EpoxyRecyclerView;

public class FragmentBrowseBindingImpl extends FragmentBrowseBinding {

  public long mDirtyFlags = -1L;

  public FragmentBrowseBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(
            bindingComponent, view, 6, null, null));
  }

  /**
   * The flags are copied and cleared under the lock, so changes made during this pass set new bits
   * for a later one.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    BrowseViewModel browseViewModel = this.viewModel;
    float padding = 0.0f;
    boolean showContent;
    boolean showProgress;
    boolean isRefreshing;
    boolean inlineFilter;
    // 127 is every bit from 1 through 64. When none is set, all values keep their false or zero
    // defaults, and the view updates below are skipped by their own masks.
    if ((dirtyFlags & 127) != 0) {
      // 73 is filter enabled (1) plus view model (8) plus full invalidation (64). Each later mask
      // is likewise one flag's bit plus 8 and 64, so a new view model re-reads every flag.
      long filterDirty = dirtyFlags & 73;
      if (filterDirty != 0) {
        ObservableBoolean filterEnabledObservable;
        if (browseViewModel != null) {
          filterEnabledObservable = browseViewModel.filterEnabled;
        } else {
          filterEnabledObservable = null;
        }
        updateRegistration(0, filterEnabledObservable);
        boolean filterEnabled;
        if (filterEnabledObservable != null) {
          filterEnabled = filterEnabledObservable.get();
        } else {
          filterEnabled = false;
        }
        if (filterDirty != 0) {
          if (filterEnabled) {
            dirtyFlags |= 256;
          } else {
            dirtyFlags |= 128;
          }
        }
        // The start padding is the R.dimen.common_side_padding_16 dimension when filtering is on.
        // Otherwise it is 0, including when the view model or the observable is null.
        if (filterEnabled) {
          padding = this.recyclerView.getResources().getDimension(R.dimen.common_side_padding_16);
        }
      }
      if ((dirtyFlags & 74) != 0) {
        ObservableBoolean showContentObservable;
        if (browseViewModel != null) {
          showContentObservable = browseViewModel.getShowContent();
        } else {
          showContentObservable = null;
        }
        // Re-registering slot 1 moves the listener to whatever observable the current view model
        // returns, so a replaced view model no longer drives this view.
        updateRegistration(1, showContentObservable);
        if (showContentObservable != null) {
          showContent = showContentObservable.get();
        } else {
          showContent = false;
        }
      } else {
        showContent = false;
      }
      if ((dirtyFlags & 76) != 0) {
        ObservableBoolean inlineFilterObservable;
        if (browseViewModel != null) {
          inlineFilterObservable = browseViewModel.inlineFilter;
        } else {
          inlineFilterObservable = null;
        }
        updateRegistration(2, inlineFilterObservable);
        if (inlineFilterObservable != null) {
          inlineFilter = inlineFilterObservable.get();
        } else {
          inlineFilter = false;
        }
      } else {
        inlineFilter = false;
      }
      if ((dirtyFlags & 88) != 0) {
        ObservableBoolean isRefreshingObservable;
        if (browseViewModel != null) {
          isRefreshingObservable = browseViewModel.isRefreshing;
        } else {
          isRefreshingObservable = null;
        }
        updateRegistration(4, isRefreshingObservable);
        if (isRefreshingObservable != null) {
          isRefreshing = isRefreshingObservable.get();
        } else {
          isRefreshing = false;
        }
      } else {
        isRefreshing = false;
      }
      if ((dirtyFlags & 104) != 0) {
        ObservableBoolean showProgressObservable;
        if (browseViewModel != null) {
          showProgressObservable = browseViewModel.getShowProgress();
        } else {
          showProgressObservable = null;
        }
        updateRegistration(5, showProgressObservable);
        if (showProgressObservable != null) {
          showProgress = showProgressObservable.get();
        } else {
          showProgress = false;
        }
      } else {
        showProgress = false;
      }
    } else {
      padding = 0.0f;
      showProgress = false;
      showContent = false;
      inlineFilter = false;
      isRefreshing = false;
    }
    // For example, a change to the refreshing flag sets bit 16. Only 16 & 88 is non-zero, so just
    // setRefreshing runs, and the spacer, frame, progress bar and list are left alone. The inline
    // filter value feeds setGone for both the spacer and the frame layout.
    if ((dirtyFlags & 76) != 0) {
      CommonDataBindingAdaptersKt.setGone(this.spacer, inlineFilter);
      CommonDataBindingAdaptersKt.setGone(this.frameLayout, inlineFilter);
    }
    if ((dirtyFlags & 104) != 0) {
      CommonDataBindingAdaptersKt.setGone(this.progressBar, showProgress);
    }
    if ((dirtyFlags & 73) != 0) {
      ViewBindingAdapter.setPaddingStart(this.recyclerView, padding);
    }
    if ((dirtyFlags & 74) != 0) {
      CommonDataBindingAdaptersKt.setGone(this.recyclerView, showContent);
    }
    if ((dirtyFlags & 88) != 0) {
      this.swipeRefreshLayout.setRefreshing(isRefreshing);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 64;
    }
    requestRebind();
  }

  /**
   * Slots 0 to 2, 4 and 5 are the five flags, and slot 3 is the view model. Only field id 0 marks
   * a bit; any other slot or field id returns false.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    switch (localFieldId) {
      case 0:
        ObservableBoolean observableBoolean = (ObservableBoolean) obj;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
      case 1:
        ObservableBoolean observableBoolean2 = (ObservableBoolean) obj;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
      case 2:
        ObservableBoolean observableBoolean3 = (ObservableBoolean) obj;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
      case 3:
        BrowseViewModel browseViewModel = (BrowseViewModel) obj;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
      case 4:
        ObservableBoolean observableBoolean4 = (ObservableBoolean) obj;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
      case 5:
        ObservableBoolean observableBoolean5 = (ObservableBoolean) obj;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
      default:
        return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object obj) {
    if (BR.viewModel != variableId) {
      return false;
    }
    setViewModel((BrowseViewModel) obj);
    return true;
  }

  /**
   * Registers the view model in slot 3 before storing it, then sets bit 8 so the next pass
   * re-reads all five flags.
   */
  @Override // com.veltaren.android.student.databinding.FragmentBrowseBinding
  public final void setViewModel(BrowseViewModel browseViewModel) {
    updateRegistration(3, browseViewModel);
    this.viewModel = browseViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 8;
    }
    notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }

  /**
   * Slot 0 is the root, 1 the frame layout, 2 the spacer, 3 the swipe-refresh container, 4 the
   * recycler view and 5 the progress bar. All tags are cleared, and the first pass is requested
   * with a full invalidation.
   */
  private FragmentBrowseBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, (ConstraintLayout) bindings[0], (Space) bindings[2], (FrameLayout) bindings[1], (ProgressBar) bindings[5], (EpoxyRecyclerView) bindings[4], (UdemySwipeRefreshLayout) bindings[3]);
    this.rootLayout.setTag(null);
    this.spacer.setTag(null);
    this.frameLayout.setTag(null);
    this.progressBar.setTag(null);
    this.recyclerView.setTag(null);
    this.swipeRefreshLayout.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
}
