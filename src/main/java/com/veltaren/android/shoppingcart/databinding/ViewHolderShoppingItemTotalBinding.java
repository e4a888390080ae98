/*
 * Base binding for the cart total row; it holds the totalText view and the mCount value that the
 * implementing subclass renders into it.
 */
package com.veltaren.android.shoppingcart.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderShoppingItemTotalBinding extends ViewDataBinding {

  public int mCount;
  public final TextView totalText;

  public ViewHolderShoppingItemTotalBinding(Object bindingComponent, View root, TextView totalText) {
    super(bindingComponent, root, 0);
    this.totalText = totalText;
  }
}
