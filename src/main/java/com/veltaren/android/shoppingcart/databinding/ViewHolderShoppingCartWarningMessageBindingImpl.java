/*
 * Binds one click listener to the button of the warning message. setVariable accepts only
 * BR.gotItClickListener: it stores the listener, raises bit 0x1 and requests a rebind, while
 * invalidateAll raises 0x2. executeBindings clears the flags under the lock and sets the listener
 * on the button when either bit is set, so a null listener is applied as well. The image, title
 * and description views receive no bound values.
 */
package com.veltaren.android.shoppingcart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderShoppingCartWarningMessageBindingImpl extends ViewHolderShoppingCartWarningMessageBinding {
  /**
   * Maps the ids of the image, title and description views to their binding indices.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shopping_cart_confirm_image, 2);
    sViewsWithIds.put(R.id.shopping_cart_confirm_title, 3);
    sViewsWithIds.put(R.id.shopping_cart_confirm_description, 4);
  }

  // 0x1: click listener changed, 0x2: full rebind
  public long mDirtyFlags = -1L;

  public ViewHolderShoppingCartWarningMessageBindingImpl(
      final DataBindingComponent bindingComponent, final View root) {
    // Five views are mapped: the root layout at index 0, the button at 1, and the three views
    // located by id at indices 2 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ViewHolderShoppingCartWarningMessageBindingImpl(
      final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(root, (MaterialButton) bindings[1], bindingComponent);
    // views without bindings; only their types are checked
    final TextView descriptionView = (TextView) bindings[4];
    final ImageView imageView = (ImageView) bindings[2];
    final TextView titleView = (TextView) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.button.setTag(null);
    // Tagging the root lets the data binding library find this binding from the view.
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
    if (BR.gotItClickListener == variableId) {
      this.clickListener = (View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.gotItClickListener);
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
    final android.view.View.OnClickListener clickListener = this.clickListener;
    // Example: after construction the flags are 0x2, so on the first pass the listener is written
    // even though it is still null.
    if ((dirtyFlags & 0x3L) != 0) {
      this.button.setOnClickListener(clickListener);
    }
  }
}
