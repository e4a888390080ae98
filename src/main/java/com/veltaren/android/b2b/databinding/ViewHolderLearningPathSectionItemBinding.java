/*
 * Holds the state of one learning-path section row: fourteen boxed variable fields, each of which
 * may be null, that setVariable in the Impl fills, and twelve final view references given once at
 * construction.
 */
package com.veltaren.android.b2b.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderLearningPathSectionItemBinding extends ViewDataBinding {
  /**
   * Writing a variable field directly sets no dirty bit, so the next bind may leave its views as
   * they were; setVariable is the path that marks the change.
   */
  public Integer itemCount;

  public Integer badgeCount;

  public String description;

  public String subtitle;

  public Boolean completed;

  public Boolean expanded;

  public Boolean selected;

  public View.OnClickListener clickListener;

  public Boolean locked;

  public String imageUrl;

  public String iconUrl;

  public String title;

  public Integer totalCount;

  public Boolean highlighted;

  public final TextView primaryLabel;

  public final TextView lockedLabel;

  public final ImageView statusIcon;

  public final TextView subtitleView;

  public final TextView secondaryLabel;

  public final ImageView thumbnail;

  public final ImageView placeholderImage;

  public final TextView titleView;

  public final TextView lockedBadge;

  public final TextView countText;

  public final View highlightView;

  public final TextView descriptionView;

  /**
   * The 0 passed up is the count of observable local fields, so no variable is watched for changes
   * of its own; the views are stored in the order the Impl passes its array slots.
   */
  public ViewHolderLearningPathSectionItemBinding(Object _bindingComponent, View _root,
      TextView primaryLabel, TextView lockedLabel, ImageView statusIcon,
      TextView subtitleView, TextView secondaryLabel, ImageView thumbnail, ImageView placeholderImage,
      TextView titleView, TextView lockedBadge, TextView countText, View highlightView,
      TextView descriptionView) {
    super(_bindingComponent, _root, 0);
    this.primaryLabel = primaryLabel;
    this.lockedLabel = lockedLabel;
    this.statusIcon = statusIcon;
    this.subtitleView = subtitleView;
    this.secondaryLabel = secondaryLabel;
    this.thumbnail = thumbnail;
    this.placeholderImage = placeholderImage;
    this.titleView = titleView;
    this.lockedBadge = lockedBadge;
    this.countText = countText;
    this.highlightView = highlightView;
    this.descriptionView = descriptionView;
  }
}
