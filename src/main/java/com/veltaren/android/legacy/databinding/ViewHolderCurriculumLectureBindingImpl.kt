/*
 * Binds a lecture row: a background colour, two click listeners, a download indicator, title,
 * index and info text with their typefaces, two start drawables and an alpha value. Each setter
 * stores its value, ORs its own bit into dirtyFlags and requests a rebind. executeBindings
 * snapshots and clears the bits under the lock, derives a colour, drawables and a visibility flag,
 * then touches only the views whose masks match. Bit 0x10000, set by invalidateAll, is part of
 * every mask, so a full pass rewrites every bound view.
 */
package com.veltaren.android.legacy.databinding

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.veltaren.android.commonui.util.LazyString
import com.veltaren.android.commonui.util.setGone
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.lecture.LectureType
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R
import com.veltaren.android.view.DownloadIndicator

class ViewHolderCurriculumLectureBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ViewHolderCurriculumLectureBinding(component, view, (bindings[0] as ConstraintLayout), (bindings[4] as DownloadIndicator), (bindings[1] as AppCompatTextView), (bindings[3] as TextView), (bindings[2] as TextView)) {
    /**
     * Bits: 2 subtitle, 4 previewable, 8 boldTypeface, 0x20 downloadClickListener, 0x40
     * rowClickListener, 0x80 locked, 0x100 duration, 0x200 regularTypeface, 0x400 downloaded,
     * 0x800 titleText, 0x1000 contentDescription, 0x2000 highlighted, 0x8000 progress.
     */
    var dirtyFlags:Long = -1L

    /**
     * mapBindings fills six slots, and viewIndexMap puts the view with id guideline in slot 5.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, ViewHolderCurriculumLectureBindingImpl.viewIndexMap))

    init {
        // The guideline is mapped but has no bound values.
        val guideline = bindings[5] as Guideline
        this.rootLayout.setTag(null)
        this.downloadIndicator.setTag(null)
        this.titleView.setTag(null)
        this.indexView.setTag(null)
        this.infoView.setTag(null)
        view.setTag(R.id.dataBinding, this)
        this.invalidateAll()
    }

    override fun executeBindings() {
        // The bits are snapshotted and cleared in one locked step so that bits set by a later
        // setter survive to the next pass. dirty is a var because some branches OR extra bits into
        // this local copy.
        var dirty:Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }

        val subtitle = this.subtitle
        val previewable = this.previewable
        val boldTypeface = this.boldTypeface
        val downloadClickListener = this.downloadClickListener
        val rowClickListener = this.rowClickListener
        val locked = this.locked
        val duration = this.duration
        val regularTypeface = this.regularTypeface
        val downloaded = this.downloaded
        val titleText = this.titleText
        val contentDescription = this.contentDescription
        val highlighted = this.highlighted
        val progress = this.progress
        // Mask 0x10080 is the locked bit or the full bit. Example: after only setLocked(true),
        // dirty is 0x80, so this block runs and the background is replaced. Meanwhile 0x80 and
        // 0x10400 is 0, so the info drawable is left as it is.
        val lockedDirty:Long = dirty and 0x10080L
        val backgroundColor:Int
        if(lockedDirty != 0L) {
            if(lockedDirty != 0L) {
                if(locked) {
                    dirty = dirty or 262144L
                }
                else {
                    dirty = dirty or 131072L
                }
            }

            val context:Context
            val colorRes:Int
            // The colour is resolved against the root layout's context:
            // background_selected_lecture when locked, transparent otherwise.
            if(locked) {
                context = this.rootLayout.context
                colorRes = R.color.background_selected_lecture
            }
            else {
                context = this.rootLayout.context
                colorRes = R.color.transparent
            }

            backgroundColor = context.getColor(colorRes)
        }
        else {
            backgroundColor = 0
        }

        val downloadedDirty:Long = dirty and 0x10400L
        var captionDrawable:Drawable? = null
        val completeDrawable:Drawable?
        if(downloadedDirty != 0L) {
            if(downloadedDirty != 0L) {
                if(downloaded) {
                    dirty = dirty or 1048576L
                }
                else {
                    dirty = dirty or 524288L
                }
            }

            // Only a downloaded row gets the lecture_complete drawable. Otherwise the value is
            // null, and applying it below removes the start drawable of infoView.
            if(downloaded) {
                completeDrawable = AppCompatResources.getDrawable(this.infoView.context, R.drawable.lecture_complete)
            }
            else {
                completeDrawable = null
            }
        }
        else {
            completeDrawable = null
        }

        val showTitle:Boolean
        // showTitle is false only when titleText equals the string "0"; a null title gives true.
        // Example: "3" gives true. The result is passed to setGone on the title view.
        if((dirty and 0x10800L) == 0L) {
            showTitle = false
        }
        else {
            showTitle = titleText != "0"
        }

        // The closed_caption drawable is loaded only when the highlighted bit or the full bit is
        // set and highlighted is true. In every other case captionDrawable stays null.
        val highlightedDirty:Long = dirty and 0x12000L
        if(highlightedDirty != 0L) {
            if(highlightedDirty != 0L) {
                if(highlighted) {
                    dirty = dirty or 0x400000L
                }
                else {
                    dirty = dirty or 0x200000L
                }
            }

            if(highlighted) {
                captionDrawable = AppCompatResources.getDrawable(this.indexView.context, R.drawable.closed_caption)
            }
        }
        else {
            captionDrawable = null
        }

        // 0x18000 is the progress bit 0x8000 combined with the full bit 0x10000.
        val progressDirty:Long = dirty and 0x18000L

        if((dirty and 0x10080L) != 0L) {
            // A new ColorDrawable is created on every pass where the locked or full bit is set.
            this.rootLayout.background = ColorDrawable(backgroundColor)
        }

        // The root layout takes the listener set through BR.onClickListener. The indicator below
        // takes the one set through BR.downloadClickListener.
        if((dirty and 0x10020L) != 0L) {
            this.rootLayout.setOnClickListener(downloadClickListener)
        }

        if((dirty and 0x10040L) != 0L) {
            this.downloadIndicator.setOnClickListener(rowClickListener)
        }

        // The subtitle set through BR.downloadButtonContentDescription becomes the indicator's
        // content description, behind a build SDK check.
        if((dirty and 0x10002L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.downloadIndicator.setContentDescription(subtitle)
        }

        if((dirty and 0x10004L) != 0L) {
            this.downloadIndicator.setGone(previewable)
        }

        if((dirty and 0x10800L) != 0L) {
            // Text and visibility are updated together because both come from titleText.
            TextViewBindingAdapter.setText(this.titleView, titleText)
            this.titleView.setGone(showTitle)
        }

        // The same progress value sets the alpha of all three text views, behind a build SDK
        // check.
        if(progressDirty != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.titleView.setAlpha(progress)
            this.indexView.setAlpha(progress)
            this.infoView.setAlpha(progress)
        }

        if((dirty and 0x10008L) != 0L) {
            // boldTypeface holds the value passed to setRegularTypeface or through BR.indexFont.
            this.titleView.setTypeface(boldTypeface)
        }

        if((dirty and 0x10100L) != 0L) {
            // A null duration clears the index text; otherwise its toString result is shown.
            this.indexView.setText(duration?.toString())
        }

        if((dirty and 0x12000L) != 0L) {
            // setCompoundDrawablesRelative draws with the drawable's current bounds, so the bounds
            // are set to its intrinsic size first. Without this the drawable could have empty
            // bounds.
            if(captionDrawable != null) {
                captionDrawable.setBounds(0, 0, captionDrawable.intrinsicWidth, captionDrawable.intrinsicHeight)
            }

            // Only the start drawable is replaced. The top, end and bottom drawables are read back
            // and passed through unchanged.
            val indexDrawables = this.indexView.compoundDrawablesRelative
            this.indexView.setCompoundDrawablesRelative(captionDrawable, indexDrawables[1], indexDrawables[2], indexDrawables[3])
        }

        if((dirty and 0x11000L) != 0L) {
            TextViewBindingAdapter.setText(this.infoView, contentDescription)
        }

        if((dirty and 0x10400L) != 0L) {
            if(completeDrawable != null) {
                completeDrawable.setBounds(0, 0, completeDrawable.intrinsicWidth, completeDrawable.intrinsicHeight)
            }

            // Same pattern as for indexView: the end, top and bottom drawables of infoView are
            // kept, and only the start slot changes.
            val infoDrawables = this.infoView.compoundDrawablesRelative
            this.infoView.setCompoundDrawablesRelative(completeDrawable, infoDrawables[1], infoDrawables[2], infoDrawables[3])
        }

        if((dirty and 0x10200L) != 0L) {
            // regularTypeface holds the value passed to setBoldTypeface or through BR.textFont.
            this.infoView.setTypeface(regularTypeface)
        }
    }

    override fun hasPendingBindings():Boolean {
        synchronized(this) {
            return if(this.dirtyFlags != 0L) true else false
        }
    }

    /**
     * 0x10000 is part of every mask tested in executeBindings, so the next pass rebinds every
     * view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 65536L
        }

        this.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int):Boolean {
        return false
    }

    /**
     * Ids with a dedicated setter are routed through it, so the same bit, notification and rebind
     * apply. An id not listed here returns false.
     */
    override fun setVariable(variableId:Int, value:Any?):Boolean {
        if(BR.compositeId == variableId) {
            val id = value as LectureCompositeId?
            return true
        }

        if(BR.downloadButtonContentDescription == variableId) {
            this.subtitle = value as String?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 2L
            }

            this.notifyPropertyChanged(BR.downloadButtonContentDescription)
            this.requestRebind()
            return true
        }

        if(BR.isDownloadable == variableId) {
            this.previewable = value as Boolean
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 4L
            }

            this.notifyPropertyChanged(BR.isDownloadable)
            this.requestRebind()
            return true
        }

        if(BR.indexFont == variableId) {
            this.setRegularTypeface(value as Typeface?)
            return true
        }

        if(85 == variableId) {
            value as Int
            return true
        }

        if(BR.onClickListener == variableId) {
            this.downloadClickListener = value as View.OnClickListener?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x20L
            }

            this.notifyPropertyChanged(BR.onClickListener)
            this.requestRebind()
            return true
        }

        if(BR.downloadClickListener == variableId) {
            this.rowClickListener = value as View.OnClickListener?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x40L
            }

            this.notifyPropertyChanged(BR.downloadClickListener)
            this.requestRebind()
            return true
        }

        if(138 == variableId) {
            this.setLocked(value as Boolean)
            return true
        }

        if(BR.contentInfo == variableId) {
            this.duration = value as LazyString?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x100L
            }

            this.notifyPropertyChanged(BR.contentInfo)
            this.requestRebind()
            return true
        }

        if(BR.textFont == variableId) {
            this.setBoldTypeface(value as Typeface?)
            return true
        }

        if(BR.isCompleted == variableId) {
            this.setDownloaded(value as Boolean)
            return true
        }

        if(BR.index == variableId) {
            this.titleText = value as String?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x800L
            }

            this.notifyPropertyChanged(BR.index)
            this.requestRebind()
            return true
        }

        if(BR.title == variableId) {
            this.contentDescription = value as String?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x1000L
            }

            this.notifyPropertyChanged(BR.title)
            this.requestRebind()
            return true
        }

        if(BR.hasCaption == variableId) {
            this.highlighted = value as Boolean
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x2000L
            }

            this.notifyPropertyChanged(BR.hasCaption)
            this.requestRebind()
            return true
        }

        if(BR.type == variableId) {
            this.lectureType = value as LectureType?
            return true
        }

        if(4 == variableId) {
            this.setProgress(value as Float)
            return true
        }

        return false
    }

    /**
     * Stores the alpha value and sets bit 0x8000, which executeBindings applies to the three text
     * views.
     */
    override fun setProgress(progress:Float) {
        this.progress = progress
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x8000L
        }

        this.notifyPropertyChanged(4)
        this.requestRebind()
    }

    /**
     * Writes boldTypeface and bit 8. executeBindings applies this value to titleView.
     */
    override fun setRegularTypeface(typeface:Typeface?) {
        this.boldTypeface = typeface
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 8L
        }

        this.notifyPropertyChanged(BR.indexFont)
        this.requestRebind()
    }

    /**
     * Sets bit 0x80, which selects the background colour on the next pass.
     */
    override fun setLocked(locked:Boolean) {
        this.locked = locked
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x80L
        }

        this.notifyPropertyChanged(138)
        this.requestRebind()
    }

    /**
     * Sets bit 0x400, which decides whether infoView gets the lecture_complete start drawable.
     */
    override fun setDownloaded(downloaded:Boolean) {
        this.downloaded = downloaded
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x400L
        }

        this.notifyPropertyChanged(BR.isCompleted)
        this.requestRebind()
    }

    /**
     * Writes regularTypeface and bit 0x200. executeBindings applies this value to infoView.
     */
    override fun setBoldTypeface(typeface:Typeface?) {
        this.regularTypeface = typeface
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x200L
        }

        this.notifyPropertyChanged(BR.textFont)
        this.requestRebind()
    }

    companion object {
        @JvmField
        val viewIndexMap:SparseIntArray = SparseIntArray()
        init {
            viewIndexMap.put(R.id.guideline, 5)
        }
    }
}
