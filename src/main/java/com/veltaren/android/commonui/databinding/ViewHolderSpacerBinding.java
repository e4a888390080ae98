/*
 * Declares a binding for a single spacer view whose height comes from the float variable
 * mSpacerHeight.
 */
package com.veltaren.android.commonui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderSpacerBinding extends ViewDataBinding {

  public final View spacer;

  public float mSpacerHeight;

  public ViewHolderSpacerBinding(Object bindingComponent, View root, View spacer) {
    super(bindingComponent, root, 0);
    this.spacer = spacer;
  }

}
