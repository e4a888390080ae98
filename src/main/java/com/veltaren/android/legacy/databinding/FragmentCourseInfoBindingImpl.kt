/*
 * Binds the course info screen to a CourseInfoViewModel: the title and subtitle text, the download
 * icon drawable, the offline bar, the chat section's visibility and two click handlers. Each
 * observable on the viewmodel is registered under its own local id. When one changes, its bit is
 * ORed into dirtyFlags and a rebind is scheduled. executeBindings takes those bits, re-reads only
 * the values whose masks match and applies them. Invalidation, pending checks and execution of the
 * included chat section binding are chained to this binding's own.
 */
package com.veltaren.android.legacy.databinding

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.veltaren.android.analytics.BrazeAnalytics
import com.veltaren.android.commonui.subview.OfflineNotificationBarView
import com.veltaren.android.legacy.generated.callback.OnClickListener
import com.veltaren.android.subview.SwipeDetectViewPager
import com.veltaren.android.ufg.R
import com.veltaren.android.viewmodel.coursetaking.CourseInfoViewModel
import com.veltaren.android.viewmodel.coursetaking.DisplayCourseDownloadBottomSheet
import com.veltaren.android.viewmodel.coursetaking.OpenULAChatScreen

/**
 * Views array slots: 0 is the coordinator, 1 and 2 are TextViews, 3 is the LinearLayout holding
 * the include, 4 is a FrameLayout and 5 is an ImageView. Slot 6 is the offline bar, 7 the chat
 * section binding, 8 the app bar, 9 the tabs and 10 the pager.
 */
class FragmentCourseInfoBindingImpl private constructor(component: DataBindingComponent?, view: View,
                                                  os: Array<Any?>) :
        FragmentCourseInfoBinding(component, view, os[8] as AppBarLayout?, os[0] as CoordinatorLayout?, os[2] as TextView?, os[1] as TextView?, os[10] as SwipeDetectViewPager?, os[5] as ImageView?, os[6] as OfflineNotificationBarView?, os[4] as FrameLayout?, os[9] as TabLayout?, os[7] as UlaStartChatSectionBinding?),
        OnClickListener.Listener {
    /**
     * Bits: 0x1 is title, 0x2 is chatbotVisible, 0x4 is isConnected, 0x8 is the chat section
     * binding and 0x10 is subtitle. 0x20 is the viewmodel, 0x40 is downloaded and 0x80 is full
     * invalidation. The field starts with all bits set until init's invalidateAll replaces it with
     * 0x80.
     */
    private var dirtyFlags = -1L
    private val mCallback7: OnClickListener
    private val mCallback6: OnClickListener
    /**
     * Overwrites rather than ORs. 0x80 is part of every apply mask, so the next pass refreshes
     * every view. The contained chat section has its own flags and is invalidated separately.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x80L
        }
        startChatSection.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in either this binding or the chat section counts as pending.
        return if (startChatSection.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * These local ids match the ones passed to updateRegistration. Id 3 sets 0x8, which no mask in
     * executeBindings includes, so it only causes a rebind pass.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelTitle(`object`, fieldId)
            1 -> return onChangeViewModelChatbotVisible(`object`, fieldId)
            2 -> return onChangeViewModelIsConnected(`object`, fieldId)
            3 -> return onChangeStartChatSection(`object`, fieldId)
            4 -> return onChangeViewModelSubtitle(`object`, fieldId)
            5 -> return onChangeViewModel(`object`, fieldId)
            6 -> return onChangeViewModelDownloaded(`object`, fieldId)
        }
        return false
    }

    private fun onChangeViewModelTitle(/*androidx.databinding.ObservableField<java.lang.String>*/
                                       title: Any?, fieldId: Int): Boolean {
        // fieldId 0 is the whole-object notification that ObservableField and ObservableBoolean
        // send from set. Only that marks the bit and returns true so that a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelChatbotVisible(/*androidx.databinding.ObservableBoolean*/
                                                chatbotVisible: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsConnected(/*androidx.databinding.ObservableBoolean*/
                                             isConnected: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeStartChatSection( /* UlaStartChatSectionBinding*/
                                         startChatSection: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSubtitle(/*androidx.databinding.ObservableField<java.lang.String>*/
                                          subtitle: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModel( /* CourseInfoViewModel*/
                                  viewModel: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelDownloaded(/*androidx.databinding.ObservableBoolean*/
                                            downloaded: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * Only the viewmodel variable is accepted. Any other id returns false, and a value of the
     * wrong type fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (49 == variableId) {
            setViewModel(variable as CourseInfoViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: CourseInfoViewModel?) {
        // Registering at id 5 first drops the listener on any earlier viewmodel. 0x20 is part of
        // every viewmodel mask, so every derived value is re-read on the next pass.
        updateRegistration(5, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(49)
        requestRebind()
    }

    override fun executeBindings() {
        var flags = 0L
        // Reading and clearing the flags together under the lock means a change during the pass
        // sets a new bit and triggers another pass.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val course = viewModel
        var drawableButton: Drawable? = null
        val viewModelTitleField: String?
        val chatbotVisibility: Int
        val viewModelSubtitleField: String?
        var isConnectedVisibility: Int
        // 0xf7 is every bit except 0x8. Each sub-mask combines one observable's bit with 0x20 and
        // 0x80; for example, 0xa1 is for title and 0xe0 is for downloaded.
        if (flags and 0xf7L != 0L) {
            if (flags and 0xa1L != 0L) {
                val viewModelTitle: ObservableField<String>? = course?.title
                updateRegistration(0, viewModelTitle)
                viewModelTitleField = viewModelTitle?.get()
            } else {
                viewModelTitleField = null
            }
            val chatbotFlags = flags and 0xa2L
            // Defaults to GONE, so the offline bar is shown only when isConnected is read as
            // false. With no viewmodel the value reads as false, which makes the bar visible.
            isConnectedVisibility = View.GONE
            if (chatbotFlags != 0L) {
                val viewModelChatbotVisible: ObservableBoolean? = course?.chatbotVisible
                updateRegistration(1, viewModelChatbotVisible)
                val chatbotVisible = viewModelChatbotVisible?.get() ?: false
                if (chatbotFlags != 0L) {
                    flags = flags or if (chatbotVisible) 0x2000L else 0x1000L
                }
                // Example: chatbotVisible false, or no viewmodel, gives GONE; true gives VISIBLE.
                chatbotVisibility = if (!chatbotVisible) View.GONE else View.VISIBLE
            } else {
                // These zero placeholders are never applied, because each apply block below is
                // gated by the same mask as its computation.
                chatbotVisibility = 0
            }
            val connectedFlags = flags and 0xa4L
            if (connectedFlags != 0L) {
                val viewModelIsConnected: ObservableBoolean? = course?.isConnected
                updateRegistration(2, viewModelIsConnected)
                val isConnected = viewModelIsConnected?.get() ?: false
                if (connectedFlags != 0L) {
                    flags = flags or if (isConnected) 0x200L else 0x100L
                }
                // the offline bar is hidden while connected
                if (!isConnected) {
                    isConnectedVisibility = View.VISIBLE
                }
            } else {
                isConnectedVisibility = 0
            }
            if (flags and 0xb0L != 0L) {
                val viewModelSubtitle: ObservableField<String>? = course?.subtitle
                updateRegistration(4, viewModelSubtitle)
                viewModelSubtitleField = viewModelSubtitle?.get()
            } else {
                viewModelSubtitleField = null
            }
            val downloadedFlags = flags and 0xe0L
            if (downloadedFlags != 0L) {
                val viewModelDownloaded: ObservableBoolean? = course?.downloaded
                updateRegistration(6, viewModelDownloaded)
                val downloaded = viewModelDownloaded?.get() ?: false
                if (downloadedFlags != 0L) {
                    flags = flags or if (downloaded) 0x800L else 0x400L
                }
                val context: Context
                val drawableId: Int
                // Downloaded selects the teal button icon, otherwise the plain one. Both are
                // resolved through AppCompatResources with the cover image's context.
                if (downloaded) {
                    context = coverImage.context
                    drawableId = R.drawable.ic_download_button_teal
                } else {
                    context = coverImage.context
                    drawableId = R.drawable.ic_download_button
                }
                drawableButton = AppCompatResources.getDrawable(context, drawableId)
            }
        } else {
            drawableButton = null
            viewModelTitleField = null
            viewModelSubtitleField = null
            chatbotVisibility = 0
            isConnectedVisibility = 0
        }
        // Each apply block uses the mask that gated its value above, so a view is touched only
        // when its source value may have changed.
        if (flags and 0xb0L != 0L) {
            TextViewBindingAdapter.setText(titleView, viewModelSubtitleField)
        }
        if (flags and 0xa1L != 0L) {
            TextViewBindingAdapter.setText(subtitleView, viewModelTitleField)
        }
        if (flags and 0xe0L != 0L) {
            coverImage.setImageDrawable(drawableButton)
        }
        if (flags and 0xa4L != 0L) {
            offlineBar.setVisibility(isConnectedVisibility)
        }
        // Both callbacks are fixed objects, so they attach only on full invalidation.
        if (flags and 0x80L != 0L) {
            contentFrame.setOnClickListener(mCallback7)
            startChatSection.root.setOnClickListener(mCallback6)
        }
        if (flags and 0xa2L != 0L) {
            startChatSection.root.setVisibility(chatbotVisibility)
        }
        // Runs the chat section's pending bindings after this binding's own view updates.
        executeBindingsOn(startChatSection)
    }

    // Listener Stub Implementations
    // callback impls
    override fun onItemClick(sourceView: View, callbackId: Int) {
        // Id 1 comes from mCallback6 on the chat section root and emits OpenULAChatScreen. Id 2
        // comes from mCallback7 on the content frame: it emits DisplayCourseDownloadBottomSheet,
        // then logs a Braze event and a course analytics event labelled with the current title.
        // With no viewmodel, clicks are ignored.
        when (callbackId) {
            1 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.emit(OpenULAChatScreen)
                }
            }
            2 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.emit(DisplayCourseDownloadBottomSheet)
                    BrazeAnalytics.logEvent("Tapped download button")
                    viewModel.courseAnalytics.trackEvent("Download button click", Pair("label", viewModel.title.get()))
                }
            }
        }
    }

    /**
     * Clears the layout tags on the bound views and tags the root with this binding. The callbacks
     * are created before invalidateAll, which schedules the first bind.
     */
    init {
        val viewRoot = view
        coordinatorLayout.setTag(null)
        titleView.setTag(null)
        subtitleView.setTag(null)
        coverImage.setTag(null)
        (os[3] as LinearLayout).setTag(null)
        offlineBar.setTag(null)
        contentFrame.setTag(null)
        // The chat section is linked as a contained binding only when mapBindings produced it.
        if (null != startChatSection) setContainedBinding(startChatSection)
        viewRoot.setTag(R.id.dataBinding, this)
        mCallback7 = OnClickListener(this, 2)
        mCallback6 = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * mapBindings fills an 11-slot array from the companion's include and id tables.
     */
    constructor(component: DataBindingComponent?, view: View) :
    this(component, view, ViewDataBinding.mapBindings(component, view, 11,
            sIncludes, sViewsWithIds))

    companion object {
        private var sIncludes: ViewDataBinding.IncludedLayouts? = null
        private var sViewsWithIds: SparseIntArray? = null

        init {
            // The include declared on slot 3 fills slot 7 with the chat section binding. The id
            // table places the app bar, tab layout and pager in slots 8 to 10.
            sIncludes = ViewDataBinding.IncludedLayouts(11)
            sIncludes!!.setIncludes(3, arrayOf("ula_start_chat_section"), intArrayOf(7), intArrayOf(R.layout.ula_start_chat_section))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(com.instabug.all.R.id.app_bar_layout, 8)
            sViewsWithIds!!.put(R.id.tabLayout, 9)
            sViewsWithIds!!.put(R.id.curriculumPager, 10)
        }
    }
}
