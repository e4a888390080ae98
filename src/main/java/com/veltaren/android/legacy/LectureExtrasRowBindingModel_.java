package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.IdUtils;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.instabug.chat.annotation.h;
import com.veltaren.android.ufg.R;

/**
 * Row model whose five fields are written to the binding. Only fields that changed are written
 * again when the previous model is the same type.
 */
public class LectureExtrasRowBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public String assetTitle;
  public String assetType;
  public String assetImage;
  public boolean thumbNailVisibility;
  public WrappedEpoxyModelClickListener clickListener;

  @Override
  public final int A() {
    return R.layout.view_holder_lecture_extras_row;
  }

  @Override
  public final EpoxyModel D(long id) {
    super.D(id);
    return this;
  }

  @Override
  public final void K(float x, float y, int width, int height, EpoxyHolder holder) {
    // The cast is the only effect. A holder of any other type throws ClassCastException.
    DataBindingEpoxyModel.DataBindingHolder dataBindingHolder =
        (DataBindingEpoxyModel.DataBindingHolder) holder;
  }

  @Override
  public final void S(EpoxyHolder holder) {
    DataBindingEpoxyModel.DataBindingHolder dataBindingHolder =
        (DataBindingEpoxyModel.DataBindingHolder) holder;
  }

  @Override
  public final void U(ViewDataBinding dataBinding) {
    dataBinding.setVariable(8, assetTitle);
    dataBinding.setVariable(9, assetType);
    dataBinding.setVariable(7, assetImage);
    // thumbNailVisibility is a primitive, so it is written as false if never assigned.
    dataBinding.setVariable(284, thumbNailVisibility);
    dataBinding.setVariable(29, clickListener);
  }

  @Override
  public final void V(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    if (!(previousModel instanceof LectureExtrasRowBindingModel_)) {
      U(dataBinding);
      return;
    }
    LectureExtrasRowBindingModel_ that = (LectureExtrasRowBindingModel_) previousModel;
    if ((assetTitle != null ? !assetTitle.equals(that.assetTitle) : that.assetTitle != null)) {
      dataBinding.setVariable(8, assetTitle);
    }
    if ((assetType != null ? !assetType.equals(that.assetType) : that.assetType != null)) {
      dataBinding.setVariable(9, assetType);
    }
    if ((assetImage != null ? !assetImage.equals(that.assetImage) : that.assetImage != null)) {
      dataBinding.setVariable(7, assetImage);
    }
    if (thumbNailVisibility != that.thumbNailVisibility) {
      dataBinding.setVariable(284, thumbNailVisibility);
    }
    // Listeners are compared only by presence. Swapping one non-null listener for another writes
    // nothing.
    if ((clickListener == null) != (that.clickListener == null)) {
      dataBinding.setVariable(29, clickListener);
    }
  }

  @Override
  public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
    holder.a.s1();
  }

  public final LectureExtrasRowBindingModel_ assetTitle(String assetTitle) {
    H();
    this.assetTitle = assetTitle;
    return this;
  }

  public final LectureExtrasRowBindingModel_ assetType(String assetType) {
    H();
    this.assetType = assetType;
    return this;
  }

  public final LectureExtrasRowBindingModel_ clickListener(OnModelClickListener clickListener) {
    H();
    // A null argument clears the field instead of being wrapped, so equals, hashCode and V all see
    // no listener.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener(clickListener);
    }
    return this;
  }

  // Combines the hashed "lecture extras" key with the hashed id.
  public final LectureExtrasRowBindingModel_ id(long id) {
    // The 64-bit string hash times 31. Overflow wraps silently in long arithmetic.
    long keyHash = IdUtils.hashString64Bit("lecture extras") * 31L;
    // Shift binds tighter than XOR, so this is id ^ (id << 21). For id = 1: 1 ^ 2097152 = 2097153.
    long hash = id ^ id << 21;
    // The unsigned shift folds high bits down. For id = 1 the value is below 2^35, so it stays
    // 2097153.
    hash = hash ^ hash >>> 35;
    // For id = 1: 2097153 ^ 33554448 = 35651601, then keyHash is added. An id of 0 stays 0 through
    // every step, so D gets keyHash alone.
    D((hash ^ hash << 4) + keyHash);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LectureExtrasRowBindingModel_)) return false;
    if (!super.equals(o)) return false;
    LectureExtrasRowBindingModel_ that = (LectureExtrasRowBindingModel_) o;
    if ((assetTitle != null ? !assetTitle.equals(that.assetTitle) : that.assetTitle != null))
      return false;
    if ((assetType != null ? !assetType.equals(that.assetType) : that.assetType != null))
      return false;
    if ((assetImage != null ? !assetImage.equals(that.assetImage) : that.assetImage != null))
      return false;
    if (thumbNailVisibility != that.thumbNailVisibility) return false;
    if ((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    result += (assetTitle != null ? assetTitle.hashCode() : 0);
    result = 31 * result + (assetType != null ? assetType.hashCode() : 0);
    result = 31 * result + (assetImage != null ? assetImage.hashCode() : 0);
    // The boolean contributes 1 or 0, in line with the equals check on it.
    result = 31 * result + (thumbNailVisibility ? 1 : 0);
    // Only the listener's presence is hashed, matching equals.
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "LectureExtrasRowBindingModel_{"
        + "assetTitle="
        + assetTitle
        + ", assetType="
        + assetType
        + ", assetImage="
        + assetImage
        + ", thumbNailVisibility="
        + thumbNailVisibility
        + ", clickListener="
        + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public final void t(Object object) {
    DataBindingEpoxyModel.DataBindingHolder holder =
        (DataBindingEpoxyModel.DataBindingHolder) object;
  }

  @Override
  public final void l(int position, Object object) {
    DataBindingEpoxyModel.DataBindingHolder holder =
        (DataBindingEpoxyModel.DataBindingHolder) object;
  }

  @Override
  public final void K(float x, float y, int width, int height, Object object) {
    DataBindingEpoxyModel.DataBindingHolder holder =
        (DataBindingEpoxyModel.DataBindingHolder) object;
  }

  @Override
  public final void L(int position, Object object) {
    DataBindingEpoxyModel.DataBindingHolder holder =
        (DataBindingEpoxyModel.DataBindingHolder) object;
  }
}
