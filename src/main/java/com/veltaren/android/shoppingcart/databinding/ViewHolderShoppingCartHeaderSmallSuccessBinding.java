/*
 * Abstract binding for a small success header; it exposes its TextView and a mutable text field
 * that the subclass fills.
 */
package com.veltaren.android.shoppingcart.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderShoppingCartHeaderSmallSuccessBinding extends ViewDataBinding {
  public final TextView textView;

  public String text;

  public ViewHolderShoppingCartHeaderSmallSuccessBinding(final Object component, final View root,
      final TextView textView) {
    super(component, root, 0);
    this.textView = textView;
  }
}
