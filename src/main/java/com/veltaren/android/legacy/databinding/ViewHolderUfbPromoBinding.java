/*
 * Abstract base with no view fields and no variables; super is told of 0 observed fields.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderUfbPromoBinding extends ViewDataBinding {
  public ViewHolderUfbPromoBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

}
