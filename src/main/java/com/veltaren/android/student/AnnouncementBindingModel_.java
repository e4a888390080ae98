/*
 * Holds one announcement row's author, title, content and creation text, and pushes them into
 * data-binding variables when the row is bound. Fluent setters record each value after
 * onMutation(), and equals and hashCode let the list diffing decide whether a row changed. The
 * two-argument setDataBindingVariables rebinds only the fields that differ from the model being
 * replaced. Around each bind, handlePreBind and handlePostBind check that the model was not
 * changed after it was added, and the optional bound listener runs between the bind and the second
 * check.
 */
package com.veltaren.android.student;

import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.veltaren.android.commonui.util.LazyString;
import com.veltaren.android.data.model.MinimalUser;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

/**
 * Epoxy model for one announcement row, bound into view_holder_announcement. Each setter and
 * onBind calls onMutation() before writing its field; keep that call first in any new setter.
 */
public class AnnouncementBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, AnnouncementBindingModelBuilder {
    /**
     * Optional callback run after each bind; equals and hashCode only look at whether it is set,
     * so swapping one listener for another does not make two models unequal.
     */
    public OnModelBoundListener<AnnouncementBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    /**
     * All four row values start null, and a null reaches setVariable as null on a full bind.
     */
    public MinimalUser user_Object = null;
    public String title_String = null;
    public String content_String = null;
    public LazyString created_LazyString = null;

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Compares the model's hashCode with the one recorded when it was added to the controller
        // and throws if they differ, which is why hashCode must cover every bound field and every
        // setter must run before adding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The listener runs before the post-bind check, so a listener that calls a setter on this
        // model makes that check fail.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        // Delegates to the base unbind; no binding variable is cleared here.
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

    // Binding variable ids: 308 user, 291 title, 39 content, 59 created
    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        // Full bind: every variable is written, nulls included, so no value from a recycled view's
        // earlier row survives.
        dataBinding.setVariable(BR.user, user_Object);
        dataBinding.setVariable(BR.title, title_String);
        dataBinding.setVariable(BR.content, content_String);
        dataBinding.setVariable(BR.created, created_LazyString);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // A previous model of another type, or null, gets a full bind, since its fields cannot be
        // compared.
        if (!(previousModel instanceof AnnouncementBindingModel_)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        AnnouncementBindingModel_ that = (AnnouncementBindingModel_) previousModel;
        // A value reaches setVariable only when it differs from the previous model's by equals; null
        // against null counts as unchanged and is skipped.
        if (user_Object != null ? !user_Object.equals(that.user_Object) : that.user_Object != null) {
            dataBinding.setVariable(BR.user, user_Object);
        }
        if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
            dataBinding.setVariable(BR.title, title_String);
        }
        if (content_String != null ? !content_String.equals(that.content_String) : that.content_String != null) {
            dataBinding.setVariable(BR.content, content_String);
        }
        if (created_LazyString != null ? !created_LazyString.equals(that.created_LazyString) : that.created_LazyString != null) {
            dataBinding.setVariable(BR.created, created_LazyString);
        }
    }

    @Override
    public final int getDefaultLayout() {
        // Layout used unless layout(int) sets another resource.
        return R.layout.view_holder_announcement;
    }

    @Override
    public final AnnouncementBindingModel_ id(long id) {
        // Narrows the return type so id calls chain with the other setters.
        super.id(id);
        return this;
    }

    public final AnnouncementBindingModel_ user(MinimalUser user_Object) {
        onMutation();
        this.user_Object = user_Object;
        return this;
    }

    public final AnnouncementBindingModel_ title(String title_String) {
        onMutation();
        this.title_String = title_String;
        return this;
    }

    public final AnnouncementBindingModel_ content(String content_String) {
        onMutation();
        this.content_String = content_String;
        return this;
    }

    public final AnnouncementBindingModel_ created(LazyString created_LazyString) {
        onMutation();
        this.created_LazyString = created_LazyString;
        return this;
    }

    @Override
    public final AnnouncementBindingModel_ onBind(OnModelBoundListener<AnnouncementBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
        // Setting the listener also counts as a mutation, because whether it is present is part of
        // equals and hashCode.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AnnouncementBindingModel_)) return false;
        // Base-class state such as the id is compared first; a difference there ends the check.
        if (!super.equals(o)) return false;

        AnnouncementBindingModel_ that = (AnnouncementBindingModel_) o;

        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if (user_Object != null ? !user_Object.equals(that.user_Object) : that.user_Object != null) return false;
        if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) return false;
        if (content_String != null ? !content_String.equals(that.content_String) : that.content_String != null) return false;
        if (created_LazyString != null ? !created_LazyString.equals(that.created_LazyString) : that.created_LazyString != null) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Each 31 * result step scales the running value before adding the next term; the three +
        // 0 steps still multiply by 31, so adding or removing one changes every hash.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // The four row values feed the hash in the same order equals checks them; a field left out
        // here would let a change after adding go unnoticed by the pre-bind check.
        result = 31 * result + (user_Object != null ? user_Object.hashCode() : 0);
        result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
        result = 31 * result + (content_String != null ? content_String.hashCode() : 0);
        result = 31 * result + (created_LazyString != null ? created_LazyString.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // The base-class description is appended after the closing brace.
        return "AnnouncementBindingModel_{" +
                "user=" + user_Object +
                ", title=" + title_String +
                ", content=" + content_String +
                ", created=" + created_LazyString +
                "}" + super.toString();
    }

    @Override
    public AnnouncementBindingModel_ id(Number... ids) {
        // The id overloads below only forward to the base and return this, so chaining keeps the
        // concrete type.
        super.id(ids);
        return this;
    }

    @Override
    public AnnouncementBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public AnnouncementBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AnnouncementBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public AnnouncementBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public AnnouncementBindingModel_ layout(int layoutRes) {
        // Overrides the resource from getDefaultLayout for this model.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public AnnouncementBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public AnnouncementBindingModel_ show() {
        // show, show(boolean) and hide change visibility through the base and return this for
        // chaining.
        super.show();
        return this;
    }

    @Override
    public AnnouncementBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AnnouncementBindingModel_ hide() {
        super.hide();
        return this;
    }
}
