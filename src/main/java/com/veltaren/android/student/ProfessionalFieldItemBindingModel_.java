package com.veltaren.android.student;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.IdUtils;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.instabug.chat.annotation.h;
import com.veltaren.android.badging.BadgeEpoxyListener;
import com.veltaren.android.ufg.R;

/**
 * Model for the view_holder_professional_field_item layout, with a text and a wrapped click
 * listener.
 */
public class ProfessionalFieldItemBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public String text;
    public WrappedEpoxyModelClickListener clickListener;

    @Override
    public final EpoxyModel D(long id) {
        super.D(id);
        return this;
    }

    @Override
    public final int A() {
        return R.layout.view_holder_professional_field_item;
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
        // Variable ids come from the generated BR class.
        dataBinding.r1(279, text);
        dataBinding.r1(29, clickListener);
    }

    @Override
    public final void V(ViewDataBinding dataBinding, EpoxyModel epoxyModel) {
        if (!(epoxyModel instanceof ProfessionalFieldItemBindingModel_)) {
            U(dataBinding);
            return;
        }

        ProfessionalFieldItemBindingModel_ that = (ProfessionalFieldItemBindingModel_)epoxyModel;
        if (text != null ? !text.equals(that.text) : that.text != null) {
            dataBinding.r1(279, text);
        }
        // Only a change between null and non-null is passed again; a different wrapper is not.
        if ((clickListener == null) != (that.clickListener == null)) {
            dataBinding.r1(29, clickListener);
        }
    }

    public final ProfessionalFieldItemBindingModel_ setClickListener(BadgeEpoxyListener clickListener) {
        H();
        // A new wrapper is made on every call.
        this.clickListener = new WrappedEpoxyModelClickListener(clickListener);
        return this;
    }

    /**
     * Derives the model id from an item id plus a fixed salt, so these ids stay apart from ids
     * built from other strings.
     */
    public final ProfessionalFieldItemBindingModel_ setIdSalted(long itemId) {
        long salt = IdUtils.a("professionalFieldItem") * 31L;
        // xorshift mix of the item id
        long hash = itemId ^ itemId << 21;
        // Shift binds tighter than ^, so the line above is itemId ^ (itemId << 21). Each xor-shift
        // step can be undone, so distinct item ids give distinct values before the salt is added.
        hash = hash ^ hash >>> 35;
        // Example: for itemId 1, 1 ^ (1 << 21) = 2097153. The >>> 35 step leaves it unchanged, and
        // 2097153 ^ (2097153 << 4) = 35651601, so the id is 35651601 + salt. An item id of 0 gives
        // the salt alone, and the addition wraps on long overflow.
        D((hash ^ hash << 4) + salt);
        return this;
    }

    public final ProfessionalFieldItemBindingModel_ setText(String text) {
        H();
        this.text = text;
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
        if (!(object instanceof ProfessionalFieldItemBindingModel_)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        ProfessionalFieldItemBindingModel_ that = (ProfessionalFieldItemBindingModel_)object;
        if (text != null ? !text.equals(that.text) : that.text != null) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ProfessionalFieldItemBindingModel_{" +
                "text=" + text +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }
}
