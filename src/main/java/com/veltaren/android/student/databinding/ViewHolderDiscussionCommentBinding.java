/*
 * Declares the six views and the variable slots of a discussion comment row. The view references
 * are fixed once in the constructor and never change. The variable fields start null and are
 * filled elsewhere; this class reads none of them.
 */
package com.veltaren.android.student.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.view.AvatarBubbleView;
import com.veltaren.android.data.model.MinimalUser;
import com.veltaren.android.student.coursetaking.discussion.detail.CommentClickListener;
import com.veltaren.android.student.coursetaking.discussion.detail.DeleteCommentClickListener;

public abstract class ViewHolderDiscussionCommentBinding extends ViewDataBinding {

    public final AvatarBubbleView avatarView;

    public final TextView nameView;

    public final ImageButton deleteButton;

    public final TextView timeView;

    public final TextView contentView;

    public final TextView dateView;

    public MinimalUser mAuthor;

    public CommentClickListener mCommentListener;

    /**
     * mIsDeletable and mIsMine are boxed Booleans, so each can be null until its variable is set,
     * unlike a primitive that would default to false.
     */
    public Boolean mIsDeletable;

    public Boolean mIsMine;

    public CharSequence mBody;

    public String mTimeText;

    public String mAuthorName;

    public DeleteCommentClickListener mDeleteListener;

    /**
     * Boxed like the flags above, so an unset comment id is null rather than zero.
     */
    public Long mCommentId;

    public ViewHolderDiscussionCommentBinding(Object _bindingComponent, View _root, AvatarBubbleView avatarView, TextView nameView, ImageButton deleteButton, TextView timeView, TextView contentView, TextView dateView) {
        // The 0 passed up is the number of observable slots, so this binding watches no observable
        // values.
        super(_bindingComponent, _root, 0);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.deleteButton = deleteButton;
        this.timeView = timeView;
        this.contentView = contentView;
        this.dateView = dateView;
    }
}
