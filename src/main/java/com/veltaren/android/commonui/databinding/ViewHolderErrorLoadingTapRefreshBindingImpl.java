/*
 * Attaches a click listener to the retry button of an error layout. setClickListener stores the
 * listener and sets bit 1, and invalidateAll sets bit 2. executeBindings snapshots and clears the
 * bits, then reapplies the listener when either bit is set, so a null listener removes the
 * button's handler.
 */
package com.veltaren.android.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderErrorLoadingTapRefreshBindingImpl extends ViewHolderErrorLoadingTapRefreshBinding {

  public static final SparseIntArray sViewsWithIds;
  static
  {
    // The tagged container and retry button take slots 0 and 1, so the image and text mapped by id
    // sit at slots 2 and 3 of the four-slot array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty_image, 2);
    sViewsWithIds.put(R.id.empty_text_1, 3);
  }

  public long dirtyFlags = -1L;

  public ViewHolderErrorLoadingTapRefreshBindingImpl(DataBindingComponent bindings, View view) {
    this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 4, null, sViewsWithIds));
  }

  private ViewHolderErrorLoadingTapRefreshBindingImpl(DataBindingComponent bindings, View view,
      Object[] mappedViews) {
    // The parent's argument order is root, container, button and component, so slot 0 becomes the
    // container and slot 1 becomes the retry button.
    super(view, (ConstraintLayout) mappedViews[0], (MaterialButton) mappedViews[1], bindings);
    final ImageView emptyImage = (ImageView) mappedViews[2];
    final TextView emptyText1 = (TextView) mappedViews[3];
    this.retryButton.setTag(null);
    this.container.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.mClickListener;
    // Mask 3 covers both bits. After construction the flags are 2, 2 & 3 is nonzero, and the
    // listener is applied even if it is still null.
    if ((dirtyFlags & 3) != 0) {
      this.retryButton.setOnClickListener(clickListener);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2;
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
    boolean variableSet = true;
    // Only BR.clickListener is taken; any other id returns false.
    if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setClickListener(View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }
}
