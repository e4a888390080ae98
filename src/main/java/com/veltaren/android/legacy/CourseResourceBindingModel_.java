package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.instabug.chat.annotation.h;
import com.veltaren.android.ufg.R;

/**
 * Row model for the view_holder_course_resource layout. Each field goes to r1 with its own fixed
 * number. U and V reuse the same numbers, so a change to one must be made in the other too.
 */
public class CourseResourceBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public int index;

  public String title;

  public int numResources;

  public WrappedEpoxyModelClickListener clickListener;

  @Override
  public void l(int position, Object object) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
  }

  @Override
  public void t(Object object) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
  }

  @Override
  public void N(DataBindingEpoxyModel.DataBindingHolder holder) {
    holder.a.s1();
  }

  @Override
  public int A() {
    return R.layout.view_holder_course_resource;
  }

  @Override
  public EpoxyModel D(long id) {
    super.D(id);
    return this;
  }

  @Override
  public void K(final float x, final float y, final int width, final int height, final Object view) {
    final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) view;
  }

  @Override
  public void L(int position, Object dataBindingHolder) {
    final DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) dataBindingHolder;
  }

  @Override
  public void K(final float x, final float y, final int width, final int height,
      final EpoxyHolder holder) {
    final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
  }

  @Override
  public void S(EpoxyHolder holder) {
    final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
  }

  @Override
  public void U(final ViewDataBinding viewDataBinding) {
    // Full bind. Every field is passed whatever its value, a null title or null listener included.
    viewDataBinding.r1(131, index);
    viewDataBinding.r1(291, title);
    viewDataBinding.r1(196, numResources);
    viewDataBinding.r1(29, clickListener);
  }

  @Override
  public void V(final ViewDataBinding viewDataBinding, final EpoxyModel previousModel) {
    // A previous model of another class carries none of these fields, so every field is bound from
    // scratch.
    if (!(previousModel instanceof CourseResourceBindingModel_)) {
      U(viewDataBinding);
      return;
    }
    // Only rebind variables that differ from the previously bound model.
    CourseResourceBindingModel_ that = (CourseResourceBindingModel_) previousModel;
    if (index != that.index) {
      viewDataBinding.r1(131, index);
    }
    // The comparison allows null. Two null titles count as equal and skip the rebind.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      viewDataBinding.r1(291, title);
    }
    if (numResources != that.numResources) {
      viewDataBinding.r1(196, numResources);
    }
    // Listeners count only as set or unset. Replacing one non-null listener with another leaves
    // the earlier one bound.
    if ((clickListener == null) != (that.clickListener == null)) {
      viewDataBinding.r1(29, clickListener);
    }
  }

  public CourseResourceBindingModel_ setClickListener(OnModelClickListener clickListener) {
    H();
    // A null argument clears the field instead of being wrapped. That keeps the set or unset state
    // that equals, hashCode and V compare.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  public CourseResourceBindingModel_ setItemId(long p0) {
    super.D(p0);
    return this;
  }

  public CourseResourceBindingModel_ setIndex(final int index) {
    H();
    this.index = index;
    return this;
  }

  public CourseResourceBindingModel_ setNumResources(final int numResources) {
    H();
    this.numResources = numResources;
    return this;
  }

  public CourseResourceBindingModel_ setTitle(final String title) {
    H();
    this.title = title;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CourseResourceBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CourseResourceBindingModel_ that = (CourseResourceBindingModel_) o;
    if (index != that.index) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (numResources != that.numResources) {
      return false;
    }
    // This agrees with hashCode, which adds 1 or 0 for the listener. Two models that differ only
    // in listener instances are equal.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + index;
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + numResources;
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CourseResourceBindingModel_{" +
        "index=" + index +
        ", title=" + title +
        ", numResources=" + numResources +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }
}
