package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.instabug.chat.annotation.h;
import com.veltaren.android.ufg.R;

/**
 * Epoxy data binding model for the empty course list view.
 */
public class MyCoursesEmptyBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * No setter in this class assigns this field.
   */
  public String message;
  public String details;
  public boolean downloadIconVisible;

  public MyCoursesEmptyBindingModel_() {
  }

  @Override

  public final int A() {
    // Ids 180, 75 and 84 sent in U and V must be declared by this layout.
    return R.layout.view_holder_my_courses_empty;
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

  public final MyCoursesEmptyBindingModel_ setDetails(String details) {
    H();
    this.details = details;
    return this;
  }

  /**
   * One-way: sets true only, and nothing in this class clears it; the default is false.
   */
  public final MyCoursesEmptyBindingModel_ setDownloadIconVisible() {
    H();
    this.downloadIconVisible = true;
    return this;
  }

  /**
   * Every call passes the same literal, so all models built through this method get identical
   * input. It returns this for chaining.
   */
  public final MyCoursesEmptyBindingModel_ setEmpty() {
    E("empty");
    return this;
  }

  @SuppressWarnings({"EqualsReplaceableByObjectsCall", "SimplifiableIfStatement"})
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MyCoursesEmptyBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MyCoursesEmptyBindingModel_ that = (MyCoursesEmptyBindingModel_) o;
    if (message != null ? !message.equals(that.message) : that.message != null) {
      return false;
    }
    if (details != null ? !details.equals(that.details) : that.details != null) {
      return false;
    }
    if (downloadIconVisible != that.downloadIconVisible) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The hash covers the same three fields that equals compares, on top of super.hashCode, so
    // equal models hash equal. Keep both lists in step.
    int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    result = 31 * (result + (message != null ? message.hashCode() : 0));
    result = 31 * (result + (details != null ? details.hashCode() : 0));
    result = result + (downloadIconVisible ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "MyCoursesEmptyBindingModel_{" +
        "message=" + message +
        ", details=" + details +
        ", downloadIconVisible=" + downloadIconVisible +
        "}" + super.toString();
  }

  @Override
  public final void U(ViewDataBinding dataBinding) {
    // the numbers are the binding variable ids of the layout
    dataBinding.r1(180, message);
    dataBinding.r1(75, details);
    dataBinding.r1(84, downloadIconVisible);
  }

  @Override
  public final void V(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff, so all three variables are sent.
    if (!(previousModel instanceof MyCoursesEmptyBindingModel_)) {
      U(dataBinding);
      return;
    }
    MyCoursesEmptyBindingModel_ that = (MyCoursesEmptyBindingModel_) previousModel;
    // Only values that differ from the previous model are resent; two nulls count as equal.
    if (message != null ? !message.equals(that.message) : that.message != null) {
      dataBinding.r1(180, message);
    }
    if (details != null ? !details.equals(that.details) : that.details != null) {
      dataBinding.r1(75, details);
    }
    if (downloadIconVisible != that.downloadIconVisible) {
      dataBinding.r1(84, downloadIconVisible);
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
