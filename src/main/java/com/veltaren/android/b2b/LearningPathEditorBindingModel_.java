package com.veltaren.android.b2b;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.instabug.chat.annotation.h;
import com.veltaren.android.data.model.MinimalUser;
import com.veltaren.android.ufg.R;

/**
 * Epoxy model that binds one MinimalUser into the learning path editor layout. The editor is part
 * of equals and hashCode, so a changed editor means a changed model.
 */
public class LearningPathEditorBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public MinimalUser editor;

  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_learning_path_editor;
  }

  @Override
  public final EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Does the same as id(long) but returns this concrete type, so further setters can be chained.
   */
  public final LearningPathEditorBindingModel_ setId(long id) {
    super.id(id);
    return this;
  }

  public final LearningPathEditorBindingModel_ setEditor(MinimalUser editor) {
    // Runs before the field changes so Epoxy can check that the model may still be changed. Keep
    // this order in every setter.
    onMutation();
    this.editor = editor;
    return this;
  }

  @Override
  public final void K(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Object object) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
  }

  @Override
  public final void L(int visibilityState, Object object) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
  }

  @Override
  public final void K(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EpoxyHolder holder) {
    DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
  }

  @Override
  public final void S(EpoxyHolder holder) {
    DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    // Variable id 91 must match the id used in the diffing overload below, or the two bind paths
    // would set different variables.
    binding.setVariable(91, this.editor);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so the editor is always set.
    if (!(previousModel instanceof LearningPathEditorBindingModel_)) {
      binding.setVariable(91, this.editor);
      return;
    }
    LearningPathEditorBindingModel_ that = (LearningPathEditorBindingModel_) previousModel;
    // Null-safe comparison: two null editors count as equal and skip the set. Null against
    // non-null re-sets the editor.
    if (this.editor != null ? !this.editor.equals(that.editor) : that.editor != null) {
      binding.setVariable(91, this.editor);
    }
  }

  @Override
  public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
    holder.a.s1();
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LearningPathEditorBindingModel_)) {
      return false;
    }
    // Base-class state is compared first, so equal editors alone do not make two models equal.
    if (!super.equals(o)) {
      return false;
    }
    LearningPathEditorBindingModel_ that = (LearningPathEditorBindingModel_) o;
    if (this.editor != null ? !this.editor.equals(that.editor) : that.editor != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    // A null editor adds 0, in line with equals, where two null editors are equal.
    result = result + (editor != null ? editor.hashCode() : 0);
    return result;
  }

  @Override
  public final void l(int position, Object object) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
  }

  @Override
  public final void t(Object object) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
  }

  @Override
  public final String toString() {
    return "LearningPathEditorBindingModel_{" +
        "editor=" + editor +
        "}" + super.toString();
  }
}
