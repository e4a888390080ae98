package com.veltaren.android.b2b;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.ui.a;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.instabug.chat.annotation.h;
import com.veltaren.android.ufg.R;

import java.util.Objects;

/**
 * Epoxy data-binding model for the curriculum header layout. Equality, hashing and partial
 * rebinding all compare the click listener by presence only, never by identity.
 */
public class CoursePortionCurriculumHeaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public Integer numItems;
    public Integer totalItems;
    public View.OnClickListener clickListener;

    @Override
    public final void t(DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    @Override
    public final void S(DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    @Override
    public final void L(int state, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    @Override
    public final void l(int position, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    @Override
    public final void K(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    // Binding variable ids for numItems, totalItems and clickListener.
    @Override
    public final void U(ViewDataBinding binding) {
        binding.r1(194, numItems);
        binding.r1(298, totalItems);
        binding.r1(29, clickListener);
    }

    @Override
    public final void V(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of another type gives no values to diff against, so every variable is
        // rebound in full.
        if (!(previousModel instanceof CoursePortionCurriculumHeaderBindingModel_)) {
            U(binding);
            return;
        }
        CoursePortionCurriculumHeaderBindingModel_ that = (CoursePortionCurriculumHeaderBindingModel_) previousModel;
        if (!Objects.equals(this.numItems, that.numItems)) {
            binding.r1(194, numItems);
        }
        if (!Objects.equals(this.totalItems, that.totalItems)) {
            binding.r1(298, totalItems);
        }
        // Only a switch between null and non-null rebinds the listener. Replacing one listener
        // with another keeps the old one bound, consistent with equals().
        if ((this.clickListener == null) != (that.clickListener == null)) {
            binding.r1(29, clickListener);
        }
    }

    @Override
    public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
        holder.a.s1();
    }

    @Override
    public final int A() {
        return R.layout.view_holder_course_portion_curriculum_header;
    }

    public final CoursePortionCurriculumHeaderBindingModel_ numItems(Integer value) {
        H();
        this.numItems = value;
        return this;
    }

    public final CoursePortionCurriculumHeaderBindingModel_ totalItems(Integer value) {
        H();
        this.totalItems = value;
        return this;
    }

    public final CoursePortionCurriculumHeaderBindingModel_ clickListener(a clickListener) {
        H();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public final EpoxyModel D(long id) {
        super.D(id);
        return this;
    }

    public final CoursePortionCurriculumHeaderBindingModel_ headerId() {
        E("coursePortionCurriculumHeader");
        return this;
    }

    @Override
    public final String toString() {
        return "CoursePortionCurriculumHeaderBindingModel_{"
                + "numItems="
                + numItems
                + ", totalItems="
                + totalItems
                + ", clickListener="
                + clickListener
                + "}"
                + super.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CoursePortionCurriculumHeaderBindingModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CoursePortionCurriculumHeaderBindingModel_ that = (CoursePortionCurriculumHeaderBindingModel_) o;
        if (numItems != null ? !numItems.equals(that.numItems) : that.numItems != null) {
            return false;
        }
        if (totalItems != null ? !totalItems.equals(that.totalItems) : that.totalItems != null) {
            return false;
        }
        // Two models whose listeners differ only in instance still compare equal.
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public final int hashCode() {
        // Mixes the super hash with the model's fixed 31-based factors.
        int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = result + (numItems != null ? numItems.hashCode() : 0);
        result = 31 * result + (totalItems != null ? totalItems.hashCode() : 0);
        // The listener adds 1 or 0, so the hash agrees with equals() comparing only listener
        // presence.
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }
}
