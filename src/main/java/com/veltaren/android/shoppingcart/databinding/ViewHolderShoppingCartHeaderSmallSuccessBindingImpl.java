/*
 * Writes one String into the header's TextView. setVariable reacts to BR.title rather than BR.text
 * and stores the value in the text field; any other id returns false. Raising a flag and calling
 * requestRebind defers the view update to executeBindings. That method clears the flags under the
 * lock and applies the text if the change bit 0x1 or the full-rebind bit 0x2 was set.
 */
package com.veltaren.android.shoppingcart.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderShoppingCartHeaderSmallSuccessBindingImpl extends ViewHolderShoppingCartHeaderSmallSuccessBinding {
  // 0x1: text changed, 0x2: full rebind
  public long mDirtyFlags = -1L;

  public ViewHolderShoppingCartHeaderSmallSuccessBindingImpl(
      final DataBindingComponent bindingComponent, final View root) {
    // The mapped array is built inside the super call because Java requires the superclass
    // constructor to run first, and that constructor needs the TextView.
    super(bindingComponent, root, (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.textView.setTag(null);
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
    if (BR.title == variableId) {
      this.text = (String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.title);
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
      mDirtyFlags = 0;
    }
    final java.lang.String Text = text;
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.textView, Text);
    }
  }
}
