package com.veltaren.android.shoppingcart.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderAllShoppingEmptyBinding extends ViewDataBinding {
  public ViewHolderAllShoppingEmptyBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
