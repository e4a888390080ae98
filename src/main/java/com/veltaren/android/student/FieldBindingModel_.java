package com.veltaren.android.student;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.braze.ui.inappmessage.factories.a;
import com.instabug.chat.annotation.h;
import com.veltaren.android.ufg.R;

/**
 * Model for the view_holder_field layout, with a title and a click listener.
 */
public class FieldBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public String title;
    public View.OnClickListener clickListener;

    @Override
    public final EpoxyModel D(long id) {
        super.D(id);
        return this;
    }

    @Override
    public final int A() {
        return R.layout.view_holder_field;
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
        if (!(epoxyModel instanceof FieldBindingModel_)) {
            U(dataBinding);
            return;
        }

        FieldBindingModel_ that = (FieldBindingModel_)epoxyModel;
        if (title != null ? !title.equals(that.title) : that.title != null) {
            dataBinding.r1(291, title);
        }
        // Only a change between a null and a non-null listener is passed again; a different
        // non-null listener is not.
        if ((clickListener == null) != (that.clickListener == null)) {
            dataBinding.r1(29, clickListener);
        }
    }

    /**
     * The argument is stored in a View.OnClickListener field, so type a must be assignable to it.
     */
    public final FieldBindingModel_ setClickListener(a clickListener) {
        H();
        this.clickListener = clickListener;
        return this;
    }

    public final FieldBindingModel_ setTitle(String title) {
        H();
        this.title = title;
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
        if (!(object instanceof FieldBindingModel_)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        FieldBindingModel_ that = (FieldBindingModel_)object;
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        // Listener equality is by nullness, so two models holding different listeners still
        // compare equal.
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = result + (title != null ? title.hashCode() : 0);
        // Adds 1 or 0 for the listener so that hashCode agrees with equals.
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "FieldBindingModel_{" +
                "title=" + title +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }
}
