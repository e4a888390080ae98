/*
 * Shows the home feed as a RecyclerView list. The list is rebuilt from the view model's discovery
 * units whenever they change, after a configuration change, and on each study-session tick.
 * onCreateView inflates the binding and wires the observers, and onViewCreated configures the
 * list. onStart tracks the page and refreshes the data, onResume installs the study-session
 * callbacks and may start a repeating timer, and onPause stops that timer. The timer fires on its
 * own thread but posts all work to the UI thread, where it updates the session state held by the
 * study session helper's data manager.
 */
package com.veltaren.android.featured

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.doOnNextLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.IllegalEpoxyUsage
import com.google.android.material.snackbar.Snackbar
import com.veltaren.android.activity.SubscriptionsUpdatedEvent
import com.veltaren.android.analytics.BrazeAnalytics
import com.veltaren.android.analytics.performance.AppStartTracer
import com.veltaren.android.commonui.core.recyclerview.CenteringItemDecoration
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.core.recyclerview.DisableableItemAnimator
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.interfaces.MainActivityFragment
import com.veltaren.android.legacy.databinding.FragmentFeaturedBinding
import com.veltaren.android.studysession.DnDPermissionBottomSheetFragment
import com.veltaren.android.studysession.SessionStatus
import com.veltaren.android.studysession.StudySessionHelper
import com.veltaren.android.studysession.TimerSelectionBottomSheetFragment
import com.veltaren.android.ufg.R
import com.veltaren.android.user.UserManager
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.PageKeys
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber
import java.time.Instant
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class FeaturedFragment :
    RvFragment<FeaturedViewModel, FeaturedRvController>(),
    MainActivityFragment {
    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var securePreferences: SecurePreferences

    @Inject
    lateinit var appFlavor: AppFlavor

    @Inject
    lateinit var studySessionHelper: StudySessionHelper

    /**
     * Holds at most one repeating timer: startStudySessionTimer cancels any previous one before
     * replacing it, and onPause and onSessionEnded cancel it and set this to null.
     */
    var updateTimer: Timer? = null

    lateinit var binding: FragmentFeaturedBinding

    /**
     * Latches after the first price-server error, so the snackbar shows once for this fragment
     * instance even if the event arrives again.
     */
    var priceErrorShown = false

    fun isTitleEnabled() = true

    fun shouldShowTitle() = false

    override fun scrollToTop() {
        recyclerView.scrollToPosition(0)
    }

    override fun shouldShowToolbar(): Boolean {
        return false
    }

    override fun getTitle(context: Context) = ""

    /**
     * Both views are read through binding, so touching them before onCreateView assigns it throws
     * for the uninitialized lateinit.
     */
    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefreshLayout

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Persist the RecyclerView's scroll position across a configuration change
        val scrollState = recyclerView.layoutManager?.onSaveInstanceState()

        // The controller is reset and given items again for the new configuration; the saved state
        // is restored only after this, so the rebuilt list keeps its position.
        resetController(true)
        updateRvController(false)

        scrollState?.let {
            recyclerView.layoutManager?.onRestoreInstanceState(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_featured, container, false)

        // Attaches visibility tracking so Epoxy models get visibility callbacks as they scroll on
        // and off screen.
        EpoxyVisibilityTracker().attach(recyclerView)

        // Any change to discoveryUnits hands the new units to the controller without resetting it.
        viewModel.discoveryUnits.onPropertyChanged {
            updateRvController(false)
        }

        // The subscription is disposed with the fragment; loading errors and unlisted events do
        // nothing here.
        disposeOnDestroy(
            viewModel.observedFlowable.subscribe {
                when (it) {
                    is LoadingErrorEvent -> {}

                    is PriceServerErrorEvent -> {
                        if (!priceErrorShown) {
                            priceErrorShown = true
                            Alerts.showSnackbar(
                                view = binding.root,
                                message = getString(R.string.price_server_error_message),
                                duration = Snackbar.LENGTH_LONG
                            )
                        }
                    }

                    is ClearUserQuestionEvent -> rvController.userQuery.set("")

                    else -> Unit
                }
            }
        )

        return binding.root
    }

    /**
     * Whenever subscriptions are reported updated, reloads the view model's data.
     */
    @Subscribe
    fun onEvent(event: SubscriptionsUpdatedEvent) {
        viewModel.refresh()
    }

    override fun onPause() {
        super.onPause()

        // Marks the timer as stopped and drops the update timer, so no ticks run while paused;
        // onResume sets the flag back to true and may start a new timer.
        studySessionHelper.sessionDataManager.isTimerRunning = false
        updateTimer?.cancel()
        updateTimer = null
    }

    override fun onResume() {
        super.onResume()

        // Both callbacks commit with allowStateLoss, so adding the sheet does not throw if the
        // activity has already saved its state; container id 0 adds the fragment without placing
        // it in a view.
        studySessionHelper.sessionDataManager.onPause = {
            activity?.supportFragmentManager?.commit(allowStateLoss = true) {
                val fragment = TimerSelectionBottomSheetFragment()
                add(0, fragment, "tag_timer_selection_bottom_sheet_fragment")
            }
        }

        studySessionHelper.sessionDataManager.onReset = {
            activity?.supportFragmentManager?.commit(allowStateLoss = true) {
                val fragment = DnDPermissionBottomSheetFragment()
                add(0, fragment, "tag_dnd_permission_bottom_sheet_fragment")
            }
        }

        studySessionHelper.sessionDataManager.isTimerRunning = true

        // Logs the approval only when the view model flagged a pending pre-push prompt and
        // notifications are now enabled; the flag is cleared below, so the event is logged at most
        // once per prompt.
        context?.let {
            if (viewModel.readyForPrePush && NotificationManagerCompat.from(it)
                    .areNotificationsEnabled()
            ) {
                BrazeAnalytics.logEvent("Approved push notification permission")
            }
        }

        // Analytics events go out only when the fragment is visible or in the flavor that
        // isUfgBuild checks.
        if (isVisible || appFlavor.isUfgBuild()) {
            viewModel.sendBrazeEvents()
        }
        viewModel.readyForPrePush = false

        // Handles a session that finished while the fragment was away, with the same steps as the
        // timer's COMPLETED branch: show the sheet, reset, turn off do-not-disturb, notify, and
        // rebuild the list.
        if (studySessionHelper.sessionDataManager.isCompletionPending) {
            studySessionHelper.showCompletionSheet(activity)
            studySessionHelper.sessionDataManager.reset()
            studySessionHelper.setDoNotDisturb(false)
            studySessionHelper.sessionDataManager.onSessionEnded?.invoke()
            updateRvController(false)
        }

        // The session callbacks and timer are installed only in this flavor; other flavors never
        // start the update timer.
        if (appFlavor.isUdemyPackage()) {
            studySessionHelper.sessionDataManager.onSessionStarted = {
                startStudySessionTimer()
            }
            studySessionHelper.sessionDataManager.onSessionEnded = {
                updateTimer?.cancel()
                updateTimer = null
            }
            studySessionHelper.sessionDataManager.onTimerFinished = {
                context?.let {
                    Alerts.showSnackbar(
                        view = view,
                        message = it.getString(R.string.snackbar_study_session_end),
                        duration = Snackbar.LENGTH_SHORT
                    )
                }
            }
            // On resume the timer starts directly for NOT_STARTED and IN_PROGRESS. Later starts
            // come through onSessionStarted.
            when (studySessionHelper.sessionDataManager.sessionData.sessionStatus) {
                SessionStatus.NOT_STARTED, SessionStatus.IN_PROGRESS -> startStudySessionTimer()
                else -> Unit
            }
        }
    }

    // Ticks the running study session and refreshes the list until the session completes.
    private fun startStudySessionTimer() {
        // Cancelling first keeps a single timer running when both onResume and onSessionStarted
        // start one.
        updateTimer?.cancel()
        updateTimer = Timer()
        val updateTimerTask = object : TimerTask() {
            override fun run() {
                // If the fragment has lost its activity, the tick does nothing, but the timer
                // keeps firing until it is cancelled.
                activity?.runOnUiThread {
                    when (studySessionHelper.sessionDataManager.sessionData.sessionStatus) {
                        SessionStatus.IN_PROGRESS -> {
                            val currentTime = Instant.now().toEpochMilli()
                            studySessionHelper.sessionDataManager.run {
                                // With sessionEndTime 10,000 and now 9,750, durationMillis is 250
                                // and the remaining time is formatted; at now 10,000 or later the
                                // status becomes COMPLETED, and the next tick, at most 250 ms
                                // later, runs the completion steps.
                                durationMillis = sessionEndTime - currentTime
                                if (currentTime >= sessionEndTime) {
                                    sessionData.sessionStatus = SessionStatus.COMPLETED
                                } else {
                                    sessionData.remainingTimeFormatted = formatElapsedTime()
                                }
                            }
                            updateRvController(false)
                        }

                        SessionStatus.COMPLETED -> {
                            // Same teardown as in onResume; in the flavor that installs
                            // onSessionEnded, that callback also cancels this timer.
                            studySessionHelper.showCompletionSheet(activity)
                            studySessionHelper.sessionDataManager.reset()
                            studySessionHelper.setDoNotDisturb(false)
                            studySessionHelper.sessionDataManager.onSessionEnded?.invoke()
                            updateRvController(false)
                        }

                        else -> Unit
                    }
                }
            }
        }
        // A zero delay runs the first tick at once, then repeats every TIMER_QUEUE_TIME_MILLIS,
        // measured from each run's start with fixed delay.
        updateTimer?.schedule(updateTimerTask, 0L, TIMER_QUEUE_TIME_MILLIS)
    }

    override fun onStart() {
        super.onStart()

        // The tracked page depends on login state first, then on the flavor for logged-in users.
        if (userManager.user.isAnonymous) {
            EventTracker.trackPage(PageKeys.LoggedOutHomepage)
        } else {
            if (appFlavor.isUdemyPackage()) {
                EventTracker.trackPage(PageKeys.DiscoveryLoggedInHomepage)
            } else {
                EventTracker.trackPage(PageKeys.OrganizationLoggedInHomepage)
            }
        }

        // Items refresh on every start; a full refresh is added only while the occupation-flow
        // preference is set.
        viewModel.refreshItems()

        // Refresh in case coming back from Occupation flow
        if (securePreferences.getBoolean("PrefOccupationFlowStarted", false)) {
            viewModel.refresh(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null) {
            isLoading
        }

        // Gives the layout's data-binding expressions access to the view model.
        binding.viewModel = viewModel

        // Initialize RecyclerView.
        with(recyclerView) {
            // setHasFixedSize tells RecyclerView that content changes never resize it, so item
            // updates skip a full relayout of the parent.
            addItemDecoration(CenteringItemDecoration())
            setHasFixedSize(true)
            itemAnimator = DisableableItemAnimator()
        }
    }

    /**
     * Every data fetch from the base class goes through updateRvController.
     */
    override fun fetchData(reset: Boolean) = updateRvController(reset)

    fun updateRvController(resetController: Boolean) {
        // Epoxy's misuse exception is logged rather than allowed to crash the fragment, and the
        // trace handling below still runs.
        try {
            rvController.serveTrackingIdManager = viewModel.trackingIdManager
            rvController.items = viewModel.discoveryUnits
        } catch (e: IllegalEpoxyUsage) {
            Timber.e(e)
        }

        // Stop the app start trace once the items have been laid out.
        if (AppStartTracer.trace != null) {
            // After the first layout that follows an update, the trace is stopped only if it
            // carries a "Mode" attribute, and it is cleared either way, so later updates skip this
            // block.
            recyclerView.doOnNextLayout {
                AppStartTracer.trace?.let { trace ->
                    if (trace.getAttribute("Mode") != null) {
                        trace.stop()
                    }
                }
                AppStartTracer.trace = null
            }
        }
    }

    companion object {
        /**
         * Tick period for the study-session timer, giving four updates per second.
         */
        private const val TIMER_QUEUE_TIME_MILLIS = 250L
    }
}
