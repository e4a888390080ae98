/*
 * Describes the title header above a saved-for-later or wishlist list and binds its single title
 * into a data-binding layout. The title setter calls onMutation before assigning. The pre-bind and
 * post-bind hooks check that the model was not changed after being added or during the bind. When
 * the previous model is of the same class, the two-argument bind resends the title only if it
 * differs. equals and hashCode cover the same value, so Epoxy's diff and the partial bind agree.
 */
package com.veltaren.android.shoppingcart;

import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class SavedForLaterOrWishlistHeaderBindingModel_ extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * The title may be null. It is bound as null and compared null-safely everywhere.
     */
    public String title;

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_holder_saved_for_later_or_wishlist_header;
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        // A full bind, used for a first bind or after a model of another class held the row.
        dataBinding.setVariable(BR.title, title);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // A previous model of another class carries no title to compare with, so everything is
        // rebound.
        if (!(previousModel instanceof SavedForLaterOrWishlistHeaderBindingModel_)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        SavedForLaterOrWishlistHeaderBindingModel_ that = (SavedForLaterOrWishlistHeaderBindingModel_) previousModel;
        // The title is resent only when exactly one side is null or the two strings differ. Two
        // null titles leave the view untouched.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            dataBinding.setVariable(BR.title, title);
        }
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Fails, naming the position, if the model's state differs from when it was added to the
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Running the same check after the bind catches changes made during the bind itself.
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
     * There is no null check and the method is not final. onMutation runs before the assignment,
     * so Epoxy can see changes made after the model was added.
     */
    public SavedForLaterOrWishlistHeaderBindingModel_ title(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public final SavedForLaterOrWishlistHeaderBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        // Equal only when the base-model state matches and the titles match null-safely.
        if (this == o) return true;
        if (!(o instanceof SavedForLaterOrWishlistHeaderBindingModel_)) return false;
        if (!super.equals(o)) return false;
        SavedForLaterOrWishlistHeaderBindingModel_ that = (SavedForLaterOrWishlistHeaderBindingModel_) o;
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // seeds the hash from the base model's hash
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        // The seed above equals h·31^5 for base hash h, so h = 1 gives 28629151. The title hash is
        // then added without another factor of 31, and a null title adds 0.
        result = result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // The base model's description is appended after the closing brace.
        return "SavedForLaterOrWishlistHeaderBindingModel_{" +
                "title=" + title +
                "}" + super.toString();
    }

    @Override
    public SavedForLaterOrWishlistHeaderBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SavedForLaterOrWishlistHeaderBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SavedForLaterOrWishlistHeaderBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SavedForLaterOrWishlistHeaderBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SavedForLaterOrWishlistHeaderBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SavedForLaterOrWishlistHeaderBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SavedForLaterOrWishlistHeaderBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public SavedForLaterOrWishlistHeaderBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SavedForLaterOrWishlistHeaderBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SavedForLaterOrWishlistHeaderBindingModel_ hide() {
        super.hide();
        return this;
    }
}
