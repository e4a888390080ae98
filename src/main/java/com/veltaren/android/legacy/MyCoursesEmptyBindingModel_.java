/*
 * Describes the row shown when the course list is empty: a message, details text and a
 * download-icon flag. State is set through chained setters that call onMutation first, so a change
 * after the model is added to a controller is caught. equals, hashCode and both
 * setDataBindingVariables methods cover the same three fields, so Epoxy's diff and partial rebinds
 * see exactly the state the layout receives. setEmpty gives a fixed string id, so instances from
 * successive builds are matched as the same row.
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

/**
 * Epoxy data binding model for the empty course list view.
 */
public class MyCoursesEmptyBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public String message;
  public String details;
  /**
   * Starts false; setDownloadIconVisible can only turn it on.
   */
  public boolean downloadIconVisible;

  public MyCoursesEmptyBindingModel_() {
  }

  @Override

  public final int getDefaultLayout() {
    return R.layout.view_holder_my_courses_empty;
  }

  @Override
  public final MyCoursesEmptyBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Fails with this message if any field changed after the model was added to its controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Runs after the bind, so a change made during binding is reported.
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

  public final MyCoursesEmptyBindingModel_ message(String message) {
    onMutation();
    this.message = message;
    return this;
  }

  public final MyCoursesEmptyBindingModel_ details(String details) {
    onMutation();
    this.details = details;
    return this;
  }

  public final MyCoursesEmptyBindingModel_ setDownloadIconVisible() {
    onMutation();
    this.downloadIconVisible = true;
    return this;
  }

  public final MyCoursesEmptyBindingModel_ setEmpty() {
    // Uses the string-key id overload, so every model built with setEmpty shares one id and Epoxy
    // treats them as the same row from build to build.
    id("empty");
    return this;
  }

  @SuppressWarnings({"EqualsReplaceableByObjectsCall", "SimplifiableIfStatement"})
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MyCoursesEmptyBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MyCoursesEmptyBindingModel_ that = (MyCoursesEmptyBindingModel_) o;
    // Null-safe comparison: two nulls match, null against a value does not.
    if (message != null ? !message.equals(that.message) : that.message != null) {
      return false;
    }
    if (details != null ? !details.equals(that.details) : that.details != null) {
      return false;
    }
    if (downloadIconVisible != that.downloadIconVisible) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Multiplies the base hash H by 31 five times, then folds in message and details and finally
    // adds the flag. For example, with both strings null and the icon shown, the result is H·31^7
    // + 1 under int wrap-around; it changes whenever a field that equals compares changes.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = 31 * (result + (message != null ? message.hashCode() : 0));
    result = 31 * (result + (details != null ? details.hashCode() : 0));
    result = result + (downloadIconVisible ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "MyCoursesEmptyBindingModel_{" +
        "message=" + message +
        ", details=" + details +
        ", downloadIconVisible=" + downloadIconVisible +
        "}" + super.toString();
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding) {
    // the numbers are the binding variable ids of the layout
    dataBinding.setVariable(BR.message, message);
    dataBinding.setVariable(BR.details, details);
    dataBinding.setVariable(BR.downloadIconVisible, downloadIconVisible);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // Falls back to a full bind when the holder last showed a model of another type, because its
    // fields cannot be compared.
    if (!(previousModel instanceof MyCoursesEmptyBindingModel_)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    MyCoursesEmptyBindingModel_ that = (MyCoursesEmptyBindingModel_) previousModel;
    // Only fields that differ from the previous model are written to the binding, so an unchanged
    // message is not set again.
    if (message != null ? !message.equals(that.message) : that.message != null) {
      dataBinding.setVariable(BR.message, message);
    }
    if (details != null ? !details.equals(that.details) : that.details != null) {
      dataBinding.setVariable(BR.details, details);
    }
    if (downloadIconVisible != that.downloadIconVisible) {
      dataBinding.setVariable(BR.downloadIconVisible, downloadIconVisible);
    }
  }

  /**
   * These overrides only call the base method and return this class, so chains keep access to
   * message, details and the other setters.
   */
  @Override
  public MyCoursesEmptyBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MyCoursesEmptyBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MyCoursesEmptyBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyCoursesEmptyBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MyCoursesEmptyBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MyCoursesEmptyBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MyCoursesEmptyBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MyCoursesEmptyBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MyCoursesEmptyBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MyCoursesEmptyBindingModel_ hide() {
    super.hide();
    return this;
  }
}
