package com.veltaren.android.b2b;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.instabug.chat.annotation.h;
import com.veltaren.android.mycourses.ActionClickListener;
import com.veltaren.android.ufg.R;

/**
 * The only field is the click listener, and it affects equals, hashCode and binding only by
 * whether it is set.
 */
public class SeeMorePathsBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public View.OnClickListener clickListener_OnClickListener = null;

    /**
     * Takes an ActionClickListener but stores it in the View.OnClickListener field. Like the other
     * setters, it calls H() first.
     */
    public final SeeMorePathsBindingModel_ clickListener(ActionClickListener clickListener) {
        H();
        this.clickListener_OnClickListener = clickListener;
        return this;
    }

    @Override
    public final int A() {
        return R.layout.view_holder_see_more_paths;
    }

    @Override
    public final EpoxyModel D(long id) {
        super.D(id);
        return this;
    }

    @Override
    public final int hashCode() {
        // With base value b, the result is b + 1 when a listener is set and b otherwise. This
        // matches equals, which looks only at presence.
        return h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (this.clickListener_OnClickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "SeeMorePathsBindingModel_{clickListener=" + this.clickListener_OnClickListener + "}" + super.toString();
    }

    @Override
    public final void U(ViewDataBinding dataBinding) {
        dataBinding.r1(29, this.clickListener_OnClickListener);
    }

    @Override
    public final void V(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // If the previous model is a different class, the listener is passed unconditionally, the
        // same as U does.
        if (!(previousModel instanceof SeeMorePathsBindingModel_)) {
            dataBinding.r1(29, this.clickListener_OnClickListener);
            return;
        }
        // Listeners are rebound only when their presence changes
        if ((this.clickListener_OnClickListener == null) != (((SeeMorePathsBindingModel_) previousModel).clickListener_OnClickListener == null)) {
            dataBinding.r1(29, this.clickListener_OnClickListener);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SeeMorePathsBindingModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SeeMorePathsBindingModel_ that = (SeeMorePathsBindingModel_) o;
        // True when both models have a listener or both lack one.
        if (!((this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null))) {
            return true;
        }
        return false;
    }

    @Override
    public final void l(int i, Object holder) {
    }

    @Override
    public final void t(Object holder) {
    }

    @Override
    public final void K(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder holder) {
    }

    @Override
    public final void K(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
    }

    @Override
    public final void L(int i, Object holder) {
    }

    @Override
    public final void N(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
        dataBindingHolder.a.s1();
    }

    @Override
    public final void S(EpoxyHolder holder) {
    }

    /**
     * Always passes the same fixed string, so every instance set this way gets the same argument.
     */
    public final SeeMorePathsBindingModel_ setSeeMoreId() {
        E("see_more");
        return this;
    }
}
