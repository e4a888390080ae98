/*
 * Backs a single see-more row whose only data is a click listener, bound into its layout through
 * Epoxy data binding. The listener is set through the chained setter and copied into the binding
 * on a full bind. On a rebind against a previous model of the same class, it is set only when its
 * presence changes. Beyond the base model's state, equals and hashCode look only at whether a
 * listener is set. setSeeMoreId gives every model that calls it the same string id.
 */
package com.veltaren.android.b2b;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class SeeMorePathsBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Null means no listener. Equality, hashing and partial rebinding see only null versus
     * non-null, never which listener is held.
     */
    public View.OnClickListener clickListener_OnClickListener = null;

    /**
     * Takes an ActionClickListener but stores it in the View.OnClickListener field. Like the other
     * setters, it calls onMutation() first.
     */
    public final SeeMorePathsBindingModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener_OnClickListener = clickListener;
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_holder_see_more_paths;
    }

    @Override
    public final SeeMorePathsBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final int hashCode() {
        // With no listener this is super.hashCode() times 31 to the fifth, because the four + 0
        // terms add nothing. A set listener adds exactly 1, so the two states differ by one.
        return ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (this.clickListener_OnClickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "SeeMorePathsBindingModel_{clickListener=" + this.clickListener_OnClickListener + "}" + super.toString();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        dataBinding.setVariable(BR.clickListener, this.clickListener_OnClickListener);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof SeeMorePathsBindingModel_)) {
            // This full-bind path makes the single setVariable call inline instead of calling
            // setDataBindingVariables(dataBinding). The effect is the same.
            dataBinding.setVariable(BR.clickListener, this.clickListener_OnClickListener);
            return;
        }
        // Listeners are rebound only when their presence changes
        if ((this.clickListener_OnClickListener == null) != (((SeeMorePathsBindingModel_) previousModel).clickListener_OnClickListener == null)) {
            dataBinding.setVariable(BR.clickListener, this.clickListener_OnClickListener);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SeeMorePathsBindingModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SeeMorePathsBindingModel_ that = (SeeMorePathsBindingModel_) o;
        // The double negation returns true when both listeners are null or both are set. It
        // returns false when only one side has a listener.
        if (!((this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null))) {
            return true;
        }
        return false;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Epoxy compares the current hashCode with the value it recorded on add. Writing a
        // listener straight into the public field after adding changes hashCode by 1, and this
        // check reports it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        // These overrides only delegate to the base class.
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

    public final SeeMorePathsBindingModel_ setSeeMoreId() {
        // Every model that calls this gets the same id, so two such models in one build would
        // share an id. The string is reduced to the base model's long id.
        id("see_more");
        return this;
    }

    @Override
    public SeeMorePathsBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SeeMorePathsBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SeeMorePathsBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SeeMorePathsBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SeeMorePathsBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SeeMorePathsBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SeeMorePathsBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public SeeMorePathsBindingModel_ show() {
        // show and hide go through the base class's shown state and return this for chaining.
        super.show();
        return this;
    }

    @Override
    public SeeMorePathsBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SeeMorePathsBindingModel_ hide() {
        super.hide();
        return this;
    }
}
