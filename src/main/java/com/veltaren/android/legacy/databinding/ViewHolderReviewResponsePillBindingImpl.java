/*
 * Binds one string into a TextView. setVariable stores the value given under BR.name, sets bit 0x1
 * and requests a rebind. invalidateAll sets the full-refresh bit 0x2, and executeBindings writes
 * the text when either bit is set, mask 0x3.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderReviewResponsePillBindingImpl extends ViewHolderReviewResponsePillBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The check-mark image is found by id into slot 2 and is never bound.
    sViewsWithIds.put(R.id.check_mark_image, 2);
  }

  public ViewHolderReviewResponsePillBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ViewHolderReviewResponsePillBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is the bound TextView; slot 0, a LinearLayout, only has its tag cleared.
    super(root, (TextView) bindings[1], bindingComponent);
    this.textView.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Sets only the full-refresh bit, so the constructor's first pass writes the text even
      // before any setVariable call.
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
    if (BR.name == variableId) {
      this.mText = (String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.name);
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
      // Takes and clears the bits under the lock; later setVariable calls set new bits and request
      // their own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    String text = mText;

    // Example: after setVariable(BR.name, "Yes") the bits are 0x1, and 0x1 & 0x3 is nonzero, so
    // the text is written. With bits 0, the view is left unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.textView, text);
    }
  }
  public long mDirtyFlags = 0xffffffffffffffffL;
}
