/*
 * Abstract binding that keeps one TextView and a title string for it, with the view handed to its
 * constructor, and observes no fields.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderSubHeaderSmallBinding extends ViewDataBinding {
  public final TextView textView;

  public String mTitle;

  public ViewHolderSubHeaderSmallBinding(Object _bindingComponent, View _root,
      TextView textView) {
    super(_bindingComponent, _root, 0);
    this.textView = textView;
  }
}
