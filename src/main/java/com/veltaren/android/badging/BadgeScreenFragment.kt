/*
 * Shows one badge's screen, built from the badge, topic and assertion ids that newInstance stores
 * in the arguments and onAttach reads back. onCreate passes those ids to the view model.
 * onCreateView binds the layout and turns each due-date assignment into labels. onViewCreated sets
 * up the optional Explore / In progress pager and the badge-class listener that draws the header
 * and adds the share menu. While the fragment is started, view-model events open the due-date
 * bottom sheet, the date picker and the ready-for-exam dialog, or show snackbars. Analytics events
 * are tracked along each of these paths.
 */
package com.veltaren.android.badging

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.veltaren.android.analytics.eventtracking.events.OpenBadge
import com.veltaren.android.analytics.eventtracking.eventsV2.badging.BadgeDueDateEdited
import com.veltaren.android.analytics.eventtracking.eventsV2.badging.BadgeDueDateSet
import com.veltaren.android.analytics.eventtracking.eventsV2.badging.BadgeDueDateTrackerPresented
import com.veltaren.android.analytics.eventtracking.eventsV2.badging.BadgeExpiringSoonNoticePresented
import com.veltaren.android.analytics.eventtracking.eventsV2.badging.CertificationExploreAllCoursesSelected
import com.veltaren.android.analytics.eventtracking.eventsV2.badging.CertificationPreparationTabSelected
import com.veltaren.android.analytics.eventtracking.eventsV2.badging.CertificationsTabs
import com.veltaren.android.analytics.eventtracking.eventsV2.badging.DueDateTrackerState
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.core.extensions.getQuantityStringWithArg
import com.veltaren.android.core.extensions.toLocalDate
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.featured.FeaturedNavigator
import com.veltaren.android.graphql.BadgeClass
import com.veltaren.android.interfaces.MainActivityFragment
import com.veltaren.android.legacy.databinding.DueDateEditBottomsheetBinding
import com.veltaren.android.legacy.databinding.FragmentBadgeScreenBinding
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.PageKeys
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoUnit
import java.util.Locale
import javax.inject.Inject

class BadgeScreenFragment : BadgeImportFragment<BadgeScreenViewModel>(), MainActivityFragment {

    /**
     * Scoped to this fragment; the badge-class listener in onViewCreated writes each loaded badge
     * into selectedBadge.
     */
    private val sharedViewModel by viewModels<BadgeScreenSharedViewModel>()

    @Inject
    lateinit var appFlavor: AppFlavor

    @Inject
    lateinit var featuredNavigator: FeaturedNavigator

    @Inject
    lateinit var securePreferences: SecurePreferences

    private lateinit var binding: FragmentBadgeScreenBinding
    /**
     * These four fields hold copies of the arguments, filled in onAttach. An empty string means
     * the argument was absent. Later steps use that meaning: an empty topicId hides the pager, and
     * an empty topicId with a non-empty assertionId selects slug lookup.
     */
    private var defaultInProgress: Boolean = false
    private var badgeId: String = ""
    private var topicId: String = ""
    private var assertionId: String = ""

    val shouldShowBackButton: Boolean
        get() = false

    val shouldShowFab: Boolean
        get() = false

    fun onRefreshRequested() = Unit

    val isSwipeRefreshEnabled: Boolean
        get() = false

    /**
     * Reads the binding, so it is only valid after onCreateView has assigned it.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefreshLayout

    override fun getTitle(context: Context) = ""

    /**
     * Expanding the app bar brings the collapsed header back into view.
     */
    override fun scrollToTop() {
        binding.appBarLayout.setExpanded(true)
    }

    /**
     * Runs before onCreate, which the lifecycle guarantees, so the fields are set before onCreate
     * copies them into the view model. Missing keys become "" or false.
     */
    override fun onAttach(context: Context) {
        arguments?.let {
            topicId = it.getString(ARGS_TOPIC_ID) ?: ""
            badgeId = it.getString(ARGS_BADGE_ID) ?: ""
            assertionId = it.getString(ARGS_ASSERTION_ID) ?: ""
            defaultInProgress = it.getBoolean(ARGS_DEFAULT_INPROGRESS, false)
        }
        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // isSlugLookup is true only when there is no topic id but an assertion id was given. For
        // example, topicId "" with assertionId "abc" gives true, and topicId "7" with the same
        // assertion gives false.
        viewModel.apply {
            expectedBadgeId = badgeId
            this.assertionId = this@BadgeScreenFragment.assertionId
            isSlugLookup.set(topicId.isEmpty() && this@BadgeScreenFragment.assertionId.isNotEmpty())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_badge_screen,
            container,
            false
        )

        binding.viewModel = viewModel

        // Runs on each due-date assignment change. dueDate must be ISO local-date text
        // (year-month-day) or LocalDate.parse throws. The short form is the full month name in the
        // default locale plus the day of month. The expanded form adds ", year".
        viewModel.dueDateAssignment.onPropertyChanged { readySubmissionAssignment ->
            val dueDate = readySubmissionAssignment.dueDate
            val localDate = LocalDate.parse(dueDate)

            val month = localDate.month.getDisplayName(
                TextStyle.FULL,
                Locale.getDefault()
            )
            val formattedDueDate = "$month ${localDate.dayOfMonth}"
            val expandedFormattedDueDate = "$formattedDueDate, ${localDate.year}"
            val formattedDueDates = Pair(formattedDueDate, expandedFormattedDueDate)

            val today = LocalDate.now()
            // Positive means the date is in the future. Negative means overdue, and zero means
            // today.
            val daysTillDue = today.until(localDate, ChronoUnit.DAYS)
            viewModel.isDueDatePassed.set(daysTillDue < 0)
            val labelText = when {
                daysTillDue < 0 -> {
                    EventTracker.track(
                        BadgeDueDateTrackerPresented(
                            badgeId = badgeId.toInt(),
                            trackerState = DueDateTrackerState.OVERDUE
                        )
                    )
                    // Also set from daysTillDue above, so a later due date on the same view model
                    // clears it.
                    viewModel.isDueDatePassed.set(true)
                    getString(R.string.due_date_passed)
                }
                daysTillDue == 0L -> { getString(R.string.due_date_today) }
                // From 1 to 13 days the label counts days through the plural resource. For
                // example, 5 days gives the plural form with 5.
                daysTillDue <= 13 -> {
                    requireContext().getQuantityStringWithArg(R.plurals.num_days_till_due_date, daysTillDue.toInt(), daysTillDue.toInt())
                }
                else -> {
                    // WEEKS counts only complete weeks. For example, 20 days gives 2 and 14 days
                    // gives 2, so the label is rounded down.
                    val weeksTillDue = today.until(localDate, ChronoUnit.WEEKS)
                    getString(R.string.num_weeks_till_due_date, weeksTillDue)
                }
            }
            val formattedLabelText = Pair(daysTillDue, labelText)
            // The subtitle gets the short form and dueDateText gets the expanded form. The Pair
            // values only group results already computed.
            viewModel.isDueDateShown.set(true)
            viewModel.dueDateSubtitle.set(formattedDueDates.first)
            viewModel.dueDateText.set(formattedDueDates.second)
            viewModel.dueDateLabel.set(formattedLabelText.second)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The share provider is added to the activity by the badge-class listener. Removing it
        // here keeps the activity from holding this fragment's menu once its view is gone.
        activity?.removeMenuProvider(shareMenuProvider)
    }

    override fun onStart() {
        super.onStart()
        EventTracker.trackPage(PageKeys.BadgeLandingScreen)

        // The subscription is created in every onStart and handed to disposeOnStop, so events are
        // handled only while the fragment is started.
        disposeOnStop(
            viewModel.observedFlowable.subscribe { event: BadgeEvent ->

                when (event) {
                    ShowBadgeImport -> {
                        showBadgeUploadBottomSheet()
                    }

                    // doUpdate = false means the picked date creates a new assignment rather than
                    // editing one.
                    OpenDueDatePicker -> displayDatePickerDialog(doUpdate = false)
                    ShowAllRelatedCourses -> {
                        EventTracker.track(CertificationExploreAllCoursesSelected(viewModel.badgeClass.get()?.title.orEmpty(), true))
                        featuredNavigator.openTopic(topicId.toLong())
                    }

                    is OpenDueDateSheet -> {
                        // A new bottom sheet is built for each OpenDueDateSheet event. Every
                        // option dismisses the sheet before acting, so the picker or dialog it
                        // opens is not stacked under it.
                        val ddUpdateSheet =
                            MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
                                val dialog = this
                                val view = DueDateEditBottomsheetBinding.inflate(
                                    LayoutInflater.from(activity),
                                    null,
                                    false,
                                )
                                view.apply {
                                    this.editOption.root.setOnClickListener {
                                        dialog.dismiss()
                                        displayDatePickerDialog(doUpdate = true)
                                    }
                                    this.readyOption.root.setOnClickListener {
                                        dialog.dismiss()
                                        // showReadyForExam also deletes the due-date assignment,
                                        // with isCancelled = false.
                                        showReadyForExam(event.badgeClass)
                                    }
                                    this.cancelOption.root.setOnClickListener {
                                        dialog.dismiss()
                                        // isCancelled = true tells this deletion apart from the
                                        // one made when the user marks themselves ready.
                                        viewModel.deleteBadgeDueDateAssignment(isCancelled = true)
                                    }
                                    this.closeButton.setOnClickListener {
                                        dialog.dismiss()
                                    }

                                }
                                cornerRadius(16f)
                                customView(
                                    view = view.root,
                                )

                            }
                        ddUpdateSheet.show()
                    }

                    is ShowReadyForExamDialog -> {
                        showReadyForExam(event.badgeClass)
                    }

                    // The following events each map to a fixed string resource, shown as a
                    // snackbar on the root view.
                    CertDueDateProcessingError -> showMessage(
                        R.string.cert_due_date_processing_error
                    )
                    InterestToggleError -> showMessage(
                        R.string.an_error_occurred
                    )
                    CertDueDateDeleted -> showMessage(
                        R.string.cert_due_date_cancelled
                    )
                    BadgeValidateError -> showMessage(
                        R.string.an_error_occurred_validating_your_badge
                    )
                    FetchProfileUrlError -> {
                        showMessage(
                            R.string.cert_share_error
                        )

                    }

                    is ShareToSlack -> {
                        // Passes the share URL from the event to sharingHelper, with this
                        // fragment's context.
                        sharingHelper.shareToSlack(requireContext(), event.shareUrl)
                    }

                    BadgeImportSuccess -> {
                        // Reloading lets the badge-class listener redraw the header with the
                        // imported badge.
                        viewModel.reloadBadgeClass()
                    }
                }
            }
        )
    }

    /**
     * Added to and removed from the activity by this fragment's own code, so the share item
     * appears only after a badge with assertions has loaded.
     */
    private val shareMenuProvider = object : MenuProvider {
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            if (menuItem.itemId == R.id.share) {
                with(viewModel) {
                    // Shares the first assertion of the loaded badge. If there is no badge or no
                    // assertion, it falls back to the view model's assertionId, which onCreate
                    // copied from the argument.
                    val certUUID = badgeClass.get()?.assertions?.firstOrNull()?.id
                    fetchShareProfileUrl(certUUID ?: assertionId)
                }
                return true
            }
            return false
        }

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_share, menu)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tabbed pager is set up only when a topic id was passed. Without one, the pager gets
        // no adapter.
        if (topicId.isNotEmpty()) {
            val adapter = PagerAdapter()
            binding.pager.apply {
                this.adapter = adapter
                // Swiping is disabled, so pages change only through the tabs or setCurrentItem.
                isUserInputEnabled = false
            }

            val tabLayout = binding.tabsBinding.tabLayout
            TabLayoutMediator(tabLayout, binding.pager) { tab, position ->
                tab.text = getString(if (position == 0) R.string.explore else R.string.in_progress)
            }.attach()
            tabLayout.tabMode = TabLayout.MODE_FIXED

            // Opens straight on the In progress page, without animation, when the caller asked for
            // it.
            if (defaultInProgress) {
                binding.pager.setCurrentItem(1, false)
            }

            binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                // Each page selection is tracked with the current badge title, or "" before the
                // badge loads.
                override fun onPageSelected(position: Int) {
                    EventTracker.track(
                        event = CertificationPreparationTabSelected(
                            openBadge = OpenBadge(
                                title = viewModel.badgeClass.get()?.title.orEmpty(),
                            ),
                            tab = if (position == 0) CertificationsTabs.EXPLORE else CertificationsTabs.IN_PROGRESS,
                        )
                    )
                }
            })
        }

        // Fires for every badge-class change. Everything past the shared-view-model update is
        // skipped when the badge has no assertions.
        viewModel.badgeClass.onPropertyChanged { badgeClass ->
            sharedViewModel.selectedBadge.value = badgeClass
            // The notice flag needs two things: some assertion expiry whose day count from today
            // falls in BadgeClass.validPercentRange, and badgeId not yet stored in
            // pref_hidden_expiring_soon_ids. Assertions without an expiry are ignored.
            if (badgeClass.assertions.isNotEmpty()) {
                // Show the expiring-soon notice unless the user already dismissed it for this badge
                val expiresWithinThirtyDays = badgeClass.assertions.mapNotNull { assertion -> assertion.expires }.any { expiryDate ->
                    val parsedExpiryDate = LocalDate.parse(expiryDate)
                    val today = LocalDate.now()
                    val daysTillExpiry = today.until(parsedExpiryDate, ChronoUnit.DAYS)
                    daysTillExpiry in BadgeClass.validPercentRange
                } && !securePreferences.getStringSet("pref_hidden_expiring_soon_ids", emptySet()).contains(badgeId)
                if (expiresWithinThirtyDays) {
                    EventTracker.track(BadgeExpiringSoonNoticePresented(openBadge = OpenBadge(title = badgeClass.title)))
                }
                // The header composition is disposed when the view tree's lifecycle is destroyed,
                // so it does not outlive the view. Each badge change replaces its content.
                binding.headerBinding.headerCompose.apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        AppTheme {
                            BadgeHeaderPager(
                                expiresWithinThirtyDays = expiresWithinThirtyDays,
                                assertions = badgeClass.assertions,
                                close = {
                                    val prefs = securePreferences.getStringSet("pref_hidden_expiring_soon_ids", emptySet()).toMutableSet()
                                    prefs.add(badgeId)
                                    securePreferences.putStringSet("pref_hidden_expiring_soon_ids", LinkedHashSet(prefs))
                                }
                            )
                        }
                    }
                }
                // The listener can fire several times, for example from the notifyChange calls
                // below. Removing the provider before adding it keeps only one share item in the
                // menu.
                activity?.removeMenuProvider(shareMenuProvider)
                activity?.addMenuProvider(shareMenuProvider)
            }
        }
        // Re-announces the value the view model already holds, so the listener registered just
        // above also runs for a badge loaded before this view existed.
        viewModel.badgeClass.notifyChange()

        // On a fresh start the data is fetched. When state is restored, the retained badge is
        // reused and the upload sheet is reopened if an upload was in progress.
        if (savedInstanceState == null) {
            refreshData()
        } else {
            if (viewModel.badgeClass.get() != null) {
                viewModel.onBadgeClassRestored()
            }
            viewModel.badgeClass.notifyChange()
            if (viewModel.getUpload().uploadState != UploadState.NONE) {
                showBadgeUploadBottomSheet()
            }
        }

        // An absent activity counts as finishing. The toolbar is installed only on a live
        // activity, and that activity must be an AppCompatActivity or the cast throws.
        val isFinishing = activity?.isFinishing ?: true
        if (activity != null && !isFinishing) {
            binding.toolbar.setTitle("")
            (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        }
    }

    /**
     * doUpdate picks between editing the existing assignment and creating one. Each path also
     * tracks its own analytics event.
     */
    private fun displayDatePickerDialog(doUpdate: Boolean) {
        // Select date dialog
        val datePickerBuilder = MaterialDatePicker.Builder.datePicker()
        val constraintBuilder = CalendarConstraints.Builder()
        // DateValidatorPointForward.now() disables every day before today, so a new due date
        // cannot be in the past.
        constraintBuilder.setValidator(DateValidatorPointForward.now())
        datePickerBuilder.setCalendarConstraints(constraintBuilder.build())

        val datePicker = datePickerBuilder.apply {
            // Preselects today, given in UTC milliseconds as the picker expects.
            setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            setTitleText("")
            setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
        }.build()
        datePicker.show(childFragmentManager, "DUE_DATE_PICKER")

        // The listener is added after show but still runs when the user confirms later. The
        // selection arrives as epoch milliseconds and toLocalDate converts it.
        datePicker.addOnPositiveButtonClickListener {
            val selectedDate = it.toLocalDate()
            if (doUpdate) {
                viewModel.updateBadgeDueDateAssignment(selectedDate)
                EventTracker.track(BadgeDueDateEdited(badgeId.toInt()))
            } else {
                viewModel.createBadgeDueDateAssignment(localDate = selectedDate)
                EventTracker.track(BadgeDueDateSet(badgeId.toInt()))
            }
        }
    }

    /**
     * Deletes the due date before opening the dialog, so marking ready and setting a due date do
     * not both stand. The badge id and the badge's image, title and issuer are passed to the
     * dialog under plain string keys.
     */
    private fun showReadyForExam(badgeClass: BadgeClass) {
        viewModel.deleteBadgeDueDateAssignment(isCancelled = false)

        ReadyForExamFragment()
            .apply {
                arguments = Bundle().apply {
                    putString("badge_id", badgeId)
                    putString(
                        "image_url",
                        badgeClass.imageUrl
                    )
                    putString(
                        "title",
                        badgeClass.title
                    )
                    putString(
                        "issuer",
                        badgeClass.issuer
                    )
                }
            }
            .show(childFragmentManager, "ReadyForExamFragment")
    }

    /**
     * Takes a string resource id and shows its text as a snackbar on the root view.
     */
    private fun showMessage(message: Int) {
        Alerts.showSnackbar(binding.root, getString(message))
    }

    /**
     * Uses viewLifecycleOwner, so it can only be constructed after the view exists, as
     * onViewCreated does. Page 0 gets the topic id and page 1 gets the badge id.
     */
    private inner class PagerAdapter : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        override fun createFragment(position: Int): Fragment {
            val adapter = when (position) {
                0 -> {
                    BadgeExploreFragment().apply {
                        arguments = Bundle().apply {
                            putString(
                                "topic_id",
                                topicId
                            )
                        }
                    }
                }
                1 -> {
                    BadgeLandingInProgressFragment().apply {
                        arguments = Bundle().apply {
                            putString(
                                "badge_id",
                                badgeId
                            )
                        }
                    }
                }
                else -> throw IllegalStateException("Unhandled tab position!")
            }

            return adapter
        }

        /**
         * When appFlavor.isUdemyPackage() is true, only the Explore page exists, so position 1 is
         * never requested.
         */
        override fun getItemCount(): Int = if (appFlavor.isUdemyPackage()) 1 else 2
    }

    companion object {

        /**
         * These keys must match what onAttach reads. newInstance writes all four, so a fragment
         * built through it never has missing arguments.
         */
        private const val ARGS_BADGE_ID = "badge_id"
        private const val ARGS_TOPIC_ID = "topic_id"
        private const val ARGS_ASSERTION_ID = "assertion_id"
        private const val ARGS_DEFAULT_INPROGRESS = "default_in_progress"

        fun newInstance(
            badgeId: String,
            topicId: String,
            assertionId: String,
            defaultInProgress: Boolean
        ) = BadgeScreenFragment().apply {
            arguments = Bundle().apply {
                putString(ARGS_BADGE_ID, badgeId)
                putString(ARGS_TOPIC_ID, topicId)
                putString(ARGS_ASSERTION_ID, assertionId)
                putBoolean(ARGS_DEFAULT_INPROGRESS, defaultInProgress)
            }
        }
    }
}
