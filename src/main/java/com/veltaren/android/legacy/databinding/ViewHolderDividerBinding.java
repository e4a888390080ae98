package com.veltaren.android.legacy.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderDividerBinding extends ViewDataBinding {

  public ViewHolderDividerBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
