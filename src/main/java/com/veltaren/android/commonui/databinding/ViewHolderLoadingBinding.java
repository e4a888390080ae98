/*
 * Declares a binding whose only exposed view is a ProgressBar, and it tracks no observable fields.
 */
package com.veltaren.android.commonui.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderLoadingBinding extends ViewDataBinding {

  public final ProgressBar progressBar;

  public ViewHolderLoadingBinding(Object bindingComponent, View root, ProgressBar progressBar) {
    super(bindingComponent, root, 0);
    this.progressBar = progressBar;
  }

}
