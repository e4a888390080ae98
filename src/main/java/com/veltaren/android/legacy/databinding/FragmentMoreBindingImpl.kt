/*
 * Binds a course "more" options screen to a MoreViewModel by mapping the layout's views into
 * slots, watching thirteen observables and rewriting only the views tied to fields that changed. A
 * change reaches onFieldChange, which sets one bit in dirtyFlags under the object lock, and
 * requestRebind later runs executeBindings. executeBindings takes and clears those bits, re-reads
 * the matching view-model fields and pushes them into text, enabled state, visibility and the
 * CertPrepCtxView. Clicks go the other way: twelve fixed OnClickListener objects carry source ids
 * 1 to 12 into onItemClick. onItemClick looks up the current view model at click time and pauses
 * media, starts activities or sheets, or calls view-model actions.
 */
package com.veltaren.android.legacy.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.eventnode.Curriculum
import com.veltaren.android.analytics.eventtracking.events.CourseTakingResourcesImpressionEvent
import com.veltaren.android.collections.CourseCollectionBottomSheetFragment
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.util.setGone
import com.veltaren.android.coursetaking.about.AboutCourseActivity
import com.veltaren.android.coursetaking.more.CertPrepCtxView
import com.veltaren.android.coursetaking.more.MoreViewModel
import com.veltaren.android.graphql.BadgeClass
import com.veltaren.android.helper.Constants
import com.veltaren.android.helper.SharingHelper
import com.veltaren.android.legacy.generated.callback.OnClickListener
import com.veltaren.android.student.coursetaking.StudentModuleLegacyInterfaceImpl
import com.veltaren.android.student.coursetaking.announcements.AnnouncementActivity
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R
import com.veltaren.android.util.DataBindingAdapters
import com.veltaren.android.view.clp.ClpCertClickListener
import com.veltaren.eventtracking.EventTracker

import java.util.HashSet

import kotlin.Pair

/**
 * Each index passed to the superclass must match the slot that mapBindings gave that view; a view
 * of another type at that index fails the cast while the binding is being constructed.
 */
class FragmentMoreBindingImpl private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) : FragmentMoreBinding(component, root, bindings[3] as TextView?, bindings[10] as TextView?, bindings[12] as TextView?, bindings[5] as TextView?, bindings[2] as CertPrepCtxView?, bindings[1] as LinearLayout?, bindings[11] as TextView?, bindings[8] as TextView?, bindings[7] as TextView?, bindings[14] as TextView?, bindings[9] as TextView?, bindings[4] as TextView?, bindings[6] as TextView?, bindings[13] as TextView?), OnClickListener.Listener {

    /**
     * Builds the slot array from the inflated root first, so the private constructor can hand
     * typed views to the superclass before any field here is set.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, bindings(component, root))

    // One bit per observed field (0x1..0x1000, 0x800 is the view model); 0x2000 requests a full rebind.
    var dirtyFlags: Long = -1L
    /**
     * The number in each callback name is not its source id: init pairs mCallback26 with id 1 and
     * so on up to mCallback37 with id 12, and onItemClick switches on that id.
     */
    val mCallback26: OnClickListener
    val mCallback27: OnClickListener
    val mCallback28: OnClickListener
    val mCallback29: OnClickListener
    val mCallback30: OnClickListener
    val mCallback31: OnClickListener
    val mCallback32: OnClickListener
    val mCallback33: OnClickListener
    val mCallback34: OnClickListener
    val mCallback35: OnClickListener
    val mCallback36: OnClickListener
    val mCallback37: OnClickListener

    /**
     * Tags on these views only serve mapBindings to find them, so they are cleared once the slots
     * are filled.
     */
    init {
        mAboutView.setTag(null)
        mAnnouncementsView.setTag(null)
        mArchiveView.setTag(null)
        mCertificateView.setTag(null)
        certPrepCtxView.setTag(null)
        mLayout.setTag(null)
        mFavoriteView.setTag(null)
        (bindings[0] as NestedScrollView).setTag(null)
        mNotesView.setTag(null)
        mDiscussionView.setTag(null)
        mReportProblemView.setTag(null)
        mResourcesView.setTag(null)
        mCollectionView.setTag(null)
        mShareView.setTag(null)
        mUnenrollView.setTag(null)
        // Stores this binding on the root view, where data binding looks it up when asked for the
        // binding of an already bound view.
        root.setTag(R.id.dataBinding, this)
        mCallback26 = OnClickListener(this, 1)
        mCallback33 = OnClickListener(this, 8)
        mCallback29 = OnClickListener(this, 4)
        mCallback27 = OnClickListener(this, 2)
        mCallback35 = OnClickListener(this, 10)
        mCallback34 = OnClickListener(this, 9)
        mCallback30 = OnClickListener(this, 5)
        mCallback28 = OnClickListener(this, 3)
        mCallback36 = OnClickListener(this, 11)
        mCallback31 = OnClickListener(this, 6)
        mCallback37 = OnClickListener(this, 12)
        mCallback32 = OnClickListener(this, 7)
        // Runs last so the first bind pass sees every callback already created.
        invalidateAll()
    }

    /**
     * Replaces all bits with 0x2000 only; every mask tested in executeBindings includes 0x2000, so
     * one pass re-reads every field and also attaches the click listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2000L
        }
        requestRebind()
    }

    /**
     * Any set bit, including one set by a field change after the last pass, counts as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Returns false for any other variable id, telling the caller this layout has no such
     * variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 313 is the binding variable id of the view model
        if (BR.viewModel == variableId) {
            setViewModel(variable as MoreViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Registering under local id 11 moves the listener from the old model to the new one, so the
     * model's own whole-object changes reach onFieldChange as id 11. Setting 0x800 then makes the
     * next pass re-read every field, because each read mask includes 0x800.
     */
    override fun setViewModel(ViewModel: MoreViewModel?) {
        updateRegistration(11, ViewModel)
        viewModel = ViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x800L
        }
        notifyPropertyChanged(BR.viewModel)
        requestRebind()
    }

    /**
     * The local ids here are the ones passed to updateRegistration in executeBindings; the bit
     * each handler sets is 1 shifted left by that id (id 4 sets 0x10). An id with no case returns
     * false and marks nothing.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelIsCertificateAvailable(`object` as ObservableBoolean?, fieldId)
            1 -> return onChangeViewModelInterestedTopicIds(`object` as ObservableField<*>?, fieldId)
            2 -> return onChangeViewModelSaveToListText(`object` as ObservableInt?, fieldId)
            3 -> return onChangeViewModelIsCertInterestEnabled(`object` as ObservableBoolean?, fieldId)
            4 -> return onChangeViewModelSaveToListIcon(`object` as ObservableInt?, fieldId)
            5 -> return onChangeViewModelIsSaveToListEnabled(`object` as ObservableBoolean?, fieldId)
            6 -> return onChangeViewModelIsFavorite(`object` as ObservableBoolean?, fieldId)
            7 -> return onChangeViewModelOptionsLoaded(`object` as ObservableBoolean?, fieldId)
            8 -> return onChangeViewModelSaveEnabled(`object` as ObservableBoolean?, fieldId)
            9 -> return onChangeViewModelIsArchived(`object` as ObservableBoolean?, fieldId)
            10 -> return onChangeViewModelIsDiscussionEnabled(`object` as ObservableBoolean?, fieldId)
            11 -> return onChangeViewModel(`object` as MoreViewModel?, fieldId)
            12 -> return onChangeViewModelBadgeClasses(`object` as ObservableRvList<*>?, fieldId)
        }
        return false
    }

    /**
     * Only a whole-object change (field id 0) marks bit 0x1 and returns true. Any other field id
     * returns false and leaves the flags untouched. That bit later decides whether the certificate
     * row is shown.
     */
    private fun onChangeViewModelIsCertificateAvailable(ViewModelIsCertificateAvailable: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        return true
    }

    /**
     * Bit 0x2 is set when the held topic-id set is replaced; the next pass passes that set,
     * possibly null, to certInterestLoading.
     */
    private fun onChangeViewModelInterestedTopicIds(ViewModelInterestedTopicIds: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
        return true
    }

    /**
     * Bit 0x4 only drives the text resource of the collection row.
     */
    private fun onChangeViewModelSaveToListText(ViewModelSaveToListText: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
        return true
    }

    private fun onChangeViewModelIsCertInterestEnabled(ViewModelIsCertInterestEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
        return true
    }

    /**
     * Bit 0x10 only drives the start drawable of the collection row.
     */
    private fun onChangeViewModelSaveToListIcon(ViewModelSaveToListIcon: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
        return true
    }

    private fun onChangeViewModelIsSaveToListEnabled(ViewModelIsSaveToListEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }
        return true
    }

    /**
     * Bit 0x40 re-picks the favorite label between the add and remove strings.
     */
    private fun onChangeViewModelIsFavorite(ViewModelIsFavorite: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x40L }
        return true
    }

    /**
     * Bit 0x80 toggles the enabled state of both the archive and favorite rows together.
     */
    private fun onChangeViewModelOptionsLoaded(ViewModelOptionsLoaded: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x80L }
        return true
    }

    private fun onChangeViewModelSaveEnabled(ViewModelSaveEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x100L }
        return true
    }

    /**
     * Bit 0x200 re-picks the archive label between the add and remove strings.
     */
    private fun onChangeViewModelIsArchived(ViewModelIsArchived: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x200L }
        return true
    }

    private fun onChangeViewModelIsDiscussionEnabled(ViewModelIsDiscussionEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x400L }
        return true
    }

    /**
     * A change to the view model as a whole sets 0x800, which the next pass treats like a new
     * model and re-reads every field.
     */
    private fun onChangeViewModel(ViewModel: MoreViewModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x800L }
            return true
        }
        return false
    }

    /**
     * Bit 0x1000 also fires when the list object itself notifies, and updates the badge list and
     * visibility of the cert-prep view.
     */
    private fun onChangeViewModelBadgeClasses(ViewModelBadgeClasses: ObservableRvList<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1000L }
        return true
    }

    /**
     * Runs in two phases: first it reads every field whose bit is set, then it writes to views, so
     * a view is touched only when its source field or the model changed.
     */
    override fun executeBindings() {
        // Copying and clearing under the lock means a change that lands while views are being
        // written sets a fresh bit for the next pass instead of being wiped.
        var dirtyFlagsLocal = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        // Read once so the whole pass works on one model even if setViewModel runs meanwhile.
        val moreViewModel = viewModel
        // These defaults are what the views get when the model, or one of its observables, is
        // null.
        var appPrefsIsSocialSharingEnabled = false
        var viewModelHasPendingRequest = false
        var badgeClickListener: ClpCertClickListener? = null
        var viewModelUserManagerHasSubscriptions = false
        var unenrollVisible = false
        var itemCertificateAvailable = false
        var viewModelInterestedTopicIdsGet: HashSet<String>? = null
        var localizedSaveToListResId = 0
        var certInterestEnabled = false
        var viewModelSaveToListIconResourceId = 0
        var saveToListEnabled = false
        var favoriteText: String? = null
        var optionsLoaded = false
        var viewModelSaveEnabledGet = false
        var archiveText: String? = null
        var discussionEnabled = false
        var badgeClasses: ObservableRvList<BadgeClass>? = null
        var hasBadgeClasses = false
        // 0x3fff covers bits 0x1 through 0x2000, so a pass with no known bit set skips every read.
        if (dirtyFlagsLocal and 0x3fffL != 0L) {
            // These values are not observables: they are re-read only when the model is replaced
            // or all is invalidated. A later change to hasPendingRequest or subscriptions stays
            // off screen until then. With a null model they stay false and null.
            if (dirtyFlagsLocal and 0x2800L != 0L && moreViewModel != null) {
                appPrefsIsSocialSharingEnabled = moreViewModel.appPreferences.isSocialSharingEnabled()
                viewModelHasPendingRequest = moreViewModel.hasPendingRequest
                badgeClickListener = moreViewModel.badgeClickListener
                viewModelUserManagerHasSubscriptions = moreViewModel.userManager.user.hasSubscriptions
                unenrollVisible = true
            }
            // Example: only isCertificateAvailable fired, so the flags are 0x1; 0x1 and 0x2801 is
            // nonzero, so this block runs, while 0x1 and 0x2802 is zero, so the topic ids are
            // neither read nor re-registered.
            if (dirtyFlagsLocal and 0x2801L != 0L) {
                val isCertificateAvailable = if (moreViewModel != null) moreViewModel.isCertificateAvailable else null
                // Re-registering on each read follows the model's current object: a new one gets
                // the listener and null drops it.
                updateRegistration(0, isCertificateAvailable)
                itemCertificateAvailable = isCertificateAvailable != null && isCertificateAvailable.get()
            }
            if (dirtyFlagsLocal and 0x2802L != 0L) {
                val interestedTopicIds = if (moreViewModel != null) moreViewModel.interestedTopicIds else null
                updateRegistration(1, interestedTopicIds)
                viewModelInterestedTopicIdsGet = if (interestedTopicIds != null) interestedTopicIds.get() else null
            }
            if (dirtyFlagsLocal and 0x2804L != 0L) {
                val saveToListText = if (moreViewModel != null) moreViewModel.saveToListText else null
                updateRegistration(2, saveToListText)
                // A null observable leaves the resource id at 0, which is then passed to setText
                // on the collection row.
                localizedSaveToListResId = if (saveToListText != null) saveToListText.get() else 0
            }
            if (dirtyFlagsLocal and 0x2808L != 0L) {
                val isCertInterestEnabled = if (moreViewModel != null) moreViewModel.isCertInterestEnabled else null
                updateRegistration(3, isCertInterestEnabled)
                certInterestEnabled = isCertInterestEnabled != null && isCertInterestEnabled.get()
            }
            if (dirtyFlagsLocal and 0x2810L != 0L) {
                val saveToListIcon = if (moreViewModel != null) moreViewModel.saveToListIcon else null
                updateRegistration(4, saveToListIcon)
                viewModelSaveToListIconResourceId = if (saveToListIcon != null) saveToListIcon.get() else 0
            }
            if (dirtyFlagsLocal and 0x2820L != 0L) {
                val isSaveToListEnabled = if (moreViewModel != null) moreViewModel.isSaveToListEnabled else null
                updateRegistration(5, isSaveToListEnabled)
                saveToListEnabled = isSaveToListEnabled != null && isSaveToListEnabled.get()
            }
            if (dirtyFlagsLocal and 0x2840L != 0L) {
                val isFavorite = if (moreViewModel != null) moreViewModel.isFavorite else null
                updateRegistration(6, isFavorite)
                val itemFavorite = isFavorite != null && isFavorite.get()
                if (dirtyFlagsLocal and 0x2840L != 0L) {
                    dirtyFlagsLocal = dirtyFlagsLocal or if (itemFavorite) 131072L else 65536L
                }
                // Example: isFavorite holding true gives the remove string; false, or a null
                // observable, gives the add string.
                favoriteText = if (itemFavorite) mFavoriteView.resources.getString(R.string.remove_course_to_favorite) else mFavoriteView.resources.getString(R.string.add_course_to_favorite)
            }
            if (dirtyFlagsLocal and 0x2880L != 0L) {
                val isOptionsLoaded = if (moreViewModel != null) moreViewModel.isOptionsLoaded else null
                updateRegistration(7, isOptionsLoaded)
                optionsLoaded = isOptionsLoaded != null && isOptionsLoaded.get()
                if (dirtyFlagsLocal and 0x2880L != 0L) {
                    dirtyFlagsLocal = dirtyFlagsLocal or if (optionsLoaded) 524288L else 262144L
                }
            }
            if (dirtyFlagsLocal and 0x2900L != 0L) {
                val saveEnabled = if (moreViewModel != null) moreViewModel.isSaveEnabled else null
                updateRegistration(8, saveEnabled)
                viewModelSaveEnabledGet = saveEnabled != null && saveEnabled.get()
            }
            if (dirtyFlagsLocal and 0x2a00L != 0L) {
                val isArchived = if (moreViewModel != null) moreViewModel.isArchived else null
                updateRegistration(9, isArchived)
                val itemArchived = isArchived != null && isArchived.get()
                if (dirtyFlagsLocal and 0x2a00L != 0L) {
                    dirtyFlagsLocal = dirtyFlagsLocal or if (itemArchived) 32768L else 16384L
                }
                archiveText = if (itemArchived) mArchiveView.resources.getString(R.string.remove_course_to_archive) else mArchiveView.resources.getString(R.string.add_course_to_archive)
            }
            if (dirtyFlagsLocal and 0x2c00L != 0L) {
                val isDiscussionEnabled = if (moreViewModel != null) moreViewModel.isDiscussionEnabled else null
                updateRegistration(10, isDiscussionEnabled)
                discussionEnabled = isDiscussionEnabled != null && isDiscussionEnabled.get()
            }
            // 0x3800 is 0x2000, 0x1000 and 0x800, so the list is re-read on a full rebind, a model
            // change or a list change.
            if (dirtyFlagsLocal and 0x3800L != 0L) {
                badgeClasses = if (moreViewModel != null) moreViewModel.badgeClasses else null
                updateRegistration(12, badgeClasses)
                // A null list counts as size 0, so hasBadgeClasses is false.
                hasBadgeClasses = (if (badgeClasses != null) badgeClasses.size else 0) > 0
            }
        }
        // Listeners are attached only on a full rebind: the callback objects never change, and
        // each reads the current model when clicked, so a model swap needs no new listeners.
        if (dirtyFlagsLocal and 0x2000L != 0L) {
            mAboutView.setOnClickListener(mCallback26)
            mAnnouncementsView.setOnClickListener(mCallback33)
            mArchiveView.setOnClickListener(mCallback35)
            mCertificateView.setOnClickListener(mCallback28)
            mFavoriteView.setOnClickListener(mCallback34)
            mNotesView.setOnClickListener(mCallback31)
            mDiscussionView.setOnClickListener(mCallback30)
            mReportProblemView.setOnClickListener(mCallback37)
            mResourcesView.setOnClickListener(mCallback32)
            mCollectionView.setOnClickListener(mCallback27)
            mShareView.setOnClickListener(mCallback29)
            mUnenrollView.setOnClickListener(mCallback36)
        }
        // Each write below uses the same mask as the read that produced its value, so a view is
        // never set from a default left by a skipped read.
        if (dirtyFlagsLocal and 0x2a00L != 0L) {
            TextViewBindingAdapter.setText(mArchiveView, archiveText)
        }
        if (dirtyFlagsLocal and 0x2880L != 0L) {
            mArchiveView.setEnabled(optionsLoaded)
            mFavoriteView.setEnabled(optionsLoaded)
        }
        if (dirtyFlagsLocal and 0x2820L != 0L) {
            mArchiveView.setGone(saveToListEnabled)
        }
        if (dirtyFlagsLocal and 0x2801L != 0L) {
            mCertificateView.setGone(itemCertificateAvailable)
        }
        if (dirtyFlagsLocal and 0x2808L != 0L) {
            certPrepCtxView.enabledCertInterest = certInterestEnabled
        }
        if (dirtyFlagsLocal and 0x2802L != 0L) {
            certPrepCtxView.certInterestLoading = viewModelInterestedTopicIdsGet
        }
        // Visibility and list are written together from one read, so the view never shows a list
        // whose emptiness disagrees with hasBadgeClasses.
        if (dirtyFlagsLocal and 0x3800L != 0L) {
            certPrepCtxView.setGone(hasBadgeClasses)
            certPrepCtxView.badgeClasses = badgeClasses
        }
        // All of these come from the non-observable reads of the 0x2800 block and change only
        // together.
        if (dirtyFlagsLocal and 0x2800L != 0L) {
            certPrepCtxView.clpCertClickListener = badgeClickListener
            mReportProblemView.setGone(viewModelHasPendingRequest)
            mCollectionView.setGone(viewModelUserManagerHasSubscriptions)
            mShareView.setGone(appPrefsIsSocialSharingEnabled)
            mUnenrollView.setGone(unenrollVisible)
        }
        if (dirtyFlagsLocal and 0x2840L != 0L) {
            TextViewBindingAdapter.setText(mFavoriteView, favoriteText)
        }
        if (dirtyFlagsLocal and 0x2900L != 0L) {
            mFavoriteView.setGone(viewModelSaveEnabledGet)
        }
        if (dirtyFlagsLocal and 0x2c00L != 0L) {
            mDiscussionView.setGone(discussionEnabled)
        }
        if (dirtyFlagsLocal and 0x2810L != 0L) {
            // The icon comes from a resource id held in an ObservableInt; 0 is passed through
            // unchanged when the observable is null.
            DataBindingAdapters.setCompoundDrawableStart(mCollectionView, viewModelSaveToListIconResourceId)
        }
        if (dirtyFlagsLocal and 0x2804L != 0L) {
            mCollectionView.setText(localizedSaveToListResId)
        }
    }

    /**
     * Every branch reads viewModel at click time and does nothing if it is null; ids come from the
     * OnClickListener objects built in init, and an unknown id is ignored.
     */
    override fun onItemClick(view: View, sourceId: Int) {
        when (sourceId) {
            // The extra key here is "course_id", while the announcements branch uses "courseId";
            // each must match what its target activity reads.
            1 -> {
                val moreViewModel = viewModel
                if (moreViewModel != null) {
                    moreViewModel.lectureMediaManager.pause(false)
                    moreViewModel.moreNavigator.context.run {
                        startActivity(
                            Intent(this, AboutCourseActivity::class.java)
                                .putExtra("course_id", moreViewModel.courseId)
                        )
                    }
                }
            }
            // Pauses lecture playback before the collection sheet opens over the screen.
            2 -> {
                val moreViewModel = viewModel
                if (moreViewModel != null) {
                    moreViewModel.lectureMediaManager.pause(false)
                    CourseCollectionBottomSheetFragment.showManageSheet(moreViewModel.moreNavigator.context, moreViewModel.trackingId)
                }
            }
            // The certificate branch skips the pause; certificateClick alone decides what happens.
            3 -> {
                val moreViewModel = viewModel
                if (moreViewModel != null) {
                    moreViewModel.certificateClick()
                }
            }
            // Shares the course held at click time, with the progress-share option.
            4 -> {
                val moreViewModel = viewModel
                if (moreViewModel != null) {
                    moreViewModel.lectureMediaManager.pause(false)
                    val course = moreViewModel.currentCourse
                    moreViewModel.moreNavigator.sharingHelper.share(
                        moreViewModel.moreNavigator.context,
                        SharingHelper.SharingOptions.PROGRESS_SHARE,
                        course
                    )
                }
            }
            5 -> {
                val moreViewModel = viewModel
                if (moreViewModel != null) {
                    moreViewModel.lectureMediaManager.pause(false)
                    // Logs the menu click before opening the discussion. The navigator's interface
                    // must be the StudentModuleLegacyInterfaceImpl at runtime, or the cast throws.
                    moreViewModel.courseAnalytics.trackEvent("Discussion menu item click", Constants.courseTakingEventCategory, Pair("Course Id", moreViewModel.courseId))
                    (moreViewModel.moreNavigator.studentModuleLegacyInterface as StudentModuleLegacyInterfaceImpl).openDiscussion(moreViewModel.moreNavigator.context, moreViewModel.courseId, -1L)
                }
            }
            6 -> {
                val moreViewModel = viewModel
                if (moreViewModel != null) {
                    moreViewModel.lectureMediaManager.pause(false)
                    moreViewModel.courseTakingNavigator.showNotesPanel(false)
                }
            }
            // The impression event is sent only when a lecture is loaded; the pause and the
            // resources panel happen either way.
            7 -> {
                val moreViewModel = viewModel
                if (moreViewModel != null) {
                    moreViewModel.lectureMediaManager.run {
                        getLecture()?.let { lecture ->
                            EventTracker.track(
                                CourseTakingResourcesImpressionEvent(
                                    CourseTakingHeader(lecture.courseId),
                                    Curriculum("lecture", lecture.id)
                                )
                            )
                        }
                        pause(false)
                    }
                    // Opens the panel only after the pause inside the run block above has
                    // finished.
                    moreViewModel.courseTakingNavigator.openResources()
                }
            }
            // Unlike the about branch, this passes a null options bundle to startActivity.
            8 -> {
                val moreViewModel = viewModel
                if (moreViewModel != null) {
                    moreViewModel.lectureMediaManager.pause(false)
                    moreViewModel.moreNavigator.context.run {
                        startActivity(
                            Intent(this, AnnouncementActivity::class.java)
                                .putExtra("courseId", moreViewModel.courseId), null
                        )
                    }
                }
            }
            // Asks for the opposite of the value shown now; the label changes only when the view
            // model updates isFavorite, which fires bit 0x40.
            9 -> {
                val moreViewModel = viewModel
                if (moreViewModel != null) {
                    val isFavorite = moreViewModel.isFavorite
                    if (isFavorite != null) {
                        moreViewModel.toggleFavorite(!isFavorite.get())
                    }
                }
            }
            // Asks for the opposite of the current archive state; the label follows once
            // isArchived fires bit 0x200.
            10 -> {
                val moreViewModel = viewModel
                if (moreViewModel != null) {
                    val isArchived = moreViewModel.isArchived
                    if (isArchived != null) {
                        moreViewModel.toggleArchive(!isArchived.get())
                    }
                }
            }
            // The clicked view is passed on to unenrollCourse.
            11 -> {
                val moreViewModel = viewModel
                if (moreViewModel != null) {
                    moreViewModel.unenrollCourse(view)
                }
            }
            // The clicked view is passed on to reportPlaybackProblem.
            12 -> {
                val moreViewModel = viewModel
                if (moreViewModel != null) {
                    moreViewModel.reportPlaybackProblem(view)
                }
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * Maps a view id to its binding slot for a view found by id rather than by a binding tag;
         * here that view goes to slot 15, the last of the 16.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.empty_space_for_offline_notification_bar_view, 15)
        }

        /**
         * Fills a 16-slot array: slot 0 is the root NestedScrollView, slots 1 to 14 are the tagged
         * rows handed to the superclass, and slot 15 comes from sViewsWithIds.
         */
        private fun bindings(bindingComponent: DataBindingComponent?, root: View): Array<Any?> {
            return ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds)
        }
    }
}
