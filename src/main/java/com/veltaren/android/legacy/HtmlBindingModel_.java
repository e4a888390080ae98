/*
 * Describes a list row that shows one HTML string through Android data binding. html() stores the
 * string, and setDataBindingVariables copies it into the layout's binding object. When the view
 * last showed another HtmlBindingModel_, the string is set again only if it differs. equals and
 * hashCode use the same field, and the bind hooks check that the model has not changed since it
 * was added to its controller.
 */
package com.veltaren.android.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class HtmlBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public String html;

  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_html;
  }

  @Override
  public final HtmlBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Fails with this message if the model changed after it was added to the controller and before
    // it was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Runs the same check after binding to catch changes made during the bind call.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    // This method and the two visibility callbacks below only pass the call on to the base model.
    super.unbind(object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
    int visibleWidth, final DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public final HtmlBindingModel_ html(String html) {
    // onMutation runs before the assignment so the base model can reject a change made after the
    // model was added to a controller.
    onMutation();
    this.html = html;
    return this;
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding) {
    // Sets the variable even when html is null, so no text from an earlier row is kept.
    dataBinding.setVariable(BR.html, html);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // A null previous model or one of another type fails instanceof, so the string is set without
    // any comparison.
    if (!(previousModel instanceof HtmlBindingModel_)) {
      dataBinding.setVariable(BR.html, html);
      return;
    }
    HtmlBindingModel_ that = (HtmlBindingModel_) previousModel;
    // Null-safe comparison: null replaced by "x" is set, while two equal strings skip the binding
    // call.
    if ((html != null ? !html.equals(that.html) : that.html != null)) {
      dataBinding.setVariable(BR.html, html);
    }
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HtmlBindingModel_)) return false;
    // The base model's state must match before the string is compared.
    if (!super.equals(o)) return false;
    HtmlBindingModel_ that = (HtmlBindingModel_) o;
    if ((html != null ? !html.equals(that.html) : that.html != null)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // The base hash is multiplied by 31 five times and the string's hash is added; with a base
    // hash of 1 and a null html, the result is 28629151.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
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

  /**
   * These id overloads and the layout, span and visibility methods below return this type so that
   * chained calls can still reach html().
   */
  @Override
  public HtmlBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HtmlBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HtmlBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HtmlBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HtmlBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HtmlBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HtmlBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HtmlBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HtmlBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HtmlBindingModel_ hide() {
    super.hide();
    return this;
  }
}
