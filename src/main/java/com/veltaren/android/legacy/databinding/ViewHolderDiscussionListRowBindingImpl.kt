/*
 * Binds a Discussion and a MinimalUser onto a row: time, reply and like text, a lecture label, an
 * HTML body, an avatar and badge, several setGone flags and one shared click listener. Setters
 * store a value, OR in a bit and request a rebind. The bits are 1 timestamp, 2 expanded, 4
 * highlighted, 8 bodyText, 0x10 discussion, 0x20 user and 0x40 clickListener. invalidateAll sets
 * 0x80, which every mask in executeBindings contains. executeBindings snapshots and clears the
 * bits under the lock, unpacks the discussion and user, then writes only the views whose masks
 * match.
 */
package com.veltaren.android.legacy.databinding

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.button.MaterialButton
import com.veltaren.android.commonui.util.CommonDataBindingAdapters
import com.veltaren.android.commonui.util.setGone
import com.veltaren.android.data.model.Discussion
import com.veltaren.android.data.model.MinimalUser
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R
import org.apache.commons.lang3.StringUtils

class ViewHolderDiscussionListRowBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ViewHolderDiscussionListRowBinding(component, view, (bindings[7] as TextView), (bindings[4] as TextView), (bindings[5] as ImageButton), (bindings[0] as ConstraintLayout), (bindings[6] as TextView), (bindings[2] as MaterialButton), (bindings[8] as TextView), (bindings[1] as ImageView), (bindings[3] as TextView)) {
    var dirtyFlags:Long = -1L

    /**
     * No id map is passed, so mapBindings fills all nine slots on its own.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, null))

    init {
        this.authorName.setTag(null)
        this.timeText.setTag(null)
        this.moreButton.setTag(null)
        this.rootLayout.setTag(null)
        this.replyCountText.setTag(null)
        this.replyButton.setTag(null)
        this.likeCountText.setTag(null)
        this.avatarImage.setTag(null)
        this.badgeText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        this.invalidateAll()
    }

    override fun executeBindings() {
        // Taking and clearing the bits in one locked step keeps a concurrent setter's bit for the
        // next pass.
        val dirty:Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }

        val timestamp = this.timestamp
        val expanded = this.expanded
        val highlighted = this.highlighted
        val bodyText = this.bodyText
        val discussion = this.discussion
        val user = this.user
        val clickListener = this.clickListener
        val timestampDirty:Long = dirty and 0x81L
        val expandedDirty:Long = dirty and 0x82L
        // The flag is only read when its bit or the full bit is set. safeUnbox maps a null Boolean
        // to false.
        val expandedValue:Boolean
        if(expandedDirty == 0L) {
            expandedValue = false
        }
        else {
            expandedValue = ViewDataBinding.safeUnbox(expanded)
        }

        val highlightedDirty:Long = dirty and 0x84L
        val highlightedValue:Boolean
        if(highlightedDirty == 0L) {
            highlightedValue = false
        }
        else {
            highlightedValue = ViewDataBinding.safeUnbox(highlighted)
        }

        val bodyTextDirty:Long = dirty and 0x88L
        val discussionDirty:Long = dirty and 0x90L
        val imageUrl:String?
        val title:String?
        val lectureText:String?
        val bodyFlag:Boolean
        val titleFlag:Boolean
        val body:String?
        if(discussionDirty != 0L) {
            // A null discussion yields a null body, title and lecture index. The label is still
            // formatted, with a null index argument.
            val lectureIndex:Int?
            if(discussion != null) {
                lectureIndex = discussion.lectureIndex
                body = discussion.body
                title = discussion.title
            }
            else {
                title = null
                lectureIndex = null
                body = null
            }

            // The label is built from the lecture_num string resource, using the reply button's
            // resources, with the lecture index as the format argument.
            lectureText = this.replyButton.resources.getString(R.string.lecture_num, lectureIndex)
            // isNotEmpty is false for a null or zero-length string, so a discussion without a body
            // or title gives false flags.
            bodyFlag = StringUtils.isNotEmpty(body)
            titleFlag = StringUtils.isNotEmpty(title)
        }
        else {
            lectureText = null
            body = null
            title = null
            bodyFlag = false
            titleFlag = false
        }

        // Mask 0xa0 is the user bit or the full bit. hasUser is false both when user is null and
        // when neither bit is set.
        val userDirty:Long = dirty and 0xa0L
        val hasUser:Boolean
        val userTitle:String?
        if(userDirty != 0L) {
            if(user != null) {
                imageUrl = user.imageUrl
                userTitle = user.title
            }
            else {
                imageUrl = null
                userTitle = null
            }

            hasUser = user != null
        }
        else {
            imageUrl = null
            userTitle = null
            hasUser = false
        }

        // One listener goes to four views, so it receives clicks from each of them. Mask 0xc0 is
        // the listener bit or the full bit.
        if((dirty and 0xc0L) != 0L) {
            this.authorName.setOnClickListener(clickListener)
            this.moreButton.setOnClickListener(clickListener)
            this.rootLayout.setOnClickListener(clickListener)
            this.replyButton.setOnClickListener(clickListener)
        }

        if(discussionDirty != 0L) {
            this.authorName.setGone(bodyFlag)
            // authorName gets the discussion body as HTML with links, and bodyFlag as its setGone
            // argument. replyCountText gets the title, and replyButton gets the lecture label.
            CommonDataBindingAdapters.setHtmlWithLinks(this.authorName, body, true)
            TextViewBindingAdapter.setText(this.replyCountText, title)
            this.replyCountText.setGone(titleFlag)
            TextViewBindingAdapter.setText(this.replyButton, lectureText)
        }

        if(timestampDirty != 0L) {
            TextViewBindingAdapter.setText(this.timeText, timestamp)
        }

        if(expandedDirty != 0L) {
            // moreButton's flag comes from BR.isReportAbuseEnabled, and replyButton's flag below
            // comes from BR.showLectureButton.
            this.moreButton.setGone(expandedValue)
        }

        if(highlightedDirty != 0L) {
            this.replyButton.setGone(highlightedValue)
        }

        if(bodyTextDirty != 0L) {
            // likeCountText shows the string set through BR.numOfReplies.
            TextViewBindingAdapter.setText(this.likeCountText, bodyText)
        }

        if(userDirty != 0L) {
            // The avatar is loaded from the user's image URL with no placeholder drawable. The
            // badge shows the user's title and gets hasUser as its setGone argument.
            CommonDataBindingAdapters.loadImage(this.avatarImage, imageUrl, null, 0f, 0f, 0f, false, true, false, 0f)
            TextViewBindingAdapter.setText(this.badgeText, userTitle)
            this.badgeText.setGone(hasUser)
        }
    }

    override fun hasPendingBindings():Boolean {
        synchronized(this) {
            return if(this.dirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 128L
        }

        this.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int):Boolean {
        return false
    }

    /**
     * Example: BR.discussion sets bit 0x10, and 0x10 and 0x90 is nonzero, so the next pass rebinds
     * the body, title and lecture label but not the avatar. An unlisted id returns false.
     */
    override fun setVariable(variableId:Int, value:Any?):Boolean {
        if(BR.timeStamp == variableId) {
            this.timestamp = value as String?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 1L
            }

            this.notifyPropertyChanged(BR.timeStamp)
            this.requestRebind()
            return true
        }

        if(BR.isReportAbuseEnabled == variableId) {
            this.expanded = value as Boolean?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 2L
            }

            this.notifyPropertyChanged(BR.isReportAbuseEnabled)
            this.requestRebind()
            return true
        }

        if(BR.showLectureButton == variableId) {
            this.highlighted = value as Boolean?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 4L
            }

            this.notifyPropertyChanged(BR.showLectureButton)
            this.requestRebind()
            return true
        }

        if(BR.numOfReplies == variableId) {
            this.bodyText = value as String?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 8L
            }

            this.notifyPropertyChanged(BR.numOfReplies)
            this.requestRebind()
            return true
        }

        if(BR.discussion == variableId) {
            this.discussion = value as Discussion?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x10L
            }

            this.notifyPropertyChanged(BR.discussion)
            this.requestRebind()
            return true
        }

        if(BR.user == variableId) {
            this.user = value as MinimalUser?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x20L
            }

            this.notifyPropertyChanged(BR.user)
            this.requestRebind()
            return true
        }

        if(BR.clickListener == variableId) {
            this.clickListener = value as View.OnClickListener?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x40L
            }

            this.notifyPropertyChanged(BR.clickListener)
            this.requestRebind()
            return true
        }

        return false
    }
}
