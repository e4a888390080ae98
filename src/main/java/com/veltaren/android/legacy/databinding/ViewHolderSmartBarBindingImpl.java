/*
 * Feeds a SmartBar, its listener and a click listener into one SmartBarView. setVariable stores
 * each value (bit 0x1 click listener, 0x2 smart bar, 0x4 smart bar listener) and requests a
 * rebind; invalidateAll sets 0x10. executeBindings applies each value under its own bit or 0x10.
 * It makes the view clickable only when a click listener is present.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.dao.model.featured.SmartBar;
import com.veltaren.android.subview.OnSmartBarListener;
import com.veltaren.android.subview.SmartBarView;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderSmartBarBindingImpl extends ViewHolderSmartBarBinding {

  /**
   * The only view, taken from slot 0 of a one-slot mapping.
   */
  public final SmartBarView smartBarView;

  public ViewHolderSmartBarBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private ViewHolderSmartBarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(root, bindingComponent);
    this.smartBarView = (SmartBarView) bindings[0];
    this.smartBarView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Full-refresh bit: each mask below includes it, so the first pass sets all three values.
      mDirtyFlags = 0x10L;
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
    else if (BR.smartBar == variableId) {
      this.mSmartBar = (SmartBar) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(BR.smartBar);
      requestRebind();
    }
    else if (BR.smartBarListener == variableId) {
      this.mSmartBarListener = (OnSmartBarListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(BR.smartBarListener);
      requestRebind();
    }
    else if (BR.listener == variableId) {
      // accepted but not bound to any view
      View.OnClickListener listener = (View.OnClickListener) variable;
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
      // Takes and clears the bits under the lock before the fields are read.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    View.OnClickListener clickListener = mClickListener;
    SmartBar smartBar = mSmartBar;
    OnSmartBarListener smartBarListener = mSmartBarListener;
    // clickListener != null
    boolean clickListenerJavaLangObjectNull = false;

    // Example: setVariable(BR.clickListener, null) gives bits 0x1, so the mask matches and the
    // flag becomes false. The view then gets a null listener and is made not clickable.
    if ((dirtyFlags & 0x11L) != 0) {
            clickListenerJavaLangObjectNull = (clickListener) != (null);
    }

    if ((dirtyFlags & 0x12L) != 0) {
      this.smartBarView.setSmartBar(smartBar);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.smartBarView.setSmartBarListener(smartBarListener);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      // setClickable must run after setOnClickListener, because setting a listener makes a View
      // clickable. This order leaves the view unclickable when the listener is null.
      this.smartBarView.setOnClickListener(clickListener);
      this.smartBarView.setClickable(clickListenerJavaLangObjectNull);
    }
  }
  public long mDirtyFlags = 0xffffffffffffffffL;
}
