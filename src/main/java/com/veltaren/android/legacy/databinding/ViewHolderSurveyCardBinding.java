/*
 * Abstract base for a survey card holding the cardView TextView and the click listener the Impl
 * subclass attaches to it; super is told of 0 observed fields.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderSurveyCardBinding extends ViewDataBinding {
  public ViewHolderSurveyCardBinding(Object _bindingComponent, View _root, TextView cardView) {
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
  }

  public View.OnClickListener mClickListener;

  public final TextView cardView;
}
