package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.instabug.chat.annotation.h;
import com.veltaren.android.ufg.R;

/**
 * Epoxy data-binding row for a large header with a title and a line limit. The full and partial
 * binds must use the same variable ids, or rebinds would miss changes.
 */
public class HeaderLargeBindingModel_
        extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>
{
    public String title;
    /**
     * Stays 0 unless setMaxLinesTwo is called, and 0 is still pushed on a full bind.
     */
    public int maxLines;

    public final HeaderLargeBindingModel_ setTitle(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        dataBinding.setVariable(291, title);
        dataBinding.setVariable(179, maxLines);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // A null previous model or one of another type falls back to binding every variable.
        if (!(previousModel instanceof HeaderLargeBindingModel_)) {
            setDataBindingVariables(dataBinding);
            return;
        }

        HeaderLargeBindingModel_ that = (HeaderLargeBindingModel_) previousModel;

        // A null title replacing a non-null one is pushed as null. Two nulls push nothing.
        if ((title != null && !title.equals(that.title)) || (title == null && that.title != null)) {
            dataBinding.setVariable(291, title);
        }
        if (maxLines != that.maxLines) {
            dataBinding.setVariable(179, maxLines);
        }
    }

    @Override
    public final void onVisibilityChanged(float x, float y, int width, int height, DataBindingHolder dataBindingHolder) {

    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, DataBindingHolder dataBindingHolder) {

    }

    @Override
    public final void S(EpoxyHolder holder) {
    }

    @Override
    public final void unbind(DataBindingHolder holder) {
        holder.getDataBinding().unbind();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HeaderLargeBindingModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        HeaderLargeBindingModel_ that = (HeaderLargeBindingModel_) o;

        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            return false;
        }
        return maxLines == that.maxLines;
    }

    @Override
    public final int hashCode() {
        int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = result + (title != null ? title.hashCode() : 0);
        // Equal title and maxLines give equal hashes, as equals requires.
        result = 31 * result + maxLines;
        return result;
    }

    @Override
    public final void l(int position, Object object) {
    }

    @Override
    public final void t(Object object) { }




    @Override
    public final int getDefaultLayout() {
        return R.layout.view_holder_header_large;
    }

    @Override
    public final EpoxyModel<DataBindingHolder> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "HeaderLargeBindingModel_{" +
                "title=" + title +
                ", maxLines=" + maxLines +
                "}" + super.toString();
    }

    public final HeaderLargeBindingModel_ setBrowseTitleId() {
        // This id is a fixed string, so every model built with it in one list shares the same id.
        id("browse title");
        return this;
    }

    public final HeaderLargeBindingModel_ setMaxLinesTwo() {
        onMutation();
        maxLines = 2;
        return this;
    }
}
