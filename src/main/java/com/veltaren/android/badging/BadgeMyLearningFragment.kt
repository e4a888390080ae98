/*
 * Hosts the badge My Learning screen as Compose content inside a view-binding wrapper and wires
 * the screen's callbacks to the view model and the navigators. Loading starts in onViewCreated on
 * a fresh creation. Events from the view model's observed stream, subscribed on each start, show
 * snackbars, start a Slack share or reload badges after an import. Scroll-to-top does nothing and
 * no SwipeRefreshLayout is exposed, so refreshing goes through the screen's own refresh callback.
 */
package com.veltaren.android.badging

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.featured.FeaturedNavigator
import com.veltaren.android.interfaces.MainActivityFragment
import com.veltaren.android.legacy.databinding.ComposeViewWrapperBinding
import com.veltaren.android.ufg.R
import javax.inject.Inject

class BadgeMyLearningFragment :
    BadgeImportFragment<BadgeMyLearningViewModel>(),
    MainActivityFragment {

    @Inject
    lateinit var featuredNavigator: FeaturedNavigator

    @Inject
    lateinit var appFlavor: AppFlavor

    val shouldShowHeader: Boolean = false

    fun shouldShowKeyboardButton(): Boolean = false

    override fun scrollToTop() = Unit

    fun showProgressBar(): Boolean = false

    /**
     * Set in onCreateView and read in onStart for snackbars. This works because the view is
     * created before the fragment starts.
     */
    private lateinit var binding: ComposeViewWrapperBinding

    override val swipeRefreshLayout: SwipeRefreshLayout? get() = null

    override fun getTitle(context: Context): String? = getString(R.string.certifications)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ComposeViewWrapperBinding.inflate(inflater, container, false).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so the composition is
            // torn down with the fragment's view.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                // The import action is shown only when appFlavor.isUfgBuild() is true. Tapping a
                // badge passes its id, its topic id and the assertion id to the badge-details
                // navigator.
                BadgeMyLearningScreen(
                    badgeMyLearningState = viewModel.currentState,
                    showImport = appFlavor.isUfgBuild(),
                    importNewBadge = { showBadgeUploadBottomSheet() },
                    refresh = { viewModel.refresh() },
                    openBadgeLandingScreen = { badgeClass, assertionId ->
                        featuredNavigator.openBadgeDetails(
                            badgeClass.id,
                            badgeClass.topicId,
                            assertionId,
                            false
                        )
                    },
                    modifier = Modifier
                )
            }
        }
        return binding.composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads only on a fresh creation; when a saved state exists, no load is started here.
        if (savedInstanceState == null) {
            viewModel.loadBadgeData()
        }
    }

    override fun onStart() {
        super.onStart()
        // Subscribes again on every start and hands the subscription to disposeOnStop.
        disposeOnStop(
            viewModel.observedFlowable.subscribe { loadedEvent ->
                when (loadedEvent) {
                    // Validation failures and profile-URL failures only show a snackbar on the
                    // Compose view. Any other event type is ignored by the else branch.
                    BadgeValidateError ->
                        Alerts.showSnackbar(
                            binding.composeView,
                            getString(R.string.an_error_occurred_validating_your_badge)
                        )

                    FetchProfileUrlError ->
                        Alerts.showSnackbar(binding.composeView, getString(R.string.cert_share_error))

                    is ShareToSlack ->
                        sharingHelper.shareToSlack(requireContext(), loadedEvent.shareUrl)

                    // A successful import triggers a fresh badge load.
                    BadgeImportSuccess ->
                        viewModel.loadBadgeData()

                    else -> Unit
                }
            }
        )
    }
}
