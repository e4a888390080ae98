/*
 * Describes one empty-state row in an Epoxy list: a message, details text, an action title, a
 * drawable resource id and a click listener, all pushed into the view_holder_empty_professions
 * data-binding layout. The chained setters call onMutation before writing a field. The pre- and
 * post-bind hooks check that the model did not change after it was added to a controller or while
 * it was being bound. equals, hashCode and the diffing setDataBindingVariables all compare fields
 * the same way, so Epoxy's diffing and its partial rebinds agree on what counts as a change.
 */
package com.veltaren.android.student;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.IdUtils;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class EmptyProfessionsBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * The fields are public and are read directly by the binding and equality code. Assigning them
     * directly skips the onMutation check that the setters run.
     */
    public String message;
    public String details;
    public String actionTitle;
    /**
     * This is a drawable resource id. It stays 0 until setHolderImage is called, and 0 is then
     * bound as the image value.
     */
    public int holderImage;
    /**
     * The listener is compared only by null versus non-null in equals, hashCode and the partial
     * rebind. Replacing one non-null listener with another therefore does not make two models
     * differ.
     */
    public View.OnClickListener clickListener;

    /**
     * This override only narrows the return type so that calls can keep chaining on this class.
     */
    @Override
    public final EmptyProfessionsBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * This layout is used unless layout(int) chooses another, and its binding receives the five
     * variables set below.
     */
    @Override
    public final int getDefaultLayout() {
        return R.layout.view_holder_empty_professions;
    }

    /**
     * Runs before binding. It fails with this message if the model's state no longer matches what
     * it was when the model was added to the controller.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Runs the same check after binding, which catches changes made while the bind was running.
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
     * The full bind writes all five variables whatever was shown before. It is also the fallback
     * of the two-argument version.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        // Variable ids come from the generated BR class.
        dataBinding.setVariable(BR.message, message);
        dataBinding.setVariable(BR.details, details);
        dataBinding.setVariable(BR.actionTitle, actionTitle);
        dataBinding.setVariable(BR.holderImage, holderImage);
        dataBinding.setVariable(BR.clickListener, clickListener);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel epoxyModel) {
        // A previous model of another type gives nothing to diff against, so every variable is
        // rewritten.
        if (!(epoxyModel instanceof EmptyProfessionsBindingModel_)) {
            setDataBindingVariables(dataBinding);
            return;
        }

        EmptyProfessionsBindingModel_ that = (EmptyProfessionsBindingModel_)epoxyModel;
        // The strings are compared null-safely with equals, and only a changed value is written to
        // the binding.
        if (message != null ? !message.equals(that.message) : that.message != null) {
            dataBinding.setVariable(BR.message, message);
        }
        if (details != null ? !details.equals(that.details) : that.details != null) {
            dataBinding.setVariable(BR.details, details);
        }
        if (actionTitle != null ? !actionTitle.equals(that.actionTitle) : that.actionTitle != null) {
            dataBinding.setVariable(BR.actionTitle, actionTitle);
        }
        if (holderImage != that.holderImage) {
            dataBinding.setVariable(BR.holderImage, holderImage);
        }
        // Only a switch between null and non-null rewrites the listener. Two different non-null
        // listeners count as equal here, just as they do in equals.
        if ((clickListener == null) != (that.clickListener == null)) {
            dataBinding.setVariable(BR.clickListener, clickListener);
        }
    }

    public final EmptyProfessionsBindingModel_ setIdFromSequences(CharSequence[] sequences) {
        // The id depends on order: for sequences {s1, s2} it is (IdUtils.hashString64Bit("empty") * 31 +
        // IdUtils.hashString64Bit(s1)) * 31 + IdUtils.hashString64Bit(s2), wrapping on long overflow. An empty array leaves
        // IdUtils.hashString64Bit("empty") as the id, and reordering the sequences changes it.
        long id = IdUtils.hashString64Bit("empty");
        // A null array throws NullPointerException here, before any id has been set.
        for (CharSequence sequence : sequences) {
            id = id * 31 + IdUtils.hashString64Bit(sequence);
        }
        super.id(id);
        return this;
    }

    /**
     * Each setter calls onMutation before the write, so Epoxy can reject a change to a model
     * already added to a controller. Each then returns this for chaining.
     */
    public final EmptyProfessionsBindingModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public final EmptyProfessionsBindingModel_ details(String details) {
        onMutation();
        this.details = details;
        return this;
    }

    public final EmptyProfessionsBindingModel_ message(String message) {
        onMutation();
        this.message = message;
        return this;
    }

    public final EmptyProfessionsBindingModel_ actionTitle(String actionTitle) {
        onMutation();
        this.actionTitle = actionTitle;
        return this;
    }

    /**
     * Takes no argument: the image is always the no_results drawable.
     */
    public final EmptyProfessionsBindingModel_ setHolderImage() {
        onMutation();
        this.holderImage = R.drawable.no_results;
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        // Checks identity and then type first, then super.equals for the base model's state, then
        // each field in binding order.
        if (object == this) {
            return true;
        }
        if (!(object instanceof EmptyProfessionsBindingModel_)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        EmptyProfessionsBindingModel_ that = (EmptyProfessionsBindingModel_)object;
        if (message != null ? !message.equals(that.message) : that.message != null) {
            return false;
        }
        if (details != null ? !details.equals(that.details) : that.details != null) {
            return false;
        }
        if (actionTitle != null ? !actionTitle.equals(that.actionTitle) : that.actionTitle != null) {
            return false;
        }
        if (holderImage != that.holderImage) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies super.hashCode() by 31 five times, with zeros added in between. For
        // super.hashCode() == 1 this gives 28629151 before message's hash is added, and the int
        // arithmetic wraps on overflow.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        result = result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (details != null ? details.hashCode() : 0);
        result = 31 * result + (actionTitle != null ? actionTitle.hashCode() : 0);
        result = 31 * result + holderImage;
        // The listener adds only 1 or 0, which keeps hashCode consistent with equals.
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "EmptyProfessionsBindingModel_{" +
                "message=" + message +
                ", details=" + details +
                ", actionTitle=" + actionTitle +
                ", holderImage=" + holderImage +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }

    /**
     * This and the id, layout, spanSizeOverride, show and hide overrides below only delegate to
     * the base model and return this with the narrower type.
     */
    @Override
    public EmptyProfessionsBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EmptyProfessionsBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EmptyProfessionsBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EmptyProfessionsBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EmptyProfessionsBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EmptyProfessionsBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public EmptyProfessionsBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public EmptyProfessionsBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public EmptyProfessionsBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EmptyProfessionsBindingModel_ hide() {
        super.hide();
        return this;
    }
}
