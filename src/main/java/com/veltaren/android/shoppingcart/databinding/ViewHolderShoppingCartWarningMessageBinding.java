/*
 * Abstract binding for a cart warning message with one button; clickListener holds the listener
 * that the subclass attaches to that button.
 */
package com.veltaren.android.shoppingcart.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ViewHolderShoppingCartWarningMessageBinding extends ViewDataBinding {
  public final MaterialButton button;

  public View.OnClickListener clickListener;

  public ViewHolderShoppingCartWarningMessageBinding(final View root,
      final MaterialButton button, final Object component) {
    super(component, root, 0);
    this.button = button;
  }
}
