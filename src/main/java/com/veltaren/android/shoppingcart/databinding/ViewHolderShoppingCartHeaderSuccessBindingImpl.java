/*
 * Binds the text field to the row's root TextView. A setVariable call with BR.text stores the
 * string, raises bit 0x1 and schedules a rebind; invalidateAll raises 0x2 instead. executeBindings
 * reads and clears the flag word in one synchronized step, so each change is applied once. It then
 * sets the text when either bit is present.
 */
package com.veltaren.android.shoppingcart.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderShoppingCartHeaderSuccessBindingImpl extends ViewHolderShoppingCartHeaderSuccessBinding {
  public final TextView mboundView0;

  // 0x1: text changed, 0x2: full rebind
  public long mDirtyFlags = -1L;

  public ViewHolderShoppingCartHeaderSuccessBindingImpl(
      final DataBindingComponent bindingComponent, final View root) {
    super(root, bindingComponent);
    final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
    this.mboundView0 = (TextView) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    if (BR.text == variableId) {
      // A value that is not a String throws ClassCastException here, before any flag is raised.
      this.text = (String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.text);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Because the flags are cleared inside the lock, a text set after this point raises its bit
      // again and is picked up by a later pass.
      mDirtyFlags = 0;
    }
    final java.lang.String Text = text;
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView0, Text);
    }
  }
}
