package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the small sub-header row; exposes its text view and last title.
 */
public abstract class ViewHolderSubHeaderSmallBinding extends ViewDataBinding {
  public ViewHolderSubHeaderSmallBinding(Object _bindingComponent, View _root, TextView textView) {
    super(0, _root, _bindingComponent);
    this.textView = textView;
  }

  public final TextView textView;

  public String mTitle;
}
