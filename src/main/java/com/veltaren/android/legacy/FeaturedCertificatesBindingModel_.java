package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.instabug.chat.annotation.h;
import com.veltaren.android.ufg.R;

/**
 * Row model for featured certificates, holding two click listeners and a nullable flag.
 */
public class FeaturedCertificatesBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public WrappedEpoxyModelClickListener exploreClickListener;
  public WrappedEpoxyModelClickListener closeClickListener;
  /**
   * A Boolean rather than a boolean, so null, false and true are three distinct states, both for
   * equals and for the change check in V.
   */
  public Boolean isFull;

  @Override
  public final int A() {
    return R.layout.view_holder_featured_certificates;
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
    // The ids used here must match the ids V uses for the same fields. Keep the two methods in
    // step.
    binding.r1(107, exploreClickListener);
    binding.r1(30, closeClickListener);
    binding.r1(147, isFull);
  }

  @Override
  public final void V(ViewDataBinding binding, EpoxyModel previousModel) {
    // instanceof also fails for null, so a missing or foreign previous model gets a full bind
    // through U.
    if (!(previousModel instanceof FeaturedCertificatesBindingModel_)) {
      U(binding);
      return;
    }
    FeaturedCertificatesBindingModel_ that = (FeaturedCertificatesBindingModel_) previousModel;
    // Listeners are compared by presence only. A different non-null listener is not passed on when
    // the previous model also had one.
    if (((exploreClickListener == null) != (that.exploreClickListener == null))) {
      binding.r1(107, exploreClickListener);
    }
    if (((closeClickListener == null) != (that.closeClickListener == null))) {
      binding.r1(30, closeClickListener);
    }
    if ((isFull != null ? !isFull.equals(that.isFull) : that.isFull != null)) {
      binding.r1(147, isFull);
    }
  }

  @Override
  public final EpoxyModel D(long id) {
    super.D(id);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FeaturedCertificatesBindingModel_)) return false;
    if (!super.equals(o)) return false;
    FeaturedCertificatesBindingModel_ that = (FeaturedCertificatesBindingModel_) o;
    if (((exploreClickListener == null) != (that.exploreClickListener == null))) return false;
    if (((closeClickListener == null) != (that.closeClickListener == null))) return false;
    if (isFull != null ? !isFull.equals(that.isFull) : that.isFull != null) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    // Each listener adds 1 or 0, which agrees with presence-only equality. Two models with
    // different non-null listeners hash alike.
    result = result + (exploreClickListener != null ? 1 : 0);
    result = 31 * result + (closeClickListener != null ? 1 : 0);
    result = 31 * result + (isFull != null ? isFull.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "FeaturedCertificatesBindingModel_{" +
        "exploreClickListener=" + exploreClickListener +
        ", closeClickListener=" + closeClickListener +
        ", isFull=" + isFull +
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
