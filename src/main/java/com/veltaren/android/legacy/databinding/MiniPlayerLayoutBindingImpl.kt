/*
 * Binds a MiniPlayerViewModel to the mini player layout: course and lecture titles, a blurred and
 * a plain cover image, a progress bar, a buffering spinner, play/pause buttons and the visibility
 * of the container and video area. Each observable on the view model is registered in its own slot
 * 0-11, and onFieldChange turns a change in a slot into a dirty bit. setViewModel and
 * invalidateAll also set bits and request a rebind. executeBindings takes and clears the bits
 * under the lock, re-reads only the observables whose masks match, and writes only the views those
 * bits affect. The three click callbacks route back into onItemClick, which acts on the current
 * view model.
 */
package com.veltaren.android.legacy.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import coil.Coil
import coil.request.ImageRequest
import com.veltaren.android.commonui.coil.BlurTransformation
import com.veltaren.android.commonui.util.CommonDataBindingAdapters
import com.veltaren.android.legacy.generated.callback.OnClickListener
import com.veltaren.android.ufg.R
import com.veltaren.android.videoshared.event.MiniPlayerPlayClickEvent
import com.veltaren.android.viewmodel.MiniPlayerViewModel
import com.veltaren.eventtracking.EventTracker

/**
 * Each cast picks a view out of the mapped bindings array by its slot index, and init takes slots
 * 3 and 9 from the same array.
 */
open class MiniPlayerLayoutBindingImpl private constructor(
        component: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>
) : MiniPlayerLayoutBinding(component, view, bindings[6] as FrameLayout, bindings[5] as TextView, bindings[4] as TextView,
        bindings[0] as RelativeLayout, bindings[1] as ProgressBar, bindings[8] as ImageButton, bindings[7] as ImageButton,
        bindings[2] as ImageView), OnClickListener.Listener {
    // Bits 0-11 mark changed observables, bit 12 requests a full rebind.
    @JvmField
    var mDirtyFlags = -1L
    @JvmField
    val blurredBackground: ImageView
    @JvmField
    val bufferingProgress: ProgressBar
    /**
     * Callback ids 1, 2 and 3 select the container, pause and play branches of onItemClick.
     */
    @JvmField
    val mCallback3: OnClickListener
    @JvmField
    val mCallback2: OnClickListener
    @JvmField
    val mCallback1: OnClickListener

    /**
     * Maps the inflated view tree into 10 binding slots before the primary constructor casts them.
     */
    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, null))

    /**
     * Clears the tags that mapping used, tags the root with this binding so it can be found from
     * the view, and ends with invalidateAll so the first executeBindings runs a full bind.
     */
    init {
        videoContainer.setTag(null)
        courseTitleView.setTag(null)
        lectureTitleView.setTag(null)
        blurredBackground = bindings[3] as ImageView
        blurredBackground.setTag(null)
        bufferingProgress = bindings[9] as ProgressBar
        bufferingProgress.setTag(null)
        container.setTag(null)
        progressBar.setTag(null)
        playButton.setTag(null)
        pauseButton.setTag(null)
        backgroundImage.setTag(null)
        view.setTag(R.id.dataBinding, this)
        mCallback3 = OnClickListener(this, 3)
        mCallback2 = OnClickListener(this, 2)
        mCallback1 = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Any set bit, including the initial -1, counts as pending; the read uses the same lock as
     * every writer.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Replaces the flags with bit 12 rather than ORing it in. Every mask in executeBindings
     * includes bit 12, so all views are rewritten on the next pass.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1000L
        }
        requestRebind()
    }

    /**
     * Maps observable slot n to bit 1 shl n. For example, a change in slot 7, the course image
     * URL, sets 0x80, which matches the 0x1081 mask and reloads both images. Slots outside 0-11
     * return false.
     */
    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        val dirtyBit = when (localFieldId) {
            0 -> 0x1L
            1 -> 0x2L
            2 -> 0x4L
            3 -> 0x8L
            4 -> 0x10L
            5 -> 0x20L
            6 -> 0x40L
            7 -> 0x80L
            8 -> 0x100L
            9 -> 0x200L
            10 -> 0x400L
            11 -> 0x800L
            else -> return false
        }
        // Field id 0 means every property of the observable changed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or dirtyBit
            }
            return true
        }
        // A change reported for a specific field id is not tracked and leaves the flags unchanged.
        return false
    }

    /**
     * Only variable id 182 is accepted; any other id returns false, so the caller knows this
     * binding ignored it.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (182 == variableId) {
            setViewModel(variable as MiniPlayerViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Registers the view model itself in slot 0, so a change to it sets bit 0. Bit 0 is in every
     * field mask, so all observables are re-read. A null view model still sets the bit, and the
     * reads below then fall back to null, 0 or false.
     */
    final override fun setViewModel(ViewModel: MiniPlayerViewModel?) {
        updateRegistration(0, ViewModel)
        viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(182)
        requestRebind()
    }

    /**
     * Snapshots and clears the flags under the lock, so changes that arrive during this pass set
     * fresh bits for the next pass.
     */
    public final override fun executeBindings() {
        var flags: Long = synchronized(this) {
            val pending = mDirtyFlags
            mDirtyFlags = 0L
            pending
        }
        val viewModel = viewModel
        var viewModelCourseTitleGet: String? = null
        var viewModelLectureTitleGet: String? = null
        var viewModelIsVisibleGet = false
        var viewModelIsPausedGet = false
        var notPaused = false
        var viewModelCourseImageUrlGet: String? = null
        var videoContainerVisibility = 0
        var viewModelProgressSecondsGet = 0
        var viewModelDurationSecondsGet = 0
        var bufferingVisibility = 0
        var viewModelIsBuffering: ObservableBoolean? = null
        var viewModelIsBufferingGet = false
        var containerVisibility = 0
        // 0x1fff covers bits 0-12; the bits above it are only derived within this pass.
        if ((flags and 0x1fffL) != 0L) {
            // Each mask combines bit 12, bit 0 for a replaced view model, and the observable's own
            // bit. Here 0x1005 adds bit 2 for courseTitle.
            if ((flags and 0x1005L) != 0L) {
                val courseTitle = viewModel?.courseTitle
                updateRegistration(2, courseTitle)
                viewModelCourseTitleGet = courseTitle?.get()
            }
            if ((flags and 0x1009L) != 0L) {
                val lectureTitle = viewModel?.lectureTitle
                updateRegistration(3, lectureTitle)
                viewModelLectureTitleGet = lectureTitle?.get()
            }
            if ((flags and 0x1011L) != 0L) {
                val durationSeconds = viewModel?.durationSeconds
                updateRegistration(4, durationSeconds)
                viewModelDurationSecondsGet = durationSeconds?.get() ?: 0
            }
            // 0x1023 includes bit 1, the isPlaying registration in slot 1, so the enabled state is
            // recomputed when either offlineAvailable or that flag changes. When offlineAvailable
            // is false, 0x20000 is set, which makes the later isPlaying read run.
            val visibleMask = flags and 0x1023L
            if (visibleMask != 0L) {
                val isVisible = viewModel?.offlineAvailable
                updateRegistration(5, isVisible)
                viewModelIsVisibleGet = isVisible?.get() ?: false
                if (visibleMask != 0L) {
                    flags = flags or (if (viewModelIsVisibleGet) 0x40000L else 0x20000L)
                }
            }
            // Reads isPlaying into slot 6 and inverts it. A missing observable or null value
            // counts as not paused, so notPaused becomes true. Whenever this block runs it adds
            // 0x4000 (playing) or 0x1000000 (paused), and both are in the 0x1004000 mask below, so
            // buffering is re-read whenever play state is.
            val pausedMask = flags and 0x1441L
            if (pausedMask != 0L) {
                val isPaused = viewModel?.isPlaying
                updateRegistration(6, isPaused)
                viewModelIsPausedGet = isPaused?.get()?.not() ?: false
                if (pausedMask != 0L) {
                    flags = flags or (if (viewModelIsPausedGet) 0x1000000L else 0x800000L)
                }
                notPaused = !viewModelIsPausedGet
                if ((flags and 0x1441L) != 0L) {
                    flags = flags or (if (notPaused) 0x4000L else 0x2000L)
                }
            }
            if ((flags and 0x1081L) != 0L) {
                val courseImageUrl = viewModel?.courseImageUrl
                updateRegistration(7, courseImageUrl)
                viewModelCourseImageUrlGet = courseImageUrl?.get()
            }
            // hasVideo false hides the video container with GONE, so it takes no layout space.
            val videoMask = flags and 0x1101L
            if (videoMask != 0L) {
                val hasVideo = viewModel?.hasVideo
                updateRegistration(8, hasVideo)
                val viewModelHasVideoGet = hasVideo?.get() ?: false
                if (videoMask != 0L) {
                    flags = flags or (if (viewModelHasVideoGet) 0x4000000L else 0x2000000L)
                }
                videoContainerVisibility = if (!viewModelHasVideoGet) View.GONE else View.VISIBLE
            }
            if ((flags and 0x1201L) != 0L) {
                val progressSeconds = viewModel?.progressSeconds
                updateRegistration(9, progressSeconds)
                viewModelProgressSecondsGet = progressSeconds?.get() ?: 0
            }
            // Buffering shows the spinner; otherwise it becomes INVISIBLE and keeps its layout
            // space.
            val bufferingMask = flags and 0x1401L
            if (bufferingMask != 0L) {
                viewModelIsBuffering = viewModel?.isBuffering
                updateRegistration(10, viewModelIsBuffering)
                viewModelIsBufferingGet = viewModelIsBuffering?.get() ?: false
                if (bufferingMask != 0L) {
                    flags = flags or (if (viewModelIsBufferingGet) 0x100000L else 0x80000L)
                }
                bufferingVisibility = if (viewModelIsBufferingGet) View.VISIBLE else View.INVISIBLE
            }
            // Slot 11 holds the view model's isVisible flag, which controls the whole container;
            // false maps to GONE.
            val containerMask = flags and 0x1801L
            if (containerMask != 0L) {
                val isMiniPlayerVisible = viewModel?.isVisible
                updateRegistration(11, isMiniPlayerVisible)
                val viewModelIsMiniPlayerVisibleGet = isMiniPlayerVisible?.get() ?: false
                if (containerMask != 0L) {
                    flags = flags or (if (viewModelIsMiniPlayerVisibleGet) 0x10000000L else 0x8000000L)
                }
                containerVisibility = if (!viewModelIsMiniPlayerVisibleGet) View.GONE else View.VISIBLE
            }
        }
        // The pause button is enabled while the player is visible or playing.
        var pauseEnabled = false
        // Runs only when offlineAvailable is false (bit 0x20000), so pauseEnabled then follows
        // isPlaying from slot 1.
        if ((flags and 0x20000L) != 0L) {
            val isPlaying = viewModel?.isPlaying
            updateRegistration(1, isPlaying)
            pauseEnabled = isPlaying?.get() ?: false
        }
        var notBuffering = false
        // Re-reads isBuffering whenever play state was evaluated, reusing the slot 10
        // registration, so notBuffering is current even when only isPlaying changed.
        if ((flags and 0x1004000L) != 0L) {
            if (viewModel != null) {
                viewModelIsBuffering = viewModel.isBuffering
            }
            updateRegistration(10, viewModelIsBuffering)
            if (viewModelIsBuffering != null) {
                viewModelIsBufferingGet = viewModelIsBuffering.get()
            }
            if ((flags and 0x1401L) != 0L) {
                flags = flags or (if (viewModelIsBufferingGet) 0x100000L else 0x80000L)
            }
            notBuffering = !viewModelIsBufferingGet
        }
        val playbackMask = flags and 0x1441L
        var pauseButtonVisibility = 0
        var playButtonVisibility = 0
        // Worked example: playing and not buffering gives showPause true and showPlay false.
        // Playing while buffering hides both buttons, leaving only the spinner. Paused and not
        // buffering shows only play. A hidden button uses INVISIBLE, so both buttons keep their
        // space.
        if (playbackMask != 0L) {
            val showPause = if (notPaused) notBuffering else false
            val showPlay = if (viewModelIsPausedGet) notBuffering else false
            if (playbackMask != 0L) {
                flags = flags or (if (showPause) 0x400000L else 0x200000L)
            }
            if ((flags and 0x1441L) != 0L) {
                flags = flags or (if (showPlay) 0x10000L else 0x8000L)
            }
            pauseButtonVisibility = if (showPause) View.VISIBLE else View.INVISIBLE
            playButtonVisibility = if (showPlay) View.VISIBLE else View.INVISIBLE
        }
        // pauseEnabled ends true when offlineAvailable is true; otherwise it keeps the isPlaying
        // value read above. With no matching bit it stays false, and the isEnabled write below is
        // skipped.
        val enabledMask = flags and 0x1023L
        if (enabledMask != 0L) {
            if (viewModelIsVisibleGet) {
                pauseEnabled = true
            }
        } else {
            pauseEnabled = false
        }
        if ((flags and 0x1101L) != 0L) {
            videoContainer.visibility = videoContainerVisibility
        }
        if ((flags and 0x1005L) != 0L) {
            TextViewBindingAdapter.setText(courseTitleView, viewModelCourseTitleGet)
        }
        if ((flags and 0x1009L) != 0L) {
            TextViewBindingAdapter.setText(lectureTitleView, viewModelLectureTitleGet)
        }
        // Loads the same URL twice: a blurred copy through the shared Coil image loader with blur
        // radius 25, and a plain copy through loadImage with its optional arguments all null, zero
        // or false. A null URL is still passed to both.
        if ((flags and 0x1081L) != 0L) {
            val imageView = blurredBackground
            val loader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                    .data(viewModelCourseImageUrlGet)
                    .target(imageView)
                    .transformations(BlurTransformation(imageView.context, 25.0f))
                    .build()
            loader.enqueue(request)
            CommonDataBindingAdapters.loadImage(backgroundImage, viewModelCourseImageUrlGet, null, 0.0f, 0.0f, 0.0f, false, false, false, 0.0f)
        }
        if ((flags and 0x1401L) != 0L) {
            bufferingProgress.visibility = bufferingVisibility
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((flags and 0x1000L) != 0L) {
            container.setOnClickListener(mCallback1)
            playButton.setOnClickListener(mCallback3)
            pauseButton.setOnClickListener(mCallback2)
        }
        if ((flags and 0x1801L) != 0L) {
            container.visibility = containerVisibility
        }
        // max and progress are updated under separate masks, so a duration change alone does not
        // rewrite progress.
        if ((flags and 0x1011L) != 0L) {
            progressBar.max = viewModelDurationSecondsGet
        }
        if ((flags and 0x1201L) != 0L) {
            progressBar.progress = viewModelProgressSecondsGet
        }
        if ((flags and 0x1441L) != 0L) {
            playButton.visibility = playButtonVisibility
            pauseButton.visibility = pauseButtonVisibility
        }
        if (enabledMask != 0L) {
            pauseButton.isEnabled = pauseEnabled
        }
    }

    /**
     * Dispatches the three OnClickListener callbacks by id; each branch does nothing when no view
     * model is set.
     */
    override fun onItemClick(view: View?, callbackId: Int) {
        when (callbackId) {
            1 -> {
                val ViewModel = viewModel
                if (ViewModel != null) {
                    ViewModel.onMiniPlayerClicked(view!!)
                }
            }
            // Pause and play both pass true to the media manager and log an analytics event; pause
            // also sends an EventTracker event.
            2 -> {
                val ViewModel = viewModel
                if (ViewModel != null) {
                    ViewModel.lectureMediaManager.pause(true)
                    ViewModel.lectureAnalytics.trackEvent("Mini player pause button click", "")
                    EventTracker.track(MiniPlayerPlayClickEvent())
                }
            }
            3 -> {
                val ViewModel = viewModel
                if (ViewModel != null) {
                    ViewModel.lectureMediaManager.play(true)
                    ViewModel.lectureAnalytics.trackEvent("Mini player play button click", "")
                }
            }
        }
    }
}
