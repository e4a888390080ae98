/*
 * Backs a zero-state row that shows a title and reacts to a click, bound into its layout through
 * Epoxy data binding. Callers set the title and listener with the chained setters, and an id
 * through id(...) or setItemId. A full bind copies both values into the binding. A rebind against
 * a previous model of this class sets only what changed. On top of the base model's state, equals
 * and hashCode use the title's value and only the presence of the listener.
 */
package com.veltaren.android.b2b;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ZeroStateCustomRowBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * The title compares by value, and null matches only null. The listener counts only by whether
     * it is set, so swapping one listener for another is not a change.
     */
    public String title_String = null;
    public View.OnClickListener clickListener_OnClickListener = null;

    public final ZeroStateCustomRowBindingModel_ title(String title) {
        onMutation();
        this.title_String = title;
        return this;
    }

    public final ZeroStateCustomRowBindingModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener_OnClickListener = clickListener;
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_holder_zero_state_custom_row;
    }

    @Override
    public final ZeroStateCustomRowBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final int hashCode() {
        // The base part is super.hashCode() times 31 to the fifth. With a null title and no
        // listener, the result is that value times 31 once more, and a set listener then adds
        // exactly 1.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        String title = this.title_String;
        return (result + (title != null ? title.hashCode() : 0)) * 31 + (this.clickListener_OnClickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ZeroStateCustomRowBindingModel_{title=" + this.title_String + ", clickListener=" + this.clickListener_OnClickListener + "}" + super.toString();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Epoxy checks here that hashCode still matches the value recorded when the model was
        // added. It fails with this message and the adapter position if it does not.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        // unbind and the visibility callbacks only delegate to the base class.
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
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        // Both variables are set even when null, so a recycled view does not keep the previous
        // row's title or listener.
        dataBinding.setVariable(BR.title, this.title_String);
        dataBinding.setVariable(BR.clickListener, this.clickListener_OnClickListener);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof ZeroStateCustomRowBindingModel_)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        ZeroStateCustomRowBindingModel_ that = (ZeroStateCustomRowBindingModel_) previousModel;
        String title = this.title_String;
        // The equality test is negated here rather than written as inequality. A title moving from
        // null to a string, or from one string to another, is pushed, while null to null is
        // skipped.
        if (!(title == null ? that.title_String == null : title.equals(that.title_String))) {
            dataBinding.setVariable(BR.title, this.title_String);
        }
        // Listeners are rebound only when their presence changes
        if ((this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            dataBinding.setVariable(BR.clickListener, this.clickListener_OnClickListener);
        }
    }

    /**
     * This has the same effect as id(long) under another name. It calls super.id directly, so it
     * is a separate final method rather than an override.
     */
    public final ZeroStateCustomRowBindingModel_ setItemId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ZeroStateCustomRowBindingModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ZeroStateCustomRowBindingModel_ that = (ZeroStateCustomRowBindingModel_) o;
        String title = this.title_String;
        // One combined test makes the models differ when the titles are unequal or when only one
        // side has a listener.
        if (!(title == null ? that.title_String == null : title.equals(that.title_String)) || ((this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null))) {
            return false;
        }
        return true;
    }

    @Override
    public ZeroStateCustomRowBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ZeroStateCustomRowBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ZeroStateCustomRowBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ZeroStateCustomRowBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ZeroStateCustomRowBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ZeroStateCustomRowBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ZeroStateCustomRowBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ZeroStateCustomRowBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ZeroStateCustomRowBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ZeroStateCustomRowBindingModel_ hide() {
        super.hide();
        return this;
    }
}
