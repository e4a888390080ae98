/*
 * Epoxy data-binding model for the small success header. It holds a single title string and writes
 * it into the title variable of the view_holder_shopping_cart_header_small_success layout. The
 * title setter calls onMutation and returns this. equals and hashCode combine the base-class state
 * with the title, and the pre-bind and post-bind hooks compare hashCode against the value recorded
 * when the model was added. Rebinding from a model of the same class writes the title only if it
 * differs from the previous one.
 */
package com.veltaren.android.shoppingcart;

import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

/**
 * this model controls the view for the small success header.
 */
public class ShoppingCartHeaderSmallSuccessBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Title shown in the header, which may be null. It is compared by value everywhere it takes part
   * in equality.
   */
  public String title;

  @Override
  public final ShoppingCartHeaderSmallSuccessBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Sets the id from a fixed string key, so any two models given it this way share an id.
   */
  public final ShoppingCartHeaderSmallSuccessBindingModel_ setStudentsAlsoBought() {
    id("Students also bought");
    return this;
  }

  /**
   * Calls onMutation before storing the new title, so a change after the model was added can be
   * flagged, and returns this for chaining.
   */
  public final ShoppingCartHeaderSmallSuccessBindingModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  /**
   * Fails when hashCode differs from the value recorded when the model was added, meaning the
   * title or base state changed afterwards.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The same hashCode check, run after the bind to catch changes made during it.
   */
  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Forwards to the base class unchanged, as do both visibility hooks below.
   */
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

  /**
   * Full bind: writes the title, null included.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    binding.setVariable(BR.title, title);
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_shopping_cart_header_small_success;
  }

  /**
   * A previous model of another type, or none, forces the title to be written. For a model of this
   * class, the title is rewritten only when it differs: "A" to "A" is skipped, while null to "A"
   * is written.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof ShoppingCartHeaderSmallSuccessBindingModel_)) {
      binding.setVariable(BR.title, title);
      return;
    }
    ShoppingCartHeaderSmallSuccessBindingModel_ that = (ShoppingCartHeaderSmallSuccessBindingModel_) previousModel;
    if (title != null ? !title.equals(that.title) : that.title != null) {
      binding.setVariable(BR.title, title);
    }
  }

  @Override
  public final String toString() {
    return "ShoppingCartHeaderSmallSuccessBindingModel_{"
        + "title=" + title
        + "}" + super.toString();
  }

  /**
   * Identity, type and base-class equality are checked before the title, and the title comparison
   * treats two nulls as equal.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ShoppingCartHeaderSmallSuccessBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    ShoppingCartHeaderSmallSuccessBindingModel_ that = (ShoppingCartHeaderSmallSuccessBindingModel_) o;

    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }

    return true;
  }

  /**
   * The prefix reduces to super.hashCode() times 31^5 = 28629151, because every + 0 step adds
   * nothing. The title's String hash, or 0 for null, is then added, and overflow wraps.
   */
  @Override
  public final int hashCode() {
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = result + (title != null ? title.hashCode() : 0);
    return result;
  }

  /**
   * The overloads from here down exist only to return this class, so chained setters keep
   * compiling.
   */
  @Override
  public ShoppingCartHeaderSmallSuccessBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ShoppingCartHeaderSmallSuccessBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ShoppingCartHeaderSmallSuccessBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ShoppingCartHeaderSmallSuccessBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ShoppingCartHeaderSmallSuccessBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ShoppingCartHeaderSmallSuccessBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ShoppingCartHeaderSmallSuccessBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ShoppingCartHeaderSmallSuccessBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ShoppingCartHeaderSmallSuccessBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ShoppingCartHeaderSmallSuccessBindingModel_ hide() {
    super.hide();
    return this;
  }
}
