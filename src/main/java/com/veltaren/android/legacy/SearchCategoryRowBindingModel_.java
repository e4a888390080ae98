/*
 * Describes a search row that shows one CourseCategory and reacts to clicks, bound through the
 * view_holder_search_category_row layout. Values reach the model through chained setters that call
 * onMutation first. A model-aware click listener is wrapped into a plain View.OnClickListener, so
 * the layout only ever receives that one listener type. On binding, the full variant pushes both
 * variables, while the diff variant against the previous model pushes only those whose comparison
 * differs. The pre- and post-bind hooks rely on hashCode to detect changes made after the model
 * was added.
 */
package com.veltaren.android.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.data.model.CourseCategory;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

/**
 * Row model for a CourseCategory with a click listener. The category takes part in equals and
 * rebinding by value and in hashCode only through whether it is null; the click listener takes part
 * in all three only through whether it is null.
 */
public class SearchCategoryRowBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>{
  public CourseCategory category;
  public View.OnClickListener clickListener_listener;

  /**
   * Guards against changes between adding and binding, using the same hashCode that the model's
   * own equality rests on.
   */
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
  public final int getDefaultLayout() {
    return R.layout.view_holder_search_category_row;
  }

  // 24 and 29 are the binding variable ids of the category and the click listener
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    binding.setVariable(BR.category, category);
    binding.setVariable(BR.clickListener, clickListener_listener);
  }

  /**
   * A previous model of another type delegates to the full bind, so both variables are set.
   * Otherwise the category is set when it differs by equals, with null and null counting as equal,
   * and the listener is set when exactly one side is null. Example: previous listener A and new
   * listener B, both non-null, sets nothing for the listener.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof SearchCategoryRowBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    SearchCategoryRowBindingModel_ that = (SearchCategoryRowBindingModel_) previousModel;
    if ((category != null ? !category.equals(that.category) : that.category != null)) {
      binding.setVariable(BR.category, category);
    }
    if ((clickListener_listener == null) != (that.clickListener_listener == null)) {
      binding.setVariable(BR.clickListener, clickListener_listener);
    }
  }

  public final SearchCategoryRowBindingModel_ category(CourseCategory category) {
    onMutation();
    this.category = category;
    return this;
  }

  /**
   * Stores the listener as given, or null to remove it, after onMutation has run.
   */
  public final SearchCategoryRowBindingModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_listener = clickListener;
    return this;
  }

  /**
   * Takes a listener that also receives the model and holder; the wrapped form is what the
   * layout's clickListener variable receives.
   */
  public final SearchCategoryRowBindingModel_ clickListener(
      OnModelClickListener<SearchCategoryRowBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
    onMutation();
    // A non-null listener is stored inside a new WrappedEpoxyModelClickListener; null clears the
    // field.
    if (clickListener == null) {
      this.clickListener_listener = null;
    } else {
      this.clickListener_listener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  /**
   * Gives the row a fixed string id, so every row built this way gets the same id.
   */
  public final SearchCategoryRowBindingModel_ setCertificatePreparation() {
    id("certificate preparation");
    return this;
  }

  /**
   * A final alias for id(long) that keeps this class as the return type.
   */
  public final SearchCategoryRowBindingModel_ setId(long id) {
    super.id(id);
    return this;
  }


  /**
   * The base model's equals runs first, so differences in its state return false before the fields
   * are compared.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SearchCategoryRowBindingModel_)) return false;
    if (!super.equals(o)) return false;

    SearchCategoryRowBindingModel_ that = (SearchCategoryRowBindingModel_) o;

    if ((category != null ? !category.equals(that.category) : that.category != null)) return false;
    if ((clickListener_listener == null) != (that.clickListener_listener == null)) return false;

    return true;
  }

  /**
   * The leading run of multiplications by 31 with zeros added gives a fixed start from
   * super.hashCode(). The category flag is then added, and the listener flag is mixed in after one
   * more multiplication by 31.
   */
  @Override
  public final int hashCode() {
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    // Each field adds only 0 or 1, which stays consistent with equals because equal models agree on nullness. For
    // example, a category that is set with a null listener gives 31 * (first value + 1) + 0.
    result = result + (category != null ? 1 : 0);
    result = 31 * result + (clickListener_listener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "SearchCategoryRowBindingModel_{"
        + "category=" + category
        + ", clickListener=" + clickListener_listener
        + "}"
        + super.toString();
  }

  /**
   * These id, layout, span and visibility overrides pass through to the base model and narrow the
   * return type for chaining.
   */
  @Override
  public SearchCategoryRowBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchCategoryRowBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchCategoryRowBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchCategoryRowBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchCategoryRowBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SearchCategoryRowBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SearchCategoryRowBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SearchCategoryRowBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SearchCategoryRowBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchCategoryRowBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchCategoryRowBindingModel_ hide() {
    super.hide();
    return this;
  }
}
