/*
 * Binds a content view whose only child is a linear layout, and takes one variable, items.
 * setVariable routes the items id to setItems. setItems stores the list in mItems but sets no
 * dirty bit and requests no rebind. executeBindings only clears the flags, so the list is never
 * written to a view here and is available only through getItems.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.view.clp.content.WhatYouWillLearnContentView;

import java.util.List;

public class WhatYouWillLearnContentViewBindingImpl extends WhatYouWillLearnContentViewBinding {

  /**
   * The linear layout takes slot 1 and the root takes slot 0, which is why mapBindings is asked
   * for 2 slots.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llWhatYouWillLearn, 1);
  }

  public long mDirtyFlags = -1L;

  public WhatYouWillLearnContentViewBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private WhatYouWillLearnContentViewBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root);
    // Cast only to check the view's type; it is not kept.
    LinearLayout whatYouWillLearnList = (LinearLayout) bindings[1];
    ((WhatYouWillLearnContentView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  @Override public final void invalidateAll() {
    synchronized (this) {
      // 0x2 is the invalidate-all bit. It is the only bit ever set here, because setItems sets
      // none.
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
    // Any id other than BR.items returns false, so the caller can tell the variable was not taken.
    if (BR.items == variableId) {
      setItems((List) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setItems(List Items) {
    // Only stores the list. It does not mark the binding dirty or request a rebind, so callers
    // cannot rely on it to refresh the layout.
    this.mItems = Items;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
