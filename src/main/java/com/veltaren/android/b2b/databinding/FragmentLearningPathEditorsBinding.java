package com.veltaren.android.b2b.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLearningPathEditorsBinding extends ViewDataBinding {
  public FragmentLearningPathEditorsBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
