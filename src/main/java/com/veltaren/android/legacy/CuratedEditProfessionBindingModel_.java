/*
 * Binds a fixed edit-profession row whose only stored state is a click listener. A full bind sets
 * BR.text to null every time, then sets the listener. The diffing bind runs when the previous
 * model is of this class. It touches only the listener, and only when the listener goes from set
 * to unset or back. equals and hashCode agree on that presence flag, and the pre- and post-bind
 * checks use the hash to catch setter calls made after adding.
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
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class CuratedEditProfessionBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * The row's only state; whether it is present, not which listener it is, decides equality.
   */
  public View.OnClickListener clickListener;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // The hash depends only on whether clickListener is set. Swapping one non-null listener for
    // another after adding therefore passes this check.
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
  public int getDefaultLayout() {
    return R.layout.view_holder_curated_edit_profession;
  }

  @Override
  public CuratedEditProfessionBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void setDataBindingVariables(final ViewDataBinding viewDataBinding) {
    // Text is not a field of this model, so every full bind sets it to null.
    viewDataBinding.setVariable(BR.text, null);
    viewDataBinding.setVariable(BR.clickListener, clickListener);
  }

  @Override
  public void setDataBindingVariables(final ViewDataBinding viewDataBinding, final EpoxyModel previousModel) {
    // A null previous model or one of another type falls back to the full bind, which also resets
    // text.
    if (!(previousModel instanceof CuratedEditProfessionBindingModel_)) {
      setDataBindingVariables(viewDataBinding);
      return;
    }
    // Only rebind variables that differ from the previously bound model.
    CuratedEditProfessionBindingModel_ that = (CuratedEditProfessionBindingModel_) previousModel;
    // BR.text is left as it is here. Every full bind of this class sets it to null.
    if ((clickListener == null) != (that.clickListener == null)) {
      viewDataBinding.setVariable(BR.clickListener, clickListener);
    }
  }

  public CuratedEditProfessionBindingModel_ clickListener(OnModelClickListener<CuratedEditProfessionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
    onMutation();
    // Every call with a listener stores a new wrapper, and null clears the field. equals treats
    // every set model alike.
    this.clickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener<>(clickListener);
    return this;
  }

  /**
   * Stores the plain listener as given, with no wrapping.
   */
  public CuratedEditProfessionBindingModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  /**
   * Only assigns the string id "edit_profession" through id(CharSequence), which Epoxy hashes into
   * its long id. No text variable is set.
   */
  public CuratedEditProfessionBindingModel_ setDefaultText() {
    id("edit_profession");
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CuratedEditProfessionBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CuratedEditProfessionBindingModel_ that = (CuratedEditProfessionBindingModel_) o;
    // Only set versus unset is compared, so two rows holding different listeners are equal.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each of the five zero steps multiplies by 31. With a super hash of 1 and a listener set, the
    // result is 31^6 + 1 = 887503682, which still fits in an int.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // text always prints as null, matching what the full bind sets.
    return "CuratedEditProfessionBindingModel_{" +
        "text=" + null +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }

  /**
   * These overrides forward to the base class and return this typed for chaining.
   */
  @Override
  public CuratedEditProfessionBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CuratedEditProfessionBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CuratedEditProfessionBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CuratedEditProfessionBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CuratedEditProfessionBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CuratedEditProfessionBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CuratedEditProfessionBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CuratedEditProfessionBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CuratedEditProfessionBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CuratedEditProfessionBindingModel_ hide() {
    super.hide();
    return this;
  }
}
