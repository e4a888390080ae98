package com.veltaren.android.student;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.R;

/**
 * Epoxy model for the curated edit row; the click listener is its only state, and the text
 * variable is always given null.
 */
public class CuratedEditBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public View.OnClickListener clickListener_OnClickListener = null;

    @Override
    public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
        holder.a.s1();
    }

    // 279 is the text variable, which this model always leaves empty; 29 is the click listener
    @Override
    public final void U(ViewDataBinding dataBinding) {
        dataBinding.r1(279, null);
        dataBinding.r1(29, clickListener_OnClickListener);
    }

    @Override
    public final void V(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof CuratedEditBindingModel_)) {
            U(dataBinding);
            return;
        }
        CuratedEditBindingModel_ that = (CuratedEditBindingModel_) previousModel;
        // Only a switch between set and unset reaches r1; replacing one non-null listener with
        // another does not call r1 here.
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            dataBinding.r1(29, clickListener_OnClickListener);
        }
    }

    @Override
    public final int A() {
        return R.layout.view_holder_curated_edit;
    }

    @Override
    public final EpoxyModel D(long id) {
        super.D(id);
        return this;
    }

    public final CuratedEditBindingModel_ setEdit() {
        // Passes the fixed literal "edit" to E; no H call precedes it, unlike setClickListener.
        this.E("edit");
        return this;
    }

    public final CuratedEditBindingModel_ setClickListener(View.OnClickListener clickListener_OnClickListener) {
        this.H();
        this.clickListener_OnClickListener = clickListener_OnClickListener;
        return this;
    }

    @Override
    public final void l(int position, Object object) {
    }

    @Override
    public final void t(Object object) {
    }

    @Override
    public final void K(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
    }

    @Override
    public final void L(int visibilityState, Object object) {
    }

    @Override
    public final void K(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder holder) {
    }

    @Override
    public final void S(EpoxyHolder holder) {
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CuratedEditBindingModel_)) return false;
        if (!super.equals(o)) return false;

        CuratedEditBindingModel_ that = (CuratedEditBindingModel_) o;

        // Listeners are compared only by being null or not, matching the check in V.
        return (clickListener_OnClickListener == null) == (that.clickListener_OnClickListener == null);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Five zero terms each multiply by 31: a super hash of 1 becomes 28629151, and a set
        // listener then gives 887503682.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Always prints text=null, since U passes null for the text variable.
        return "CuratedEditBindingModel_{" +
                "text=null" +
                ", clickListener=" + clickListener_OnClickListener +
                "}" + super.toString();
    }
}
