/*
 * Abstract binding with no view references that holds a suggestion text, a query string and a
 * MovementMethod, and observes no fields.
 */
package com.veltaren.android.legacy.databinding;

import android.text.method.MovementMethod;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderSearchSuggestionBinding extends ViewDataBinding {
  public MovementMethod mMovementMethod;

  public CharSequence mSuggestion;

  public String mQuery;

  public ViewHolderSearchSuggestionBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }
}
