/*
 * Abstract base with no view references that carries a SearchTabResult and a click listener as
 * variables for a subclass to bind; super is told of 0 observed fields.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.viewmodel.SearchTabResult;

public abstract class ViewHolderTopSearchContainerBinding extends ViewDataBinding {
  public ViewHolderTopSearchContainerBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public SearchTabResult mSearchTab;

  public View.OnClickListener mClickListener;
}
