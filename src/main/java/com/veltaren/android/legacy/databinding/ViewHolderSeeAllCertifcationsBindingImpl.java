/*
 * Binds one MaterialButton, the only slot in the layout. setVariable stores a click listener (bit
 * 0x1) or the button text (bit 0x2) and requests a rebind, and invalidateAll sets 0x4.
 * executeBindings applies the text under mask 0x6 and the listener under mask 0x5.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderSeeAllCertifcationsBindingImpl extends ViewHolderSeeAllCertifcationsBinding {

  /**
   * Declared here rather than in the abstract type and taken from slot 0.
   */
  public final MaterialButton button;

  public ViewHolderSeeAllCertifcationsBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // One slot and no id map: the layout's single bound view is the button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private ViewHolderSeeAllCertifcationsBindingImpl(DataBindingComponent bindingComponent, View root,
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
      mDirtyFlags = 0x4L;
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
    else if (BR.buttonText == variableId) {
      // The value set under BR.buttonText is kept in mTitle and shown as the button label.
      this.mTitle = (String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(BR.buttonText);
      requestRebind();
    }
    else {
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
      // Swaps the bits out under the lock, so a setVariable call either lands in this pass or
      // marks the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    View.OnClickListener clickListener = mClickListener;
    String title = mTitle;

    // Example: setting only BR.buttonText gives bits 0x2. Then 0x2 & 0x6 is nonzero and 0x2 & 0x5
    // is zero, so the label changes and the listener is not set again.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.button, title);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.button.setOnClickListener(clickListener);
    }
  }
  public long mDirtyFlags = 0xffffffffffffffffL;
}
