package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.instabug.chat.annotation.h;
import com.veltaren.android.badging.BadgeEpoxyListener;
import com.veltaren.android.featured.FeaturedRvClickListener;
import com.veltaren.android.studysession.SessionStatus;
import com.veltaren.android.ufg.R;

/**
 * Epoxy data-binding model for the featured study-session row, using
 * R.layout.view_holder_featured_study_session. It holds four display values and five click
 * listeners. equals, hashCode and V must all cover the same fields. A field added to only one of
 * them makes diffing and rebinding disagree.
 */
public class FeaturedStudySessionBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public WrappedEpoxyModelClickListener timeButtonClickListener;
  public WrappedEpoxyModelClickListener endSessionClickListener;
  public WrappedEpoxyModelClickListener resumeSessionClickListener;
  public WrappedEpoxyModelClickListener timeEditorClickListener;
  public WrappedEpoxyModelClickListener permissionGearClickListener;
  public String textStatus;
  public String timerSelected;
  public String timeRemaining;
  public SessionStatus sessionStatus;

  @Override
  public final int A() {
    return R.layout.view_holder_featured_study_session;
  }

  @Override
  public final EpoxyModel D(long id) {
    super.D(id);
    return this;
  }

  @Override
  public final void K(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewVisibleHeight, int totalViewVisibleWidth, Object holder) {
  }

  @Override
  public final void L(int visibilityState, Object holder) {
  }

  @Override
  public final void K(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewVisibleHeight, int totalViewVisibleWidth, EpoxyHolder holder) {
  }

  @Override
  public final void S(EpoxyHolder holder) {
  }

  // Variable ids are the generated BR ids of the layout's binding.
  @Override
  public final void U(ViewDataBinding binding) {
    binding.r1(282, textStatus);
    binding.r1(289, timerSelected);
    binding.r1(287, timeRemaining);
    binding.r1(244, sessionStatus);
    binding.r1(285, timeButtonClickListener);
    binding.r1(95, endSessionClickListener);
    binding.r1(230, resumeSessionClickListener);
    binding.r1(286, timeEditorClickListener);
    binding.r1(205, permissionGearClickListener);
  }

  @Override
  public final void V(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type has nothing to compare against, so every variable is pushed
    // through U.
    if (!(previousModel instanceof FeaturedStudySessionBindingModel_)) {
      U(binding);
      return;
    }
    FeaturedStudySessionBindingModel_ that = (FeaturedStudySessionBindingModel_) previousModel;
    // Text and status fields are compared by value with a null-safe equals, so only changed values
    // are re-pushed. Null against null counts as unchanged.
    if (textStatus != null ? !textStatus.equals(that.textStatus) : that.textStatus != null) {
      binding.r1(282, textStatus);
    }
    if (timerSelected != null ? !timerSelected.equals(that.timerSelected) : that.timerSelected != null) {
      binding.r1(289, timerSelected);
    }
    if (timeRemaining != null ? !timeRemaining.equals(that.timeRemaining) : that.timeRemaining != null) {
      binding.r1(287, timeRemaining);
    }
    if (sessionStatus != null ? !sessionStatus.equals(that.sessionStatus) : that.sessionStatus != null) {
      binding.r1(244, sessionStatus);
    }
    // Listeners are compared by presence only. Replacing one non-null listener with another pushes
    // nothing, so the binding keeps the earlier wrapper.
    if ((timeButtonClickListener == null) != (that.timeButtonClickListener == null)) {
      binding.r1(285, timeButtonClickListener);
    }
    if ((endSessionClickListener == null) != (that.endSessionClickListener == null)) {
      binding.r1(95, endSessionClickListener);
    }
    if ((resumeSessionClickListener == null) != (that.resumeSessionClickListener == null)) {
      binding.r1(230, resumeSessionClickListener);
    }
    if ((timeEditorClickListener == null) != (that.timeEditorClickListener == null)) {
      binding.r1(286, timeEditorClickListener);
    }
    if ((permissionGearClickListener == null) != (that.permissionGearClickListener == null)) {
      binding.r1(205, permissionGearClickListener);
    }
  }

  @Override
  public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
    holder.a.s1();
  }

  public final FeaturedStudySessionBindingModel_ setEndSessionClickListener(
      FeaturedRvClickListener endSessionClickListener) {
    H();
    // A new wrapper is built on every call, even for a null argument. After any listener setter
    // the field is non-null, so it counts as present in equals, hashCode and V.
    this.endSessionClickListener = new WrappedEpoxyModelClickListener<>(endSessionClickListener);
    return this;
  }

  public final FeaturedStudySessionBindingModel_ studySessionId() {
    E("study-session");
    return this;
  }

  public final FeaturedStudySessionBindingModel_ setPermissionGearClickListener(
      FeaturedRvClickListener permissionGearClickListener) {
    H();
    this.permissionGearClickListener = new WrappedEpoxyModelClickListener<>(permissionGearClickListener);
    return this;
  }

  public final FeaturedStudySessionBindingModel_ setResumeSessionClickListener(
      FeaturedRvClickListener resumeSessionClickListener) {
    H();
    this.resumeSessionClickListener = new WrappedEpoxyModelClickListener<>(resumeSessionClickListener);
    return this;
  }

  public final FeaturedStudySessionBindingModel_ setSessionStatus(SessionStatus sessionStatus) {
    H();
    this.sessionStatus = sessionStatus;
    return this;
  }

  public final FeaturedStudySessionBindingModel_ setTextStatus(String textStatus) {
    H();
    this.textStatus = textStatus;
    return this;
  }

  public final FeaturedStudySessionBindingModel_ setTimeButtonClickListener(
      BadgeEpoxyListener timeButtonClickListener) {
    H();
    this.timeButtonClickListener = new WrappedEpoxyModelClickListener<>(timeButtonClickListener);
    return this;
  }

  public final FeaturedStudySessionBindingModel_ setTimeEditorClickListener(
      FeaturedRvClickListener timeEditorClickListener) {
    H();
    this.timeEditorClickListener = new WrappedEpoxyModelClickListener<>(timeEditorClickListener);
    return this;
  }

  /**
   * Uses the same rules as V: value equality for texts and status, and presence-only equality for
   * listeners. Two models that differ only in which listeners they hold are therefore equal.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FeaturedStudySessionBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FeaturedStudySessionBindingModel_ that = (FeaturedStudySessionBindingModel_) o;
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
    H();
    this.timeRemaining = timeRemaining;
    return this;
  }

  public final FeaturedStudySessionBindingModel_ setTimerSelected(String timerSelected) {
    H();
    this.timerSelected = timerSelected;
    return this;
  }

  /**
   * Listener terms add 1 when present and 0 when absent, which keeps hashCode consistent with the
   * presence checks in equals.
   */
  @Override
  public final int hashCode() {
    int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    // Each step is (result + fieldHash) * 31, so field order affects the result and must follow
    // equals. For example, a null textStatus adds 0 and the running value is just multiplied by
    // 31.
    result = (result + (textStatus != null ? textStatus.hashCode() : 0)) * 31;
    result = (result + (timerSelected != null ? timerSelected.hashCode() : 0)) * 31;
    result = (result + (timeRemaining != null ? timeRemaining.hashCode() : 0)) * 31;
    result = (result + (sessionStatus != null ? sessionStatus.hashCode() : 0)) * 31;
    result = (result + (timeButtonClickListener != null ? 1 : 0)) * 31;
    result = (result + (endSessionClickListener != null ? 1 : 0)) * 31;
    result = (result + (resumeSessionClickListener != null ? 1 : 0)) * 31;
    result = (result + (timeEditorClickListener != null ? 1 : 0)) * 31;
    return result + (permissionGearClickListener != null ? 1 : 0);
  }

  @Override
  public final void l(int position, Object holder) {
  }

  @Override
  public final void t(Object holder) {
  }

  @Override
  public final String toString() {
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
}
