/*
 * Holds the state and view references for a learning path's detail header. Eleven public m-fields
 * keep the last values handed to the binding: the learning path, boxed flags and numbers that may
 * be null, one primitive count, a label and three click listeners. Nine final view references are
 * fixed once by the constructor in the order the caller supplies them.
 */
package com.veltaren.android.b2b.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.veltaren.android.commonui.view.AvatarBubbleView;
import com.veltaren.android.data.model.LearningPath;

public abstract class ViewHolderLearningPathDetailHeaderBinding extends ViewDataBinding {

    /**
     * The boxed Boolean and Float fields can hold null, unlike mCount, which defaults to 0.
     */
    public LearningPath mLearningPath;
    public Boolean mIsFlagged;
    public View.OnClickListener mOnTertiaryClick;
    public int mCount;
    public View.OnClickListener mOnPrimaryClick;
    public Boolean mIsEnabled;
    public Boolean mIsVisible;
    public Float mScore;
    public Float mRatio;
    public String mLabel;
    public View.OnClickListener mOnSecondaryClick;

    public final TextView title;
    public final TextView courseCount;
    public final MaterialCardView container;
    public final AvatarBubbleView creatorAvatar;
    public final TextView dueDate;
    public final TextView duration;
    public final MaterialButton scoreButton;
    public final TextView rating;
    public final AvatarBubbleView userAvatar;

    public ViewHolderLearningPathDetailHeaderBinding(Object _bindingComponent, View _root,
        TextView title, TextView courseCount, MaterialCardView container, AvatarBubbleView creatorAvatar, TextView dueDate, TextView duration, MaterialButton scoreButton, TextView rating, AvatarBubbleView userAvatar) {
        // Zero observable fields are registered with ViewDataBinding, so the base tracks no field
        // changes for this layout.
        super(_bindingComponent, _root, 0);
        this.title = title;
        this.courseCount = courseCount;
        this.container = container;
        this.creatorAvatar = creatorAvatar;
        this.dueDate = dueDate;
        this.duration = duration;
        this.scoreButton = scoreButton;
        this.rating = rating;
        this.userAvatar = userAvatar;
    }
}
