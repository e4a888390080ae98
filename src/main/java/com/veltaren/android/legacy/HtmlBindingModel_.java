package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.instabug.chat.annotation.h;
import com.veltaren.android.ufg.R;

/**
 * Binds a layout through the single html variable.
 */
public class HtmlBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public String html;

  @Override
  public final int A() {
    return R.layout.view_holder_html;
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
    dataBinding.setVariable(124, html);
  }

  @Override
  public final void V(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    if (!(previousModel instanceof HtmlBindingModel_)) {
      // There is only one variable, so a previous model of another type gets the same single write
      // that U performs.
      dataBinding.setVariable(124, html);
      return;
    }
    HtmlBindingModel_ that = (HtmlBindingModel_) previousModel;
    // An unchanged html, including null on both sides, writes nothing.
    if ((html != null ? !html.equals(that.html) : that.html != null)) {
      dataBinding.setVariable(124, html);
    }
  }

  @Override
  public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
    holder.a.s1();
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HtmlBindingModel_)) return false;
    if (!super.equals(o)) return false;
    HtmlBindingModel_ that = (HtmlBindingModel_) o;
    if ((html != null ? !html.equals(that.html) : that.html != null)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    // The html hash is added to the base value. This matches equals, which compares super state
    // and then html.
    result += (html != null ? html.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "HtmlBindingModel_{"
        + "html="
        + html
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
