package com.veltaren.android.legacy.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class SuccessSubsBottomsheetBinding extends ViewDataBinding {

  public Boolean mIsTab;

  public SuccessSubsBottomsheetBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
