/*
 * Abstract binding that holds a click listener and a title string but no view references; the
 * implementation below keeps the button.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderSeeAllCertifcationsBinding extends ViewDataBinding {
  public View.OnClickListener mClickListener;

  public String mTitle;

  public ViewHolderSeeAllCertifcationsBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }
}
