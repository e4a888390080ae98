package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.data.model.Instructor;

public abstract class ClpInstructorCardStatsBinding extends ViewDataBinding {
  public final TextView numCoursesText;

  public final TextView numStudentsText;

  public final TextView ratingText;

  public TextView averageRatingLabel;

  public Instructor mInstructor;

  public ClpInstructorCardStatsBinding(Object _bindingComponent, View _root, TextView numCoursesText,
      TextView numStudentsText, TextView ratingText) {
    super(_bindingComponent, _root, 0);
    this.numCoursesText = numCoursesText;
    this.numStudentsText = numStudentsText;
    this.ratingText = ratingText;
  }
}
