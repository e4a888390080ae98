/*
 * Describes one selectable list item as an Epoxy data-binding model that binds a name, a selected
 * flag and a click listener into its default layout. The listener can be passed directly as a
 * View.OnClickListener, or as an Epoxy OnModelClickListener that is wrapped so its callback also
 * receives the model and holder. Both overloads write the same field. Setters call onMutation
 * before writing, and rebinding against an earlier model of this class pushes only the changed
 * variables. equals and hashCode cover the name, the flag and whether a listener is present, which
 * the bind hooks use to detect later changes.
 */
package com.veltaren.android.legacy;

import android.view.View;
import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class CollectionItemBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
    public String name;
    public boolean selected;
    /**
     * Holds either a plain listener or a wrapped model listener. Only its null-ness counts in
     * equals, hashCode and diffing.
     */
    public View.OnClickListener clickListener;

    public final CollectionItemBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_holder_collection_item;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Reports a change made after the model was added to a controller and before it is bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Second state check after binding, so changes made during the bind are reported too.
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

    /**
     * Full bind: pushes all three variables unconditionally.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        // Data binding variable ids
        dataBinding.setVariable(BR.name, name);
        dataBinding.setVariable(BR.selected, selected);
        dataBinding.setVariable(BR.clickListener, clickListener);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // An earlier model of another class, or null, gives nothing to compare against, so
        // everything is set.
        if (!(previousModel instanceof CollectionItemBindingModel_)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        CollectionItemBindingModel_ that = (CollectionItemBindingModel_) previousModel;
        if (name != null ? !name.equals(that.name) : that.name != null) {
            dataBinding.setVariable(BR.name, name);
        }
        // For example, if only selected goes from false to true, this is the single variable
        // re-set, while the name and listener stay as bound.
        if (selected != that.selected) {
            dataBinding.setVariable(BR.selected, selected);
        }
        // Only a switch between null and non-null re-sets the listener. A new non-null listener
        // replacing an old one is not pushed here.
        if ((clickListener == null) != (that.clickListener == null)) {
            dataBinding.setVariable(BR.clickListener, clickListener);
        }
    }

    public final CollectionItemBindingModel_ name(String name) {
        onMutation();
        this.name = name;
        return this;
    }

    public final CollectionItemBindingModel_ selected(boolean selected) {
        onMutation();
        this.selected = selected;
        return this;
    }

    /**
     * Null clears the field. Otherwise the model listener is wrapped in a View.OnClickListener
     * adapter so the layout binds it like a plain listener. A new wrapper is made on each call.
     */
    public final CollectionItemBindingModel_ clickListener(OnModelClickListener<CollectionItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
        onMutation();
        if (clickListener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    /**
     * Stores the plain listener as is. Unlike the model-listener overload, this one is not final.
     */
    public CollectionItemBindingModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Identity, then type, then the base comparison, then name, flag and listener presence in that
     * order.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CollectionItemBindingModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CollectionItemBindingModel_ that = (CollectionItemBindingModel_) o;
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (selected != that.selected) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Four constant zero terms that only multiply the running hash by 31.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        // selected adds 1 or 0. For example, a null name, selected true and a set listener add 0,
        // then 1, then 1, each after multiplying by 31.
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "CollectionItemBindingModel_{"
                + "name=" + name
                + ", selected=" + selected
                + ", clickListener=" + clickListener
                + "}"
                + super.toString();
    }

    /**
     * The remaining overrides call the base method and return this as this class, so chains can
     * still reach name, selected and clickListener.
     */
    @Override
    public CollectionItemBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CollectionItemBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CollectionItemBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CollectionItemBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public CollectionItemBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CollectionItemBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CollectionItemBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public CollectionItemBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CollectionItemBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CollectionItemBindingModel_ hide() {
        super.hide();
        return this;
    }
}
