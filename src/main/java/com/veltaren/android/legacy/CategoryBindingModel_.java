/*
 * Describes a tappable category row whose title and click listener reach the row's layout through
 * data binding. Setters mark the model as mutated before assigning, and setCategoryId turns a
 * numeric category id into the model id. The bind checks reject edits made after the model was
 * added or during binding. The two-argument setDataBindingVariables rebinds the title only when it
 * changed, and the listener only when its nullness changed. equals and hashCode apply that same
 * nullness rule to the listener.
 */
package com.veltaren.android.legacy;

import android.view.View;
import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.IdUtils;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class CategoryBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * May be null. It is bound unchanged and counts as equal to another null title.
     */
    public String categoryTitle;
    /**
     * Holds either the caller's listener or a WrappedEpoxyModelClickListener. It is compared only
     * for null in equals, hashCode and the diff.
     */
    public View.OnClickListener clickListener;

    public CategoryBindingModel_() {
    }

    @Override
    public final int getDefaultLayout() {
        // The default layout; layout(int) overrides it per model.
        return R.layout.view_holder_category;
    }

    public final CategoryBindingModel_ categoryTitle(String categoryTitle) {
        onMutation();
        this.categoryTitle = categoryTitle;
        return this;
    }

    public final CategoryBindingModel_ clickListener(OnModelClickListener<CategoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelClickListener) {
        onMutation();
        // A null callback clears the listener instead of wrapping null.
        this.clickListener = onModelClickListener == null ? null : new WrappedEpoxyModelClickListener(onModelClickListener);
        return this;
    }

    /**
     * Not final, and it stores the plain listener without wrapping.
     */
    public CategoryBindingModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Worked example for j = 1. j ^ (j << 21) gives 2097153. The >>> 35 step leaves it unchanged
     * because the high bits are zero. j3 ^ (j3 << 4) then gives 35651601, to which the key term is
     * added. Equal category ids always give the same model id.
     */
    public final CategoryBindingModel_ setCategoryId(long j) {
        // xorshift-mixes the numeric id and offsets it by the hashed "category" key
        long j2 = j ^ (j << 21);
        long j3 = j2 ^ (j2 >>> 35);
        // Long arithmetic wraps on overflow. j = 0 mixes to 0, so its id is just
        // hashString64Bit("category") * 31.
        id((j3 ^ (j3 << 4)) + (IdUtils.hashString64Bit("category") * 31));
        return this;
    }

    @Override
    public final CategoryBindingModel_ id(long j) {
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
        // Catches setters called during the bind.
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
        // Full bind of both variables.
        viewDataBinding.setVariable(BR.categoryTitle, this.categoryTitle);
        viewDataBinding.setVariable(BR.clickListener, this.clickListener);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel epoxyModel) {
        if (!(epoxyModel instanceof CategoryBindingModel_)) {
            // There is no predecessor of the same type to diff against, so both variables are set.
            setDataBindingVariables(viewDataBinding);
            return;
        }
        CategoryBindingModel_ categoryBindingModel_ = (CategoryBindingModel_) epoxyModel;
        String str = this.categoryTitle;
        // The title is set only when the two titles differ; null and null count as equal, null and
        // a value do not.
        if (str == null ? categoryBindingModel_.categoryTitle != null : !str.equals(categoryBindingModel_.categoryTitle)) {
            viewDataBinding.setVariable(BR.categoryTitle, this.categoryTitle);
        }
        View.OnClickListener wrappedEpoxyModelClickListener = this.clickListener;
        // Only a change between null and non-null sets the listener. Swapping one non-null
        // listener for another sets nothing here.
        if ((wrappedEpoxyModelClickListener == null) != (categoryBindingModel_.clickListener == null)) {
            viewDataBinding.setVariable(BR.clickListener, wrappedEpoxyModelClickListener);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CategoryBindingModel_)) {
            return false;
        }
        // Base model state is compared first.
        if (!super.equals(obj)) {
            return false;
        }
        CategoryBindingModel_ categoryBindingModel_ = (CategoryBindingModel_) obj;
        categoryBindingModel_.getClass();
        String str = this.categoryTitle;
        if (str == null ? categoryBindingModel_.categoryTitle != null : !str.equals(categoryBindingModel_.categoryTitle)) {
            return false;
        }
        // Listener instances are not compared, only whether each is null. This mirrors hashCode.
        return (this.clickListener == null) == (categoryBindingModel_.clickListener == null);
    }

    @Override
    public final int hashCode() {
        // Reduces to super.hashCode() * 28629151 (31^5), wrapping on int overflow.
        int hashCode = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        String str = this.categoryTitle;
        // Example: a null title with a listener set adds 0, then multiplies by 31 and adds 1.
        return (hashCode + (str != null ? str.hashCode() : 0)) * 31 + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Lists the fields first, then the base model's text.
        return "CategoryBindingModel_{categoryTitle=" + this.categoryTitle + ", clickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public CategoryBindingModel_ id(Number... ids) {
        // The overloads delegate to the base model and return this for chaining.
        super.id(ids);
        return this;
    }

    @Override
    public CategoryBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CategoryBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CategoryBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public CategoryBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CategoryBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CategoryBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public CategoryBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CategoryBindingModel_ show(boolean show) {
        // show(false) behaves like hide().
        super.show(show);
        return this;
    }

    @Override
    public CategoryBindingModel_ hide() {
        super.hide();
        return this;
    }
}
