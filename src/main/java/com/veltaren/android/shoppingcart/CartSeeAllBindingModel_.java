/*
 * Describes the cart "see all" row as an Epoxy data-binding model for view_holder_cart_see_all,
 * carrying a click listener and a content string into the layout's variables. Chained setters each
 * call onMutation() before writing a field, and the bind hooks check that nothing changed after
 * the model was added. When a view is rebound from an earlier model of this type, only differing
 * variables are written: content is compared by value, the listener only by whether it is set.
 */
package com.veltaren.android.shoppingcart;

import android.view.View;
import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class CartSeeAllBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Only whether it is null affects equality, hashing and partial rebinding.
   */
  public View.OnClickListener clickListener_epoxyGeneratedModel;

  /**
   * Text bound to the layout's content variable; null is allowed and compared null-safely.
   */
  public String content;

  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_cart_see_all;
  }


  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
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

  // 29 and 39 are the layout's binding variable ids for the click listener and the content
  @Override
  public final void setDataBindingVariables(final ViewDataBinding binding) {
    binding.setVariable(BR.clickListener, clickListener_epoxyGeneratedModel);
    binding.setVariable(BR.content, content);
  }

  @Override
  public final void setDataBindingVariables(final ViewDataBinding binding, final EpoxyModel model) {
    if (!(model instanceof CartSeeAllBindingModel_)) {
      // A previous model of another type says nothing about the view's variables, so both are
      // written through the full bind.
      setDataBindingVariables(binding);
      return;
    }
    CartSeeAllBindingModel_ that = (CartSeeAllBindingModel_) model;
    // Listener rewritten only when exactly one side is null; a swap between two non-null listeners
    // leaves the old one bound.
    if ((clickListener_epoxyGeneratedModel == null)
        != (that.clickListener_epoxyGeneratedModel == null)) {
      binding.setVariable(BR.clickListener, clickListener_epoxyGeneratedModel);
    }
    // Content is rewritten when nullness differs or both are non-null and unequal: "a" to "b"
    // writes, null to "x" writes, while null to null and "a" to "a" write nothing.
    if ((content == null) != (that.content == null)) {
      binding.setVariable(BR.content, content);
    } else if (content != null && !content.equals(that.content)) {
      binding.setVariable(BR.content, content);
    }
  }

  public CartSeeAllBindingModel_ clickListener(
      OnModelClickListener<CartSeeAllBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // onMutation() precedes the write, so Epoxy's checks on models already added to a controller
    // apply to this change.
    onMutation();
    if (listener == null) {
      this.clickListener_epoxyGeneratedModel = null;
    } else {
      this.clickListener_epoxyGeneratedModel = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  public CartSeeAllBindingModel_ clickListener(View.OnClickListener clickListener_epoxyGeneratedModel) {
    onMutation();
    this.clickListener_epoxyGeneratedModel = clickListener_epoxyGeneratedModel;
    return this;
  }

  public CartSeeAllBindingModel_ content(String content) {
    onMutation();
    this.content = content;
    return this;
  }

  /**
   * Delegates to the base id(long) and returns this for chaining.
   */
  public CartSeeAllBindingModel_ setId(long t) {
    super.id(t);
    return this;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CartSeeAllBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CartSeeAllBindingModel_ that = (CartSeeAllBindingModel_) o;
    if ((clickListener_epoxyGeneratedModel == null)
        != (that.clickListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Content nullness must match before the values are compared.
    if ((content == null) != (that.content == null)) {
      return false;
    }
    // Null-safe value comparison; when both are null the models still count as equal here.
    if (content != null ? !content.equals(that.content) : that.content != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Base hash times 31 to the fifth, plus 1 when a listener is set, then content's hash folded
    // in with one more factor of 31; a base hash of 1 with a listener and null content gives 31 ×
    // 28629152 = 887503712.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = result + (clickListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (content != null ? content.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CartSeeAllBindingModel_{"
        + "clickListener=" + clickListener_epoxyGeneratedModel
        + ", content=" + content
        + "}"
        + super.toString();
  }

  @Override
  public CartSeeAllBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CartSeeAllBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CartSeeAllBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CartSeeAllBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CartSeeAllBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CartSeeAllBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CartSeeAllBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CartSeeAllBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CartSeeAllBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CartSeeAllBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CartSeeAllBindingModel_ hide() {
    super.hide();
    return this;
  }
}
