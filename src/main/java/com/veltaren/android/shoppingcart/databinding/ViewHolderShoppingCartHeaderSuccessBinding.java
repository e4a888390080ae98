/*
 * Abstract binding for a success header row; it holds the text value that its subclass writes into
 * the view.
 */
package com.veltaren.android.shoppingcart.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderShoppingCartHeaderSuccessBinding extends ViewDataBinding {
  public String text;

  public ViewHolderShoppingCartHeaderSuccessBinding(final View root, final Object component) {
    super(component, root, 0);
  }
}
