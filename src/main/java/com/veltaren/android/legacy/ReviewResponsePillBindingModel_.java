/*
 * Describes a pill row in an Epoxy list that holds a single string, name, and pushes it into the
 * data binding of the view_holder_review_response_pill layout. Callers fill it through the chained
 * name setter, which runs onMutation before storing. Epoxy binds it through
 * setDataBindingVariables, either in full or against the model last shown in the same view, so an
 * unchanged name is not set again. equals and hashCode cover name on top of the base model's
 * state, and the pre- and post-bind hooks use that state to notice changes made after the model
 * was added.
 */
package com.veltaren.android.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ReviewResponsePillBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>{
  public String name;

  /**
   * Compares the current state with the state recorded when the model was added, so a write after
   * adding, for example straight to the public name field, changes hashCode and can be reported
   * here instead of showing stale content.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The same check after binding catches changes made by the binding itself.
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

  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_review_response_pill;
  }

  // 186 is the binding variable id of the name
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    binding.setVariable(BR.name, name);
  }

  /**
   * A previous model of another type has nothing to reuse, so name is set unconditionally.
   * Otherwise name is set only when it differs by equals, with two nulls counting as equal.
   * Example: previous "A" and new "A" sets nothing; previous null and new "A" sets "A".
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof ReviewResponsePillBindingModel_)) {
      binding.setVariable(BR.name, name);
      return;
    }
    ReviewResponsePillBindingModel_ that = (ReviewResponsePillBindingModel_) previousModel;
    if (name != null ? !name.equals(that.name) : that.name != null) {
      binding.setVariable(BR.name, name);
    }
  }

  /**
   * onMutation runs before the write so that Epoxy can flag a change to a model already added to a
   * controller; returns this for chaining.
   */
  public final ReviewResponsePillBindingModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }


  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ReviewResponsePillBindingModel_)) return false;
    if (!super.equals(o)) return false;

    ReviewResponsePillBindingModel_ that = (ReviewResponsePillBindingModel_) o;

    if (name != null ? !name.equals(that.name) : that.name != null) return false;

    return true;
  }

  /**
   * The run of multiplications by 31 with zeros added gives a fixed start from super.hashCode().
   * name's hash is then added, with null adding 0, so equal models, whose names must be equal,
   * hash alike.
   */
  @Override
  public final int hashCode() {
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = result + (name != null ? name.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "ReviewResponsePillBindingModel_{"
        + "name=" + name
        + "}"
        + super.toString();
  }

  /**
   * These id, layout, span and visibility overrides pass straight to the base model and only
   * narrow the return type, so chained calls can still reach name().
   */
  @Override
  public ReviewResponsePillBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ReviewResponsePillBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ReviewResponsePillBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ReviewResponsePillBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ReviewResponsePillBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ReviewResponsePillBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ReviewResponsePillBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ReviewResponsePillBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ReviewResponsePillBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ReviewResponsePillBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ReviewResponsePillBindingModel_ hide() {
    super.hide();
    return this;
  }
}
