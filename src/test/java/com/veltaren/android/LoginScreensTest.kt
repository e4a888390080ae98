package com.veltaren.android

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.di.getAppInjector
import com.veltaren.android.helper.Constants
import com.veltaren.android.ufg.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The sign-in screens from the launcher, against the stand-in server (its seed's organisations and users). */
@RunWith(StartApp.Runner::class)
@Config(shadows = [StartApp.PersistedSettings::class])
class LoginScreensTest {
    private val session = AppSession()

    @After
    fun stop() = StartApp.stopServer()

    private fun open(vararg steps: String) {
        session.start(RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! })
        // The splash's startup tasks run on background threads before it hands on to the login screen.
        (listOf("wait:10000") + steps).forEach(session::step)
    }

    private fun dialogMessage() =
        session.shownDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString()

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun organisationLookupKeepsTheGate() {
        open("type:text_ufb_business_name=oldmill", "click:log_in_button", "wait:3000")
        assertEquals(string(R.string.ufb_organization_suspended), dialogMessage())
        session.shownDialog()!!.dismiss()
        session.step("type:text_ufb_business_name=nowhere")
        session.step("click:log_in_button")
        session.step("wait:3000")
        assertEquals(string(R.string.ufb_not_defined), dialogMessage())
    }

    @Test
    fun wrongPasswordGetsTheAppsErrorAndForgotPasswordOpensTheOrganisationsPage() {
        open("type:text_ufb_business_name=northwind", "click:log_in_button", "wait:3000",
            "type:text_ufb_username=ada@northwind.test", "type:text_ufb_password=not-her-password", "click:log_in_button", "wait:4000")
        assertEquals(string(R.string.ufb_email_login_error), dialogMessage())
        assertTrue(SecurePreferences.getInstance().getString(Constants.BEARER_TOKEN) == null)
        session.shownDialog()!!.dismiss()
        session.step("click:sign_in_help_button")
        assertEquals(StartApp.server.url().replace("127.0.0.1", "northwind.localhost") + "/user/forgot-password", session.outside.toString())
    }

    @Test
    fun organisationLoginLinksTheTermsAndPrivacyPages() {
        open()
        val terms = session.findById(session.shown, "terms_of_service") as TextView
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.services_and_terms_of_use, string(R.string.terms),
            string(R.string.privacy_statement)), terms.text.toString())
        val text = terms.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy(text::getSpanStart)
        links[0].onClick(terms)
        session.step("wait:0")
        assertEquals(Constants.termsUbUrl, session.outside.toString())
        links[1].onClick(terms)
        session.step("wait:0")
        assertEquals(Constants.ubPrivacyUrl, session.outside.toString())
    }

    @Test
    fun findMyPortalAsksForTheReminderEmail() {
        open("click:sign_in_help_button", "type:ufb_email_input=ada@northwind.test", "click:find_portal_name", "wait:3000")
        assertEquals("ada@northwind.test", StartApp.server.reminderEmails().last().path("email").asText())
        assertTrue(session.findById(session.shown, "login_success_view_holder").isShown)
    }

    @Test
    fun singleSignOnHandsTheTokenBackAndSignsIn() {
        session.stopAt = B2BMainActivity::class.java
        open("type:text_ufb_business_name=brightfield", "click:log_in_button", "wait:3000", "click:text:Sign in with SSO", "browse", "wait:6000")
        assertTrue(session.reached != null)
        assertEquals("Dee Okafor", (RuntimeEnvironment.getApplication() as UdemyApplication).userManager.user.title)
    }

    private fun storedUsers() = getAppInjector().studentDatabase().openHelper.readableDatabase
        .query("SELECT COUNT(*) FROM User").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun emailSignInReachesTheMainScreenAndSignOutReturnsToLoginWithTheDatabaseWiped() {
        open("type:text_ufb_business_name=northwind", "click:log_in_button", "wait:3000",
            "type:text_ufb_username=ada@northwind.test", "type:text_ufb_password=river-stone-42", "click:log_in_button", "wait:8000")
        assertEquals(B2BMainActivity::class.java, session.shown.javaClass)
        assertTrue(storedUsers() > 0)
        listOf("wait:3000", "click:text:I agree", "wait:1000", "click:text:Account", "wait:2000", "click:text:Sign out", "wait:1000",
            "click:text:Sign out", "wait:5000").forEach(session::step)
        assertEquals(B2BLoginActivity::class.java, session.shown.javaClass)
        assertTrue(SecurePreferences.getInstance().getString(Constants.BEARER_TOKEN) == null)
        assertEquals(0, storedUsers())
    }

    @Test
    fun aCourseLinkOpenedSignedOutOpensTheCourseOnceSignedIn() {
        val app = RuntimeEnvironment.getApplication()
        session.start(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://localhost/deeplink?coursePublishedTitle=writing-clear-docs")).setPackage(app.packageName))
        (session.signInSteps + listOf("click:text:I agree", "wait:3000")).forEach(session::step)
        // The link waits for the sign-in, then opens the course's page.
        fun shows() = session.findByText(session.root(session.shown), "2 more sections") != null
        repeat(30) { if (!shows()) session.step("wait:1000") }
        assertTrue(shows())
    }

    @Test
    fun aTokenTheServerNoLongerKnowsEndsTheSessionAtStart() {
        SecurePreferences.getInstance().putString(Constants.BEARER_TOKEN, "token-of-an-ended-session")
        open()
        assertEquals(B2BLoginActivity::class.java, session.shown.javaClass)
        assertTrue(SecurePreferences.getInstance().getString(Constants.BEARER_TOKEN) == null)
    }
}
