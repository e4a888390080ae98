/*
 * Holds the root ConstraintLayout of the curriculum loading row and declares no bound variables;
 * its constructor passes zero observable fields to ViewDataBinding.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderCurriculumLoadingBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public ViewHolderCurriculumLoadingBinding(Object _bindingComponent, View _root,
                                               ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
