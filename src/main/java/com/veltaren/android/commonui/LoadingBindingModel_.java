/*
 * Describes a loading row that inflates view_holder_loading, binds no variables and has no fields
 * of its own. Its state is only what the base model holds, such as id, layout and visibility, so
 * equals, hashCode and toString depend on that alone. The bind hooks still run the base check that
 * the model was not changed after it was added. The chaining overrides return this class so setup
 * can be written fluently.
 */
package com.veltaren.android.commonui;

import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.commonui.R;

public class LoadingBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_loading;
  }

  @Override
  public final LoadingBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Throws if the hashCode recorded when the model was added differs from the current one; with
    // no fields of its own, only base state such as the id can cause this.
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
   * The layout gets no variables from this model, so the full bind writes nothing.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding) {}

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // Both branches end without a write, so the previous model never affects the bind.
    if (!(previousModel instanceof LoadingBindingModel_)) {
      return;
    }
    LoadingBindingModel_ that = (LoadingBindingModel_) previousModel;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LoadingBindingModel_)) return false;
    // Two instances with the same base state, for example the same id, are equal, since there are
    // no fields of their own that could differ.
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Always equals super.hashCode()*31^4, because every added term is zero.
    return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
  }

  @Override
  public final String toString() {
    // Prints an empty pair of braces followed by the base model's text.
    return "LoadingBindingModel_{"
        + "}" + super.toString();
  }

  /**
   * The id, layout, span and visibility overrides only narrow the return type so chained calls
   * keep this class.
   */
  @Override
  public LoadingBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoadingBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoadingBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoadingBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LoadingBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LoadingBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LoadingBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LoadingBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LoadingBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoadingBindingModel_ hide() {
    super.hide();
    return this;
  }
}
