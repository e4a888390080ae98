/*
 * Describes one small header row for an Epoxy list built on Android data binding. Chained setters
 * store a title, a bottom margin, span text, a click listener and a top-margin flag.
 * setDataBindingVariables copies these into the layout's binding object. When the view last showed
 * another HeaderSmallBindingModel_, the two-argument overload sets only the variables whose values
 * differ. equals and hashCode read the same fields, so the controller's diffing treats models with
 * equal values as unchanged. All setters must run before the model is added to a controller,
 * because the bind hooks check that the model has not changed since then.
 */
package com.veltaren.android.legacy;

import android.view.View;
import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class HeaderSmallBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public String title;
  public int bottomMargin;
  public String textToSpan;
  public View.OnClickListener clickListener;
  /**
   * Boxed Boolean, so null is a third state distinct from false; comparisons use equals with null
   * checks rather than ==.
   */
  public Boolean noTopMargin;

  @Override
  public final int getDefaultLayout() {
    // Default layout for this row; layout(int) further down can replace it for a single model.
    return R.layout.view_holder_header_small;
  }

  @Override
  public final HeaderSmallBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Epoxy checks before binding that no field changed after the model was added to its
    // controller, and fails with this message if one did.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Runs the same check after binding, to catch changes made while the binding variables were
    // being set.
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

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding) {
    // A full bind always sets all six variables, including ones that are null or zero, so the view
    // keeps no values from an earlier row.
    dataBinding.setVariable(BR.title, title);
    // maxLines has no field and is always bound as the constant 0, so the diffing overload below
    // never sets it again.
    dataBinding.setVariable(BR.maxLines, 0);
    dataBinding.setVariable(BR.bottomMargin, bottomMargin);
    dataBinding.setVariable(BR.textToSpan, textToSpan);
    dataBinding.setVariable(BR.clickListener, clickListener);
    dataBinding.setVariable(BR.noTopMargin, noTopMargin);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // instanceof is false for null as well as for other model types, so in either case every
    // variable is set through the full bind.
    if (!(previousModel instanceof HeaderSmallBindingModel_)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    HeaderSmallBindingModel_ that = (HeaderSmallBindingModel_) previousModel;
    // Null-safe string comparison: a title of "A" replacing a previous null title counts as a
    // change and is set, while two null titles are skipped.
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      dataBinding.setVariable(BR.title, title);
    }
    if (bottomMargin != that.bottomMargin) {
      dataBinding.setVariable(BR.bottomMargin, bottomMargin);
    }
    if ((textToSpan != null ? !textToSpan.equals(that.textToSpan) : that.textToSpan != null)) {
      dataBinding.setVariable(BR.textToSpan, textToSpan);
    }
    // Only the presence of a listener is compared, so replacing one non-null listener with another
    // leaves the listener already bound in place.
    if ((clickListener == null) != (that.clickListener == null)) {
      dataBinding.setVariable(BR.clickListener, clickListener);
    }
    if ((noTopMargin != null ? !noTopMargin.equals(that.noTopMargin) : that.noTopMargin != null)) {
      dataBinding.setVariable(BR.noTopMargin, noTopMargin);
    }
  }

  public final HeaderSmallBindingModel_ title(String title) {
    // Each setter calls onMutation before the assignment so the base model can reject changes made
    // after the model was added to a controller.
    onMutation();
    this.title = title;
    return this;
  }

  public final HeaderSmallBindingModel_ bottomMargin(int bottomMargin) {
    onMutation();
    this.bottomMargin = bottomMargin;
    return this;
  }

  public final HeaderSmallBindingModel_ textToSpan(String textToSpan) {
    onMutation();
    this.textToSpan = textToSpan;
    return this;
  }

  /**
   * The wrapped listener is stored in the same View.OnClickListener field as the overload below,
   * so the last call to either overload decides the stored listener.
   */
  public final HeaderSmallBindingModel_ clickListener(OnModelClickListener<HeaderSmallBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
    onMutation();
    // A null argument clears the field; any other listener is wrapped.
    this.clickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener(clickListener);
    return this;
  }

  /**
   * Not final, unlike the other setters, so a subclass can override it; it stores the listener
   * without wrapping it.
   */
  public HeaderSmallBindingModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public final HeaderSmallBindingModel_ noTopMargin(Boolean noTopMargin) {
    onMutation();
    this.noTopMargin = noTopMargin;
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HeaderSmallBindingModel_)) return false;
    // The base model's own state must match before the fields here are compared.
    if (!super.equals(o)) return false;
    HeaderSmallBindingModel_ that = (HeaderSmallBindingModel_) o;
    if ((title != null ? !title.equals(that.title) : that.title != null)) return false;
    if (bottomMargin != that.bottomMargin) return false;
    if ((textToSpan != null ? !textToSpan.equals(that.textToSpan) : that.textToSpan != null))
      return false;
    if ((clickListener == null) != (that.clickListener == null)) return false;
    if ((noTopMargin != null ? !noTopMargin.equals(that.noTopMargin) : that.noTopMargin != null))
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // The base hash is multiplied by 31 five times before the fields are mixed in. For example,
    // with a base hash of 0, a null title, bottomMargin 2 and the other fields unset, the value
    // runs 0, 0, 2, 62, 1922 and ends at 59582.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result += (title != null ? title.hashCode() : 0);
    result = 31 * result + 0;
    result = 31 * result + bottomMargin;
    result = 31 * result + (textToSpan != null ? textToSpan.hashCode() : 0);
    // The listener adds only 1 or 0, which matches equals, where only the listener's presence is
    // compared.
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (noTopMargin != null ? noTopMargin.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Lists the fixed maxLines value next to the fields, followed by the base model's own text.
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

  /**
   * These id overloads and the layout, span and visibility methods below only delegate to the base
   * model, but they return this type so that chained calls can still reach the setters of this
   * class.
   */
  @Override
  public HeaderSmallBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HeaderSmallBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HeaderSmallBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HeaderSmallBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HeaderSmallBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HeaderSmallBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HeaderSmallBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HeaderSmallBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HeaderSmallBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HeaderSmallBindingModel_ hide() {
    super.hide();
    return this;
  }
}
