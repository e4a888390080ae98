/*
 * Describes one list row for badge text with a show-more control. The model is built with chained
 * setters, and its fields are then turned into data-binding variables on the row's layout. Each
 * setter calls onMutation() so the base model can notice edits. handlePreBind and handlePostBind
 * then check that nothing changed after the model was added or while it was being bound. On a
 * rebind, the two-argument setDataBindingVariables compares this model with the previously bound
 * one and pushes only the variables that differ. equals and hashCode read the same fields but
 * reduce the click listener to null or not null.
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

public class BadgeShowMoreBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public String description;
    /**
     * The boxed fields can hold null. Null is passed to the binding unchanged and counts as its
     * own value in equals, hashCode and the diff.
     */
    public Boolean isTablet;
    public Integer maxLines;
    /**
     * Holds either the caller's plain listener or a WrappedEpoxyModelClickListener built around an
     * OnModelClickListener; both overloads write this one field.
     */
    public View.OnClickListener showMoreClickListener;
    /**
     * Primitive, so it stays 0 until showMoreText(int) is called, and that 0 is bound like any
     * other value.
     */
    public int showMoreText;

    public BadgeShowMoreBindingModel_() {
    }

    @Override
    public final int getDefaultLayout() {
        // This is the layout the row uses unless layout(int) sets another one on this model.
        return R.layout.view_holder_badge_show_more;
    }

    public final BadgeShowMoreBindingModel_ setDescriptionId() {
        // Uses a fixed string key, so every model that calls this gets the same id as every other
        // model that calls it.
        id("badge_description");
        return this;
    }

    /**
     * Every setter calls onMutation() before assigning. Keep that order in any new setter.
     */
    public final BadgeShowMoreBindingModel_ isTablet(Boolean tablet) {
        onMutation();
        this.isTablet = tablet;
        return this;
    }

    public final BadgeShowMoreBindingModel_ maxLines(Integer maxLines) {
        onMutation();
        this.maxLines = maxLines;
        return this;
    }

    /**
     * A non-null argument is wrapped. A null argument clears the field, which then counts as
     * "no listener" in equals and hashCode.
     */
    public final BadgeShowMoreBindingModel_ showMoreClickListener(OnModelClickListener<BadgeShowMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> showMoreClickListener) {
        onMutation();
        this.showMoreClickListener = showMoreClickListener == null ? null : new WrappedEpoxyModelClickListener(showMoreClickListener);
        return this;
    }

    /**
     * Unlike the other setters this overload is not final. It stores the listener as given,
     * without wrapping.
     */
    public BadgeShowMoreBindingModel_ showMoreClickListener(View.OnClickListener showMoreClickListener) {
        onMutation();
        this.showMoreClickListener = showMoreClickListener;
        return this;
    }

    public final BadgeShowMoreBindingModel_ showMoreText(int showMoreText) {
        onMutation();
        this.showMoreText = showMoreText;
        return this;
    }

    public final BadgeShowMoreBindingModel_ description(String description) {
        onMutation();
        this.description = description;
        return this;
    }

    @Override
    public final BadgeShowMoreBindingModel_ id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Reports an error if a setter ran after the model was added to the controller. The
        // position is passed along for the report.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Runs the same check after binding, which catches setters called during the bind itself.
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
        // Full bind: all five variables are set regardless of what the row showed before.
        viewDataBinding.setVariable(BR.maxLines, this.maxLines);
        viewDataBinding.setVariable(BR.showMoreClickListener, this.showMoreClickListener);
        viewDataBinding.setVariable(BR.showMoreText, this.showMoreText);
        viewDataBinding.setVariable(BR.description, this.description);
        viewDataBinding.setVariable(BR.isTablet, this.isTablet);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel epoxyModel) {
        // A previous model of another type has no fields to compare against, so everything is
        // rebound.
        if (!(epoxyModel instanceof BadgeShowMoreBindingModel_)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        BadgeShowMoreBindingModel_ badgeShowMoreBindingModel_ = (BadgeShowMoreBindingModel_) epoxyModel;
        Integer num = this.maxLines;
        // Handles null on either side: null against null skips the set, and null against a value
        // sets null. For example, a previous 3 and a current 2 sets 2.
        if (num == null ? badgeShowMoreBindingModel_.maxLines != null : !num.equals(badgeShowMoreBindingModel_.maxLines)) {
            viewDataBinding.setVariable(BR.maxLines, this.maxLines);
        }
        View.OnClickListener wrappedEpoxyModelClickListener = this.showMoreClickListener;
        // Listeners are compared only by nullness. Going from null to a listener, or back, sets
        // the variable, but one non-null listener replacing another sets nothing here.
        if ((wrappedEpoxyModelClickListener == null) != (badgeShowMoreBindingModel_.showMoreClickListener == null)) {
            viewDataBinding.setVariable(BR.showMoreClickListener, wrappedEpoxyModelClickListener);
        }
        int i = this.showMoreText;
        // Plain int compare: a previous 0 and a current 0 skips the set, while a previous 0 and a
        // current 5 sets 5.
        if (i != badgeShowMoreBindingModel_.showMoreText) {
            viewDataBinding.setVariable(BR.showMoreText, i);
        }
        String str = this.description;
        if (str == null ? badgeShowMoreBindingModel_.description != null : !str.equals(badgeShowMoreBindingModel_.description)) {
            viewDataBinding.setVariable(BR.description, this.description);
        }
        Boolean bool = this.isTablet;
        if (bool == null ? badgeShowMoreBindingModel_.isTablet != null : !bool.equals(badgeShowMoreBindingModel_.isTablet)) {
            viewDataBinding.setVariable(BR.isTablet, this.isTablet);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BadgeShowMoreBindingModel_)) {
            return false;
        }
        // The base model comparison runs first, so the field checks are reached only when it
        // agrees.
        if (!super.equals(obj)) {
            return false;
        }
        BadgeShowMoreBindingModel_ badgeShowMoreBindingModel_ = (BadgeShowMoreBindingModel_) obj;
        badgeShowMoreBindingModel_.getClass();
        Integer num = this.maxLines;
        if (num == null ? badgeShowMoreBindingModel_.maxLines != null : !num.equals(badgeShowMoreBindingModel_.maxLines)) {
            return false;
        }
        // Listener instances are not compared, only whether each is null. This is the same rule
        // hashCode uses, so equal models also hash alike.
        if ((this.showMoreClickListener == null) != (badgeShowMoreBindingModel_.showMoreClickListener == null) || this.showMoreText != badgeShowMoreBindingModel_.showMoreText) {
            return false;
        }
        String str = this.description;
        if (str == null ? badgeShowMoreBindingModel_.description != null : !str.equals(badgeShowMoreBindingModel_.description)) {
            return false;
        }
        Boolean bool = this.isTablet;
        Boolean bool2 = badgeShowMoreBindingModel_.isTablet;
        // isTablet is checked last, so it decides the result: equal values, or both null, return
        // true.
        if (bool != null) {
            if (bool.equals(bool2)) {
                return true;
            }
        } else if (bool2 == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The four "* 31 + 0" steps fold in constant zeros. The result is super.hashCode() times
        // 31^5 (28629151), wrapping on int overflow, before any field is mixed in.
        int hashCode = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        Integer num = this.maxLines;
        // Each field adds its hash and the running total is then multiplied by 31. The listener
        // adds 1 when present and 0 when null.
        int i = (((hashCode + (num != null ? num.hashCode() : 0)) * 31 + (this.showMoreClickListener != null ? 1 : 0)) * 31 + this.showMoreText) * 31;
        String str = this.description;
        int i2 = (i + (str != null ? str.hashCode() : 0)) * 31;
        Boolean bool = this.isTablet;
        return i2 + (bool != null ? bool.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists the fields in bind order, then appends the base model's own string.
        return "BadgeShowMoreBindingModel_{maxLines=" + this.maxLines + ", showMoreClickListener=" + this.showMoreClickListener + ", showMoreText=" + this.showMoreText + ", description=" + this.description + ", isTablet=" + this.isTablet + "}" + super.toString();
    }

    @Override
    public BadgeShowMoreBindingModel_ id(Number... ids) {
        // Each id overload delegates to the base model and returns this as the concrete type, so
        // setter chains keep working.
        super.id(ids);
        return this;
    }

    @Override
    public BadgeShowMoreBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public BadgeShowMoreBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BadgeShowMoreBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public BadgeShowMoreBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public BadgeShowMoreBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public BadgeShowMoreBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public BadgeShowMoreBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public BadgeShowMoreBindingModel_ show(boolean show) {
        // show(false) hides the row the same way hide() does; all three methods return this for
        // chaining.
        super.show(show);
        return this;
    }

    @Override
    public BadgeShowMoreBindingModel_ hide() {
        super.hide();
        return this;
    }
}
