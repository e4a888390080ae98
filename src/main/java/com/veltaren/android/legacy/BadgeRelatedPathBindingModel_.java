/*
 * Describes a list row for a related learning path, holding its name, a PathContentLength value
 * and a click listener, bound into view_holder_badge_related_path through data-binding variables.
 * Chained setters call onMutation before they write a field, and the pre- and post-bind hooks
 * check that the model was not changed after it was added or while it was being bound. equals,
 * hashCode and the diff overload of setDataBindingVariables all compare the name and the content
 * length by equals and the listener only by presence, so they agree on when a row counts as
 * changed.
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
import com.veltaren.android.graphql.PathContentLength;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class BadgeRelatedPathBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Compared through PathContentLength.equals and hashed with its hashCode, so what counts as a
     * change depends on that type.
     */
    public PathContentLength contentLength;
    public View.OnClickListener clickListener;
    /**
     * May be null; two nulls compare as equal and hash as 0.
     */
    public String learningPathName;

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_holder_badge_related_path;
    }

    /**
     * Returns this class's own type so that chained setters stay available.
     */
    @Override
    public final BadgeRelatedPathBindingModel_ id(long j) {
        super.id(j);
        return this;
    }

    /**
     * Sets a fixed string id, so every model set up through this call shares that one id.
     */
    public final BadgeRelatedPathBindingModel_ badgeRelatedPath() {
        id("badge_related_path");
        return this;
    }

    /**
     * A new wrapper is built on every call with a non-null argument. A null argument clears the
     * field.
     */
    public final BadgeRelatedPathBindingModel_ clickListener(OnModelClickListener<BadgeRelatedPathBindingModel_, DataBindingEpoxyModel.DataBindingHolder> arg) {
        onMutation();
        this.clickListener = arg == null ? null : new WrappedEpoxyModelClickListener<>(arg);
        return this;
    }

    /**
     * Stores the listener exactly as given, so clicks receive only the View and not the model or
     * its position.
     */
    public BadgeRelatedPathBindingModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Null is stored as is and compared null-safely later.
     */
    public final BadgeRelatedPathBindingModel_ contentLength(PathContentLength pathContentLength) {
        onMutation();
        this.contentLength = pathContentLength;
        return this;
    }

    public final BadgeRelatedPathBindingModel_ learningPathName(String learningPathName) {
        onMutation();
        this.learningPathName = learningPathName;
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
        // Full bind, used on a first bind or when the previous model is of another class.
        viewDataBinding.setVariable(BR.learningPathName, this.learningPathName);
        viewDataBinding.setVariable(BR.contentLength, this.contentLength);
        viewDataBinding.setVariable(BR.clickListener, this.clickListener);
    }

    // Rebinds only the variables that differ from the previous model.
    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel epoxyModel) {
        if (!(epoxyModel instanceof BadgeRelatedPathBindingModel_)) {
            // Nothing can be compared against another class, so all three variables are rebound.
            setDataBindingVariables(viewDataBinding);
            return;
        }
        BadgeRelatedPathBindingModel_ other = (BadgeRelatedPathBindingModel_) epoxyModel;
        String learningPathName = this.learningPathName;
        // Rebinds when exactly one side is null, or when both are set and unequal. Example:
        // "Kotlin" against "Java" rebinds, and null against null does not.
        if (learningPathName == null ? other.learningPathName != null : !learningPathName.equals(other.learningPathName)) {
            viewDataBinding.setVariable(BR.learningPathName, this.learningPathName);
        }
        PathContentLength pathContentLength = this.contentLength;
        // A content length that is equal by equals() but is a different instance is not rebound.
        if (pathContentLength == null ? other.contentLength != null : !pathContentLength.equals(other.contentLength)) {
            viewDataBinding.setVariable(BR.contentLength, this.contentLength);
        }
        View.OnClickListener wrappedEpoxyModelClickListener = this.clickListener;
        // Only a change between null and non-null rebinds the listener, so a second non-null
        // listener leaves the earlier binding in place.
        if ((wrappedEpoxyModelClickListener == null) != (other.clickListener == null)) {
            viewDataBinding.setVariable(BR.clickListener, wrappedEpoxyModelClickListener);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BadgeRelatedPathBindingModel_)) {
            return false;
        }
        // Base-class state is compared before the fields declared here.
        if (!super.equals(obj)) {
            return false;
        }
        BadgeRelatedPathBindingModel_ other = (BadgeRelatedPathBindingModel_) obj;
        String learningPathName = this.learningPathName;
        if (learningPathName == null ? other.learningPathName != null : !learningPathName.equals(other.learningPathName)) {
            return false;
        }
        PathContentLength pathContentLength = this.contentLength;
        if (pathContentLength == null ? other.contentLength != null : !pathContentLength.equals(other.contentLength)) {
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
        // Base hash times 31^5, then each field is folded in with "* 31". Example: base hash 0,
        // name null, content length with hash c and a listener set gives (0 + c)*31 + 1 = 31c + 1,
        // with int overflow wrapping silently.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        String learningPathName = this.learningPathName;
        int i = 0;
        int b = (result + (learningPathName != null ? learningPathName.hashCode() : 0)) * 31;
        PathContentLength pathContentLength = this.contentLength;
        int b2 = (b + (pathContentLength != null ? pathContentLength.hashCode() : 0)) * 31;
        // i stays 0 without a listener, so the last term is only 0 or 1.
        if (this.clickListener != null) {
            i = 1;
        }
        return b2 + i;
    }

    @Override
    public final String toString() {
        // The listener's own toString is printed even though equals ignores which listener it is.
        return "BadgeRelatedPathBindingModel_{learningPathName=" + this.learningPathName + ", contentLength=" + this.contentLength + ", clickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public BadgeRelatedPathBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public BadgeRelatedPathBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public BadgeRelatedPathBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BadgeRelatedPathBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public BadgeRelatedPathBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public BadgeRelatedPathBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public BadgeRelatedPathBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public BadgeRelatedPathBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public BadgeRelatedPathBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public BadgeRelatedPathBindingModel_ hide() {
        super.hide();
        return this;
    }
}
