/*
 * Base for lecture screens that keeps a lecture view model, borrows the shared course-taking
 * toolbar from the host activity, and carries out lecture actions: about, share, resources,
 * download dialogs and an options bottom sheet. The lifecycle sets things up in order. onCreate
 * injects lectureNavigator, onViewCreated takes the toolbar from the host, and setViewModel must
 * run before any action that reads the lateinit lectureViewModel. Download events from the event
 * bus close any open options sheet. Subclasses override the empty hooks near the end.
 */
package com.veltaren.android.view.coursetaking.lecture

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.ActionMenuView
import butterknife.ButterKnife
import com.veltaren.android.UdemyApplication
import com.veltaren.android.activity.BaseViewModelFragment
import com.veltaren.android.commonui.BottomSheetMenuFactory
import com.veltaren.android.commonui.core.ui.AbstractViewModel
import com.veltaren.android.commonui.view.BottomSheetMenu
import com.veltaren.android.coursetaking.about.AboutLectureActivity
import com.veltaren.android.coursetaking.resources.CourseResourcesContainerActivity
import com.veltaren.android.data.extensions.DataExtensions
import com.veltaren.android.event.DownloadStateEvent
import com.veltaren.android.event.LectureDownloadEvent
import com.veltaren.android.event.coursetaking.LectureVisibilityEvent
import com.veltaren.android.interfaces.CourseTakingHost
import com.veltaren.android.interfaces.LectureNavigator
import com.veltaren.android.ufg.R
import com.veltaren.android.util.DialogUtils
import com.veltaren.android.util.coursetaking.CourseTakingToolbar
import com.veltaren.android.view.coursetaking.LectureFragmentCallbacks
import com.veltaren.android.viewmodel.BaseLectureViewModel
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Deprecated("")
abstract class BaseLectureFragment : BaseViewModelFragment(), LectureFragmentCallbacks {
    lateinit var courseTakingToolbar: CourseTakingToolbar
    lateinit var lectureViewModel: BaseLectureViewModel
    /**
     * Holds the most recent sheet built in onOptionsItemSelected; it stays null until the first
     * one, and both event handlers dismiss it.
     */
    var bottomSheetMenu: BottomSheetMenu? = null
    @Inject
    lateinit var lectureNavigator: LectureNavigator

    override fun postLectureVisibilityEvent() {
        // Differs from postDescriptionVisibilityEvent only in its second flag, which is false
        // here.
        eventBus.post(LectureVisibilityEvent(true, false))
    }

    override fun openLectureAbout() {
        // When the fragment is detached nothing happens, not even the toast.
        activity?.let {
            if (lectureViewModel.lecture != null) {
                val lectureId = lectureViewModel.lecture!!.uniqueId
                val intent = Intent(it, AboutLectureActivity::class.java)
                // The cast picks the Parcelable putExtra overload; a uniqueId that is not
                // Parcelable throws ClassCastException here.
                intent.putExtra("lecture_id", lectureId as Parcelable)
                startActivity(intent)
            } else {
                Toast.makeText(it, R.string.lecture_description_unable_to_display, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun postDescriptionVisibilityEvent() {
        eventBus.post(LectureVisibilityEvent(true, true))
    }

    override fun shareLecture() {
        // When detached there is no context to share from, so the call is a no-op.
        val activity = activity ?: return
        lectureNavigator.shareLecture(activity, lectureViewModel.courseId, lectureViewModel.lectureId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ButterKnife.bind(this, view)
        setHasOptionsMenu(true)
        // The host activity must implement CourseTakingHost, or this cast throws.
        courseTakingToolbar = (activity as CourseTakingHost).courseTakingToolbar
        // Only direct children of the toolbar are checked; each ActionMenuView among them gets a
        // transparent background.
        val v = courseTakingToolbar.toolbarView
        (0 until v.childCount)
            .mapNotNull { v.getChildAt(it) as? ActionMenuView }
            .forEach { it.setBackgroundColor(v.context.getColor(R.color.transparent)) }
    }

    fun hideToolbar() {
        courseTakingToolbar.toolbarView.visibility = View.GONE
    }

    override fun showCancelDownloadMessage() {
        // Quantity 1 selects the singular plural form, and the second 1 fills its format argument.
        val downloadMessage = resources.getQuantityString(R.plurals.cancel_download_arg, 1, 1)
        DialogUtils.showMessage(view, downloadMessage)
    }

    open fun setViewModel(viewModel: AbstractViewModel) {
        // attach runs before the cast, so a view model of the wrong type gets attached and then
        // throws ClassCastException.
        viewModel.attach(this, modelBinder)
        this.lectureViewModel = viewModel as BaseLectureViewModel
    }

    override fun confirmDeleteDownload() {
        DialogUtils.showConfirmDialog(activity, R.string.curriculum_delete_download, DeleteDownloadListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens after super.onCreate; calling shareLecture before this point would hit
        // an uninitialized lectureNavigator.
        UdemyApplication.appComponent.inject(this)
    }

    /** Dismisses the lecture options menu, if shown. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: LectureDownloadEvent) {
        bottomSheetMenu?.dismiss()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_more) {
            val lecture = lectureViewModel.lecture
            // The sheet is built only when a lecture is loaded and has an asset; otherwise the tap
            // does nothing here.
            if (lecture != null && DataExtensions.getAsset(lecture) != null) {
                val asset = DataExtensions.getAsset(lecture)
                bottomSheetMenu = BottomSheetMenuFactory.create(this, R.menu.menu_lecture_options,
                    LectureOptionsListener(this, asset), LectureOptionsDismissListener(this))
            }
        }
        // The result always comes from super, so this class never reports the item as consumed
        // itself.
        return super.onOptionsItemSelected(item)
    }

    override fun openResources() {
        activity?.let {
            CourseResourcesContainerActivity.start(it, lectureViewModel.lectureCompositeId)
        }
    }

    /** Dismisses the lecture options menu, if shown. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: DownloadStateEvent) {
        bottomSheetMenu?.dismiss()
    }

    /**
     * These hooks do nothing by default; subclasses such as NonVideoLectureFragment map them onto
     * their own view models.
     */
    open fun refreshLectureContent() {

    }

    open fun clearLectureContent() {

    }

    open fun setLectureCompleted(isCompleted: Boolean) {

    }

    open fun onLectureLoaded() {

    }

    open fun refreshQuizState() {

    }

    open fun resetQuizState() {

    }

    /**
     * Both flags default to true; non-video lectures override hasVideoPlayer.
     */
    open fun shouldForceRefresh(): Boolean = true

    open fun hasVideoPlayer(): Boolean = true
}
