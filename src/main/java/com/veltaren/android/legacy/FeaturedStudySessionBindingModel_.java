/*
 * Holds the texts, session status and click handlers for one featured study-session row in an
 * Epoxy list, and writes them into a data-binding layout as binding variables. Callers set values
 * through chained setters, each of which calls onMutation before storing, and then add the model
 * to a controller. At bind time, either every variable is written or, when the model bound before
 * was of this class, only the variables that differ. equals and hashCode compare the four value
 * fields by content and the five listeners only by whether they are set. The pre-bind and
 * post-bind checks depend on that hash.
 */
package com.veltaren.android.legacy;

import android.view.View;
import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.studysession.SessionStatus;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class FeaturedStudySessionBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Listener fields are public. Writes through the setters below call onMutation first, but direct
   * writes to these fields skip that call.
   */
  public View.OnClickListener timeButtonClickListener;
  public View.OnClickListener endSessionClickListener;
  public View.OnClickListener resumeSessionClickListener;
  public View.OnClickListener timeEditorClickListener;
  public View.OnClickListener permissionGearClickListener;
  /**
   * Value fields are compared by content in equals, hashCode and the partial rebind. Null is
   * allowed and is passed to the binding as null.
   */
  public String textStatus;
  public String timerSelected;
  public String timeRemaining;
  public SessionStatus sessionStatus;

  @Override
  public final int getDefaultLayout() {
    // This layout is used unless layout(int) sets another one on the model.
    return R.layout.view_holder_featured_study_session;
  }

  @Override
  public final FeaturedStudySessionBindingModel_ id(long id) {
    // Re-declared so that a chain of setters keeps this subclass type after an id call. The same
    // holds for the other id overloads further down.
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Checks that the model's state, as seen through hashCode, has not changed since it was added.
    // A listener replaced by another non-null listener leaves the hash the same, so this check
    // does not catch that change.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Runs after the variables are written, so a change made during binding is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    // Only delegates to the superclass. The fields keep their values after unbind, so a model that
    // is bound again shows the same data.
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

  // Variable ids are the generated BR ids of the layout's binding.
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    // Writes all nine variables with no comparison. This path runs on a first bind and whenever
    // the previous model cannot be compared.
    binding.setVariable(BR.textStatus, textStatus);
    binding.setVariable(BR.timerSelected, timerSelected);
    binding.setVariable(BR.timeRemaining, timeRemaining);
    binding.setVariable(BR.sessionStatus, sessionStatus);
    binding.setVariable(BR.timeButtonClickListener, timeButtonClickListener);
    binding.setVariable(BR.endSessionClickListener, endSessionClickListener);
    binding.setVariable(BR.resumeSessionClickListener, resumeSessionClickListener);
    binding.setVariable(BR.timeEditorClickListener, timeEditorClickListener);
    binding.setVariable(BR.permissionGearClickListener, permissionGearClickListener);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // instanceof is false for null too, so a missing previous model falls back to the full write.
    if (!(previousModel instanceof FeaturedStudySessionBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    FeaturedStudySessionBindingModel_ that = (FeaturedStudySessionBindingModel_) previousModel;
    // A variable is written only when its value differs from the previous model's value. For
    // example, if only timeRemaining goes from "05:00" to "04:59", only BR.timeRemaining is set. A
    // value that was null before and is still null is skipped.
    if (textStatus != null ? !textStatus.equals(that.textStatus) : that.textStatus != null) {
      binding.setVariable(BR.textStatus, textStatus);
    }
    if (timerSelected != null ? !timerSelected.equals(that.timerSelected) : that.timerSelected != null) {
      binding.setVariable(BR.timerSelected, timerSelected);
    }
    if (timeRemaining != null ? !timeRemaining.equals(that.timeRemaining) : that.timeRemaining != null) {
      binding.setVariable(BR.timeRemaining, timeRemaining);
    }
    if (sessionStatus != null ? !sessionStatus.equals(that.sessionStatus) : that.sessionStatus != null) {
      binding.setVariable(BR.sessionStatus, sessionStatus);
    }
    // Listeners are re-sent only when they switch between set and unset. A new non-null listener
    // that replaces an old non-null one is not written here.
    if ((timeButtonClickListener == null) != (that.timeButtonClickListener == null)) {
      binding.setVariable(BR.timeButtonClickListener, timeButtonClickListener);
    }
    if ((endSessionClickListener == null) != (that.endSessionClickListener == null)) {
      binding.setVariable(BR.endSessionClickListener, endSessionClickListener);
    }
    if ((resumeSessionClickListener == null) != (that.resumeSessionClickListener == null)) {
      binding.setVariable(BR.resumeSessionClickListener, resumeSessionClickListener);
    }
    if ((timeEditorClickListener == null) != (that.timeEditorClickListener == null)) {
      binding.setVariable(BR.timeEditorClickListener, timeEditorClickListener);
    }
    if ((permissionGearClickListener == null) != (that.permissionGearClickListener == null)) {
      binding.setVariable(BR.permissionGearClickListener, permissionGearClickListener);
    }
  }

  public final FeaturedStudySessionBindingModel_ endSessionClickListener(
      OnModelClickListener<FeaturedStudySessionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> endSessionClickListener) {
    onMutation();
    // A new wrapper is built on every call with a non-null argument; a null argument clears the
    // field, so it counts as absent in equals, hashCode and V.
    this.endSessionClickListener = endSessionClickListener == null ? null : new WrappedEpoxyModelClickListener<>(endSessionClickListener);
    return this;
  }

  /**
   * Stores the plain listener as given, with no wrapper, so the view's click is passed straight to
   * it.
   */
  public FeaturedStudySessionBindingModel_ endSessionClickListener(View.OnClickListener endSessionClickListener) {
    onMutation();
    this.endSessionClickListener = endSessionClickListener;
    return this;
  }

  public final FeaturedStudySessionBindingModel_ studySessionId() {
    // Every model given this fixed key ends up with the same id, so a list should hold at most one
    // model set up this way.
    id("study-session");
    return this;
  }

  public final FeaturedStudySessionBindingModel_ permissionGearClickListener(
      OnModelClickListener<FeaturedStudySessionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> permissionGearClickListener) {
    onMutation();
    this.permissionGearClickListener = permissionGearClickListener == null ? null : new WrappedEpoxyModelClickListener<>(permissionGearClickListener);
    return this;
  }

  public FeaturedStudySessionBindingModel_ permissionGearClickListener(View.OnClickListener permissionGearClickListener) {
    onMutation();
    this.permissionGearClickListener = permissionGearClickListener;
    return this;
  }

  public final FeaturedStudySessionBindingModel_ resumeSessionClickListener(
      OnModelClickListener<FeaturedStudySessionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> resumeSessionClickListener) {
    onMutation();
    this.resumeSessionClickListener = resumeSessionClickListener == null ? null : new WrappedEpoxyModelClickListener<>(resumeSessionClickListener);
    return this;
  }

  public FeaturedStudySessionBindingModel_ resumeSessionClickListener(View.OnClickListener resumeSessionClickListener) {
    onMutation();
    this.resumeSessionClickListener = resumeSessionClickListener;
    return this;
  }

  public final FeaturedStudySessionBindingModel_ sessionStatus(SessionStatus sessionStatus) {
    onMutation();
    this.sessionStatus = sessionStatus;
    return this;
  }

  public final FeaturedStudySessionBindingModel_ textStatus(String textStatus) {
    onMutation();
    this.textStatus = textStatus;
    return this;
  }

  public final FeaturedStudySessionBindingModel_ timeButtonClickListener(
      OnModelClickListener<FeaturedStudySessionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> timeButtonClickListener) {
    onMutation();
    this.timeButtonClickListener = timeButtonClickListener == null ? null : new WrappedEpoxyModelClickListener<>(timeButtonClickListener);
    return this;
  }

  public FeaturedStudySessionBindingModel_ timeButtonClickListener(View.OnClickListener timeButtonClickListener) {
    onMutation();
    this.timeButtonClickListener = timeButtonClickListener;
    return this;
  }

  public final FeaturedStudySessionBindingModel_ setTimeEditorClickListener(
      OnModelClickListener<FeaturedStudySessionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> timeEditorClickListener) {
    onMutation();
    this.timeEditorClickListener = timeEditorClickListener == null ? null : new WrappedEpoxyModelClickListener<>(timeEditorClickListener);
    return this;
  }

  public FeaturedStudySessionBindingModel_ setTimeEditorClickListener(View.OnClickListener timeEditorClickListener) {
    onMutation();
    this.timeEditorClickListener = timeEditorClickListener;
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any other class, and null, returns false. super.equals then compares the state that the base
    // model holds itself.
    if (!(o instanceof FeaturedStudySessionBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FeaturedStudySessionBindingModel_ that = (FeaturedStudySessionBindingModel_) o;
    // Nullable value fields are equal when both are null, or when equals holds for them.
    if (textStatus != null ? !textStatus.equals(that.textStatus) : that.textStatus != null) {
      return false;
    }
    if (timerSelected != null ? !timerSelected.equals(that.timerSelected) : that.timerSelected != null) {
      return false;
    }
    if (timeRemaining != null ? !timeRemaining.equals(that.timeRemaining) : that.timeRemaining != null) {
      return false;
    }
    if (sessionStatus != null ? !sessionStatus.equals(that.sessionStatus) : that.sessionStatus != null) {
      return false;
    }
    // For listeners, only presence counts. Two models with different non-null handlers are equal
    // if all other fields match.
    if ((timeButtonClickListener == null) != (that.timeButtonClickListener == null)) {
      return false;
    }
    if ((endSessionClickListener == null) != (that.endSessionClickListener == null)) {
      return false;
    }
    if ((resumeSessionClickListener == null) != (that.resumeSessionClickListener == null)) {
      return false;
    }
    if ((timeEditorClickListener == null) != (that.timeEditorClickListener == null)) {
      return false;
    }
    return (permissionGearClickListener == null) == (that.permissionGearClickListener == null);
  }

  public final FeaturedStudySessionBindingModel_ setTimeRemaining(String timeRemaining) {
    onMutation();
    this.timeRemaining = timeRemaining;
    return this;
  }

  public final FeaturedStudySessionBindingModel_ setTimerSelected(String timerSelected) {
    onMutation();
    this.timerSelected = timerSelected;
    return this;
  }

  @Override
  public final int hashCode() {
    // Folds four fixed zero terms into the hash after the base hash h, giving h·31⁵ with int
    // overflow wrapping. The later steps multiply by 31 once more per field.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = (result + (textStatus != null ? textStatus.hashCode() : 0)) * 31;
    result = (result + (timerSelected != null ? timerSelected.hashCode() : 0)) * 31;
    result = (result + (timeRemaining != null ? timeRemaining.hashCode() : 0)) * 31;
    result = (result + (sessionStatus != null ? sessionStatus.hashCode() : 0)) * 31;
    // A set listener adds 1 before the following multiplications. With only
    // permissionGearClickListener set, the hash grows by exactly 1; with only
    // timeEditorClickListener set, it grows by 31.
    result = (result + (timeButtonClickListener != null ? 1 : 0)) * 31;
    result = (result + (endSessionClickListener != null ? 1 : 0)) * 31;
    result = (result + (resumeSessionClickListener != null ? 1 : 0)) * 31;
    result = (result + (timeEditorClickListener != null ? 1 : 0)) * 31;
    return result + (permissionGearClickListener != null ? 1 : 0);
  }

  @Override
  public final String toString() {
    // Listeners are printed through their own toString, and the base model's text is added after
    // the closing brace.
    return "FeaturedStudySessionBindingModel_{"
        + "textStatus=" + textStatus
        + ", timerSelected=" + timerSelected
        + ", timeRemaining=" + timeRemaining
        + ", sessionStatus=" + sessionStatus
        + ", timeButtonClickListener=" + timeButtonClickListener
        + ", endSessionClickListener=" + endSessionClickListener
        + ", resumeSessionClickListener=" + resumeSessionClickListener
        + ", timeEditorClickListener=" + timeEditorClickListener
        + ", permissionGearClickListener=" + permissionGearClickListener
        + "}"
        + super.toString();
  }

  @Override
  public FeaturedStudySessionBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FeaturedStudySessionBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FeaturedStudySessionBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FeaturedStudySessionBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FeaturedStudySessionBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Overrides getDefaultLayout for this model. The layout used must still declare the BR variables
   * written above.
   */
  @Override
  public FeaturedStudySessionBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FeaturedStudySessionBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide change only the visibility state held by the base model. They do
   * not call onMutation here.
   */
  @Override
  public FeaturedStudySessionBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FeaturedStudySessionBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FeaturedStudySessionBindingModel_ hide() {
    super.hide();
    return this;
  }
}
