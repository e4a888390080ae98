/*
 * Declares a discover pill: a TextView field for the label view, with public text and
 * clickListener fields that the subclass binds onto the pill.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderDiscoverPillBinding extends ViewDataBinding {
  public String text;

  public View.OnClickListener clickListener;

  public final TextView pillText;

  public ViewHolderDiscoverPillBinding(Object _bindingComponent, View _root,
                                          TextView pillText) {
    super(_bindingComponent, _root, 0);
    this.pillText = pillText;
  }
}
