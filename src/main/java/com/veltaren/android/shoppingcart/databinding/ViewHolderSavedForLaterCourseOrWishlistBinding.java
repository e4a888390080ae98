/*
 * Declares the views and variables that the generated implementation uses for a saved-for-later or
 * wishlist course row. The three action buttons and the root layout are fixed at construction. The
 * public m-prefixed fields hold the last values passed to setVariable, and executeBindings in the
 * subclass reads them. The constructor passes zero observable fields to ViewDataBinding, so no
 * variable here is watched for changes; updates arrive only through setVariable.
 */
package com.veltaren.android.shoppingcart.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.payment.pricing.CoursePriceInfo;
import com.veltaren.android.payment.pricing.OnPriceViewedListener;

public abstract class ViewHolderSavedForLaterCourseOrWishlistBinding extends ViewDataBinding {

  public final MaterialButton addToCartButton;

  public final MaterialButton moveToCartButton;

  public final MaterialButton removeButton;

  public final ConstraintLayout rootLayout;

  public String mCourseTitle;

  public boolean mIsSelected;

  public OnPriceViewedListener mPriceViewedListener;

  public View.OnClickListener mActionClickListener;

  public CoursePriceInfo mPriceInfo;

  public String mPriceLabel;

  public String mTitle;

  public Boolean mIsEnabled;

  public Boolean mBookmarked;

  public String mSubtitle;

  public View.OnClickListener mCardClickListener;

  public long mTimestamp;

  public ViewHolderSavedForLaterCourseOrWishlistBinding(Object _bindingComponent, View _root,
      MaterialButton addToCartButton, MaterialButton moveToCartButton,
      MaterialButton removeButton, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.addToCartButton = addToCartButton;
    this.moveToCartButton = moveToCartButton;
    this.removeButton = removeButton;
    this.rootLayout = rootLayout;
  }
}
