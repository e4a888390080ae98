/*
 * Describes a load-more row for view_holder_load_more whose binding variables are an
 * ObservableBoolean loading flag and a click listener. Callers set these with isLoading and
 * clickListener, and can use setLoadingMore to give the model a fixed id. Each setter calls
 * onMutation first. On a full bind both variables are written. On a rebind against an earlier
 * model of this class, each variable is rewritten only when its null-ness differs. equals and
 * hashCode likewise compare only whether each field is null.
 */
package com.veltaren.android.commonui;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.commonui.R;
import com.veltaren.android.ufg.BR;

public class LoadMoreBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * During a partial rebind a new instance is written only if the previous model's flag was null.
   * Replacing one non-null instance with another leaves the earlier one set in the binding.
   */
  public ObservableBoolean isLoading;

  public View.OnClickListener clickListener;

  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_load_more;
  }

  @Override
  public final LoadMoreBindingModel_ id(long id) {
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
    dataBinding.setVariable(BR.isLoading, isLoading);
    dataBinding.setVariable(BR.clickListener, clickListener);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    if (!(previousModel instanceof LoadMoreBindingModel_)) {
      // Falls back to the full bind, so both variables are written even when they are null.
      setDataBindingVariables(dataBinding);
      return;
    }
    LoadMoreBindingModel_ that = (LoadMoreBindingModel_) previousModel;
    // Example: if the previous model had a null flag and this one has an instance, the flag is
    // written. If both are non-null, nothing is written, even when the instances differ.
    if ((isLoading == null) != (that.isLoading == null)) {
      dataBinding.setVariable(BR.isLoading, isLoading);
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      dataBinding.setVariable(BR.clickListener, clickListener);
    }
  }

  public final LoadMoreBindingModel_ clickListener(View.OnClickListener clickListener) {
    // Runs before the write so the base model can catch changes made after the model was added to
    // a controller.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  // Assigns the fixed model id "loadingMore".
  public final LoadMoreBindingModel_ setLoadingMore() {
    // Goes through the CharSequence id overload, so every model set up this way gets the same id.
    id("loadingMore");
    return this;
  }

  public final LoadMoreBindingModel_ isLoading(ObservableBoolean isLoading) {
    onMutation();
    this.isLoading = isLoading;
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LoadMoreBindingModel_)) return false;
    if (!super.equals(o)) return false;
    LoadMoreBindingModel_ that = (LoadMoreBindingModel_) o;
    // Equality depends on null-ness, not identity, so two models with different non-null flags and
    // listeners are equal when their base state matches.
    if ((isLoading == null) != (that.isLoading == null)) {
      return false;
    }
    return (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public final int hashCode() {
    // This works out to super.hashCode()*31^6, plus 31 when a flag is set and plus 1 when a
    // listener is set; with both set it adds 32.
    return (((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (isLoading != null ? 1 : 0)) * 31
        + (clickListener != null ? 1 : 0);
  }

  @Override
  public final String toString() {
    return "LoadMoreBindingModel_{"
        + "isLoading=" + isLoading
        + ", clickListener=" + clickListener
        + "}" + super.toString();
  }

  /**
   * These overrides only narrow the return type for chaining; the base model does the work.
   */
  @Override
  public LoadMoreBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoadMoreBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoadMoreBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoadMoreBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LoadMoreBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LoadMoreBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LoadMoreBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LoadMoreBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LoadMoreBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoadMoreBindingModel_ hide() {
    super.hide();
    return this;
  }
}
