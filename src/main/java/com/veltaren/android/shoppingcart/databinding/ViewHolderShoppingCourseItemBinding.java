/*
 * Abstract binding for a course item row that holds four buttons, a TextView and a
 * ConstraintLayout container, plus public fields for the values bound to them. The fields have no
 * dirty tracking of their own. Assigning one does not by itself update any view.
 */
package com.veltaren.android.shoppingcart.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.payment.pricing.CoursePriceInfo;
import com.veltaren.android.payment.pricing.OnPriceViewedListener;

public abstract class ViewHolderShoppingCourseItemBinding extends ViewDataBinding {
  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final TextView textView;

  public final MaterialButton thirdButton;

  public final ConstraintLayout container;

  public final MaterialButton fourthButton;

  /**
   * selected, enabled and showBadge are boxed and may be null, while free is a primitive that
   * defaults to false.
   */
  public Boolean selected;

  public Boolean enabled;

  public boolean free;

  public String title;

  public String description;

  public String imageUrl;

  public String badgeText;

  public View.OnClickListener clickListener;

  public View.OnClickListener secondaryClickListener;

  public Boolean showBadge;

  public long discount;

  public String priceLabel;

  public CoursePriceInfo priceInfo;

  public OnPriceViewedListener priceViewedListener;

  /**
   * Stored separately from the root that is handed to the superclass.
   */
  public final View rootView;

  public ViewHolderShoppingCourseItemBinding(final Object component, final View root,
      final View rootView, final MaterialButton firstButton,
      final MaterialButton secondButton, final TextView textView,
      final MaterialButton thirdButton, final ConstraintLayout container,
      final MaterialButton fourthButton) {
    super(component, root, 0);
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.textView = textView;
    this.thirdButton = thirdButton;
    this.container = container;
    this.fourthButton = fourthButton;
  }
}
