/*
 * Describes one course row for an Epoxy list backed by data binding. Callers fill in its state
 * through chained setters, and each setter calls onMutation before it writes. equals and hashCode
 * cover the same state, so Epoxy's diff can tell whether a row changed. setDataBindingVariables
 * then copies that state into the layout's binding, either every variable at once or only those
 * that differ from the previously bound model. Click listeners take part in equality and rebinding
 * only by whether they are set. Around each bind, handlePreBind and handlePostBind check that the
 * model's state did not change, and the post-bind step first notifies an optional bound listener.
 */
package com.veltaren.android.legacy;

import android.view.View;
import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

/**
 * Epoxy data binding model for a single course row.
 */
public class MyCourseBindingModel_ extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, MyCourseBindingModelBuilder {
    /**
     * Set through onBind and called from handlePostBind after every bind; equals and hashCode look
     * only at whether it is set, not at which listener it is.
     */
    public OnModelBoundListener<MyCourseBindingModel_, DataBindingEpoxyModel.DataBindingHolder> boundListener;
    public Long courseId;
    public String courseImage;
    public String courseTitle;
    public String instructorTitle;
    public int courseProgress;
    public int courseProgressVisible;
    public String courseStatus;
    public int courseStatusColor;
    public View.OnClickListener openCourseClickListener;
    public boolean translucent;
    public String downloadText;
    public String watchedText;
    public boolean downloadVisible;
    public View.OnClickListener deleteDownloadsButtonClickListener;
    /**
     * Starts false, and its only setter sets it to true, so once set it stays true for the life of
     * this instance.
     */
    public boolean showInDownloadsView;
    /**
     * Boxed, so null is a third state distinct from false; comparisons use equals with a null
     * check rather than ==.
     */
    public Boolean isUserSubscribed;
    public Boolean isTablet;

    public MyCourseBindingModel_() {
    }

    @Override

    public final int getDefaultLayout() {
        // The layout Epoxy inflates for this row unless layout(int) was called with another
        // resource.
        return R.layout.view_holder_my_course;
    }

    @Override
    public final MyCourseBindingModel_ id(long id) {
        // The id is what Epoxy uses to match this row with the one from the previous build;
        // returning this keeps the chain typed as this class so row setters stay reachable.
        super.id(id);
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Compares the current state with what was recorded when the model was added to the
        // controller and fails with this message if a setter ran in between.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The listener runs before the second check, so a listener that changes the model during
        // the bind is reported rather than going unnoticed.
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

    public final MyCourseBindingModel_ courseId(Long courseId) {
        // Every setter calls onMutation before writing, which lets Epoxy reject a change to a
        // model that has already been added to a controller instead of silently showing stale
        // data.
        onMutation();
        this.courseId = courseId;
        return this;
    }

    public final MyCourseBindingModel_ deleteDownloadsButtonClickListener(
            OnModelClickListener<MyCourseBindingModel_, DataBindingEpoxyModel.DataBindingHolder> deleteDownloadsButtonClickListener) {
        onMutation();
        // Passing null clears the listener. A non-null model listener is wrapped in a
        // View.OnClickListener that hands the model, holder and position to it on click, so the
        // layout receives a plain click listener either way.
        if (deleteDownloadsButtonClickListener == null) {
            this.deleteDownloadsButtonClickListener = null;
        } else {
            this.deleteDownloadsButtonClickListener =
                    new WrappedEpoxyModelClickListener(deleteDownloadsButtonClickListener);
        }
        return this;
    }

    /**
     * Stores the plain listener exactly as given, with no wrapping; unlike the model-listener
     * overload it is not final.
     */
    public MyCourseBindingModel_ deleteDownloadsButtonClickListener(View.OnClickListener deleteDownloadsButtonClickListener) {
        onMutation();
        this.deleteDownloadsButtonClickListener = deleteDownloadsButtonClickListener;
        return this;
    }

    public final MyCourseBindingModel_ courseImage(String courseImage) {
        onMutation();
        this.courseImage = courseImage;
        return this;
    }

    public final String courseImage() {
        return courseImage;
    }

    public final MyCourseBindingModel_ courseTitle(String courseTitle) {
        onMutation();
        this.courseTitle = courseTitle;
        return this;
    }

    public final String courseTitle() {
        return courseTitle;
    }

    public final MyCourseBindingModel_ instructorTitle(String instructorTitle) {
        onMutation();
        this.instructorTitle = instructorTitle;
        return this;
    }

    public final String instructorTitle() {
        return instructorTitle;
    }

    public final MyCourseBindingModel_ courseProgress(int courseProgress) {
        onMutation();
        this.courseProgress = courseProgress;
        return this;
    }

    public final int courseProgress() {
        return courseProgress;
    }

    public final MyCourseBindingModel_ courseProgressVisible(int courseProgressVisible) {
        onMutation();
        this.courseProgressVisible = courseProgressVisible;
        return this;
    }

    public final int courseProgressVisible() {
        return courseProgressVisible;
    }

    public final MyCourseBindingModel_ courseStatus(String courseStatus) {
        onMutation();
        this.courseStatus = courseStatus;
        return this;
    }

    public final String courseStatus() {
        return courseStatus;
    }

    public final MyCourseBindingModel_ courseStatusColor(int courseStatusColor) {
        onMutation();
        this.courseStatusColor = courseStatusColor;
        return this;
    }

    public final int courseStatusColor() {
        return courseStatusColor;
    }

    public final MyCourseBindingModel_ downloadText(String downloadText) {
        onMutation();
        this.downloadText = downloadText;
        return this;
    }

    public final String downloadText() {
        return downloadText;
    }

    public final MyCourseBindingModel_ watchedText(String watchedText) {
        onMutation();
        this.watchedText = watchedText;
        return this;
    }

    public final String watchedText() {
        return watchedText;
    }

    public final MyCourseBindingModel_ isTablet(Boolean isTablet) {
        onMutation();
        this.isTablet = isTablet;
        return this;
    }

    public final Boolean isTablet() {
        return isTablet;
    }

    public final Long courseId() {
        return courseId;
    }

    public final Boolean isUserSubscribed() {
        return isUserSubscribed;
    }

    public final MyCourseBindingModel_ openCourseClickListener(
            OnModelClickListener<MyCourseBindingModel_, DataBindingEpoxyModel.DataBindingHolder> openCourseClickListener) {
        onMutation();
        if (openCourseClickListener == null) {
            this.openCourseClickListener = null;
        } else {
            // Same null handling and wrapping as the delete-downloads listener setter; a new
            // wrapper is built on every non-null call.
            this.openCourseClickListener = new WrappedEpoxyModelClickListener(openCourseClickListener);
        }
        return this;
    }

    public MyCourseBindingModel_ openCourseClickListener(View.OnClickListener openCourseClickListener) {
        onMutation();
        this.openCourseClickListener = openCourseClickListener;
        return this;
    }

    public final MyCourseBindingModel_ downloadVisible(boolean downloadVisible) {
        onMutation();
        this.downloadVisible = downloadVisible;
        return this;
    }

    @Override
    public final MyCourseBindingModel_ onBind(
            OnModelBoundListener<MyCourseBindingModel_, DataBindingEpoxyModel.DataBindingHolder> boundListener) {
        onMutation();
        this.boundListener = boundListener;
        return this;
    }

    /**
     * Set a value to the model id.
     */
    public final MyCourseBindingModel_ setModelId(long id) {
        super.id(id);
        return this;
    }

    public final MyCourseBindingModel_ setUserSubscribed(Boolean isUserSubscribed) {
        onMutation();
        this.isUserSubscribed = isUserSubscribed;
        return this;
    }

    /**
     * Takes no argument and can only switch the flag on; there is no call here that switches it
     * back off.
     */
    public final MyCourseBindingModel_ setShowInDownloadsView() {
        onMutation();
        this.showInDownloadsView = true;
        return this;
    }

    /**
     * Mutation is recorded even when the value is unchanged, so calling it after the model is
     * added still counts as a change.
     */
    public final MyCourseBindingModel_ setTranslucent(boolean translucent) {
        onMutation();
        this.translucent = translucent;
        return this;
    }

    @SuppressWarnings({ "EqualsReplaceableByObjectsCall", "SimplifiableIfStatement" })
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MyCourseBindingModel_)) {
            return false;
        }
        // The base class compares its own state, such as the id, layout and shown flag, so two
        // rows with identical fields but different ids are unequal.
        if (!super.equals(o)) {
            return false;
        }
        MyCourseBindingModel_ that = (MyCourseBindingModel_) o;
        // Listeners are compared by presence only, because each setter call builds a fresh
        // wrapper; two models that both have a listener count as equal here.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        // Null-safe test used for every object field: two nulls match, null against non-null does
        // not, otherwise equals decides.
        if (courseId != null ? !courseId.equals(that.courseId) : that.courseId != null) {
            return false;
        }
        if (courseImage != null ? !courseImage.equals(that.courseImage)
                : that.courseImage != null) {
            return false;
        }
        if (courseTitle != null ? !courseTitle.equals(that.courseTitle)
                : that.courseTitle != null) {
            return false;
        }
        if (instructorTitle != null ? !instructorTitle.equals(that.instructorTitle)
                : that.instructorTitle != null) {
            return false;
        }
        // Primitive fields are compared directly with !=.
        if (courseProgress != that.courseProgress) {
            return false;
        }
        if (courseProgressVisible != that.courseProgressVisible) {
            return false;
        }
        if (courseStatus != null ? !courseStatus.equals(that.courseStatus)
                : that.courseStatus != null) {
            return false;
        }
        if (courseStatusColor != that.courseStatusColor) {
            return false;
        }
        if ((openCourseClickListener == null) != (that.openCourseClickListener == null)) {
            return false;
        }
        if (translucent != that.translucent) {
            return false;
        }
        if (downloadText != null ? !downloadText.equals(that.downloadText)
                : that.downloadText != null) {
            return false;
        }
        if (watchedText != null ? !watchedText.equals(that.watchedText)
                : that.watchedText != null) {
            return false;
        }
        if (downloadVisible != that.downloadVisible) {
            return false;
        }
        if ((deleteDownloadsButtonClickListener == null)
                != (that.deleteDownloadsButtonClickListener == null)) {
            return false;
        }
        if (showInDownloadsView != that.showInDownloadsView) {
            return false;
        }
        if (isUserSubscribed != null ? !isUserSubscribed.equals(that.isUserSubscribed)
                : that.isUserSubscribed != null) {
            return false;
        }
        if (isTablet != null ? !isTablet.equals(that.isTablet) : that.isTablet != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each field into the running value as 31 * result + h, in the same field order as
        // equals. Listeners add 1 or 0, so models differing only in listener identity hash alike
        // and keep equal models hashing equally. With base hash H and a bound listener, the first
        // two steps give 31H + 1 and then 961H + 31; int overflow simply wraps.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        // listener slots this model never sets
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (courseId != null ? courseId.hashCode() : 0);
        result = 31 * result + (courseImage != null ? courseImage.hashCode() : 0);
        result = 31 * result + (courseTitle != null ? courseTitle.hashCode() : 0);
        result = 31 * result + (instructorTitle != null ? instructorTitle.hashCode() : 0);
        result = 31 * result + courseProgress;
        result = 31 * result + courseProgressVisible;
        result = 31 * result + (courseStatus != null ? courseStatus.hashCode() : 0);
        result = 31 * result + courseStatusColor;
        result = 31 * result + (openCourseClickListener != null ? 1 : 0);
        result = 31 * result + (translucent ? 1 : 0);
        result = 31 * result + (downloadText != null ? downloadText.hashCode() : 0);
        result = 31 * result + (watchedText != null ? watchedText.hashCode() : 0);
        result = 31 * result + (downloadVisible ? 1 : 0);
        result = 31 * result + 0;
        result = 31 * result + (deleteDownloadsButtonClickListener != null ? 1 : 0);
        result = 31 * result + (showInDownloadsView ? 1 : 0);
        result = 31 * result + 0;
        result = 31 * result + (isUserSubscribed != null ? isUserSubscribed.hashCode() : 0);
        result = 31 * result + (isTablet != null ? isTablet.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Prints every field, with showDeleteDownloadsButton and downloadSize written as fixed
        // false and null rather than read from fields, followed by the base class's own text.
        return "MyCourseBindingModel_{" +
                "courseId=" + courseId +
                ", courseImage=" + courseImage +
                ", courseTitle=" + courseTitle +
                ", instructorTitle=" + instructorTitle +
                ", courseProgress=" + courseProgress +
                ", courseProgressVisible=" + courseProgressVisible +
                ", courseStatus=" + courseStatus +
                ", courseStatusColor=" + courseStatusColor +
                ", openCourseClickListener=" + openCourseClickListener +
                ", translucent=" + translucent +
                ", downloadText=" + downloadText +
                ", watchedText=" + watchedText +
                ", downloadVisible=" + downloadVisible +
                ", showDeleteDownloadsButton=" + false +
                ", deleteDownloadsButtonClickListener=" + deleteDownloadsButtonClickListener +
                ", showInDownloadsView=" + showInDownloadsView +
                ", downloadSize=" + null +
                ", isUserSubscribed=" + isUserSubscribed +
                ", isTablet=" + isTablet +
                "}" + super.toString();
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding) {
        // Sets every variable unconditionally, including two with constant values. It runs on a
        // full bind and whenever the previous model is of a different type.
        dataBinding.setVariable(BR.courseId, courseId);
        dataBinding.setVariable(BR.courseImage, courseImage);
        dataBinding.setVariable(BR.courseTitle, courseTitle);
        dataBinding.setVariable(BR.instructorTitle, instructorTitle);
        dataBinding.setVariable(BR.courseProgress, courseProgress);
        dataBinding.setVariable(BR.courseProgressVisible, courseProgressVisible);
        dataBinding.setVariable(BR.courseStatus, courseStatus);
        dataBinding.setVariable(BR.courseStatusColor, courseStatusColor);
        dataBinding.setVariable(BR.openCourseClickListener, openCourseClickListener);
        dataBinding.setVariable(BR.translucent, translucent);
        dataBinding.setVariable(BR.downloadText, downloadText);
        dataBinding.setVariable(BR.watchedText, watchedText);
        dataBinding.setVariable(BR.downloadVisible, downloadVisible);
        dataBinding.setVariable(BR.actionText, false);
        dataBinding.setVariable(BR.deleteDownloadsButtonClickListener, deleteDownloadsButtonClickListener);
        dataBinding.setVariable(BR.showInDownloadsView, showInDownloadsView);
        dataBinding.setVariable(86, null);
        dataBinding.setVariable(BR.isUserSubscribed, isUserSubscribed);
        dataBinding.setVariable(BR.isTablet, isTablet);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // previousModel is the model this holder showed before. If it is some other type, its
        // fields cannot be compared, so the method falls back to binding everything.
        if (!(previousModel instanceof MyCourseBindingModel_)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        MyCourseBindingModel_ that = (MyCourseBindingModel_) previousModel;
        // Each variable is pushed only when it differs from the previous model, using the same
        // tests as equals; for example, if only courseProgress went from 40 to 55, just
        // BR.courseProgress is set.
        if (courseId != null ? !courseId.equals(that.courseId) : that.courseId != null) {
            dataBinding.setVariable(BR.courseId, courseId);
        }
        if (courseImage != null ? !courseImage.equals(that.courseImage)
                : that.courseImage != null) {
            dataBinding.setVariable(BR.courseImage, courseImage);
        }
        if (courseTitle != null ? !courseTitle.equals(that.courseTitle)
                : that.courseTitle != null) {
            dataBinding.setVariable(BR.courseTitle, courseTitle);
        }
        if (instructorTitle != null ? !instructorTitle.equals(that.instructorTitle)
                : that.instructorTitle != null) {
            dataBinding.setVariable(BR.instructorTitle, instructorTitle);
        }
        if (courseProgress != that.courseProgress) {
            dataBinding.setVariable(BR.courseProgress, courseProgress);
        }
        if (courseProgressVisible != that.courseProgressVisible) {
            dataBinding.setVariable(BR.courseProgressVisible, courseProgressVisible);
        }
        if (courseStatus != null ? !courseStatus.equals(that.courseStatus)
                : that.courseStatus != null) {
            dataBinding.setVariable(BR.courseStatus, courseStatus);
        }
        if (courseStatusColor != that.courseStatusColor) {
            dataBinding.setVariable(BR.courseStatusColor, courseStatusColor);
        }
        // Only a change between set and unset rebinds the listener; when both models have one, the
        // listener already in the binding is left in place.
        if ((openCourseClickListener == null) != (that.openCourseClickListener == null)) {
            dataBinding.setVariable(BR.openCourseClickListener, openCourseClickListener);
        }
        if (translucent != that.translucent) {
            dataBinding.setVariable(BR.translucent, translucent);
        }
        if (downloadText != null ? !downloadText.equals(that.downloadText)
                : that.downloadText != null) {
            dataBinding.setVariable(BR.downloadText, downloadText);
        }
        if (watchedText != null ? !watchedText.equals(that.watchedText)
                : that.watchedText != null) {
            dataBinding.setVariable(BR.watchedText, watchedText);
        }
        if (downloadVisible != that.downloadVisible) {
            dataBinding.setVariable(BR.downloadVisible, downloadVisible);
        }
        if ((deleteDownloadsButtonClickListener == null)
                != (that.deleteDownloadsButtonClickListener == null)) {
            dataBinding.setVariable(BR.deleteDownloadsButtonClickListener,
                    deleteDownloadsButtonClickListener);
        }
        if (showInDownloadsView != that.showInDownloadsView) {
            dataBinding.setVariable(BR.showInDownloadsView, showInDownloadsView);
        }
        if (isUserSubscribed != null ? !isUserSubscribed.equals(that.isUserSubscribed)
                : that.isUserSubscribed != null) {
            dataBinding.setVariable(BR.isUserSubscribed, isUserSubscribed);
        }
        if (isTablet != null ? !isTablet.equals(that.isTablet) : that.isTablet != null) {
            dataBinding.setVariable(BR.isTablet, isTablet);
        }
    }

    /**
     * These overrides only call the base method and narrow the return type to this class, so a
     * chain such as id(...).courseTitle(...) still compiles.
     */
    @Override
    public MyCourseBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public MyCourseBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MyCourseBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MyCourseBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public MyCourseBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Replaces the default layout for this instance; the base equals then also compares the new
     * layout.
     */
    @Override
    public MyCourseBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public MyCourseBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * show, show(boolean) and hide change the base shown flag, which equality also covers through
     * super.equals.
     */
    @Override
    public MyCourseBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public MyCourseBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public MyCourseBindingModel_ hide() {
        super.hide();
        return this;
    }
}
