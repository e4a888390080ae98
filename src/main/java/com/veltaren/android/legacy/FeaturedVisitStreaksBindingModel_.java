/*
 * Holds the texts, flags, top margin and info-button handler for one featured visit-streak row in
 * an Epoxy list, and writes them into a data-binding layout as binding variables. Callers use
 * chained setters, each of which calls onMutation first, and may register an onBind callback that
 * runs after each bind. At bind time, either all thirteen variables are written or, when the
 * previous model is of this class, only those that differ. equals and hashCode compare the twelve
 * value fields by content, and the click handler and bind callback only by whether they are set.
 * The pre-bind and post-bind checks depend on that hash.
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
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class FeaturedVisitStreaksBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Public fields can be written directly, which skips the onMutation call that every setter
   * makes.
   */
  public View.OnClickListener visitStreakInfoClickListener;
  /**
   * Never passed to the binding. It is read only in handlePostBind, counts by presence in equals
   * and hashCode, and is left out of toString.
   */
  public OnModelBoundListener<FeaturedVisitStreaksBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  public String title;
  public String description;
  public String streakLength;
  public String weeksText;
  public String streakMonthDate;
  /**
   * Boxed Booleans can be null. Null, TRUE and FALSE are three distinct values for equals,
   * hashCode and the partial rebind.
   */
  public Boolean hasSuccessfulStreak;
  public Boolean showVisitRing;
  /**
   * Compared with Float.equals, so 0.0f and -0.0f count as different and trigger a rebind, while
   * NaN equals NaN. No range check is applied.
   */
  public Float topMargin;
  public String watch;
  public String visit;
  public String watchGoal;
  public String visitGoal;

  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_featured_visit_streaks;
  }

  @Override
  public final FeaturedVisitStreaksBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Catches a hash change between adding the model and binding it. Swapping one non-null
    // listener for another does not change the hash.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The callback runs before the check below. If the callback changes a hashed field of this
    // model, the check that follows sees the changed hash and fails.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    // Only delegates. No field is cleared on unbind, and the bind callback stays registered.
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
    // Writes all thirteen variables with no comparison, on a first bind or when no comparable
    // previous model exists.
    binding.setVariable(BR.title, title);
    binding.setVariable(BR.description, description);
    binding.setVariable(BR.streakLength, streakLength);
    binding.setVariable(BR.weeksText, weeksText);
    binding.setVariable(BR.streakMonthDate, streakMonthDate);
    binding.setVariable(BR.hasSuccessfulStreak, hasSuccessfulStreak);
    binding.setVariable(BR.showVisitRing, showVisitRing);
    binding.setVariable(BR.topMargin, topMargin);
    binding.setVariable(BR.watch, watch);
    binding.setVariable(BR.visit, visit);
    binding.setVariable(BR.watchGoal, watchGoal);
    binding.setVariable(BR.visitGoal, visitGoal);
    binding.setVariable(BR.visitStreakInfoClickListener, visitStreakInfoClickListener);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A null previousModel also fails instanceof and takes the full-write path.
    if (!(previousModel instanceof FeaturedVisitStreaksBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    FeaturedVisitStreaksBindingModel_ that = (FeaturedVisitStreaksBindingModel_) previousModel;
    // Each value field is written only when it differs from the previous model's value. For
    // example, if only streakLength changes from "3" to "4", just BR.streakLength is set.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      binding.setVariable(BR.title, title);
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      binding.setVariable(BR.description, description);
    }
    if (streakLength != null ? !streakLength.equals(that.streakLength) : that.streakLength != null) {
      binding.setVariable(BR.streakLength, streakLength);
    }
    if (weeksText != null ? !weeksText.equals(that.weeksText) : that.weeksText != null) {
      binding.setVariable(BR.weeksText, weeksText);
    }
    if (streakMonthDate != null ? !streakMonthDate.equals(that.streakMonthDate) : that.streakMonthDate != null) {
      binding.setVariable(BR.streakMonthDate, streakMonthDate);
    }
    // Boolean.equals is used here, so changing a value from null to FALSE counts as a change and
    // is written.
    if (hasSuccessfulStreak != null ? !hasSuccessfulStreak.equals(that.hasSuccessfulStreak) : that.hasSuccessfulStreak != null) {
      binding.setVariable(BR.hasSuccessfulStreak, hasSuccessfulStreak);
    }
    if (showVisitRing != null ? !showVisitRing.equals(that.showVisitRing) : that.showVisitRing != null) {
      binding.setVariable(BR.showVisitRing, showVisitRing);
    }
    if (topMargin != null ? !topMargin.equals(that.topMargin) : that.topMargin != null) {
      binding.setVariable(BR.topMargin, topMargin);
    }
    if (watch != null ? !watch.equals(that.watch) : that.watch != null) {
      binding.setVariable(BR.watch, watch);
    }
    if (visit != null ? !visit.equals(that.visit) : that.visit != null) {
      binding.setVariable(BR.visit, visit);
    }
    if (watchGoal != null ? !watchGoal.equals(that.watchGoal) : that.watchGoal != null) {
      binding.setVariable(BR.watchGoal, watchGoal);
    }
    if (visitGoal != null ? !visitGoal.equals(that.visitGoal) : that.visitGoal != null) {
      binding.setVariable(BR.visitGoal, visitGoal);
    }
    // The handler is re-sent only when it switches between set and unset. A different non-null
    // handler replacing a non-null one is not written.
    if ((visitStreakInfoClickListener == null) != (that.visitStreakInfoClickListener == null)) {
      binding.setVariable(BR.visitStreakInfoClickListener, visitStreakInfoClickListener);
    }
  }

  public final FeaturedVisitStreaksBindingModel_ description(String description) {
    onMutation();
    this.description = description;
    return this;
  }

  public final FeaturedVisitStreaksBindingModel_ hasSuccessfulStreak(
      Boolean hasSuccessfulStreak) {
    onMutation();
    this.hasSuccessfulStreak = hasSuccessfulStreak;
    return this;
  }

  /**
   * Uses a fixed key, so every model that calls this shares one id. A list should therefore
   * contain at most one such model.
   */
  public final FeaturedVisitStreaksBindingModel_ visitStreakId() {
    id("visit-streak");
    return this;
  }

  /**
   * Passing null removes the callback. Replacing one non-null callback with another leaves equals
   * and hashCode unchanged.
   */
  public final FeaturedVisitStreaksBindingModel_ onBind(OnModelBoundListener<FeaturedVisitStreaksBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onBoundListener;
    return this;
  }

  public final FeaturedVisitStreaksBindingModel_ setShowVisitRing(Boolean showVisitRing) {
    onMutation();
    this.showVisitRing = showVisitRing;
    return this;
  }

  public final FeaturedVisitStreaksBindingModel_ setStreakLength(String streakLength) {
    onMutation();
    this.streakLength = streakLength;
    return this;
  }

  public final FeaturedVisitStreaksBindingModel_ setStreakMonthDate(String streakMonthDate) {
    onMutation();
    this.streakMonthDate = streakMonthDate;
    return this;
  }

  /**
   * Stored as given, with no bounds check. Null is passed to the binding as null.
   */
  public final FeaturedVisitStreaksBindingModel_ setTopMargin(Float topMargin) {
    onMutation();
    this.topMargin = topMargin;
    return this;
  }

  public final FeaturedVisitStreaksBindingModel_ setTitle(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Non-matching classes and null return false before any field is read. super.equals covers the
    // base model's own state.
    if (!(o instanceof FeaturedVisitStreaksBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FeaturedVisitStreaksBindingModel_ that = (FeaturedVisitStreaksBindingModel_) o;
    // The bind callback counts only by presence, so models with different non-null callbacks can
    // still be equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      return false;
    }
    if (streakLength != null ? !streakLength.equals(that.streakLength) : that.streakLength != null) {
      return false;
    }
    if (weeksText != null ? !weeksText.equals(that.weeksText) : that.weeksText != null) {
      return false;
    }
    if (streakMonthDate != null ? !streakMonthDate.equals(that.streakMonthDate) : that.streakMonthDate != null) {
      return false;
    }
    if (hasSuccessfulStreak != null ? !hasSuccessfulStreak.equals(that.hasSuccessfulStreak) : that.hasSuccessfulStreak != null) {
      return false;
    }
    if (showVisitRing != null ? !showVisitRing.equals(that.showVisitRing) : that.showVisitRing != null) {
      return false;
    }
    if (topMargin != null ? !topMargin.equals(that.topMargin) : that.topMargin != null) {
      return false;
    }
    if (watch != null ? !watch.equals(that.watch) : that.watch != null) {
      return false;
    }
    if (visit != null ? !visit.equals(that.visit) : that.visit != null) {
      return false;
    }
    if (watchGoal != null ? !watchGoal.equals(that.watchGoal) : that.watchGoal != null) {
      return false;
    }
    if (visitGoal != null ? !visitGoal.equals(that.visitGoal) : that.visitGoal != null) {
      return false;
    }
    // The info-button handler also counts only by presence.
    return (visitStreakInfoClickListener == null) == (that.visitStreakInfoClickListener == null);
  }

  public final FeaturedVisitStreaksBindingModel_ setVisit(String visit) {
    onMutation();
    this.visit = visit;
    return this;
  }

  public final FeaturedVisitStreaksBindingModel_ setVisitGoal(String visitGoal) {
    onMutation();
    this.visitGoal = visitGoal;
    return this;
  }

  public final FeaturedVisitStreaksBindingModel_ setVisitStreakInfoClickListener(
      OnModelClickListener<FeaturedVisitStreaksBindingModel_, DataBindingEpoxyModel.DataBindingHolder> visitStreakInfoClickListener) {
    onMutation();
    // A new wrapper is built on every call with a non-null argument; a null argument clears the
    // field, so it counts as absent afterwards in equals, hashCode and V.
    this.visitStreakInfoClickListener = visitStreakInfoClickListener == null ? null : new WrappedEpoxyModelClickListener<>(visitStreakInfoClickListener);
    return this;
  }

  /**
   * Keeps the plain listener as given, with no wrapper, so view clicks reach it directly.
   */
  public FeaturedVisitStreaksBindingModel_ setVisitStreakInfoClickListener(View.OnClickListener visitStreakInfoClickListener) {
    onMutation();
    this.visitStreakInfoClickListener = visitStreakInfoClickListener;
    return this;
  }

  @Override
  public final int hashCode() {
    // Starts from the base hash h times 31. The bind callback's presence then adds 1 before the
    // next multiplication, so a set callback adds 31¹⁶ to the final value, with int overflow
    // wrapping.
    int result = super.hashCode() * 31;
    result = (result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
    // Fixed zero terms of the generated hash layout.
    result = (result + 0) * 31;
    result = (result + 0) * 31;
    result = (result + 0) * 31;
    // Each content field adds its hash before further multiplications by 31. For example,
    // visitGoal "a" (hash 97) adds 97·31 = 3007 to the result.
    result = (result + (title != null ? title.hashCode() : 0)) * 31;
    result = (result + (description != null ? description.hashCode() : 0)) * 31;
    result = (result + (streakLength != null ? streakLength.hashCode() : 0)) * 31;
    result = (result + (weeksText != null ? weeksText.hashCode() : 0)) * 31;
    result = (result + (streakMonthDate != null ? streakMonthDate.hashCode() : 0)) * 31;
    result = (result + (hasSuccessfulStreak != null ? hasSuccessfulStreak.hashCode() : 0)) * 31;
    result = (result + (showVisitRing != null ? showVisitRing.hashCode() : 0)) * 31;
    result = (result + (topMargin != null ? topMargin.hashCode() : 0)) * 31;
    result = (result + (watch != null ? watch.hashCode() : 0)) * 31;
    result = (result + (visit != null ? visit.hashCode() : 0)) * 31;
    result = (result + (watchGoal != null ? watchGoal.hashCode() : 0)) * 31;
    result = (result + (visitGoal != null ? visitGoal.hashCode() : 0)) * 31;
    // A set info-button handler adds exactly 1 to the final hash.
    return result + (visitStreakInfoClickListener != null ? 1 : 0);
  }

  public final FeaturedVisitStreaksBindingModel_ setWatch(String watch) {
    onMutation();
    this.watch = watch;
    return this;
  }

  public final FeaturedVisitStreaksBindingModel_ setWatchGoal(String watchGoal) {
    onMutation();
    this.watchGoal = watchGoal;
    return this;
  }

  public final FeaturedVisitStreaksBindingModel_ setWeeksText(String weeksText) {
    onMutation();
    this.weeksText = weeksText;
    return this;
  }

  @Override
  public final String toString() {
    // Lists the twelve value fields and the click handler, followed by the base model's text. The
    // bind callback is not included.
    return "FeaturedVisitStreaksBindingModel_{"
        + "title=" + title
        + ", description=" + description
        + ", streakLength=" + streakLength
        + ", weeksText=" + weeksText
        + ", streakMonthDate=" + streakMonthDate
        + ", hasSuccessfulStreak=" + hasSuccessfulStreak
        + ", showVisitRing=" + showVisitRing
        + ", topMargin=" + topMargin
        + ", watch=" + watch
        + ", visit=" + visit
        + ", watchGoal=" + watchGoal
        + ", visitGoal=" + visitGoal
        + ", visitStreakInfoClickListener=" + visitStreakInfoClickListener
        + "}"
        + super.toString();
  }

  /**
   * Re-declared so that chained calls keep this subclass type. The same applies to the other id
   * overloads below.
   */
  @Override
  public FeaturedVisitStreaksBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FeaturedVisitStreaksBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FeaturedVisitStreaksBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FeaturedVisitStreaksBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FeaturedVisitStreaksBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Replaces the default layout. Any layout used must still declare every BR variable written
   * above.
   */
  @Override
  public FeaturedVisitStreaksBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FeaturedVisitStreaksBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide act on the base model's visibility only. They do not call
   * onMutation in this class.
   */
  @Override
  public FeaturedVisitStreaksBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FeaturedVisitStreaksBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FeaturedVisitStreaksBindingModel_ hide() {
    super.hide();
    return this;
  }
}
