/*
 * Describes a survey card row for an Epoxy list backed by data binding. It holds a click handler,
 * which the layout receives through a binding variable, and an optional bound callback that runs
 * after each bind. Callers set the fixed id and the handlers, then add the model to a controller.
 * Equals and hashCode count both listeners only by whether they are set. handlePostBind calls the
 * bound callback before the mutation check, so any change the callback makes to this model's state
 * is caught by the validation that follows.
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

public class SurveyCardBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SurveyCardBindingModelBuilder {
    /**
     * Kept on the model only; setDataBindingVariables never passes it to the layout.
     */
    public OnModelBoundListener<SurveyCardBindingModel_, DataBindingEpoxyModel.DataBindingHolder> boundListener;
    public View.OnClickListener clickListener;

    public final SurveyCardBindingModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Uses the fixed string id "survey", so every model set up this way shares one id.
     */
    public final SurveyCardBindingModel_ setSurveyId() {
        id("survey");
        return this;
    }

    @Override
    public final SurveyCardBindingModel_ onBind(OnModelBoundListener<SurveyCardBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener) {
        // onMutation() runs before the assignment, the same order as in setClickListener.
        onMutation();
        this.boundListener = onModelBoundListener;
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        if(object == this) {
            return true;
        }
        if(!(object instanceof SurveyCardBindingModel_)) {
            return false;
        }
        if(!super.equals(object)) {
            return false;
        }
        SurveyCardBindingModel_ other = (SurveyCardBindingModel_)object;
        // Listeners count only by presence, so two models with different non-null click handlers
        // are equal and Epoxy sees no change when only the handler is replaced.
        if((this.boundListener == null) != (other.boundListener == null)) {
            return false;
        }
        return (this.clickListener == null) == (other.clickListener == null);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_holder_survey_card;
    }

    @Override
    public final SurveyCardBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final int hashCode() {
        // The bound-listener flag goes first, then three zero slots, then the click-listener flag.
        // Example: with super.hashCode() = 0 and both listeners set, the chain gives 1, 31, 961,
        // 29791, and finally 29791*31+1 = 923522.
        return ((((super.hashCode() * 0x1F + (this.boundListener == null ? 0 : 1)) * 0x1F + 0) * 0x1F + 0) * 0x1F + 0) * 0x1F + (this.clickListener == null ? 0 : 1);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The callback receives this model, the holder and the adapter position once the bind has
        // happened.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        // This check runs after the callback, so a callback that changes the model is reported
        // with this message.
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
        // Only the click handler reaches the layout; the bound listener stays on the model.
        binding.setVariable(BR.clickListener, this.clickListener);  // id:clickListener
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        if(!(previousModel instanceof SurveyCardBindingModel_)) {
            // A previous model of another type, or null, fails instanceof, so the handler is
            // written outright.
            binding.setVariable(BR.clickListener, this.clickListener);  // id:clickListener
            return;
        }
        // The handler is rewritten only when its presence differs from the previous model's; two
        // non-null handlers produce no write even if they are different objects.
        int clickListenerMissing = this.clickListener == null ? 1 : 0;
        if(clickListenerMissing != (((SurveyCardBindingModel_)previousModel).clickListener == null ? 1 : 0)) {
            binding.setVariable(BR.clickListener, this.clickListener);  // id:clickListener
        }
    }

    @Override
    public final String toString() {
        return "SurveyCardBindingModel_{clickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public SurveyCardBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SurveyCardBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SurveyCardBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SurveyCardBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SurveyCardBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SurveyCardBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SurveyCardBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public SurveyCardBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SurveyCardBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SurveyCardBindingModel_ hide() {
        super.hide();
        return this;
    }
}
