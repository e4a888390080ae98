package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.badging.BadgeEpoxyListener;
import com.veltaren.android.discover.DiscoveryTrackingListener;
import com.veltaren.android.ufg.R;

/**
 * Data-binding model for a category pill. Besides binding the title and the click listener, it
 * forwards visibility callbacks to an optional listener.
 */
public class DiscoverPillBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public OnModelVisibilityChangedListener<DiscoverPillBindingModel_, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

  public String categoryTitle;
  public WrappedEpoxyModelClickListener clickListener;

  @Override
  public final int A() {
    return R.layout.view_holder_discover_pill;
  }

  @Override
  public final EpoxyModel D(long id) {
    super.D(id);
    return this;
  }

  @Override
  public final void U(ViewDataBinding binding) {
    binding.r1(25, categoryTitle);
    binding.r1(29, clickListener);
  }

  @Override
  public final void V(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof DiscoverPillBindingModel_)) {
      U(binding);
      return;
    }
    // Only rebind the variables that differ from the previous model.
    DiscoverPillBindingModel_ that = (DiscoverPillBindingModel_) previousModel;
    if ((categoryTitle != null ? !categoryTitle.equals(that.categoryTitle) : that.categoryTitle != null)) {
      binding.r1(25, categoryTitle);
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.r1(29, clickListener);
    }
  }

  public final DiscoverPillBindingModel_ categoryTitle(String categoryTitle) {
    H();
    this.categoryTitle = categoryTitle;
    return this;
  }

  public final DiscoverPillBindingModel_ clickListener(BadgeEpoxyListener clickListener) {
    H();
    // The argument is always wrapped, even when it is null. After this call clickListener is never
    // null, so V only sees a null-ness change against a model that never had this setter called.
    this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    return this;
  }

  @Override
  public final void N(DataBindingHolder holder) {
    holder.a.s1();
  }

  @Override
  public final void K(float percentVisibleHeight, float percentVisibleWidth, int offsetHeightPx,
      int offsetWidthPx, Object object) {
    DataBindingHolder holder = (DataBindingHolder) object;
    // The field is read once into a local. With no listener set, the visibility callback does
    // nothing.
    OnModelVisibilityChangedListener<DiscoverPillBindingModel_, DataBindingHolder> listener = visibilityListener;
    if (listener != null) {
      listener.b(this, holder, percentVisibleHeight, percentVisibleWidth, offsetHeightPx, offsetWidthPx);
    }
  }

  @Override
  public final void K(float percentVisibleHeight, float percentVisibleWidth, int offsetHeightPx,
      int offsetWidthPx, EpoxyHolder holder) {
    // This mirrors the Object overload for callers that pass an EpoxyHolder.
    DataBindingHolder bindingHolder = (DataBindingHolder) holder;
    OnModelVisibilityChangedListener<DiscoverPillBindingModel_, DataBindingHolder> listener = visibilityListener;
    if (listener != null) {
      listener.b(this, bindingHolder, percentVisibleHeight, percentVisibleWidth, offsetHeightPx, offsetWidthPx);
    }
  }

  @Override
  public final void S(EpoxyHolder holder) {
    DataBindingHolder bindingHolder = (DataBindingHolder) holder;
  }

  @Override
  public final void L(int i, Object object) {
    DataBindingHolder holder = (DataBindingHolder) object;
  }

  /**
   * This calls the same super method as D but returns this type, so setter calls can keep
   * chaining.
   */
  public final DiscoverPillBindingModel_ id(long id) {
    super.D(id);
    return this;
  }

  @Override
  public final void l(int i, Object object) {
    DataBindingHolder holder = (DataBindingHolder) object;
  }

  @Override
  public final void t(Object object) {
    DataBindingHolder holder = (DataBindingHolder) object;
  }

  public final DiscoverPillBindingModel_ visibilityListener(DiscoveryTrackingListener visibilityListener) {
    this.H();
    this.visibilityListener = visibilityListener;
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DiscoverPillBindingModel_)) return false;
    if (!super.equals(o)) return false;
    DiscoverPillBindingModel_ that = (DiscoverPillBindingModel_) o;
    // visibilityListener takes part in equals and hashCode by null-ness only. It is never bound to
    // the layout and is left out of toString.
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    if ((categoryTitle != null ? !categoryTitle.equals(that.categoryTitle) : that.categoryTitle != null)) return false;
    if ((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // The three constant zeros still multiply by 31 each. With a super.hashCode() of 1 the result
    // is 31, then 961, then 29791 before visibilityListener is added.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // categoryTitle uses String.hashCode to match the String.equals check in equals. A null title
    // adds 0.
    result = 31 * result + (categoryTitle != null ? categoryTitle.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "DiscoverPillBindingModel_{" +
        "categoryTitle=" + categoryTitle +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }
}
