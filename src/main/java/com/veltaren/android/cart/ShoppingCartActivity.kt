/*
 * Hosts the shopping cart screen, swapping a cart fragment and an enrollment success fragment in
 * one container. onCreate restores courseId and the purchase flag from saved state. On a fresh
 * start it shows the cart, or the success page if the launching intent carries a course id list.
 * Between onStart and onStop the activity is registered on the event bus, so purchase results
 * either update the shown fragment and refresh the cart, or open an error dialog. The lateinit
 * managers and controller must be assigned before the callbacks that use them run.
 */
package com.veltaren.android.cart

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.veltaren.android.analytics.AmplitudeAnalytics
import com.veltaren.android.analytics.BrazeAnalytics
import com.veltaren.android.analytics.Location
import com.veltaren.android.cart.enrollment.ShoppingCartEnrollmentFragment
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.commonui.util.ReusableDialogs
import com.veltaren.android.core.data.model.CoreModels
import com.veltaren.android.core.putEnum
import com.veltaren.android.data.model.CourseCategory
import com.veltaren.android.data.util.NameValuePair
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.dynamic.variables.Variables
import com.veltaren.android.event.EventBusHelper
import com.veltaren.android.event.PurchaseResultEvent
import com.veltaren.android.featured.CartCallbacks
import com.veltaren.android.legacy.LegacyPriceUpdater
import com.veltaren.android.navigation.NavigationTarget
import com.veltaren.android.payment.PaymentController
import com.veltaren.android.ufg.R
import com.veltaren.android.user.core.activity.UserBoundActivity
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.PageKeys
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShoppingCartActivity : UserBoundActivity(), CartCallbacks, PaymentController.PaymentListener {

    private val startTimeMillis = CoreModels.now()
    /**
     * Set only through showFragment, which runs only on a fresh start; after recreation it stays
     * uninitialized, hence the isInitialized check when saving state.
     */
    private lateinit var currentFrag: ShoppingCartFragments
    /**
     * Disposed in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * -1 means no course; used by the safety net dialog and by checkout navigation on retry.
     */
    private var courseId = -1L
    private var purchasedCourse = false
    /**
     * Refreshed after a successful purchase and after a declined retry, so it must be set before
     * any PurchaseResultEvent arrives.
     */
    lateinit var shoppingCartDataManager: ShoppingCartDataManager
    lateinit var activityResultHelper: ActivityResultHelper

    /**
     * @param requestCode The integer request code originally supplied to
     * startActivityForResult(), allowing you to identify who this
     * result came from.
     * @param resultCode The integer result code returned by the child activity
     * through its setResult().
     * @param data An Intent, which can return result data to the caller
     * (various data can be attached to Intent "extras").
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without a data intent never reach the helper.
        if (data != null) {
            activityResultHelper.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Special case, if the second fragment is present, the back action finishes the activity
        val fragManager = supportFragmentManager
        if (fragManager.backStackEntryCount > 0) {
            finish()
        } else {
            // Back stack entries exist only when showFragment pushed a non-cart fragment; with
            // none, default back handling applies.
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Phones are locked to portrait; tablets keep free rotation.
        if (!Device.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Both fall back to -1 and false whether the bundle is null or lacks the key.
        courseId = savedInstanceState?.getLong(KEY_COURSE_ID, -1L) ?: -1L
        purchasedCourse = savedInstanceState?.getBoolean(KEY_PURCHASED_COURSE, false) ?: false
        setContentView(R.layout.activity_shopping_cart)
        setUpActionBar(upNavigationEnabled = true, titleVisible = true, elevationEnabled = true)
        // A non-null list means the activity opens directly on the enrollment success page.
        val idList = intent.getLongArrayExtra(KEY_COURSE_ID_LIST)?.toTypedArray()
        // Fragments are added only on a fresh start; on recreation the fragment manager restores
        // the shown fragment itself.
        if (savedInstanceState == null) {
            // Overwritten by showFragment; for an id list [5, 7], currentFrag ends as
            // SHOPPING_SUCCESS.
            currentFrag = ShoppingCartFragments.SHOPPING_CART
            if (idList == null) {
                showFragment(ShoppingCartFragments.SHOPPING_CART, null)
            } else {
                supportFragmentManager.popBackStack()
                showFragment(ShoppingCartFragments.SHOPPING_SUCCESS, idList)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
        // Throws if billingExperimentPaymentController was never assigned, since it is lateinit.
        billingExperimentPaymentController.onDestroy()
    }

    /**
     * Delivered on the main thread, and only while registered between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PurchaseResultEvent) {
        if (event.isSuccess) {
            AmplitudeAnalytics.trackEnrollComplete(
                Location.CART.value,
                event.enrollmentType,
                event.courseId,
                null,
                null,
                null,
                Experiments.instance().useWebCheckout
            )
            // findFragmentById returns the fragment committed synchronously in showFragment or
            // restored by the manager.
            val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
            (fragment as? CartRecyclerContract)?.onCourseUpdated(event.courseId)
            shoppingCartDataManager.refresh()
        } else {
            BrazeAnalytics.logEvent("Course purchase failed")

            // a safety net server error gets its own dialog
            var showed = false
            // Uses the activity's saved courseId, not event.courseId; any other error code falls
            // through to the generic purchase error dialog.
            if (event.errorCode == Variables.instance().safetyNetServerErrorCode) {
                ReusableDialogs.showSafetyNetErrorDialog(this, courseId, false)
                showed = true
            }
            // fallback: show the purchase error
            if (!showed) {
                // Declining a retry reloads the cart; accepting navigates to checkout for
                // courseId.
                ReusableDialogs.showPurchaseErrorDialog(this, event.errorMessage) { retry ->
                    if (!retry) {
                        shoppingCartDataManager.refresh()
                    } else {
                        LegacyPriceUpdater.navigateToCheckout(NavigationTarget, this, true, courseId)
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // respond to the action bar's Up/Home button
            android.R.id.home -> {
                // Routes Up through onBackPressed, so Up also finishes the activity when the
                // success page is on the back stack.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Skipped when the activity was recreated and no fragment was shown since.
        if (::currentFrag.isInitialized) {
            outState.putEnum(CURRENT_FRAG, currentFrag)
        }
        // Read back in onCreate on recreation.
        outState.putLong(KEY_COURSE_ID, courseId)
        outState.putBoolean(KEY_PURCHASED_COURSE, purchasedCourse)
    }

    override fun onStart() {
        super.onStart()
        // Tracked on every start, including returns from other screens.
        EventTracker.trackPage(PageKeys.Cart.SHOPPING_CART)
        // Paired with unregister in onStop so events never reach a stopped activity.
        EventBusHelper.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBusHelper.unregister(this)
    }

    /**
     * These CartCallbacks methods intentionally do nothing in this activity.
     */
    override fun onCourseTitleSelected(title: String, id: Long) {}

    override fun onCartCleared() {}

    /**
     * Must be assigned before onDestroy, which calls onDestroy on it.
     */
    lateinit var billingExperimentPaymentController: PaymentController

    /**
     * Records the shown fragment, builds it, and replaces the container synchronously, then
     * updates the Up arrow.
     */
    fun showFragment(f: ShoppingCartFragments, idList: Array<Long>?) {
        currentFrag = f
        val fragment: Fragment
        when (f) {
            ShoppingCartFragments.SHOPPING_SUCCESS -> {
                val successFrag = ShoppingCartEnrollmentFragment()
                val bundle = Bundle()
                // The argument key is key_course_id_list, not the intent key courseIds; a null
                // idList stores a null array.
                bundle.putLongArray("key_course_id_list", idList?.toLongArray())
                successFrag.arguments = bundle
                fragment = successFrag
            }
            else ->
                fragment = ShoppingCartFragment()
        }

        with(supportFragmentManager.beginTransaction()) {
            // Only non-cart fragments get a back stack entry and slide animations; the cart
            // replaces without an entry.
            if (f != ShoppingCartFragments.SHOPPING_CART) {
                // Since the action bar acts appropriately during fragment to fragment
                // transitions, this back stack is only for handling of the Android System back button
                addToBackStack(f.name)
                setCustomAnimations(
                    R.anim.enter_from_right_anim, R.anim.exit_to_left_anim,
                    android.R.anim.slide_in_left, android.R.anim.slide_out_right
                )
            }
            replace(R.id.fragmentContainer, fragment, null)
            commit()
        }
        // Runs the commit now, so the fragment is attached before the action bar update and later
        // findFragmentById calls.
        supportFragmentManager.executePendingTransactions()
        // show back button based on which fragment is currently displayed.
        val actionBar = supportActionBar
        // Hides the Up arrow on the success page and shows it on the cart.
        actionBar?.setDisplayHomeAsUpEnabled(currentFrag !== ShoppingCartFragments.SHOPPING_SUCCESS)
    }

    override fun onCategorySelected(courseCategory: CourseCategory) {}

    override fun onAddToCartTracked(
        title: String,
        id: Long,
        customValues: List<NameValuePair>,
        contextOverride: String?
    ) {
    }

    companion object {
        /** Constant used as a key to put and retrieve the course id  */
        const val KEY_COURSE_ID = "course_id"
        /**
         * Intent extra holding the purchased course ids, read as a long array in onCreate.
         */
        const val KEY_COURSE_ID_LIST = "courseIds"
        const val KEY_PURCHASED_COURSE = "purchased_course"
        private const val CURRENT_FRAG = "current_frag"
    }
}
