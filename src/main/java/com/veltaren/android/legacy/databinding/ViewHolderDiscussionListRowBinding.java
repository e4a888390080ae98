/*
 * Declares a discussion list row with nine views fixed at construction: author, time, reply and
 * like counts, an avatar, a badge, and more and reply buttons. Public fields hold the discussion,
 * its author, body text, timestamp, click listener and the expanded and highlighted flags. The
 * class is abstract and binds nothing itself; its constructor only stores the views and registers
 * zero observable fields.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.data.model.Discussion;
import com.veltaren.android.data.model.MinimalUser;

public abstract class ViewHolderDiscussionListRowBinding extends ViewDataBinding {
  public Discussion discussion;

  /**
   * This field is a boxed Boolean, so it may be null as well as true or false; the same holds for
   * highlighted.
   */
  public Boolean expanded;

  public String timestamp;

  public String bodyText;

  public MinimalUser user;

  public View.OnClickListener clickListener;

  public Boolean highlighted;

  public final TextView authorName;

  public final TextView timeText;

  public final ImageButton moreButton;

  public final ConstraintLayout rootLayout;

  public final TextView replyCountText;

  public final MaterialButton replyButton;

  public final TextView likeCountText;

  public final ImageView avatarImage;

  public final TextView badgeText;

  public ViewHolderDiscussionListRowBinding(Object _bindingComponent, View _root,
                                               TextView authorName, TextView timeText, ImageButton moreButton,
                                               ConstraintLayout rootLayout, TextView replyCountText, MaterialButton replyButton,
                                               TextView likeCountText, ImageView avatarImage, TextView badgeText) {
    super(_bindingComponent, _root, 0);
    this.authorName = authorName;
    this.timeText = timeText;
    this.moreButton = moreButton;
    this.rootLayout = rootLayout;
    this.replyCountText = replyCountText;
    this.replyButton = replyButton;
    this.likeCountText = likeCountText;
    this.avatarImage = avatarImage;
    this.badgeText = badgeText;
  }
}
