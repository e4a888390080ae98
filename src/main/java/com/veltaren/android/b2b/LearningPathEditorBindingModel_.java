/*
 * Describes one list row that shows a MinimalUser in the view_holder_learning_path_editor layout
 * for an Epoxy controller. Callers chain id(...) and editor(...), each returning this, and then
 * add the model to a controller. After that the model must stay unchanged, and the pre- and
 * post-bind hooks check this by comparing its hashCode with the value taken when it was added. On
 * bind, the editor goes into the data binding under BR.editor. On a rebind from a model of the
 * same class, it is written only when it differs by equals.
 */
package com.veltaren.android.b2b;

import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.data.model.MinimalUser;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class LearningPathEditorBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Public, so it can be read or assigned directly; a direct assignment skips the onMutation check
   * that editor(...) makes, yet still changes equals and hashCode.
   */
  public MinimalUser editor;

  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_learning_path_editor;
  }

  @Override
  public final LearningPathEditorBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Same effect as id(long) under a setter-style name; both forward to the superclass and return
   * this for chaining.
   */
  public final LearningPathEditorBindingModel_ setId(long id) {
    super.id(id);
    return this;
  }

  public final LearningPathEditorBindingModel_ editor(MinimalUser editor) {
    // Runs before the field changes, so Epoxy can reject a change to a model that has already been
    // added to a controller.
    onMutation();
    this.editor = editor;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Throws with this message if the hashCode no longer matches the one recorded when the model
    // was added, for example after the public field was assigned directly.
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
    binding.setVariable(BR.editor, this.editor);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model that is null or of another class gives no baseline, so the editor is always
    // written.
    if (!(previousModel instanceof LearningPathEditorBindingModel_)) {
      binding.setVariable(BR.editor, this.editor);
      return;
    }
    LearningPathEditorBindingModel_ that = (LearningPathEditorBindingModel_) previousModel;
    // Null-safe comparison: two nulls count as equal and nothing is written; a null on one side
    // only, or unequal editors, writes the new value.
    if (this.editor != null ? !this.editor.equals(that.editor) : that.editor != null) {
      binding.setVariable(BR.editor, this.editor);
    }
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LearningPathEditorBindingModel_)) {
      return false;
    }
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
    // Four zero terms, then a final multiply by 31 before the editor's hash is added. For example,
    // with super.hashCode() 2 and a null editor the result is 2·31^5 = 57258302. Overflow wraps
    // silently.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = result + (editor != null ? editor.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "LearningPathEditorBindingModel_{" +
        "editor=" + editor +
        "}" + super.toString();
  }

  @Override
  public LearningPathEditorBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LearningPathEditorBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LearningPathEditorBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LearningPathEditorBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LearningPathEditorBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LearningPathEditorBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LearningPathEditorBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LearningPathEditorBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LearningPathEditorBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LearningPathEditorBindingModel_ hide() {
    super.hide();
    return this;
  }
}
