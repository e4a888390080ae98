/*
 * Holds the variables for an added-to-cart course row. It declares no view fields, and its
 * constructor takes the root before the binding component.
 */
package com.veltaren.android.shoppingcart.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.payment.pricing.CoursePriceInfo;
import com.veltaren.android.payment.pricing.OnPriceViewedListener;

public abstract class ViewHolderShoppingCartAddedCourseBinding extends ViewDataBinding {

  public String mSubtitle;

  public String mTitle;

  public String mPrice;

  public long mTimestamp;

  public CoursePriceInfo mPriceInfo;

  public OnPriceViewedListener mPriceViewedListener;

  public ViewHolderShoppingCartAddedCourseBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }
}
