/*
 * Binds the header of a discussion. setVariable stores each value under a dirty bit,
 * executeBindings refreshes only the views whose bits are set, and onViewClicked passes the stored
 * Discussion to the question or lecture listener. Stored fields differ from their variable ids by
 * name: the content value is rendered as HTML in bodyView, the date value goes to dateView, the
 * responseCount value drives countView and titleView, and the lectureNum value drives
 * actionButton. The discussion and both listeners select no view update and are read only at click
 * time, and click wiring runs only on a full rebind.
 */
package com.veltaren.android.student.databinding

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.button.MaterialButton
import com.veltaren.android.commonui.util.setGone
import com.veltaren.android.commonui.util.CommonDataBindingAdapters
import com.veltaren.android.commonui.view.AvatarBubbleView
import com.veltaren.android.data.model.Discussion
import com.veltaren.android.data.model.MinimalUser
import com.veltaren.android.student.coursetaking.discussion.detail.LectureClickListener
import com.veltaren.android.student.coursetaking.discussion.detail.QuestionClickListener
import com.veltaren.android.student.generated.callback.OnClickListener
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R
import com.veltaren.android.user.extensions.bindMinimalUserAvatar

class ViewHolderDiscussionHeaderBindingImpl private constructor(
         component: DataBindingComponent?,
         view: View,
        os: Array<Any?>
) : ViewHolderDiscussionHeaderBinding(component, view, os[1] as AvatarBubbleView,
            os[9] as TextView,
            os[5] as MaterialButton,
            os[7] as TextView,
            os[3] as TextView,
            os[2] as TextView,
            os[4] as ImageButton,
            os[8] as TextView,
            os[6] as TextView
    ), OnClickListener.Listener {
    /**
     * invalidateAll overwrites this with 0x800 during init.
     */
    @JvmField
    var dirtyFlags: Long = -1L
    @JvmField
    val questionClickCallback: OnClickListener
    @JvmField
    val lectureClickCallback: OnClickListener

    init {
        avatarView.setTag(null)
        titleView.setTag(null)
        actionButton.setTag(null)
        dateView.setTag(null)
        countView.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        bodyView.setTag(null)
        shareButton.setTag(null)
        lectureView.setTag(null)
        questionView.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Id 1 marks the question callback, attached to shareButton, and id 2 the lecture
        // callback, attached to actionButton; onViewClicked branches on these ids.
        questionClickCallback = OnClickListener(this, 1)
        lectureClickCallback = OnClickListener(this, 2)
        invalidateAll()
    }
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, null))

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Flags are taken and zeroed in one locked step, so a concurrent setVariable sets a fresh
        // bit for a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val isResolved: Boolean? = mIsResolved
        val timeText: String? = mTimeText
        val authorName: String? = mAuthorName
        val author: MinimalUser? = mAuthor
        val body: String? = mBody
        val replyCount: Int? = mReplyCount
        val voteCount: Int? = mVoteCount
        val lectureTitle: String? = mLectureTitle

        // Each mask is one variable bit plus 0x800. Example: setting only BR.lectureNum leaves
        // flags at 0x100, so voteCountDirty is 0x100 and replyCountDirty (0x100 & 0x880) is 0, and
        // only actionButton changes.
        val isResolvedDirty = dirtyFlags and 0x801L
        // safeUnbox turns a null Boolean into false.
        val resolved = if (isResolvedDirty != 0L) ViewDataBinding.safeUnbox(isResolved) else false
        val timeTextDirty = dirtyFlags and 0x802L
        val authorNameDirty = dirtyFlags and 0x804L
        val authorDirty = dirtyFlags and 0x808L
        val bodyDirty = dirtyFlags and 0x820L
        val replyCountDirty = dirtyFlags and 0x880L
        var responsesText: String? = null
        var noReplies = false
        if (replyCountDirty != 0L) {
            this.lectureView.resources.getQuantityString(R.plurals.discussion_num_of_responses, replyCount!!, replyCount)
            // Example: a count of 3 picks the plural form for quantity 3 and formats 3 into it.
            // noReplies is true only for a count of 0.
            responsesText = this.lectureView.resources.getQuantityString(R.plurals.discussion_num_of_responses, replyCount, replyCount)
            noReplies = ViewDataBinding.safeUnbox(replyCount) == 0
        }
        val voteCountDirty = dirtyFlags and 0x900L
        var hasVoteCount = false
        var lectureNumberText: String? = null
        if (voteCountDirty != 0L) {
            // hasVoteCount depends only on nullness, so 0 still counts as present. Example:
            // voteCount 5 gives true and formats 5 into lecture_number.
            hasVoteCount = voteCount != null
            lectureNumberText = this.actionButton.resources.getString(R.string.lecture_number, voteCount)
        }
        val lectureTitleDirty = dirtyFlags and 0xc00L

        if (authorDirty != 0L) {
            this.avatarView.bindMinimalUserAvatar(author)
        }
        if (replyCountDirty != 0L) {
            // titleView's visibility follows noReplies, while countView gets the plural text.
            this.titleView.setGone(noReplies)
            TextViewBindingAdapter.setText(this.countView, responsesText)
        }
        if (voteCountDirty != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, lectureNumberText)
            this.actionButton.setGone(hasVoteCount)
        }
        // 0x800 is only set by invalidateAll, so this runs on the first binding
        if ((dirtyFlags and 0x800L) != 0L) {
            this.actionButton.setOnClickListener(this.lectureClickCallback)
            this.shareButton.setOnClickListener(this.questionClickCallback)
        }
        if (timeTextDirty != 0L) {
            // setHtmlWithLinks is called with true here, where the announcement message passes
            // false.
            CommonDataBindingAdapters.setHtmlWithLinks(this.bodyView, timeText, true)
        }
        if (bodyDirty != 0L) {
            TextViewBindingAdapter.setText(this.dateView, body)
        }
        if (lectureTitleDirty != 0L) {
            TextViewBindingAdapter.setText(this.lectureView, lectureTitle)
        }
        if (isResolvedDirty != 0L) {
            // shareButton's setGone receives the unboxed resolved flag, so a null value becomes
            // false.
            this.shareButton.setGone(resolved)
        }
        if (authorNameDirty != 0L) {
            TextViewBindingAdapter.setText(this.questionView, authorName)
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
            // Replaces pending bits with 0x800 alone, which every mask includes.
            dirtyFlags = 0x800L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Each known id stores its value, sets one bit, notifies and requests a rebind, while
        // unknown ids return false and change nothing. The eleven ids use every bit from 0x1 to
        // 0x400, which leaves 0x800 for full rebinds.
        var variableSet = true
        if (BR.isReportAbuseEnabled == variableId) {
            this.mIsResolved = variable as Boolean?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
            }
            notifyPropertyChanged(BR.isReportAbuseEnabled)
            requestRebind()
        } else if (BR.content == variableId) {
            this.mTimeText = variable as String?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2
            }
            notifyPropertyChanged(BR.content)
            requestRebind()
        } else if (BR.authorName == variableId) {
            this.mAuthorName = variable as String?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4
            }
            notifyPropertyChanged(BR.authorName)
            requestRebind()
        } else if (BR.minimalUser == variableId) {
            this.mAuthor = variable as MinimalUser?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8
            }
            notifyPropertyChanged(BR.minimalUser)
            requestRebind()
        } else if (BR.lectureListener == variableId) {
            this.mLectureClickListener = variable as LectureClickListener?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10
            }
            notifyPropertyChanged(BR.lectureListener)
            requestRebind()
        } else if (BR.date == variableId) {
            this.mBody = variable as String?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20
            }
            notifyPropertyChanged(BR.date)
            requestRebind()
        } else if (BR.discussion == variableId) {
            // The discussion bit changes no view; it only schedules a pass, and onViewClicked
            // reads mDiscussion when a button is tapped.
            this.mDiscussion = variable as Discussion?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40
            }
            notifyPropertyChanged(BR.discussion)
            requestRebind()
        } else if (BR.responseCount == variableId) {
            this.mReplyCount = variable as Int?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80
            }
            notifyPropertyChanged(BR.responseCount)
            requestRebind()
        } else if (BR.lectureNum == variableId) {
            this.mVoteCount = variable as Int?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100
            }
            notifyPropertyChanged(BR.lectureNum)
            requestRebind()
        } else if (BR.questionClickListener == variableId) {
            this.mQuestionClickListener = variable as QuestionClickListener?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200
            }
            notifyPropertyChanged(BR.questionClickListener)
            requestRebind()
        } else if (BR.lectureTitle == variableId) {
            this.mLectureTitle = variable as String?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400
            }
            notifyPropertyChanged(BR.lectureTitle)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * When a listener is set, mDiscussion must be non-null before the tap, since it is passed with
     * !!, which throws NullPointerException. With no listener nothing happens, and sources other
     * than 1 and 2 are ignored.
     */
    override fun onViewClicked(sourceView: View, clickSource: Int) {
        if (clickSource != 1) {
            if (clickSource == 2) {
                val lectureClickListener: LectureClickListener? = mLectureClickListener
                val discussion: Discussion? = mDiscussion
                if (lectureClickListener != null) {
                    lectureClickListener.onLectureClick(discussion!!)
                }
            }
        } else {
            val discussion: Discussion? = mDiscussion
            val questionClickListener: QuestionClickListener? = mQuestionClickListener
            if (questionClickListener != null) {
                questionClickListener.onQuestionClick(discussion!!)
            }
        }
    }
}
