/*
 * Binding base for one learning-point row, made of a container layout that holds a check-mark
 * image and a text view. It also holds the row's text in mText. The views are fixed at
 * construction, and getText returns null until setText runs.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WhatYouWillLearnItemBinding extends ViewDataBinding {
  public final ImageView checkMark;
  public final TextView textView;
  public final LinearLayout container;
  public String mText;

  public WhatYouWillLearnItemBinding(Object _bindingComponent, View _root,
      ImageView checkMark, TextView textView,
      LinearLayout container) {
    super(_bindingComponent, _root, 0);
    this.checkMark = checkMark;
    this.textView = textView;
    this.container = container;
  }

  public abstract void setText(String text);

  public String getText() {
    return mText;
  }
}
