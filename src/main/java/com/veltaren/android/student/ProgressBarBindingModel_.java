package com.veltaren.android.student;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.R;

/**
 * Model with no fields of its own, so its equality, hash and string form add nothing beyond the
 * superclass.
 */
public class ProgressBarBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  @Override
  public final int A() {
    return R.layout.view_holder_progress_bar;
  }

  @Override
  public final EpoxyModel D(long id) {
    super.D(id);
    return this;
  }

  @Override
  public final void K(float percentVisibleHeight, float percentVisibleWidth, int heightVisible, int widthVisible,
      Object holder) {
  }

  @Override
  public final void L(int visibilityState, Object holder) {
  }

  @Override
  public final void K(float percentVisibleHeight, float percentVisibleWidth, int heightVisible, int widthVisible,
      EpoxyHolder holder) {
  }

  @Override
  public final void S(EpoxyHolder holder) {
  }

  @Override
  public final void U(final ViewDataBinding viewDataBinding) {
  }

  /**
   * With no fields to compare, both branches leave the binding untouched.
   */
  @Override
  public final void V(ViewDataBinding previousModel, final EpoxyModel other) {
    if (!(other instanceof ProgressBarBindingModel_)) {
      return;
    }
  }

  @Override
  public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
    holder.a.s1();
  }

  /**
   * Every call passes the same literal to E, so all models built here share it. Returns this for
   * chaining.
   */
  public final ProgressBarBindingModel_ progressBar() {
    E("progressbar");
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ProgressBarBindingModel_)) return false;
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // The four zero slots just scale the parent hash. A parent hash of 2 becomes 2 × 31⁴ =
    // 1847042, and larger values wrap in int arithmetic.
    int result = super.hashCode();
    // constant slots in the generated hash layout
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  @Override
  public final void l(int value, Object holder) {
  }

  @Override
  public final void t(Object holder) {
  }

  @Override
  public final String toString() {
    return "ProgressBarBindingModel_{"
        + "}"
        + super.toString();
  }
}
