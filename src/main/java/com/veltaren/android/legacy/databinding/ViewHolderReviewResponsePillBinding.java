/*
 * Abstract binding that keeps one TextView and the string mText for it; it passes 0 observed local
 * fields, so no field changes are watched.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderReviewResponsePillBinding extends ViewDataBinding {
  public final TextView textView;

  public String mText;

  public ViewHolderReviewResponsePillBinding(View _root, TextView textView,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.textView = textView;
  }
}
