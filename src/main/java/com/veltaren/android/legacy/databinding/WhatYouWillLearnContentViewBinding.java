/*
 * Binding base that carries an untyped item list. getItems returns mItems as last assigned, which
 * is null until a subclass's setItems runs.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class WhatYouWillLearnContentViewBinding extends ViewDataBinding {
  public List mItems;

  public WhatYouWillLearnContentViewBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setItems(List items);

  public List getItems() {
    return mItems;
  }
}
