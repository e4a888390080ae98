package com.veltaren.android.b2b.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCoursePortionCompletedBinding extends ViewDataBinding {
  public FragmentCoursePortionCompletedBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
