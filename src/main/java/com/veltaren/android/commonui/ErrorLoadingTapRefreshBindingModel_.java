/*
 * Describes one list row that inflates view_holder_error_loading_tap_refresh and passes a single
 * click listener into it through data binding. Callers set it up by chaining calls: an id, then a
 * listener from either clickListener overload. Each setter calls onMutation before it writes. At
 * bind time the pre- and post-bind hooks check that the model has not changed, and
 * setDataBindingVariables puts the listener into the layout's clickListener variable. Equality,
 * hashing and rebind diffs look only at whether a listener is present, not at which listener it
 * is.
 */
package com.veltaren.android.commonui;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.commonui.R;
import com.veltaren.android.ufg.BR;

public class ErrorLoadingTapRefreshBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Public, so a partial rebind reads it directly from the previous model; null means no listener
   * is bound.
   */
  public View.OnClickListener clickListener;

  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_error_loading_tap_refresh;
  }

  @Override
  public final ErrorLoadingTapRefreshBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Epoxy compares the current hashCode with the one it recorded when the model was added, and
    // throws if they differ. Because hashCode only reflects whether a listener is present,
    // swapping one non-null listener for another passes this check.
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
    // This is the full bind, used when there is no matching previous model; it always writes the
    // current listener, including null.
    dataBinding.setVariable(BR.clickListener, clickListener);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    if (!(previousModel instanceof ErrorLoadingTapRefreshBindingModel_)) {
      dataBinding.setVariable(BR.clickListener, clickListener);
      return;
    }
    ErrorLoadingTapRefreshBindingModel_ that = (ErrorLoadingTapRefreshBindingModel_) previousModel;
    // Only a change between null and non-null leads to an setVariable call; replacing one non-null listener
    // with another makes no call.
    if ((clickListener == null) != (that.clickListener == null)) {
      dataBinding.setVariable(BR.clickListener, clickListener);
    }
  }

  public final ErrorLoadingTapRefreshBindingModel_ clickListener(OnModelClickListener<ErrorLoadingTapRefreshBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
    // Lets the base model check for changes made after the model was added to a controller.
    onMutation();
    // The field gets a new wrapper on every call with a non-null argument; a null argument
    // clears it.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      // The wrapper is what lets a model-aware listener be stored in a View.OnClickListener field,
      // which is the type the layout receives.
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  public ErrorLoadingTapRefreshBindingModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ErrorLoadingTapRefreshBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ErrorLoadingTapRefreshBindingModel_ that = (ErrorLoadingTapRefreshBindingModel_) o;
    // For example, with the same base state, a model with listener A and one with listener B
    // compare equal, while a model with A and one with null do not.
    return (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public final int hashCode() {
    // The zero terms only scale earlier terms, so this equals super.hashCode()*31^5, plus 1 when a
    // listener is set.
    return ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (clickListener != null ? 1 : 0);
  }

  @Override
  public final String toString() {
    return "ErrorLoadingTapRefreshBindingModel_{"
        + "clickListener=" + clickListener
        + "}" + super.toString();
  }

  /**
   * This id overload and those below, together with the layout, span and visibility setters, only
   * narrow the return type so that chained calls keep this class.
   */
  @Override
  public ErrorLoadingTapRefreshBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ErrorLoadingTapRefreshBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ErrorLoadingTapRefreshBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ErrorLoadingTapRefreshBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ErrorLoadingTapRefreshBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ErrorLoadingTapRefreshBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ErrorLoadingTapRefreshBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ErrorLoadingTapRefreshBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ErrorLoadingTapRefreshBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ErrorLoadingTapRefreshBindingModel_ hide() {
    super.hide();
    return this;
  }
}
