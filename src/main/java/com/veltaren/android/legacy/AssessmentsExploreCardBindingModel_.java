/*
 * Epoxy list model for the explore-assessments card, whose only bound value is a click listener,
 * shown on a fixed layout through data binding. The setter calls onMutation, and the bind hooks
 * check that the model did not change after it was added. A partial rebind and equals both look
 * only at whether the listener is set. setDefaultId supplies a fixed string id for callers that
 * have no data-derived id.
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

public class AssessmentsExploreCardBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Its identity is never compared; only null versus non-null matters to equals, hashCode and
   * rebinding.
   */
  public View.OnClickListener clickListener;

  public AssessmentsExploreCardBindingModel_() {
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding) {
    dataBinding.setVariable(BR.clickListener, this.clickListener);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // For another previous type, or null, the single variable is written directly. Because the
    // listener is the only variable, this matches a full bind.
    if (!(previousModel instanceof AssessmentsExploreCardBindingModel_)) {
      dataBinding.setVariable(BR.clickListener, this.clickListener);
      return;
    }
    AssessmentsExploreCardBindingModel_ that = (AssessmentsExploreCardBindingModel_) previousModel;
    // Example: previous null and current set, or the reverse, triggers a write; two non-null
    // listeners write nothing.
    if ((clickListener == null) != (that.clickListener == null)) {
      dataBinding.setVariable(BR.clickListener, this.clickListener);
    }
  }

  public final AssessmentsExploreCardBindingModel_ clickListener(View.OnClickListener clickListener) {
    // Comes before the assignment so a change after adding can be flagged.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  /**
   * Every model that uses this gets the same string id, so it suits one such card per model list.
   * Epoxy matches models across builds by id.
   */
  public final AssessmentsExploreCardBindingModel_ setDefaultId() {
    id("assessments explore card");
    return this;
  }

  @Override
  public final int getDefaultLayout() {
    // Used unless another layout is set through layout(int).
    return R.layout.view_holder_assessments_explore_card;
  }

  @Override
  public final AssessmentsExploreCardBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Fails if the model changed after it was added and before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Checks for changes made during the bind itself.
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
    if (!(o instanceof AssessmentsExploreCardBindingModel_)) {
      return false;
    }
    // Base state such as id and layout must match before the listener check.
    if (!super.equals(o)) {
      return false;
    }
    AssessmentsExploreCardBindingModel_ that = (AssessmentsExploreCardBindingModel_) o;
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // For super hash h, the result is h·31^5 without a listener and h·31^5 + 1 with one, with int
    // wraparound.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Shows the listener through its toString, then the base model description.
    return "AssessmentsExploreCardBindingModel_{" +
        "clickListener=" + clickListener +
        "}" + super.toString();
  }

  /**
   * The id overloads forward to EpoxyModel and return this type so chained setters stay available.
   */
  @Override
  public AssessmentsExploreCardBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AssessmentsExploreCardBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AssessmentsExploreCardBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AssessmentsExploreCardBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AssessmentsExploreCardBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Replaces the default layout for this instance only.
   */
  @Override
  public AssessmentsExploreCardBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AssessmentsExploreCardBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Visibility changes go through the base model and return this.
   */
  @Override
  public AssessmentsExploreCardBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AssessmentsExploreCardBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AssessmentsExploreCardBindingModel_ hide() {
    super.hide();
    return this;
  }
}
