/*
 * Sets a spacer view's height from a float variable through CommonDataBindingAdapters.setHeight.
 * setVariable with BR.verticalPixels stores the value, sets bit 1 and requests a rebind.
 * invalidateAll sets bit 2, and executeBindings applies the height when either bit is set.
 */
package com.veltaren.android.commonui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.util.CommonDataBindingAdapters;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderSpacerBindingImpl extends ViewHolderSpacerBinding {

  public long dirtyFlags = -1L;

  public ViewHolderSpacerBindingImpl(DataBindingComponent bindings, View view) {
    super(bindings, view, (View) ViewDataBinding.mapBindings(bindings, view, 1, null, null)[0]);
    this.spacer.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    float spacerHeight = this.mSpacerHeight;
    // Before any setVariable the flags are 2 from the constructor, so the default height of 0 is
    // applied on the first pass.
    if ((dirtyFlags & 3) != 0) {
      CommonDataBindingAdapters.setHeight(this.spacer, spacerHeight);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2;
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
    boolean variableSet = true;
    if (BR.verticalPixels == variableId) {
      // The value is unboxed from Float, so null throws NullPointerException and any non-Float
      // value throws ClassCastException.
      mSpacerHeight = (Float) variable;
      synchronized(this) {
        dirtyFlags |= 1;
      }
      notifyPropertyChanged(BR.verticalPixels);
      requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
