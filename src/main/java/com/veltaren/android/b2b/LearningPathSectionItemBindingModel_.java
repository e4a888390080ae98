/*
 * Holds the fourteen values shown by one learning path section row and pushes them into a
 * data-binding layout through Epoxy. Callers fill the model with the chained setters, and then
 * Epoxy binds it. A full bind copies every field into the binding by its BR id. A rebind against a
 * previous model of the same class sets only the fields whose values differ. equals and hashCode
 * cover the same fields that binding uses, but they count the click listener only by whether it is
 * set. The bind hooks ask Epoxy to confirm that the model's state has not changed since it was
 * added to a controller.
 */
package com.veltaren.android.b2b;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

/**
 * Every value is a nullable boxed type, so it can stay unset. Null counts as a separate state from
 * false or 0 in equals, hashCode and partial binding. For example, moving isLink from null to
 * false counts as a change and is rebound.
 */
public class LearningPathSectionItemBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Every field is public, so code can write it directly and skip the onMutation call that the
     * setters make. The setters are the path that keeps Epoxy's mutation check in force.
     */
    public String title_String = null;
    public String imageUrl_String = null;
    public String faviconPath_String = null;
    public Integer numItems_Integer = null;
    public Integer totalItems_Integer = null;
    public Boolean isLink_Boolean = null;
    public Integer estimatedContentLength_Integer = null;
    public String estimatedContentLengthDescription_String = null;
    public Boolean isCompleted_Boolean = null;
    /**
     * For this field, equals, hashCode and partial rebinding see only null versus non-null.
     * Replacing one listener with another therefore leaves the model equal to what it was before.
     */
    public View.OnClickListener clickListener_OnClickListener = null;
    public Boolean displayTopSideLine_Boolean = null;
    public Boolean displayBottomSideLine_Boolean = null;
    public Boolean isSupported_Boolean = null;
    public String typeLabel_String = null;

    /**
     * Every setter calls onMutation() before writing its field and returns this so calls can be chained.
     * New setters should keep the same order.
     */
    public final LearningPathSectionItemBindingModel_ title(String title) {
        // onMutation runs before the write so that Epoxy's validation can throw while the field
        // still holds its old value, if the model has already been added to a controller.
        onMutation();
        this.title_String = title;
        return this;
    }

    public final LearningPathSectionItemBindingModel_ imageUrl(String imageUrl) {
        onMutation();
        this.imageUrl_String = imageUrl;
        return this;
    }

    public final LearningPathSectionItemBindingModel_ faviconPath(String faviconPath) {
        onMutation();
        this.faviconPath_String = faviconPath;
        return this;
    }

    public final LearningPathSectionItemBindingModel_ numItems(Integer numItems) {
        onMutation();
        this.numItems_Integer = numItems;
        return this;
    }

    public final LearningPathSectionItemBindingModel_ totalItems(Integer totalItems) {
        onMutation();
        this.totalItems_Integer = totalItems;
        return this;
    }

    public final LearningPathSectionItemBindingModel_ isLink(Boolean isLink) {
        onMutation();
        this.isLink_Boolean = isLink;
        return this;
    }

    public final LearningPathSectionItemBindingModel_ estimatedContentLength(Integer estimatedContentLength) {
        onMutation();
        this.estimatedContentLength_Integer = estimatedContentLength;
        return this;
    }

    public final LearningPathSectionItemBindingModel_ estimatedContentLengthDescription(String estimatedContentLengthDescription) {
        onMutation();
        this.estimatedContentLengthDescription_String = estimatedContentLengthDescription;
        return this;
    }

    public final LearningPathSectionItemBindingModel_ isCompleted(Boolean isCompleted) {
        onMutation();
        this.isCompleted_Boolean = isCompleted;
        return this;
    }

    public final LearningPathSectionItemBindingModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener_OnClickListener = clickListener;
        return this;
    }

    public final LearningPathSectionItemBindingModel_ displayTopSideLine(Boolean displayTopSideLine) {
        onMutation();
        this.displayTopSideLine_Boolean = displayTopSideLine;
        return this;
    }

    public final LearningPathSectionItemBindingModel_ displayBottomSideLine(Boolean displayBottomSideLine) {
        onMutation();
        this.displayBottomSideLine_Boolean = displayBottomSideLine;
        return this;
    }

    public final LearningPathSectionItemBindingModel_ isSupported(Boolean isSupported) {
        onMutation();
        this.isSupported_Boolean = isSupported;
        return this;
    }

    public final LearningPathSectionItemBindingModel_ typeLabel(String typeLabel) {
        onMutation();
        this.typeLabel_String = typeLabel;
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        // Epoxy inflates this layout unless layout(int) has chosen another one. The layout
        // receives the fourteen BR variables set in setDataBindingVariables.
        return R.layout.view_holder_learning_path_section_item;
    }

    @Override
    public final LearningPathSectionItemBindingModel_ id(long id) {
        // This override only narrows the return type, so an id call can sit anywhere in a setter
        // chain. The id itself is stored by the base model.
        super.id(id);
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LearningPathSectionItemBindingModel_)) {
            return false;
        }
        // super.equals runs before any field check. Two models with different ids are therefore
        // unequal even when every field below matches.
        if (!super.equals(obj)) {
            return false;
        }
        LearningPathSectionItemBindingModel_ that = (LearningPathSectionItemBindingModel_) obj;
        String title = this.title_String;
        // Each nullable field gets the same test: two nulls are equal, and otherwise the values
        // are compared with equals. A null title differs from any non-null title, and "A" matches
        // "A".
        if (title == null ? that.title_String != null : !title.equals(that.title_String)) {
            return false;
        }
        String imageUrl = this.imageUrl_String;
        if (imageUrl == null ? that.imageUrl_String != null : !imageUrl.equals(that.imageUrl_String)) {
            return false;
        }
        String faviconPath = this.faviconPath_String;
        if (faviconPath == null ? that.faviconPath_String != null : !faviconPath.equals(that.faviconPath_String)) {
            return false;
        }
        Integer numItems = this.numItems_Integer;
        if (numItems == null ? that.numItems_Integer != null : !numItems.equals(that.numItems_Integer)) {
            return false;
        }
        Integer totalItems = this.totalItems_Integer;
        if (totalItems == null ? that.totalItems_Integer != null : !totalItems.equals(that.totalItems_Integer)) {
            return false;
        }
        Boolean isLink = this.isLink_Boolean;
        if (isLink == null ? that.isLink_Boolean != null : !isLink.equals(that.isLink_Boolean)) {
            return false;
        }
        Integer estimatedContentLength = this.estimatedContentLength_Integer;
        if (estimatedContentLength == null ? that.estimatedContentLength_Integer != null : !estimatedContentLength.equals(that.estimatedContentLength_Integer)) {
            return false;
        }
        String estimatedContentLengthDescription = this.estimatedContentLengthDescription_String;
        if (estimatedContentLengthDescription == null ? that.estimatedContentLengthDescription_String != null : !estimatedContentLengthDescription.equals(that.estimatedContentLengthDescription_String)) {
            return false;
        }
        Boolean isCompleted = this.isCompleted_Boolean;
        if (isCompleted == null ? that.isCompleted_Boolean != null : !isCompleted.equals(that.isCompleted_Boolean)) {
            return false;
        }
        // Listeners are compared only by presence
        if ((this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            return false;
        }
        Boolean displayTopSideLine = this.displayTopSideLine_Boolean;
        if (displayTopSideLine == null ? that.displayTopSideLine_Boolean != null : !displayTopSideLine.equals(that.displayTopSideLine_Boolean)) {
            return false;
        }
        Boolean displayBottomSideLine = this.displayBottomSideLine_Boolean;
        if (displayBottomSideLine == null ? that.displayBottomSideLine_Boolean != null : !displayBottomSideLine.equals(that.displayBottomSideLine_Boolean)) {
            return false;
        }
        Boolean isSupported = this.isSupported_Boolean;
        if (isSupported == null ? that.isSupported_Boolean != null : !isSupported.equals(that.isSupported_Boolean)) {
            return false;
        }
        String typeLabel = this.typeLabel_String;
        String otherTypeLabel = that.typeLabel_String;
        // typeLabel is checked last and decides the result directly. A non-null label compares by
        // equals, and a null label matches only null. This is the same rule as the fields above,
        // written out in steps.
        if (typeLabel != null) {
            return typeLabel.equals(otherTypeLabel);
        }
        if (otherTypeLabel == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The four + 0 terms add nothing, so this line yields super.hashCode() times 31 to the
        // fifth. Each field below adds its hash and multiplies by 31, and typeLabel is added last
        // with no multiply. With every field null and no listener, the result is super.hashCode()
        // times 31 to the eighteenth, wrapping on int overflow. Every field that equals compares
        // must feed in here, because Epoxy's validation detects changes through this value.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        String title = this.title_String;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        String imageUrl = this.imageUrl_String;
        result = (result + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31;
        String faviconPath = this.faviconPath_String;
        result = (result + (faviconPath != null ? faviconPath.hashCode() : 0)) * 31;
        Integer numItems = this.numItems_Integer;
        result = (result + (numItems != null ? numItems.hashCode() : 0)) * 31;
        Integer totalItems = this.totalItems_Integer;
        result = (result + (totalItems != null ? totalItems.hashCode() : 0)) * 31;
        Boolean isLink = this.isLink_Boolean;
        result = (result + (isLink != null ? isLink.hashCode() : 0)) * 31;
        Integer estimatedContentLength = this.estimatedContentLength_Integer;
        result = (result + (estimatedContentLength != null ? estimatedContentLength.hashCode() : 0)) * 31;
        String estimatedContentLengthDescription = this.estimatedContentLengthDescription_String;
        result = (result + (estimatedContentLengthDescription != null ? estimatedContentLengthDescription.hashCode() : 0)) * 31;
        Boolean isCompleted = this.isCompleted_Boolean;
        result = (result + (isCompleted != null ? isCompleted.hashCode() : 0)) * 31;
        // A set listener adds 1 whatever its instance. That 1 is then multiplied by 31 here and at
        // the three flag lines that follow, so a listener raises the hash by 31 to the fourth,
        // 923521, before any wrap.
        result = (result + (this.clickListener_OnClickListener != null ? 1 : 0)) * 31;
        Boolean displayTopSideLine = this.displayTopSideLine_Boolean;
        result = (result + (displayTopSideLine != null ? displayTopSideLine.hashCode() : 0)) * 31;
        Boolean displayBottomSideLine = this.displayBottomSideLine_Boolean;
        result = (result + (displayBottomSideLine != null ? displayBottomSideLine.hashCode() : 0)) * 31;
        Boolean isSupported = this.isSupported_Boolean;
        // Boolean hashes to 1231 for true and 1237 for false, while null adds 0, so null and false
        // hash differently. isSupported true adds 1231 times 31, which is 38161, because only
        // typeLabel is added after this line.
        result = (result + (isSupported != null ? isSupported.hashCode() : 0)) * 31;
        String typeLabel = this.typeLabel_String;
        return result + (typeLabel != null ? typeLabel.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The listener prints through its own toString even though equality ignores its identity.
        // The base model's text is appended after the closing brace.
        return "LearningPathSectionItemBindingModel_{title=" + this.title_String + ", imageUrl=" + this.imageUrl_String + ", faviconPath=" + this.faviconPath_String + ", numItems=" + this.numItems_Integer + ", totalItems=" + this.totalItems_Integer + ", isLink=" + this.isLink_Boolean + ", estimatedContentLength=" + this.estimatedContentLength_Integer + ", estimatedContentLengthDescription=" + this.estimatedContentLengthDescription_String + ", isCompleted=" + this.isCompleted_Boolean + ", clickListener=" + this.clickListener_OnClickListener + ", displayTopSideLine=" + this.displayTopSideLine_Boolean + ", displayBottomSideLine=" + this.displayBottomSideLine_Boolean + ", isSupported=" + this.isSupported_Boolean + ", typeLabel=" + this.typeLabel_String + "}" + super.toString();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        // All fourteen variables are set, nulls included, so none of them keeps a value left by
        // the model the recycled view showed before. The boolean returned by setVariable is
        // ignored, so an id that the layout does not declare is skipped without error.
        dataBinding.setVariable(BR.title, this.title_String);
        dataBinding.setVariable(BR.imageUrl, this.imageUrl_String);
        dataBinding.setVariable(BR.faviconPath, this.faviconPath_String);
        dataBinding.setVariable(BR.numItems, this.numItems_Integer);
        dataBinding.setVariable(BR.totalItems, this.totalItems_Integer);
        dataBinding.setVariable(BR.isLink, this.isLink_Boolean);
        dataBinding.setVariable(BR.estimatedContentLength, this.estimatedContentLength_Integer);
        dataBinding.setVariable(BR.estimatedContentLengthDescription, this.estimatedContentLengthDescription_String);
        dataBinding.setVariable(BR.isCompleted, this.isCompleted_Boolean);
        dataBinding.setVariable(BR.clickListener, this.clickListener_OnClickListener);
        dataBinding.setVariable(BR.displayTopSideLine, this.displayTopSideLine_Boolean);
        dataBinding.setVariable(BR.displayBottomSideLine, this.displayBottomSideLine_Boolean);
        dataBinding.setVariable(BR.isSupported, this.isSupported_Boolean);
        dataBinding.setVariable(BR.typeLabel, this.typeLabel_String);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // This runs before binding. It asks Epoxy to compare the model's current hashCode with the
        // one recorded when the model was added, and it passes this message and the adapter
        // position if they differ.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The same check runs after binding, so it catches any change made to the model while it
        // was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        // unbind and the two visibility callbacks below only delegate to the base class and add no
        // behaviour of their own.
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
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // Epoxy passes the model previously bound to this view. If that model is of another class
        // there is nothing to compare against, so the full fourteen-variable bind runs instead.
        if (!(previousModel instanceof LearningPathSectionItemBindingModel_)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        LearningPathSectionItemBindingModel_ that = (LearningPathSectionItemBindingModel_) previousModel;
        String title = this.title_String;
        // Each field is pushed only when it differs from the previous model's value, under the
        // same null-aware test that equals uses. For example, a title going from "A" to "A" skips
        // the call, while "A" to null sets null.
        if (title == null ? that.title_String != null : !title.equals(that.title_String)) {
            dataBinding.setVariable(BR.title, this.title_String);
        }
        String imageUrl = this.imageUrl_String;
        if (imageUrl == null ? that.imageUrl_String != null : !imageUrl.equals(that.imageUrl_String)) {
            dataBinding.setVariable(BR.imageUrl, this.imageUrl_String);
        }
        String faviconPath = this.faviconPath_String;
        if (faviconPath == null ? that.faviconPath_String != null : !faviconPath.equals(that.faviconPath_String)) {
            dataBinding.setVariable(BR.faviconPath, this.faviconPath_String);
        }
        Integer numItems = this.numItems_Integer;
        if (numItems == null ? that.numItems_Integer != null : !numItems.equals(that.numItems_Integer)) {
            dataBinding.setVariable(BR.numItems, this.numItems_Integer);
        }
        Integer totalItems = this.totalItems_Integer;
        if (totalItems == null ? that.totalItems_Integer != null : !totalItems.equals(that.totalItems_Integer)) {
            dataBinding.setVariable(BR.totalItems, this.totalItems_Integer);
        }
        Boolean isLink = this.isLink_Boolean;
        if (isLink == null ? that.isLink_Boolean != null : !isLink.equals(that.isLink_Boolean)) {
            dataBinding.setVariable(BR.isLink, this.isLink_Boolean);
        }
        Integer estimatedContentLength = this.estimatedContentLength_Integer;
        if (estimatedContentLength == null ? that.estimatedContentLength_Integer != null : !estimatedContentLength.equals(that.estimatedContentLength_Integer)) {
            dataBinding.setVariable(BR.estimatedContentLength, this.estimatedContentLength_Integer);
        }
        String estimatedContentLengthDescription = this.estimatedContentLengthDescription_String;
        if (estimatedContentLengthDescription == null ? that.estimatedContentLengthDescription_String != null : !estimatedContentLengthDescription.equals(that.estimatedContentLengthDescription_String)) {
            dataBinding.setVariable(BR.estimatedContentLengthDescription, this.estimatedContentLengthDescription_String);
        }
        Boolean isCompleted = this.isCompleted_Boolean;
        if (isCompleted == null ? that.isCompleted_Boolean != null : !isCompleted.equals(that.isCompleted_Boolean)) {
            dataBinding.setVariable(BR.isCompleted, this.isCompleted_Boolean);
        }
        // Listeners are rebound only when their presence changes
        if ((this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            dataBinding.setVariable(BR.clickListener, this.clickListener_OnClickListener);
        }
        Boolean displayTopSideLine = this.displayTopSideLine_Boolean;
        if (displayTopSideLine == null ? that.displayTopSideLine_Boolean != null : !displayTopSideLine.equals(that.displayTopSideLine_Boolean)) {
            dataBinding.setVariable(BR.displayTopSideLine, this.displayTopSideLine_Boolean);
        }
        Boolean displayBottomSideLine = this.displayBottomSideLine_Boolean;
        if (displayBottomSideLine == null ? that.displayBottomSideLine_Boolean != null : !displayBottomSideLine.equals(that.displayBottomSideLine_Boolean)) {
            dataBinding.setVariable(BR.displayBottomSideLine, this.displayBottomSideLine_Boolean);
        }
        Boolean isSupported = this.isSupported_Boolean;
        if (isSupported == null ? that.isSupported_Boolean != null : !isSupported.equals(that.isSupported_Boolean)) {
            dataBinding.setVariable(BR.isSupported, this.isSupported_Boolean);
        }
        String typeLabel = this.typeLabel_String;
        if (typeLabel == null ? that.typeLabel_String != null : !typeLabel.equals(that.typeLabel_String)) {
            dataBinding.setVariable(BR.typeLabel, this.typeLabel_String);
        }
    }

    @Override
    public LearningPathSectionItemBindingModel_ id(Number... ids) {
        // The id overloads forward to the base model, which reduces the given keys to its single
        // long id, and return this typed as this class so chaining keeps working.
        super.id(ids);
        return this;
    }

    @Override
    public LearningPathSectionItemBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public LearningPathSectionItemBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public LearningPathSectionItemBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public LearningPathSectionItemBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public LearningPathSectionItemBindingModel_ layout(int layoutRes) {
        // This replaces getDefaultLayout for this model only. A replacement layout still receives
        // the same fourteen setVariable calls.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public LearningPathSectionItemBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public LearningPathSectionItemBindingModel_ show() {
        // show and hide go through the base class, which tracks whether the row is shown. They
        // return this so the call can end a setter chain.
        super.show();
        return this;
    }

    @Override
    public LearningPathSectionItemBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public LearningPathSectionItemBindingModel_ hide() {
        super.hide();
        return this;
    }
}
