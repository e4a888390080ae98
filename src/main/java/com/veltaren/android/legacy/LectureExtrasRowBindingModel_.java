/*
 * Describes a list row for one lecture asset using Android data binding. It holds a title, a type,
 * an image string, a thumbnail visibility flag and a click listener. Chained setters fill these
 * fields, and setDataBindingVariables copies them into the layout's binding object. When the view
 * last showed another LectureExtrasRowBindingModel_, only the variables that differ are set again.
 * equals and hashCode read the same five fields, which lets the controller's diffing skip rows
 * whose values are unchanged. The bind hooks check that no setter ran after the model was added to
 * its controller.
 */
package com.veltaren.android.legacy;

import android.view.View;
import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.IdUtils;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class LectureExtrasRowBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public String assetTitle;
  public String assetType;
  public String assetImage;
  /**
   * A primitive flag, so an unset model binds false.
   */
  public boolean thumbNailVisibility;
  public View.OnClickListener clickListener;

  @Override
  public final int getDefaultLayout() {
    // Default layout for this row; layout(int) can replace it for a single model.
    return R.layout.view_holder_lecture_extras_row;
  }

  @Override
  public final LectureExtrasRowBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Fails with this message if a field changed between adding the model to the controller and
    // binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Repeats the check after binding to catch changes made during the bind itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    // This method and the two visibility callbacks below only delegate to the base model.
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
    // A full bind sets all five variables, even null ones, so no value from an earlier row is
    // kept.
    dataBinding.setVariable(BR.assetTitle, assetTitle);
    dataBinding.setVariable(BR.assetType, assetType);
    dataBinding.setVariable(BR.assetImage, assetImage);
    dataBinding.setVariable(BR.thumbNailVisibility, thumbNailVisibility);
    dataBinding.setVariable(BR.clickListener, clickListener);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // instanceof is false for null and for other model types, and both cases fall back to the full
    // bind.
    if (!(previousModel instanceof LectureExtrasRowBindingModel_)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    LectureExtrasRowBindingModel_ that = (LectureExtrasRowBindingModel_) previousModel;
    // Null-safe comparisons: a title changed from null to "Notes" is set, while equal strings or
    // two nulls are skipped; the type and image fields below follow the same rule.
    if ((assetTitle != null ? !assetTitle.equals(that.assetTitle) : that.assetTitle != null)) {
      dataBinding.setVariable(BR.assetTitle, assetTitle);
    }
    if ((assetType != null ? !assetType.equals(that.assetType) : that.assetType != null)) {
      dataBinding.setVariable(BR.assetType, assetType);
    }
    if ((assetImage != null ? !assetImage.equals(that.assetImage) : that.assetImage != null)) {
      dataBinding.setVariable(BR.assetImage, assetImage);
    }
    if (thumbNailVisibility != that.thumbNailVisibility) {
      dataBinding.setVariable(BR.thumbNailVisibility, thumbNailVisibility);
    }
    // Only the presence of a listener is compared, so replacing one non-null listener with another
    // leaves the bound listener unchanged.
    if ((clickListener == null) != (that.clickListener == null)) {
      dataBinding.setVariable(BR.clickListener, clickListener);
    }
  }

  public final LectureExtrasRowBindingModel_ assetTitle(String assetTitle) {
    // Every setter calls onMutation before assigning, so the base model can reject changes made
    // after the model was added to a controller.
    onMutation();
    this.assetTitle = assetTitle;
    return this;
  }

  public final LectureExtrasRowBindingModel_ assetType(String assetType) {
    onMutation();
    this.assetType = assetType;
    return this;
  }

  public final LectureExtrasRowBindingModel_ assetImage(String assetImage) {
    onMutation();
    this.assetImage = assetImage;
    return this;
  }

  public final LectureExtrasRowBindingModel_ thumbNailVisibility(boolean thumbNailVisibility) {
    onMutation();
    this.thumbNailVisibility = thumbNailVisibility;
    return this;
  }

  /**
   * A null argument clears the listener; any other callback is wrapped into a View.OnClickListener
   * and stored in the same field as the overload below.
   */
  public final LectureExtrasRowBindingModel_ clickListener(OnModelClickListener<LectureExtrasRowBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener(clickListener);
    }
    return this;
  }

  /**
   * Not final, so subclasses may override it; it stores the listener as given, without wrapping.
   */
  public LectureExtrasRowBindingModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LectureExtrasRowBindingModel_)) return false;
    // The base model's own state has to match before the five fields are compared.
    if (!super.equals(o)) return false;
    LectureExtrasRowBindingModel_ that = (LectureExtrasRowBindingModel_) o;
    if ((assetTitle != null ? !assetTitle.equals(that.assetTitle) : that.assetTitle != null))
      return false;
    if ((assetType != null ? !assetType.equals(that.assetType) : that.assetType != null))
      return false;
    if ((assetImage != null ? !assetImage.equals(that.assetImage) : that.assetImage != null))
      return false;
    if (thumbNailVisibility != that.thumbNailVisibility) return false;
    if ((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // The base hash is multiplied by 31 five times before the fields are mixed in. For example,
    // with a base hash of 0, three null strings, thumbNailVisibility true and a listener set, the
    // value runs 0, 0, 0, 1 and ends at 32.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result += (assetTitle != null ? assetTitle.hashCode() : 0);
    result = 31 * result + (assetType != null ? assetType.hashCode() : 0);
    result = 31 * result + (assetImage != null ? assetImage.hashCode() : 0);
    result = 31 * result + (thumbNailVisibility ? 1 : 0);
    // Adds only 1 or 0 for the listener, in step with equals, which compares only the listener's
    // presence.
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Lists all five fields followed by the base model's own text.
    return "LectureExtrasRowBindingModel_{"
        + "assetTitle="
        + assetTitle
        + ", assetType="
        + assetType
        + ", assetImage="
        + assetImage
        + ", thumbNailVisibility="
        + thumbNailVisibility
        + ", clickListener="
        + clickListener
        + "}"
        + super.toString();
  }

  /**
   * These id overloads and the layout, span and visibility methods below only delegate to the base
   * model, but they return this type so that chained calls can still reach the setters of this
   * class.
   */
  @Override
  public LectureExtrasRowBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LectureExtrasRowBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LectureExtrasRowBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LectureExtrasRowBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LectureExtrasRowBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LectureExtrasRowBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LectureExtrasRowBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LectureExtrasRowBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LectureExtrasRowBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LectureExtrasRowBindingModel_ hide() {
    super.hide();
    return this;
  }
}
