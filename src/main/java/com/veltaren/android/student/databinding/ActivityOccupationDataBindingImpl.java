/*
 * Keeps the occupation-data screen's progress bar in step with the shared view model's
 * show-progress flag. setVariable and onFieldChange set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then reads and clears those bits, re-registers the flag observable and pushes
 * its value to the progress bar. Bit 1 marks the view model, bit 2 the observable flag and bit 4 a
 * full invalidation.
 */
package com.veltaren.android.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.veltaren.android.commonui.subview.OfflineNotificationBarView;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.commonui.viewmodel.RxViewModel;
import com.veltaren.android.student.occupationdata.SharedOccupationDataViewModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ActivityOccupationDataBindingImpl extends ActivityOccupationDataBinding {

  /**
   * Puts the toolbar and offline bar ids in slots 2 and 3 so mapBindings fills them, though they
   * carry no binding expressions.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(com.veltaren.android.ufg.R.id.toolbar, 2);
    sViewsWithIds.put(com.veltaren.android.ufg.R.id.offline_notification_bar, 3);
  }

  public ActivityOccupationDataBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(
            bindingComponent, view, 4, null, sViewsWithIds));
  }

  /**
   * The bits are taken and cleared under the lock, so a change that arrives during the pass sets
   * fresh bits for the next one. Mask 7 covers all three bits. For example, setVariable sets 1,
   * and 1 & 7 is non-zero, so getShowProgress is read again and slot 1 is re-registered to follow
   * the current observable. With a null view model or observable, setGone receives false.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    RxViewModel viewModel = this.viewModel;
    long progressDirty = dirtyFlags & 7;
    boolean showProgress = false;
    if (progressDirty != 0) {
      ObservableBoolean showProgressObservable = null;
      if (viewModel != null) {
        showProgressObservable = viewModel.getShowProgress();
      }
      updateRegistration(1, showProgressObservable);
      if (showProgressObservable != null) {
        showProgress = showProgressObservable.get();
      }
    }
    if (progressDirty != 0) {
      CommonDataBindingAdaptersKt.setGone(this.progressBar, showProgress);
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
      this.mDirtyFlags = 4;
    }
    requestRebind();
  }

  /**
   * Slot 0 is the view model registered in setVariable, and slot 1 is the show-progress observable
   * registered in executeBindings. Only field id 0 marks a bit, and true reports the change as
   * handled.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    if (localFieldId == 0) {
      SharedOccupationDataViewModel sharedOccupationDataViewModel = (SharedOccupationDataViewModel) obj;
      if (fieldId != 0) {
        return false;
      }
      synchronized (this) {
        this.mDirtyFlags |= 1;
      }
      return true;
    } else if (localFieldId != 1) {
      return false;
    } else {
      ObservableBoolean observableBoolean = (ObservableBoolean) obj;
      if (fieldId != 0) {
        return false;
      }
      synchronized (this) {
        this.mDirtyFlags |= 2;
      }
      return true;
    }
  }

  /**
   * Accepts only BR.viewModel. The view model is registered in slot 0 before it is stored, so its
   * own changes also reach onFieldChange.
   */
  @Override
  public final boolean setVariable(int variableId, Object obj) {
    boolean handled;
    if (BR.viewModel == variableId) {
      handled = true;
      SharedOccupationDataViewModel sharedOccupationDataViewModel = (SharedOccupationDataViewModel) obj;
      updateRegistration(0, sharedOccupationDataViewModel);
      this.viewModel = sharedOccupationDataViewModel;
      synchronized (this) {
        this.mDirtyFlags |= 1;
      }
      notifyPropertyChanged(BR.viewModel);
      requestRebind();
    } else {
      handled = false;
    }
    return handled;
  }

  /**
   * Slot 1 is the progress bar. The root and the progress bar have their tags cleared before this
   * binding is stored on the root view under R.id.dataBinding.
   */
  private ActivityOccupationDataBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, (ProgressBar) bindings[1]);
    OfflineNotificationBarView offlineNotificationBar = (OfflineNotificationBarView) bindings[3];
    MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
}
