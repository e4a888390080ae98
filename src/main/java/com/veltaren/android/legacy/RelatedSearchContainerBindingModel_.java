/*
 * Binds one Epoxy row holding a list of RelatedSearchResultItem values and an
 * OnRelatedSearchResultItemClickListener into its data-binding layout. Setters call onMutation,
 * store the reference and return this. Partial rebinds against a previous model of this type write
 * only what differs: the list by List.equals, the listener by nullness. equals and hashCode follow
 * the same rules, so the bind-time checks see any change made after the model is added.
 */
package com.veltaren.android.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.search.OnRelatedSearchResultItemClickListener;
import com.veltaren.android.search.RelatedSearchResultItem;
import com.veltaren.android.legacy.R;

import com.veltaren.android.ufg.BR;
import java.util.List;

public class RelatedSearchContainerBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public OnRelatedSearchResultItemClickListener clickListener;

  /**
   * Stored by reference, not copied, so adding or removing items in the caller's list after the
   * model is added changes hashCode and fails the bind-time check.
   */
  public List<RelatedSearchResultItem> relatedSearches;

  @Override
  public int getDefaultLayout() {
    return R.layout.view_holder_related_search_container;
  }

  @Override
  public RelatedSearchContainerBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // A write during bind to the public list field or to the list's items changes hashCode and is
    // caught here.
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
  public void setDataBindingVariables(ViewDataBinding binding) {
    binding.setVariable(BR.clickListener, clickListener);
    binding.setVariable(BR.relatedSearches, relatedSearches);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A null previous model or one of another type gets both variables written.
    if (!(previousModel instanceof RelatedSearchContainerBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    RelatedSearchContainerBindingModel_ that = (RelatedSearchContainerBindingModel_) previousModel;
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(BR.clickListener, clickListener);
    }
    // List.equals compares elements in order, so a new list with equal items skips the rebind. A
    // list mutated in place and shared with the previous model also compares equal and is not
    // rebound.
    if ((relatedSearches != null ? !relatedSearches.equals(that.relatedSearches) : that.relatedSearches != null)) {
      binding.setVariable(BR.relatedSearches, relatedSearches);
    }
  }

  public RelatedSearchContainerBindingModel_ clickListener(
      OnRelatedSearchResultItemClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public RelatedSearchContainerBindingModel_ relatedSearches(
      List<RelatedSearchResultItem> relatedSearches) {
    onMutation();
    // Empty and null lists are different values here: an empty list equals only another empty list
    // and hashes to 1, while null hashes to 0.
    this.relatedSearches = relatedSearches;
    return this;
  }

  public RelatedSearchContainerBindingModel_ relatedSearchId() {
    // Every call gives the same string-derived id, so the diff keeps matching the row across
    // builds.
    id("related search");
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RelatedSearchContainerBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    RelatedSearchContainerBindingModel_ that = (RelatedSearchContainerBindingModel_) o;

    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    // Item equality depends on RelatedSearchResultItem.equals, which decides whether two result
    // lists count as the same.
    if ((relatedSearches != null ? !relatedSearches.equals(that.relatedSearches) : that.relatedSearches != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with super.hashCode() of 1, a listener set and an empty list, the prefix is
    // 28629151. It becomes 28629152 after the listener, then 31 * 28629152 + 1 = 887503713.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = result + (clickListener != null ? 1 : 0);
    result = 31 * result + (relatedSearches != null ? relatedSearches.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RelatedSearchContainerBindingModel_{" +
        "clickListener=" + clickListener +
        ", relatedSearches=" + relatedSearches +
        "}" + super.toString();
  }

  @Override
  public RelatedSearchContainerBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RelatedSearchContainerBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RelatedSearchContainerBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RelatedSearchContainerBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RelatedSearchContainerBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RelatedSearchContainerBindingModel_ layout(int layoutRes) {
    // A replacement layout needs clickListener and relatedSearches variables for these binds to
    // reach the view.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RelatedSearchContainerBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RelatedSearchContainerBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RelatedSearchContainerBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RelatedSearchContainerBindingModel_ hide() {
    super.hide();
    return this;
  }
}
