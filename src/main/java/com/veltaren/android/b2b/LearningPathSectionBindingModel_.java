/*
 * Describes one expandable learning-path section row for an Epoxy controller, bound into the
 * view_holder_learning_path_section layout. Six values are set through chained setters before the
 * model is added: the section, three nullable flags, an estimated length and an expand click
 * listener. The bind hooks then require that hashCode stay the same. A full bind writes all six
 * binding variables. A rebind from a same-class model writes only those that differ, and compares
 * the listener by presence alone. equals and hashCode follow that same rule for the listener, so
 * two rows with different non-null listeners count as equal and hash alike.
 */
package com.veltaren.android.b2b;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.data.model.LearningPathSection;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class LearningPathSectionBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public LearningPathSection section;

  /**
   * Boxed, so null is a third state distinct from false; the diff, equals and hashCode all treat
   * null on its own.
   */
  public Boolean isExpanded;

  public Boolean displayTopSideLine;

  public Boolean displayBottomSideLine;

  /**
   * Also boxed and may be null; Integer.equals compares the values, so 120 and 120 in separate
   * boxes count as unchanged.
   */
  public Integer estimatedContentLength;

  /**
   * Only whether this is null matters to equals, hashCode and the rebind diff; its identity and
   * contents are never compared.
   */
  public View.OnClickListener expandClickListener;

  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_learning_path_section;
  }

  @Override
  public final LearningPathSectionBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  public final LearningPathSectionBindingModel_ section(LearningPathSection section) {
    // Each setter calls onMutation first, so none of them can change a model already added to a
    // controller.
    onMutation();
    this.section = section;
    return this;
  }

  public final LearningPathSectionBindingModel_ isExpanded(Boolean isExpanded) {
    onMutation();
    this.isExpanded = isExpanded;
    return this;
  }

  public final LearningPathSectionBindingModel_ displayTopSideLine(Boolean displayTopSideLine) {
    onMutation();
    this.displayTopSideLine = displayTopSideLine;
    return this;
  }

  public final LearningPathSectionBindingModel_ displayBottomSideLine(Boolean displayBottomSideLine) {
    onMutation();
    this.displayBottomSideLine = displayBottomSideLine;
    return this;
  }

  public final LearningPathSectionBindingModel_ estimatedContentLength(Integer estimatedContentLength) {
    onMutation();
    this.estimatedContentLength = estimatedContentLength;
    return this;
  }

  public final LearningPathSectionBindingModel_ expandClickListener(View.OnClickListener expandClickListener) {
    onMutation();
    this.expandClickListener = expandClickListener;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Fails with this message if any of the six fields changed after the model was added,
    // including through direct assignment of the public fields.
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
  public final void setDataBindingVariables(ViewDataBinding binding) {
    // Writes all six variables in a fixed order with no comparison; the two-argument overload also
    // uses this when it has no usable previous model.
    binding.setVariable(BR.section, this.section);
    binding.setVariable(BR.isExpanded, this.isExpanded);
    binding.setVariable(BR.displayTopSideLine, this.displayTopSideLine);
    binding.setVariable(BR.displayBottomSideLine, this.displayBottomSideLine);
    binding.setVariable(BR.estimatedContentLength, this.estimatedContentLength);
    binding.setVariable(BR.expandClickListener, this.expandClickListener);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof LearningPathSectionBindingModel_)) {
      // Delegating here keeps the full-bind list of variables in one place.
      setDataBindingVariables(binding);
      return;
    }
    // From here each variable is written only when it differs from the previous model's value;
    // variables that are unchanged keep what the binding already holds.
    LearningPathSectionBindingModel_ that = (LearningPathSectionBindingModel_) previousModel;
    // The listener is only compared by presence.
    if (this.section != null ? !this.section.equals(that.section) : that.section != null) {
      // A different section on the previous model re-sets variable 239.
      binding.setVariable(BR.section, this.section);
    }
    // Same null-safe pattern for each boxed value; for example TRUE to null writes null, and null
    // to null writes nothing.
    if (this.isExpanded != null ? !this.isExpanded.equals(that.isExpanded) : that.isExpanded != null) {
      binding.setVariable(BR.isExpanded, this.isExpanded);
    }
    if (this.displayTopSideLine != null ? !this.displayTopSideLine.equals(that.displayTopSideLine) : that.displayTopSideLine != null) {
      binding.setVariable(BR.displayTopSideLine, this.displayTopSideLine);
    }
    if (this.displayBottomSideLine != null ? !this.displayBottomSideLine.equals(that.displayBottomSideLine) : that.displayBottomSideLine != null) {
      binding.setVariable(BR.displayBottomSideLine, this.displayBottomSideLine);
    }
    if (this.estimatedContentLength != null ? !this.estimatedContentLength.equals(that.estimatedContentLength) : that.estimatedContentLength != null) {
      binding.setVariable(BR.estimatedContentLength, this.estimatedContentLength);
    }
    // Presence only: a non-null listener that replaces another non-null listener is not written,
    // so in that case the binding keeps the earlier instance.
    if ((this.expandClickListener == null) != (that.expandClickListener == null)) {
      binding.setVariable(BR.expandClickListener, this.expandClickListener);
    }
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Rejecting other classes first makes the cast below sound.
    if (!(o instanceof LearningPathSectionBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LearningPathSectionBindingModel_ that = (LearningPathSectionBindingModel_) o;
    // The comparison keeps equals in line with the diffing above. Two models that differ in their
    // sections are not equal.
    if (this.section != null ? !this.section.equals(that.section) : that.section != null) {
      return false;
    }
    if (this.isExpanded != null ? !this.isExpanded.equals(that.isExpanded) : that.isExpanded != null) {
      return false;
    }
    if (this.displayTopSideLine != null ? !this.displayTopSideLine.equals(that.displayTopSideLine) : that.displayTopSideLine != null) {
      return false;
    }
    if (this.displayBottomSideLine != null ? !this.displayBottomSideLine.equals(that.displayBottomSideLine) : that.displayBottomSideLine != null) {
      return false;
    }
    if (this.estimatedContentLength != null ? !this.estimatedContentLength.equals(that.estimatedContentLength) : that.estimatedContentLength != null) {
      return false;
    }
    // Listener checked by presence, as in the rebind diff, so rows that differ only in which
    // non-null listener they carry compare equal.
    if ((this.expandClickListener == null) != (that.expandClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Section and listener add 1 when present and 0 when absent, in line with equals. Hashing
    // the listener's contents would let equal models hash differently.
    int result = (((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (section != null ? 1 : 0)) * 31;
    // Each boxed field adds its own hash, such as 1231 for Boolean.TRUE. For example, with
    // super.hashCode() 0, a section present and every other field null, the steps give 31, 961,
    // 29791, 923521 and finally 28629151.
    result = (result + (isExpanded != null ? isExpanded.hashCode() : 0)) * 31;
    result = (result + (displayTopSideLine != null ? displayTopSideLine.hashCode() : 0)) * 31;
    result = (result + (displayBottomSideLine != null ? displayBottomSideLine.hashCode() : 0)) * 31;
    // The listener adds 1 or 0 after the last multiply, in line with the presence check in equals.
    result = (result + (estimatedContentLength != null ? estimatedContentLength.hashCode() : 0)) * 31
        + (expandClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // The listener is printed through its own toString, while the section is printed through
    // LearningPathSection's toString.
    return "LearningPathSectionBindingModel_{" +
        "section=" + section +
        ", isExpanded=" + isExpanded +
        ", displayTopSideLine=" + displayTopSideLine +
        ", displayBottomSideLine=" + displayBottomSideLine +
        ", estimatedContentLength=" + estimatedContentLength +
        ", expandClickListener=" + expandClickListener +
        "}" + super.toString();
  }

  /**
   * These id overloads, like the other overrides below, only re-type the return as this class so
   * the section setters can still be chained afterwards.
   */
  @Override
  public LearningPathSectionBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LearningPathSectionBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LearningPathSectionBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LearningPathSectionBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LearningPathSectionBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LearningPathSectionBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LearningPathSectionBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LearningPathSectionBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LearningPathSectionBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * Returns this, like show() and show(boolean), so hiding can sit in the same chain as the other
   * setters.
   */
  @Override
  public LearningPathSectionBindingModel_ hide() {
    super.hide();
    return this;
  }
}
