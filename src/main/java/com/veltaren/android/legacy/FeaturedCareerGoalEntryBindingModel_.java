/*
 * Describes a featured career-goal entry row that holds two click handlers, one for the row and
 * one for closing it, bound to the layout variables clickListener and closeListener. Each handler
 * can be set from a plain View.OnClickListener, or from an Epoxy OnModelClickListener that is
 * wrapped so it also receives the model, holder and position. Both handlers are compared only by
 * whether they are null. As a result, equals, hashCode and the partial rebind react when a handler
 * is added or removed, not when one non-null handler replaces another. careerGoalEntry() assigns a
 * fixed string id to the row.
 */
package com.veltaren.android.legacy;

import android.view.View;
import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class FeaturedCareerGoalEntryBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    /**
     * Row tap handler. Only whether it is null takes part in equality, hashing and the partial
     * rebind.
     */
    public View.OnClickListener clickListener;
    /**
     * Close handler, treated the same way as clickListener and bound to its own layout variable.
     */
    public View.OnClickListener closeListener;

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Throws with the position if the hash differs from the one recorded when the model was
        // added to a controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Runs after binding, so a change made during the bind is reported too.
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

    // The numbers are data binding variable ids of the layout
    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        // Full bind: both handlers are written, even when null.
        dataBinding.setVariable(BR.clickListener, clickListener);
        dataBinding.setVariable(BR.closeListener, closeListener);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel epoxyModel) {
        // With a previous model of another type there is nothing to compare, so both variables are
        // written.
        if (!(epoxyModel instanceof FeaturedCareerGoalEntryBindingModel_)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        FeaturedCareerGoalEntryBindingModel_ featuredCareerGoalEntryBindingModel_ = (FeaturedCareerGoalEntryBindingModel_) epoxyModel;
        // Written only when the handler appears or disappears. Replacing one non-null handler with
        // another leaves the view holding the old one on this path.
        if ((clickListener == null) != (featuredCareerGoalEntryBindingModel_.clickListener == null)) {
            dataBinding.setVariable(BR.clickListener, clickListener);
        }
        // Same presence rule, applied independently to the close handler.
        if ((closeListener == null) != (featuredCareerGoalEntryBindingModel_.closeListener == null)) {
            dataBinding.setVariable(BR.closeListener, closeListener);
        }
    }

    
    /**
     * Null clears the handler; otherwise it is wrapped so the callback gets this model, its
     * holder, the clicked view and the adapter position.
     */
    public final FeaturedCareerGoalEntryBindingModel_ clickListener(OnModelClickListener<FeaturedCareerGoalEntryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
        onMutation();
        this.clickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener(clickListener);
        return this;
    }

    /**
     * Stores the handler unwrapped, so it receives only the clicked view.
     */
    public FeaturedCareerGoalEntryBindingModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    
    /**
     * Same wrapping as the row handler, stored in closeListener.
     */
    public final FeaturedCareerGoalEntryBindingModel_ closeListener(OnModelClickListener<FeaturedCareerGoalEntryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> closeListener) {
        onMutation();
        this.closeListener = closeListener == null ? null : new WrappedEpoxyModelClickListener(closeListener);
        return this;
    }

    /**
     * Stores the close handler as given.
     */
    public FeaturedCareerGoalEntryBindingModel_ closeListener(View.OnClickListener closeListener) {
        onMutation();
        this.closeListener = closeListener;
        return this;
    }

    public final FeaturedCareerGoalEntryBindingModel_ careerGoalEntry() {
        // Epoxy hashes this string into the long id, so every model built through
        // careerGoalEntry() gets the same id.
        id("featured career goal");
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        // Layout inflated unless layout(int) chose another one.
        return R.layout.view_holder_featured_career_goal_entry;
    }

    @Override
    public final FeaturedCareerGoalEntryBindingModel_ id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeaturedCareerGoalEntryBindingModel_)) {
            return false;
        } else if (!super.equals(obj)) {
            return false;
        }
        FeaturedCareerGoalEntryBindingModel_ featuredCareerGoalEntryBindingModel_ = (FeaturedCareerGoalEntryBindingModel_) obj;
        // Field checks run only after base equality of id, layout and shown state.
        if ((clickListener == null) != (featuredCareerGoalEntryBindingModel_.clickListener == null)) {
            return false;
        } else {
            // Equal when both close handlers are null or both are set, whatever the handlers are.
            return (closeListener == null) == (featuredCareerGoalEntryBindingModel_.closeListener == null);
        }
    }

    @Override
    public final int hashCode() {
        // Each handler adds 1 if set. With a base hash of 1 and both handlers set: 31^5 =
        // 28629151, plus 1 is 28629152, times 31 is 887503712, plus 1 is 887503713.
        return ((((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (clickListener != null ? 1 : 0)) * 31) + (closeListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Handlers print through their own toString, followed by the base model's description.
        return "FeaturedCareerGoalEntryBindingModel_{clickListener=" + clickListener + ", closeListener=" + closeListener + "}" + super.toString();
    }

    @Override
    public FeaturedCareerGoalEntryBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public FeaturedCareerGoalEntryBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public FeaturedCareerGoalEntryBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public FeaturedCareerGoalEntryBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public FeaturedCareerGoalEntryBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public FeaturedCareerGoalEntryBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public FeaturedCareerGoalEntryBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public FeaturedCareerGoalEntryBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public FeaturedCareerGoalEntryBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FeaturedCareerGoalEntryBindingModel_ hide() {
        super.hide();
        return this;
    }
}
