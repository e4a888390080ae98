/*
 * Abstract base for a topic header holding description, heading and stats TextViews plus seven
 * variables the Impl class fills in setVariable. Field names don't always match the ids that set
 * them; for example, mTitle comes from the enrollments id.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderTopicHeaderDescriptionBinding extends ViewDataBinding {
  public ViewHolderTopicHeaderDescriptionBinding(Object _bindingComponent, View _root,
      TextView descriptionView, TextView headingView, TextView statsView) {
    super(_bindingComponent, _root, 0);
    this.descriptionView = descriptionView;
    this.headingView = headingView;
    this.statsView = statsView;
  }

  public final TextView descriptionView;

  public final TextView headingView;

  public final TextView statsView;

  /**
   * The Impl class unboxes this to 0 when null before passing it to setMaxLines.
   */
  public Integer mMaxLines;

  public String mHeading;

  public View.OnClickListener mClickListener;

  public String mTitle;

  public String mSubtitle;

  public String mDescription;

  public Boolean mExpanded;
}
