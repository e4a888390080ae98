/*
 * Binds one note row for an Epoxy list: four strings (saveAtTime, title, subtitle, note) and two
 * click listeners are pushed into the layout's data-binding variables. Setters call onMutation,
 * assign the field and return this for chaining. On a rebind against a previous note model, only
 * fields that differ from that model are written, using the same comparisons as equals. The bind
 * hooks rely on hashCode staying fixed from add to bind, so no field that hashCode reads may
 * change after the model is added.
 */
package com.veltaren.android.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.legacy.R;
import com.veltaren.android.ufg.BR;

public class NoteItemBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public String saveAtTime;

  public String title;

  public String subtitle;

  public String note;

  /**
   * The two listeners take part in equals, hashCode and partial rebinds only through their
   * nullness, never through their identity.
   */
  public View.OnClickListener clickListener;

  public View.OnClickListener moreBtnClickListener;

  @Override
  public int getDefaultLayout() {
    return R.layout.view_holder_note_item;
  }

  @Override
  public NoteItemBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Runs after binding, so a write to the model made while the bind was in progress is caught
    // here.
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
    binding.setVariable(BR.saveAtTime, saveAtTime);
    binding.setVariable(BR.title, title);
    binding.setVariable(BR.subtitle, subtitle);
    binding.setVariable(BR.note, note);
    binding.setVariable(BR.clickListener, clickListener);
    binding.setVariable(BR.moreBtnClickListener, moreBtnClickListener);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Anything other than another note model, null included, falls back to setting all six
    // variables.
    if (!(previousModel instanceof NoteItemBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    NoteItemBindingModel_ that = (NoteItemBindingModel_) previousModel;
    // A null-safe content check: null against null skips, null against "Today" rebinds, and two
    // equal strings skip.
    if ((saveAtTime != null ? !saveAtTime.equals(that.saveAtTime) : that.saveAtTime != null)) {
      binding.setVariable(BR.saveAtTime, saveAtTime);
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      binding.setVariable(BR.title, title);
    }
    if ((subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)) {
      binding.setVariable(BR.subtitle, subtitle);
    }
    if ((note != null ? !note.equals(that.note) : that.note != null)) {
      binding.setVariable(BR.note, note);
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(BR.clickListener, clickListener);
    }
    // A different non-null moreBtnClickListener is not pushed here, because only a flip between
    // null and non-null counts as a change.
    if ((moreBtnClickListener == null) != (that.moreBtnClickListener == null)) {
      binding.setVariable(BR.moreBtnClickListener, moreBtnClickListener);
    }
  }

  public NoteItemBindingModel_ saveAtTime(String saveAtTime) {
    // onMutation runs before the write so the base class can check that the model may still
    // change. All four string setters and both listener setters follow this order.
    onMutation();
    this.saveAtTime = saveAtTime;
    return this;
  }

  public NoteItemBindingModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public NoteItemBindingModel_ subtitle(String subtitle) {
    onMutation();
    this.subtitle = subtitle;
    return this;
  }

  public NoteItemBindingModel_ note(String note) {
    onMutation();
    this.note = note;
    return this;
  }

  public NoteItemBindingModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public NoteItemBindingModel_ moreBtnClickListener(
      View.OnClickListener moreBtnClickListener) {
    onMutation();
    this.moreBtnClickListener = moreBtnClickListener;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // instanceof rejects null and other model types before super.equals compares the id and other
    // base state.
    if (!(o instanceof NoteItemBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    NoteItemBindingModel_ that = (NoteItemBindingModel_) o;

    if ((saveAtTime != null ? !saveAtTime.equals(that.saveAtTime) : that.saveAtTime != null)) {
      return false;
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)) {
      return false;
    }
    // Two notes whose strings match and whose listeners are both set are equal, even when the
    // listeners are different objects.
    if ((note != null ? !note.equals(that.note) : that.note != null)) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if ((moreBtnClickListener == null) != (that.moreBtnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with super.hashCode() of 0, all strings null and both listeners set, the result
    // stays 0 through the note field. It becomes 1 for clickListener and 31 * 1 + 1 = 32 for
    // moreBtnClickListener.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = result + (saveAtTime != null ? saveAtTime.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
    result = 31 * result + (note != null ? note.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (moreBtnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners print through their own toString, and the base description is appended after the
    // closing brace.
    return "NoteItemBindingModel_{" +
        "saveAtTime=" + saveAtTime +
        ", title=" + title +
        ", subtitle=" + subtitle +
        ", note=" + note +
        ", clickListener=" + clickListener +
        ", moreBtnClickListener=" + moreBtnClickListener +
        "}" + super.toString();
  }

  @Override
  public NoteItemBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NoteItemBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NoteItemBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NoteItemBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public NoteItemBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public NoteItemBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NoteItemBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public NoteItemBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public NoteItemBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NoteItemBindingModel_ hide() {
    super.hide();
    return this;
  }
}
