package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.instabug.chat.annotation.h;
import com.veltaren.android.mycourses.ModelClickListener2;
import com.veltaren.android.ufg.R;

/**
 * Epoxy data binding model for a list collection header.
 */
public class MyListsCollectionBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public String title;
  /**
   * Boxed, so compared by value through equals; null matches only null.
   */
  public Integer count;
  /**
   * Compared only by presence in equals, hashCode and V, so which listener is held never makes two
   * models differ.
   */
  public WrappedEpoxyModelClickListener moreClickListener;

  public MyListsCollectionBindingModel_() {
  }

  @Override

  public final int A() {
    return R.layout.view_holder_my_lists_collection;
  }

  @Override
  public final EpoxyModel D(long id) {
    super.D(id);
    return this;
  }

  @Override
  public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
    holder.a.s1();
  }

  public final MyListsCollectionBindingModel_ setCount(Integer count) {
    H();
    this.count = count;
    return this;
  }


  /**
   * Set a value to the model id.
   */
  public final MyListsCollectionBindingModel_ setModelId(long id) {
    // Same effect as D, but it returns this class so calls can keep chaining.
    super.D(id);
    return this;
  }

  public final MyListsCollectionBindingModel_ setMoreClickListener(
      ModelClickListener2 moreClickListener) {
    H();
    // Every call builds a new wrapper, even for the same listener. Because only presence is
    // compared, this does not by itself make the model unequal to its previous version.
    this.moreClickListener = new WrappedEpoxyModelClickListener(moreClickListener);
    return this;
  }

  public final MyListsCollectionBindingModel_ setTitle(String title) {
    H();
    this.title = title;
    return this;
  }

  @SuppressWarnings({"EqualsReplaceableByObjectsCall", "SimplifiableIfStatement"})
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MyListsCollectionBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MyListsCollectionBindingModel_ that = (MyListsCollectionBindingModel_) o;
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (count != null ? !count.equals(that.count) : that.count != null) {
      return false;
    }
    // Presence only: two models with different non-null listeners are equal.
    if ((moreClickListener == null) != (that.moreClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The hash covers the same fields that equals compares, on top of super.hashCode, so equal
    // models hash equal. The listener adds only 1 or 0.
    int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    result = 31 * (result + (title != null ? title.hashCode() : 0));
    result = 31 * (result + (count != null ? count.hashCode() : 0));
    result = result + (moreClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "MyListsCollectionBindingModel_{" +
        "title=" + title +
        ", count=" + count +
        ", moreClickListener=" + moreClickListener +
        "}" + super.toString();
  }

  @Override
  public final void U(ViewDataBinding dataBinding) {
    // the numbers are the binding variable ids of the layout
    dataBinding.r1(291, title);
    dataBinding.r1(44, count);
    dataBinding.r1(184, moreClickListener);
  }

  @Override
  public final void V(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff, so all three variables are sent.
    if (!(previousModel instanceof MyListsCollectionBindingModel_)) {
      U(dataBinding);
      return;
    }
    MyListsCollectionBindingModel_ that = (MyListsCollectionBindingModel_) previousModel;
    if (title != null ? !title.equals(that.title) : that.title != null) {
      dataBinding.r1(291, title);
    }
    if (count != null ? !count.equals(that.count) : that.count != null) {
      dataBinding.r1(44, count);
    }
    // Resent only when a listener appears or disappears. Replacing one non-null listener with
    // another leaves the view's earlier one in place.
    if ((moreClickListener == null) != (that.moreClickListener == null)) {
      dataBinding.r1(184, moreClickListener);
    }
  }

  @Override
  public final void K(float x, float y, int width, int height, EpoxyHolder holder) {
    // Only casts the holder; a holder of another type throws ClassCastException.
    DataBindingEpoxyModel.DataBindingHolder bindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
  }

  @Override
  public final void K(float x, float y, int top, int oldTop, Object object) {
    DataBindingEpoxyModel.DataBindingHolder bindingHolder = (DataBindingEpoxyModel.DataBindingHolder) object;
  }

  @Override
  public final void L(int position, Object object) {
    DataBindingEpoxyModel.DataBindingHolder bindingHolder = (DataBindingEpoxyModel.DataBindingHolder) object;
  }

  @Override
  public final void S(EpoxyHolder holder) {
    DataBindingEpoxyModel.DataBindingHolder bindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
  }

  @Override
  public final void l(int position, Object object) {
    DataBindingEpoxyModel.DataBindingHolder bindingHolder = (DataBindingEpoxyModel.DataBindingHolder) object;
  }

  @Override
  public final void t(Object object) {
    DataBindingEpoxyModel.DataBindingHolder bindingHolder = (DataBindingEpoxyModel.DataBindingHolder) object;
  }
}
