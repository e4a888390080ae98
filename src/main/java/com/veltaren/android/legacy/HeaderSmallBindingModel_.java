package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.braze.ui.inappmessage.b;
import com.instabug.chat.annotation.h;
import com.veltaren.android.ufg.R;

/**
 * Binds the small header layout. U writes its fields to the binding, and equals and hashCode
 * compare them.
 */
public class HeaderSmallBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public String title;
  public int bottomMargin;
  public String textToSpan;
  public WrappedEpoxyModelClickListener clickListener;
  public Boolean noTopMargin;

  @Override
  public final int A() {
    return R.layout.view_holder_header_small;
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
    dataBinding.setVariable(291, title);
    // Variable 179 always gets 0, whatever the model holds. toString shows this slot as
    // maxLines=0.
    dataBinding.setVariable(179, 0);
    dataBinding.setVariable(20, bottomMargin);
    dataBinding.setVariable(283, textToSpan);
    dataBinding.setVariable(29, clickListener);
    dataBinding.setVariable(189, noTopMargin);
  }

  @Override
  public final void V(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // A previous model of another type has no fields to compare, so every variable is written
    // again.
    if (!(previousModel instanceof HeaderSmallBindingModel_)) {
      U(dataBinding);
      return;
    }
    HeaderSmallBindingModel_ that = (HeaderSmallBindingModel_) previousModel;
    // From here on, only variables whose value changed are written again. Variable 179 is never
    // rewritten because its value is fixed at 0.
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      dataBinding.setVariable(291, title);
    }
    if (bottomMargin != that.bottomMargin) {
      dataBinding.setVariable(20, bottomMargin);
    }
    if ((textToSpan != null ? !textToSpan.equals(that.textToSpan) : that.textToSpan != null)) {
      dataBinding.setVariable(283, textToSpan);
    }
    // Listeners are compared only by presence. Replacing one non-null listener with another writes
    // nothing.
    if ((clickListener == null) != (that.clickListener == null)) {
      dataBinding.setVariable(29, clickListener);
    }
    if ((noTopMargin != null ? !noTopMargin.equals(that.noTopMargin) : that.noTopMargin != null)) {
      dataBinding.setVariable(189, noTopMargin);
    }
  }

  @Override
  public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
    holder.a.s1();
  }

  public final HeaderSmallBindingModel_ title(String title) {
    H();
    this.title = title;
    return this;
  }

  public final HeaderSmallBindingModel_ bottomMargin(int bottomMargin) {
    H();
    this.bottomMargin = bottomMargin;
    return this;
  }

  public final HeaderSmallBindingModel_ textToSpan(String textToSpan) {
    H();
    this.textToSpan = textToSpan;
    return this;
  }

  public final HeaderSmallBindingModel_ clickListener(b clickListener) {
    H();
    // A null argument is wrapped too, so the field is non-null after this call.
    this.clickListener = new WrappedEpoxyModelClickListener(clickListener);
    return this;
  }

  public final HeaderSmallBindingModel_ noTopMargin(Boolean noTopMargin) {
    H();
    this.noTopMargin = noTopMargin;
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HeaderSmallBindingModel_)) return false;
    if (!super.equals(o)) return false;
    HeaderSmallBindingModel_ that = (HeaderSmallBindingModel_) o;
    if ((title != null ? !title.equals(that.title) : that.title != null)) return false;
    if (bottomMargin != that.bottomMargin) return false;
    if ((textToSpan != null ? !textToSpan.equals(that.textToSpan) : that.textToSpan != null))
      return false;
    // The listener counts only as present or absent, the same test V uses and hashCode mirrors.
    if ((clickListener == null) != (that.clickListener == null)) return false;
    if ((noTopMargin != null ? !noTopMargin.equals(that.noTopMargin) : that.noTopMargin != null))
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    result += (title != null ? title.hashCode() : 0);
    // This term is for the constant 0 slot, so it only multiplies the running value by 31.
    result = 31 * result + 0;
    result = 31 * result + bottomMargin;
    result = 31 * result + (textToSpan != null ? textToSpan.hashCode() : 0);
    // Only the listener's presence is hashed, so models that are equal by equals always hash
    // alike.
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (noTopMargin != null ? noTopMargin.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "HeaderSmallBindingModel_{"
        + "title="
        + title
        + ", maxLines="
        + 0
        + ", bottomMargin="
        + bottomMargin
        + ", textToSpan="
        + textToSpan
        + ", clickListener="
        + clickListener
        + ", noTopMargin="
        + noTopMargin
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
