/*
 * Holds the click listener for a single-button row; its constructor takes the root before the
 * binding component.
 */
package com.veltaren.android.b2b.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderSeeMorePathsBinding extends ViewDataBinding {
  public View.OnClickListener clickListener;

  public ViewHolderSeeMorePathsBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }
}
