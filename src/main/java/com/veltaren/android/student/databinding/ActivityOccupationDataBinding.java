/*
 * Base of the occupation-data screen binding. It holds the shared view model and the progress bar,
 * and tells the base binding to track two observed fields.
 */
package com.veltaren.android.student.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.student.occupationdata.SharedOccupationDataViewModel;

public abstract class ActivityOccupationDataBinding extends ViewDataBinding {

  public SharedOccupationDataViewModel viewModel;

  public final ProgressBar progressBar;

  public ActivityOccupationDataBinding(Object obj, View view, ProgressBar progressBar) {
    super(obj, view, 2);
    this.progressBar = progressBar;
  }
}
