/*
 * Models the discovery form of a learning-path card for an Epoxy data-binding list: a title,
 * favicon path, primary editor, count of further editors, duration text and a click listener.
 * Setters record each value after onMutation. The two setDataBindingVariables methods push the
 * values into the view_holder_learning_path_card_discovery binding, either all at once or only
 * where they differ from the previously bound model. equals and hashCode decide when two such
 * cards count as the same state, and handlePreBind and handlePostBind rely on hashCode staying
 * fixed from the moment the model is added until its bind ends.
 */
package com.veltaren.android.b2b;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.veltaren.android.data.model.MinimalUser;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class LearningPathCardDiscoveryBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, LearningPathCardDiscoveryBindingModelBuilder {
    /**
     * Optional callback invoked by handlePostBind; equals and hashCode see only whether it is set.
     */
    public OnModelBoundListener<LearningPathCardDiscoveryBindingModel_, DataBindingHolder> boundListener;

    @Override
    public final int getDefaultLayout() {
        // This layout is used unless layout(int) replaces it; the BR ids written below are the
        // variables this model fills in it.
        return R.layout.view_holder_learning_path_card_discovery;
    }

    @Override
    public final LearningPathCardDiscoveryBindingModel_ id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Reports a change made between adding the model and binding it, detected through
        // hashCode.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The listener runs first, so any change it makes to this model is caught by the check
        // that follows.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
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
        // Six variables, all written every time; unlike the progress card, duration carries a real
        // value here.
        viewDataBinding.setVariable(BR.title, this.title);
        viewDataBinding.setVariable(BR.faviconPath, this.faviconPath);
        viewDataBinding.setVariable(BR.primaryEditor, this.primaryEditor);
        viewDataBinding.setVariable(BR.numAdditionalEditors, this.numAdditionalEditors);
        viewDataBinding.setVariable(BR.duration, this.duration);
        viewDataBinding.setVariable(BR.clickListener, this.clickListener);
    }

    /**
     * Partial rebind: only fields that differ from the previous model are passed to setVariable. A previous
     * model of another type gets the full bind from U.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel epoxyModel) {
        // A null previous model also fails instanceof and gets the full bind.
        if (!(epoxyModel instanceof LearningPathCardDiscoveryBindingModel_)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        LearningPathCardDiscoveryBindingModel_ learningPathCardDiscoveryBindingModel_ = (LearningPathCardDiscoveryBindingModel_) epoxyModel;
        String str = this.title;
        if (str != null ? !str.equals(learningPathCardDiscoveryBindingModel_.title) : learningPathCardDiscoveryBindingModel_.title != null) {
            viewDataBinding.setVariable(BR.title, this.title);
        }
        String str2 = this.faviconPath;
        if (str2 != null ? !str2.equals(learningPathCardDiscoveryBindingModel_.faviconPath) : learningPathCardDiscoveryBindingModel_.faviconPath != null) {
            viewDataBinding.setVariable(BR.faviconPath, this.faviconPath);
        }
        MinimalUser minimalUser = this.primaryEditor;
        // Compared with MinimalUser.equals. If that class does not override it, only the same
        // instance counts as unchanged, and a new but identical editor is written again.
        if (minimalUser != null ? !minimalUser.equals(learningPathCardDiscoveryBindingModel_.primaryEditor) : learningPathCardDiscoveryBindingModel_.primaryEditor != null) {
            viewDataBinding.setVariable(BR.primaryEditor, this.primaryEditor);
        }
        int i = this.numAdditionalEditors;
        // numAdditionalEditors 0 against a previous 2 writes 0. There is no range check, so a
        // negative count is written as given.
        if (i != learningPathCardDiscoveryBindingModel_.numAdditionalEditors) {
            viewDataBinding.setVariable(BR.numAdditionalEditors, i);
        }
        String str3 = this.duration;
        if (str3 != null ? !str3.equals(learningPathCardDiscoveryBindingModel_.duration) : learningPathCardDiscoveryBindingModel_.duration != null) {
            viewDataBinding.setVariable(BR.duration, this.duration);
        }
        View.OnClickListener onClickListener = this.clickListener;
        // Going from no listener to one, or back, writes the variable; two non-null listeners
        // count as unchanged and nothing is written.
        if ((onClickListener == null) != (learningPathCardDiscoveryBindingModel_.clickListener == null)) {
            viewDataBinding.setVariable(BR.clickListener, onClickListener);
        }
    }

    public final LearningPathCardDiscoveryBindingModel_ clickListener(View.OnClickListener learningPathClickListener) {
        // Whether this listener is null is all that equals and hashCode record, so replacing it
        // with another non-null listener keeps the hash the same.
        onMutation();
        this.clickListener = learningPathClickListener;
        return this;
    }

    /**
     * Every setter calls onMutation() before assigning. New setters should keep that order.
     */
    public final LearningPathCardDiscoveryBindingModel_ duration(String str) {
        onMutation();
        this.duration = str;
        return this;
    }

    public final LearningPathCardDiscoveryBindingModel_ faviconPath(String str) {
        onMutation();
        this.faviconPath = str;
        return this;
    }

    @Override
    public final LearningPathCardDiscoveryBindingModel_ onBind(OnModelBoundListener<LearningPathCardDiscoveryBindingModel_, DataBindingHolder> onModelBoundListener) {
        // Stores the listener that handlePostBind calls; passing null removes it, and that flips
        // the boundListener term of equals and hashCode.
        onMutation();
        this.boundListener = onModelBoundListener;
        return this;
    }

    public final LearningPathCardDiscoveryBindingModel_ withId(long j) {
        // Same effect as id(long): stores the id in the base class and returns this.
        super.id(j);
        return this;
    }

    public final LearningPathCardDiscoveryBindingModel_ numAdditionalEditors(int i) {
        // Stored as given; a count of zero is a normal value and contributes 0 to hashCode.
        onMutation();
        this.numAdditionalEditors = i;
        return this;
    }

    public final LearningPathCardDiscoveryBindingModel_ primaryEditor(MinimalUser minimalUser) {
        onMutation();
        this.primaryEditor = minimalUser;
        return this;
    }

    public final LearningPathCardDiscoveryBindingModel_ title(String str) {
        onMutation();
        this.title = str;
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // After the identity and type checks, the base model's comparison runs before any field is
        // checked.
        if (!(obj instanceof LearningPathCardDiscoveryBindingModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        LearningPathCardDiscoveryBindingModel_ learningPathCardDiscoveryBindingModel_ = (LearningPathCardDiscoveryBindingModel_) obj;
        if ((this.boundListener == null) != (learningPathCardDiscoveryBindingModel_.boundListener == null)) {
            return false;
        }
        String str = this.title;
        if (str == null ? learningPathCardDiscoveryBindingModel_.title != null : !str.equals(learningPathCardDiscoveryBindingModel_.title)) {
            return false;
        }
        String str2 = this.faviconPath;
        if (str2 == null ? learningPathCardDiscoveryBindingModel_.faviconPath != null : !str2.equals(learningPathCardDiscoveryBindingModel_.faviconPath)) {
            return false;
        }
        MinimalUser minimalUser = this.primaryEditor;
        // Null-safe like the other object fields: two null editors are equal, while null against a
        // non-null editor is not.
        if (minimalUser == null ? learningPathCardDiscoveryBindingModel_.primaryEditor != null : !minimalUser.equals(learningPathCardDiscoveryBindingModel_.primaryEditor)) {
            return false;
        }
        if (this.numAdditionalEditors != learningPathCardDiscoveryBindingModel_.numAdditionalEditors) {
            return false;
        }
        String str3 = this.duration;
        // Inverted form of the usual test: when the durations match, the result is the
        // clickListener null-ness test; when they differ, control falls through to return false.
        if (str3 == null ? learningPathCardDiscoveryBindingModel_.duration == null : str3.equals(learningPathCardDiscoveryBindingModel_.duration)) {
            return (this.clickListener == null) == (learningPathCardDiscoveryBindingModel_.clickListener == null);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Same fold as the other models: hash*31 + term in wrapping int arithmetic, starting from
        // the base hash, the boundListener flag and three zero slots.
        int hashCode = (((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + 0) * 31) + 0) * 31) + 0;
        String str = this.title;
        int hashCode2 = (hashCode * 31) + (str != null ? str.hashCode() : 0);
        String str2 = this.faviconPath;
        int hashCode3 = (hashCode2 * 31) + (str2 != null ? str2.hashCode() : 0);
        MinimalUser minimalUser = this.primaryEditor;
        // primaryEditor adds MinimalUser.hashCode(), or 0 for null, and numAdditionalEditors adds
        // its raw value, e.g. 3 adds 3.
        int hashCode4 = (((hashCode3 * 31) + (minimalUser != null ? minimalUser.hashCode() : 0)) * 31) + this.numAdditionalEditors;
        String str3 = this.duration;
        return (((hashCode4 * 31) + (str3 != null ? str3.hashCode() : 0)) * 31) + (this.clickListener == null ? 0 : 1);
    }

    @Override
    public final String toString() {
        // primaryEditor is printed through MinimalUser's own toString, and the base class string
        // follows the closing brace.
        return "LearningPathCardDiscoveryBindingModel_{title=" + this.title + ", faviconPath=" + this.faviconPath + ", primaryEditor=" + this.primaryEditor + ", numAdditionalEditors=" + this.numAdditionalEditors + ", duration=" + this.duration + ", clickListener=" + this.clickListener + "}" + super.toString();
    }

    /**
     * Direct writes to these public fields skip onMutation; every field still feeds hashCode, so
     * the bind checks can catch a late change.
     */
    public String title;
    public String faviconPath;
    public MinimalUser primaryEditor;
    public int numAdditionalEditors;
    public String duration;
    public View.OnClickListener clickListener;

    @Override
    public LearningPathCardDiscoveryBindingModel_ id(Number... ids) {
        // The id, layout, span and visibility overrides from here on delegate unchanged and only
        // return this class for chaining.
        super.id(ids);
        return this;
    }

    @Override
    public LearningPathCardDiscoveryBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public LearningPathCardDiscoveryBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public LearningPathCardDiscoveryBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public LearningPathCardDiscoveryBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public LearningPathCardDiscoveryBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public LearningPathCardDiscoveryBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public LearningPathCardDiscoveryBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public LearningPathCardDiscoveryBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public LearningPathCardDiscoveryBindingModel_ hide() {
        super.hide();
        return this;
    }
}
