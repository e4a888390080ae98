package com.veltaren.android.b2b.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.veltaren.android.data.model.LearningPathSection;

public abstract class ViewHolderLearningPathSectionBinding extends ViewDataBinding {
  public final ImageView expandIcon;

  public final TextView durationLabel;

  public final TextView durationSeparator;

  public final TextView itemCountLabel;

  public final TextView sectionNumLabel;

  public final TextView descriptionLabel;

  public final TextView titleLabel;


  public LearningPathSection mSection;

  public Integer mDuration;

  public View.OnClickListener mOnItemClick;

  public Boolean mIsFirst;

  public Boolean mIsExpanded;

  public Boolean mIsLast;

  public ViewHolderLearningPathSectionBinding(Object _bindingComponent, View _root, ImageView expandIcon, TextView durationLabel, TextView durationSeparator, TextView itemCountLabel, TextView sectionNumLabel, TextView descriptionLabel, TextView titleLabel) {
    super(_bindingComponent, _root, 0);
    this.expandIcon = expandIcon;
    this.durationLabel = durationLabel;
    this.durationSeparator = durationSeparator;
    this.itemCountLabel = itemCountLabel;
    this.sectionNumLabel = sectionNumLabel;
    this.descriptionLabel = descriptionLabel;
    this.titleLabel = titleLabel;
  }
}
