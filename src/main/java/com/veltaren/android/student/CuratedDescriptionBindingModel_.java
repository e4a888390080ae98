/*
 * Carries the text of a curated description row and writes it into the text binding variable of
 * view_holder_curated_description. setDescription fixes the model's id, text records the value
 * after onMutation(), and equals and hashCode compare that text so the list can tell whether the
 * row changed. On rebind, the text is written only if it differs from the replaced model's.
 */
package com.veltaren.android.student;

import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class CuratedDescriptionBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Starts null, and an unset text is bound as null.
     */
    public String text_String = null;

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Throws if the hashCode differs from the one recorded when the model was added, so text
        // must be set before adding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Runs after the base bind has written the variable; a change made during the bind fails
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

    // 279 is the binding id of the text variable
    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        // Written unconditionally, null included, so a reused view never keeps an earlier row's
        // text.
        dataBinding.setVariable(BR.text, text_String);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // A null or differently typed previous model gets the full write, with the same effect as
        // the one-argument overload.
        if (!(previousModel instanceof CuratedDescriptionBindingModel_)) {
            dataBinding.setVariable(BR.text, text_String);
            return;
        }
        CuratedDescriptionBindingModel_ that = (CuratedDescriptionBindingModel_) previousModel;
        // Equal strings, or null on both sides, skip setVariable; for example "Intro" replaced by
        // "Intro" leaves the bound view untouched.
        if (text_String != null ? !text_String.equals(that.text_String) : that.text_String != null) {
            dataBinding.setVariable(BR.text, text_String);
        }
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_holder_curated_description;
    }

    @Override
    public final CuratedDescriptionBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    public final CuratedDescriptionBindingModel_ setDescription() {
        // Sets the string key "description" as the id, so every model set up this way shares one
        // id.
        this.id("description");
        return this;
    }

    public final CuratedDescriptionBindingModel_ text(String text_String) {
        onMutation();
        this.text_String = text_String;
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CuratedDescriptionBindingModel_)) return false;
        // Base state such as the id must match before the text is compared.
        if (!super.equals(o)) return false;

        CuratedDescriptionBindingModel_ that = (CuratedDescriptionBindingModel_) o;

        if (text_String != null ? !text_String.equals(that.text_String) : that.text_String != null) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The four + 0 steps fold to multiplying super.hashCode() by 31 five times before the text
        // hash is added; changing how many there are changes every hash.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        result = result + (text_String != null ? text_String.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // The base description follows the closing brace.
        return "CuratedDescriptionBindingModel_{" +
                "text=" + text_String +
                "}" + super.toString();
    }

    @Override
    public CuratedDescriptionBindingModel_ id(Number... ids) {
        // These id overloads forward to the base and return this, so calls chain with text.
        super.id(ids);
        return this;
    }

    @Override
    public CuratedDescriptionBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CuratedDescriptionBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CuratedDescriptionBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public CuratedDescriptionBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CuratedDescriptionBindingModel_ layout(int layoutRes) {
        // Replaces the layout from getDefaultLayout for this model only.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CuratedDescriptionBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public CuratedDescriptionBindingModel_ show() {
        // The visibility setters below forward to the base and return this.
        super.show();
        return this;
    }

    @Override
    public CuratedDescriptionBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CuratedDescriptionBindingModel_ hide() {
        super.hide();
        return this;
    }
}
