/*
 * Holds the title text and click listener for one Epoxy list row and binds them into the
 * view_holder_field data-binding layout. The setters call onMutation before changing a field. The
 * bind hooks verify that the model was not altered after being added or during binding. equals,
 * hashCode and the diffing setDataBindingVariables compare the title by value and the listener
 * only by whether it is null, so all three agree on when a row has changed.
 */
package com.veltaren.android.student;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class FieldBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * The title is compared null-safely by value in equals and in the partial rebind. Writing the
     * field directly skips onMutation.
     */
    public String title;
    /**
     * Only this listener's nullness affects equality, hashing and partial rebinds.
     */
    public View.OnClickListener clickListener;

    @Override
    public final FieldBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * view_holder_field is the layout used unless layout(int) picks another.
     */
    @Override
    public final int getDefaultLayout() {
        return R.layout.view_holder_field;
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
     * Writes both variables unconditionally. The diffing version falls back to this when the
     * previous model has another type.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        // Variable ids come from the generated BR class.
        dataBinding.setVariable(BR.title, title);
        dataBinding.setVariable(BR.clickListener, clickListener);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel epoxyModel) {
        if (!(epoxyModel instanceof FieldBindingModel_)) {
            setDataBindingVariables(dataBinding);
            return;
        }

        FieldBindingModel_ that = (FieldBindingModel_)epoxyModel;
        // Rebinds the title only when it differs by equals, treating two nulls as equal.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            dataBinding.setVariable(BR.title, title);
        }
        // A new non-null listener replacing an old non-null one is not rewritten, because only a
        // null/non-null switch triggers a write.
        if ((clickListener == null) != (that.clickListener == null)) {
            dataBinding.setVariable(BR.clickListener, clickListener);
        }
    }

    /**
     * onMutation runs before the assignment, so a rejected change leaves the field as it was.
     */
    public final FieldBindingModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public final FieldBindingModel_ title(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        // The order is identity, then type, then super.equals for the base model's state, then the
        // two fields.
        if (object == this) {
            return true;
        }
        if (!(object instanceof FieldBindingModel_)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        FieldBindingModel_ that = (FieldBindingModel_)object;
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
        // For super.hashCode() == 1, a null title and a non-null listener, this yields 28629151,
        // then 28629151 * 31 + 1 = 887503682.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        result = result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // The listener is printed through its own toString, and the base model's toString is
        // appended after the closing brace.
        return "FieldBindingModel_{" +
                "title=" + title +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }

    /**
     * The remaining overrides forward to the base model and return this so that chaining keeps
     * this type.
     */
    @Override
    public FieldBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public FieldBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public FieldBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public FieldBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public FieldBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public FieldBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public FieldBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public FieldBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public FieldBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FieldBindingModel_ hide() {
        super.hide();
        return this;
    }
}
