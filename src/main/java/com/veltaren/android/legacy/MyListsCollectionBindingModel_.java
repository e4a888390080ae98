/*
 * Describes a header row for a collection of lists, holding a title, an optional count and an
 * optional click listener. Every setter calls onMutation before writing, so a change after the
 * model is added to a controller is caught. equals, hashCode and the incremental binder compare
 * the listener only by whether it is set, so models rebuilt with fresh listener objects still diff
 * as unchanged. setDataBindingVariables sends title, count and listener to the layout, either all
 * at once or only the fields that differ from the previously bound model.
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

/**
 * Epoxy data binding model for a list collection header.
 */
public class MyListsCollectionBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public String title;
  /**
   * Boxed, so it may be null; it is compared null-safely and passed to the binding as it stands.
   */
  public Integer count;
  /**
   * Either the wrapper built from a model listener or a plain listener passed as given; null means
   * no listener.
   */
  public View.OnClickListener moreClickListener;

  public MyListsCollectionBindingModel_() {
  }

  @Override

  public final int getDefaultLayout() {
    // Default layout for this row unless layout(int) replaces it.
    return R.layout.view_holder_my_lists_collection;
  }

  @Override
  public final MyListsCollectionBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Fails with this message if a field changed between adding the model to its controller and
    // binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Checks again after the bind, so a change made during binding is reported.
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

  public final MyListsCollectionBindingModel_ count(Integer count) {
    onMutation();
    this.count = count;
    return this;
  }

  /**
   * Set a value to the model id.
   */
  public final MyListsCollectionBindingModel_ setModelId(long id) {
    super.id(id);
    return this;
  }

  public final MyListsCollectionBindingModel_ moreClickListener(
      OnModelClickListener<MyListsCollectionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> moreClickListener) {
    onMutation();
    // Every call with a listener builds a new wrapper, even for the same listener. Because only presence is
    // compared, this does not by itself make the model unequal to its previous version.
    this.moreClickListener = moreClickListener == null ? null : new WrappedEpoxyModelClickListener(moreClickListener);
    return this;
  }

  /**
   * Stores the plain listener exactly as given, with no wrapping.
   */
  public MyListsCollectionBindingModel_ moreClickListener(View.OnClickListener moreClickListener) {
    onMutation();
    this.moreClickListener = moreClickListener;
    return this;
  }

  public final String title() {
    return title;
  }

  public final MyListsCollectionBindingModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @SuppressWarnings({"EqualsReplaceableByObjectsCall", "SimplifiableIfStatement"})
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MyListsCollectionBindingModel_)) {
      return false;
    }
    // The base class compares the id, layout and shown flag before any field here is checked.
    if (!super.equals(o)) {
      return false;
    }
    MyListsCollectionBindingModel_ that = (MyListsCollectionBindingModel_) o;
    // Null-safe: two nulls match, null against a value does not, otherwise equals decides.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (count != null ? !count.equals(that.count) : that.count != null) {
      return false;
    }
    // Listeners match when both are set or both are null, whatever objects they are.
    if ((moreClickListener == null) != (that.moreClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Multiplies the base hash H by 31 five times, then folds in title and count and finally adds
    // 1 if a listener is set. For example, with title and count null and no listener, the result
    // is H·31^7 under int wrap-around, and setting a listener gives H·31^7 + 1.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = 31 * (result + (title != null ? title.hashCode() : 0));
    result = 31 * (result + (count != null ? count.hashCode() : 0));
    result = result + (moreClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "MyListsCollectionBindingModel_{" +
        "title=" + title +
        ", count=" + count +
        ", moreClickListener=" + moreClickListener +
        "}" + super.toString();
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding) {
    // the numbers are the binding variable ids of the layout
    dataBinding.setVariable(BR.title, title);
    dataBinding.setVariable(BR.count, count);
    dataBinding.setVariable(BR.moreClickListener, moreClickListener);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // Falls back to a full bind when the previous model is of another type, because its fields
    // cannot be compared.
    if (!(previousModel instanceof MyListsCollectionBindingModel_)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    MyListsCollectionBindingModel_ that = (MyListsCollectionBindingModel_) previousModel;
    // Each variable is written only when it differs from the previous model; for example, if count
    // went from 3 to 4 with the same title, only BR.count is set.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      dataBinding.setVariable(BR.title, title);
    }
    if (count != null ? !count.equals(that.count) : that.count != null) {
      dataBinding.setVariable(BR.count, count);
    }
    // The listener is rebound only when it goes from set to unset or back; between two set
    // listeners the one already in the binding stays.
    if ((moreClickListener == null) != (that.moreClickListener == null)) {
      dataBinding.setVariable(BR.moreClickListener, moreClickListener);
    }
  }

  /**
   * These overrides only call the base method and narrow the return type to this class so title
   * and count setters stay reachable in a chain.
   */
  @Override
  public MyListsCollectionBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MyListsCollectionBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MyListsCollectionBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyListsCollectionBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MyListsCollectionBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MyListsCollectionBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MyListsCollectionBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MyListsCollectionBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MyListsCollectionBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MyListsCollectionBindingModel_ hide() {
    super.hide();
    return this;
  }
}
