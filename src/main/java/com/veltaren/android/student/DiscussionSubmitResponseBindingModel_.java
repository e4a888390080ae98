package com.veltaren.android.student;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.commonui.extensions.ObservableString;
import com.veltaren.android.student.coursetaking.discussion.detail.SubmitResponseClickListener;
import com.veltaren.android.ufg.R;

/**
 * Input row for posting a response, drawn from view_holder_discussion_submit_response. It holds
 * only references: the typed text lives in the ObservableString, not in any field compared here.
 */
public class DiscussionSubmitResponseBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public ObservableString commentText;

  public SubmitResponseClickListener submitResponseClickListener;

  public DiscussionSubmitResponseBindingModel_() {
  }

  @Override
  public final int A() {
    return R.layout.view_holder_discussion_submit_response;
  }

  @Override
  public final void U(ViewDataBinding binding) {
    // binding variable ids, in the order toString lists them
    binding.r1(187, null);
    // Id 187 (nameStr) is always null and V never writes it, so it relies on the full bind above.
    binding.r1(35, commentText);
    binding.r1(272, submitResponseClickListener);
  }

  @Override
  public final void V(ViewDataBinding binding, EpoxyModel model) {
    if (!(model instanceof DiscussionSubmitResponseBindingModel_)) {
      U(binding);
      return;
    }
    // only rebind the variables that differ from the previously bound model
    DiscussionSubmitResponseBindingModel_ that = (DiscussionSubmitResponseBindingModel_) model;
    // commentText counts only as present or absent, so edits to its text never make models unequal
    // or lead to this call.
    if ((commentText == null) != (that.commentText == null)) {
      binding.r1(35, commentText);
    }
    if ((submitResponseClickListener == null) != (that.submitResponseClickListener == null)) {
      binding.r1(272, submitResponseClickListener);
    }
  }

  @Override
  public final EpoxyModel D(long id) {
    super.D(id);
    return this;
  }

  public final DiscussionSubmitResponseBindingModel_ idSubmitResponse() {
    E("submit response");
    return this;
  }

  /**
   * Every setter calls H() before it writes its field; any setter added here should keep that
   * order.
   */
  public final DiscussionSubmitResponseBindingModel_ setCommentText(ObservableString commentText) {
    H();
    this.commentText = commentText;
    return this;
  }

  public final DiscussionSubmitResponseBindingModel_ setSubmitResponseClickListener(
      SubmitResponseClickListener submitResponseClickListener) {
    H();
    this.submitResponseClickListener = submitResponseClickListener;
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
    if (!(o instanceof DiscussionSubmitResponseBindingModel_)) return false;
    if (!super.equals(o)) return false;
    DiscussionSubmitResponseBindingModel_ that = (DiscussionSubmitResponseBindingModel_) o;
    if ((commentText == null) != (that.commentText == null)) {
      return false;
    }
    if ((submitResponseClickListener == null) != (that.submitResponseClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // five slots that are always unset hash as 0
    result = 31 * result + 0;
    // For example, with super.hashCode() of 1 the five slots give 31^5 = 28629151, and with both
    // references set the int wraps to 1742810367.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (commentText != null ? 1 : 0);
    result = 31 * result + (submitResponseClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "DiscussionSubmitResponseBindingModel_{"
        + "nameStr=" + null
        + ", commentText=" + commentText
        + ", submitResponseClickListener=" + submitResponseClickListener
        + "}" + super.toString();
  }
}
