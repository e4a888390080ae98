/*
 * Binds a layout with one mapped view, the ProgressBar, and no variables, so the dirty flag only
 * records whether the first invalidate has been flushed.
 */
package com.veltaren.android.commonui.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.R;

public class ViewHolderLoadingBindingImpl extends ViewHolderLoadingBinding {

  public long dirtyFlags = -1L;

  public ViewHolderLoadingBindingImpl(DataBindingComponent bindings,
      View view) {
    // With a single bound view, slot 0 of the mapped array is the view passed in as the progress
    // bar.
    super(bindings, view, (ProgressBar) ViewDataBinding.mapBindings(bindings, view, 1, null, null)[0]);
    this.progressBar.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Every id is reported as set, although nothing is stored.
    return true;
  }
}
