/*
 * Declares the two buttons of an enrolled course row and the five variables that the generated
 * implementation reads: two click listeners and three strings for the included course card.
 */
package com.veltaren.android.shoppingcart.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ViewHolderShoppingCartEnrolledCourseBinding extends ViewDataBinding {

  public final MaterialButton continueButton;

  public final MaterialButton primaryButton;

  public View.OnClickListener mPrimaryClickListener;

  public String mInstructorName;

  public String mSubtitle;

  public String mCourseTitle;

  public View.OnClickListener mContinueClickListener;

  public ViewHolderShoppingCartEnrolledCourseBinding(Object _bindingComponent, View _root,
      MaterialButton continueButton, MaterialButton primaryButton) {
    super(_bindingComponent, _root, 0);
    this.continueButton = continueButton;
    this.primaryButton = primaryButton;
  }
}
