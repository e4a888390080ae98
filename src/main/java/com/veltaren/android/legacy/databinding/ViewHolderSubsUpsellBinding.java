/*
 * Abstract base for an upsell row that holds two MaterialButtons, a title TextView and four
 * variables; the Impl subclass writes the variables in setVariable and reads them in
 * executeBindings. Passing 0 to super registers no observed fields.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ViewHolderSubsUpsellBinding extends ViewDataBinding {
  public ViewHolderSubsUpsellBinding(Object _bindingComponent, View _root,
      MaterialButton primaryButton, TextView titleView, MaterialButton secondaryButton) {
    super(_bindingComponent, _root, 0);
    this.primaryButton = primaryButton;
    this.titleView = titleView;
    this.secondaryButton = secondaryButton;
  }

  public final MaterialButton primaryButton;

  public final TextView titleView;

  public final MaterialButton secondaryButton;

  public View.OnClickListener mPrimaryClickListener;

  public String mTitleText;

  /**
   * Despite its name, the Impl class fills this from the buttonText id and shows it as
   * secondaryButton's text.
   */
  public String mDescriptionText;

  public View.OnClickListener mSecondaryClickListener;
}
