/*
 * Describes a category row in a discover filter list and carries one name string into the layout's
 * binding. A full bind always writes the name. A rebind against a previous model of this class
 * writes it only when it differs, with two nulls counting as equal. equals and hashCode use the
 * same name, so both Epoxy's diffing and its after-add change check react when the name changes.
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

public class DiscoverFilterCategoryBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * This class gives the field no setter, so onMutation never guards it. It must be assigned
   * before the model is added, because a later change makes the bind-time check throw.
   */
  public String name;

  /**
   * Full bind, used for a fresh view or a previous model of another class. It writes the name even
   * when it is null.
   */
  @Override
  public final void setDataBindingVariables(final ViewDataBinding binding) {
    // 186 is the data binding variable id of the name
    binding.setVariable(BR.name, name);
  }

  /**
   * For example, a previous "Design" against a new "Design" writes nothing, while a new null
   * against "Design" writes null.
   */
  @Override
  public final void setDataBindingVariables(final ViewDataBinding binding, final EpoxyModel previousModel) {
    // A null or foreign previous model gives nothing to compare against, so this falls back to the
    // full bind.
    if (!(previousModel instanceof DiscoverFilterCategoryBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    DiscoverFilterCategoryBindingModel_ that = (DiscoverFilterCategoryBindingModel_) previousModel;
    if ((name == null) ? (that.name != null) : !name.equals(that.name)) {
      binding.setVariable(BR.name, name);
    }
  }

  /**
   * Epoxy compares the current hashCode with the one recorded at add time, so a changed name fails
   * here with this message.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The same check runs after the bind, catching a name assigned while the view was being bound.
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
    return R.layout.view_holder_discover_filter_category;
  }

  @Override
  public final DiscoverFilterCategoryBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Besides superclass state, only the name decides equality, and two null names count as equal.
   */
  @Override
  public final boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DiscoverFilterCategoryBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DiscoverFilterCategoryBindingModel_ that = (DiscoverFilterCategoryBindingModel_) o;
    if ((name == null) ? (that.name != null) : !name.equals(that.name)) {
      return false;
    }
    return true;
  }

  /**
   * The four zero slots shift the superclass hash by 31^4 before the name's hash is added; a null
   * name adds 0.
   */
  @Override
  public final int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (name != null ? name.hashCode() : 0);
    return result;
  }

  /**
   * Prints the name, which may be null, then appends the superclass text.
   */
  @Override
  public final String toString() {
    return "DiscoverFilterCategoryBindingModel_{"
        + "name=" + name
        + "}"
        + super.toString();
  }

  /**
   * Each id overload forwards to the superclass and returns this, so chains keep this type.
   */
  @Override
  public DiscoverFilterCategoryBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DiscoverFilterCategoryBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DiscoverFilterCategoryBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DiscoverFilterCategoryBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DiscoverFilterCategoryBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DiscoverFilterCategoryBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DiscoverFilterCategoryBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DiscoverFilterCategoryBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DiscoverFilterCategoryBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DiscoverFilterCategoryBindingModel_ hide() {
    super.hide();
    return this;
  }
}
