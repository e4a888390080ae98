/*
 * Describes the sort-choice control in an Epoxy list: a list of sort options, the selected value,
 * an enabled flag and an item-selected callback, bound through the
 * view_holder_discover_sort_option data-binding layout. Callers set the fields with chained
 * setters that call onMutation first, and setSortId gives the model a fixed string id. Binding
 * sets all four variables, or only those that changed when a same-type previous model is given.
 * equals and hashCode follow the same per-field rules as that diff, so a model counts as changed
 * exactly when some binding would be redone.
 */
package com.veltaren.android.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.discover.filter.SortOption;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

import java.util.List;

public class DiscoverSortOptionBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Callback for the spinner-style selection adapter; it is compared only by nullness, so swapping
   * one non-null callback for another is neither rebound nor seen by equals.
   */
  public AdapterViewBindingAdapter.OnItemSelected itemSelected;
  public List<SortOption> sortOptions;
  public boolean enabled;
  public int selected;

  /**
   * Every model that calls this gets the same id "sort", so rebuilds treat the new model as the
   * same item and diff it against the old one instead of replacing the view.
   */
  public final DiscoverSortOptionBindingModel_ setSortId() {
    id("sort");
    return this;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_discover_sort_option;
  }

  @Override
  public final DiscoverSortOptionBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    // Binds all four variables with no comparison; used for the first bind and as the fallback
    // when there is no comparable previous model.
    binding.setVariable(BR.itemSelected, itemSelected);
    binding.setVariable(BR.sortOptions, sortOptions);
    binding.setVariable(BR.enabled, enabled);
    binding.setVariable(BR.selected, selected);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A null or differently typed previous model goes down the full-bind path.
    if (!(previousModel instanceof DiscoverSortOptionBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    // Only rebind the variables that differ from the previous model.
    DiscoverSortOptionBindingModel_ that = (DiscoverSortOptionBindingModel_) previousModel;
    if ((itemSelected == null) != (that.itemSelected == null)) {
      binding.setVariable(BR.itemSelected, itemSelected);
    }
    // List.equals compares elements in order, so an equal list in a new instance skips rebinding,
    // while any reordering or element change rebinds the whole list.
    if ((sortOptions != null ? !sortOptions.equals(that.sortOptions) : that.sortOptions != null)) {
      binding.setVariable(BR.sortOptions, sortOptions);
    }
    if (enabled != that.enabled) {
      binding.setVariable(BR.enabled, enabled);
    }
    if (selected != that.selected) {
      binding.setVariable(BR.selected, selected);
    }
  }

  public final DiscoverSortOptionBindingModel_ itemSelected(AdapterViewBindingAdapter.OnItemSelected itemSelected) {
    onMutation();
    this.itemSelected = itemSelected;
    return this;
  }

  /**
   * Takes a raw List, so the element type is not checked when the list is stored in sortOptions.
   */
  public final DiscoverSortOptionBindingModel_ sortOptions(List sortOptions) {
    onMutation();
    this.sortOptions = sortOptions;
    return this;
  }

  public final DiscoverSortOptionBindingModel_ enabled(boolean enabled) {
    onMutation();
    this.enabled = enabled;
    return this;
  }

  /**
   * Any change to this int, including back to a value seen earlier, rebinds it on the next diff.
   */
  public final DiscoverSortOptionBindingModel_ selected(int selected) {
    onMutation();
    this.selected = selected;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Reports, using this message, a model whose state changed between being added to the
    // controller and being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Runs after the bind, catching setters called on this model during the bind itself.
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
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DiscoverSortOptionBindingModel_)) return false;
    if (!super.equals(o)) return false;
    DiscoverSortOptionBindingModel_ that = (DiscoverSortOptionBindingModel_) o;
    if ((itemSelected == null) != (that.itemSelected == null)) return false;
    // Checked element by element, so two models with equal option lists are equal even when the
    // lists are separate objects.
    if ((sortOptions != null ? !sortOptions.equals(that.sortOptions) : that.sortOptions != null)) return false;
    if (enabled != that.enabled) return false;
    if (selected != that.selected) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Worked example: with the prefix at 0, a callback set, sortOptions null, enabled true and
    // selected 2, the steps give 1, 31, 31*31+1 = 962, then 962*31+2 = 29824.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = result + (itemSelected != null ? 1 : 0);
    result = 31 * result + (sortOptions != null ? sortOptions.hashCode() : 0);
    result = 31 * result + (enabled ? 1 : 0);
    result = 31 * result + selected;
    return result;
  }

  @Override
  public final String toString() {
    return "DiscoverSortOptionBindingModel_{" +
        "itemSelected=" + itemSelected +
        ", sortOptions=" + sortOptions +
        ", enabled=" + enabled +
        ", selected=" + selected +
        "}" + super.toString();
  }

  @Override
  public DiscoverSortOptionBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DiscoverSortOptionBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DiscoverSortOptionBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DiscoverSortOptionBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DiscoverSortOptionBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DiscoverSortOptionBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DiscoverSortOptionBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DiscoverSortOptionBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DiscoverSortOptionBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DiscoverSortOptionBindingModel_ hide() {
    super.hide();
    return this;
  }
}
