package com.veltaren.android.student;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.instabug.chat.annotation.h;
import com.veltaren.android.data.model.Discussion;
import com.veltaren.android.data.model.MinimalUser;
import com.veltaren.android.student.coursetaking.discussion.detail.LectureClickListener;
import com.veltaren.android.student.coursetaking.discussion.detail.QuestionClickListener;
import com.veltaren.android.ufg.R;

/**
 * Row model for the question header, drawn from view_holder_discussion_header. Here title and
 * responseCount are real fields bound to 292 and 229, ids the comment model always binds as null.
 */
public class DiscussionHeaderBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public String name;

  public String title;

  public String content;

  public String date;

  public Integer lectureNum;

  public Integer responseCount;

  public Boolean reportAbuseEnabled;

  public Discussion discussion;

  public MinimalUser minimalUser;

  public LectureClickListener lectureListener;

  public QuestionClickListener questionClickListener;

  public DiscussionHeaderBindingModel_() {
  }

  @Override
  public final int A() {
    return R.layout.view_holder_discussion_header;
  }

  @Override
  public final void U(ViewDataBinding binding) {
    // binding variable ids, in the order toString lists them
    binding.r1(187, name);
    binding.r1(292, title);
    // content goes to id 39, not the 42 used by the comment model. Following toString order, this
    // one is content and that one is contentStr, so they are different variables and the ids must
    // not be swapped.
    binding.r1(39, content);
    binding.r1(67, date);
    binding.r1(173, lectureNum);
    binding.r1(229, responseCount);
    binding.r1(155, reportAbuseEnabled);
    binding.r1(77, discussion);
    binding.r1(181, minimalUser);
    binding.r1(172, lectureListener);
    binding.r1(220, questionClickListener);
  }

  @Override
  public final void V(ViewDataBinding binding, EpoxyModel model) {
    // A null or a model of another class fails instanceof, so every id is written again through
    // the full bind.
    if (!(model instanceof DiscussionHeaderBindingModel_)) {
      U(binding);
      return;
    }
    // only rebind the variables that differ from the previously bound model
    DiscussionHeaderBindingModel_ that = (DiscussionHeaderBindingModel_) model;
    if (name != null ? !name.equals(that.name) : that.name != null) {
      binding.r1(187, name);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      binding.r1(292, title);
    }
    if (content != null ? !content.equals(that.content) : that.content != null) {
      binding.r1(39, content);
    }
    if (date != null ? !date.equals(that.date) : that.date != null) {
      binding.r1(67, date);
    }
    // Integer equals compares values: a recount giving the same number is not passed again, but
    // null and 0 differ and are.
    if (lectureNum != null ? !lectureNum.equals(that.lectureNum) : that.lectureNum != null) {
      binding.r1(173, lectureNum);
    }
    if (responseCount != null ? !responseCount.equals(that.responseCount) : that.responseCount != null) {
      binding.r1(229, responseCount);
    }
    if (reportAbuseEnabled != null ? !reportAbuseEnabled.equals(that.reportAbuseEnabled) : that.reportAbuseEnabled != null) {
      binding.r1(155, reportAbuseEnabled);
    }
    // discussion and minimalUser compare through their own equals, so what counts as a change to
    // them is decided by those classes.
    if (discussion != null ? !discussion.equals(that.discussion) : that.discussion != null) {
      binding.r1(77, discussion);
    }
    if (minimalUser != null ? !minimalUser.equals(that.minimalUser) : that.minimalUser != null) {
      binding.r1(181, minimalUser);
    }
    // Listeners count only as present or absent; replacing one non-null listener with another is
    // not passed here and leaves the models equal.
    if ((lectureListener == null) != (that.lectureListener == null)) {
      binding.r1(172, lectureListener);
    }
    if ((questionClickListener == null) != (that.questionClickListener == null)) {
      binding.r1(220, questionClickListener);
    }
  }

  /**
   * Returns this same instance after super.D(id), so calls can keep chaining.
   */
  @Override
  public final EpoxyModel D(long id) {
    super.D(id);
    return this;
  }

  public final DiscussionHeaderBindingModel_ idHeader() {
    E("header");
    return this;
  }

  /**
   * Every setter calls H() before it writes its field; any setter added here should keep that
   * order.
   */
  public final DiscussionHeaderBindingModel_ setName(String name) {
    H();
    this.name = name;
    return this;
  }

  public final DiscussionHeaderBindingModel_ setTitle(String title) {
    H();
    this.title = title;
    return this;
  }

  public final DiscussionHeaderBindingModel_ setContent(String content) {
    H();
    this.content = content;
    return this;
  }

  public final DiscussionHeaderBindingModel_ setDate(String date) {
    H();
    this.date = date;
    return this;
  }

  public final DiscussionHeaderBindingModel_ setLectureNum(Integer lectureNum) {
    H();
    this.lectureNum = lectureNum;
    return this;
  }

  public final DiscussionHeaderBindingModel_ setResponseCount(Integer responseCount) {
    H();
    this.responseCount = responseCount;
    return this;
  }

  public final DiscussionHeaderBindingModel_ setReportAbuseEnabled(Boolean reportAbuseEnabled) {
    H();
    this.reportAbuseEnabled = reportAbuseEnabled;
    return this;
  }

  public final DiscussionHeaderBindingModel_ setDiscussion(Discussion discussion) {
    H();
    this.discussion = discussion;
    return this;
  }

  public final DiscussionHeaderBindingModel_ setMinimalUser(MinimalUser minimalUser) {
    H();
    this.minimalUser = minimalUser;
    return this;
  }

  public final DiscussionHeaderBindingModel_ setLectureListener(LectureClickListener lectureListener) {
    H();
    this.lectureListener = lectureListener;
    return this;
  }

  public final DiscussionHeaderBindingModel_ setQuestionClickListener(
      QuestionClickListener questionClickListener) {
    H();
    this.questionClickListener = questionClickListener;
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
    if (!(o instanceof DiscussionHeaderBindingModel_)) return false;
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
    // Must stay in step with hashCode, which adds 1 or 0 for each listener to match this null-only
    // test.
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
    int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    result = result + (name != null ? name.hashCode() : 0);
    // Nine value slots follow toString order, then two presence slots for the listeners;
    // reordering changes hash values but not equality.
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (content != null ? content.hashCode() : 0);
    result = 31 * result + (date != null ? date.hashCode() : 0);
    result = 31 * result + (lectureNum != null ? lectureNum.hashCode() : 0);
    result = 31 * result + (responseCount != null ? responseCount.hashCode() : 0);
    result = 31 * result + (reportAbuseEnabled != null ? reportAbuseEnabled.hashCode() : 0);
    result = 31 * result + (discussion != null ? discussion.hashCode() : 0);
    result = 31 * result + (minimalUser != null ? minimalUser.hashCode() : 0);
    result = 31 * result + (lectureListener != null ? 1 : 0);
    result = 31 * result + (questionClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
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
}
