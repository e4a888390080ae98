/*
 * Describes one topic header row in an Epoxy list backed by data binding. Chained setters fill
 * public fields, and at bind time those fields are pushed into the layout's binding variables. On
 * a rebind against an earlier model of this class, only the variables whose values differ are set
 * again. Equals and hashCode cover the same fields. The pre- and post-bind hooks use the library's
 * hash check to catch changes made after the model was added to a controller.
 */
package com.veltaren.android.legacy;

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

public class TopicHeaderDescriptionBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * The bound values are kept in public fields. Each setter below calls onMutation before
     * writing, but assigning a field directly does not. Enrollments and toggleTextVisible have no
     * chained setter in this class, so they are only set by assigning the field.
     */
    public String title;
    public String enrollments;
    public String description;
    public String toggleText;
    public Boolean toggleTextVisible;
    public Integer maxLines;
    public View.OnClickListener showMoreClickListener;

    /**
     * Every model built this way gets the same fixed string id, so the diff matches any two such
     * models as one item.
     */
    public final TopicHeaderDescriptionBindingModel_ setTopicDescriptionId() {
        super.id("topic description");
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        // Epoxy inflates this layout unless layout() set another one. setVariable ignores any
        // variable the layout does not declare and returns false for it.
        return R.layout.view_holder_topic_header_description;
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
        // The full bind runs on the first bind, or when the previous model is not of this class.
        // It pushes all seven values, nulls included.
        binding.setVariable(BR.title, title);
        binding.setVariable(BR.enrollments, enrollments);
        binding.setVariable(BR.description, description);
        binding.setVariable(BR.toggleText, toggleText);
        binding.setVariable(BR.toggleTextVisible, toggleTextVisible);
        binding.setVariable(BR.maxLines, maxLines);
        binding.setVariable(BR.showMoreClickListener, showMoreClickListener);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
        // A null previous model also takes this path, because instanceof is false for null.
        if (!(previousModel instanceof TopicHeaderDescriptionBindingModel_)) {
            setDataBindingVariables(binding);
            return;
        }
        TopicHeaderDescriptionBindingModel_ that = (TopicHeaderDescriptionBindingModel_) previousModel;
        // Each value field is rebound only when null-safe equals finds a difference. For example,
        // title "Java" before and "Java" now sets nothing, while "Java" then null sets null.
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            binding.setVariable(BR.title, title);
        }
        if ((enrollments != null ? !enrollments.equals(that.enrollments) : that.enrollments != null)) {
            binding.setVariable(BR.enrollments, enrollments);
        }
        if ((description != null ? !description.equals(that.description) : that.description != null)) {
            binding.setVariable(BR.description, description);
        }
        if ((toggleText != null ? !toggleText.equals(that.toggleText) : that.toggleText != null)) {
            binding.setVariable(BR.toggleText, toggleText);
        }
        if ((toggleTextVisible != null ? !toggleTextVisible.equals(that.toggleTextVisible) : that.toggleTextVisible != null)) {
            binding.setVariable(BR.toggleTextVisible, toggleTextVisible);
        }
        if ((maxLines != null ? !maxLines.equals(that.maxLines) : that.maxLines != null)) {
            binding.setVariable(BR.maxLines, maxLines);
        }
        // Listeners are compared only by whether they are null. Swapping one non-null listener for
        // another sets nothing, and only a switch between null and set rebinds the variable.
        if ((showMoreClickListener == null) != (that.showMoreClickListener == null)) {
            binding.setVariable(BR.showMoreClickListener, showMoreClickListener);
        }
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // When the library's debug validation is on, this compares the current hashCode with the
        // one recorded when the model was added, and throws if they differ.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The same check runs after the bind, so it covers changes made during the bind itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        // This and the two visibility hooks below only delegate to the base class.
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

    public final TopicHeaderDescriptionBindingModel_ description(String description) {
        // onMutation is the library's guard against changing a model after it was added, so each
        // setter calls it before writing.
        onMutation();
        this.description = description;
        return this;
    }

    public final TopicHeaderDescriptionBindingModel_ maxLines(Integer maxLines) {
        onMutation();
        // A null value is stored as is and reaches the binding as null.
        this.maxLines = maxLines;
        return this;
    }

    public final TopicHeaderDescriptionBindingModel_ showMoreClickListener(final OnModelClickListener<TopicHeaderDescriptionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> showMoreClickListener) {
        onMutation();
        // A null argument clears the listener. A non-null one is wrapped in the library's adapter
        // from the model-aware listener to View.OnClickListener.
        if (showMoreClickListener == null) {
            this.showMoreClickListener = null;
        } else {
            // Each call makes a new wrapper, but equals and the diff still see no change, since
            // only null-ness counts.
            this.showMoreClickListener = new WrappedEpoxyModelClickListener<>(showMoreClickListener);
        }
        return this;
    }

    public TopicHeaderDescriptionBindingModel_ showMoreClickListener(View.OnClickListener showMoreClickListener) {
        onMutation();
        // The plain listener is stored unwrapped; null clears it.
        this.showMoreClickListener = showMoreClickListener;
        return this;
    }

    public final TopicHeaderDescriptionBindingModel_ title(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    public final TopicHeaderDescriptionBindingModel_ toggleText(String toggleText) {
        onMutation();
        this.toggleText = toggleText;
        return this;
    }

    @Override
    public final TopicHeaderDescriptionBindingModel_ id(long id) {
        // Each id overload forwards to the base class and returns this, typed as this class, so a
        // chain keeps access to these setters.
        super.id(id);
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TopicHeaderDescriptionBindingModel_)) return false;
        // Base equality, including the id, is checked before any field of this class.
        if (!super.equals(o)) return false;
        TopicHeaderDescriptionBindingModel_ that = (TopicHeaderDescriptionBindingModel_) o;
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            return false;
        }
        if ((enrollments != null ? !enrollments.equals(that.enrollments) : that.enrollments != null)) {
            return false;
        }
        if ((description != null ? !description.equals(that.description) : that.description != null)) {
            return false;
        }
        if ((toggleText != null ? !toggleText.equals(that.toggleText) : that.toggleText != null)) {
            return false;
        }
        if ((toggleTextVisible != null ? !toggleTextVisible.equals(that.toggleTextVisible) : that.toggleTextVisible != null)) {
            return false;
        }
        if ((maxLines != null ? !maxLines.equals(that.maxLines) : that.maxLines != null)) {
            return false;
        }
        // Two listeners count as equal whenever both are null or both are set, which matches the
        // diff above.
        if ((showMoreClickListener == null) != (that.showMoreClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // shared helper folds the super hash with the fixed terms that precede the fields
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        // The fold above gives the base hash times 31 to the fifth power. With a base hash of 1
        // that is 28629151, and a title "a" (hash 97) brings it to 28629248. Larger values wrap
        // around in int arithmetic.
        result = result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (enrollments != null ? enrollments.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (toggleText != null ? toggleText.hashCode() : 0);
        result = 31 * result + (toggleTextVisible != null ? toggleTextVisible.hashCode() : 0);
        result = 31 * result + (maxLines != null ? maxLines.hashCode() : 0);
        // A set listener adds 1, so two models with different non-null listeners hash alike, as
        // equals requires.
        result = 31 * result + (showMoreClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Lists the fields of this class and then appends the base string.
        return "TopicHeaderDescriptionBindingModel_{" +
                "title=" + title +
                ", enrollments=" + enrollments +
                ", description=" + description +
                ", toggleText=" + toggleText +
                ", toggleTextVisible=" + toggleTextVisible +
                ", maxLines=" + maxLines +
                ", showMoreClickListener=" + showMoreClickListener +
                "}" + super.toString();
    }

    @Override
    public TopicHeaderDescriptionBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TopicHeaderDescriptionBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TopicHeaderDescriptionBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TopicHeaderDescriptionBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public TopicHeaderDescriptionBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TopicHeaderDescriptionBindingModel_ layout(int layoutRes) {
        // Replaces getDefaultLayout's resource for this model only.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public TopicHeaderDescriptionBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public TopicHeaderDescriptionBindingModel_ show() {
        // show, show(boolean) and hide set the base visibility state and return this for chaining.
        super.show();
        return this;
    }

    @Override
    public TopicHeaderDescriptionBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TopicHeaderDescriptionBindingModel_ hide() {
        super.hide();
        return this;
    }
}
