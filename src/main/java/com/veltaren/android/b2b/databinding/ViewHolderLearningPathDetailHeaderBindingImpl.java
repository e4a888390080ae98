/*
 * Binds the header of a learning-path detail item. Each of eleven variables set through
 * setVariable is stored in a field, marks its own bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the whole bit set under the lock and pushes only the
 * affected values into the views. The learning path supplies the title, description, owner avatar,
 * editor-count texts and public or private access text. The other variables drive click listeners,
 * text size, max lines, root padding and the enroll state. invalidateAll sets a bit that every
 * mask in executeBindings includes, so it forces a full rebind.
 */
package com.veltaren.android.b2b.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.commonui.view.AvatarBubbleView;
import com.veltaren.android.data.model.LearningPath;
import com.veltaren.android.data.model.MinimalUser;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.user.extensions.AvatarBubbleViewExtensionsKt;

import java.util.List;

public class ViewHolderLearningPathDetailHeaderBindingImpl extends ViewHolderLearningPathDetailHeaderBinding  {

    /**
     * Only the two barriers are located by view ID, at slots 12 and 13 of the 14-slot bindings
     * array; mapBindings places every other view at the index the constructor below reads it from.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier1, 12);
        sViewsWithIds.put(R.id.barrier2, 13);
    }
    /**
     * Root layout plus the image at slot 10 and the text at slot 11; these two both follow the
     * isFlagged value in executeBindings.
     */
    public final ConstraintLayout mboundView0;
    public final ImageView mboundView10;
    public final TextView mboundView11;

    public ViewHolderLearningPathDetailHeaderBindingImpl(DataBindingComponent component, View view) {
        // mapBindings walks the view tree once and returns a 14-element array; the private
        // constructor pulls each view out of it by fixed index.
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, null, sViewsWithIds));
    }

    private ViewHolderLearningPathDetailHeaderBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The nine views are passed in the base constructor's parameter order; a slot whose view
        // has another type makes its cast throw ClassCastException.
        super(component, view, (TextView) bindings[8], (TextView) bindings[5], (MaterialCardView) bindings[9],
                (AvatarBubbleView) bindings[7], (TextView) bindings[1], (TextView) bindings[3],
                (MaterialButton) bindings[4], (TextView) bindings[2], (AvatarBubbleView) bindings[6]);
        // Tags are reset on every bound view once mapBindings has read them, so no view keeps its
        // binding marker as its tag.
        title.setTag(null);
        courseCount.setTag(null);
        container.setTag(null);
        creatorAvatar.setTag(null);
        dueDate.setTag(null);
        duration.setTag(null);
        scoreButton.setTag(null);
        rating.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView10 = (ImageView) bindings[10];
        mboundView10.setTag(null);
        mboundView11 = (TextView) bindings[11];
        mboundView11.setTag(null);
        userAvatar.setTag(null);
        // Registering the binding on the root under R.id.dataBinding lets it be found again from
        // the view, and invalidateAll must run last because the first bind reads every field
        // assigned above.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a setVariable call made while this
        // pass runs sets fresh bits and leads to another pass, instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are read once into locals so the whole pass works from one snapshot even if a
        // setter runs meanwhile.
        View.OnClickListener onSecondaryClick = mOnSecondaryClick;
        Boolean isEnabled = mIsEnabled;
        Float ratio = mRatio;
        LearningPath learningPath = mLearningPath;
        Float score = mScore;
        Boolean isVisible = mIsVisible;
        View.OnClickListener onTertiaryClick = mOnTertiaryClick;
        String label = mLabel;
        View.OnClickListener onPrimaryClick = mOnPrimaryClick;
        int count = mCount;
        Boolean isFlagged = mIsFlagged;
        boolean isEnabledUnboxed;
        // Every mask joins a variable's own bit with 0x800, the bit set by invalidateAll; 0x802,
        // for example, is true when isEnabled changed or a full rebind is pending. A value left at
        // its default here is never applied, because the write below tests the same mask.
        if ((dirtyFlags & 0x802L) != 0L) {
            isEnabledUnboxed = ViewDataBinding.safeUnbox(isEnabled);
        } else {
            isEnabledUnboxed = false;
        }
        float ratioValue;
        if ((dirtyFlags & 0x804L) != 0L && ratio != null) {
            ratioValue = ratio;
        } else {
            ratioValue = 0.0F;
        }
        long learningPathDirty = dirtyFlags & 0x808L;
        String editorsText;
        boolean hasAdditionalEditors;
        String accessText;
        String additionalEditorsText;
        String learningPathTitle;
        String learningPathDescription;
        MinimalUser learningPathOwner;
        // All learning-path values are derived together; a null learning path yields null texts
        // and owner, zero editors and the private access text.
        if (learningPathDirty != 0L) {
            List<MinimalUser> learningPathEditors;
            boolean learningPathIsPublic;
            if (learningPath != null) {
                learningPathEditors = learningPath.getEditors();
                learningPathOwner = learningPath.getOwner();
                learningPathDescription = learningPath.getDescription();
                learningPathTitle = learningPath.getTitle();
                learningPathIsPublic = learningPath.isPublic();
            } else {
                learningPathEditors = null;
                learningPathOwner = null;
                learningPathDescription = null;
                learningPathTitle = null;
                learningPathIsPublic = false;
            }
            if (learningPathDirty != 0L) {
                dirtyFlags |= learningPathIsPublic ? 131072L : 65536L;
            }
            int editorCount;
            if (learningPathEditors != null) {
                editorCount = learningPathEditors.size();
            } else {
                editorCount = 0;
            }
            accessText = learningPathIsPublic ? dueDate.getResources().getString(R.string.public_access)
                    : dueDate.getResources().getString(R.string.private_access);
            // The plural form is picked by editor count, for example one editor versus three; no
            // format arguments are supplied to it.
            editorsText = courseCount.getResources().getQuantityString(R.plurals.editors, editorCount);
            // With three editors, hasAdditionalEditors is true and additionalEditorsText is
            // formatted with 2; with zero editors the format argument is -1 while
            // hasAdditionalEditors is false.
            hasAdditionalEditors = editorCount > 1;
            Resources resources = creatorAvatar.getResources();
            additionalEditorsText = resources.getString(R.string.additional_editors, editorCount - 1);
        } else {
            additionalEditorsText = null;
            learningPathOwner = null;
            learningPathTitle = null;
            editorsText = null;
            accessText = null;
            learningPathDescription = null;
            hasAdditionalEditors = false;
        }
        // The score passes through as a float, with null becoming 0.0, and is applied as root
        // padding at the end of this method.
        float scoreValue = (dirtyFlags & 0x810L) != 0L && score != null ? score.floatValue() : 0.0F;
        long isVisibleDirty = dirtyFlags & 0x820L;
        String showMoreText;
        if (isVisibleDirty != 0L) {
            // safeUnbox turns null into false, so a missing isVisible selects show_less just like
            // false; only true selects show_more.
            boolean isVisibleUnboxed = ViewDataBinding.safeUnbox(isVisible);
            if (isVisibleDirty != 0L) {
                dirtyFlags |= isVisibleUnboxed ? 32768L : 16384L;
            }
            if (isVisibleUnboxed) {
                showMoreText = scoreButton.getResources().getString(R.string.show_more);
            } else {
                showMoreText = scoreButton.getResources().getString(R.string.show_less);
            }
        } else {
            showMoreText = null;
        }
        long isFlaggedDirty = dirtyFlags & 0xc00L;
        String enrollText;
        boolean isFlaggedUnboxed;
        if (isFlaggedDirty != 0L) {
            // isFlagged chooses between the enrolled and enroll strings and also feeds setGone on
            // the image at slot 10.
            isFlaggedUnboxed = ViewDataBinding.safeUnbox(isFlagged);
            if (isFlaggedDirty != 0L) {
                dirtyFlags |= isFlaggedUnboxed ? 8192L : 4096L;
            }
            enrollText = mboundView11.getResources()
                    .getString(isFlaggedUnboxed ? R.string.enrolled : R.string.enroll);
        } else {
            enrollText = null;
            isFlaggedUnboxed = false;
        }
        if ((dirtyFlags & 0x880L) != 0L) {
            TextViewBindingAdapter.setText(title, label);
        }
        // Everything derived from the learning path is written under the same 0x808 mask that
        // guarded its computation, so the null placeholders of the skipped branch never reach the
        // views.
        if ((dirtyFlags & 0x808L) != 0L) {
            TextViewBindingAdapter.setText(courseCount, editorsText);
            creatorAvatar.setBubbleText(additionalEditorsText);
            CommonDataBindingAdaptersKt.setGone(creatorAvatar, hasAdditionalEditors);
            TextViewBindingAdapter.setText(dueDate, accessText);
            TextViewBindingAdapter.setText(duration, learningPathDescription);
            TextViewBindingAdapter.setText(rating, learningPathTitle);
            AvatarBubbleViewExtensionsKt.bindMinimalUserAvatar(userAvatar, learningPathOwner);
        }
        // One tertiary listener is shared by the editor count text and both avatars.
        if ((dirtyFlags & 0x840L) != 0L) {
            courseCount.setOnClickListener(onTertiaryClick);
            creatorAvatar.setOnClickListener(onTertiaryClick);
            userAvatar.setOnClickListener(onTertiaryClick);
        }
        if ((dirtyFlags & 0x900L) != 0L) {
            container.setOnClickListener(onPrimaryClick);
        }
        if ((dirtyFlags & 0x804L) != 0L) {
            // The ratio is used as a pixel size, and a null ratio ends up as 0px.
            duration.setTextSize(TypedValue.COMPLEX_UNIT_PX, ratioValue);
        }
        if ((dirtyFlags & 0xa00L) != 0L) {
            duration.setMaxLines(count);
        }
        if ((dirtyFlags & 0x820L) != 0L) {
            TextViewBindingAdapter.setText(scoreButton, showMoreText);
        }
        if ((dirtyFlags & 0x802L) != 0L) {
            // setGone on the score button is driven by isEnabled, with a null isEnabled counting
            // as false.
            CommonDataBindingAdaptersKt.setGone(scoreButton, isEnabledUnboxed);
        }
        if ((dirtyFlags & 0x801L) != 0L) {
            scoreButton.setOnClickListener(onSecondaryClick);
        }
        if ((dirtyFlags & 0x810L) != 0L) {
            // The same score value is applied as both end and bottom padding of the root layout.
            ViewBindingAdapter.setPaddingEnd(mboundView0, scoreValue);
            ViewBindingAdapter.setPaddingBottom(mboundView0, scoreValue);
        }
        if ((dirtyFlags & 0xc00L) != 0L) {
            CommonDataBindingAdaptersKt.setGone(mboundView10, isFlaggedUnboxed);
            TextViewBindingAdapter.setText(mboundView11, enrollText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones value the field starts with.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x800 rather than OR-ing replaces earlier bits, which loses nothing
            // because 0x800 is part of every mask tested in executeBindings.
            mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Each branch casts the value to the field's type, sets that field's bit, notifies
        // observers of the property and requests a rebind; a value of another type throws
        // ClassCastException. Property ids and field names differ, for example sidePadding fills
        // mScore and enrollClickListener fills mOnPrimaryClick.
        if (BR.descriptionToggle == variableId) {
            mOnSecondaryClick = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(BR.descriptionToggle);
            requestRebind();
        } else if (BR.displayDescriptionShowMore == variableId) {
            mIsEnabled = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(BR.displayDescriptionShowMore);
            requestRebind();
        } else if (BR.descriptionFontSize == variableId) {
            mRatio = (Float) variable;
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(BR.descriptionFontSize);
            requestRebind();
        } else if (BR.learningPath == variableId) {
            mLearningPath = (LearningPath) variable;
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(BR.learningPath);
            requestRebind();
        } else if (BR.sidePadding == variableId) {
            mScore = (Float) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.sidePadding);
            requestRebind();
        } else if (BR.descriptionCollapsed == variableId) {
            mIsVisible = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.descriptionCollapsed);
            requestRebind();
        } else if (BR.editorsOnClickListener == variableId) {
            mOnTertiaryClick = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(BR.editorsOnClickListener);
            requestRebind();
        } else if (BR.contentInfo == variableId) {
            mLabel = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(BR.contentInfo);
            requestRebind();
        } else if (BR.enrollClickListener == variableId) {
            mOnPrimaryClick = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(BR.enrollClickListener);
            requestRebind();
        } else if (BR.maxDescriptionLines == variableId) {
            mCount = (Integer) variable;
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(BR.maxDescriptionLines);
            requestRebind();
        } else {
            // An id this layout does not know returns false with no field changed, so the caller
            // can tell the variable was not accepted.
            if (BR.userEnrolled != variableId) {
                return false;
            }
            mIsFlagged = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(BR.userEnrolled);
            requestRebind();
        }
        return true;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onSecondaryClick
        flag 1 (0x2L): isEnabled
        flag 2 (0x4L): ratio
        flag 3 (0x8L): learningPath
        flag 4 (0x10L): score
        flag 5 (0x20L): isVisible
        flag 6 (0x40L): onTertiaryClick
        flag 7 (0x80L): label
        flag 8 (0x100L): onPrimaryClick
        flag 9 (0x200L): count
        flag 10 (0x400L): isFlagged
        flag 11 (0x800L): null
    flag mapping end*/
}
