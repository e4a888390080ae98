/*
 * Declares a load-more row binding that holds a button and a progress bar, plus a click listener
 * and an ObservableBoolean that controls whether progress is shown.
 */
package com.veltaren.android.commonui.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ViewHolderLoadMoreBinding extends ViewDataBinding {

  public final MaterialButton loadMoreButton;

  public final ProgressBar progressBar;

  public View.OnClickListener mLoadMoreClickListener;

  public ObservableBoolean mShowProgress;

  public ViewHolderLoadMoreBinding(Object bindingComponent, View root,
        MaterialButton loadMoreButton, ProgressBar progressBar) {
    // The count 1 reserves one tracked observable-field slot in the base class, where the bindings
    // without observable variables pass 0.
    super(bindingComponent, root, 1);
    this.loadMoreButton = loadMoreButton;
    this.progressBar = progressBar;
  }

}
