package com.veltaren.android.legacy;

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
import com.veltaren.android.ufg.R;

/**
 * Chapter row model for the view_holder_curriculum_chapter layout. Besides the six fields passed
 * to the binding, it holds optional bound and unbound callbacks.
 */
public class CurriculumChapterBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public OnModelBoundListener<CurriculumChapterBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<CurriculumChapterBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  public LectureCompositeId compositeId;

  public int index;

  public String title;

  public boolean isDownloadable;

  public WrappedEpoxyModelClickListener downloadClickListener;

  public String downloadButtonContentDescription;

  @Override
  public void l(int position, Object object) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
    // Runs only when a bound listener was set. The listener receives the position, this model and
    // the holder.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.a(position, this, holder);
    }
  }

  @Override
  public void t(Object object) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
  }

  @Override
  public void N(DataBindingEpoxyModel.DataBindingHolder holder) {
    holder.a.s1();
    // The unbound listener runs after holder.a.s1(), never before it. Null means no callback.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.a(this, holder);
    }
  }

  @Override
  public int A() {
    return R.layout.view_holder_curriculum_chapter;
  }

  @Override
  public EpoxyModel D(long id) {
    super.D(id);
    return this;
  }

  @Override
  public void K(final float x, final float y, final int width, final int height, final Object view) {
    final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) view;
  }

  @Override
  public void L(int position, Object dataBindingHolder) {
    final DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) dataBindingHolder;
  }

  @Override
  public void K(final float x, final float y, final int width, final int height,
      final EpoxyHolder holder) {
    final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
  }

  @Override
  public void S(EpoxyHolder holder) {
    final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
  }

  @Override
  public void U(final ViewDataBinding viewDataBinding) {
    // Full bind. All six fields are passed, nulls included, each with its own fixed number. V
    // reuses the same numbers.
    viewDataBinding.r1(38, compositeId);
    viewDataBinding.r1(131, index);
    viewDataBinding.r1(291, title);
    viewDataBinding.r1(145, isDownloadable);
    viewDataBinding.r1(83, downloadClickListener);
    viewDataBinding.r1(82, downloadButtonContentDescription);
  }

  @Override
  public void V(final ViewDataBinding viewDataBinding, final EpoxyModel previousModel) {
    // A previous model of another class shares no fields, so everything is bound.
    if (!(previousModel instanceof CurriculumChapterBindingModel_)) {
      U(viewDataBinding);
      return;
    }
    // Only rebind variables that differ from the previously bound model.
    CurriculumChapterBindingModel_ that = (CurriculumChapterBindingModel_) previousModel;
    // Uses LectureCompositeId's own equals and allows null. Two null ids count as equal and skip
    // the rebind.
    if (compositeId != null ? !compositeId.equals(that.compositeId) : that.compositeId != null) {
      viewDataBinding.r1(38, compositeId);
    }
    if (index != that.index) {
      viewDataBinding.r1(131, index);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      viewDataBinding.r1(291, title);
    }
    if (isDownloadable != that.isDownloadable) {
      viewDataBinding.r1(145, isDownloadable);
    }
    // Only a change between a set and an unset download listener triggers a rebind. Swapping one
    // non-null listener for another keeps the one already bound.
    if ((downloadClickListener == null) != (that.downloadClickListener == null)) {
      viewDataBinding.r1(83, downloadClickListener);
    }
    if (downloadButtonContentDescription != null ? !downloadButtonContentDescription.equals(that.downloadButtonContentDescription) : that.downloadButtonContentDescription != null) {
      viewDataBinding.r1(82, downloadButtonContentDescription);
    }
  }

  public CurriculumChapterBindingModel_ setCompositeId(final LectureCompositeId compositeId) {
    H();
    this.compositeId = compositeId;
    return this;
  }

  public CurriculumChapterBindingModel_ setDownloadButtonContentDescription(
      final String downloadButtonContentDescription) {
    H();
    this.downloadButtonContentDescription = downloadButtonContentDescription;
    return this;
  }

  public CurriculumChapterBindingModel_ setDownloadClickListener(OnModelClickListener downloadClickListener) {
    H();
    // A null argument clears the field instead of being wrapped. That keeps the set or unset state
    // that equals, hashCode and V rely on.
    if (downloadClickListener == null) {
      this.downloadClickListener = null;
    } else {
      this.downloadClickListener = new WrappedEpoxyModelClickListener<>(downloadClickListener);
    }
    return this;
  }

  public CurriculumChapterBindingModel_ setItemId(long p0) {
    super.D(p0);
    return this;
  }

  public CurriculumChapterBindingModel_ setIndex(final int index) {
    H();
    this.index = index;
    return this;
  }

  public CurriculumChapterBindingModel_ setDownloadable(final boolean isDownloadable) {
    H();
    this.isDownloadable = isDownloadable;
    return this;
  }

  /**
   * The bound and unbound listeners are never passed to the binding. They only affect l, N, equals
   * and hashCode.
   */
  public CurriculumChapterBindingModel_ setOnBoundListener(OnModelBoundListener onModelBoundListener_epoxyGeneratedModel) {
    H();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  public CurriculumChapterBindingModel_ setOnUnboundListener(OnModelUnboundListener onModelUnboundListener_epoxyGeneratedModel) {
    H();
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
    // Every listener, the bound and unbound ones included, counts only as set or unset. This
    // matches the 1/0 terms in hashCode.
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

  public CurriculumChapterBindingModel_ setTitle(final String title) {
    H();
    this.title = title;
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // The two zero terms sit between the listener terms and compositeId. Each one still multiplies
    // the running value by 31, so they shift where later fields land in the hash.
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
    // The bound and unbound listeners are left out, even though equals and hashCode count them.
    return "CurriculumChapterBindingModel_{" +
        "compositeId=" + compositeId +
        ", index=" + index +
        ", title=" + title +
        ", isDownloadable=" + isDownloadable +
        ", downloadClickListener=" + downloadClickListener +
        ", downloadButtonContentDescription=" + downloadButtonContentDescription +
        "}" + super.toString();
  }
}
