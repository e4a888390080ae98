package com.veltaren.android.student;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.instabug.chat.annotation.h;
import com.veltaren.android.data.model.MinimalUser;
import com.veltaren.android.student.coursetaking.discussion.detail.CommentClickListener;
import com.veltaren.android.student.coursetaking.discussion.detail.DeleteCommentClickListener;
import com.veltaren.android.ufg.R;

/**
 * Row model for a single discussion comment, drawn from view_holder_discussion_comment. Every
 * field is public and boxed, so null is a legal value that equals, V and hashCode treat as its own
 * state, apart from FALSE or 0.
 */
public class DiscussionCommentBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public String name;

  public CharSequence content;

  public String date;

  public Boolean showDeleteButton;

  public Long replyId;

  public Boolean reportAbuseEnabled;

  public MinimalUser minimalUser;

  public DeleteCommentClickListener deleteCommentClickListener;

  public CommentClickListener commentClickListener;

  public DiscussionCommentBindingModel_() {
  }

  @Override
  public final int A() {
    return R.layout.view_holder_discussion_comment;
  }

  @Override
  public final void U(ViewDataBinding binding) {
    // binding variable ids, in the order toString lists them
    binding.r1(187, name);
    // Ids 292 and 229 are written only here, always as null; V never writes them, so they stay
    // null only because every full bind clears them. The hash keeps two matching 0 slots for them.
    binding.r1(292, null);
    binding.r1(42, content);
    binding.r1(67, date);
    binding.r1(254, showDeleteButton);
    binding.r1(229, null);
    binding.r1(226, replyId);
    binding.r1(155, reportAbuseEnabled);
    binding.r1(181, minimalUser);
    binding.r1(68, deleteCommentClickListener);
    binding.r1(34, commentClickListener);
  }

  @Override
  public final void V(ViewDataBinding binding, EpoxyModel model) {
    // A null or a model of another class fails instanceof and falls back to the full bind, which
    // also writes the two fixed nulls.
    if (!(model instanceof DiscussionCommentBindingModel_)) {
      U(binding);
      return;
    }
    // only rebind the variables that differ from the previously bound model
    DiscussionCommentBindingModel_ that = (DiscussionCommentBindingModel_) model;
    if (name != null ? !name.equals(that.name) : that.name != null) {
      binding.r1(187, name);
    }
    // content is a CharSequence, and String.equals is false for any non-String, so the same text
    // held in another CharSequence type counts as a change and is passed again.
    if (content != null ? !content.equals(that.content) : that.content != null) {
      binding.r1(42, content);
    }
    if (date != null ? !date.equals(that.date) : that.date != null) {
      binding.r1(67, date);
    }
    // Boxed flags: moving from null to FALSE is a change here and is passed again, even though
    // both may look alike on screen.
    if (showDeleteButton != null ? !showDeleteButton.equals(that.showDeleteButton) : that.showDeleteButton != null) {
      binding.r1(254, showDeleteButton);
    }
    if (replyId != null ? !replyId.equals(that.replyId) : that.replyId != null) {
      binding.r1(226, replyId);
    }
    if (reportAbuseEnabled != null ? !reportAbuseEnabled.equals(that.reportAbuseEnabled) : that.reportAbuseEnabled != null) {
      binding.r1(155, reportAbuseEnabled);
    }
    if (minimalUser != null ? !minimalUser.equals(that.minimalUser) : that.minimalUser != null) {
      binding.r1(181, minimalUser);
    }
    // Listeners count only as present or absent, so swapping one non-null listener for another is
    // not a change and the new one is not passed here.
    if ((deleteCommentClickListener == null) != (that.deleteCommentClickListener == null)) {
      binding.r1(68, deleteCommentClickListener);
    }
    if ((commentClickListener == null) != (that.commentClickListener == null)) {
      binding.r1(34, commentClickListener);
    }
  }

  @Override
  public final EpoxyModel D(long id) {
    super.D(id);
    return this;
  }

  /**
   * Every setter calls H() before it writes its field; any setter added here should keep that
   * order.
   */
  public final DiscussionCommentBindingModel_ setName(String name) {
    H();
    this.name = name;
    return this;
  }

  public final DiscussionCommentBindingModel_ setContent(CharSequence content) {
    H();
    this.content = content;
    return this;
  }

  public final DiscussionCommentBindingModel_ setDate(String date) {
    H();
    this.date = date;
    return this;
  }

  public final DiscussionCommentBindingModel_ setShowDeleteButton(Boolean showDeleteButton) {
    H();
    this.showDeleteButton = showDeleteButton;
    return this;
  }

  public final DiscussionCommentBindingModel_ setReplyId(Long replyId) {
    H();
    this.replyId = replyId;
    return this;
  }

  public final DiscussionCommentBindingModel_ setReportAbuseEnabled(Boolean reportAbuseEnabled) {
    H();
    this.reportAbuseEnabled = reportAbuseEnabled;
    return this;
  }

  public final DiscussionCommentBindingModel_ setMinimalUser(MinimalUser minimalUser) {
    H();
    this.minimalUser = minimalUser;
    return this;
  }

  public final DiscussionCommentBindingModel_ setDeleteCommentClickListener(
      DeleteCommentClickListener deleteCommentClickListener) {
    H();
    this.deleteCommentClickListener = deleteCommentClickListener;
    return this;
  }

  public final DiscussionCommentBindingModel_ setCommentClickListener(
      CommentClickListener commentClickListener) {
    H();
    this.commentClickListener = commentClickListener;
    return this;
  }

  @Override
  public final void K(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Object object) {
  }

  @Override
  public final void L(int visibilityState, Object object) {
  }

  @Override
  public final void K(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EpoxyHolder holder) {
  }

  @Override
  public final void l(int adapterPosition, Object object) {
  }

  @Override
  public final void t(Object object) {
  }

  @Override
  public final void S(EpoxyHolder holder) {
  }

  @Override
  public final void N(DataBindingHolder holder) {
    holder.a.s1();
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DiscussionCommentBindingModel_)) return false;
    if (!super.equals(o)) return false;
    DiscussionCommentBindingModel_ that = (DiscussionCommentBindingModel_) o;
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (content != null ? !content.equals(that.content) : that.content != null) {
      return false;
    }
    if (date != null ? !date.equals(that.date) : that.date != null) {
      return false;
    }
    if (showDeleteButton != null ? !showDeleteButton.equals(that.showDeleteButton) : that.showDeleteButton != null) {
      return false;
    }
    if (replyId != null ? !replyId.equals(that.replyId) : that.replyId != null) {
      return false;
    }
    if (reportAbuseEnabled != null ? !reportAbuseEnabled.equals(that.reportAbuseEnabled) : that.reportAbuseEnabled != null) {
      return false;
    }
    if (minimalUser != null ? !minimalUser.equals(that.minimalUser) : that.minimalUser != null) {
      return false;
    }
    // Must stay in step with hashCode: listeners compare by null-ness alone, so hashCode adds 1 or
    // 0 for them rather than their own hash.
    if ((deleteCommentClickListener == null) != (that.deleteCommentClickListener == null)) {
      return false;
    }
    if ((commentClickListener == null) != (that.commentClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    // Slots follow toString order, fixed 0s included; equals ignores the 0 slots, so changing them
    // alters hash values only.
    result = result + (name != null ? name.hashCode() : 0);
    // titleStr is always null
    result = 31 * result + 0;
    result = 31 * result + (content != null ? content.hashCode() : 0);
    result = 31 * result + (date != null ? date.hashCode() : 0);
    result = 31 * result + (showDeleteButton != null ? showDeleteButton.hashCode() : 0);
    // responseCount is always null
    result = 31 * result + 0;
    result = 31 * result + (replyId != null ? replyId.hashCode() : 0);
    result = 31 * result + (reportAbuseEnabled != null ? reportAbuseEnabled.hashCode() : 0);
    result = 31 * result + (minimalUser != null ? minimalUser.hashCode() : 0);
    result = 31 * result + (deleteCommentClickListener != null ? 1 : 0);
    result = 31 * result + (commentClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "DiscussionCommentBindingModel_{"
        + "nameStr=" + name
        + ", titleStr=" + null
        + ", contentStr=" + content
        + ", dateStr=" + date
        + ", showDeleteButton=" + showDeleteButton
        + ", responseCount=" + null
        + ", replyId=" + replyId
        + ", isReportAbuseEnabled=" + reportAbuseEnabled
        + ", minimalUser=" + minimalUser
        + ", deleteCommentClickListener=" + deleteCommentClickListener
        + ", commentClickListener=" + commentClickListener
        + "}" + super.toString();
  }
}
