/*
 * Describes a medium header row in an Epoxy list: a title and a line limit, written into a
 * data-binding layout when bound. Both values are set through chained, mutation-checked setters;
 * the title setter comes from the builder interface. Binding writes every variable, or only those
 * that changed since the previous model of this class. equals and hashCode cover both fields, and
 * the pre- and post-bind hooks check that the model was not altered after it was added.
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

public class HeaderMediumBindingModel_
        extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>,
                   HeaderMediumBindingModelBuilder
{
    public String title;
    /**
     * 0 by default; setUnlimitedLines is the only setter and raises it to Integer.MAX_VALUE.
     */
    public int maxLines;

    @Override
    public final HeaderMediumBindingModel_ title(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        dataBinding.setVariable(BR.title, title);
        dataBinding.setVariable(BR.maxLines, maxLines);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // Values from a model of another type can't be compared, so both variables are written.
        if (!(previousModel instanceof HeaderMediumBindingModel_)) {
            setDataBindingVariables(dataBinding);
            return;
        }

        HeaderMediumBindingModel_ that = (HeaderMediumBindingModel_) previousModel;

        // Null-safe comparison: null after null is skipped, while "A" after null or null after "A"
        // is written.
        if ((title != null && !title.equals(that.title)) || (title == null && that.title != null)) {
            dataBinding.setVariable(BR.title, title);
        }
        // Ints compare by value, so an unchanged limit causes no write.
        if (maxLines != that.maxLines) {
            dataBinding.setVariable(BR.maxLines, maxLines);
        }
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The check runs again after binding to catch changes made during the bind itself.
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
        if (!(o instanceof HeaderMediumBindingModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        HeaderMediumBindingModel_ that = (HeaderMediumBindingModel_) o;

        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            return false;
        }
        return maxLines == that.maxLines;
    }

    @Override
    public final int hashCode() {
        // Base hash times 31 five times, plus title, then times 31 plus maxLines. With
        // Integer.MAX_VALUE the sum wraps, as Java int addition does: base 1 and a null title give
        // 887503681 + 2147483647, which wraps to -1259979968.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        result = result + (title != null ? title.hashCode() : 0);
        result = 31 * result + maxLines;
        return result;
    }

    @Override
    public final int getDefaultLayout() {
        // Layout inflated for this row unless layout(int) supplies another one.
        return R.layout.view_holder_header_medium;
    }

    @Override
    public final HeaderMediumBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "HeaderMediumBindingModel_{" +
                "title=" + title +
                ", maxLines=" + maxLines +
                "}" + super.toString();
    }

    public final HeaderMediumBindingModel_ setUnlimitedLines() {
        // Checks for mutation first, then stores the largest int as the line limit.
        onMutation();
        maxLines = Integer.MAX_VALUE;
        return this;
    }

    /**
     * The remaining overrides delegate to the base model and return this, so chains keep this
     * class's type.
     */
    @Override
    public HeaderMediumBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public HeaderMediumBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public HeaderMediumBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public HeaderMediumBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public HeaderMediumBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public HeaderMediumBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public HeaderMediumBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public HeaderMediumBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public HeaderMediumBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public HeaderMediumBindingModel_ hide() {
        super.hide();
        return this;
    }
}
