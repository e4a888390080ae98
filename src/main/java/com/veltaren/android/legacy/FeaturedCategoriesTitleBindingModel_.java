package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.google.android.material.sidesheet.a;
import com.instabug.chat.annotation.h;
import com.veltaren.android.ufg.R;

/**
 * Row model for the featured-categories title. Its state is the title text plus whether a see-all
 * listener is present.
 */
public class FeaturedCategoriesTitleBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public String title;
  public WrappedEpoxyModelClickListener seeAllClickListener;

  @Override
  public final int A() {
    return R.layout.view_holder_featured_categories_title;
  }

  @Override
  public final void K(float f, float f2, int i, int i2, EpoxyHolder holder) {
  }

  @Override
  public final void S(EpoxyHolder holder) {
  }

  @Override
  public final void N(DataBindingHolder holder) {
    holder.a.s1();
  }

  @Override
  public final void U(ViewDataBinding binding) {
    // Each id here is paired with the same field in V. Change both places together, or a full bind
    // and an incremental bind will pass the field under different ids.
    binding.r1(291, title);
    binding.r1(240, seeAllClickListener);
  }

  @Override
  public final void V(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of any other type, including null, fails instanceof and takes the full path
    // through U, since no fields can be compared.
    if (!(previousModel instanceof FeaturedCategoriesTitleBindingModel_)) {
      U(binding);
      return;
    }
    FeaturedCategoriesTitleBindingModel_ that = (FeaturedCategoriesTitleBindingModel_) previousModel;
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      binding.r1(291, title);
    }
    // Only the listener's presence is compared, so swapping one non-null listener for another
    // never reaches r1 here.
    if (((seeAllClickListener == null) != (that.seeAllClickListener == null))) {
      binding.r1(240, seeAllClickListener);
    }
  }

  @Override
  public final EpoxyModel D(long id) {
    super.D(id);
    return this;
  }

  public final FeaturedCategoriesTitleBindingModel_ title(String title) {
    H();
    this.title = title;
    return this;
  }

  public final FeaturedCategoriesTitleBindingModel_ seeAllClickListener(a seeAllClickListener) {
    H();
    // A null argument stays null instead of being wrapped, so equals and hashCode see the listener
    // as absent.
    if (seeAllClickListener == null) {
      this.seeAllClickListener = null;
    } else {
      this.seeAllClickListener = new WrappedEpoxyModelClickListener<>(seeAllClickListener);
    }
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FeaturedCategoriesTitleBindingModel_)) return false;
    if (!super.equals(o)) return false;
    FeaturedCategoriesTitleBindingModel_ that = (FeaturedCategoriesTitleBindingModel_) o;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    // Listeners count only by presence. Two models that differ only in which listener instance
    // they hold are equal, which matches the presence-only hash term below.
    if (((seeAllClickListener == null) != (that.seeAllClickListener == null))) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    result = result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (seeAllClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "FeaturedCategoriesTitleBindingModel_{" +
        "title=" + title +
        ", seeAllClickListener=" + seeAllClickListener +
        "}" + super.toString();
  }

  @Override
  public final void l(int position, Object object) {
  }

  @Override
  public final void L(int position, Object object) {
  }

  @Override
  public final void t(Object object) {
  }

  @Override
  public final void K(float p0, float p1, int p2, int p3, Object p4) {
  }
}
