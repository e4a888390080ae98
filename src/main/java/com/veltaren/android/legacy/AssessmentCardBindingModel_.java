/*
 * Epoxy list model for the assessment card layout that binds title, date and level strings plus a
 * click listener through data binding. Values come from chained setters that call onMutation, and
 * the pre-bind and post-bind hooks check that nothing changed after the model was added. A rebind
 * against a previous card model writes only the variables that differ. equals and hashCode use the
 * same comparisons, so the listener counts only by whether it is set.
 */
package com.veltaren.android.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class AssessmentCardBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public String title;

  public String date;

  public String level;

  /**
   * Compared only as null versus non-null in equals, hashCode and partial rebinds, never by
   * identity.
   */
  public View.OnClickListener clickListener;

  public AssessmentCardBindingModel_() {
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding) {
    dataBinding.setVariable(BR.title, this.title);
    // Date is set with the literal id 66 here and in the partial rebind. Both places must use the
    // same id or the two bind paths would write different variables.
    dataBinding.setVariable(66, this.date);
    dataBinding.setVariable(BR.level, this.level);
    dataBinding.setVariable(BR.clickListener, this.clickListener);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // Any other previous model type, or null, gets a full bind.
    if (!(previousModel instanceof AssessmentCardBindingModel_)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    AssessmentCardBindingModel_ that = (AssessmentCardBindingModel_) previousModel;
    // Null-safe test: for example, title "Quiz" after "Quiz" is skipped, while "Quiz" after null
    // is written.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      dataBinding.setVariable(BR.title, this.title);
    }
    if (date != null ? !date.equals(that.date) : that.date != null) {
      dataBinding.setVariable(66, this.date);
    }
    if (level != null ? !level.equals(that.level) : that.level != null) {
      dataBinding.setVariable(BR.level, this.level);
    }
    // Listeners are compared only by being set or unset, so a change from one non-null listener to
    // another writes nothing here.
    if ((clickListener == null) != (that.clickListener == null)) {
      dataBinding.setVariable(BR.clickListener, this.clickListener);
    }
  }

  public final AssessmentCardBindingModel_ title(String title) {
    // Runs before the field changes so a change after the model was added can be caught.
    onMutation();
    this.title = title;
    return this;
  }

  public final AssessmentCardBindingModel_ date(String date) {
    onMutation();
    this.date = date;
    return this;
  }

  public final AssessmentCardBindingModel_ level(String level) {
    onMutation();
    this.level = level;
    return this;
  }

  public final AssessmentCardBindingModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public final int getDefaultLayout() {
    // Used unless another layout is set through layout(int).
    return R.layout.view_holder_assessment_card;
  }

  @Override
  public final AssessmentCardBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Fails if a setter ran between adding the model and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Checks again after binding, for changes made during the bind.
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
    if (this == o) {
      return true;
    }
    if (!(o instanceof AssessmentCardBindingModel_)) {
      return false;
    }
    // The base model's id, layout and shown flag are compared before the fields.
    if (!super.equals(o)) {
      return false;
    }
    AssessmentCardBindingModel_ that = (AssessmentCardBindingModel_) o;
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (date != null ? !date.equals(that.date) : that.date != null) {
      return false;
    }
    if (level != null ? !level.equals(that.level) : that.level != null) {
      return false;
    }
    // Mirrors the partial rebind: two different non-null listeners count as equal.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Starts at h·31^5 for super hash h. With title, date and level null and a listener set, the
    // later steps give h·31^8 + 1, with int wraparound, because the listener adds 1 at the last
    // step.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (date != null ? date.hashCode() : 0);
    result = 31 * result + (level != null ? level.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Prints the listener through its own toString, followed by the base model description.
    return "AssessmentCardBindingModel_{" +
        "title=" + title +
        ", date=" + date +
        ", level=" + level +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }

  /**
   * The id overloads only narrow the return type for chaining; the id itself is kept by
   * EpoxyModel.
   */
  @Override
  public AssessmentCardBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AssessmentCardBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AssessmentCardBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AssessmentCardBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AssessmentCardBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Sets a layout for this instance in place of the default.
   */
  @Override
  public AssessmentCardBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AssessmentCardBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Visibility calls go to the base model and return this.
   */
  @Override
  public AssessmentCardBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AssessmentCardBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AssessmentCardBindingModel_ hide() {
    super.hide();
    return this;
  }
}
