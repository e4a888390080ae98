/*
 * Binds a fixed empty-state layout with an image and two texts and no variables, so a binding pass
 * only clears one dirty flag. The constructor maps four views and invalidates once. After that,
 * executeBindings just resets the flag.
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

public class ViewHolderErrorLoadingPullRefreshBindingImpl extends ViewHolderErrorLoadingPullRefreshBinding {

  public static final SparseIntArray sViewsWithIds;
  static
  {
    // These views are found by their android:id rather than a binding tag. Each id maps to its
    // slot in the mapped-views array, after the root at slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty_image, 1);
    sViewsWithIds.put(R.id.empty_text_1, 2);
    sViewsWithIds.put(R.id.empty_text_2, 3);
  }

  public long dirtyFlags = -1L;

  public ViewHolderErrorLoadingPullRefreshBindingImpl(DataBindingComponent bindings, View view) {
    // Four slots: the root plus the three views mapped by id.
    this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 4, null, sViewsWithIds));
  }

  private ViewHolderErrorLoadingPullRefreshBindingImpl(DataBindingComponent bindings, View view,
      Object[] mappedViews) {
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
      // Bit 1 is the only flag. hasPendingBindings reports true from here until executeBindings
      // clears it.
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
    // Any variable id is reported as set, and nothing is stored.
    return true;
  }
}
