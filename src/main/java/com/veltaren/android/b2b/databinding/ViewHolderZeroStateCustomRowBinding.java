/*
 * Holds a click listener, a text value and two views of a tappable text row; the Impl fills the
 * listener and text through setVariable, and the views are fixed at construction.
 */
package com.veltaren.android.b2b.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderZeroStateCustomRowBinding extends ViewDataBinding {
  public View.OnClickListener clickListener;

  public String text;

  public final TextView label;

  public final ConstraintLayout container;

  public ViewHolderZeroStateCustomRowBinding(Object _bindingComponent, View _root,
      TextView label, ConstraintLayout container) {
    super(_bindingComponent, _root, 0);
    this.label = label;
    this.container = container;
  }
}
