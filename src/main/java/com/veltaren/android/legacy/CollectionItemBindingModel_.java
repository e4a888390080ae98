package com.veltaren.android.legacy;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.ufg.R;

/**
 * Model for one selectable collection entry. The click listener counts in equals, hashCode and V
 * only by presence.
 */
public class CollectionItemBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
    public String name;
    public boolean selected;
    public WrappedEpoxyModelClickListener clickListener;

    /**
     * Same as D, but typed to this class so setter calls can chain.
     */
    public final CollectionItemBindingModel_ id(long id) {
        super.D(id);
        return this;
    }

    @Override
    public final EpoxyModel D(long id) {
        super.D(id);
        return this;
    }

    @Override
    public final int A() {
        return R.layout.view_holder_collection_item;
    }

    @Override
    public final void K(float first, float second, int third, int fourth, Object holder) {
        DataBindingHolder dataBinding = (DataBindingHolder) holder;
    }

    @Override
    public final void L(int position, Object dataBinding) {
        DataBindingHolder dataBinding2 = (DataBindingHolder) dataBinding;
    }

    @Override
    public final void K(float first, float second, int third, int fourth, EpoxyHolder holder) {
        DataBindingHolder dataBinding = (DataBindingHolder) holder;
    }

    @Override
    public final void S(EpoxyHolder holder) {
        DataBindingHolder dataBinding = (DataBindingHolder) holder;
    }

    @Override
    public final void U(ViewDataBinding dataBinding) {
        // Data binding variable ids
        dataBinding.r1(186, name);
        dataBinding.r1(241, selected);
        // Id 29 is the same id ClpReviewBindingModel_ binds its click listener to.
        dataBinding.r1(29, clickListener);
    }

    @Override
    public final void V(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof CollectionItemBindingModel_)) {
            U(dataBinding);
            return;
        }
        CollectionItemBindingModel_ that = (CollectionItemBindingModel_) previousModel;
        if (name != null ? !name.equals(that.name) : that.name != null) {
            dataBinding.r1(186, name);
        }
        // The boolean is compared directly; any change is re-set.
        if (selected != that.selected) {
            dataBinding.r1(241, selected);
        }
        // Only a change between null and non-null is re-set. A new non-null wrapper replacing an
        // old one is skipped.
        if ((clickListener == null) != (that.clickListener == null)) {
            dataBinding.r1(29, clickListener);
        }
    }

    @Override
    public final void N(DataBindingHolder dataBinding) {
        dataBinding.a.s1();
    }

    public final CollectionItemBindingModel_ setName(String name) {
        H();
        this.name = name;
        return this;
    }

    public final CollectionItemBindingModel_ setSelected(boolean selected) {
        H();
        this.selected = selected;
        return this;
    }

    /**
     * null clears the listener. Any other value is wrapped in a fresh
     * WrappedEpoxyModelClickListener on every call. Since only presence is compared, re-wrapping
     * alone never makes models unequal.
     */
    public final CollectionItemBindingModel_ setClickListener(OnModelClickListener clickListener) {
        H();
        if (clickListener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CollectionItemBindingModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CollectionItemBindingModel_ that = (CollectionItemBindingModel_) o;
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (selected != that.selected) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * The four constant zero terms below still multiply by 31 and so shape every hash.
     */
    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        // Suppose name is null, selected is true and a listener is set. The last three terms add
        // 0, 1 and 1, giving super.hashCode() * 31^7 + 32.
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final void l(int position, Object hData) {
        DataBindingHolder binder = (DataBindingHolder) hData;
    }

    @Override
    public final void t(Object holder) {
        DataBindingHolder dataBinding = (DataBindingHolder) holder;
    }

    /**
     * The wrapper is printed through its own toString, and super.toString() follows the closing
     * brace.
     */
    @Override
    public final String toString() {
        return "CollectionItemBindingModel_{"
                + "name=" + name
                + ", selected=" + selected
                + ", clickListener=" + clickListener
                + "}"
                + super.toString();
    }
}
