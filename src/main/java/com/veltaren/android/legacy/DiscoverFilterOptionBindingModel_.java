/*
 * Describes one filter-option row in an Epoxy RecyclerView list: an option, its count, checked and
 * enabled flags, and a click listener, all pushed into the view_holder_discover_filter_option
 * data-binding layout. Callers chain the fluent setters, and each setter calls onMutation before
 * it writes. Binding either sets every variable or, given a previous model of the same type, sets
 * only the variables that differ. equals and hashCode check the same fields in the same way as
 * that diff, and the pre- and post-bind hooks report a model whose state changed after it was
 * added or while it was being bound.
 */
package com.veltaren.android.legacy;

import android.view.View;
import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.dao.model.Option;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class DiscoverFilterOptionBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared with Option.equals in the diff, in equals and in hashCode, so Option's own equality
   * decides whether a changed option is rebound.
   */
  public Option option;
  public int count;
  public boolean checked;
  public boolean enabled;
  /**
   * Both clickListener setters write this one field, so the later call replaces the earlier one
   * whichever form it used.
   */
  public View.OnClickListener clickListener;

  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_discover_filter_option;
  }

  @Override
  public final DiscoverFilterOptionBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    binding.setVariable(BR.option, option);
    binding.setVariable(BR.count, count);
    binding.setVariable(BR.checked, checked);
    binding.setVariable(BR.enabled, enabled);
    binding.setVariable(BR.clickListener, clickListener);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A null previous model fails instanceof too, so with nothing to compare against every
    // variable is rebound.
    if (!(previousModel instanceof DiscoverFilterOptionBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    // Only rebind the variables that differ from the previous model.
    DiscoverFilterOptionBindingModel_ that = (DiscoverFilterOptionBindingModel_) previousModel;
    // Null-safe comparison: two nulls count as unchanged, while a change from or to null rebinds
    // with the current value, which may itself be null.
    if ((option != null ? !option.equals(that.option) : that.option != null)) {
      binding.setVariable(BR.option, option);
    }
    if (count != that.count) {
      binding.setVariable(BR.count, count);
    }
    if (checked != that.checked) {
      binding.setVariable(BR.checked, checked);
    }
    if (enabled != that.enabled) {
      binding.setVariable(BR.enabled, enabled);
    }
    // Listeners are compared only by whether they are null, so replacing one non-null listener
    // with another rebinds nothing here and leaves equals unchanged too.
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(BR.clickListener, clickListener);
    }
  }

  public final DiscoverFilterOptionBindingModel_ option(Option option) {
    onMutation();
    this.option = option;
    return this;
  }

  public final DiscoverFilterOptionBindingModel_ count(int count) {
    onMutation();
    this.count = count;
    return this;
  }

  public final DiscoverFilterOptionBindingModel_ checked(boolean checked) {
    onMutation();
    this.checked = checked;
    return this;
  }

  public final DiscoverFilterOptionBindingModel_ enabled(boolean enabled) {
    onMutation();
    this.enabled = enabled;
    return this;
  }

  /**
   * The model-aware listener is wrapped so that it fits the single View.OnClickListener field;
   * passing null clears the field instead of wrapping.
   */
  public final DiscoverFilterOptionBindingModel_ clickListener(OnModelClickListener<DiscoverFilterOptionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  public DiscoverFilterOptionBindingModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Raises a report, using this message, when the model's state has changed since it was added
    // to the controller; this relies on hashCode covering every bound field.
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

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DiscoverFilterOptionBindingModel_)) return false;
    // The base-class comparison (id, layout and similar state) must also match before the fields
    // here are checked.
    if (!super.equals(o)) return false;
    DiscoverFilterOptionBindingModel_ that = (DiscoverFilterOptionBindingModel_) o;
    if ((option != null ? !option.equals(that.option) : that.option != null)) return false;
    if (count != that.count) return false;
    if (checked != that.checked) return false;
    if (enabled != that.enabled) return false;
    if ((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // The four zero terms only scale the base hash. For example, with that prefix at 0, option
    // null, count 2, checked true, enabled true and a listener set, the result is
    // ((2*31+1)*31+1)*31+1 = 60575; int overflow simply wraps.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = result + (option != null ? option.hashCode() : 0);
    result = 31 * result + count;
    result = 31 * result + (checked ? 1 : 0);
    result = 31 * result + (enabled ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "DiscoverFilterOptionBindingModel_{" +
        "option=" + option +
        ", count=" + count +
        ", checked=" + checked +
        ", enabled=" + enabled +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  public DiscoverFilterOptionBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DiscoverFilterOptionBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DiscoverFilterOptionBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DiscoverFilterOptionBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DiscoverFilterOptionBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DiscoverFilterOptionBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DiscoverFilterOptionBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DiscoverFilterOptionBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DiscoverFilterOptionBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DiscoverFilterOptionBindingModel_ hide() {
    super.hide();
    return this;
  }
}
