/*
 * Holds the data for one discussion comment row and pushes it into a data-binding layout shown in
 * an Epoxy list. Callers fill the fields through chained setters before the model is added to a
 * controller. Epoxy then calls one of the two setDataBindingVariables overloads: the full one for
 * a fresh view, or the diffing one when a previous model of this class was bound to the same view.
 * equals and hashCode cover the same fields the diffing overload compares, so the base class can
 * detect changes made after adding and the controller can tell changed rows apart.
 */
package com.veltaren.android.student;

import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.data.model.MinimalUser;
import com.veltaren.android.student.coursetaking.discussion.detail.CommentClickListener;
import com.veltaren.android.student.coursetaking.discussion.detail.DeleteCommentClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class DiscussionCommentBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Bound to the lectureTitle binding variable and written by the lectureTitle() setter, so the
   * field name and the variable name differ.
   */
  public String name;

  /**
   * A CharSequence rather than a String, so styled text can be passed; both rebinding and equality
   * compare it with equals().
   */
  public CharSequence content;

  public String date;

  /**
   * Boxed, so null is its own state: null against Boolean.FALSE counts as a change in equals() and
   * in the diffing rebind.
   */
  public Boolean showDeleteButton;

  /**
   * Compared with Long.equals(), so two separately boxed ids with the same value count as
   * unchanged.
   */
  public Long replyId;

  public Boolean reportAbuseEnabled;

  public MinimalUser minimalUser;

  /**
   * Private, so only the deleteCommentClickListener() setter writes it; equality and hashing look
   * only at whether it is null.
   */
  private DeleteCommentClickListener deleteCommentClickListener;

  private CommentClickListener commentClickListener;

  public DiscussionCommentBindingModel_() {
  }

  @Override
  public final int getDefaultLayout() {
    // Default layout that Epoxy inflates unless layout(int) supplied another one.
    return R.layout.view_holder_discussion_comment;
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    // binding variable ids, in the order toString lists them
    binding.setVariable(BR.lectureTitle, name);
    // authorName is always bound to null here, and the diffing overload never sets it, so it stays
    // null for this row.
    binding.setVariable(BR.authorName, null);
    binding.setVariable(BR.body, content);
    binding.setVariable(BR.date, date);
    binding.setVariable(BR.showDeleteButton, showDeleteButton);
    // responseCount is likewise always null for comments, and toString prints a literal null in
    // its slot.
    binding.setVariable(BR.responseCount, null);
    binding.setVariable(BR.replyId, replyId);
    binding.setVariable(BR.isReportAbuseEnabled, reportAbuseEnabled);
    binding.setVariable(BR.minimalUser, minimalUser);
    binding.setVariable(BR.deleteCommentClickListener, deleteCommentClickListener);
    binding.setVariable(BR.commentClickListener, commentClickListener);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel model) {
    // When the previous model is a different class, none of its values can be compared, so every
    // variable is set again.
    if (!(model instanceof DiscussionCommentBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    // only rebind the variables that differ from the previously bound model
    DiscussionCommentBindingModel_ that = (DiscussionCommentBindingModel_) model;
    // Each check treats two nulls as equal and a null against a value as a change; for example,
    // "A" after a previous "A" is skipped, while null after "A" rebinds lectureTitle to null.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      binding.setVariable(BR.lectureTitle, name);
    }
    if (content != null ? !content.equals(that.content) : that.content != null) {
      binding.setVariable(BR.body, content);
    }
    if (date != null ? !date.equals(that.date) : that.date != null) {
      binding.setVariable(BR.date, date);
    }
    if (showDeleteButton != null ? !showDeleteButton.equals(that.showDeleteButton) : that.showDeleteButton != null) {
      binding.setVariable(BR.showDeleteButton, showDeleteButton);
    }
    if (replyId != null ? !replyId.equals(that.replyId) : that.replyId != null) {
      binding.setVariable(BR.replyId, replyId);
    }
    if (reportAbuseEnabled != null ? !reportAbuseEnabled.equals(that.reportAbuseEnabled) : that.reportAbuseEnabled != null) {
      binding.setVariable(BR.isReportAbuseEnabled, reportAbuseEnabled);
    }
    if (minimalUser != null ? !minimalUser.equals(that.minimalUser) : that.minimalUser != null) {
      binding.setVariable(BR.minimalUser, minimalUser);
    }
    // Listeners are compared only by null-ness, so a different non-null listener replacing another
    // non-null one is not set on the binding here.
    if ((deleteCommentClickListener == null) != (that.deleteCommentClickListener == null)) {
      binding.setVariable(BR.deleteCommentClickListener, deleteCommentClickListener);
    }
    if ((commentClickListener == null) != (that.commentClickListener == null)) {
      binding.setVariable(BR.commentClickListener, commentClickListener);
    }
  }

  @Override
  public final DiscussionCommentBindingModel_ id(long id) {
    // Returns this instance with its own type so id() can sit in the middle of a setter chain.
    super.id(id);
    return this;
  }

  /**
   * Every setter calls onMutation() before it writes its field; any setter added here should keep that
   * order.
   */
  public final DiscussionCommentBindingModel_ lectureTitle(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public final DiscussionCommentBindingModel_ body(CharSequence content) {
    onMutation();
    this.content = content;
    return this;
  }

  public final DiscussionCommentBindingModel_ date(String date) {
    onMutation();
    this.date = date;
    return this;
  }

  public final DiscussionCommentBindingModel_ showDeleteButton(Boolean showDeleteButton) {
    onMutation();
    this.showDeleteButton = showDeleteButton;
    return this;
  }

  public final DiscussionCommentBindingModel_ replyId(Long replyId) {
    onMutation();
    this.replyId = replyId;
    return this;
  }

  public final DiscussionCommentBindingModel_ isReportAbuseEnabled(Boolean reportAbuseEnabled) {
    onMutation();
    this.reportAbuseEnabled = reportAbuseEnabled;
    return this;
  }

  public final DiscussionCommentBindingModel_ minimalUser(MinimalUser minimalUser) {
    onMutation();
    this.minimalUser = minimalUser;
    return this;
  }

  public final DiscussionCommentBindingModel_ deleteCommentClickListener(
      DeleteCommentClickListener deleteCommentClickListener) {
    onMutation();
    this.deleteCommentClickListener = deleteCommentClickListener;
    return this;
  }

  public final DiscussionCommentBindingModel_ setCommentClickListener(
      CommentClickListener commentClickListener) {
    onMutation();
    this.commentClickListener = commentClickListener;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Runs just before binding; the base class fails with this message when the model's hashCode
    // no longer matches the value recorded when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Same check after binding, which catches a field written while the bind call was running.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
    int visibleWidth, final DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public final boolean equals(Object o) {
    // Compares the same fields as the diffing rebind, so two models that are equal here would
    // cause no variable to be rebound.
    if (o == this) return true;
    if (!(o instanceof DiscussionCommentBindingModel_)) return false;
    // Base-class state such as the id and layout must match before any field here is compared.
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
    // Only null-ness of each listener counts toward equality, matching the rebind rule above.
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
    // Pre-multiplies by 31 five times before adding the first field. With super.hashCode() of 1
    // the value becomes 31, 961, 29791, 923521 and then 28629151; int overflow wraps silently for
    // larger inputs.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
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
    // A listener adds 1 when present and 0 when absent, so two different non-null listeners hash
    // the same.
    result = 31 * result + (deleteCommentClickListener != null ? 1 : 0);
    result = 31 * result + (commentClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Labels are fixed text and differ from some field names (name prints as nameStr, content as
    // contentStr). The base class's string is appended after the closing brace.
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

  /**
   * The id overloads pass the key to the base class, which turns it into the model's id, and
   * return this for chaining.
   */
  @Override
  public DiscussionCommentBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DiscussionCommentBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DiscussionCommentBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DiscussionCommentBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DiscussionCommentBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Replaces the layout from getDefaultLayout(); the new layout must still declare the binding
   * variables set above.
   */
  @Override
  public DiscussionCommentBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DiscussionCommentBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide only change base-class visibility state and return this for
   * chaining.
   */
  @Override
  public DiscussionCommentBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DiscussionCommentBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DiscussionCommentBindingModel_ hide() {
    super.hide();
    return this;
  }
}
