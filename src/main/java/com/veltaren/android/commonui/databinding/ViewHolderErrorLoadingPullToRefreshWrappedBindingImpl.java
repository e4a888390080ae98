/*
 * Binds a fixed empty-state layout with an image and two texts and no variables, so binding state
 * is a single flag. invalidateAll raises the flag and requests a rebind, and executeBindings
 * lowers it without touching any view.
 */
package com.veltaren.android.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.R;

public class ViewHolderErrorLoadingPullToRefreshWrappedBindingImpl extends ViewHolderErrorLoadingPullToRefreshWrappedBinding {

  public static final SparseIntArray sViewsWithIds;
  static
  {
    // The image and both texts are looked up by android:id and placed in slots 1 to 3, behind the
    // root in slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty_image, 1);
    sViewsWithIds.put(R.id.empty_text_1, 2);
    sViewsWithIds.put(R.id.empty_text_2, 3);
  }

  public long dirtyFlags = -1L;

  public ViewHolderErrorLoadingPullToRefreshWrappedBindingImpl(
      DataBindingComponent bindings, View view) {
    this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 4, null, sViewsWithIds));
  }

  private ViewHolderErrorLoadingPullToRefreshWrappedBindingImpl(
      DataBindingComponent bindings, View view, Object[] mappedViews) {
    super(bindings, view, (ConstraintLayout) mappedViews[0]);
    final ImageView emptyImage = (ImageView) mappedViews[1];
    final TextView emptyText1 = (TextView) mappedViews[2];
    final TextView emptyText2 = (TextView) mappedViews[3];
    this.root.setTag(null);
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
      // hasPendingBindings returns true while this flag is 1, which is between this call and the
      // next executeBindings.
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
    // Returns true for every id without keeping the value.
    return true;
  }
}
