package com.veltaren.android.legacy;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.braze.ui.inappmessage.factories.a;
import com.veltaren.android.ufg.R;

/**
 * Model for the survey card layout. It holds only a click listener and a bind listener, and both
 * are compared and hashed by presence alone.
 */
public class SurveyCardBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SurveyCardBindingModelBuilder {
    public OnModelBoundListener<SurveyCardBindingModel_, DataBindingEpoxyModel.DataBindingHolder> boundListener;
    public View.OnClickListener clickListener;

    public final SurveyCardBindingModel_ setClickListener(a clickListener) {
        this.H();
        this.clickListener = clickListener;
        return this;
    }

    public final SurveyCardBindingModel_ setSurveyId() {
        E("survey");
        return this;
    }

    @Override
    public final SurveyCardBindingModel_ onBind(OnModelBoundListener onModelBoundListener) {
        // H() runs before the assignment, the same order as in setClickListener.
        this.H();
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
        if((this.boundListener == null) != (other.boundListener == null)) {
            return false;
        }
        // Presence only: two different non-null click listeners still compare equal.
        return (this.clickListener == null) == (other.clickListener == null);
    }

    @Override
    public final int A() {
        return R.layout.view_holder_survey_card;
    }

    @Override
    public final EpoxyModel D(long id) {
        super.D(id);
        return this;
    }

    @Override
    public final int hashCode() {
        // boundListener presence is hashed first, then three fixed 0 terms, then clickListener
        // presence. For example, with a superclass hash of 0 and both listeners set: 31⁴ + 1 =
        // 923522.
        return ((((super.hashCode() * 0x1F + (this.boundListener == null ? 0 : 1)) * 0x1F + 0) * 0x1F + 0) * 0x1F + 0) * 0x1F + (this.clickListener == null ? 0 : 1);
    }

    /**
     * The only callback here with an effect. It passes the position, this model and the holder to
     * boundListener when one is set.
     */
    @Override
    public final void l(int position, Object object) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder)object;
        OnModelBoundListener<SurveyCardBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener = this.boundListener;
        if(listener != null) {
            listener.a(position, this, dataBindingHolder);
        }
    }

    @Override
    public final void t(Object object) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder)object;
    }

    @Override
    public final void K(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder)object;
    }

    @Override
    public final void L(int visibilityState, Object object) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder)object;
    }

    @Override
    public final void K(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder holder) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder)holder;
    }

    @Override
    public final void S(EpoxyHolder holder) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder)holder;
    }

    @Override
    public final void U(ViewDataBinding binding) {
        // Only clickListener is bound; boundListener is used solely through l.
        binding.setVariable(29, this.clickListener);  // id:clickListener
    }

    @Override
    public final void V(ViewDataBinding binding, EpoxyModel previousModel) {
        if(!(previousModel instanceof SurveyCardBindingModel_)) {
            binding.setVariable(29, this.clickListener);  // id:clickListener
            return;
        }
        // The listener is rebound only when it changes between null and set. Swapping one non-null
        // listener for another does not reach the binding here.
        int clickListenerMissing = this.clickListener == null ? 1 : 0;
        if(clickListenerMissing != (((SurveyCardBindingModel_)previousModel).clickListener == null ? 1 : 0)) {
            binding.setVariable(29, this.clickListener);  // id:clickListener
        }
    }

    @Override
    public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
        ViewDataBinding binding = holder.a;
        binding.s1();
    }

    @Override
    public final String toString() {
        return "SurveyCardBindingModel_{clickListener=" + this.clickListener + "}" + super.toString();
    }
}
