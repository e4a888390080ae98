/*
 * Describes a list row for a course in progress, holding a title, an instructor, an image URL, a
 * completion percentage and a click listener, all bound as data-binding variables into
 * view_holder_badge_course_in_progress. Callers fill the public fields through chained setters,
 * and each setter calls onMutation first. The bind hooks then check that no field changed after
 * the model was added or while it was being bound. equals, hashCode and the diff-based
 * setDataBindingVariables apply the same rule to every field: value equality for the four data
 * fields and presence only for the listener, so rebinding after a diff touches only the variables
 * whose values differ.
 */
package com.veltaren.android.legacy;

import android.view.View;
import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class BadgeCourseInProgressBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Boxed, so null is a value distinct from any number; equals and the partial rebind compare it
     * with Integer.equals, and no range is enforced here.
     */
    public Integer completionPercentage;
    /**
     * Only whether this is null matters to equals, hashCode and the partial rebind.
     */
    public View.OnClickListener clickListener;
    public String imageUrl;
    public String instructor;
    public String title;

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_holder_badge_course_in_progress;
    }

    @Override
    public final BadgeCourseInProgressBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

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

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // Sets all five variables; this runs on a first bind or when the previous model is of
        // another class.
        viewDataBinding.setVariable(BR.title, this.title);
        viewDataBinding.setVariable(BR.instructor, this.instructor);
        viewDataBinding.setVariable(BR.imageUrl, this.imageUrl);
        viewDataBinding.setVariable(BR.completionPercentage, this.completionPercentage);
        viewDataBinding.setVariable(BR.clickListener, this.clickListener);
    }

    // Rebinds only the variables that differ from the previous model.
    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel epoxyModel) {
        if (!(epoxyModel instanceof BadgeCourseInProgressBindingModel_)) {
            // When the previous model is of another class, no field can be compared, so every
            // variable is rebound.
            setDataBindingVariables(viewDataBinding);
            return;
        }
        BadgeCourseInProgressBindingModel_ other = (BadgeCourseInProgressBindingModel_) epoxyModel;
        String title = this.title;
        // Null-safe test: it rebinds when exactly one side is null, or when both are set and
        // unequal. Example: null against "Intro" rebinds, and "Intro" against "Intro" does not.
        if (title == null ? other.title != null : !title.equals(other.title)) {
            viewDataBinding.setVariable(BR.title, this.title);
        }
        String instructor = this.instructor;
        if (instructor == null ? other.instructor != null : !instructor.equals(other.instructor)) {
            viewDataBinding.setVariable(BR.instructor, this.instructor);
        }
        String imageUrl = this.imageUrl;
        if (imageUrl == null ? other.imageUrl != null : !imageUrl.equals(other.imageUrl)) {
            viewDataBinding.setVariable(BR.imageUrl, this.imageUrl);
        }
        Integer completionPercentage = this.completionPercentage;
        // Integer.equals compares values, so 50 against a separately boxed 50 is not rebound,
        // whereas a reference comparison could treat the two as different.
        if (completionPercentage == null ? other.completionPercentage != null : !completionPercentage.equals(other.completionPercentage)) {
            viewDataBinding.setVariable(BR.completionPercentage, this.completionPercentage);
        }
        View.OnClickListener wrappedEpoxyModelClickListener = this.clickListener;
        // Swapping one non-null listener for another is not rebound; only a change between null
        // and non-null is.
        if ((wrappedEpoxyModelClickListener == null) != (other.clickListener == null)) {
            viewDataBinding.setVariable(BR.clickListener, wrappedEpoxyModelClickListener);
        }
    }

    public final BadgeCourseInProgressBindingModel_ clickListener(OnModelClickListener<BadgeCourseInProgressBindingModel_, DataBindingEpoxyModel.DataBindingHolder> arg) {
        onMutation();
        // A new wrapper is built on every call with a non-null argument. A null argument clears the
        // field.
        this.clickListener = arg == null ? null : new WrappedEpoxyModelClickListener<>(arg);
        return this;
    }

    /**
     * Stores the listener unwrapped, so clicks receive only the View.
     */
    public BadgeCourseInProgressBindingModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    /**
     * No range check is made, and null is stored as is.
     */
    public final BadgeCourseInProgressBindingModel_ completionPercentage(Integer completionPercentage) {
        onMutation();
        this.completionPercentage = completionPercentage;
        return this;
    }

    public final BadgeCourseInProgressBindingModel_ imageUrl(String imageUrl) {
        onMutation();
        this.imageUrl = imageUrl;
        return this;
    }

    public final BadgeCourseInProgressBindingModel_ instructor(String instructor) {
        onMutation();
        this.instructor = instructor;
        return this;
    }

    public final BadgeCourseInProgressBindingModel_ title(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BadgeCourseInProgressBindingModel_)) {
            return false;
        }
        // Base-class state is compared before the fields declared here.
        if (!super.equals(o)) {
            return false;
        }
        BadgeCourseInProgressBindingModel_ other = (BadgeCourseInProgressBindingModel_) o;
        String title = this.title;
        if (title == null ? other.title != null : !title.equals(other.title)) {
            return false;
        }
        String instructor = this.instructor;
        if (instructor == null ? other.instructor != null : !instructor.equals(other.instructor)) {
            return false;
        }
        String imageUrl = this.imageUrl;
        if (imageUrl == null ? other.imageUrl != null : !imageUrl.equals(other.imageUrl)) {
            return false;
        }
        Integer completionPercentage = this.completionPercentage;
        if (completionPercentage == null ? other.completionPercentage != null : !completionPercentage.equals(other.completionPercentage)) {
            return false;
        }
        // Presence-only listener check, matching hashCode and the partial rebind, so two rows with
        // different non-null listeners are equal.
        if ((this.clickListener == null) != (other.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the base hash times 31^5; the four "+ 0" slots carry no field.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        String title = this.title;
        int i = 0;
        // Each step adds the field's hash, or 0 for null, and then multiplies by 31, so the order
        // of the fields changes the result. Example: base hash 0, title "a" (hash 97), every other
        // field null and no listener gives 97*31^4 = 89581537. Int overflow wraps silently.
        int b = (result + (title != null ? title.hashCode() : 0)) * 31;
        String instructor = this.instructor;
        int b2 = (b + (instructor != null ? instructor.hashCode() : 0)) * 31;
        String imageUrl = this.imageUrl;
        int b3 = (b2 + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31;
        Integer completionPercentage = this.completionPercentage;
        int b4 = (b3 + (completionPercentage != null ? completionPercentage.hashCode() : 0)) * 31;
        // i stays 0 when there is no listener, so the last term is only ever 0 or 1, in line with
        // equals.
        if (this.clickListener != null) {
            i = 1;
        }
        return b4 + i;
    }

    @Override
    public final String toString() {
        // The listener's own toString is printed, so wrapped and plain listeners look different
        // here even though equals treats them alike.
        return "BadgeCourseInProgressBindingModel_{title=" + this.title + ", instructor=" + this.instructor + ", imageUrl=" + this.imageUrl + ", completionPercentage=" + this.completionPercentage + ", clickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public BadgeCourseInProgressBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public BadgeCourseInProgressBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public BadgeCourseInProgressBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BadgeCourseInProgressBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public BadgeCourseInProgressBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public BadgeCourseInProgressBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public BadgeCourseInProgressBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public BadgeCourseInProgressBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public BadgeCourseInProgressBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public BadgeCourseInProgressBindingModel_ hide() {
        super.hide();
        return this;
    }
}
