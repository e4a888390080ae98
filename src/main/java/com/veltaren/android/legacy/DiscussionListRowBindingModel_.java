/*
 * Describes one discussion row in an Epoxy list and pushes seven values into the row layout
 * through Android data binding. Callers fill the fields with the chained setters before the model
 * is added to a controller. Each setter calls onMutation first, so Epoxy rejects changes made
 * after the add. At bind time, handlePreBind and handlePostBind check that the hash code still
 * matches the one recorded on add. setDataBindingVariables writes every variable, or, when given
 * the previously bound model, only the variables that differ; equals and hashCode cover the same
 * fields and drive Epoxy's diffing of rows.
 */
package com.veltaren.android.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.veltaren.android.data.model.Discussion;
import com.veltaren.android.data.model.MinimalUser;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class DiscussionListRowBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, DiscussionListRowBindingModelBuilder {
    /**
     * Called after each bind with this model, its holder and the position. Only its presence
     * counts in equals and hashCode, so replacing one non-null listener with another does not mark
     * the model as changed.
     */
    public OnModelBoundListener<DiscussionListRowBindingModel_, DataBindingEpoxyModel.DataBindingHolder> boundListener;

    public Discussion discussion;
    /**
     * Boxed, so null is a third state besides true and false, and it is handed to the layout
     * unchanged.
     */
    public Boolean showLectureButton;
    public String timeStamp;
    public String numOfReplies;
    public MinimalUser user;
    /**
     * Compared only by whether it is null, in equals, in hashCode and in the partial rebind. A new
     * non-null listener on an otherwise equal model is therefore not pushed to the view by the
     * partial path.
     */
    public View.OnClickListener clickListener;
    public Boolean reportAbuseEnabled;

    public final DiscussionListRowBindingModel_ clickListener(View.OnClickListener clickListener) {
        // This is Epoxy's guard against changing a model after it was added to a controller, which
        // would make the recorded hash stale. The field is written only after the check has
        // passed.
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public final DiscussionListRowBindingModel_ discussion(Discussion discussion) {
        onMutation();
        this.discussion = discussion;
        return this;
    }

    public final DiscussionListRowBindingModel_ setId(long id) {
        // Same effect as id(long), exposed under a setter name; it returns this so it can chain.
        super.id(id);
        return this;
    }

    @Override
    public final DiscussionListRowBindingModel_ onBind(OnModelBoundListener<DiscussionListRowBindingModel_, DataBindingEpoxyModel.DataBindingHolder> boundListener) {
        // Setting a listener after the model was added throws here like any other field change.
        onMutation();
        this.boundListener = boundListener;
        return this;
    }

    /**
     * Stored as reportAbuseEnabled but bound to the layout variable isReportAbuseEnabled.
     */
    public final DiscussionListRowBindingModel_ isReportAbuseEnabled(Boolean isReportAbuseEnabled) {
        onMutation();
        this.reportAbuseEnabled = isReportAbuseEnabled;
        return this;
    }

    public final DiscussionListRowBindingModel_ numOfReplies(String numOfReplies) {
        onMutation();
        this.numOfReplies = numOfReplies;
        return this;
    }

    public final DiscussionListRowBindingModel_ showLectureButton(Boolean showLectureButton) {
        onMutation();
        this.showLectureButton = showLectureButton;
        return this;
    }

    public final DiscussionListRowBindingModel_ timeStamp(String timeStamp) {
        onMutation();
        this.timeStamp = timeStamp;
        return this;
    }

    public final DiscussionListRowBindingModel_ user(MinimalUser user) {
        onMutation();
        this.user = user;
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Runs before any layout variable is set. If the hash code no longer matches the one
        // recorded when the model was added, Epoxy throws with this message and the position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The listener is optional; it runs after the variables are bound, so it sees the
        // populated view.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        // Checked after the listener, so a change made by the listener or during binding is
        // reported too.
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

    // The numbers are data binding variable ids of the layout
    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        // Full bind: all seven variables are written, nulls included, with no comparison against
        // an earlier state.
        dataBinding.setVariable(BR.discussion, discussion);
        dataBinding.setVariable(BR.showLectureButton, showLectureButton);
        dataBinding.setVariable(BR.timeStamp, timeStamp);
        dataBinding.setVariable(BR.numOfReplies, numOfReplies);
        dataBinding.setVariable(BR.user, user);
        dataBinding.setVariable(BR.clickListener, clickListener);
        dataBinding.setVariable(BR.isReportAbuseEnabled, reportAbuseEnabled);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel epoxyModel) {
        // A previous model of another type has no matching fields to compare, so every variable is
        // written.
        if (!(epoxyModel instanceof DiscussionListRowBindingModel_)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        DiscussionListRowBindingModel_ discussionListRowBindingModel_ = (DiscussionListRowBindingModel_) epoxyModel;
        // Null-safe inequality: the variable is set when exactly one side is null, or when both
        // are non-null and not equal. For example, old and new discussion both null skips the
        // write and leaves the view's value as it was.
        if (discussion != null ? !discussion.equals(discussionListRowBindingModel_.discussion) : discussionListRowBindingModel_.discussion != null) {
            dataBinding.setVariable(BR.discussion, discussion);
        }
        if (showLectureButton != null ? !showLectureButton.equals(discussionListRowBindingModel_.showLectureButton) : discussionListRowBindingModel_.showLectureButton != null) {
            dataBinding.setVariable(BR.showLectureButton, showLectureButton);
        }
        if (timeStamp != null ? !timeStamp.equals(discussionListRowBindingModel_.timeStamp) : discussionListRowBindingModel_.timeStamp != null) {
            dataBinding.setVariable(BR.timeStamp, timeStamp);
        }
        if (numOfReplies != null ? !numOfReplies.equals(discussionListRowBindingModel_.numOfReplies) : discussionListRowBindingModel_.numOfReplies != null) {
            dataBinding.setVariable(BR.numOfReplies, numOfReplies);
        }
        if (user != null ? !user.equals(discussionListRowBindingModel_.user) : discussionListRowBindingModel_.user != null) {
            dataBinding.setVariable(BR.user, user);
        }
        // Only a change from null to non-null, or the reverse, triggers a write; two different
        // non-null listeners count as the same.
        if ((clickListener == null) != (discussionListRowBindingModel_.clickListener == null)) {
            dataBinding.setVariable(BR.clickListener, clickListener);
        }
        if (reportAbuseEnabled != null ? !reportAbuseEnabled.equals(discussionListRowBindingModel_.reportAbuseEnabled) : discussionListRowBindingModel_.reportAbuseEnabled != null) {
            dataBinding.setVariable(BR.isReportAbuseEnabled, reportAbuseEnabled);
        }
    }

    @Override
    public final int getDefaultLayout() {
        // Layout inflated unless layout(int) chose another one.
        return R.layout.view_holder_discussion_list_row;
    }

    @Override
    public final DiscussionListRowBindingModel_ id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscussionListRowBindingModel_)) {
            return false;
        }
        // Base equality compares id, layout and shown state before any field of this row is
        // checked.
        if (!super.equals(obj)) {
            return false;
        }
        DiscussionListRowBindingModel_ discussionListRowBindingModel_ = (DiscussionListRowBindingModel_) obj;
        // Listener presence only, matching the term used for it in hashCode.
        if ((boundListener == null) != (discussionListRowBindingModel_.boundListener == null)) {
            return false;
        }
        if (discussion != null ? !discussion.equals(discussionListRowBindingModel_.discussion) : discussionListRowBindingModel_.discussion != null) {
            return false;
        }
        if (showLectureButton != null ? !showLectureButton.equals(discussionListRowBindingModel_.showLectureButton) : discussionListRowBindingModel_.showLectureButton != null) {
            return false;
        }
        if (timeStamp != null ? !timeStamp.equals(discussionListRowBindingModel_.timeStamp) : discussionListRowBindingModel_.timeStamp != null) {
            return false;
        }
        if (numOfReplies != null ? !numOfReplies.equals(discussionListRowBindingModel_.numOfReplies) : discussionListRowBindingModel_.numOfReplies != null) {
            return false;
        }
        if (user != null ? !user.equals(discussionListRowBindingModel_.user) : discussionListRowBindingModel_.user != null) {
            return false;
        }
        if ((clickListener == null) != (discussionListRowBindingModel_.clickListener == null)) {
            return false;
        }
        // Last field, compared null-safely like the others; reaching here means every earlier
        // check passed.
        return reportAbuseEnabled == null ? discussionListRowBindingModel_.reportAbuseEnabled == null : reportAbuseEnabled.equals(discussionListRowBindingModel_.reportAbuseEnabled);
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier hash over the same fields as equals; the three literal zeros only
        // add further multiplications by 31. For example, a base hash of 1 with a bound listener
        // gives (1*31+1)*31 = 992 before the remaining fields are folded in.
        int hashCode = ((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31;
        int hashCode2 = (((((((((((hashCode + 0) * 31) + 0) * 31) + 0) * 31) + (this.discussion != null ? this.discussion.hashCode() : 0)) * 31) + (this.showLectureButton != null ? this.showLectureButton.hashCode() : 0)) * 31) + (this.timeStamp != null ? this.timeStamp.hashCode() : 0)) * 31;
        // Listener presence adds 1 or 0, so the value stays stable across rebinds and
        // validateStateHasNotChangedSinceAdded can compare it.
        return ((((((hashCode2 + (this.numOfReplies != null ? this.numOfReplies.hashCode() : 0)) * 31) + (this.user != null ? this.user.hashCode() : 0)) * 31) + (this.clickListener != null ? 1 : 0)) * 31) + (this.reportAbuseEnabled != null ? this.reportAbuseEnabled.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Listeners print through their own toString, and the base model's description is appended
        // after the closing brace.
        return "DiscussionListRowBindingModel_{discussion=" + this.discussion + ", showLectureButton=" + this.showLectureButton + ", timeStamp=" + this.timeStamp + ", numOfReplies=" + this.numOfReplies + ", user=" + this.user + ", clickListener=" + this.clickListener + ", isReportAbuseEnabled=" + this.reportAbuseEnabled + "}" + super.toString();
    }

    @Override
    public DiscussionListRowBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public DiscussionListRowBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public DiscussionListRowBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DiscussionListRowBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public DiscussionListRowBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public DiscussionListRowBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public DiscussionListRowBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public DiscussionListRowBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public DiscussionListRowBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DiscussionListRowBindingModel_ hide() {
        super.hide();
        return this;
    }
}
