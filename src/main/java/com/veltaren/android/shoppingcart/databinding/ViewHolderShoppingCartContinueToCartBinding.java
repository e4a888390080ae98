/*
 * Declares the continue button and the click listener that the generated implementation attaches
 * to it; no observable fields are registered.
 */
package com.veltaren.android.shoppingcart.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ViewHolderShoppingCartContinueToCartBinding extends ViewDataBinding {

  public final MaterialButton continueButton;

  public View.OnClickListener mClickListener;

  public ViewHolderShoppingCartContinueToCartBinding(Object _bindingComponent, View _root,
      MaterialButton continueButton) {
    super(_bindingComponent, _root, 0);
    this.continueButton = continueButton;
  }
}
