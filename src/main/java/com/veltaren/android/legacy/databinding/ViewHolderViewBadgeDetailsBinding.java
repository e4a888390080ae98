/*
 * Abstract base holding two MaterialButtons and two click listeners that the Impl class attaches
 * to them; super is told of 0 observed fields.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ViewHolderViewBadgeDetailsBinding extends ViewDataBinding {
  public ViewHolderViewBadgeDetailsBinding(Object _bindingComponent, View _root,
      MaterialButton firstButton, MaterialButton secondButton) {
    super(_bindingComponent, _root, 0);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  /**
   * Set through the viewBadgeDetailsClickListener id; the Impl class attaches it to secondButton.
   */
  public View.OnClickListener mFirstClickListener;

  /**
   * Set through the infoClickListener id; the Impl class attaches it to firstButton.
   */
  public View.OnClickListener mSecondClickListener;
}
