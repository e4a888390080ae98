/*
 * Puts one click listener on a single MaterialButton. setVariable accepts only BR.clickListener,
 * sets bit 0x1 and requests a rebind; invalidateAll sets 0x2, and executeBindings sets the
 * listener when either bit is set.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderSeeAllSmallBindingImpl extends ViewHolderSeeAllSmallBinding {

  public final MaterialButton button;

  public ViewHolderSeeAllSmallBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The layout maps to one slot, the button itself.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private ViewHolderSeeAllSmallBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(root, bindingComponent);
    this.button = (MaterialButton) bindings[0];
    this.button.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // This is the full-refresh bit, so the constructor's call makes the first pass set the
      // listener even if none has been given yet.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.clickListener == variableId) {
      this.mClickListener = (View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.clickListener);
      requestRebind();
    }
    else {
      // Any id other than BR.clickListener returns false and stores nothing.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    View.OnClickListener clickListener = mClickListener;

    // Mask 0x3 covers both the listener bit and the full-refresh bit, so a null listener is
    // applied too.
    if ((dirtyFlags & 0x3L) != 0) {
      this.button.setOnClickListener(clickListener);
    }
  }
  public long mDirtyFlags = 0xffffffffffffffffL;
}
