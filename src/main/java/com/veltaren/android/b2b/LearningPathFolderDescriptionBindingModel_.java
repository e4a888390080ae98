/*
 * Describes a list row that shows one description string in the
 * view_holder_learning_path_folder_description layout for an Epoxy controller. Callers chain
 * description(...) and one of the id overloads, or setDefaultDescription() for a fixed string id,
 * and then add the model. Once added, the model must not change, and the bind hooks enforce this
 * through hashCode. On bind, the string goes into the binding under BR.description. On a rebind
 * from a model of the same class, it is re-sent only when the text differs. equals and hashCode
 * both include the description, so the controller's diff treats a text change as a changed row.
 */
package com.veltaren.android.b2b;

import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class LearningPathFolderDescriptionBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Null is a valid value and is passed to the binding as is; directly assigning this public field
   * bypasses the onMutation check.
   */
  public String description;

  @Override
  public final int getDefaultLayout() {
    return R.layout.view_holder_learning_path_folder_description;
  }

  @Override
  public final LearningPathFolderDescriptionBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  public final LearningPathFolderDescriptionBindingModel_ description(String description) {
    // Must come before the assignment: once the model is in a controller, the call fails before
    // any state is touched.
    onMutation();
    this.description = description;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Checked before binding; a description changed after the model was added makes the hashCode
    // differ and triggers this error.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // A second check after binding catches changes made while the binding ran.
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
    binding.setVariable(BR.description, this.description);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With no same-class previous model there is nothing to compare against, so the value is
    // written unconditionally.
    if (!(previousModel instanceof LearningPathFolderDescriptionBindingModel_)) {
      binding.setVariable(BR.description, this.description);
      return;
    }
    LearningPathFolderDescriptionBindingModel_ that = (LearningPathFolderDescriptionBindingModel_) previousModel;
    // String.equals decides; for example "Intro" to "Intro" writes nothing, "Intro" to null writes
    // null, and null to null writes nothing.
    if (this.description != null ? !this.description.equals(that.description) : that.description != null) {
      binding.setVariable(BR.description, this.description);
    }
  }

  /**
   * Assigns the fixed id "path description" to this model.
   */
  public final LearningPathFolderDescriptionBindingModel_ setDefaultDescription() {
    // Goes through the id(CharSequence) overload below; every model this is called on gets the
    // same id, so two of them in one list share it.
    id("path description");
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LearningPathFolderDescriptionBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LearningPathFolderDescriptionBindingModel_ that = (LearningPathFolderDescriptionBindingModel_) o;
    if (this.description != null ? !this.description.equals(that.description) : that.description != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // For example, with super.hashCode() 1 and description "" (whose String hash is 0) the result
    // is 31^5 = 28629151; a non-empty string adds its own hash to that.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = result + (description != null ? description.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "LearningPathFolderDescriptionBindingModel_{" +
        "description=" + description +
        "}" + super.toString();
  }

  /**
   * These overrides only narrow the return type to this class, so description(...) can still be
   * chained after any superclass setter.
   */
  @Override
  public LearningPathFolderDescriptionBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LearningPathFolderDescriptionBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LearningPathFolderDescriptionBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LearningPathFolderDescriptionBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LearningPathFolderDescriptionBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LearningPathFolderDescriptionBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LearningPathFolderDescriptionBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LearningPathFolderDescriptionBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LearningPathFolderDescriptionBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * Returns this, like show(); the visibility flag lives in the superclass.
   */
  @Override
  public LearningPathFolderDescriptionBindingModel_ hide() {
    super.hide();
    return this;
  }
}
