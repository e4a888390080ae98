/*
 * Declares a filter category row binding whose only bound value is the public categoryName string;
 * the constructor takes the root before the binding component.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderDiscoverFilterCategoryBinding extends ViewDataBinding {
  public String categoryName;

  public ViewHolderDiscoverFilterCategoryBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }
}
