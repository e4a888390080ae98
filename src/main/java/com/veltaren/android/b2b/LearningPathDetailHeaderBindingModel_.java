/*
 * Models the header of a learning path's detail list, built for Epoxy with data binding: the
 * learning path, enrollment state, description controls, padding, font size, a content info string
 * and three click listeners. Setters write fields after onMutation. The two
 * setDataBindingVariables methods carry them into the view_holder_learning_path_detail_header
 * binding, either all at once or only where they differ from the previously bound header.
 * withHeaderId gives the model a fixed string id. equals and hashCode decide whether a diff sees a
 * new header state, and the bind checks need hashCode unchanged once the model is added.
 */
package com.veltaren.android.b2b;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.data.model.LearningPath;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

/**
 * Epoxy data-binding model for the learning path detail header. It has no boundListener and no
 * onBind, so l does nothing, and equals and hashCode have no boundListener term. The flags are
 * boxed Boolean, so null is a third state separate from false and is passed to setVariable as null.
 */
public class LearningPathDetailHeaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Compared and hashed through LearningPath's own equals and hashCode, so what counts as a
     * changed path follows that class.
     */
    public LearningPath learningPath;
    public Boolean userEnrolled;
    public View.OnClickListener enrollClickListener;
    /**
     * Defaults to 0 when setMaxDescriptionLines is never called, and 0 is bound like any other
     * count.
     */
    public int maxDescriptionLines;
    public View.OnClickListener descriptionToggle;
    public Boolean displayDescriptionShowMore;
    public Boolean descriptionCollapsed;
    /**
     * Both Float fields default to null when unset; Float.equals treats 0f and -0f as different
     * and NaN as equal to itself.
     */
    public Float sidePadding;
    public Float descriptionFontSize;
    public String contentInfo;
    /**
     * The three listener fields count only by null-ness in equals, hashCode and the partial
     * rebind.
     */
    public View.OnClickListener editorsOnClickListener;

    @Override
    public final int getDefaultLayout() {
        // This layout is used unless layout(int) replaces it. Its binding must declare each BR id
        // written below, or setVariable ignores that value.
        return R.layout.view_holder_learning_path_detail_header;
    }

    @Override
    public final LearningPathDetailHeaderBindingModel_ id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Reports a change to any hashed field made between adding the model and binding it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Only the hash check runs here, catching a change made while the bind was in progress.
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
        // Writes all eleven variables; maxDescriptionLines is boxed to Integer by setVariable's
        // Object parameter.
        viewDataBinding.setVariable(BR.learningPath, this.learningPath);
        viewDataBinding.setVariable(BR.userEnrolled, this.userEnrolled);
        viewDataBinding.setVariable(BR.enrollClickListener, this.enrollClickListener);
        viewDataBinding.setVariable(BR.maxDescriptionLines, this.maxDescriptionLines);
        viewDataBinding.setVariable(BR.descriptionToggle, this.descriptionToggle);
        viewDataBinding.setVariable(BR.displayDescriptionShowMore, this.displayDescriptionShowMore);
        viewDataBinding.setVariable(BR.descriptionCollapsed, this.descriptionCollapsed);
        viewDataBinding.setVariable(BR.sidePadding, this.sidePadding);
        viewDataBinding.setVariable(BR.descriptionFontSize, this.descriptionFontSize);
        viewDataBinding.setVariable(BR.contentInfo, this.contentInfo);
        viewDataBinding.setVariable(BR.editorsOnClickListener, this.editorsOnClickListener);
    }

    /**
     * Partial rebind: only fields that differ from the previous model are passed to setVariable. A previous
     * model of another type gets the full bind from U.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel epoxyModel) {
        // A null previous model also fails instanceof and gets the full bind.
        if (!(epoxyModel instanceof LearningPathDetailHeaderBindingModel_)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        LearningPathDetailHeaderBindingModel_ learningPathDetailHeaderBindingModel_ = (LearningPathDetailHeaderBindingModel_) epoxyModel;
        LearningPath learningPath = this.learningPath;
        // If LearningPath does not override equals, only the same instance counts as unchanged, so
        // a freshly loaded but identical path is written again.
        if (learningPath != null ? !learningPath.equals(learningPathDetailHeaderBindingModel_.learningPath) : learningPathDetailHeaderBindingModel_.learningPath != null) {
            viewDataBinding.setVariable(BR.learningPath, this.learningPath);
        }
        Boolean bool = this.userEnrolled;
        // null after FALSE writes null, since the previous value is non-null. FALSE after null
        // writes FALSE, since FALSE.equals(null) is false. TRUE after TRUE is skipped.
        if (bool != null ? !bool.equals(learningPathDetailHeaderBindingModel_.userEnrolled) : learningPathDetailHeaderBindingModel_.userEnrolled != null) {
            viewDataBinding.setVariable(BR.userEnrolled, this.userEnrolled);
        }
        View.OnClickListener onClickListener = this.enrollClickListener;
        if ((onClickListener == null) != (learningPathDetailHeaderBindingModel_.enrollClickListener == null)) {
            viewDataBinding.setVariable(BR.enrollClickListener, onClickListener);
        }
        // No range check is applied: zero or a negative count is passed to setVariable as given whenever it
        // differs from the previous model.
        int i = this.maxDescriptionLines;
        if (i != learningPathDetailHeaderBindingModel_.maxDescriptionLines) {
            viewDataBinding.setVariable(BR.maxDescriptionLines, i);
        }
        // Like enrollClickListener, this listener and editorsOnClickListener below are written
        // only when one side is null and the other is not.
        View.OnClickListener onClickListener2 = this.descriptionToggle;
        if ((onClickListener2 == null) != (learningPathDetailHeaderBindingModel_.descriptionToggle == null)) {
            viewDataBinding.setVariable(BR.descriptionToggle, onClickListener2);
        }
        Boolean bool2 = this.displayDescriptionShowMore;
        // displayDescriptionShowMore and descriptionCollapsed are tested separately, so changing
        // one does not resend the other.
        if (bool2 != null ? !bool2.equals(learningPathDetailHeaderBindingModel_.displayDescriptionShowMore) : learningPathDetailHeaderBindingModel_.displayDescriptionShowMore != null) {
            viewDataBinding.setVariable(BR.displayDescriptionShowMore, this.displayDescriptionShowMore);
        }
        Boolean bool3 = this.descriptionCollapsed;
        if (bool3 != null ? !bool3.equals(learningPathDetailHeaderBindingModel_.descriptionCollapsed) : learningPathDetailHeaderBindingModel_.descriptionCollapsed != null) {
            viewDataBinding.setVariable(BR.descriptionCollapsed, this.descriptionCollapsed);
        }
        Float f = this.sidePadding;
        // Example: sidePadding 16f after 16f is skipped, 24f after 16f writes 24f, and null after
        // 16f writes null.
        if (f != null ? !f.equals(learningPathDetailHeaderBindingModel_.sidePadding) : learningPathDetailHeaderBindingModel_.sidePadding != null) {
            viewDataBinding.setVariable(BR.sidePadding, this.sidePadding);
        }
        Float f2 = this.descriptionFontSize;
        if (f2 != null ? !f2.equals(learningPathDetailHeaderBindingModel_.descriptionFontSize) : learningPathDetailHeaderBindingModel_.descriptionFontSize != null) {
            viewDataBinding.setVariable(BR.descriptionFontSize, this.descriptionFontSize);
        }
        String str = this.contentInfo;
        // An empty and a null contentInfo differ here, so switching between them writes the
        // variable.
        if (str != null ? !str.equals(learningPathDetailHeaderBindingModel_.contentInfo) : learningPathDetailHeaderBindingModel_.contentInfo != null) {
            viewDataBinding.setVariable(BR.contentInfo, this.contentInfo);
        }
        View.OnClickListener onClickListener3 = this.editorsOnClickListener;
        if ((onClickListener3 == null) != (learningPathDetailHeaderBindingModel_.editorsOnClickListener == null)) {
            viewDataBinding.setVariable(BR.editorsOnClickListener, onClickListener3);
        }
    }

    public final LearningPathDetailHeaderBindingModel_ contentInfo(String str) {
        // Setters here take values as given: contentInfo is not trimmed or checked, and null is
        // allowed.
        onMutation();
        this.contentInfo = str;
        return this;
    }

    public final LearningPathDetailHeaderBindingModel_ descriptionFontSize(Float f) {
        onMutation();
        this.descriptionFontSize = f;
        return this;
    }

    public final LearningPathDetailHeaderBindingModel_ descriptionToggle(View.OnClickListener aVar) {
        // Stores the toggle listener; swapping it for another non-null listener leaves equals and
        // hashCode unchanged.
        onMutation();
        this.descriptionToggle = aVar;
        return this;
    }

    public final LearningPathDetailHeaderBindingModel_ displayDescriptionShowMore(Boolean bool) {
        onMutation();
        this.displayDescriptionShowMore = bool;
        return this;
    }

    public final LearningPathDetailHeaderBindingModel_ editorsOnClickListener(View.OnClickListener learningPathDetailsClickListener2) {
        onMutation();
        this.editorsOnClickListener = learningPathDetailsClickListener2;
        return this;
    }

    public final LearningPathDetailHeaderBindingModel_ enrollClickListener(View.OnClickListener learningPathDetailsClickListener2) {
        onMutation();
        this.enrollClickListener = learningPathDetailsClickListener2;
        return this;
    }

    public final LearningPathDetailHeaderBindingModel_ withHeaderId() {
        // Uses the CharSequence id overload with one fixed key, so every header built this way has
        // the same id. Epoxy's diff then treats successive headers as one item and uses equals to
        // decide whether it changed.
        id("header");
        return this;
    }

    public final LearningPathDetailHeaderBindingModel_ setDescriptionCollapsed(Boolean bool) {
        // Has a set prefix but returns this like the other setters, so it can be chained.
        onMutation();
        this.descriptionCollapsed = bool;
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LearningPathDetailHeaderBindingModel_)) {
            return false;
        }
        // After the identity and type checks, the base model's comparison runs before any field is
        // read.
        if (!super.equals(obj)) {
            return false;
        }
        LearningPathDetailHeaderBindingModel_ learningPathDetailHeaderBindingModel_ = (LearningPathDetailHeaderBindingModel_) obj;
        learningPathDetailHeaderBindingModel_.getClass();
        LearningPath learningPath = this.learningPath;
        // Fields are then tested in binding order; the first mismatch returns false.
        if (learningPath == null ? learningPathDetailHeaderBindingModel_.learningPath != null : !learningPath.equals(learningPathDetailHeaderBindingModel_.learningPath)) {
            return false;
        }
        Boolean bool = this.userEnrolled;
        if (bool == null ? learningPathDetailHeaderBindingModel_.userEnrolled != null : !bool.equals(learningPathDetailHeaderBindingModel_.userEnrolled)) {
            return false;
        }
        // A new enroll listener instance does not make two headers unequal; only adding or
        // removing one does.
        if ((this.enrollClickListener == null) != (learningPathDetailHeaderBindingModel_.enrollClickListener == null)) {
            return false;
        }
        if (this.maxDescriptionLines != learningPathDetailHeaderBindingModel_.maxDescriptionLines) {
            return false;
        }
        if ((this.descriptionToggle == null) != (learningPathDetailHeaderBindingModel_.descriptionToggle == null)) {
            return false;
        }
        Boolean bool2 = this.displayDescriptionShowMore;
        if (bool2 == null ? learningPathDetailHeaderBindingModel_.displayDescriptionShowMore != null : !bool2.equals(learningPathDetailHeaderBindingModel_.displayDescriptionShowMore)) {
            return false;
        }
        Boolean bool3 = this.descriptionCollapsed;
        if (bool3 == null ? learningPathDetailHeaderBindingModel_.descriptionCollapsed != null : !bool3.equals(learningPathDetailHeaderBindingModel_.descriptionCollapsed)) {
            return false;
        }
        Float f = this.sidePadding;
        if (f == null ? learningPathDetailHeaderBindingModel_.sidePadding != null : !f.equals(learningPathDetailHeaderBindingModel_.sidePadding)) {
            return false;
        }
        Float f2 = this.descriptionFontSize;
        if (f2 == null ? learningPathDetailHeaderBindingModel_.descriptionFontSize != null : !f2.equals(learningPathDetailHeaderBindingModel_.descriptionFontSize)) {
            return false;
        }
        String str = this.contentInfo;
        // Inverted test: matching contentInfo values hand the result to the editorsOnClickListener
        // null-ness test, while differing ones fall through to return false.
        if (str == null ? learningPathDetailHeaderBindingModel_.contentInfo == null : str.equals(learningPathDetailHeaderBindingModel_.contentInfo)) {
            return (this.editorsOnClickListener == null) == (learningPathDetailHeaderBindingModel_.editorsOnClickListener == null);
        }
        return false;
    }

    public final LearningPathDetailHeaderBindingModel_ setUserEnrolled(Boolean bool) {
        // Stores TRUE, FALSE or null as given, with no default substituted for null.
        onMutation();
        this.userEnrolled = bool;
        return this;
    }

    public final LearningPathDetailHeaderBindingModel_ setLearningPath(LearningPath learningPath) {
        onMutation();
        this.learningPath = learningPath;
        return this;
    }

    public final LearningPathDetailHeaderBindingModel_ setMaxDescriptionLines(int i) {
        // Stored as given; hashCode folds in the raw int, e.g. 4 adds 4 before the next *31.
        onMutation();
        this.maxDescriptionLines = i;
        return this;
    }

    @Override
    public final int hashCode() {
        // Begins from the base hash and four zero slots, multiplying by 31 after each term. With
        // super.hashCode() = 1 this gives 31^5 = 28629151 before learningPath is added.
        int start = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        LearningPath learningPath = this.learningPath;
        int hashCode = (start + (learningPath != null ? learningPath.hashCode() : 0)) * 31;
        Boolean bool = this.userEnrolled;
        // Listener presence adds 1 or 0, and maxDescriptionLines adds its raw int.
        // Boolean.hashCode gives 1231 for TRUE and 1237 for FALSE, and null adds 0, so the three
        // flag states hash differently.
        int hashCode2 = (((((((hashCode + (bool != null ? bool.hashCode() : 0)) * 31) + (this.enrollClickListener != null ? 1 : 0)) * 31) + this.maxDescriptionLines) * 31) + (this.descriptionToggle != null ? 1 : 0)) * 31;
        Boolean bool2 = this.displayDescriptionShowMore;
        int hashCode3 = (hashCode2 + (bool2 != null ? bool2.hashCode() : 0)) * 31;
        Boolean bool3 = this.descriptionCollapsed;
        int hashCode4 = (hashCode3 + (bool3 != null ? bool3.hashCode() : 0)) * 31;
        Float f = this.sidePadding;
        int hashCode5 = (hashCode4 + (f != null ? f.hashCode() : 0)) * 31;
        Float f2 = this.descriptionFontSize;
        int hashCode6 = (hashCode5 + (f2 != null ? f2.hashCode() : 0)) * 31;
        String str = this.contentInfo;
        // The fold ends with editorsOnClickListener as 1 or 0, matching the last test in equals.
        return ((hashCode6 + (str != null ? str.hashCode() : 0)) * 31) + (this.editorsOnClickListener == null ? 0 : 1);
    }

    public final LearningPathDetailHeaderBindingModel_ setSidePadding(Float f) {
        // Boxed Float: null is bound as null rather than replaced by 0f.
        onMutation();
        this.sidePadding = f;
        return this;
    }

    @Override
    public final String toString() {
        // Labels two flags as isUserEnrolled and isDescriptionCollapsed rather than by their field
        // names, which matters when searching log output.
        StringBuilder sb = new StringBuilder("LearningPathDetailHeaderBindingModel_{learningPath=");
        sb.append(this.learningPath);
        sb.append(", isUserEnrolled=");
        sb.append(this.userEnrolled);
        sb.append(", enrollClickListener=");
        sb.append(this.enrollClickListener);
        sb.append(", maxDescriptionLines=");
        sb.append(this.maxDescriptionLines);
        sb.append(", descriptionToggle=");
        sb.append(this.descriptionToggle);
        sb.append(", displayDescriptionShowMore=");
        sb.append(this.displayDescriptionShowMore);
        sb.append(", isDescriptionCollapsed=");
        sb.append(this.descriptionCollapsed);
        sb.append(", sidePadding=");
        sb.append(this.sidePadding);
        sb.append(", descriptionFontSize=");
        sb.append(this.descriptionFontSize);
        sb.append(", contentInfo=");
        sb.append(this.contentInfo);
        sb.append(", editorsOnClickListener=");
        sb.append(this.editorsOnClickListener);
        sb.append("}");
        // The base class's own string follows the closing brace.
        return sb.toString() + super.toString();
    }

    @Override
    public LearningPathDetailHeaderBindingModel_ id(Number... ids) {
        // The id, layout, span and visibility overrides from here on delegate unchanged and only
        // return this class for chaining.
        super.id(ids);
        return this;
    }

    @Override
    public LearningPathDetailHeaderBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public LearningPathDetailHeaderBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public LearningPathDetailHeaderBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public LearningPathDetailHeaderBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public LearningPathDetailHeaderBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public LearningPathDetailHeaderBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public LearningPathDetailHeaderBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public LearningPathDetailHeaderBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public LearningPathDetailHeaderBindingModel_ hide() {
        super.hide();
        return this;
    }
}
