/*
 * Declares the header row's single text view and the header string that the generated
 * implementation writes into it.
 */
package com.veltaren.android.shoppingcart.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderSavedForLaterOrWishlistHeaderBinding extends ViewDataBinding {

  public final TextView headerTextView;

  public String mHeaderText;

  public ViewHolderSavedForLaterOrWishlistHeaderBinding(Object _bindingComponent, View _root,
      TextView headerTextView) {
    super(_bindingComponent, _root, 0);
    this.headerTextView = headerTextView;
  }
}
