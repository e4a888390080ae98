/*
 * Describes an empty-state row with a title, a message and a full-screen flag, all passed to the
 * row's layout as data-binding variables. Setters call onMutation() before assigning. The pre-bind
 * and post-bind checks reject edits made after the model was added or during binding. On a rebind,
 * the two-argument setDataBindingVariables compares each field with the previously bound model and
 * sets only those that differ. equals and hashCode cover the same three fields plus the base model
 * state.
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

public class CertPrepEmptyBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Boxed, so it has three states: true, false and null. Null is bound unchanged and counts as
     * its own value in equals and the diff.
     */
    public Boolean fullScreen;
    public String message;
    /**
     * Title and message may be null; two nulls compare equal.
     */
    public String title;

    public CertPrepEmptyBindingModel_() {
    }

    @Override
    public final int getDefaultLayout() {
        // The default layout; layout(int) can replace it.
        return R.layout.view_holder_cert_prep_empty;
    }

    public final CertPrepEmptyBindingModel_ fullScreen(Boolean fullScreen) {
        // Marks the model as changed before the assignment, so a late edit is caught at bind time.
        onMutation();
        this.fullScreen = fullScreen;
        return this;
    }

    public final CertPrepEmptyBindingModel_ title(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    public final CertPrepEmptyBindingModel_ message(String message) {
        onMutation();
        this.message = message;
        return this;
    }

    @Override
    public final CertPrepEmptyBindingModel_ id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Reports an error if a setter ran after the model was added to its controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Runs the same check after binding, which catches changes made during the bind.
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
        // Full bind of all three variables, regardless of what the row showed before.
        viewDataBinding.setVariable(BR.title, this.title);
        viewDataBinding.setVariable(BR.message, this.message);
        viewDataBinding.setVariable(BR.fullScreen, this.fullScreen);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel epoxyModel) {
        if (!(epoxyModel instanceof CertPrepEmptyBindingModel_)) {
            // A previous model of a different type gives nothing to diff against.
            setDataBindingVariables(viewDataBinding);
            return;
        }
        CertPrepEmptyBindingModel_ certPrepEmptyBindingModel_ = (CertPrepEmptyBindingModel_) epoxyModel;
        String str = this.title;
        // Each field is compared with null handled and set only when it differs. For example, an
        // unchanged title with the message going from "A" to "B" sets only the message.
        if (str == null ? certPrepEmptyBindingModel_.title != null : !str.equals(certPrepEmptyBindingModel_.title)) {
            viewDataBinding.setVariable(BR.title, this.title);
        }
        String str2 = this.message;
        if (str2 == null ? certPrepEmptyBindingModel_.message != null : !str2.equals(certPrepEmptyBindingModel_.message)) {
            viewDataBinding.setVariable(BR.message, this.message);
        }
        Boolean bool = this.fullScreen;
        // fullScreen going from null to false counts as a change and sets false.
        if (bool == null ? certPrepEmptyBindingModel_.fullScreen != null : !bool.equals(certPrepEmptyBindingModel_.fullScreen)) {
            viewDataBinding.setVariable(BR.fullScreen, this.fullScreen);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CertPrepEmptyBindingModel_)) {
            return false;
        }
        // The base model is compared first, then title, message and fullScreen in that order.
        if (!super.equals(obj)) {
            return false;
        }
        CertPrepEmptyBindingModel_ certPrepEmptyBindingModel_ = (CertPrepEmptyBindingModel_) obj;
        certPrepEmptyBindingModel_.getClass();
        String str = this.title;
        if (str == null ? certPrepEmptyBindingModel_.title != null : !str.equals(certPrepEmptyBindingModel_.title)) {
            return false;
        }
        String str2 = this.message;
        if (str2 == null ? certPrepEmptyBindingModel_.message != null : !str2.equals(certPrepEmptyBindingModel_.message)) {
            return false;
        }
        Boolean bool = this.fullScreen;
        Boolean bool2 = certPrepEmptyBindingModel_.fullScreen;
        // fullScreen is checked last, so its comparison decides the result once the others match.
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
        // The zero terms reduce this to super.hashCode() * 28629151 (31^5), wrapping on int
        // overflow.
        int hashCode = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        String str = this.title;
        int i = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.message;
        int i2 = (i + (str2 != null ? str2.hashCode() : 0)) * 31;
        Boolean bool = this.fullScreen;
        // Null fields add 0. For example, a null title and a null message contribute nothing
        // before fullScreen is mixed in.
        return i2 + (bool != null ? bool.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists the fields in bind order, then the base model's string.
        return "CertPrepEmptyBindingModel_{title=" + this.title + ", message=" + this.message + ", fullScreen=" + this.fullScreen + "}" + super.toString();
    }

    @Override
    public CertPrepEmptyBindingModel_ id(Number... ids) {
        // The overloads delegate to the base model and return this for chaining.
        super.id(ids);
        return this;
    }

    @Override
    public CertPrepEmptyBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CertPrepEmptyBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CertPrepEmptyBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public CertPrepEmptyBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CertPrepEmptyBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CertPrepEmptyBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public CertPrepEmptyBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CertPrepEmptyBindingModel_ show(boolean show) {
        // show(false) behaves like hide().
        super.show(show);
        return this;
    }

    @Override
    public CertPrepEmptyBindingModel_ hide() {
        super.hide();
        return this;
    }
}
