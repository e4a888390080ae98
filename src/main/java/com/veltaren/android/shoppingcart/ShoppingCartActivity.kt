/*
 * Hosts the cart flow. It swaps between the cart list and the enrollment success screen in one
 * container, and it handles purchase results posted on EventBus. On a fresh start, onCreate picks
 * the first screen from the course ID list extra; after recreation it reads which fragment is
 * already in the container. The activity listens to EventBus only between onStart and onStop, and
 * it ends the billing controller's connection in onDestroy.
 */
package com.veltaren.android.shoppingcart

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import com.veltaren.android.analytics.BrazeAnalytics
import com.veltaren.android.analytics.datadog.EnrollmentDatadogLogger
import com.veltaren.android.analytics.datadog.PaymentDatadogLogger
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.commonui.util.ReusableDialogs
import com.veltaren.android.core.data.model.ScreenId
import com.veltaren.android.core.extensions.putEnum
import com.veltaren.android.helper.ActivityResultHelper
import com.veltaren.android.navigation.Navigation
import com.veltaren.android.navigation.routes.navigateToSupport
import com.veltaren.android.payment.PaymentController
import com.veltaren.android.payment.event.CourseEnrollCompleteEvent
import com.veltaren.android.shoppingcart.ShoppingCartFragments.SHOPPING_CART
import com.veltaren.android.shoppingcart.ShoppingCartFragments.SHOPPING_SUCCESS
import com.veltaren.android.shoppingcart.enrollment.ShoppingCartEnrollmentFragment
import com.veltaren.android.ufg.R
import com.veltaren.android.user.core.activity.UserBoundActivity
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.PageKeys
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

class ShoppingCartActivity : UserBoundActivity(), PaymentController.BillingClientListener {
    /**
     * -1 means no course. In this file the value is set only from saved state, and it is passed to
     * the support screen after a failure.
     */
    private var courseId: Long = -1
    private var purchasedCourse = false
    /**
     * Assigned in onCreate before any other use; reading it earlier throws.
     */
    private lateinit var currentFrag: ShoppingCartFragments
    private val disposables = CompositeDisposable()

    @Inject
    lateinit var billingExperimentPaymentController: PaymentController
    @Inject
    lateinit var enrollmentResultHandler: ActivityResultHelper
    @Inject
    lateinit var enrollmentDatadogLogger: EnrollmentDatadogLogger

    /**
     * Runs at construction, once per activity instance, before onCreate.
     */
    init {
        ScreenId.next()
    }

    /**
     * Delivered on the main thread. A success only logs to Datadog. A failure logs to Braze and
     * shows an error dialog, whose button either opens support for courseId or relaunches the Play
     * billing purchase flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CourseEnrollCompleteEvent) {
        if (event.isSuccess) {
            enrollmentDatadogLogger.logEnrollmentSuccess(
                PaymentDatadogLogger.BillingType.GOOGLE_PLAY_BILLING,
                event.isFreeEnrollment,
                event.courseId
            )
            return
        }

        // error handling for failure
        BrazeAnalytics.logEvent("Course purchase failed")
        ReusableDialogs.showSubscribeToCourseErrorDialog(
            context = this,
            errorCode = event.enrollmentFailureCode,
            positiveButtonClick = { contactSupport ->
                if (contactSupport) Navigation.navigateToSupport(
                    this, true, courseId,
                ) else billingExperimentPaymentController.launchPurchaseFlow(
                    this, this, PaymentDatadogLogger.BillingType.GOOGLE_PLAY_BILLING
                )
            })
    }

    fun showFragment(frag: ShoppingCartFragments, data: LongArray?) {
        currentFrag = frag
        val fragment = when (frag) {
            SHOPPING_CART -> ShoppingCartFragment()
            // Passes the course IDs to the success fragment under key_course_id_list; a null value
            // is stored as is.
            SHOPPING_SUCCESS -> with(Bundle()) {
                putLongArray("key_course_id_list", data)
                ShoppingCartEnrollmentFragment().apply { arguments = this@with }
            }
        }

        val transaction = supportFragmentManager.beginTransaction()
        // Only the success screen is put on the back stack and slides in from the right; the cart
        // is shown with no back stack entry.
        if (frag != SHOPPING_CART) {
            transaction.addToBackStack(frag.name)
            transaction.setCustomAnimations(
                R.anim.enter_from_right_anim,
                R.anim.exit_to_left_anim,
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
        }
        transaction
            .replace(R.id.fragmentContainer, fragment)
            .commit()
        // Applies the commit at once, so the fragment is in place before the up button is set and
        // before onCreate returns.
        supportFragmentManager.executePendingTransactions()
        supportActionBar?.setDisplayHomeAsUpEnabled(currentFrag != SHOPPING_SUCCESS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that carry no Intent never reach the enrollment handler.
        data?.let {
            enrollmentResultHandler.handleActivityResult(
                this,
                requestCode,
                resultCode,
                data
            )
        }
    }

    override fun onBackPressed() {
        // Only the success screen adds a back stack entry, so back from it closes the whole
        // activity instead of returning to the cart.
        if (supportFragmentManager.backStackEntryCount > 0) {
            finish()
        } else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Don't allow orientation change for phones
        if (!Device.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        courseId = savedInstanceState?.getLong(ARG_COURSE_ID, -1) ?: -1
        purchasedCourse = savedInstanceState?.getBoolean(ARG_PURCHASED_COURSE, false) ?: false

        setContentView(R.layout.activity_shopping_cart)
        setupToolbar(true, true, true)
        val data = intent.getLongArrayExtra(ARG_COURSE_ID_LIST)

        // On a fresh start, a non-empty ID list opens the success screen directly; a null or empty
        // list opens the cart.
        if (savedInstanceState == null) {
            currentFrag = SHOPPING_CART
            if (data == null || data.isEmpty()) {
                showFragment(currentFrag, null)
            } else {
                // The pop is queued and runs first, in order, when showFragment calls
                // executePendingTransactions.
                supportFragmentManager.popBackStack() //Remove cart frag, if any
                showFragment(SHOPPING_SUCCESS, data)
            }
        } else {
            // After recreation the fragment manager has already restored the fragment, so the
            // current screen is read from the container.
            currentFrag =
                if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) is ShoppingCartEnrollmentFragment) {
                    SHOPPING_SUCCESS
                } else {
                    SHOPPING_CART
                }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        billingExperimentPaymentController.endConnection()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up goes through the same back logic; on the cart screen that falls through to the
            // default back behaviour.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putEnum("current_frag", currentFrag)
        outState.putLong(ARG_COURSE_ID, courseId)
        outState.putBoolean(ARG_PURCHASED_COURSE, purchasedCourse)
    }

    override fun onStart() {
        super.onStart()
        EventTracker.trackPage(PageKeys.Cart)
        // Paired with the unregister in onStop; greenrobot EventBus rejects registering the same
        // subscriber twice.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Public key under which callers pass the course ID LongArray; a non-empty array opens the
         * success screen.
         */
        const val ARG_COURSE_ID_LIST = "courseIds"
        private const val ARG_COURSE_ID = "course_id"
        private const val ARG_PURCHASED_COURSE = "purchased_course"
    }
}
