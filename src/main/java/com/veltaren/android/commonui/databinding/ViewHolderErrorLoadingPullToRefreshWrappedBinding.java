/*
 * Declares a binding that exposes only its root ConstraintLayout, and it passes 0 so no observable
 * fields are tracked.
 */
package com.veltaren.android.commonui.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderErrorLoadingPullToRefreshWrappedBinding extends ViewDataBinding {

  public final ConstraintLayout root;

  public ViewHolderErrorLoadingPullToRefreshWrappedBinding(Object bindingComponent, View view,
        ConstraintLayout root) {
    super(bindingComponent, view, 0);
    this.root = root;
  }

}
