/*
 * Shows the user's courses in a recycler list filtered by a mode, with a row of filter buttons, a
 * zero-state panel and swipe-to-refresh. The mode comes from saved state or arguments in onCreate
 * and falls back to PURCHASED. Setting it later updates the controller and view model, reloads,
 * redraws the filters and records a page view. Observable view-model properties each call
 * fetchData, which copies their current values and the click listeners onto the controller and
 * asks it to rebuild. The click listeners open dialogs and menus that delete downloads, delete
 * lists or rename lists, and activity-scoped collection data triggers reloads.
 */
package com.veltaren.android.mycourses

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.button.MaterialButton
import com.veltaren.android.analytics.ReminderLocation
import com.veltaren.android.analytics.Watched
import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.events.CourseTakingDownloadRemoveEvent
import com.veltaren.android.analytics.eventtracking.events.DownloadsUiRegion
import com.veltaren.android.analytics.eventtracking.events.LearningListDeleteEvent
import com.veltaren.android.analytics.eventtracking.events.UiRegion
import com.veltaren.android.collections.CourseCollectionBottomSheetFragment
import com.veltaren.android.collections.SharedCourseCollectionData
import com.veltaren.android.commonui.core.recyclerview.CenteringItemDecoration
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.commonui.extensions.getStringArgument
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.commonui.view.showMenuForFragment
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.context.getApplicationContext
import com.veltaren.android.core.extensions.putEnum
import com.veltaren.android.downloads.DownloadManagerCoordinator
import com.veltaren.android.interfaces.MainActivityFragment
import com.veltaren.android.legacy.MyCourseBindingModel_
import com.veltaren.android.legacy.databinding.FragmentMyCoursesBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.user.UserManager
import com.veltaren.android.zerostate.ZeroStateCoursesFragment
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.PageKeys
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

/**
 * Subclasses supply the concrete view model and controller types. onCreate already reads
 * sessionPrompts and userManager, so injection must be done before it runs.
 */
abstract class AbstractMyCoursesFragment<T : MyCoursesViewModel, V : MyCoursesRvController> : RvFragment<T, V>(), MainActivityFragment {
    @Inject
    lateinit var sessionPrompts: SessionPrompts

    @Inject
    lateinit var downloadManagerCoordinator: DownloadManagerCoordinator

    @Inject
    lateinit var filterClickListener: OnMyCoursesFilterClicked
    @Inject
    lateinit var userManager: UserManager

    private lateinit var binding: FragmentMyCoursesBinding

    /**
     * Set by the mode setter, which records a page view itself; onStart then skips its own
     * tracking and clears the flag, so one mode change is not counted twice.
     */
    private var modeChanged = false

    /**
     * False after a fresh create and true after a restore or an onStop, so onStart reloads only
     * when the fragment returns or was recreated.
     */
    private var reloadOnStart = true

    /**
     * Kept so onCreateView can dispose the previous subscription when the view is rebuilt, and
     * events are not handled twice.
     */
    private var observedEventsDisposable: Disposable? = null

    /**
     * Subclasses may override this; onCreateView falls back to the default string when the
     * override yields 0.
     */
    open val zeroStateDescriptionId: Int
        get() = when (mode) {
            MyCoursesMode.IN_SUBSCRIPTION -> R.string.your_courses_will_be_go_here_premium
            else -> R.string.your_courses_will_be_go_here
        }

    fun isToolbarVisible() = false

    var searchTerm = ""
        set(value) {
            field = value
            viewModel.searchQuery = value
        }

    /**
     * Assigning the term first also updates viewModel.searchQuery through the setter, before
     * doSearch is called.
     */
    fun search(searchTerm: String) {
        this.searchTerm = searchTerm
        viewModel.doSearch()
    }

    val isSearchMode: Boolean
        get() = mode == MyCoursesMode.SEARCH

    val isHeaderEnabled = true

    override fun scrollToTop() {
        recyclerView.scrollToPosition(0)
    }

    override val swipeRefreshLayout: SwipeRefreshLayout get() = binding.swipeRefreshLayout

    /**
     * Reading this pushes the fragment's mode into the view model before delegating, and
     * onViewCreated reads it only for that side effect.
     */
    override val isLoading: Boolean
        get() {
            viewModel.currentMode = mode
            return super.isLoading
        }

    override fun refreshData() {
        super.refreshData()
        viewModel.resync()
    }

    override fun getTitle(context: Context): String = context.getString(R.string.my_courses)

    override val recyclerView: RecyclerView get() = binding.recyclerView

    /**
     * The horizontal padding dimension can differ per configuration, so it is re-read here while
     * top and bottom padding stay as they are; with no context it becomes 0.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val v = binding.root
        val padding = context?.resources?.getDimensionPixelSize(R.dimen.my_courses_padding) ?: 0
        v.setPadding(padding, v.paddingTop, padding, v.paddingBottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state wins over fragment arguments, and both use the "mode" key.
        val modeFromIntent = when {
            savedInstanceState == null -> arguments?.getString("mode")
            else -> savedInstanceState.getString("mode")
        }
        // A null name gives PURCHASED, and an unknown name makes valueOf throw, which is caught
        // with the same result. This runs the mode setter while no view exists, so it only tracks
        // a page and sets modeChanged.
        mode = try {
            modeFromIntent?.let(MyCoursesMode::valueOf) ?: MyCoursesMode.PURCHASED
        } catch (ignored: Exception) {
            MyCoursesMode.PURCHASED
        }

        if (mode == MyCoursesMode.SEARCH) {
            // With saved state present the default "" is returned even if the key is missing; the
            // argument is read only on a fresh create.
            val searchTerm: String = savedInstanceState?.getString("arg_search_term", "")
                ?: getStringArgument("arg_search_term")
            this.searchTerm = searchTerm
            viewModel.searchQuery = searchTerm
        }

        // Tells onStart whether to reload.
        reloadOnStart = savedInstanceState != null

        disposeOnDestroy(
            NetworkStatus.latestState.observeOn(RxSchedulers.uiDefault)
                .subscribeBy(
                    onError = { Timber.e(it) }
                ) {
                    // Runs on every network state emission and refreshes only when connected.
                    // Search mode is skipped unless the view model's own currentMode is DOWNLOADS.
                    if (NetworkStatus.isConnected() && (!isSearchMode || viewModel.currentMode == MyCoursesMode.DOWNLOADS)) {
                        viewModel.refresh()
                    }
                }
        )

        sessionPrompts.showPromptIfAvailable(activity as FragmentActivity, SessionPrompts.PromptType.SUBSCRIPTION_NOTICE, SessionPrompts.PromptType.LEARNING_REMINDER, source = ReminderLocation.MY_COURSES, userManager = userManager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyCoursesBinding.inflate(inflater, container, false)

        // Each of these observers rebuilds the list from the view model's latest values.
        viewModel.courses.onPropertyChanged { fetchData(false) }
        viewModel.collections.onPropertyChanged { fetchData(false) }
        viewModel.assessmentAttempts.onPropertyChanged { fetchData(false) }
        viewModel.badges.onPropertyChanged { fetchData(false) }
        // When the zero state turns on, the child fragment is looked up by tag, so repeated true
        // values update the existing panel instead of adding a second one. A false value removes
        // nothing and only rebuilds the list.
        viewModel.showZeroState.onPropertyChanged { isVisible ->
            if (isVisible) {
                val fragment = childFragmentManager.findFragmentByTag("zero_state_tag") as? ZeroStateCoursesFragment
                if (fragment == null) {
                    childFragmentManager.commit {
                        add(R.id.zero_state_container, ZeroStateCoursesFragment.newInstance(R.string.what_will_you_learn_first, zeroStateDescriptionId.takeIf { it != 0 } ?: R.string.your_courses_will_be_go_here), "zero_state_tag")
                    }
                    // Runs the add at once, so a later lookup by tag already finds the fragment.
                    childFragmentManager.executePendingTransactions()
                } else {
                    fragment.setZeroStateDescription(zeroStateDescriptionId)
                }
            }
            fetchData(false)
        }
        viewModel.isConnected.onPropertyChanged { fetchData(false) }
        // Drops the subscription left by an earlier view before a new one is made.
        observedEventsDisposable?.dispose()
        disposeOnDestroy(
            viewModel.observedFlowable.subscribe { event ->
                if (event == DeleteListFailureEvent) {
                    Alerts.showShortToast(R.string.error_deleting_list, getApplicationContext())
                } else if (event is DeleteListSuccessEvent) {
                    EventTracker.track(LearningListDeleteEvent(event.collectionId, UiRegion.ManageListContextMenu.value))
                }
            }.also { observedEventsDisposable = it }
        )
        // The activity-scoped instance, so values posted elsewhere in the activity reach this
        // fragment.
        val sharedCourseCollectionViewModel: SharedCourseCollectionData by activityViewModels()
        // A null selection is ignored, while any editName value reloads. Both observers stop with
        // the view's lifecycle.
        sharedCourseCollectionViewModel.selectedCollection.observe(viewLifecycleOwner) { if (it != null) viewModel.reload() }
        sharedCourseCollectionViewModel.editName.observe(viewLifecycleOwner) { viewModel.reload() }
        return binding.root
    }

    /**
     * Uses the same keys that onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putEnum("mode", mode)
        outState.putString("arg_search_term", searchTerm)
    }

    override fun onStart() {
        super.onStart()
        if (reloadOnStart) {
            viewModel.reload()
        }
        // Skipped when a mode assignment since the last start already tracked the page.
        if (!modeChanged) {
            trackModeEvent()
        }
        modeChanged = false
    }

    override fun onStop() {
        super.onStop()
        // Any later start after a stop reloads the data.
        reloadOnStart = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on restore, where the read syncs the view model's mode.
        if (savedInstanceState != null) {
            isLoading
        }
        rvController.mode = mode
        binding.setViewModel(viewModel)
        // The binding now exists, so the early return in rebuildFilterButtons no longer applies.
        rebuildFilterButtons()
        recyclerView.addItemDecoration(CenteringItemDecoration())
        recyclerView.setHasFixedSize(true)
    }

    override var shouldPreserveScroll = false

    /**
     * Hands the controller a snapshot of connectivity, courses, collections, badges, assessments,
     * mode and listeners, then requests a model build; each property observer ends here.
     */
    override fun fetchData(forceUpdate: Boolean) {
        rvController.isConnected = viewModel.isConnected.get()
        rvController.courses = viewModel.courses
        rvController.subscribedCoursesCollection = viewModel.collections
        rvController.activeBadges = viewModel.badges.get()
        rvController.mode = mode
        rvController.deleteDownloadsButtonClickListener = deleteDownloadsButtonClickListener
        rvController.onAddToListClickListener = onAddToListClickListener
        rvController.onMoreListClickListener = moreListClickListener
        rvController.assessments = viewModel.assessmentAttempts.get()
        rvController.requestModelBuild()
    }

    private fun rebuildFilterButtons() {
        // The mode can be set from onCreate, before the view exists
        if (!::binding.isInitialized) {
            return
        }
        val vgFilterLayout = binding.filterLayout
        vgFilterLayout.removeAllViews()
        // Users with subscriptions get five filters, including InSubscription and Purchased; other
        // users get four, with All in place of Purchased.
        val filters = when {
            userManager.user.hasSubscriptions -> listOf(
                MyCoursesModeFilter.Purchased, MyCoursesModeFilter.Downloaded, MyCoursesModeFilter.InSubscription,
                MyCoursesModeFilter.Archived, MyCoursesModeFilter.Favorite
            )
            else -> listOf(
                MyCoursesModeFilter.All, MyCoursesModeFilter.Downloaded, MyCoursesModeFilter.Archived,
                MyCoursesModeFilter.Favorite
            )
        }

        // Inflating into vgFilterLayout attaches the button and returns the layout itself, so the
        // new button is fetched by index. Because all children were removed first, the third
        // filter becomes child 2.
        filters.forEachIndexed { index, filter ->
            val layoutResId = if (filter.mode == mode) R.layout.view_my_courses_filter_selected else R.layout.view_my_courses_filter_unselected
            val textBtn = LayoutInflater.from(requireContext()).inflate(layoutResId, vgFilterLayout).let {
                vgFilterLayout[index] as MaterialButton
            }
            val contentDescRes = if (filter.mode == mode) R.string.my_courses_filter_selected else R.string.my_courses_filter_unselected
            val title = getString(filter.titleResId)
            // Screen readers hear the title followed by its selected or unselected wording.
            textBtn.contentDescription = "$title ${getString(contentDescRes)}"
            textBtn.text = title
            // The filters are redrawn after the injected listener runs, so the selected styling
            // follows whatever mode is current then.
            textBtn.setOnClickListener {
                filterClickListener(filter)
                rebuildFilterButtons()
            }
        }
    }

    var mode = MyCoursesMode.PURCHASED
        set(value) {
            modeChanged = true
            // An unchanged mode does nothing here, except SEARCH, so each new search reloads even
            // while already in search mode.
            if (field != value || value == MyCoursesMode.SEARCH) {
                field = value
                // Before a view exists the controller and view model are left alone; onViewCreated
                // and isLoading sync them later.
                view?.let {
                    rvController.mode = field
                    viewModel.currentMode = field
                    viewModel.reload()
                }
                rebuildFilterButtons()
            }
            // Runs on every assignment, even when the mode did not change.
            trackModeEvent()
        }

    /**
     * Maps the current mode to one analytics page key.
     */
    private fun trackModeEvent() {
        when (mode) {
            MyCoursesMode.PURCHASED -> EventTracker.trackPage(PageKeys.MyLearningAllCourses)
            MyCoursesMode.IN_SUBSCRIPTION -> EventTracker.trackPage(PageKeys.MyLearningSubscriptionCourses)
            MyCoursesMode.FAVORITES -> EventTracker.trackPage(PageKeys.MyLearningFavorite)
            MyCoursesMode.ARCHIVED -> EventTracker.trackPage(PageKeys.MyLearningArchived)
            MyCoursesMode.DOWNLOADS -> EventTracker.trackPage(PageKeys.MyLearningOfflineReady)
            MyCoursesMode.SEARCH -> EventTracker.trackPage(PageKeys.MyLearningSearch)
        }
    }

    private val deleteDownloadsButtonClickListener: OnModelClickListener<MyCourseBindingModel_, DataBindingEpoxyModel.DataBindingHolder> = DeleteDownloadsCallback(this)

    /**
     * A named nested class that holds the fragment explicitly, since it has no implicit outer
     * reference.
     */
    private class DeleteDownloadsCallback(private val fragment: AbstractMyCoursesFragment<*, *>) : OnModelClickListener<MyCourseBindingModel_, DataBindingEpoxyModel.DataBindingHolder> {
        override fun onClick(model: MyCourseBindingModel_, parentView: DataBindingEpoxyModel.DataBindingHolder, clickedView: View, position: Int) {
            MaterialDialog(fragment.requireContext()).show {
                title(R.string.delete_download_prompt_title)
                message(R.string.this_will_delete_your_download)
                positiveButton {
                    // Asks the coordinator to delete the files and rebuild once that finishes,
                    // while the course is also dropped from the list right away below.
                    fragment.downloadManagerCoordinator.deleteCourseDownloads(model.id()) { fragment.fetchData(false) }
                    (fragment.viewModel.courses.firstOrNull { it.id == model.id() })?.let {
                        fragment.viewModel.courses.remove(it)
                        fragment.fetchData(false)
                        val stringToKeep = when {
                            it.numLecturesWatched == 0 -> Watched.TRUE
                            it.numLecturesWatched == it.totalLectures -> Watched.TRUE
                            else -> Watched.TRUE
                        }
                        // Records the removal with the course id as header and the curriculum
                        // download tab as the UI region.
                        EventTracker.track(
                            CourseTakingDownloadRemoveEvent.create(
                                CourseTakingHeader(model.id()),
                                null,
                                DownloadsUiRegion.TabAreaCurriculumDownload.value
                            )
                        )
                    }
                }
                negativeButton {
                    it.dismiss()
                }
            }
        }
    }

    private val onAddToListClickListener = View.OnClickListener { view ->
        CourseCollectionDialogFragment().apply {
            arguments = Bundle().apply {
                // The clicked view's tag is expected to hold the course id as a Long; any other
                // tag sends 0.
                putLong("course_id", view.tag as? Long ?: 0L)
            }
        }.show(
            (activity as FragmentActivity).supportFragmentManager,
            "course_collection"
        )
    }

    private val moreListClickListener = object : MoreListClickListener {
        override fun onClick(collectionId: Long, collectionName: String) {
            showMenuForFragment(R.menu.menu_more_list, {}) {
                when (it.itemId) {
                    R.id.delete_list -> {
                        // Without a context no confirmation dialog is shown.
                        context?.let {
                            MaterialDialog(it).show {
                                title(R.string.delete_list)
                                message(R.string.are_you_sure_delete_list)
                                // The result comes back through observedFlowable, which
                                // onCreateView turns into a toast or a tracked event.
                                positiveButton { viewModel.deleteList(collectionId) }
                                negativeButton()
                            }
                        }
                    }
                    R.id.edit_list_name -> {
                        val fragmentActivity = activity as FragmentActivity
                        // The bottom sheet receives the list's id and current name so it can edit
                        // it; a saved name reaches this fragment through the shared editName data.
                        CourseCollectionBottomSheetFragment().apply {
                            arguments = Bundle().apply {
                                putLong("collection_id", collectionId)
                                putString("collection_name", collectionName)
                            }
                        }.show(fragmentActivity.supportFragmentManager, "edit_name")
                    }
                }
            }
        }
    }

    companion object
}
