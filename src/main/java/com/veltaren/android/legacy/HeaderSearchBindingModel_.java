package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.instabug.chat.annotation.h;
import com.veltaren.android.ufg.R;

/**
 * Epoxy data-binding row for the search header whose only bound variable is the title.
 */
public class HeaderSearchBindingModel_
        extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>
{
    public String title;

    public final HeaderSearchBindingModel_ setTitle(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        dataBinding.setVariable(291, title);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // With a single variable, pushing the title directly does the same as the full bind.
        if (!(previousModel instanceof HeaderSearchBindingModel_)) {
            dataBinding.setVariable(291, title);
            return;
        }

        HeaderSearchBindingModel_ that = (HeaderSearchBindingModel_) previousModel;

        // A null title replacing a non-null one is pushed as null. Two nulls push nothing.
        if ((title != null && !title.equals(that.title)) || (title == null && that.title != null)) {
            dataBinding.setVariable(291, title);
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
        if (!(o instanceof HeaderSearchBindingModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        HeaderSearchBindingModel_ that = (HeaderSearchBindingModel_) o;

        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            return false;
        }
        // Title is the only field, so past the base-class check it alone decides equality.
        return true;
    }

    @Override
    public final int hashCode() {
        int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        // The hash uses the same parts as equals: the super hash and the title, with null counting
        // as 0.
        result = result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public final void l(int position, Object object) {
    }

    @Override
    public final void t(Object object) { }




    @Override
    public final int getDefaultLayout() {
        return R.layout.view_holder_header_search;
    }

    @Override
    public final EpoxyModel<DataBindingHolder> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "HeaderSearchBindingModel_{" +
                "title=" + title +
                "}" + super.toString();
    }
}
