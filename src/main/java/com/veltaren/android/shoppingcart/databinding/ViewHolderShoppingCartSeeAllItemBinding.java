/*
 * Abstract binding for a cart item row with three buttons inside a ConstraintLayout container. Its
 * public fields hold the last values passed to setVariable, and the subclass reads them when it
 * binds. Writing a field directly marks nothing dirty.
 */
package com.veltaren.android.shoppingcart.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.payment.pricing.CoursePriceInfo;
import com.veltaren.android.payment.pricing.OnPriceViewedListener;

public abstract class ViewHolderShoppingCartSeeAllItemBinding extends ViewDataBinding {
  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final MaterialButton thirdButton;

  public final ConstraintLayout container;

  public String description;

  /**
   * free and enabled are primitives, so they start as false until a value is set.
   */
  public boolean free;

  public String price;

  public String title;

  public View.OnClickListener secondaryClickListener;

  public OnPriceViewedListener priceViewedListener;

  public CoursePriceInfo priceInfo;

  public View.OnClickListener clickListener;

  public boolean enabled;

  /**
   * A primitive long, which the subclass fills by unboxing a Long.
   */
  public long discount;

  public String priceLabel;

  public ViewHolderShoppingCartSeeAllItemBinding(final Object component, final View root,
      final MaterialButton firstButton, final MaterialButton secondButton,
      final MaterialButton thirdButton, final ConstraintLayout container) {
    super(component, root, 0);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.container = container;
  }
}
