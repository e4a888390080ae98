/*
 * Abstract binding for a header row that holds one text value, which its subclass writes into the
 * row's view.
 */
package com.veltaren.android.shoppingcart.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderShoppingCartHeaderBinding extends ViewDataBinding {
  public String text;

  public ViewHolderShoppingCartHeaderBinding(final View root, final Object component) {
    super(component, root, 0);
  }
}
