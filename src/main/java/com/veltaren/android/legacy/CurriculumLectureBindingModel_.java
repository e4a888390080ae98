/*
 * Describes one lecture row of a curriculum list for Epoxy's data binding support. Callers fill
 * the public fields through chained setters, and each setter calls onMutation first. Epoxy later
 * pushes those fields into the row layout's binding: the first bind writes every variable, and a
 * rebind against a previous model of the same class writes only the changed ones. equals and
 * hashCode cover the same values, so both Epoxy's diffing and its after-add change check see a
 * field change, while listeners count only by whether they are set. Optional bound and unbound
 * listeners run after binding and after unbinding.
 */
package com.veltaren.android.legacy;

import android.view.View;
import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

/**
 * DataBindingEpoxyModel's holder keeps the inflated ViewDataBinding. GeneratedModel supplies the
 * handlePreBind and handlePostBind hooks that Epoxy calls around each bind.
 */
public class CurriculumLectureBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Called from handlePostBind once the variables are written, and set through onBind. Only
   * whether it is null enters equals and hashCode.
   */
  public OnModelBoundListener<CurriculumLectureBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind after the superclass has unbound, and set through
   * setOnModelUnboundListener.
   */
  public OnModelUnboundListener<CurriculumLectureBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  public com.veltaren.android.data.model.LectureCompositeId compositeId;
  public com.veltaren.android.data.model.lecture.LectureType type;
  public java.lang.String index;
  public java.lang.String title;
  public boolean isCompleted;
  public boolean hasCaption;
  public com.veltaren.android.commonui.util.LazyString contentInfo;
  public boolean isDownloadable;
  public android.graphics.Typeface textFont;
  public android.graphics.Typeface indexFont;
  /**
   * Kept as a plain View.OnClickListener so it can go straight into the binding. The model-aware
   * setter wraps its argument before storing it here.
   */
  public View.OnClickListener downloadClickListener;
  /**
   * Unlike the other fields it is private, so it can be set only through the two onClickListener
   * setters.
   */
  private View.OnClickListener onClickListener;
  public java.lang.String downloadButtonContentDescription;

  /**
   * Full bind, used for a fresh view or when the previous model is of another class. It writes
   * every variable unconditionally, including nulls, so nothing left over from an earlier row
   * survives.
   */
  @Override
  public final void setDataBindingVariables(final ViewDataBinding binding) {
    // Numbers are the data binding variable ids of the layout
    binding.setVariable(BR.compositeId, compositeId);
    binding.setVariable(BR.type, type);
    binding.setVariable(BR.index, index);
    binding.setVariable(BR.title, title);
    // The literal ids 138, 4 and 85 always receive fixed values (false, 0.0f and 0) rather than
    // model fields, so no setter can change what they show.
    binding.setVariable(138, false);
    binding.setVariable(BR.isCompleted, isCompleted);
    binding.setVariable(4, 0.0f);
    binding.setVariable(BR.hasCaption, hasCaption);
    binding.setVariable(BR.contentInfo, contentInfo);
    binding.setVariable(BR.isDownloadable, isDownloadable);
    binding.setVariable(85, 0);
    binding.setVariable(BR.textFont, textFont);
    binding.setVariable(BR.indexFont, indexFont);
    binding.setVariable(BR.downloadClickListener, downloadClickListener);
    binding.setVariable(BR.onClickListener, onClickListener);
    binding.setVariable(BR.downloadButtonContentDescription, downloadButtonContentDescription);
  }

  /**
   * Partial rebind, used when Epoxy reuses a view for an updated model. It writes only the
   * variables whose value differs from previousModel, and unchanged variables keep what the
   * binding already holds.
   */
  @Override
  public final void setDataBindingVariables(final ViewDataBinding binding, final EpoxyModel previousModel) {
    // A null or foreign previous model gives nothing to compare against, so this falls back to the
    // full bind.
    if (!(previousModel instanceof CurriculumLectureBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    CurriculumLectureBindingModel_ that = (CurriculumLectureBindingModel_) previousModel;
    // Two nulls count as equal. For example, an old title "Intro" against a new null counts as a
    // difference, so null is written.
    if ((compositeId == null) ? (that.compositeId != null) : !compositeId.equals(that.compositeId)) {
      binding.setVariable(BR.compositeId, compositeId);
    }
    if ((type == null) ? (that.type != null) : !type.equals(that.type)) {
      binding.setVariable(BR.type, type);
    }
    if ((index == null) ? (that.index != null) : !index.equals(that.index)) {
      binding.setVariable(BR.index, index);
    }
    if ((title == null) ? (that.title != null) : !title.equals(that.title)) {
      binding.setVariable(BR.title, title);
    }
    if (isCompleted != that.isCompleted) {
      binding.setVariable(BR.isCompleted, isCompleted);
    }
    if (Float.compare(0.0f, 0.0f) != 0) {
      binding.setVariable(4, 0.0f);
    }
    if (hasCaption != that.hasCaption) {
      binding.setVariable(BR.hasCaption, hasCaption);
    }
    if ((contentInfo == null) ? (that.contentInfo != null) : !contentInfo.equals(that.contentInfo)) {
      binding.setVariable(BR.contentInfo, contentInfo);
    }
    if (isDownloadable != that.isDownloadable) {
      binding.setVariable(BR.isDownloadable, isDownloadable);
    }
    if ((textFont == null) ? (that.textFont != null) : !textFont.equals(that.textFont)) {
      binding.setVariable(BR.textFont, textFont);
    }
    if ((indexFont == null) ? (that.indexFont != null) : !indexFont.equals(that.indexFont)) {
      binding.setVariable(BR.indexFont, indexFont);
    }
    // Listeners compare only by nullness. Replacing one non-null listener with another skips this
    // write, and the binding keeps the listener it already has.
    if ((downloadClickListener == null) != (that.downloadClickListener == null)) {
      binding.setVariable(BR.downloadClickListener, downloadClickListener);
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      binding.setVariable(BR.onClickListener, onClickListener);
    }
    if ((downloadButtonContentDescription == null) ? (that.downloadButtonContentDescription != null) : !downloadButtonContentDescription.equals(that.downloadButtonContentDescription)) {
      binding.setVariable(BR.downloadButtonContentDescription, downloadButtonContentDescription);
    }
  }

  /**
   * Runs before the bind. Epoxy's check compares the current hashCode with the value recorded when
   * the model was added and throws if they differ, so fields must not change after adding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs after the variables are written. The second check then catches any
   * field changed during the bind, for example a public field assigned inside the listener.
   */
  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The superclass unbind runs first, and only then does the listener receive the holder.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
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
   * Setting a listener counts as a mutation and changes hashCode through its nullness, so it must
   * happen before the model is added.
   */
  public final CurriculumLectureBindingModel_ onBind(OnModelBoundListener<CurriculumLectureBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public final CurriculumLectureBindingModel_ setOnModelUnboundListener(OnModelUnboundListener<CurriculumLectureBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * This layout is inflated unless layout(int) has chosen another one.
   */
  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_curriculum_lecture;
  }

  /**
   * Each id overload sets the id in the superclass and returns this, so setter chains keep this
   * type. Epoxy uses the id to match models across diffs.
   */
  @Override
  public final CurriculumLectureBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Each setter calls onMutation before writing, and Epoxy uses that call to reject changes to a
   * model that is already added to a controller.
   */
  public final CurriculumLectureBindingModel_ compositeId(
      com.veltaren.android.data.model.LectureCompositeId compositeId) {
    onMutation();
    this.compositeId = compositeId;
    return this;
  }

  public final CurriculumLectureBindingModel_ type(
      com.veltaren.android.data.model.lecture.LectureType type) {
    onMutation();
    this.type = type;
    return this;
  }

  public final CurriculumLectureBindingModel_ index(java.lang.String index) {
    onMutation();
    this.index = index;
    return this;
  }

  public final CurriculumLectureBindingModel_ title(java.lang.String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public final CurriculumLectureBindingModel_ isCompleted(boolean isCompleted) {
    onMutation();
    this.isCompleted = isCompleted;
    return this;
  }

  public final CurriculumLectureBindingModel_ hasCaption(boolean hasCaption) {
    onMutation();
    this.hasCaption = hasCaption;
    return this;
  }

  public final CurriculumLectureBindingModel_ contentInfo(
      com.veltaren.android.commonui.util.LazyString contentInfo) {
    onMutation();
    this.contentInfo = contentInfo;
    return this;
  }

  public final CurriculumLectureBindingModel_ isDownloadable(boolean isDownloadable) {
    onMutation();
    this.isDownloadable = isDownloadable;
    return this;
  }

  public final CurriculumLectureBindingModel_ textFont(android.graphics.Typeface textFont) {
    onMutation();
    this.textFont = textFont;
    return this;
  }

  public final CurriculumLectureBindingModel_ indexFont(android.graphics.Typeface indexFont) {
    onMutation();
    this.indexFont = indexFont;
    return this;
  }

  /**
   * Wraps the model-aware listener into a View.OnClickListener the binding can take. Passing null
   * clears the field instead of wrapping.
   */
  public final CurriculumLectureBindingModel_ downloadClickListener(
      OnModelClickListener<CurriculumLectureBindingModel_, DataBindingEpoxyModel.DataBindingHolder> downloadClickListener) {
    onMutation();
    if (downloadClickListener == null) {
      this.downloadClickListener = null;
    } else {
      this.downloadClickListener = new WrappedEpoxyModelClickListener<>(downloadClickListener);
    }
    return this;
  }

  /**
   * A plain listener is stored exactly as given, with no wrapping.
   */
  public CurriculumLectureBindingModel_ downloadClickListener(View.OnClickListener downloadClickListener) {
    onMutation();
    this.downloadClickListener = downloadClickListener;
    return this;
  }

  public final CurriculumLectureBindingModel_ onClickListener(OnModelClickListener<CurriculumLectureBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onClickListener) {
    onMutation();
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  public CurriculumLectureBindingModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public final CurriculumLectureBindingModel_ downloadButtonContentDescription(
      java.lang.String downloadButtonContentDescription) {
    onMutation();
    this.downloadButtonContentDescription = downloadButtonContentDescription;
    return this;
  }

  /**
   * Equality covers the superclass state plus every value the binding reads, so Epoxy's diff
   * treats any visible change as a changed model.
   */
  @Override
  public final boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CurriculumLectureBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CurriculumLectureBindingModel_ that = (CurriculumLectureBindingModel_) o;
    // Listeners count only by whether they are set. Two models that differ only in which listener
    // they carry are therefore equal, and neither diffing nor the change check reacts.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((compositeId == null) ? (that.compositeId != null) : !compositeId.equals(that.compositeId)) {
      return false;
    }
    if ((type == null) ? (that.type != null) : !type.equals(that.type)) {
      return false;
    }
    if ((index == null) ? (that.index != null) : !index.equals(that.index)) {
      return false;
    }
    if ((title == null) ? (that.title != null) : !title.equals(that.title)) {
      return false;
    }
    if (isCompleted != that.isCompleted) {
      return false;
    }
    if (Float.compare(0.0f, 0.0f) != 0) {
      return false;
    }
    if (hasCaption != that.hasCaption) {
      return false;
    }
    if ((contentInfo == null) ? (that.contentInfo != null) : !contentInfo.equals(that.contentInfo)) {
      return false;
    }
    if (isDownloadable != that.isDownloadable) {
      return false;
    }
    if ((textFont == null) ? (that.textFont != null) : !textFont.equals(that.textFont)) {
      return false;
    }
    if ((indexFont == null) ? (that.indexFont != null) : !indexFont.equals(that.indexFont)) {
      return false;
    }
    if ((downloadClickListener == null) != (that.downloadClickListener == null)) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    if ((downloadButtonContentDescription == null) ? (that.downloadButtonContentDescription != null) : !downloadButtonContentDescription.equals(that.downloadButtonContentDescription)) {
      return false;
    }
    return true;
  }

  /**
   * Uses the same values as equals, folded as 31 * result + part with int overflow wrapping. Each
   * listener contributes 1 if set and 0 if not; for example, with only onClickListener set, its
   * slot adds 1 at that step.
   */
  @Override
  public final int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (compositeId != null ? compositeId.hashCode() : 0);
    result = 31 * result + (type != null ? type.hashCode() : 0);
    result = 31 * result + (index != null ? index.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (false ? 1 : 0);
    result = 31 * result + (isCompleted ? 1 : 0);
    result = 31 * result + (0.0f != +0.0f ? Float.floatToIntBits(0.0f) : 0);
    result = 31 * result + (hasCaption ? 1 : 0);
    result = 31 * result + (contentInfo != null ? contentInfo.hashCode() : 0);
    result = 31 * result + (isDownloadable ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + (textFont != null ? textFont.hashCode() : 0);
    result = 31 * result + (indexFont != null ? indexFont.hashCode() : 0);
    result = 31 * result + (downloadClickListener != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    result = 31 * result + (downloadButtonContentDescription != null ? downloadButtonContentDescription.hashCode() : 0);
    return result;
  }

  /**
   * Prints the fixed literal values under the labels isActive, alpha and downloadProgress, then
   * appends the superclass text.
   */
  @Override
  public final String toString() {
    return "CurriculumLectureBindingModel_{"
        + "compositeId=" + compositeId
        + ", type=" + type
        + ", index=" + index
        + ", title=" + title
        + ", isActive=" + false
        + ", isCompleted=" + isCompleted
        + ", alpha=" + 0.0f
        + ", hasCaption=" + hasCaption
        + ", contentInfo=" + contentInfo
        + ", isDownloadable=" + isDownloadable
        + ", downloadProgress=" + 0
        + ", textFont=" + textFont
        + ", indexFont=" + indexFont
        + ", downloadClickListener=" + downloadClickListener
        + ", onClickListener=" + onClickListener
        + ", downloadButtonContentDescription=" + downloadButtonContentDescription
        + "}"
        + super.toString();
  }

  @Override
  public CurriculumLectureBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CurriculumLectureBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CurriculumLectureBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CurriculumLectureBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CurriculumLectureBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * The layout, span, show and hide overrides only delegate to the superclass and return this for
   * chaining.
   */
  @Override
  public CurriculumLectureBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CurriculumLectureBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CurriculumLectureBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CurriculumLectureBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CurriculumLectureBindingModel_ hide() {
    super.hide();
    return this;
  }
}
