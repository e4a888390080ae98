package com.veltaren.android.student;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.instabug.chat.annotation.h;
import com.veltaren.android.ufg.R;

/**
 * Epoxy model for the curated title row, holding one text value bound into
 * view_holder_curated_title.
 */
public class CuratedTitleBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public String text_String = null;

    @Override
    public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
        holder.a.s1();
    }

    // 279 is the binding id of the text variable
    @Override
    public final void U(ViewDataBinding dataBinding) {
        dataBinding.r1(279, text_String);
    }

    @Override
    public final void V(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // Another model class gets the text unconditionally; a model of this class gets it only
        // when the text differs by equals, with null matching null.
        if (!(previousModel instanceof CuratedTitleBindingModel_)) {
            dataBinding.r1(279, text_String);
            return;
        }
        CuratedTitleBindingModel_ that = (CuratedTitleBindingModel_) previousModel;
        if (text_String != null ? !text_String.equals(that.text_String) : that.text_String != null) {
            dataBinding.r1(279, text_String);
        }
    }

    @Override
    public final int A() {
        return R.layout.view_holder_curated_title;
    }

    @Override
    public final EpoxyModel D(long id) {
        super.D(id);
        return this;
    }

    public final CuratedTitleBindingModel_ setTitle() {
        // Passes the fixed literal "title" to E; unlike setText, it does not call H first.
        this.E("title");
        return this;
    }

    public final CuratedTitleBindingModel_ setText(String text_String) {
        this.H();
        this.text_String = text_String;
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
        if (!(o instanceof CuratedTitleBindingModel_)) return false;
        if (!super.equals(o)) return false;

        CuratedTitleBindingModel_ that = (CuratedTitleBindingModel_) o;

        if (text_String != null ? !text_String.equals(that.text_String) : that.text_String != null) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // h.b receives the super hash followed by alternating 31 and 0 arguments, and the text
        // hash is added afterwards with no further multiply.
        int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = result + (text_String != null ? text_String.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "CuratedTitleBindingModel_{" +
                "text=" + text_String +
                "}" + super.toString();
    }
}
