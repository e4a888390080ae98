package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.R;

/**
 * Model for view_holder_discover_filter_category. It carries one String, name, which is passed
 * with variable id 186.
 */
public class DiscoverFilterCategoryBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  public String name;

  @Override
  public final void U(final ViewDataBinding binding) {
    // 186 is the data binding variable id of the name
    binding.r1(186, name);
  }

  @Override
  public final void V(final ViewDataBinding binding, final EpoxyModel previousModel) {
    // A previous model of another class gives no name to compare, so the full U runs. Otherwise
    // name is passed again only when it changed, with null matching only null.
    if (!(previousModel instanceof DiscoverFilterCategoryBindingModel_)) {
      U(binding);
      return;
    }
    DiscoverFilterCategoryBindingModel_ that = (DiscoverFilterCategoryBindingModel_) previousModel;
    if ((name == null) ? (that.name != null) : !name.equals(that.name)) {
      binding.r1(186, name);
    }
  }

  @Override
  public final void N(DataBindingHolder holder) {
    holder.a.s1();
  }

  @Override
  public final int A() {
    return R.layout.view_holder_discover_filter_category;
  }

  @Override
  public final void K(float v, float v1, int i, int i1, EpoxyHolder epoxyHolder_) {
    DataBindingHolder object = (DataBindingHolder)epoxyHolder_;
  }

  @Override
  public final void L(int previouslyVisibleId, Object viewObject) {
    DataBindingHolder object = (DataBindingHolder)viewObject;
  }

  @Override
  public final void K(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, Object viewObject) {
    DataBindingHolder object = (DataBindingHolder)viewObject;
  }

  @Override
  public final void S(EpoxyHolder holder) {
    DataBindingHolder object = (DataBindingHolder)holder;
  }

  @Override
  public final void l(int i, Object viewObject) {
    DataBindingHolder object = (DataBindingHolder)viewObject;
  }

  @Override
  public final void t(Object viewObject) {
    DataBindingHolder object = (DataBindingHolder)viewObject;
  }

  @Override
  public final EpoxyModel D(long id) {
    super.D(id);
    return this;
  }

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
    // A null name equals only a null name. Equal names also give equal hashes below, keeping
    // equals and hashCode consistent.
    if ((name == null) ? (that.name != null) : !name.equals(that.name)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Four zero terms come first, then name. With a super hash of 1 and a null name, the result is
    // 31^5 = 28629151. Larger values wrap as int.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (name != null ? name.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "DiscoverFilterCategoryBindingModel_{"
        + "name=" + name
        + "}"
        + super.toString();
  }
}
