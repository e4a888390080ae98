/*
 * Describes an Epoxy list row that inflates the progress-bar layout and binds no data-binding
 * variables. Every builder method forwards to DataBindingEpoxyModel and returns this typed as
 * ProgressBarBindingModel_, so chained calls keep the concrete type. The pre-bind and post-bind
 * hooks check that the model was not changed after being added or during binding. The class has no
 * fields, so equality and hashing rest entirely on superclass state such as the id and layout.
 */
package com.veltaren.android.student;

import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.R;

public class ProgressBarBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_progress_bar;
  }

  @Override
  public final ProgressBarBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Runs before binding and reports the given message if the model changed after it was added to
    // the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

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

  /**
   * This layout has no variables, so a full bind leaves the binding untouched.
   */
  @Override
  public final void setDataBindingVariables(final ViewDataBinding viewDataBinding) {
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding previousModel, final EpoxyModel other) {
    // There is nothing to diff whether or not the previous model is of this type, so both paths
    // end without setting anything.
    if (!(other instanceof ProgressBarBindingModel_)) {
      return;
    }
  }

  public final ProgressBarBindingModel_ progressBar() {
    // Uses a fixed string id, so two rows built this way in one build would share the same id.
    id("progressbar");
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ProgressBarBindingModel_)) return false;
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Each of the four constant steps below multiplies by 31 and adds 0, so the result is
    // super.hashCode() times 923521 (31 to the fourth), wrapping on int overflow. For example, a
    // superclass hash of 2 gives 1847042.
    int result = super.hashCode();
    // constant slots in the generated hash layout
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  @Override
  public final String toString() {
    // Prints empty braces because there are no fields, followed by the superclass description.
    return "ProgressBarBindingModel_{"
        + "}"
        + super.toString();
  }

  /**
   * This and the overrides that follow only forward to the superclass and narrow the return type
   * for chaining.
   */
  @Override
  public ProgressBarBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProgressBarBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProgressBarBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProgressBarBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ProgressBarBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ProgressBarBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ProgressBarBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ProgressBarBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ProgressBarBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProgressBarBindingModel_ hide() {
    super.hide();
    return this;
  }
}
