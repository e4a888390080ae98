package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.instabug.chat.annotation.h;
import com.veltaren.android.ufg.R;

/**
 * Model for the small sub-header layout. Its only state is title, which alone decides equality
 * beyond the superclass, hashing and what gets bound.
 */
public class SubHeaderSmallBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public String title;

    public final SubHeaderSmallBindingModel_ setCertsSubHeaderId() {
        E("certs_sub_header");
        return this;
    }

    /**
     * H() runs before the field is assigned, as in every setter of these models; keep that order
     * in new setters.
     */
    public final SubHeaderSmallBindingModel_ setTitle(String str) {
        this.H();
        this.title = str;
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if(o == this) {
            return true;
        }
        if(!(o instanceof SubHeaderSmallBindingModel_)) {
            return false;
        }
        if(!super.equals(o)) {
            return false;
        }
        SubHeaderSmallBindingModel_ other = (SubHeaderSmallBindingModel_)o;
        other.getClass();
        String title = this.title;
        String otherTitle = other.title;
        // Null-aware: two null titles count as equal, while a null and a non-null title differ.
        if(title != null ? title.equals(otherTitle) : otherTitle == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int A() {
        return R.layout.view_holder_sub_header_small;
    }

    @Override
    public final EpoxyModel D(long id) {
        super.D(id);
        return this;
    }

    @Override
    public final int hashCode() {
        int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String title = this.title;
        int titleHash;
        if(title != null) {
            titleHash = title.hashCode();
        }
        else {
            titleHash = 0;
        }
        // A null title adds 0, so the hash agrees with equals, where null titles match. For
        // example, two models with the same superclass hash and a null title hash identically.
        return result + titleHash;
    }

    /**
     * l, t, K, L and S only cast their argument and do nothing else. A holder of another type
     * still throws ClassCastException at the cast.
     */
    @Override
    public final void l(int position, Object object) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder)object;
    }

    @Override
    public final void t(Object object) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder)object;
    }

    @Override
    public final void K(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder)object;
    }

    @Override
    public final void L(int visibilityState, Object object) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder)object;
    }

    @Override
    public final void K(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder holder) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder)holder;
    }

    @Override
    public final void S(EpoxyHolder holder) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder)holder;
    }

    @Override
    public final void U(ViewDataBinding binding) {
        binding.setVariable(0x123, this.title);  // id:title
    }

    @Override
    public final void V(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to compare against, so the title is
        // always pushed.
        if(!(previousModel instanceof SubHeaderSmallBindingModel_)) {
            binding.setVariable(0x123, this.title);  // id:title
            return;
        }
        String title = this.title;
        // The title is rebound only when it changed, using the same null-aware rule as equals. An
        // equal title leaves the binding untouched.
        if(title != null ? !title.equals(((SubHeaderSmallBindingModel_)previousModel).title) : ((SubHeaderSmallBindingModel_)previousModel).title != null) {
            binding.setVariable(0x123, this.title);  // id:title
        }
    }

    @Override
    public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
        ViewDataBinding binding = holder.a;
        binding.s1();
    }

    @Override
    public final String toString() {
        return "SubHeaderSmallBindingModel_{title=" + this.title + "}" + super.toString();
    }
}
