/*
 * Binds a discussion comment row. setVariable stores each value with its dirty bit,
 * executeBindings updates only the views whose bits are set, and onViewClicked forwards taps to
 * the stored listeners. Values follow their stored field, not the variable id's name: the
 * lectureTitle value lands in nameView, the date value in dateView, and the replyId value serves
 * only as the comment id passed to the listeners. The listener and comment-id bits select no view
 * update, because those values are read at click time. The typeface and click callbacks are wired
 * only on a full rebind.
 */
package com.veltaren.android.student.databinding

import android.graphics.Typeface
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.veltaren.android.commonui.util.setGone
import com.veltaren.android.commonui.view.AvatarBubbleView
import com.veltaren.android.data.model.MinimalUser
import com.veltaren.android.student.coursetaking.discussion.detail.CommentClickListener
import com.veltaren.android.student.coursetaking.discussion.detail.DeleteCommentClickListener
import com.veltaren.android.student.generated.callback.OnClickListener
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R
import com.veltaren.android.user.extensions.bindMinimalUserAvatar

class ViewHolderDiscussionCommentBindingImpl private constructor(
         component: DataBindingComponent?,
         view: View,
        os: Array<Any?>
) : ViewHolderDiscussionCommentBinding(component, view, os[1] as AvatarBubbleView,
        os[6] as TextView,
        os[4] as ImageButton,
        os[5] as TextView,
        os[3] as TextView,
        os[2] as TextView
), OnClickListener.Listener {
    /**
     * invalidateAll replaces this with 0x800 during init, so no binding pass ever reads the -1
     * start value.
     */
    @JvmField
    var dirtyFlags: Long = -1L
    @JvmField
    val commentClickCallback: OnClickListener
    @JvmField
    val deleteCommentClickCallback: OnClickListener

    init {
        this.avatarView.setTag(null)
        this.nameView.setTag(null)
        this.deleteButton.setTag(null)
        this.timeView.setTag(null)
        this.contentView.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        this.dateView.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // The ids 1 and 2 given to the callbacks are the clickSource values onViewClicked switches
        // on: 1 for nameView and 2 for deleteButton.
        commentClickCallback = OnClickListener(this, 1)
        deleteCommentClickCallback = OnClickListener(this, 2)
        invalidateAll()
    }
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, null))

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Flags are taken and zeroed under the lock, and the stored values are read afterwards
        // without it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val isDeletable: Boolean? = mIsDeletable
        val author: MinimalUser? = mAuthor
        val timeText: String? = mTimeText
        val authorName: String? = mAuthorName
        val isMine: Boolean? = mIsMine
        val body: CharSequence? = mBody

        // Every mask adds 0x800 to one variable's bit. Example: after setVariable(BR.body, text)
        // alone the flags are 0x400, so only bodyDirty (0x400 & 0xc00) is nonzero and only
        // contentView is updated.
        val isDeletableDirty = dirtyFlags and 0x801L
        var mine = false
        // safeUnbox turns a null Boolean into false, and when the bit is clear the value goes
        // unused.
        val deletable = if (isDeletableDirty != 0L) ViewDataBinding.safeUnbox(isDeletable) else false
        val authorDirty = dirtyFlags and 0x810L
        val timeTextDirty = dirtyFlags and 0x820L
        val authorNameDirty = dirtyFlags and 0x880L
        val isMineDirty = dirtyFlags and 0xa00L
        if (isMineDirty != 0L) {
            mine = ViewDataBinding.safeUnbox(isMine)
        }
        val bodyDirty = dirtyFlags and 0xc00L

        if (authorDirty != 0L) {
            this.avatarView.bindMinimalUserAvatar(author)
        }
        // 0x800 is only set by invalidateAll, so this runs on the first binding
        if ((dirtyFlags and 0x800L) != 0L) {
            val context = this.nameView.context
            // The font is loaded from assets on each full rebind only, not on every pass.
            this.nameView.typeface = Typeface.createFromAsset(context.assets, "fontawesome-webfont.ttf")
            this.deleteButton.setOnClickListener(this.deleteCommentClickCallback)
            this.nameView.setOnClickListener(this.commentClickCallback)
        }
        if (isMineDirty != 0L) {
            // A null mIsMine unboxes to false before it reaches setGone.
            this.nameView.setGone(mine)
        }
        if (isDeletableDirty != 0L) {
            this.deleteButton.setGone(deletable)
        }
        if (bodyDirty != 0L) {
            TextViewBindingAdapter.setText(this.contentView, body)
        }
        if (authorNameDirty != 0L) {
            TextViewBindingAdapter.setText(this.dateView, authorName)
        }
        if (timeTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.nameView, timeText)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces all pending bits with 0x800 alone; every mask includes 0x800, so the pass
            // still refreshes each view.
            dirtyFlags = 0x800L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Returns true for every listed id, including authorName and responseCount, which set no
        // bit and request no rebind. Only ids outside the list return false.
        var variableSet = true
        if (BR.isReportAbuseEnabled == variableId) {
            this.mIsDeletable = variable as Boolean?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
            }
            notifyPropertyChanged(BR.isReportAbuseEnabled)
            requestRebind()
        } else if (BR.replyId == variableId) {
            // The comment id needs no view update; its bit only schedules a pass, and
            // onViewClicked reads the field directly.
            this.mCommentId = variable as Long?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2
            }
            notifyPropertyChanged(BR.replyId)
            requestRebind()
        } else if (BR.authorName == variableId) {
            // accepted but not stored
            variable as String?
        } else if (BR.deleteCommentClickListener == variableId) {
            this.mDeleteListener = variable as DeleteCommentClickListener?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8
            }
            notifyPropertyChanged(BR.deleteCommentClickListener)
            requestRebind()
        } else if (BR.minimalUser == variableId) {
            this.mAuthor = variable as MinimalUser?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10
            }
            notifyPropertyChanged(BR.minimalUser)
            requestRebind()
        } else if (BR.lectureTitle == variableId) {
            this.mTimeText = variable as String?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20
            }
            notifyPropertyChanged(BR.lectureTitle)
            requestRebind()
        } else if (BR.commentClickListener == variableId) {
            this.mCommentListener = variable as CommentClickListener?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40
            }
            notifyPropertyChanged(BR.commentClickListener)
            requestRebind()
        } else if (BR.date == variableId) {
            this.mAuthorName = variable as String?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80
            }
            notifyPropertyChanged(BR.date)
            requestRebind()
        } else if (BR.responseCount == variableId) {
            // accepted but not stored
            variable as Int?
        } else if (BR.showDeleteButton == variableId) {
            this.mIsMine = variable as Boolean?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200
            }
            notifyPropertyChanged(BR.showDeleteButton)
            requestRebind()
        } else if (BR.body == variableId) {
            this.mBody = variable as CharSequence?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400
            }
            notifyPropertyChanged(BR.body)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Source 1 calls the comment listener and source 2 the delete listener, each with the stored
     * comment id. A null id unboxes to 0, a null listener makes the tap do nothing, and any other
     * source is ignored.
     */
    override fun onViewClicked(sourceView: View, clickSource: Int) {
        if (clickSource != 1) {
            if (clickSource == 2) {
                val commentId: Long? = mCommentId
                val deleteListener: DeleteCommentClickListener? = mDeleteListener
                if (deleteListener != null) {
                    deleteListener.onDeleteCommentClick(ViewDataBinding.safeUnbox(commentId))
                }
            }
        } else {
            val commentId: Long? = mCommentId
            val commentListener: CommentClickListener? = mCommentListener
            if (commentListener != null) {
                commentListener.onCommentClick(ViewDataBinding.safeUnbox(commentId))
            }
        }
    }
}
