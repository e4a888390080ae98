package com.veltaren.android.student.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderProfessionalFieldsTitleBinding extends ViewDataBinding {

  public ViewHolderProfessionalFieldsTitleBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
