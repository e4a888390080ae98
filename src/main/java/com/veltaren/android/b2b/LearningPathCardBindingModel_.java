package com.veltaren.android.b2b;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.veltaren.android.ufg.R;

/**
 * Epoxy data-binding model for the learning path card. Its fields are public and have no setters
 * here, so callers assign them directly. equals, hashCode, U and V must all list the same fields,
 * or diffing and rebinding drift apart.
 */
public class LearningPathCardBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, LearningPathCardBindingModelBuilder {
    public OnModelBoundListener<LearningPathCardBindingModel_, DataBindingHolder> boundListener;

    @Override
    public final int A() {
        return R.layout.view_holder_learning_path_card;
    }

    @Override
    public final EpoxyModel D(long j) {
        super.D(j);
        return this;
    }

    @Override
    public final void K(float f, float f2, int i, int i2, DataBindingHolder dataBindingHolder) {
    }

    @Override
    public final void L(int i, DataBindingHolder dataBindingHolder) {
    }

    @Override
    public final void S(DataBindingHolder dataBindingHolder) {
    }

    /**
     * Full bind: every field goes to r1 under a fixed numeric id. A field must use the same id
     * here and in V, or a partial update would write to a different variable than a full bind
     * does.
     */
    @Override
    public final void U(ViewDataBinding viewDataBinding) {
        viewDataBinding.r1(291, this.title);
        viewDataBinding.r1(109, this.faviconPath);
        viewDataBinding.r1(216, this.progress);
        viewDataBinding.r1(36, this.completedSteps);
        viewDataBinding.r1(299, this.totalSteps);
        viewDataBinding.r1(89, this.dueDate);
        viewDataBinding.r1(10, this.assigned);
        // this card has no duration, so the variable is always cleared
        viewDataBinding.r1(90, null);
        viewDataBinding.r1(266, this.sidePadding);
        viewDataBinding.r1(29, this.clickListener);
    }

    /**
     * Partial rebind: compares with the previously bound model and calls r1 only for fields that
     * differ. A previous model of any other type falls back to the full bind in U.
     */
    @Override
    public final void V(ViewDataBinding viewDataBinding, EpoxyModel epoxyModel) {
        if (!(epoxyModel instanceof LearningPathCardBindingModel_)) {
            U(viewDataBinding);
            return;
        }
        LearningPathCardBindingModel_ learningPathCardBindingModel_ = (LearningPathCardBindingModel_) epoxyModel;
        String str = this.title;
        if (str != null ? !str.equals(learningPathCardBindingModel_.title) : learningPathCardBindingModel_.title != null) {
            viewDataBinding.r1(291, this.title);
        }
        String str2 = this.faviconPath;
        if (str2 != null ? !str2.equals(learningPathCardBindingModel_.faviconPath) : learningPathCardBindingModel_.faviconPath != null) {
            viewDataBinding.r1(109, this.faviconPath);
        }
        int i = this.progress;
        if (i != learningPathCardBindingModel_.progress) {
            viewDataBinding.r1(216, i);
        }
        int i2 = this.completedSteps;
        if (i2 != learningPathCardBindingModel_.completedSteps) {
            viewDataBinding.r1(36, i2);
        }
        int i3 = this.totalSteps;
        if (i3 != learningPathCardBindingModel_.totalSteps) {
            viewDataBinding.r1(299, i3);
        }
        String str3 = this.dueDate;
        if (str3 != null ? !str3.equals(learningPathCardBindingModel_.dueDate) : learningPathCardBindingModel_.dueDate != null) {
            viewDataBinding.r1(89, this.dueDate);
        }
        boolean z = this.assigned;
        if (z != learningPathCardBindingModel_.assigned) {
            viewDataBinding.r1(10, z);
        }
        // Float.equals is used, so 0.0f and -0.0f count as different and are pushed again, while
        // two NaN values count as equal and are not.
        Float f = this.sidePadding;
        Object obj2 = learningPathCardBindingModel_.sidePadding;
        if (f != null ? !f.equals(obj2) : obj2 != null) {
            viewDataBinding.r1(266, this.sidePadding);
        }
        // Listeners are compared only by null-ness. Replacing one non-null listener with another
        // non-null one never reaches r1, so the view keeps the earlier listener object.
        View.OnClickListener onClickListener = this.clickListener;
        if ((onClickListener == null) != (learningPathCardBindingModel_.clickListener == null)) {
            viewDataBinding.r1(29, onClickListener);
        }
    }

    @Override
    public final void N(DataBindingHolder dataBindingHolder) {
        dataBindingHolder.a.s1();
    }

    public final LearningPathCardBindingModel_ withId(long j) {
        super.D(j);
        return this;
    }

    /**
     * H() runs before the field is written. Keep that order in any setter added to this model.
     */
    @Override
    public final LearningPathCardBindingModel_ onBind(OnModelBoundListener<LearningPathCardBindingModel_, DataBindingHolder> onModelBoundListener) {
        H();
        this.boundListener = onModelBoundListener;
        return this;
    }

    /**
     * boundListener and clickListener count only by whether they are null, matching their 1/0
     * terms in hashCode. Two models that differ only in which listener instance they hold are
     * equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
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
        return (this.clickListener == null) == (learningPathCardBindingModel_.clickListener == null);
    }

    /**
     * Keep in step with equals. The "+ 0" terms still multiply by 31, so dropping one changes
     * every hash. For example, with super.hashCode() of 1 and boundListener set, the first line
     * gives 31^4 + 31^3 = 923521 + 29791 = 953312. Overflow wraps as normal int arithmetic.
     */
    @Override
    public final int hashCode() {
        int hashCode = (((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + 0) * 31) + 0) * 31) + 0;
        String str = this.title;
        int hashCode2 = (hashCode * 31) + (str != null ? str.hashCode() : 0);
        String str2 = this.faviconPath;
        int hashCode3 = (((((((hashCode2 * 31) + (str2 != null ? str2.hashCode() : 0)) * 31) + this.progress) * 31) + this.completedSteps) * 31) + this.totalSteps;
        String str3 = this.dueDate;
        // The 0 after assigned sits where duration appears in U and toString. This card never
        // holds a duration, which matches the null passed to r1.
        int hashCode4 = ((((((hashCode3 * 31) + (str3 != null ? str3.hashCode() : 0)) * 31) + (this.assigned ? 1 : 0)) * 31) + 0) * 31;
        Float f = this.sidePadding;
        return ((hashCode4 + (f != null ? f.hashCode() : 0)) * 31) + (this.clickListener == null ? 0 : 1);
    }

    /**
     * Calls the onBind listener, if one was set, with the position and holder.
     */
    @Override
    public final void l(int i, DataBindingHolder dataBindingHolder) {
        OnModelBoundListener<LearningPathCardBindingModel_, DataBindingHolder> onModelBoundListener = this.boundListener;
        if (onModelBoundListener != null) {
            onModelBoundListener.a(i, this, dataBindingHolder);
        }
    }

    @Override
    public final void t(DataBindingHolder dataBindingHolder) {
    }

    @Override
    public final String toString() {
        // duration is always printed as null because this card keeps no duration field.
        return "LearningPathCardBindingModel_{title=" + this.title + ", faviconPath=" + this.faviconPath + ", progress=" + this.progress + ", completedSteps=" + this.completedSteps + ", totalSteps=" + this.totalSteps + ", dueDate=" + this.dueDate + ", assigned=" + this.assigned + ", duration=" + ((Object) null) + ", sidePadding=" + this.sidePadding + ", clickListener=" + this.clickListener + "}" + super.toString();
    }

    public String title;
    public String faviconPath;
    public int progress;
    public int completedSteps;
    public int totalSteps;
    public String dueDate;
    public boolean assigned;
    public Float sidePadding;
    public View.OnClickListener clickListener;
}
