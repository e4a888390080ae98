package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.instabug.chat.annotation.h;
import com.veltaren.android.dao.model.Option;
import com.veltaren.android.ufg.R;

/**
 * Data-binding model for one filter option row. Each field is pushed into a layout binding
 * variable under a fixed numeric id.
 */
public class DiscoverFilterOptionBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public Option option;
  public int count;
  public boolean checked;
  public boolean enabled;
  public WrappedEpoxyModelClickListener clickListener;

  @Override
  public final int A() {
    return R.layout.view_holder_discover_filter_option;
  }

  @Override
  public final EpoxyModel D(long id) {
    super.D(id);
    return this;
  }

  @Override
  public final void U(ViewDataBinding binding) {
    // All five variables are set unconditionally. V falls back to this whenever the previous model
    // is of another type.
    binding.r1(203, option);
    binding.r1(44, count);
    binding.r1(28, checked);
    binding.r1(93, enabled);
    binding.r1(29, clickListener);
  }

  @Override
  public final void V(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof DiscoverFilterOptionBindingModel_)) {
      U(binding);
      return;
    }
    // Only rebind the variables that differ from the previous model.
    DiscoverFilterOptionBindingModel_ that = (DiscoverFilterOptionBindingModel_) previousModel;
    // Option is compared with equals and is null-safe: two nulls count as equal and skip the
    // rebind.
    if ((option != null ? !option.equals(that.option) : that.option != null)) {
      binding.r1(203, option);
    }
    if (count != that.count) {
      binding.r1(44, count);
    }
    if (checked != that.checked) {
      binding.r1(28, checked);
    }
    if (enabled != that.enabled) {
      binding.r1(93, enabled);
    }
    // The listener is compared only by null-ness. Replacing one non-null listener with another
    // does not rebind it and does not change equals or hashCode.
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.r1(29, clickListener);
    }
  }

  public final DiscoverFilterOptionBindingModel_ option(Option option) {
    H();
    this.option = option;
    return this;
  }

  public final DiscoverFilterOptionBindingModel_ count(int count) {
    H();
    this.count = count;
    return this;
  }

  public final DiscoverFilterOptionBindingModel_ checked(boolean checked) {
    H();
    this.checked = checked;
    return this;
  }

  public final DiscoverFilterOptionBindingModel_ enabled(boolean enabled) {
    H();
    this.enabled = enabled;
    return this;
  }

  public final DiscoverFilterOptionBindingModel_ clickListener(OnModelClickListener clickListener) {
    H();
    // A null argument clears the field instead of wrapping null. This keeps the null-ness checks
    // in V, equals and hashCode in step with what the caller passed.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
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
    if (!(o instanceof DiscoverFilterOptionBindingModel_)) return false;
    if (!super.equals(o)) return false;
    DiscoverFilterOptionBindingModel_ that = (DiscoverFilterOptionBindingModel_) o;
    // equals and hashCode cover the same fields. Any new field must be added to both, and to V, or
    // rebinding and diffing drift apart.
    if ((option != null ? !option.equals(that.option) : that.option != null)) return false;
    if (count != that.count) return false;
    if (checked != that.checked) return false;
    if (enabled != that.enabled) return false;
    if ((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // The listener contributes only 0 or 1. Models that equals treats as equal through listener
    // null-ness therefore also hash alike.
    int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    result = result + (option != null ? option.hashCode() : 0);
    result = 31 * result + count;
    result = 31 * result + (checked ? 1 : 0);
    result = 31 * result + (enabled ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "DiscoverFilterOptionBindingModel_{" +
        "option=" + option +
        ", count=" + count +
        ", checked=" + checked +
        ", enabled=" + enabled +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }
}
