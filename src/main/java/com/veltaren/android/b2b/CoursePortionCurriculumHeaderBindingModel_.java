/*
 * Describes one header row of an Epoxy list that is backed by a data-binding layout and carries
 * two item counts and a click listener into the layout's binding variables. The chained setters
 * call onMutation before storing each value, so the pre-bind and post-bind checks can catch a
 * model that was altered after it was added to its controller. When Epoxy rebinds a view that last
 * showed another model of this class, only the values that differ are written to the binding.
 * equals, hashCode and the partial rebind all look at the listener only as null or non-null, never
 * at which listener it is.
 */
package com.veltaren.android.b2b;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

import java.util.Objects;

public class CoursePortionCurriculumHeaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Nullable; a null count is passed to the binding as null and adds 0 to hashCode.
     */
    public Integer numItems;
    public Integer totalItems;
    /**
     * Compared only as null or non-null in equals, in hashCode and in the partial rebind.
     */
    public View.OnClickListener clickListener;

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Runs before binding and fails with this message if the model's state differs from when
        // it was added to the controller; the onMutation calls in the setters support this check.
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

    // Binding variable ids for numItems, totalItems and clickListener.
    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(BR.numItems, numItems);
        binding.setVariable(BR.totalItems, totalItems);
        binding.setVariable(BR.clickListener, clickListener);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of any other type gives nothing to compare against, so all three
        // variables are written.
        if (!(previousModel instanceof CoursePortionCurriculumHeaderBindingModel_)) {
            setDataBindingVariables(binding);
            return;
        }
        CoursePortionCurriculumHeaderBindingModel_ that = (CoursePortionCurriculumHeaderBindingModel_) previousModel;
        // Example: the previous model had numItems 3 and totalItems 5, and this one has 3 and 6;
        // only BR.totalItems is set, and the listener is skipped because both are non-null.
        if (!Objects.equals(this.numItems, that.numItems)) {
            binding.setVariable(BR.numItems, numItems);
        }
        if (!Objects.equals(this.totalItems, that.totalItems)) {
            binding.setVariable(BR.totalItems, totalItems);
        }
        if ((this.clickListener == null) != (that.clickListener == null)) {
            binding.setVariable(BR.clickListener, clickListener);
        }
    }

    @Override
    public final int getDefaultLayout() {
        // Layout used unless layout(int) supplies another; its binding receives the three
        // variables set above.
        return R.layout.view_holder_course_portion_curriculum_header;
    }

    public final CoursePortionCurriculumHeaderBindingModel_ numItems(Integer value) {
        // onMutation is called before each write so that a change to a model already added to a
        // controller can be detected.
        onMutation();
        this.numItems = value;
        return this;
    }

    public final CoursePortionCurriculumHeaderBindingModel_ totalItems(Integer value) {
        onMutation();
        this.totalItems = value;
        return this;
    }

    public final CoursePortionCurriculumHeaderBindingModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public final CoursePortionCurriculumHeaderBindingModel_ id(long id) {
        // This and each later id or view-option override calls the superclass and returns this
        // typed as the subclass, so these calls chain with the setters.
        super.id(id);
        return this;
    }

    public final CoursePortionCurriculumHeaderBindingModel_ headerId() {
        // Goes through the CharSequence overload with a fixed string key, so every header given
        // its id this way gets the same id.
        id("coursePortionCurriculumHeader");
        return this;
    }

    @Override
    public final String toString() {
        // Appends the listener's own toString, then the superclass description.
        return "CoursePortionCurriculumHeaderBindingModel_{"
                + "numItems="
                + numItems
                + ", totalItems="
                + totalItems
                + ", clickListener="
                + clickListener
                + "}"
                + super.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CoursePortionCurriculumHeaderBindingModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CoursePortionCurriculumHeaderBindingModel_ that = (CoursePortionCurriculumHeaderBindingModel_) o;
        // Counts compare by Integer value, and two nulls count as equal.
        if (numItems != null ? !numItems.equals(that.numItems) : that.numItems != null) {
            return false;
        }
        if (totalItems != null ? !totalItems.equals(that.totalItems) : that.totalItems != null) {
            return false;
        }
        // Agrees with hashCode, which adds 1 or 0 for the listener, so equal models keep equal
        // hashes.
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public final int hashCode() {
        // Mixes the super hash with the model's fixed 31-based factors.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        // Example: with super hash h, numItems null, totalItems 2 and a listener set, result runs
        // h*31^5, then 31*(h*31^5)+2, then 31 times that plus 1, with int overflow wrapping at
        // each step.
        result = result + (numItems != null ? numItems.hashCode() : 0);
        result = 31 * result + (totalItems != null ? totalItems.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public CoursePortionCurriculumHeaderBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CoursePortionCurriculumHeaderBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CoursePortionCurriculumHeaderBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CoursePortionCurriculumHeaderBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public CoursePortionCurriculumHeaderBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CoursePortionCurriculumHeaderBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CoursePortionCurriculumHeaderBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public CoursePortionCurriculumHeaderBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CoursePortionCurriculumHeaderBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CoursePortionCurriculumHeaderBindingModel_ hide() {
        super.hide();
        return this;
    }
}
