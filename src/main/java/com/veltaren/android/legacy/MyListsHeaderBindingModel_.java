/*
 * Binds a list header with a title and an add-icon click listener into a data-binding layout for
 * an Epoxy list. Each setter calls onMutation before writing its field and returns this, so calls
 * can chain. The pre-bind and post-bind hooks compare hashCode with the value taken when the model
 * was added, so hashCode, equals and both setDataBindingVariables methods must read the same two
 * fields in the same way. The listener enters all of them only as null or non-null, while the
 * title is compared by content.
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
import com.veltaren.android.legacy.R;
import com.veltaren.android.ufg.BR;

public class MyListsHeaderBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public String title;

  /**
   * Written by both addIconClickListener overloads; whichever one runs last decides the value.
   */
  public View.OnClickListener addIconClickListener;

  @Override
  public int getDefaultLayout() {
    return R.layout.view_holder_my_lists_header;
  }

  @Override
  public MyListsHeaderBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // A change to the title or to the listener's nullness made after the model was added alters
    // hashCode, and this check catches it before the row is drawn.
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
  public void setDataBindingVariables(ViewDataBinding binding) {
    // On a full bind both values are set without condition. The boolean that setVariable returns
    // is not checked, so a layout without either variable drops that value with no error.
    binding.setVariable(BR.title, title);
    binding.setVariable(BR.addIconClickListener, addIconClickListener);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A null previousModel also fails instanceof, so the first bind after a change of model type
    // sets every variable.
    if (!(previousModel instanceof MyListsHeaderBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    MyListsHeaderBindingModel_ that = (MyListsHeaderBindingModel_) previousModel;
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      binding.setVariable(BR.title, title);
    }
    // Rebinds only when the listener flips between null and non-null. Swapping one non-null
    // listener for another leaves the earlier instance in the view on this path.
    if ((addIconClickListener == null) != (that.addIconClickListener == null)) {
      binding.setVariable(BR.addIconClickListener, addIconClickListener);
    }
  }

  public MyListsHeaderBindingModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public MyListsHeaderBindingModel_ addIconClickListener(OnModelClickListener<MyListsHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> addIconClickListener) {
    onMutation();
    // The field holds a newly created wrapper, or null when the argument is null.
    this.addIconClickListener = addIconClickListener == null ? null : new WrappedEpoxyModelClickListener(addIconClickListener);
    return this;
  }

  public MyListsHeaderBindingModel_ addIconClickListener(View.OnClickListener addIconClickListener) {
    onMutation();
    this.addIconClickListener = addIconClickListener;
    return this;
  }

  public MyListsHeaderBindingModel_ mylistsId() {
    // Each model built with this call gets the same id, derived from the string, so successive
    // builds diff it as one row.
    id("mylists");
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MyListsHeaderBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    MyListsHeaderBindingModel_ that = (MyListsHeaderBindingModel_) o;

    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((addIconClickListener == null) != (that.addIconClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts at super.hashCode() times 31 to the fifth, in wrapping int arithmetic. Example: with
    // super.hashCode() of 1, a null title and a listener set, the start is 28629151. Adding 0 for
    // the title leaves it there, and 31 * 28629151 + 1 = 887503682.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (addIconClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MyListsHeaderBindingModel_{" +
        "title=" + title +
        ", addIconClickListener=" + addIconClickListener +
        "}" + super.toString();
  }

  @Override
  public MyListsHeaderBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MyListsHeaderBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MyListsHeaderBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyListsHeaderBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MyListsHeaderBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MyListsHeaderBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MyListsHeaderBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MyListsHeaderBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MyListsHeaderBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MyListsHeaderBindingModel_ hide() {
    super.hide();
    return this;
  }
}
