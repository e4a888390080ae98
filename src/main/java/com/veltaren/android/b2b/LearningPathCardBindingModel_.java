/*
 * Models one learning-path progress card in an Epoxy list that uses data binding. Chained setters
 * fill the public fields. The base class later passes the binding of the
 * view_holder_learning_path_card layout to one of the two setDataBindingVariables methods: the
 * full one on a first bind, and the comparing one when Epoxy supplies the previously bound model.
 * equals and hashCode define what counts as a changed card for Epoxy's diff. handlePreBind and
 * handlePostBind need hashCode to stay fixed from the moment the model is added until its bind
 * finishes, so setters belong before the model is added.
 */
package com.veltaren.android.b2b;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class LearningPathCardBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, LearningPathCardBindingModelBuilder {
    /**
     * Optional callback that handlePostBind invokes after every bind; when it is null, nothing
     * runs. equals and hashCode see only whether it is set, so replacing one listener with another
     * leaves both unchanged.
     */
    public OnModelBoundListener<LearningPathCardBindingModel_, DataBindingHolder> boundListener;

    @Override
    public final int getDefaultLayout() {
        // This layout is used unless layout(int) overrides it. A generated binding's setVariable
        // returns false and ignores an id its layout does not declare, so a BR variable missing
        // from this layout is dropped silently.
        return R.layout.view_holder_learning_path_card;
    }

    /**
     * Every setter has this shape: onMutation first, then the write, then this for chaining. Null
     * is stored as given and reaches the binding as null.
     */
    public final LearningPathCardBindingModel_ title(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    public final LearningPathCardBindingModel_ faviconPath(String faviconPath) {
        onMutation();
        this.faviconPath = faviconPath;
        return this;
    }

    /**
     * There is no range check: 150 or -1 is stored and bound as given, and nothing here ties
     * progress to completedSteps or totalSteps.
     */
    public final LearningPathCardBindingModel_ progress(int progress) {
        onMutation();
        this.progress = progress;
        return this;
    }

    public final LearningPathCardBindingModel_ completedSteps(int completedSteps) {
        onMutation();
        this.completedSteps = completedSteps;
        return this;
    }

    public final LearningPathCardBindingModel_ totalSteps(int totalSteps) {
        onMutation();
        this.totalSteps = totalSteps;
        return this;
    }

    public final LearningPathCardBindingModel_ dueDate(String dueDate) {
        onMutation();
        this.dueDate = dueDate;
        return this;
    }

    public final LearningPathCardBindingModel_ assigned(boolean assigned) {
        onMutation();
        this.assigned = assigned;
        return this;
    }

    /**
     * Boxed, so null is a value distinct from 0f; null is bound as null and contributes 0 to
     * hashCode.
     */
    public final LearningPathCardBindingModel_ sidePadding(Float sidePadding) {
        onMutation();
        this.sidePadding = sidePadding;
        return this;
    }

    public final LearningPathCardBindingModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public final LearningPathCardBindingModel_ id(long j) {
        // Stores the id in the base class and returns this class so the call fits in a setter
        // chain; withId does the same.
        super.id(j);
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Lets the base class compare the current hashCode with the one recorded when the model
        // was added, and report any change made in between. A field left out of hashCode would
        // slip past this check.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The listener runs before the second check, so a listener that changes this model during
        // the bind is caught right after it.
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

    /**
     * Full bind: every field goes to setVariable under a fixed numeric id. A field must use the same id
     * here and in V, or a partial update would write to a different variable than a full bind
     * does.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // Every variable the card uses is written here, so none keeps a value left by the model
        // this binding held before.
        viewDataBinding.setVariable(BR.title, this.title);
        viewDataBinding.setVariable(BR.faviconPath, this.faviconPath);
        viewDataBinding.setVariable(BR.progress, this.progress);
        viewDataBinding.setVariable(BR.completedSteps, this.completedSteps);
        viewDataBinding.setVariable(BR.totalSteps, this.totalSteps);
        viewDataBinding.setVariable(BR.dueDate, this.dueDate);
        viewDataBinding.setVariable(BR.assigned, this.assigned);
        // this card has no duration, so the variable is always cleared
        viewDataBinding.setVariable(BR.duration, null);
        viewDataBinding.setVariable(BR.sidePadding, this.sidePadding);
        viewDataBinding.setVariable(BR.clickListener, this.clickListener);
    }

    /**
     * Partial rebind: compares with the previously bound model and calls setVariable only for fields that
     * differ. A previous model of any other type falls back to the full bind in U.
     */
    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel epoxyModel) {
        // A null previous model also fails instanceof and gets the full bind.
        if (!(epoxyModel instanceof LearningPathCardBindingModel_)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        LearningPathCardBindingModel_ learningPathCardBindingModel_ = (LearningPathCardBindingModel_) epoxyModel;
        String str = this.title;
        // Null-safe test: previous "Intro" and current "Intro" skip the call; previous "Intro" and
        // current null send null and clear the title; previous null and current "Intro" send
        // "Intro".
        if (str != null ? !str.equals(learningPathCardBindingModel_.title) : learningPathCardBindingModel_.title != null) {
            viewDataBinding.setVariable(BR.title, this.title);
        }
        String str2 = this.faviconPath;
        if (str2 != null ? !str2.equals(learningPathCardBindingModel_.faviconPath) : learningPathCardBindingModel_.faviconPath != null) {
            viewDataBinding.setVariable(BR.faviconPath, this.faviconPath);
        }
        int i = this.progress;
        // Primitive test: progress 40 against a previous 40 is skipped, while 40 against a
        // previous 55 writes 40.
        if (i != learningPathCardBindingModel_.progress) {
            viewDataBinding.setVariable(BR.progress, i);
        }
        int i2 = this.completedSteps;
        if (i2 != learningPathCardBindingModel_.completedSteps) {
            viewDataBinding.setVariable(BR.completedSteps, i2);
        }
        int i3 = this.totalSteps;
        if (i3 != learningPathCardBindingModel_.totalSteps) {
            viewDataBinding.setVariable(BR.totalSteps, i3);
        }
        String str3 = this.dueDate;
        if (str3 != null ? !str3.equals(learningPathCardBindingModel_.dueDate) : learningPathCardBindingModel_.dueDate != null) {
            viewDataBinding.setVariable(BR.dueDate, this.dueDate);
        }
        boolean z = this.assigned;
        if (z != learningPathCardBindingModel_.assigned) {
            viewDataBinding.setVariable(BR.assigned, z);
        }
        // Float.equals compares bit patterns, so 0f and -0f count as different and NaN matches
        // NaN. duration has no step here: it is null on every model of this class, so it never
        // differs.
        Float f = this.sidePadding;
        Object obj2 = learningPathCardBindingModel_.sidePadding;
        if (f != null ? !f.equals(obj2) : obj2 != null) {
            viewDataBinding.setVariable(BR.sidePadding, this.sidePadding);
        }
        // Listeners are compared only by null-ness. Replacing one non-null listener with another
        // non-null one never reaches setVariable, so the view keeps the earlier listener object.
        View.OnClickListener onClickListener = this.clickListener;
        if ((onClickListener == null) != (learningPathCardBindingModel_.clickListener == null)) {
            viewDataBinding.setVariable(BR.clickListener, onClickListener);
        }
    }

    public final LearningPathCardBindingModel_ withId(long j) {
        super.id(j);
        return this;
    }

    /**
     * onMutation() runs before the field is written. Keep that order in any setter added to this model.
     */
    @Override
    public final LearningPathCardBindingModel_ onBind(OnModelBoundListener<LearningPathCardBindingModel_, DataBindingHolder> onModelBoundListener) {
        onMutation();
        // Only the null-ness of this listener reaches equals and hashCode, so the recorded hash
        // survives swapping one non-null listener for another.
        this.boundListener = onModelBoundListener;
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The tests run in this order: identity, type, the base model's own comparison, then each
        // field in binding order; the first mismatch returns false.
        if (!(obj instanceof LearningPathCardBindingModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if ((this.boundListener == null) != (((LearningPathCardBindingModel_) obj).boundListener == null)) {
            return false;
        }
        LearningPathCardBindingModel_ learningPathCardBindingModel_ = (LearningPathCardBindingModel_) obj;
        String str = this.title;
        if (str == null ? learningPathCardBindingModel_.title != null : !str.equals(learningPathCardBindingModel_.title)) {
            return false;
        }
        String str2 = this.faviconPath;
        if (str2 == null ? learningPathCardBindingModel_.faviconPath != null : !str2.equals(learningPathCardBindingModel_.faviconPath)) {
            return false;
        }
        // The three counts are tested together; any one differing makes the models unequal.
        if (this.progress != learningPathCardBindingModel_.progress || this.completedSteps != learningPathCardBindingModel_.completedSteps || this.totalSteps != learningPathCardBindingModel_.totalSteps) {
            return false;
        }
        String str3 = this.dueDate;
        if (str3 == null ? learningPathCardBindingModel_.dueDate != null : !str3.equals(learningPathCardBindingModel_.dueDate)) {
            return false;
        }
        if (this.assigned != learningPathCardBindingModel_.assigned) {
            return false;
        }
        Float f = this.sidePadding;
        if (f == null ? learningPathCardBindingModel_.sidePadding != null : !f.equals(learningPathCardBindingModel_.sidePadding)) {
            return false;
        }
        // As in the partial rebind, clickListener counts only by null-ness, so cards built with
        // fresh lambdas still compare equal and the diff does not rebind for that alone.
        return (this.clickListener == null) == (learningPathCardBindingModel_.clickListener == null);
    }

    @Override
    public final int hashCode() {
        // Folds terms as hash*31 + term in int arithmetic, where overflow wraps silently. The
        // three zeros after the boundListener flag hold no field. With super.hashCode() = 1 and no
        // boundListener, the value runs 31, 961, 29791, then 923521 before title is folded in.
        int hashCode = (((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + 0) * 31) + 0) * 31) + 0;
        String str = this.title;
        int hashCode2 = (hashCode * 31) + (str != null ? str.hashCode() : 0);
        String str2 = this.faviconPath;
        int hashCode3 = (((((((hashCode2 * 31) + (str2 != null ? str2.hashCode() : 0)) * 31) + this.progress) * 31) + this.completedSteps) * 31) + this.totalSteps;
        String str3 = this.dueDate;
        // The 0 after assigned sits where duration appears in U and toString. This card never
        // holds a duration, which matches the null passed to setVariable.
        int hashCode4 = ((((((hashCode3 * 31) + (str3 != null ? str3.hashCode() : 0)) * 31) + (this.assigned ? 1 : 0)) * 31) + 0) * 31;
        Float f = this.sidePadding;
        // sidePadding is added to hashCode4, which is already multiplied by 31, and clickListener
        // ends the fold as 1 or 0.
        return ((hashCode4 + (f != null ? f.hashCode() : 0)) * 31) + (this.clickListener == null ? 0 : 1);
    }

    @Override
    public final String toString() {
        // Always prints duration=null, and appends the base class's own string after the closing
        // brace.
        return "LearningPathCardBindingModel_{title=" + this.title + ", faviconPath=" + this.faviconPath + ", progress=" + this.progress + ", completedSteps=" + this.completedSteps + ", totalSteps=" + this.totalSteps + ", dueDate=" + this.dueDate + ", assigned=" + this.assigned + ", duration=" + ((Object) null) + ", sidePadding=" + this.sidePadding + ", clickListener=" + this.clickListener + "}" + super.toString();
    }

    /**
     * Assigning these public fields directly skips onMutation. handlePreBind can still report a
     * change made after the model was added, since each field feeds hashCode.
     */
    public String title;
    public String faviconPath;
    public int progress;
    public int completedSteps;
    public int totalSteps;
    public String dueDate;
    public boolean assigned;
    public Float sidePadding;
    public View.OnClickListener clickListener;

    @Override
    public LearningPathCardBindingModel_ id(Number... ids) {
        // These overrides pass each id, layout, span and visibility call to the base class
        // unchanged, and only narrow the return type to this class for chaining.
        super.id(ids);
        return this;
    }

    @Override
    public LearningPathCardBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public LearningPathCardBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public LearningPathCardBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public LearningPathCardBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public LearningPathCardBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public LearningPathCardBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public LearningPathCardBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public LearningPathCardBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public LearningPathCardBindingModel_ hide() {
        super.hide();
        return this;
    }
}
