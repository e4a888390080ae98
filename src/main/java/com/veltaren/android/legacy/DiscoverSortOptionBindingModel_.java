package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.instabug.chat.annotation.h;
import com.veltaren.android.discover.filter.SortItemSelectedListener;
import com.veltaren.android.discover.filter.SortOption;
import com.veltaren.android.ufg.R;

import java.util.List;

/**
 * Data-binding model for the sort selector. It binds the item-selected listener, the option list,
 * the enabled flag and the selected value.
 */
public class DiscoverSortOptionBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public AdapterViewBindingAdapter.OnItemSelected itemSelected;
  public List<SortOption> sortOptions;
  public boolean enabled;
  public int selected;

  /**
   * Every instance set up through this method receives the same fixed "sort" argument instead of a
   * numeric id.
   */
  public final DiscoverSortOptionBindingModel_ setSortId() {
    E("sort");
    return this;
  }

  @Override
  public final int A() {
    return R.layout.view_holder_discover_sort_option;
  }

  @Override
  public final EpoxyModel D(long id) {
    super.D(id);
    return this;
  }

  @Override
  public final void U(ViewDataBinding binding) {
    binding.r1(162, itemSelected);
    binding.r1(269, sortOptions);
    binding.r1(93, enabled);
    binding.r1(241, selected);
  }

  @Override
  public final void V(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof DiscoverSortOptionBindingModel_)) {
      U(binding);
      return;
    }
    // Only rebind the variables that differ from the previous model.
    DiscoverSortOptionBindingModel_ that = (DiscoverSortOptionBindingModel_) previousModel;
    // The listener is compared only by null-ness. Swapping one non-null listener for another does
    // not rebind it and leaves equals unchanged.
    if ((itemSelected == null) != (that.itemSelected == null)) {
      binding.r1(162, itemSelected);
    }
    // List.equals compares element by element, so the result depends on SortOption.equals. A list
    // changed in place after being set also changes the outcome.
    if ((sortOptions != null ? !sortOptions.equals(that.sortOptions) : that.sortOptions != null)) {
      binding.r1(269, sortOptions);
    }
    if (enabled != that.enabled) {
      binding.r1(93, enabled);
    }
    if (selected != that.selected) {
      binding.r1(241, selected);
    }
  }

  public final DiscoverSortOptionBindingModel_ itemSelected(SortItemSelectedListener itemSelected) {
    H();
    this.itemSelected = itemSelected;
    return this;
  }

  /**
   * The raw List is stored as given and not copied here. The caller's reference shares state with
   * this model, and element types are not checked at this point.
   */
  public final DiscoverSortOptionBindingModel_ sortOptions(List sortOptions) {
    H();
    this.sortOptions = sortOptions;
    return this;
  }

  public final DiscoverSortOptionBindingModel_ enabled(boolean enabled) {
    H();
    this.enabled = enabled;
    return this;
  }

  public final DiscoverSortOptionBindingModel_ selected(int selected) {
    H();
    this.selected = selected;
    return this;
  }

  @Override
  public final void N(DataBindingHolder holder) {
    holder.a.s1();
  }

  @Override
  public final void t(Object object) {
    DataBindingHolder holder = (DataBindingHolder) object;
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "ConstantConditions"
  })
  public final void l(int i, Object object) {
    DataBindingHolder holder = (DataBindingHolder) object;
  }

  @Override
  @SuppressWarnings({
      "deprecation",
      "unchecked"
  })
  public final void L(int i, Object object) {
    DataBindingHolder holder = (DataBindingHolder) object;
  }

  @Override
  @SuppressWarnings({
      "deprecation",
      "unchecked"
  })
  public final void K(float v, float v1, int i, int i1, EpoxyHolder holder) {
    DataBindingHolder bindingHolder = (DataBindingHolder) holder;
  }

  @Override
  @SuppressWarnings({
      "deprecation",
      "unchecked"
  })
  public final void K(float v, float v1, int i, int i1, Object object) {
    DataBindingHolder holder = (DataBindingHolder) object;
  }

  @Override
  @SuppressWarnings({
      "deprecation",
      "unchecked"
  })
  public final void S(EpoxyHolder holder) {
    DataBindingHolder bindingHolder = (DataBindingHolder) holder;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DiscoverSortOptionBindingModel_)) return false;
    if (!super.equals(o)) return false;
    DiscoverSortOptionBindingModel_ that = (DiscoverSortOptionBindingModel_) o;
    if ((itemSelected == null) != (that.itemSelected == null)) return false;
    if ((sortOptions != null ? !sortOptions.equals(that.sortOptions) : that.sortOptions != null)) return false;
    if (enabled != that.enabled) return false;
    if (selected != that.selected) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // The hash uses the same fields as equals. The listener adds only 0 or 1 to stay consistent
    // with the null-ness comparison.
    int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    result = result + (itemSelected != null ? 1 : 0);
    result = 31 * result + (sortOptions != null ? sortOptions.hashCode() : 0);
    result = 31 * result + (enabled ? 1 : 0);
    // selected is added as its raw int value. For example, a running result of 10 with selected 2
    // gives 31 * 10 + 2 = 312.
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
}
