/*
 * Declares a tap-to-retry binding that holds a retry button, its container and a click listener
 * variable set through the abstract setter.
 */
package com.veltaren.android.commonui.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ViewHolderErrorLoadingTapRefreshBinding extends ViewDataBinding {

  public final MaterialButton retryButton;

  public final ConstraintLayout container;

  public View.OnClickListener mClickListener;

  /**
   * Unlike the other bindings here, this constructor takes the root view first and the binding
   * component last, so subclasses must pass arguments in that order.
   */
  public ViewHolderErrorLoadingTapRefreshBinding(View root, ConstraintLayout container,
        MaterialButton retryButton, Object bindingComponent) {
    super(bindingComponent, root, 0);
    this.retryButton = retryButton;
    this.container = container;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

}
