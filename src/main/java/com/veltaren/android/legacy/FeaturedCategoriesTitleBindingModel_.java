/*
 * Builds one title row for an Epoxy list backed by data binding: fluent setters record a title and
 * a "see all" click listener, and binding copies them into the layout's variables. Each setter
 * calls onMutation first, and handlePreBind and handlePostBind compare the current hashCode with
 * the one recorded when the model was added to a controller. equals and hashCode therefore decide
 * both whether the row is rebound and which edits are flagged as changes after adding. Both of
 * them see the listener only as present or absent.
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

public class FeaturedCategoriesTitleBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared with String.equals everywhere, so a new String holding the same text changes neither
   * equality nor the binding.
   */
  public String title;
  /**
   * A direct write to this public field skips onMutation and its check; the setters below are the
   * checked path.
   */
  public View.OnClickListener seeAllClickListener;

  /**
   * Used unless layout(int) chooses another; setVariable has no effect on a variable that the
   * layout does not declare.
   */
  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_featured_categories_title;
  }

  /**
   * With Epoxy's debug validation on, a hashCode that differs from the value recorded at add time
   * means a setter ran afterwards, and the base class throws with this message.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Same check once binding has run, catching changes made during the bind call itself.
   */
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

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    binding.setVariable(BR.title, title);
    binding.setVariable(BR.seeAllClickListener, seeAllClickListener);
  }

  /**
   * Partial rebind: against a previous model of this class only changed variables are written. Any
   * other previous model, or null, falls through to the full write above.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof FeaturedCategoriesTitleBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    FeaturedCategoriesTitleBindingModel_ that = (FeaturedCategoriesTitleBindingModel_) previousModel;
    // Null to null writes nothing; null to "Design", or "Design" to null, writes the new value.
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      binding.setVariable(BR.title, title);
    }
    // Only the listener's presence is compared, so swapping one non-null listener for another
    // never reaches setVariable here.
    if (((seeAllClickListener == null) != (that.seeAllClickListener == null))) {
      binding.setVariable(BR.seeAllClickListener, seeAllClickListener);
    }
  }

  /**
   * Id overloads return this class so chained calls keep the concrete type.
   */
  @Override
  public final FeaturedCategoriesTitleBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  public final FeaturedCategoriesTitleBindingModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  /**
   * Wraps the model-aware listener in a View.OnClickListener that hands this model and its holder
   * to it on each click; null clears the field instead of wrapping.
   */
  public final FeaturedCategoriesTitleBindingModel_ seeAllClickListener(OnModelClickListener<FeaturedCategoriesTitleBindingModel_, DataBindingEpoxyModel.DataBindingHolder> seeAllClickListener) {
    onMutation();
    if (seeAllClickListener == null) {
      this.seeAllClickListener = null;
    } else {
      this.seeAllClickListener = new WrappedEpoxyModelClickListener<>(seeAllClickListener);
    }
    return this;
  }

  public FeaturedCategoriesTitleBindingModel_ seeAllClickListener(View.OnClickListener seeAllClickListener) {
    onMutation();
    this.seeAllClickListener = seeAllClickListener;
    return this;
  }

  /**
   * Equal when the base state matches, the titles are equal and both models have, or both lack, a
   * listener.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FeaturedCategoriesTitleBindingModel_)) return false;
    if (!super.equals(o)) return false;
    FeaturedCategoriesTitleBindingModel_ that = (FeaturedCategoriesTitleBindingModel_) o;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (((seeAllClickListener == null) != (that.seeAllClickListener == null))) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // With super.hashCode() 0, title "a" (hash 97) and a listener set, the steps give 0, then 0+97
    // = 97, then 97*31+1 = 3008. The four zero terms just multiply the base hash by 31 five times.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (seeAllClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "FeaturedCategoriesTitleBindingModel_{" +
        "title=" + title +
        ", seeAllClickListener=" + seeAllClickListener +
        "}" + super.toString();
  }

  @Override
  public FeaturedCategoriesTitleBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FeaturedCategoriesTitleBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FeaturedCategoriesTitleBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FeaturedCategoriesTitleBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FeaturedCategoriesTitleBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FeaturedCategoriesTitleBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FeaturedCategoriesTitleBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Visibility toggles of the base model, with the return type narrowed for chaining.
   */
  @Override
  public FeaturedCategoriesTitleBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FeaturedCategoriesTitleBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FeaturedCategoriesTitleBindingModel_ hide() {
    super.hide();
    return this;
  }
}
