/*
 * Describes an Epoxy row holding a text and a click listener, bound into the
 * view_holder_professional_field_item data-binding layout. Besides the id overloads, idSalted
 * turns a numeric item id into a model id by mixing its bits and adding a salt. The listener can
 * be a View.OnClickListener or a wrapped OnModelClickListener. As in the other row models, setters
 * call onMutation, bind hooks detect changes after the model was added, and equality, hashing and
 * partial rebinds compare the text by value and the listener by nullness.
 */
package com.veltaren.android.student;

import android.view.View;
import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.IdUtils;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ProfessionalFieldItemBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * The text is compared null-safely by value in equals and in the partial rebind.
     */
    public String text;
    /**
     * Only this listener's nullness is used for equality and for deciding whether to rebind it.
     */
    public View.OnClickListener clickListener;

    @Override
    public final ProfessionalFieldItemBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * view_holder_professional_field_item is used unless layout(int) sets another.
     */
    @Override
    public final int getDefaultLayout() {
        return R.layout.view_holder_professional_field_item;
    }

    /**
     * Fails with this message if the model changed after it was added to a controller.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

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
     * Writes both variables unconditionally. This is also the fallback when the previous model is
     * of another type.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        // Variable ids come from the generated BR class.
        dataBinding.setVariable(BR.text, text);
        dataBinding.setVariable(BR.clickListener, clickListener);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel epoxyModel) {
        if (!(epoxyModel instanceof ProfessionalFieldItemBindingModel_)) {
            setDataBindingVariables(dataBinding);
            return;
        }

        ProfessionalFieldItemBindingModel_ that = (ProfessionalFieldItemBindingModel_)epoxyModel;
        // Rebinds the text only when it differs by equals, with two nulls treated as equal.
        if (text != null ? !text.equals(that.text) : that.text != null) {
            dataBinding.setVariable(BR.text, text);
        }
        // The listener is rewritten only on a switch between null and non-null.
        if ((clickListener == null) != (that.clickListener == null)) {
            dataBinding.setVariable(BR.clickListener, clickListener);
        }
    }

    public final ProfessionalFieldItemBindingModel_ clickListener(OnModelClickListener<ProfessionalFieldItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
        onMutation();
        // A new wrapper is made on every call with a non-null listener; null clears the listener.
        this.clickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener(clickListener);
        return this;
    }

    /**
     * This plain-listener overload is not final and stores the listener unwrapped.
     */
    public ProfessionalFieldItemBindingModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    /**
     * All arithmetic is on long and wraps on overflow. The same itemId always maps to the same id.
     */
    public final ProfessionalFieldItemBindingModel_ idSalted(long itemId) {
        long salt = IdUtils.hashString64Bit("professionalFieldItem") * 31L;
        // xorshift mix of the item id
        long hash = itemId ^ itemId << 21;
        hash = hash ^ hash >>> 35;
        // Continuing with itemId 1, 2097153 ^ (2097153 << 4) is 35651601, so the id is 35651601
        // plus the salt. The value is set through this class's id(long).
        id((hash ^ hash << 4) + salt);
        return this;
    }

    /**
     * Calls onMutation before the write, like the other setters.
     */
    public final ProfessionalFieldItemBindingModel_ text(String text) {
        onMutation();
        this.text = text;
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        // Checks identity, then type, then super.equals for the base model's state, then the text
        // and the listener's nullness.
        if (object == this) {
            return true;
        }
        if (!(object instanceof ProfessionalFieldItemBindingModel_)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        ProfessionalFieldItemBindingModel_ that = (ProfessionalFieldItemBindingModel_)object;
        if (text != null ? !text.equals(that.text) : that.text != null) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // super.hashCode() is multiplied by 31 five times with zeros added, so a base hash of 1
        // gives 28629151 before the text hash.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        result = result + (text != null ? text.hashCode() : 0);
        // Adds 1 or 0 for the listener, which keeps hashCode consistent with equals.
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // The listener prints via its own toString, which may be a wrapper's.
        return "ProfessionalFieldItemBindingModel_{" +
                "text=" + text +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }

    /**
     * The remaining overrides forward to the base model and return this for chaining.
     */
    @Override
    public ProfessionalFieldItemBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ProfessionalFieldItemBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ProfessionalFieldItemBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ProfessionalFieldItemBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ProfessionalFieldItemBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ProfessionalFieldItemBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ProfessionalFieldItemBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ProfessionalFieldItemBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ProfessionalFieldItemBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ProfessionalFieldItemBindingModel_ hide() {
        super.hide();
        return this;
    }
}
