package com.veltaren.android.b2b.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

public abstract class ViewHolderCoursePortionCurriculumHeaderBinding extends ViewDataBinding {
  public final TextView message;

  public final ConstraintLayout layout;

  public final MaterialButton button;


  public Integer mTotalCount;

  public View.OnClickListener mClickListener;

  public Integer mWarningCount;

  public ViewHolderCoursePortionCurriculumHeaderBinding(Object _bindingComponent, View _root, TextView message, ConstraintLayout layout, MaterialButton button) {
    super(_bindingComponent, _root, 0);
    this.message = message;
    this.layout = layout;
    this.button = button;
  }
}
