package com.veltaren.android.student;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.R;

/**
 * Model for the view_holder_professional_fields_title layout with no fields of its own. Equality
 * and hashing rest only on the class check and the parent.
 */
public class ProfessionalFieldsTitleBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    @Override
    public final EpoxyModel D(long id) {
        super.D(id);
        return this;
    }

    @Override
    public final int A() {
        return R.layout.view_holder_professional_fields_title;
    }

    @Override
    public final void K(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
    }

    @Override
    public final void L(int visibilityState, Object holder) {
    }

    @Override
    public final void K(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder epoxyHolder) {
    }

    @Override
    public final void S(EpoxyHolder epoxyHolder) {
    }

    @Override
    public final void U(ViewDataBinding dataBinding) {
        // Intentionally blank
    }

    @Override
    public final void V(ViewDataBinding dataBinding, EpoxyModel epoxyModel) {
        // With no fields there is nothing to pass in either branch. Returning early for another
        // class loses nothing, since U passes nothing either.
        if (!(epoxyModel instanceof ProfessionalFieldsTitleBindingModel_)) {
            return;
        }

        ProfessionalFieldsTitleBindingModel_ that = (ProfessionalFieldsTitleBindingModel_)epoxyModel;
    }

    public final ProfessionalFieldsTitleBindingModel_ setTitle() {
        // The string is fixed, so every model set through this method receives the same value.
        E("professional fields title");
        return this;
    }

    @Override
    public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
        holder.a.s1();
    }

    @Override
    public final void l(int position, Object holder) {
    }

    @Override
    public final void t(Object holder) {
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ProfessionalFieldsTitleBindingModel_)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        ProfessionalFieldsTitleBindingModel_ that = (ProfessionalFieldsTitleBindingModel_)object;
        // No fields to compare, so passing the class and parent checks is enough for equality.
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // The four zero terms leave super.hashCode() times 31^4, which is 923521, wrapping on int
        // overflow.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        return result;
    }

    @Override
    public final String toString() {
        return "ProfessionalFieldsTitleBindingModel_{" +
                "}" + super.toString();
    }
}
