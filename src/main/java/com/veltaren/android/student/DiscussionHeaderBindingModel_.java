/*
 * Holds the data for the header row of a discussion and pushes it into a data-binding layout shown
 * in an Epoxy list. Callers set fields with chained setters, often after idHeader() gives the
 * model its id, and then add it to a controller. Epoxy calls the full setDataBindingVariables for
 * a fresh view, or the diffing overload with the previously bound model to reset only the
 * variables whose values changed. equals and hashCode cover the same fields the diffing overload
 * compares, and the base class uses hashCode to detect changes made after the model was added.
 */
package com.veltaren.android.student;

import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.data.model.Discussion;
import com.veltaren.android.data.model.MinimalUser;
import com.veltaren.android.student.coursetaking.discussion.detail.LectureClickListener;
import com.veltaren.android.student.coursetaking.discussion.detail.QuestionClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class DiscussionHeaderBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Bound to the lectureTitle binding variable and written by the lectureTitle() setter.
   */
  public String name;

  /**
   * Bound to the authorName binding variable and written by authorName(), so the field name and
   * the variable name differ.
   */
  public String title;

  public String content;

  public String date;

  /**
   * Boxed Integers: null and 0 are distinct values, so switching between them triggers a rebind
   * and makes equals() false.
   */
  public Integer lectureNum;

  public Integer responseCount;

  public Boolean reportAbuseEnabled;

  /**
   * Compared with Discussion.equals(), so whether an updated discussion rebinds depends on how
   * that class defines equality.
   */
  public Discussion discussion;

  public MinimalUser minimalUser;

  /**
   * Public, unlike questionClickListener, so callers can set it without the setter; writing the
   * field directly skips onMutation().
   */
  public LectureClickListener lectureListener;

  private QuestionClickListener questionClickListener;

  public DiscussionHeaderBindingModel_() {
  }

  @Override
  public final int getDefaultLayout() {
    // Default layout that Epoxy inflates unless layout(int) supplied another one.
    return R.layout.view_holder_discussion_header;
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    // binding variable ids, in the order toString lists them
    binding.setVariable(BR.lectureTitle, name);
    // The title field feeds authorName; the diffing overload keeps this same pairing.
    binding.setVariable(BR.authorName, title);
    binding.setVariable(BR.content, content);
    binding.setVariable(BR.date, date);
    binding.setVariable(BR.lectureNum, lectureNum);
    binding.setVariable(BR.responseCount, responseCount);
    binding.setVariable(BR.isReportAbuseEnabled, reportAbuseEnabled);
    binding.setVariable(BR.discussion, discussion);
    binding.setVariable(BR.minimalUser, minimalUser);
    binding.setVariable(BR.lectureListener, lectureListener);
    binding.setVariable(BR.questionClickListener, questionClickListener);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel model) {
    // When the previous model is a different class there is nothing to diff against, so every
    // variable is set again.
    if (!(model instanceof DiscussionHeaderBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    // only rebind the variables that differ from the previously bound model
    DiscussionHeaderBindingModel_ that = (DiscussionHeaderBindingModel_) model;
    // Each field rebinds only when it differs: two nulls match, and null against a value does not.
    // For example, lectureNum 3 after 3 is skipped, while 4 after 3 rebinds lectureNum.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      binding.setVariable(BR.lectureTitle, name);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      binding.setVariable(BR.authorName, title);
    }
    if (content != null ? !content.equals(that.content) : that.content != null) {
      binding.setVariable(BR.content, content);
    }
    if (date != null ? !date.equals(that.date) : that.date != null) {
      binding.setVariable(BR.date, date);
    }
    if (lectureNum != null ? !lectureNum.equals(that.lectureNum) : that.lectureNum != null) {
      binding.setVariable(BR.lectureNum, lectureNum);
    }
    if (responseCount != null ? !responseCount.equals(that.responseCount) : that.responseCount != null) {
      binding.setVariable(BR.responseCount, responseCount);
    }
    if (reportAbuseEnabled != null ? !reportAbuseEnabled.equals(that.reportAbuseEnabled) : that.reportAbuseEnabled != null) {
      binding.setVariable(BR.isReportAbuseEnabled, reportAbuseEnabled);
    }
    if (discussion != null ? !discussion.equals(that.discussion) : that.discussion != null) {
      binding.setVariable(BR.discussion, discussion);
    }
    if (minimalUser != null ? !minimalUser.equals(that.minimalUser) : that.minimalUser != null) {
      binding.setVariable(BR.minimalUser, minimalUser);
    }
    // Listeners count as changed only when one side is null and the other is not, so a new
    // non-null listener replacing an old one is not set here.
    if ((lectureListener == null) != (that.lectureListener == null)) {
      binding.setVariable(BR.lectureListener, lectureListener);
    }
    if ((questionClickListener == null) != (that.questionClickListener == null)) {
      binding.setVariable(BR.questionClickListener, questionClickListener);
    }
  }

  /**
   * Returns this same instance after super.id(id), so calls can keep chaining.
   */
  @Override
  public final DiscussionHeaderBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  public final DiscussionHeaderBindingModel_ idHeader() {
    // Uses a fixed string key that the base class turns into the id, so every model built with
    // idHeader() gets the same id.
    id("header");
    return this;
  }

  /**
   * Every setter calls onMutation() before it writes its field; any setter added here should keep that
   * order.
   */
  public final DiscussionHeaderBindingModel_ lectureTitle(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public final DiscussionHeaderBindingModel_ authorName(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public final DiscussionHeaderBindingModel_ content(String content) {
    onMutation();
    this.content = content;
    return this;
  }

  public final DiscussionHeaderBindingModel_ date(String date) {
    onMutation();
    this.date = date;
    return this;
  }

  public final DiscussionHeaderBindingModel_ lectureNum(Integer lectureNum) {
    onMutation();
    this.lectureNum = lectureNum;
    return this;
  }

  public final DiscussionHeaderBindingModel_ responseCount(Integer responseCount) {
    onMutation();
    this.responseCount = responseCount;
    return this;
  }

  public final DiscussionHeaderBindingModel_ isReportAbuseEnabled(Boolean reportAbuseEnabled) {
    onMutation();
    this.reportAbuseEnabled = reportAbuseEnabled;
    return this;
  }

  public final DiscussionHeaderBindingModel_ discussion(Discussion discussion) {
    onMutation();
    this.discussion = discussion;
    return this;
  }

  public final DiscussionHeaderBindingModel_ minimalUser(MinimalUser minimalUser) {
    onMutation();
    this.minimalUser = minimalUser;
    return this;
  }

  public final DiscussionHeaderBindingModel_ lectureListener(LectureClickListener lectureListener) {
    onMutation();
    this.lectureListener = lectureListener;
    return this;
  }

  public final DiscussionHeaderBindingModel_ questionClickListener(
      QuestionClickListener questionClickListener) {
    onMutation();
    this.questionClickListener = questionClickListener;
    return this;
  }

  /**
   * Fails with this message when the hashCode no longer matches the one recorded when the model
   * was added, for example after a setter ran following add.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Repeats the check after binding to catch writes made during the bind call.
   */
  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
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
    if (o == this) return true;
    if (!(o instanceof DiscussionHeaderBindingModel_)) return false;
    // Base-class state must be equal before any field here is compared.
    if (!super.equals(o)) return false;
    DiscussionHeaderBindingModel_ that = (DiscussionHeaderBindingModel_) o;
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (content != null ? !content.equals(that.content) : that.content != null) {
      return false;
    }
    if (date != null ? !date.equals(that.date) : that.date != null) {
      return false;
    }
    if (lectureNum != null ? !lectureNum.equals(that.lectureNum) : that.lectureNum != null) {
      return false;
    }
    if (responseCount != null ? !responseCount.equals(that.responseCount) : that.responseCount != null) {
      return false;
    }
    if (reportAbuseEnabled != null ? !reportAbuseEnabled.equals(that.reportAbuseEnabled) : that.reportAbuseEnabled != null) {
      return false;
    }
    if (discussion != null ? !discussion.equals(that.discussion) : that.discussion != null) {
      return false;
    }
    if (minimalUser != null ? !minimalUser.equals(that.minimalUser) : that.minimalUser != null) {
      return false;
    }
    // Only null-ness of each listener affects equality, in line with the diffing rebind.
    if ((lectureListener == null) != (that.lectureListener == null)) {
      return false;
    }
    if ((questionClickListener == null) != (that.questionClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Starts from super.hashCode() times 31 to the fifth power; for a base hash of 2 that is
    // 57258302, and larger bases wrap in int arithmetic.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (content != null ? content.hashCode() : 0);
    result = 31 * result + (date != null ? date.hashCode() : 0);
    result = 31 * result + (lectureNum != null ? lectureNum.hashCode() : 0);
    result = 31 * result + (responseCount != null ? responseCount.hashCode() : 0);
    result = 31 * result + (reportAbuseEnabled != null ? reportAbuseEnabled.hashCode() : 0);
    result = 31 * result + (discussion != null ? discussion.hashCode() : 0);
    result = 31 * result + (minimalUser != null ? minimalUser.hashCode() : 0);
    // Present listeners add 1 and absent ones add 0, so listener identity never affects the hash.
    result = 31 * result + (lectureListener != null ? 1 : 0);
    result = 31 * result + (questionClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Labels are fixed text: name prints as nameStr, title as titleStr, date as dateStr. The base
    // class's string is appended last.
    return "DiscussionHeaderBindingModel_{"
        + "nameStr=" + name
        + ", titleStr=" + title
        + ", content=" + content
        + ", dateStr=" + date
        + ", lectureNum=" + lectureNum
        + ", responseCount=" + responseCount
        + ", isReportAbuseEnabled=" + reportAbuseEnabled
        + ", discussion=" + discussion
        + ", minimalUser=" + minimalUser
        + ", lectureListener=" + lectureListener
        + ", questionClickListener=" + questionClickListener
        + "}" + super.toString();
  }

  /**
   * The id overloads forward their keys to the base class and return this typed as the header
   * model for chaining.
   */
  @Override
  public DiscussionHeaderBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DiscussionHeaderBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DiscussionHeaderBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DiscussionHeaderBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DiscussionHeaderBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Overrides getDefaultLayout(); the replacement layout must define every binding variable set
   * above.
   */
  @Override
  public DiscussionHeaderBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DiscussionHeaderBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Visibility toggles are kept in the base class; each one returns this for chaining.
   */
  @Override
  public DiscussionHeaderBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DiscussionHeaderBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DiscussionHeaderBindingModel_ hide() {
    super.hide();
    return this;
  }
}
