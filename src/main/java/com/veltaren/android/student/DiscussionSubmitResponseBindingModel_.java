/*
 * Backs the row in a discussion list where a reply is typed and submitted, binding a text holder
 * and a click listener into a data-binding layout. Callers set both through chained setters,
 * usually after idSubmitResponse() fixes the id, then add the model to a controller. Epoxy binds
 * either every variable or, given the previously bound model of this class, only the ones whose
 * null-ness changed. Equality and hashing rely only on whether each field is set, so the actual
 * objects never decide whether the row is treated as changed.
 */
package com.veltaren.android.student;

import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.commonui.extensions.ObservableString;
import com.veltaren.android.student.coursetaking.discussion.detail.SubmitResponseClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class DiscussionSubmitResponseBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Holds the typed reply text; the model itself compares it only by null-ness, never by its
   * contents.
   */
  private ObservableString commentText;

  private SubmitResponseClickListener submitResponseClickListener;

  public DiscussionSubmitResponseBindingModel_() {
  }

  @Override
  public final int getDefaultLayout() {
    // Default layout that Epoxy inflates unless layout(int) replaces it.
    return R.layout.view_holder_discussion_submit_response;
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    // binding variable ids, in the order toString lists them
    binding.setVariable(BR.lectureTitle, null);
    binding.setVariable(BR.commentText, commentText);
    binding.setVariable(BR.submitResponseClickListener, submitResponseClickListener);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel model) {
    // A previous model of another class cannot be diffed, so all variables are set from scratch.
    if (!(model instanceof DiscussionSubmitResponseBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    // only rebind the variables that differ from the previously bound model
    DiscussionSubmitResponseBindingModel_ that = (DiscussionSubmitResponseBindingModel_) model;
    // Only a switch between null and non-null rebinds, so replacing one ObservableString with
    // another leaves the earlier one on the binding.
    if ((commentText == null) != (that.commentText == null)) {
      binding.setVariable(BR.commentText, commentText);
    }
    if ((submitResponseClickListener == null) != (that.submitResponseClickListener == null)) {
      binding.setVariable(BR.submitResponseClickListener, submitResponseClickListener);
    }
  }

  @Override
  public final DiscussionSubmitResponseBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  public final DiscussionSubmitResponseBindingModel_ idSubmitResponse() {
    // A fixed string key, so every model built with idSubmitResponse() shares the same id.
    id("submit response");
    return this;
  }

  /**
   * Every setter calls onMutation() before it writes its field; any setter added here should keep that
   * order.
   */
  public final DiscussionSubmitResponseBindingModel_ commentText(ObservableString commentText) {
    onMutation();
    this.commentText = commentText;
    return this;
  }

  public final DiscussionSubmitResponseBindingModel_ submitResponseClickListener(
      SubmitResponseClickListener submitResponseClickListener) {
    onMutation();
    this.submitResponseClickListener = submitResponseClickListener;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Fails with this message when the current hashCode differs from the one recorded at add time;
    // because the hash reads only null-ness, swapping one non-null value for another passes this
    // check.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Same check after binding, for writes made during the bind call.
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
    if (!(o instanceof DiscussionSubmitResponseBindingModel_)) return false;
    // Base-class state must match first; after that, two models with both fields set are equal
    // whatever objects they hold.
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
    // Starts from the base hash without the five-fold pre-multiplication used in the other binding
    // models.
    int result = super.hashCode();
    // five slots that are always unset hash as 0
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // Each field adds 1 when set and 0 when null. With a base hash of 0 and both fields set, the
    // result is 31 * 1 + 1 = 32 after the five zero slots.
    result = 31 * result + (commentText != null ? 1 : 0);
    result = 31 * result + (submitResponseClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Prints a literal null under nameStr, matching the lectureTitle variable that is always bound
    // to null, then appends the base class's string.
    return "DiscussionSubmitResponseBindingModel_{"
        + "nameStr=" + null
        + ", commentText=" + commentText
        + ", submitResponseClickListener=" + submitResponseClickListener
        + "}" + super.toString();
  }

  /**
   * The id overloads forward to the base class and return this typed as this model for chaining.
   */
  @Override
  public DiscussionSubmitResponseBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DiscussionSubmitResponseBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DiscussionSubmitResponseBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DiscussionSubmitResponseBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DiscussionSubmitResponseBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Replaces the default layout; the replacement must still declare the commentText and
   * submitResponseClickListener variables.
   */
  @Override
  public DiscussionSubmitResponseBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DiscussionSubmitResponseBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide change only base-class visibility and return this for chaining.
   */
  @Override
  public DiscussionSubmitResponseBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DiscussionSubmitResponseBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DiscussionSubmitResponseBindingModel_ hide() {
    super.hide();
    return this;
  }
}
