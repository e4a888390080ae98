/*
 * Describes the all-shopping empty state as an Epoxy data-binding row that inflates
 * view_holder_all_shopping_empty and writes one click listener into it. Callers configure it
 * through chained setters, each calling onMutation() before writing, then add it to a controller;
 * the pre- and post-bind hooks check it was not changed after that. The listener counts only by
 * whether it is set, so equals, hashCode and the partial rebind treat two different non-null
 * listeners as the same.
 */
package com.veltaren.android.shoppingcart;

import android.view.View;
import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class AllShoppingEmptyBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Written to the layout's clickListener variable; null means no listener, and only null versus
   * non-null takes part in equality, hashing and partial rebinding.
   */
  public View.OnClickListener clickListener_epoxyGeneratedModel;

  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_all_shopping_empty;
  }


  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Fails with this message if the model's state differs from what it was when it was added to
    // the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Repeats the check after binding, which catches a change made while the bind call ran.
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

  // 29 is the layout's binding variable id for the click listener
  @Override
  public final void setDataBindingVariables(final ViewDataBinding binding) {
    // A full bind writes the listener even when it is null, which clears any listener left by an
    // earlier binding.
    binding.setVariable(BR.clickListener, clickListener_epoxyGeneratedModel);
  }

  @Override
  public final void setDataBindingVariables(final ViewDataBinding binding, final EpoxyModel model) {
    // A previous model of another type says nothing about the view's current variables, so the
    // listener is written unconditionally.
    if (!(model instanceof AllShoppingEmptyBindingModel_)) {
      binding.setVariable(BR.clickListener, clickListener_epoxyGeneratedModel);
      return;
    }
    AllShoppingEmptyBindingModel_ that = (AllShoppingEmptyBindingModel_) model;
    // Same type: rewritten only when exactly one side has a listener, so replacing one non-null
    // listener with another leaves the old one bound.
    if ((clickListener_epoxyGeneratedModel == null)
        != (that.clickListener_epoxyGeneratedModel == null)) {
      binding.setVariable(BR.clickListener, clickListener_epoxyGeneratedModel);
    }
  }

  public AllShoppingEmptyBindingModel_ clickListener(
      OnModelClickListener<AllShoppingEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // onMutation() runs before the field changes, so Epoxy's checks on models already added to a
    // controller apply to this edit.
    onMutation();
    if (listener == null) {
      this.clickListener_epoxyGeneratedModel = null;
    } else {
      // Wraps the model-aware listener in a plain View.OnClickListener that reports this model and
      // its position on each click.
      this.clickListener_epoxyGeneratedModel = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  public AllShoppingEmptyBindingModel_ clickListener(View.OnClickListener clickListener_epoxyGeneratedModel) {
    onMutation();
    this.clickListener_epoxyGeneratedModel = clickListener_epoxyGeneratedModel;
    return this;
  }

  public AllShoppingEmptyBindingModel_ setAllEmpty() {
    // Fixed string id: every instance set up this way gets the same id.
    id("all empty");
    return this;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AllShoppingEmptyBindingModel_)) {
      return false;
    }
    // Base-class state must match before this class's own field is compared.
    if (!super.equals(o)) {
      return false;
    }
    AllShoppingEmptyBindingModel_ that = (AllShoppingEmptyBindingModel_) o;
    if ((clickListener_epoxyGeneratedModel == null)
        != (that.clickListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // All four added terms are zero, so this is super.hashCode() times 31 to the fifth in wrapping
    // int arithmetic; a base hash of 1 gives 28629151, and then 28629152 once a listener is set.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = result + (clickListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AllShoppingEmptyBindingModel_{"
        + "clickListener=" + clickListener_epoxyGeneratedModel
        + "}"
        + super.toString();
  }

  @Override
  public AllShoppingEmptyBindingModel_ id(long id) {
    // Each id overload forwards to the base and returns this, so chained calls keep this model
    // type.
    super.id(id);
    return this;
  }

  @Override
  public AllShoppingEmptyBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AllShoppingEmptyBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AllShoppingEmptyBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AllShoppingEmptyBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AllShoppingEmptyBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AllShoppingEmptyBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AllShoppingEmptyBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AllShoppingEmptyBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AllShoppingEmptyBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AllShoppingEmptyBindingModel_ hide() {
    super.hide();
    return this;
  }
}
