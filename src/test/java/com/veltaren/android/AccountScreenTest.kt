package com.veltaren.android

import android.content.ComponentName
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.veltaren.android.account.DownloadOptionFragment
import com.veltaren.android.activity.AccountOptionsTextViewActivity
import com.veltaren.android.diagnostics.ui.DiagnosticsInfoFragment
import com.veltaren.android.subview.mainnav.AccountFragment
import com.veltaren.android.ufg.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import zendesk.support.request.RequestActivity

/** The account tab's rows after Ada signs in, against the stand-in server's seed. */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [StartApp.PersistedSettings::class])
class AccountScreenTest {
    private val session = AppSession()

    @After
    fun stop() = StartApp.stopServer()

    private fun openRow(row: String) {
        session.signIn()
        listOf("click:text:Account", "wait:2000", "click:text:$row", "wait:3000").forEach(session::step)
    }

    private fun shownPage() =
        (session.shown as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container)

    @Test
    fun statusShowsTheReadingOfTheSignInRequests() {
        openRow("Status")
        val page = shownPage()
        assertTrue(page is DiagnosticsInfoFragment)
        assertTrue((page as DiagnosticsInfoFragment).binding.primaryTextView.text.isNotEmpty())
    }

    @Test
    fun downloadOptionsOpensItsOptionsPage() {
        openRow("Download options")
        assertTrue(shownPage() is DownloadOptionFragment)
        assertTrue(session.findByText(session.root(session.shown), "Video download quality") != null)
    }

    /** The download quality page's choices, each its value over its summary; the one checked. */
    private fun qualities() = (session.findById(session.shown, "download_quality_radio_group") as RadioGroup)
        .let { group -> (0 until group.childCount).map { group.getChildAt(it) as RadioButton } }

    @Test
    fun videoDownloadQualityListsItsChoicesAndKeepsTheOnePicked() {
        openRow("Download options")
        // The legal message that the page asked for is dismissed, as a user would.
        while (session.shownDialog() != null) session.shownDialog()!!.dismiss()
        listOf("click:text:Video download quality", "wait:1000").forEach(session::step)
        assertEquals(listOf("144p", "360p", "480p", "720p", "1080p"), qualities().map { it.text.lines().first() })
        // Nothing picked yet: the default, 720p.
        assertEquals(listOf("720p"), qualities().filter { it.isChecked }.map { it.tag })
        qualities()[1].performClick()

        // Opened again, the page shows the one picked.
        listOf("back", "wait:1000", "click:text:Video download quality", "wait:1000").forEach(session::step)
        assertEquals(listOf("360p"), qualities().filter { it.isChecked }.map { it.tag })
    }

    @Test
    fun closeAccountOpensItsTextPageAndThePlaybackOptionsSwitchesShowTheirTitles() {
        openRow("Close account")
        assertTrue(session.shown is AccountOptionsTextViewActivity)
        assertTrue(session.findByText(session.root(session.shown), "Your account belongs to your organization. To close it, ask your organization's administrator.") != null)
        session.step("back")
        // The legal message that the text page asked for is dismissed, as a user would.
        while (session.shownDialog() != null) session.shownDialog()!!.dismiss()
        listOf("click:text:Video playback options", "wait:2000").forEach(session::step)
        assertTrue(session.findByText(session.root(session.shown), "Play audio in the background") != null)
        assertTrue(session.findByText(session.root(session.shown), "Auto-play next lecture") != null)
    }

    @Test
    fun closeAccountsTextPageKeepsItsMessageWhenTheScreenIsMadeAnew() {
        openRow("Close account")
        // As on a rotation, the screen is made anew from its saved state, and the fragment manager remakes the text page.
        session.stack.last().recreate()
        session.step("wait:1000")
        assertTrue(session.findByText(session.root(session.shown), "Your account belongs to your organization. To close it, ask your organization's administrator.") != null)
    }

    @Test
    fun contactUsOpensTheSupportRequestScreenThatTheAppDeclares() {
        openRow("Contact us")
        assertTrue(session.shown is RequestActivity)
        // Android opens only a declared screen (an undeclared one throws NameNotFoundException here).
        RuntimeEnvironment.getApplication().let { it.packageManager.getActivityInfo(ComponentName(it, RequestActivity::class.java), 0) }
    }

    @Test
    fun aboutsTermsOfUseOpensItsPage() {
        openRow("About")
        // The legal message that the page asked for is dismissed, as a user would.
        while (session.shownDialog() != null) session.shownDialog()!!.dismiss()
        listOf("click:text:Terms of use", "wait:3000").forEach(session::step)
        // The route hands the organisation's terms page to the device's browser.
        assertEquals("/terms/ub/", session.outside?.path)
    }

    private fun composeRoot(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun composedTexts() = composeRoot(session.root(session.shown))!!.let { root ->
        root.measureAndLayoutForTest()
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    @Test
    fun theBusinessBuildOffersNoSubscriptionAndTheSubscriptionPageShowsNoPlanOrOffer() {
        session.signIn()
        session.step("click:text:Account")
        session.step("wait:2000")
        val row = ((session.shown as B2BMainActivity).bottomNavigation.currentFragmentInstance as AccountFragment)
            .binding.manageSubscriptionItem.root
        // Ada's organisation licence is no consumer plan, so the account tab does not offer the row.
        assertFalse(row.isShown)
        // What the row opens: billing here answers no purchase and no offer.
        row.performClick()
        session.step("wait:2000")
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app.getString(R.string.you_have_no_active_plans) in composedTexts())
        assertFalse(app.getString(R.string.try_personal_plan) in composedTexts())
    }
}
