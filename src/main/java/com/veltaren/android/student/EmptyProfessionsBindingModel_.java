package com.veltaren.android.student;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.IdUtils;
import com.instabug.chat.annotation.h;
import com.veltaren.android.ufg.R;

/**
 * Model for the view_holder_empty_professions layout. Its five public fields feed the binding, so
 * the setters, U, V, equals and hashCode must all list the same fields or rebinding and diffing
 * drift apart.
 */
public class EmptyProfessionsBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public String message;
    public String details;
    public String actionTitle;
    public int holderImage;
    public View.OnClickListener clickListener;

    @Override
    public final EpoxyModel D(long id) {
        super.D(id);
        return this;
    }

    @Override
    public final int A() {
        return R.layout.view_holder_empty_professions;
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
        dataBinding.r1(180, message);
        dataBinding.r1(75, details);
        dataBinding.r1(1, actionTitle);
        dataBinding.r1(123, holderImage);
        // The ids used here must match the ids V uses for the same fields.
        dataBinding.r1(29, clickListener);
    }

    @Override
    public final void V(ViewDataBinding dataBinding, EpoxyModel epoxyModel) {
        // A previous model of another class gives nothing to compare with, so every field is
        // passed again.
        if (!(epoxyModel instanceof EmptyProfessionsBindingModel_)) {
            U(dataBinding);
            return;
        }

        EmptyProfessionsBindingModel_ that = (EmptyProfessionsBindingModel_)epoxyModel;
        if (message != null ? !message.equals(that.message) : that.message != null) {
            dataBinding.r1(180, message);
        }
        if (details != null ? !details.equals(that.details) : that.details != null) {
            dataBinding.r1(75, details);
        }
        if (actionTitle != null ? !actionTitle.equals(that.actionTitle) : that.actionTitle != null) {
            dataBinding.r1(1, actionTitle);
        }
        if (holderImage != that.holderImage) {
            dataBinding.r1(123, holderImage);
        }
        // Only a switch between null and non-null counts as a change here; replacing one listener
        // with another is not passed again.
        if ((clickListener == null) != (that.clickListener == null)) {
            dataBinding.r1(29, clickListener);
        }
    }

    public final EmptyProfessionsBindingModel_ setIdFromSequences(CharSequence[] sequences) {
        // The id depends on order: for sequences {s1, s2} it is (IdUtils.a("empty") * 31 +
        // IdUtils.a(s1)) * 31 + IdUtils.a(s2), wrapping on long overflow. An empty array leaves
        // IdUtils.a("empty") as the id, and reordering the sequences changes it.
        long id = IdUtils.a("empty");
        for (CharSequence sequence : sequences) {
            id = id * 31 + IdUtils.a(sequence);
        }
        super.D(id);
        return this;
    }

    public final EmptyProfessionsBindingModel_ setClickListener(View.OnClickListener clickListener) {
        H();
        this.clickListener = clickListener;
        return this;
    }

    public final EmptyProfessionsBindingModel_ setDetails(String details) {
        H();
        this.details = details;
        return this;
    }

    public final EmptyProfessionsBindingModel_ setMessage(String message) {
        H();
        this.message = message;
        return this;
    }

    public final EmptyProfessionsBindingModel_ setActionTitle(String actionTitle) {
        H();
        this.actionTitle = actionTitle;
        return this;
    }

    public final EmptyProfessionsBindingModel_ setHolderImage() {
        H();
        // Takes no argument; the image is always R.drawable.no_results.
        this.holderImage = R.drawable.no_results;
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
        if (!(object instanceof EmptyProfessionsBindingModel_)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        EmptyProfessionsBindingModel_ that = (EmptyProfessionsBindingModel_)object;
        if (message != null ? !message.equals(that.message) : that.message != null) {
            return false;
        }
        if (details != null ? !details.equals(that.details) : that.details != null) {
            return false;
        }
        if (actionTitle != null ? !actionTitle.equals(that.actionTitle) : that.actionTitle != null) {
            return false;
        }
        if (holderImage != that.holderImage) {
            return false;
        }
        // The listener is compared by nullness only, so models that differ only in which listener
        // they hold are equal.
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (details != null ? details.hashCode() : 0);
        result = 31 * result + (actionTitle != null ? actionTitle.hashCode() : 0);
        result = 31 * result + holderImage;
        // The listener adds only 1 or 0, which keeps hashCode in line with equals.
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "EmptyProfessionsBindingModel_{" +
                "message=" + message +
                ", details=" + details +
                ", actionTitle=" + actionTitle +
                ", holderImage=" + holderImage +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }
}
