/*
 * Describes a list row that shows a single tag string through data binding on its layout. The tag
 * setter marks the model as mutated before assigning. The pre-bind and post-bind checks confirm
 * the model was not changed after being added or during binding. The two setDataBindingVariables
 * overloads push the tag either unconditionally or only when it differs from the previously bound
 * model. equals and hashCode both rest on the base model plus the tag, so they agree.
 */
package com.veltaren.android.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class BadgeTagBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * May be null. Null is bound unchanged, and two null tags compare equal.
     */
    public String tag;

    public BadgeTagBindingModel_() {
    }

    @Override
    public final int getDefaultLayout() {
        // The default row layout; layout(int) can replace it.
        return R.layout.view_holder_badge_tag;
    }

    @Override
    public final BadgeTagBindingModel_ id(long j) {
        super.id(j);
        return this;
    }

    public final BadgeTagBindingModel_ tag(String tag) {
        // Called before the assignment so the base model can detect edits made after the model was
        // added.
        onMutation();
        this.tag = tag;
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Reports an error before the row is bound if the tag was changed after the model was
        // added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Repeats the check after binding to catch changes made during the bind.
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
        // Full bind: sets the tag whatever the row showed before.
        viewDataBinding.setVariable(BR.tag, this.tag);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel epoxyModel) {
        if (!(epoxyModel instanceof BadgeTagBindingModel_)) {
            // A model of another type offers no tag to compare, so the tag is set directly.
            viewDataBinding.setVariable(BR.tag, this.tag);
            return;
        }
        String str = this.tag;
        String str2 = ((BadgeTagBindingModel_) epoxyModel).tag;
        // Returns early when the tags match, including when both are null. For example, a previous
        // "a" and a current "b" falls through and binds "b".
        if (str != null) {
            if (str.equals(str2)) {
                return;
            }
        } else if (str2 == null) {
            return;
        }
        viewDataBinding.setVariable(BR.tag, this.tag);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BadgeTagBindingModel_)) {
            return false;
        }
        // Base model state is compared before the tag.
        if (!super.equals(obj)) {
            return false;
        }
        BadgeTagBindingModel_ badgeTagBindingModel_ = (BadgeTagBindingModel_) obj;
        badgeTagBindingModel_.getClass();
        String str = this.tag;
        String str2 = badgeTagBindingModel_.tag;
        // The tag comparison is the final check, so its outcome is the result of equals.
        if (str != null) {
            if (str.equals(str2)) {
                return true;
            }
        } else if (str2 == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The constant zero terms make this super.hashCode() times 31^5 (28629151), wrapping on
        // int overflow. A null tag adds 0.
        int hashCode = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        String str = this.tag;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Appends the base model's string after the tag.
        return "BadgeTagBindingModel_{tag=" + this.tag + "}" + super.toString();
    }

    @Override
    public BadgeTagBindingModel_ id(Number... ids) {
        // The id overloads only narrow the return type, so chains keep the concrete model.
        super.id(ids);
        return this;
    }

    @Override
    public BadgeTagBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public BadgeTagBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BadgeTagBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public BadgeTagBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public BadgeTagBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public BadgeTagBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public BadgeTagBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public BadgeTagBindingModel_ show(boolean show) {
        // show(false) hides the row like hide(); each returns this.
        super.show(show);
        return this;
    }

    @Override
    public BadgeTagBindingModel_ hide() {
        super.hide();
        return this;
    }
}
