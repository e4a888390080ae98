package com.veltaren.android.student;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.instabug.chat.annotation.h;
import com.veltaren.android.ufg.R;

/**
 * Model for the view_holder_profession layout. The click listener is stored wrapped in a
 * WrappedEpoxyModelClickListener.
 */
public class ProfessionBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public String title;
    public WrappedEpoxyModelClickListener clickListener;

    @Override
    public final EpoxyModel D(long id) {
        super.D(id);
        return this;
    }

    @Override
    public final int A() {
        return R.layout.view_holder_profession;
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
        dataBinding.r1(291, title);
        dataBinding.r1(29, clickListener);
    }

    @Override
    public final void V(ViewDataBinding dataBinding, EpoxyModel epoxyModel) {
        // A previous model of another class gives nothing to compare with, so both fields are
        // passed again.
        if (!(epoxyModel instanceof ProfessionBindingModel_)) {
            U(dataBinding);
            return;
        }

        ProfessionBindingModel_ that = (ProfessionBindingModel_)epoxyModel;
        if (title != null ? !title.equals(that.title) : that.title != null) {
            dataBinding.r1(291, title);
        }
        // Only a change between null and non-null is passed again; a new wrapper replacing an old
        // one is not.
        if ((clickListener == null) != (that.clickListener == null)) {
            dataBinding.r1(29, clickListener);
        }
    }

    public final ProfessionBindingModel_ title(String title) {
        H();
        this.title = title;
        return this;
    }

    public final ProfessionBindingModel_ clickListener(OnModelClickListener listener) {
        H();
        // A null listener clears the field instead of being wrapped, so equals and V see the
        // listener as absent.
        if (listener == null) {
            this.clickListener = null;
        } else {
            // A new wrapper is made on every call, so the stored object is never the argument
            // itself.
            this.clickListener = new WrappedEpoxyModelClickListener(listener);
        }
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
        if (!(object instanceof ProfessionBindingModel_)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        ProfessionBindingModel_ that = (ProfessionBindingModel_)object;
        if (title != null ? !title.equals(that.title) : that.title != null) {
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
        result = result + (title != null ? title.hashCode() : 0);
        // Adds 1 or 0 for the listener, matching equals, which checks it by nullness alone.
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ProfessionBindingModel_{" +
                "title=" + title +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }
}
