/*
 * Models one Epoxy row showing a title with a click listener, bound into the
 * view_holder_profession data-binding layout. The listener can be given either as a plain
 * View.OnClickListener or as an OnModelClickListener. The latter is wrapped in
 * WrappedEpoxyModelClickListener before it is stored, so the binding always receives a
 * View.OnClickListener. Setters call onMutation first, and the bind hooks check for changes after
 * the model was added. equals, hashCode and the partial rebind compare the title by value and the
 * listener by nullness only.
 */
package com.veltaren.android.student;

import android.view.View;
import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ProfessionBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * The title is compared by value, null-safely, everywhere equality or rebinding is decided.
     */
    public String title;
    /**
     * This holds either a caller's listener or a wrapper around an OnModelClickListener. Only
     * whether it is null matters for equality.
     */
    public View.OnClickListener clickListener;

    @Override
    public final ProfessionBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * view_holder_profession is used unless layout(int) overrides it.
     */
    @Override
    public final int getDefaultLayout() {
        return R.layout.view_holder_profession;
    }

    /**
     * Fails with the given message if the model's state changed between being added and being
     * bound.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Repeats the check after binding to detect changes made during the bind.
     */
    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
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

    /**
     * Binds both variables with no comparison. The diffing version falls back to this for a
     * previous model of another type.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        // Variable ids come from the generated BR class.
        dataBinding.setVariable(BR.title, title);
        dataBinding.setVariable(BR.clickListener, clickListener);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel epoxyModel) {
        if (!(epoxyModel instanceof ProfessionBindingModel_)) {
            setDataBindingVariables(dataBinding);
            return;
        }

        ProfessionBindingModel_ that = (ProfessionBindingModel_)epoxyModel;
        // Only a changed title is written, and two nulls count as equal.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            dataBinding.setVariable(BR.title, title);
        }
        // The listener is rewritten only when it switches between null and non-null.
        if ((clickListener == null) != (that.clickListener == null)) {
            dataBinding.setVariable(BR.clickListener, clickListener);
        }
    }

    public final ProfessionBindingModel_ title(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    /**
     * A null listener clears the field; otherwise a new wrapper is stored. Because equality checks
     * only nullness, a fresh wrapper on each call does not make the model differ.
     */
    public final ProfessionBindingModel_ clickListener(OnModelClickListener<ProfessionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        if (listener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener(listener);
        }
        return this;
    }

    /**
     * Unlike the other setters this overload is not final, so a subclass can override it.
     */
    public ProfessionBindingModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        // super.equals covers the base model's state, and then the title and the listener's
        // nullness are checked.
        if (object == this) {
            return true;
        }
        if (!(object instanceof ProfessionBindingModel_)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        ProfessionBindingModel_ that = (ProfessionBindingModel_)object;
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies super.hashCode() by 31 five times with zeros added, so super.hashCode() == 1
        // gives 28629151 before the title hash. Overflow wraps.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        result = result + (title != null ? title.hashCode() : 0);
        // Adds 1 or 0 for the listener so that hashCode matches equals.
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Prints the stored listener, which may be a wrapper object rather than the caller's own
        // listener.
        return "ProfessionBindingModel_{" +
                "title=" + title +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }

    /**
     * This and the following overrides delegate to the base model and return this for chaining
     * with the narrower type.
     */
    @Override
    public ProfessionBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ProfessionBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ProfessionBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ProfessionBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ProfessionBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ProfessionBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ProfessionBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ProfessionBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ProfessionBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ProfessionBindingModel_ hide() {
        super.hide();
        return this;
    }
}
