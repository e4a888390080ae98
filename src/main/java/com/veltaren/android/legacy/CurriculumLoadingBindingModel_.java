/*
 * Describes a curriculum loading row that carries no data, so both bind methods write nothing to
 * the binding. Equality and hashing therefore come down to superclass state. The bind hooks still
 * run Epoxy's after-add change checks, and the fluent overrides return this so chains keep this
 * type.
 */
package com.veltaren.android.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.R;

public class CurriculumLoadingBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * The layout takes no model values, so the full bind writes nothing and the view is only
   * inflated.
   */
  @Override
  public final void setDataBindingVariables(final ViewDataBinding binding) {
  }

  /**
   * Whether or not the previous model is of this class, there is nothing to compare, so the method
   * ends without writing.
   */
  @Override
  public final void setDataBindingVariables(final ViewDataBinding binding, final EpoxyModel previousModel) {
    if (!(previousModel instanceof CurriculumLoadingBindingModel_)) {
      return;
    }
    CurriculumLoadingBindingModel_ that = (CurriculumLoadingBindingModel_) previousModel;
  }

  /**
   * Keeps Epoxy's check that hashCode has not changed since the model was added. With no fields of
   * its own, only superclass state such as the id can make it fail.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The same check runs after the bind, with no bound listener in between.
   */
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
   * This layout is inflated unless layout(int) has chosen another one.
   */
  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_curriculum_loading;
  }

  @Override
  public final CurriculumLoadingBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Two instances can differ only through superclass state, so loading models with matching ids
   * and layout compare equal.
   */
  @Override
  public final boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CurriculumLoadingBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CurriculumLoadingBindingModel_ that = (CurriculumLoadingBindingModel_) o;
    return true;
  }

  /**
   * The four zero slots multiply the superclass hash by 31 each time, so the result depends only
   * on super.hashCode(). For example, a superclass hash of 1 gives 31^4 = 923521; larger values
   * wrap on int overflow.
   */
  @Override
  public final int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  /**
   * There are no fields to list, so only the superclass text follows the braces.
   */
  @Override
  public final String toString() {
    return "CurriculumLoadingBindingModel_{"
        + "}"
        + super.toString();
  }

  /**
   * Each id overload forwards to the superclass and returns this, so chains keep this type.
   */
  @Override
  public CurriculumLoadingBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CurriculumLoadingBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CurriculumLoadingBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CurriculumLoadingBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CurriculumLoadingBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CurriculumLoadingBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CurriculumLoadingBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CurriculumLoadingBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CurriculumLoadingBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CurriculumLoadingBindingModel_ hide() {
    super.hide();
    return this;
  }
}
