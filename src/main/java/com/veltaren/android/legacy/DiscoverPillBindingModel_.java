/*
 * Describes a single pill in an Epoxy list that shows a category title and reacts to clicks, bound
 * through the view_holder_discover_pill data-binding layout. The fluent setters call onMutation
 * before they store a value, and binding then pushes the title and listener into the layout, in
 * full or only where they differ from a previous model of this type. An optional visibility
 * listener is told about visibility changes before the base model handles them. equals and
 * hashCode take the visibility listener into account by nullness, although it is never a binding
 * variable.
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
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class DiscoverPillBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Not passed to the binding; it is only invoked from onVisibilityChanged, and equals and
   * hashCode consider it only as null or non-null.
   */
  public OnModelVisibilityChangedListener<DiscoverPillBindingModel_, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

  public String categoryTitle;
  public View.OnClickListener clickListener;

  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_discover_pill;
  }

  @Override
  public final DiscoverPillBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    // Only these two variables exist in the layout binding; the visibility listener stays on the
    // model.
    binding.setVariable(BR.categoryTitle, categoryTitle);
    binding.setVariable(BR.clickListener, clickListener);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof DiscoverPillBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    // Only rebind the variables that differ from the previous model.
    DiscoverPillBindingModel_ that = (DiscoverPillBindingModel_) previousModel;
    // Compares titles with String.equals, treating two nulls as equal, so identical text from a
    // different String instance causes no rebind.
    if ((categoryTitle != null ? !categoryTitle.equals(that.categoryTitle) : that.categoryTitle != null)) {
      binding.setVariable(BR.categoryTitle, categoryTitle);
    }
    // Only a switch between null and non-null triggers a rebind; a different non-null listener
    // keeps whichever one was bound before.
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(BR.clickListener, clickListener);
    }
  }

  public final DiscoverPillBindingModel_ categoryTitle(String categoryTitle) {
    onMutation();
    this.categoryTitle = categoryTitle;
    return this;
  }

  public final DiscoverPillBindingModel_ clickListener(OnModelClickListener<DiscoverPillBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
    onMutation();
    // A null argument clears the listener; any other argument is wrapped.
    this.clickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener<>(clickListener);
    return this;
  }

  public DiscoverPillBindingModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Reports, with this message, a model whose state changed after it was added to the controller
    // and before binding; the check depends on hashCode.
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
    if (visibilityListener != null) {
      // The listener receives this model, its holder and the raw measurements first, then the base
      // model gets the same values.
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Like the other setters, this counts as a state change because equals and hashCode include
   * whether the listener is set.
   */
  public final DiscoverPillBindingModel_ onVisibilityChanged(OnModelVisibilityChangedListener<DiscoverPillBindingModel_, DataBindingEpoxyModel.DataBindingHolder> visibilityListener) {
    onMutation();
    this.visibilityListener = visibilityListener;
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DiscoverPillBindingModel_)) return false;
    if (!super.equals(o)) return false;
    DiscoverPillBindingModel_ that = (DiscoverPillBindingModel_) o;
    // Adding or removing a visibility listener makes two models unequal, even though nothing in
    // the binding differs.
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    if ((categoryTitle != null ? !categoryTitle.equals(that.categoryTitle) : that.categoryTitle != null)) return false;
    if ((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Worked example: with a base hash of 0, no visibility listener, title "a" (hash 97) and a
    // click listener set, the steps give 0, 0, 0, 0, 97, then 97*31+1 = 3008.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (categoryTitle != null ? categoryTitle.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Lists only the title and click listener; the visibility listener does not appear in the
    // text.
    return "DiscoverPillBindingModel_{" +
        "categoryTitle=" + categoryTitle +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  public DiscoverPillBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DiscoverPillBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DiscoverPillBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DiscoverPillBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DiscoverPillBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DiscoverPillBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DiscoverPillBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DiscoverPillBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DiscoverPillBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DiscoverPillBindingModel_ hide() {
    super.hide();
    return this;
  }
}
