package com.veltaren.android.legacy;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.ui.a;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.veltaren.android.ufg.R;

/**
 * Epoxy data-binding row for the free resource center layout. Every setter calls onMutation before
 * writing, so Epoxy can reject changes to a model it already holds. Keep that call first in any
 * new setter.
 */
public class FreeResourceCenterBindingModel_
        extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>,
                   FreeResourceCenterBindingModelBuilder
{
    public OnModelBoundListener<FreeResourceCenterBindingModel_, DataBindingHolder> boundListener;
    public String title;
    public String description;
    public String ctaText;
    public View.OnClickListener clickListener;

    @Override
    @SuppressWarnings("unchecked")
    public final FreeResourceCenterBindingModel_ onBind(OnModelBoundListener listener)
    {
        onMutation();
        boundListener = listener;
        return this;
    }

    public final FreeResourceCenterBindingModel_ setTitle(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    public final FreeResourceCenterBindingModel_ setDescription(String description) {
        onMutation();
        this.description = description;
        return this;
    }

    public final FreeResourceCenterBindingModel_ setClickListener(a clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public final FreeResourceCenterBindingModel_ setCtaText(String ctaText) {
        onMutation();
        this.ctaText = ctaText;
        return this;
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        // These variable ids must match the ones in the partial bind below, or a value set here
        // would never be updated on rebind. setVariable returns false for a variable the layout
        // lacks, and that result is ignored here.
        dataBinding.setVariable(291, title);
        dataBinding.setVariable(70, description);
        dataBinding.setVariable(60, ctaText);
        dataBinding.setVariable(29, clickListener);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // A null previous model or one of another type gives nothing to diff against, so every
        // variable is pushed.
        if (!(previousModel instanceof FreeResourceCenterBindingModel_)) {
            setDataBindingVariables(dataBinding);
            return;
        }

        FreeResourceCenterBindingModel_ that = (FreeResourceCenterBindingModel_) previousModel;


        // A null title replacing a non-null one is still pushed as null. Two nulls push nothing.
        if ((title != null && !title.equals(that.title)) || (title == null && that.title != null)) {
            dataBinding.setVariable(291, title);
        }
        if ((description != null && !description.equals(that.description)) || (description == null && that.description != null)) {
            dataBinding.setVariable(70, description);
        }
        if ((ctaText != null && !ctaText.equals(that.ctaText)) || (ctaText == null && that.ctaText != null)) {
            dataBinding.setVariable(60, ctaText);
        }
        // Listeners are compared only by presence, so swapping one non-null listener for another
        // leaves the old one on the binding.
        if ((clickListener == null) != (that.clickListener == null)) {
            dataBinding.setVariable(29, clickListener);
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
        if (!(o instanceof FreeResourceCenterBindingModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        FreeResourceCenterBindingModel_ that = (FreeResourceCenterBindingModel_) o;

        // Listeners count only by presence, matching hashCode. Two models that differ only in
        // which listener instance they hold are equal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            return false;
        }
        if ((description != null ? !description.equals(that.description) : that.description != null)) {
            return false;
        }
        if ((ctaText != null ? !ctaText.equals(that.ctaText) : that.ctaText != null)) {
            return false;
        }
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 when present and 0 when absent, so equal models keep equal hashes.
        // The three fixed zeros leave the result depending only on the super hash, listener
        // presence and the strings.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (ctaText != null ? ctaText.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    // Notifies the bound listener once the holder has been bound
    @Override
    public final void l(int position, Object object) {
        // The object must be a DataBindingHolder, or the cast throws ClassCastException.
        DataBindingHolder holder = (DataBindingHolder) object;
        if (boundListener != null) {
            boundListener.a(position, this, holder);
        }
    }

    @Override
    public final void t(Object object) {
    }




    @Override
    public final int getDefaultLayout() {
        return R.layout.view_holder_free_resource_center;
    }

    @Override
    public final EpoxyModel<DataBindingHolder> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "FreeResourceCenterBindingModel_{" +
                "title=" + title +
                ", description=" + description +
                ", ctaText=" + ctaText +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }
}
