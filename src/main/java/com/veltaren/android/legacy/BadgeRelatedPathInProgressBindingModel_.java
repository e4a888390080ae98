/*
 * Describes a list row for a related learning path in progress, holding the path name, an item
 * count and a click listener, bound into view_holder_badge_related_path_in_progress. Setters call
 * onMutation before they write a field, and the bind hooks check that nothing changed after the
 * model was added or while it was being bound. equals, hashCode and the diff-based
 * setDataBindingVariables treat each field the same way: the name is compared by equals, the int
 * count by value and the listener only by presence. A row therefore rebinds only the variables
 * that really differ.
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

public class BadgeRelatedPathInProgressBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public View.OnClickListener clickListener;
    /**
     * Primitive, so it defaults to 0 and can never be null; no range check is made.
     */
    public int itemCount;
    /**
     * May be null; two nulls compare as equal and hash as 0.
     */
    public String learningPathName;

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_holder_badge_related_path_in_progress;
    }

    @Override
    public final BadgeRelatedPathInProgressBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Reports any setter called between adding the model to a controller and binding it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Catches changes made during the bind itself.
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
        viewDataBinding.setVariable(BR.learningPathName, this.learningPathName);
        // itemCount is boxed to an Integer when it is passed to setVariable.
        viewDataBinding.setVariable(BR.itemCount, this.itemCount);
        viewDataBinding.setVariable(BR.clickListener, this.clickListener);
    }

    // Rebinds only the variables that differ from the previous model.
    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel epoxyModel) {
        if (!(epoxyModel instanceof BadgeRelatedPathInProgressBindingModel_)) {
            // A previous model of another class cannot be compared field by field, so every
            // variable is rebound.
            setDataBindingVariables(viewDataBinding);
            return;
        }
        BadgeRelatedPathInProgressBindingModel_ other = (BadgeRelatedPathInProgressBindingModel_) epoxyModel;
        String learningPathName = this.learningPathName;
        // Null-safe test: it rebinds when exactly one side is null, or when both are set and
        // unequal.
        if (learningPathName == null ? other.learningPathName != null : !learningPathName.equals(other.learningPathName)) {
            viewDataBinding.setVariable(BR.learningPathName, this.learningPathName);
        }
        // Plain int comparison. Example: previous 3 and now 3 skips the rebind, while now 4
        // rebinds.
        if (this.itemCount != other.itemCount) {
            viewDataBinding.setVariable(BR.itemCount, this.itemCount);
        }
        View.OnClickListener wrappedEpoxyModelClickListener = this.clickListener;
        // Only a change between null and non-null rebinds the listener, so replacing one non-null
        // listener with another leaves the old binding.
        if ((wrappedEpoxyModelClickListener == null) != (other.clickListener == null)) {
            viewDataBinding.setVariable(BR.clickListener, wrappedEpoxyModelClickListener);
        }
    }

    public final BadgeRelatedPathInProgressBindingModel_ clickListener(OnModelClickListener<BadgeRelatedPathInProgressBindingModel_, DataBindingEpoxyModel.DataBindingHolder> arg) {
        onMutation();
        // A new wrapper is built on every call with a non-null argument. A null argument clears the
        // field.
        if (arg == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener<>(arg);
        }
        return this;
    }

    /**
     * Stores the listener unwrapped, so clicks receive only the View.
     */
    public BadgeRelatedPathInProgressBindingModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Sets a fixed string id, so every model set up through this call gets that same id.
     */
    public final BadgeRelatedPathInProgressBindingModel_ relatedPathInProgress() {
        id("related_path_in_progress");
        return this;
    }

    /**
     * Accepts any int, including 0 and negative values.
     */
    public final BadgeRelatedPathInProgressBindingModel_ itemCount(int itemCount) {
        onMutation();
        this.itemCount = itemCount;
        return this;
    }

    public final BadgeRelatedPathInProgressBindingModel_ learningPathName(String learningPathName) {
        onMutation();
        this.learningPathName = learningPathName;
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BadgeRelatedPathInProgressBindingModel_)) {
            return false;
        }
        // Base-class state is compared before the fields declared here.
        if (!super.equals(o)) {
            return false;
        }
        BadgeRelatedPathInProgressBindingModel_ other = (BadgeRelatedPathInProgressBindingModel_) o;
        String learningPathName = this.learningPathName;
        if (learningPathName == null ? other.learningPathName != null : !learningPathName.equals(other.learningPathName)) {
            return false;
        }
        if (this.itemCount != other.itemCount) {
            return false;
        }
        // Presence-only listener check, matching hashCode and the partial rebind.
        if ((this.clickListener == null) != (other.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Base hash times 31^5; the four "+ 0" slots carry no field.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        String learningPathName = this.learningPathName;
        // Folds in the name hash (0 for null), then the raw count, then 1 or 0 for the listener.
        // Example: base hash 0, name null, count 3 and a listener set gives ((0*31) + 3)*31 + 1 =
        // 94. Int overflow wraps silently.
        return ((((result + (learningPathName != null ? learningPathName.hashCode() : 0)) * 31) + this.itemCount) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The listener's own toString is printed even though equals ignores which listener it is.
        return "BadgeRelatedPathInProgressBindingModel_{learningPathName=" + this.learningPathName + ", itemCount=" + this.itemCount + ", clickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public BadgeRelatedPathInProgressBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public BadgeRelatedPathInProgressBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public BadgeRelatedPathInProgressBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BadgeRelatedPathInProgressBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public BadgeRelatedPathInProgressBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public BadgeRelatedPathInProgressBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public BadgeRelatedPathInProgressBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public BadgeRelatedPathInProgressBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public BadgeRelatedPathInProgressBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public BadgeRelatedPathInProgressBindingModel_ hide() {
        super.hide();
        return this;
    }
}
