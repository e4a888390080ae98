/*
 * Describes one small sub-header row for an Epoxy list backed by data binding. The row carries a
 * single title string, picks its layout, and pushes the title into the bound layout's variable. A
 * caller builds it with chained setters such as setTitle and an id overload, then adds it to a
 * controller. From then on, Epoxy uses equals and hashCode to tell whether the row changed, and
 * the bind hooks check that nothing mutated it. The two setDataBindingVariables overloads share
 * the title field: the one-argument form always writes it, while the diffing form writes it only
 * when it differs from the previous model's title.
 */
package com.veltaren.android.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.R;

public class SubHeaderSmallBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public String title;

    /**
     * Gives the model the fixed string id "certs_sub_header" through id(CharSequence), so every
     * model set up this way shares one id and two of them in the same controller would collide.
     */
    public final SubHeaderSmallBindingModel_ setCertsSubHeaderId() {
        id("certs_sub_header");
        return this;
    }

    /**
     * onMutation() runs before the field is assigned, as in every setter of these models; keep that order
     * in new setters.
     */
    public final SubHeaderSmallBindingModel_ setTitle(String str) {
        onMutation();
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
        // The superclass comparison runs first, so two models with equal titles but different base
        // state are still unequal.
        if(!super.equals(o)) {
            return false;
        }
        SubHeaderSmallBindingModel_ other = (SubHeaderSmallBindingModel_)o;
        other.getClass();
        String title = this.title;
        String otherTitle = other.title;
        // Titles are compared with null treated as a value: null equals null, and null never
        // equals a non-null string.
        if(title != null ? title.equals(otherTitle) : otherTitle == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_holder_sub_header_small;
    }

    @Override
    public final SubHeaderSmallBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final int hashCode() {
        // The four "+ 0" steps keep slots in the 31-multiplier chain that add nothing for this
        // model, and the title hash fills the last slot; int arithmetic simply wraps on overflow.
        // Example: with super.hashCode() = 1 and a null title, result is 31^5 = 28629151 and that
        // is also the returned value.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        String title = this.title;
        int titleHash;
        if(title != null) {
            titleHash = title.hashCode();
        }
        else {
            titleHash = 0;
        }
        return result + titleHash;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Compares the model's current state with the state recorded when it was added to the
        // controller, and throws with this message if they differ, so setters must not be called
        // after adding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Runs the same check after binding, catching changes made to the model during the bind
        // itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final DataBindingEpoxyModel.DataBindingHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
        int visibleWidth, final DataBindingEpoxyModel.DataBindingHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
        // Writes the title unconditionally, with no comparison against earlier state.
        binding.setVariable(0x123, this.title);  // id:title
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of another type, or null, fails instanceof, so there is nothing to diff
        // against and the title is written outright.
        if(!(previousModel instanceof SubHeaderSmallBindingModel_)) {
            binding.setVariable(0x123, this.title);  // id:title
            return;
        }
        String title = this.title;
        // Only a changed title is rebound; equal titles, or both null, skip setVariable and leave
        // the view as it was.
        if(title != null ? !title.equals(((SubHeaderSmallBindingModel_)previousModel).title) : ((SubHeaderSmallBindingModel_)previousModel).title != null) {
            binding.setVariable(0x123, this.title);  // id:title
        }
    }

    @Override
    public final String toString() {
        // The base class text is appended after this model's own field list.
        return "SubHeaderSmallBindingModel_{title=" + this.title + "}" + super.toString();
    }

    @Override
    public SubHeaderSmallBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SubHeaderSmallBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SubHeaderSmallBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SubHeaderSmallBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SubHeaderSmallBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SubHeaderSmallBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SubHeaderSmallBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public SubHeaderSmallBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SubHeaderSmallBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SubHeaderSmallBindingModel_ hide() {
        super.hide();
        return this;
    }
}
