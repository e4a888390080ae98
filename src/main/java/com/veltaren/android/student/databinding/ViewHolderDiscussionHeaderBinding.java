/*
 * Declares the nine views and the variable slots of a discussion header. The avatar, title,
 * buttons, counts, body, lecture and question views are each assigned once in the constructor. The
 * author, counts, texts, click listeners, discussion and resolved state are plain fields that stay
 * null until set, and nothing here reads them.
 */
package com.veltaren.android.student.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.commonui.view.AvatarBubbleView;
import com.veltaren.android.data.model.Discussion;
import com.veltaren.android.data.model.MinimalUser;
import com.veltaren.android.student.coursetaking.discussion.detail.LectureClickListener;
import com.veltaren.android.student.coursetaking.discussion.detail.QuestionClickListener;

public abstract class ViewHolderDiscussionHeaderBinding extends ViewDataBinding {

    public final AvatarBubbleView avatarView;

    public final TextView titleView;

    public final MaterialButton actionButton;

    public final TextView dateView;

    public final TextView countView;

    public final TextView bodyView;

    public final ImageButton shareButton;

    public final TextView lectureView;

    public final TextView questionView;

    public MinimalUser mAuthor;

    public String mTimeText;

    public String mBody;

    public String mAuthorName;

    /**
     * mReplyCount and mVoteCount are boxed Integers, so either can be null until set instead of
     * defaulting to zero.
     */
    public Integer mReplyCount;

    public String mLectureTitle;

    public QuestionClickListener mQuestionClickListener;

    public Integer mVoteCount;

    public LectureClickListener mLectureClickListener;

    public Discussion mDiscussion;

    /**
     * Boxed Boolean; null means the resolved state has not been supplied yet.
     */
    public Boolean mIsResolved;

    public ViewHolderDiscussionHeaderBinding(Object _bindingComponent, View _root, AvatarBubbleView avatarView, TextView titleView, MaterialButton actionButton, TextView dateView, TextView countView, TextView bodyView, ImageButton shareButton, TextView lectureView, TextView questionView) {
        // Zero observable slots: every variable of this header is a plain value, and none is
        // watched for changes.
        super(_bindingComponent, _root, 0);
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.dateView = dateView;
        this.countView = countView;
        this.bodyView = bodyView;
        this.shareButton = shareButton;
        this.lectureView = lectureView;
        this.questionView = questionView;
    }
}
