package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.instabug.chat.annotation.h;
import com.veltaren.android.ufg.R;

/**
 * Row model with a single string, name. Two instances count as equal only when the base state
 * matches and the names are equal or both null.
 */
public class ReviewResponsePillBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>{
  public String name;

  @Override
  public final void K(float previousWidth, float previousHeight, int viewIndex, int diffX,
      Object dataBindingHolder2) {
    DataBindingHolder holder = (DataBindingHolder) dataBindingHolder2;
  }

  @Override
  public final void L(int position, Object dataBindingHolder2) {
    DataBindingHolder holder = (DataBindingHolder) dataBindingHolder2;
  }

  @Override
  public final void K(float previousWidth, float previousHeight, int viewIndex, int diffX,
      EpoxyHolder holder) {
    DataBindingHolder dataBindingHolder = (DataBindingHolder) holder;
  }

  @Override
  public final void S(EpoxyHolder holder) {
    DataBindingHolder dataBindingHolder = (DataBindingHolder) holder;
  }

  @Override
  public final int A() {
    return R.layout.view_holder_review_response_pill;
  }

  // 186 is the binding variable id of the name
  @Override
  public final void U(ViewDataBinding binding) {
    binding.r1(186, name);
  }

  @Override
  public final void V(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // A previous model of another class gives nothing to compare against, so the name is always
    // passed.
    if (!(previousModel instanceof ReviewResponsePillBindingModel_)) {
      binding.r1(186, name);
      return;
    }
    ReviewResponsePillBindingModel_ that = (ReviewResponsePillBindingModel_) previousModel;
    // This comparison handles null: null against null counts as unchanged and nothing is pushed,
    // while null against any string is a change.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      binding.r1(186, name);
    }
  }

  @Override
  public final void N(DataBindingHolder holder) {
    holder.a.s1();
  }

  /**
   * Returns this so that setters can be chained.
   */
  public final ReviewResponsePillBindingModel_ setName(String name) {
    H();
    this.name = name;
    return this;
  }

  @Override
  public final EpoxyModel<DataBindingHolder> D(long id) {
    super.D(id);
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

  @Override
  public final int hashCode() {
    int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    // A null name adds 0, so a null name and a name whose hashCode is 0 give the same hash. equals
    // still tells them apart.
    result = result + (name != null ? name.hashCode() : 0);
    return result;
  }

  @Override
  public final void l(int position, Object object) {
    DataBindingHolder holder = (DataBindingHolder) object;
  }

  @Override
  public final void t(Object object) {
    DataBindingHolder holder = (DataBindingHolder) object;
  }

  @Override
  public final String toString() {
    return "ReviewResponsePillBindingModel_{"
        + "name=" + name
        + "}"
        + super.toString();
  }
}
