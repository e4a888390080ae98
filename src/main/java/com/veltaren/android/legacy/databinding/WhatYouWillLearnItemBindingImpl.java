/*
 * Completes the row binding so that setting its text updates the row's text view. setText stores
 * the string, sets dirty bit 0x1, announces property 65 and requests a rebind. Later,
 * executeBindings takes and clears the flags under the lock. It writes mText to the text view if
 * bit 0x1 or the invalidate-all bit 0x2 was set.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.ufg.R;

public class WhatYouWillLearnItemBindingImpl extends WhatYouWillLearnItemBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the check mark is listed, at slot 2. As the constructor's casts show, slot 0 is the
    // container and slot 1 is the text view.
    sViewsWithIds.put(R.id.checkMark, 2);
  }

  public long mDirtyFlags = -1L;

  public WhatYouWillLearnItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private WhatYouWillLearnItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        , (LinearLayout) bindings[0]
        );
    this.textView.setTag(null);
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  @Override public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Matches the id that setText passes to notifyPropertyChanged. Any other id returns false.
    if (65 == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setText(String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners observing property 65 are told right away, before the rebind writes the text to
    // the view.
    notifyPropertyChanged(65);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock. A setText that arrives during the pass
      // therefore sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String text = mText;
    // Mask 0x3 covers both bits. For example, after the constructor's invalidateAll the flags are
    // 0x2, and 0x2 & 0x3 = 0x2 is non-zero, so the text is written even when it is still null.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.textView, text);
    }
  }
}
