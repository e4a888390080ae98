/*
 * Holds the title, description, call-to-action text and click handler for one resource-center row
 * in an Epoxy list, and writes them into a data-binding layout. Chained setters store each value
 * after a mutation check. At bind time, setDataBindingVariables writes either every variable or
 * only those that differ from the model last bound to the same view. equals and hashCode cover the
 * same fields, so the list can tell changed rows from unchanged ones. The pre- and post-bind hooks
 * check that the model was not altered after it was added.
 */
package com.veltaren.android.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class FreeResourceCenterBindingModel_
        extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>,
                   FreeResourceCenterBindingModelBuilder
{
    /**
     * Optional callback run from handlePostBind after each bind; equals and hashCode record only
     * whether it is set, not which listener it is.
     */
    public OnModelBoundListener<FreeResourceCenterBindingModel_, DataBindingHolder> boundListener;
    public String title;
    public String description;
    public String ctaText;
    /**
     * Compared only as null versus non-null in equals, hashCode and the incremental bind, so any
     * two non-null listeners count as the same value.
     */
    public View.OnClickListener clickListener;

    @Override
    @SuppressWarnings("unchecked")
    public final FreeResourceCenterBindingModel_ onBind(OnModelBoundListener<FreeResourceCenterBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener)
    {
        // Every setter calls onMutation before writing, so the library can reject a change to a
        // model already placed in a built list; returning this lets calls chain.
        onMutation();
        boundListener = listener;
        return this;
    }

    public final FreeResourceCenterBindingModel_ title(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    public final FreeResourceCenterBindingModel_ description(String description) {
        onMutation();
        this.description = description;
        return this;
    }

    public final FreeResourceCenterBindingModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public final FreeResourceCenterBindingModel_ ctaText(String ctaText) {
        onMutation();
        this.ctaText = ctaText;
        return this;
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        // Full bind, used on a first bind or after a model of another class: all four variables
        // are written unconditionally.
        dataBinding.setVariable(BR.title, title);
        dataBinding.setVariable(BR.description, description);
        dataBinding.setVariable(BR.ctaText, ctaText);
        dataBinding.setVariable(BR.clickListener, clickListener);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // A view last bound to a different model type may hold any values, so everything is
        // rebound.
        if (!(previousModel instanceof FreeResourceCenterBindingModel_)) {
            setDataBindingVariables(dataBinding);
            return;
        }

        FreeResourceCenterBindingModel_ that = (FreeResourceCenterBindingModel_) previousModel;

        // Only changed strings are written back, using a null-safe test: title "A" after null is
        // set, null after null is skipped, and null after "A" is set so the view receives the
        // null.
        if ((title != null && !title.equals(that.title)) || (title == null && that.title != null)) {
            dataBinding.setVariable(BR.title, title);
        }
        if ((description != null && !description.equals(that.description)) || (description == null && that.description != null)) {
            dataBinding.setVariable(BR.description, description);
        }
        if ((ctaText != null && !ctaText.equals(that.ctaText)) || (ctaText == null && that.ctaText != null)) {
            dataBinding.setVariable(BR.ctaText, ctaText);
        }
        // True only when exactly one side is null, the same rule equals uses for listeners.
        if ((clickListener == null) != (that.clickListener == null)) {
            dataBinding.setVariable(BR.clickListener, clickListener);
        }
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Fails with this message if the model's state no longer matches what it was when added to
        // the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The listener runs before the second check, so a listener that changes the model during
        // the bind is caught too.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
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
        if (!(o instanceof FreeResourceCenterBindingModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        FreeResourceCenterBindingModel_ that = (FreeResourceCenterBindingModel_) o;

        // The fields are checked here by the same rules hashCode uses, so models equal under these
        // checks also get the same hash contribution from these fields.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            return false;
        }
        if ((description != null ? !description.equals(that.description) : that.description != null)) {
            return false;
        }
        if ((ctaText != null ? !ctaText.equals(that.ctaText) : that.ctaText != null)) {
            return false;
        }
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Listeners add only 1 or 0 for presence; the three zero terms still multiply the running
        // value by 31, giving eight rounds in all.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (ctaText != null ? ctaText.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final int getDefaultLayout() {
        // Layout inflated for this row unless layout(int) supplies another one.
        return R.layout.view_holder_free_resource_center;
    }

    @Override
    public final FreeResourceCenterBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        // Listeners print through their own toString; boundListener is left out.
        return "FreeResourceCenterBindingModel_{" +
                "title=" + title +
                ", description=" + description +
                ", ctaText=" + ctaText +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }

    @Override
    public FreeResourceCenterBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public FreeResourceCenterBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public FreeResourceCenterBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public FreeResourceCenterBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public FreeResourceCenterBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public FreeResourceCenterBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public FreeResourceCenterBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public FreeResourceCenterBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public FreeResourceCenterBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FreeResourceCenterBindingModel_ hide() {
        super.hide();
        return this;
    }
}
