package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.veltaren.android.commonui.view.AvatarBubbleView;
import com.veltaren.android.data.model.Instructor;
import com.veltaren.android.view.clp.content.InstructorCardContentView;

public abstract class ClpInstructorCardContentBinding extends ViewDataBinding {
  public final AvatarBubbleView avatarView;

  public final TextView descriptionText;

  public final TextView ratingText;

  public final TextView jobTitleText;

  public final TextView courseCountText;

  public final TextView reviewCountText;

  public final TextView studentCountText;

  public final InstructorCardContentView contentView;

  public final TextView titleText;

  public Instructor instructor;

  public Boolean statsVisibleFlag;

  public ClpInstructorCardContentBinding(Object _bindingComponent, View _root, AvatarBubbleView avatarView, TextView descriptionText, TextView ratingText, TextView jobTitleText, TextView courseCountText, TextView reviewCountText, TextView studentCountText, InstructorCardContentView contentView, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.avatarView = avatarView;
    this.descriptionText = descriptionText;
    this.ratingText = ratingText;
    this.jobTitleText = jobTitleText;
    this.courseCountText = courseCountText;
    this.reviewCountText = reviewCountText;
    this.studentCountText = studentCountText;
    this.contentView = contentView;
    this.titleText = titleText;
  }

  public abstract void setShowInstructorStats(Boolean statsVisibleFlag);

  public Boolean getShowInstructorStats() {
    return statsVisibleFlag;
  }
}
