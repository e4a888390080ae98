/*
 * Carries one curriculum chapter row and binds its six values as data-binding variables: its id
 * object, index, title, download flag, download click listener and accessibility text. Setters
 * call onMutation and return this for chaining. Epoxy then binds either all six variables or, when
 * the previous model is of this class, only those that differ. Optional bound and unbound
 * callbacks hook into the bind cycle. The bound one runs after binding but before the post-bind
 * check, and the unbound one runs after the base unbind. equals and hashCode cover every field but
 * count the three listeners by presence only.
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
import com.veltaren.android.data.model.LectureCompositeId;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class CurriculumChapterBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Called from handlePostBind with this model, the holder and the position. Null means no
   * callback.
   */
  public OnModelBoundListener<CurriculumChapterBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind after the base unbind. Null means no callback.
   */
  public OnModelUnboundListener<CurriculumChapterBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * equals and the diffing bind compare it with its own equals, and hashCode uses its own
   * hashCode. LectureCompositeId's versions of these decide when this variable is rebound.
   */
  public LectureCompositeId compositeId;

  public int index;

  public String title;

  /**
   * Bound as BR.isDownloadable. The diffing bind pushes it only when it flips.
   */
  public boolean isDownloadable;

  public View.OnClickListener downloadClickListener;

  /**
   * Sent to BR.downloadButtonContentDescription and compared null-safely, the same way as title.
   */
  public String downloadButtonContentDescription;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Epoxy compares the current hashCode with the one taken when the model was added. A setter
    // called in between is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The bound callback runs before the check, so a callback that calls a setter is caught with
    // the during-bind message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
    // The unbound callback fires only after super.unbind has finished with the holder.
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

  @Override
  public int getDefaultLayout() {
    return R.layout.view_holder_curriculum_chapter;
  }

  @Override
  public CurriculumChapterBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void setDataBindingVariables(final ViewDataBinding viewDataBinding) {
    // Full bind: pushes all six variables, including null values and defaults such as 0 and false,
    // so nothing is left over from an earlier row.
    viewDataBinding.setVariable(BR.compositeId, compositeId);
    viewDataBinding.setVariable(BR.index, index);
    viewDataBinding.setVariable(BR.title, title);
    viewDataBinding.setVariable(BR.isDownloadable, isDownloadable);
    viewDataBinding.setVariable(BR.downloadClickListener, downloadClickListener);
    viewDataBinding.setVariable(BR.downloadButtonContentDescription, downloadButtonContentDescription);
  }

  @Override
  public void setDataBindingVariables(final ViewDataBinding viewDataBinding, final EpoxyModel previousModel) {
    // A null previous model or one of another type takes the full bind.
    if (!(previousModel instanceof CurriculumChapterBindingModel_)) {
      setDataBindingVariables(viewDataBinding);
      return;
    }
    // Only rebind variables that differ from the previously bound model.
    CurriculumChapterBindingModel_ that = (CurriculumChapterBindingModel_) previousModel;
    // Each field is compared the same way equals compares it. For example, an index going from 3
    // to 4 rebinds only BR.index and leaves the other five variables untouched.
    if (compositeId != null ? !compositeId.equals(that.compositeId) : that.compositeId != null) {
      viewDataBinding.setVariable(BR.compositeId, compositeId);
    }
    if (index != that.index) {
      viewDataBinding.setVariable(BR.index, index);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      viewDataBinding.setVariable(BR.title, title);
    }
    if (isDownloadable != that.isDownloadable) {
      viewDataBinding.setVariable(BR.isDownloadable, isDownloadable);
    }
    // Two different non-null download listeners count as unchanged, so no setVariable call is made
    // for them.
    if ((downloadClickListener == null) != (that.downloadClickListener == null)) {
      viewDataBinding.setVariable(BR.downloadClickListener, downloadClickListener);
    }
    if (downloadButtonContentDescription != null ? !downloadButtonContentDescription.equals(that.downloadButtonContentDescription) : that.downloadButtonContentDescription != null) {
      viewDataBinding.setVariable(BR.downloadButtonContentDescription, downloadButtonContentDescription);
    }
  }

  public CurriculumChapterBindingModel_ compositeId(final LectureCompositeId compositeId) {
    onMutation();
    this.compositeId = compositeId;
    return this;
  }

  public CurriculumChapterBindingModel_ downloadButtonContentDescription(
      final String downloadButtonContentDescription) {
    onMutation();
    this.downloadButtonContentDescription = downloadButtonContentDescription;
    return this;
  }

  /**
   * The wrapper lets a click reach the listener together with this model. Passing null clears the
   * field.
   */
  public CurriculumChapterBindingModel_ downloadClickListener(OnModelClickListener<CurriculumChapterBindingModel_, DataBindingEpoxyModel.DataBindingHolder> downloadClickListener) {
    onMutation();
    if (downloadClickListener == null) {
      this.downloadClickListener = null;
    } else {
      this.downloadClickListener = new WrappedEpoxyModelClickListener<>(downloadClickListener);
    }
    return this;
  }

  public CurriculumChapterBindingModel_ downloadClickListener(View.OnClickListener downloadClickListener) {
    onMutation();
    this.downloadClickListener = downloadClickListener;
    return this;
  }

  /**
   * Has the same effect as id(long), under a setter-style name.
   */
  public CurriculumChapterBindingModel_ setItemId(long p0) {
    super.id(p0);
    return this;
  }

  public CurriculumChapterBindingModel_ index(final int index) {
    onMutation();
    this.index = index;
    return this;
  }

  /**
   * The setter for isDownloadable; its name differs from the field name.
   */
  public CurriculumChapterBindingModel_ setDownloadable(final boolean isDownloadable) {
    onMutation();
    this.isDownloadable = isDownloadable;
    return this;
  }

  /**
   * The callback setters also call onMutation, because a callback's presence is part of equals and
   * hashCode.
   */
  public CurriculumChapterBindingModel_ setOnBoundListener(OnModelBoundListener<CurriculumChapterBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  public CurriculumChapterBindingModel_ setOnUnboundListener(OnModelUnboundListener<CurriculumChapterBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CurriculumChapterBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CurriculumChapterBindingModel_ that = (CurriculumChapterBindingModel_) o;
    // Callbacks count only by presence, so two models with different bound callbacks are equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (compositeId != null ? !compositeId.equals(that.compositeId) : that.compositeId != null) {
      return false;
    }
    if (index != that.index) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (isDownloadable != that.isDownloadable) {
      return false;
    }
    if ((downloadClickListener == null) != (that.downloadClickListener == null)) {
      return false;
    }
    if (downloadButtonContentDescription != null ? !downloadButtonContentDescription.equals(that.downloadButtonContentDescription) : that.downloadButtonContentDescription != null) {
      return false;
    }
    return true;
  }

  /**
   * A null title binds as null and is equal to another null title.
   */
  public CurriculumChapterBindingModel_ setTitle(final String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Hash order is the two callback flags, two zero terms, then the six bound fields in field
    // order. Take a super hash of 0, no listeners, null objects, index 0 and isDownloadable true.
    // The flag's 1 is then multiplied by 31 twice, giving 961.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (compositeId != null ? compositeId.hashCode() : 0);
    result = 31 * result + index;
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (isDownloadable ? 1 : 0);
    result = 31 * result + (downloadClickListener != null ? 1 : 0);
    result = 31 * result + (downloadButtonContentDescription != null ? downloadButtonContentDescription.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound and unbound callbacks are left out of the text. The download listener prints
    // through its own toString.
    return "CurriculumChapterBindingModel_{" +
        "compositeId=" + compositeId +
        ", index=" + index +
        ", title=" + title +
        ", isDownloadable=" + isDownloadable +
        ", downloadClickListener=" + downloadClickListener +
        ", downloadButtonContentDescription=" + downloadButtonContentDescription +
        "}" + super.toString();
  }

  /**
   * These overrides forward to the base class and return this typed, so a chain keeps the chapter
   * setters in reach.
   */
  @Override
  public CurriculumChapterBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CurriculumChapterBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CurriculumChapterBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CurriculumChapterBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CurriculumChapterBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CurriculumChapterBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CurriculumChapterBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CurriculumChapterBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CurriculumChapterBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CurriculumChapterBindingModel_ hide() {
    super.hide();
    return this;
  }
}
