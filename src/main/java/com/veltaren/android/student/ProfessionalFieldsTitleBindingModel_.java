/*
 * Models a fixed Epoxy row that binds no data: it only names the
 * view_holder_professional_fields_title layout, so the row's content comes from that layout alone.
 * Both setDataBindingVariables methods write nothing. setTitle gives the model an id from a
 * constant key. Equality, hashing and toString therefore depend only on the base model's state.
 * The bind hooks still run Epoxy's check that the model was not changed after being added.
 */
package com.veltaren.android.student;

import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.R;

/**
 * The class declares no fields, so every instance with the same base state is equal to every
 * other.
 */
public class ProfessionalFieldsTitleBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    @Override
    public final ProfessionalFieldsTitleBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * This layout is used unless layout(int) chooses another.
     */
    @Override
    public final int getDefaultLayout() {
        return R.layout.view_holder_professional_fields_title;
    }

    /**
     * Still fails with this message if base state such as the id or layout changed after the model
     * was added.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Repeats the check after binding.
     */
    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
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
     * There are no variables to write, so a full bind leaves the binding untouched.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        // Intentionally blank
    }

    /**
     * Neither branch writes anything. A previous model of another type returns at once, and one of
     * this type has no fields to compare.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel epoxyModel) {
        if (!(epoxyModel instanceof ProfessionalFieldsTitleBindingModel_)) {
            return;
        }

        ProfessionalFieldsTitleBindingModel_ that = (ProfessionalFieldsTitleBindingModel_)epoxyModel;
    }

    /**
     * Takes no argument and sets no title. It only assigns an id from a fixed key, so every
     * instance that calls it shares the same id.
     */
    public final ProfessionalFieldsTitleBindingModel_ setTitle() {
        id("professional fields title");
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        // With no fields of its own, equality reduces to identity, type and super.equals.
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
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies super.hashCode() by 31 four times with zeros added. A base hash of 1 gives
        // 923521, and overflow wraps.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        return result;
    }

    @Override
    public final String toString() {
        // Prints empty braces followed by the base model's toString.
        return "ProfessionalFieldsTitleBindingModel_{" +
                "}" + super.toString();
    }

    /**
     * This and the following overrides delegate to the base model and return this so chained calls
     * keep this type.
     */
    @Override
    public ProfessionalFieldsTitleBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ProfessionalFieldsTitleBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ProfessionalFieldsTitleBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ProfessionalFieldsTitleBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ProfessionalFieldsTitleBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ProfessionalFieldsTitleBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ProfessionalFieldsTitleBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ProfessionalFieldsTitleBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ProfessionalFieldsTitleBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ProfessionalFieldsTitleBindingModel_ hide() {
        super.hide();
        return this;
    }
}
