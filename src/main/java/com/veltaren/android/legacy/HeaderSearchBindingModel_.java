/*
 * Describes a search header row in an Epoxy list, whose single title is written into a
 * data-binding layout when the row is bound. The title is stored by a chained setter after a
 * mutation check. Binding writes it outright, or only when it differs from the model of this class
 * last bound to the view. equals and hashCode depend on the base state and the title, and the pre-
 * and post-bind hooks check that the model was not altered after being added.
 */
package com.veltaren.android.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class HeaderSearchBindingModel_
        extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>
{
    public String title;

    /**
     * onMutation runs before the write so the library can reject changes to a model already in a
     * built list; returns this for chaining.
     */
    public final HeaderSearchBindingModel_ title(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        dataBinding.setVariable(BR.title, title);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // A model of another class gives nothing to compare, so the title is written
        // unconditionally.
        if (!(previousModel instanceof HeaderSearchBindingModel_)) {
            dataBinding.setVariable(BR.title, title);
            return;
        }

        HeaderSearchBindingModel_ that = (HeaderSearchBindingModel_) previousModel;

        // Null-safe test: "A" after null or null after "A" is written, while null after null and
        // equal strings are skipped.
        if ((title != null && !title.equals(that.title)) || (title == null && that.title != null)) {
            dataBinding.setVariable(BR.title, title);
        }
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Fails with this message if the model's state changed after it was added to the
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // A second check after binding catches changes made while the bind ran.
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
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HeaderSearchBindingModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        HeaderSearchBindingModel_ that = (HeaderSearchBindingModel_) o;

        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            return false;
        }
        // Reached only when titles match, so the base state and title alone decide equality.
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies the base hash by 31 five times, with zero terms, then adds title's hash; base
        // 1 with a null title gives 28629151.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        result = result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public final int getDefaultLayout() {
        // Layout inflated for this row unless layout(int) supplies another one.
        return R.layout.view_holder_header_search;
    }

    @Override
    public final HeaderSearchBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "HeaderSearchBindingModel_{" +
                "title=" + title +
                "}" + super.toString();
    }

    /**
     * These overrides, down to hide, only delegate to the base model and return this, keeping this
     * class's type in a chain.
     */
    @Override
    public HeaderSearchBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public HeaderSearchBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public HeaderSearchBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public HeaderSearchBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public HeaderSearchBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public HeaderSearchBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public HeaderSearchBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public HeaderSearchBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public HeaderSearchBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public HeaderSearchBindingModel_ hide() {
        super.hide();
        return this;
    }
}
