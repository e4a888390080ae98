/*
 * Abstract binding that holds only a click listener, with no view references, and observes no
 * fields.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderSeeAllSmallBinding extends ViewDataBinding {
  public View.OnClickListener mClickListener;

  public ViewHolderSeeAllSmallBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }
}
