/*
 * Describes a spacer row for view_holder_spacer whose only input is a float, verticalPixels, bound
 * to the layout variable of the same name. Callers set it through verticalPixels, which calls
 * onMutation first; the field stays 0.0f otherwise. On a rebind against an earlier spacer, the
 * variable is rewritten only when Float.compare reports a difference. equals uses the same
 * comparison, so any change in value both triggers a rewrite and breaks equality.
 */
package com.veltaren.android.commonui;

import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.commonui.R;
import com.veltaren.android.ufg.BR;

public class SpacerBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Public, so a partial rebind reads it directly from the previous model; it is 0.0f unless set.
   */
  public float verticalPixels;

  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_spacer;
  }

  @Override
  public final SpacerBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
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

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding) {
    // A full bind always writes the value, including the default 0.0f.
    dataBinding.setVariable(BR.verticalPixels, verticalPixels);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    if (!(previousModel instanceof SpacerBindingModel_)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    SpacerBindingModel_ that = (SpacerBindingModel_) previousModel;
    // Uses Float.compare rather than ==, so 0.0f against -0.0f counts as a change, while NaN
    // against NaN does not.
    if (Float.compare(that.verticalPixels, verticalPixels) != 0) {
      dataBinding.setVariable(BR.verticalPixels, verticalPixels);
    }
  }

  public final SpacerBindingModel_ verticalPixels(float verticalPixels) {
    onMutation();
    this.verticalPixels = verticalPixels;
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SpacerBindingModel_)) return false;
    if (!super.equals(o)) return false;
    SpacerBindingModel_ that = (SpacerBindingModel_) o;
    // Follows the same rule as the rebind diff: 8.0f and 8.0f are equal, but 0.0f and -0.0f are
    // not.
    return Float.compare(that.verticalPixels, verticalPixels) == 0;
  }

  @Override
  public final int hashCode() {
    // The zero terms only scale the base hash, leaving super.hashCode()*31^5.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    // Both 0.0f and -0.0f add 0 here, because -0.0f != +0.0f is false; that is allowed, since
    // unequal objects may share a hash. For example, 8.0f adds Float.floatToIntBits(8.0f), which
    // is 1090519040.
    return result + (verticalPixels != +0.0f ? Float.floatToIntBits(verticalPixels) : 0);
  }

  @Override
  public final String toString() {
    return "SpacerBindingModel_{"
        + "verticalPixels=" + verticalPixels
        + "}" + super.toString();
  }

  /**
   * These overrides only narrow return types for chaining; the base model does the work.
   */
  @Override
  public SpacerBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SpacerBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SpacerBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SpacerBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SpacerBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SpacerBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SpacerBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SpacerBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SpacerBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SpacerBindingModel_ hide() {
    super.hide();
    return this;
  }
}
