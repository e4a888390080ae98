/*
 * Runs the landing screen for one course and turns its taps into cart adds, enrollments, purchases
 * and navigation. onCreate reads the course id from the intent and finishes at once if the id is
 * invalid. Otherwise it binds CLPViewModel to the layout, keeps the course field in step through a
 * property listener, and sends the view model's event stream to ClpEventHandler. User actions
 * check connectivity and sign-in first, then call the shopping cart managers, start an enrollment,
 * or launch billing or web checkout. Enrollment outcomes arrive as CourseEnrollCompleteEvent on
 * the event bus, which is registered only between onStart and onStop, and the Rx subscriptions
 * held here are disposed in onDestroy.
 */
package com.veltaren.android.activity.clp

import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.veltaren.android.AppPreferences
import com.veltaren.android.activity.BaseViewModelActivity
import com.veltaren.android.activity.LecturePreviewActivity
import com.veltaren.android.activity.WebViewActivity
import com.veltaren.android.analytics.BackendAnalytics
import com.veltaren.android.analytics.BranchEvents
import com.veltaren.android.analytics.BrazeAnalytics
import com.veltaren.android.analytics.DiscoverAnalytics
import com.veltaren.android.analytics.EnrollmentType
import com.veltaren.android.analytics.Location
import com.veltaren.android.analytics.PaymentAnalytics
import com.veltaren.android.analytics.datadog.EnrollmentDatadogLogger
import com.veltaren.android.analytics.eventtracking.eventnode.CheckoutHeader
import com.veltaren.android.analytics.eventtracking.events.BuyNowEvent
import com.veltaren.android.analytics.eventtracking.events.CLPViewEvent
import com.veltaren.android.analytics.eventtracking.events.EnrollNowEvent
import com.veltaren.android.analytics.eventtracking.events.EnrollmentAttemptEvent
import com.veltaren.android.analytics.eventtracking.events.EnrollmentFailEvent
import com.veltaren.android.analytics.eventtracking.events.EnrollmentTypeEvent
import com.veltaren.android.analytics.eventtracking.eventsV2.checkout.CartCheckoutStarted
import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.commonui.activity.ConnectivityListener
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.commonui.extensions.completableIoToMain
import com.veltaren.android.commonui.extensions.flowableIoToMain
import com.veltaren.android.commonui.extensions.singleIoToMain
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.commonui.util.NetworkState
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.commonui.util.ReusableDialogs
import com.veltaren.android.core.data.model.isValidId
import com.veltaren.android.core.exceptions.UdemyHttpException
import com.veltaren.android.core.extensions.toJsonRequestBody
import com.veltaren.android.core.util.RemoteConfigUtil
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.course.CourseVisitor
import com.veltaren.android.data.client.helper.JsonUtil
import com.veltaren.android.data.extensions.getSubscriptionCoursesSync
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.DiscoveryCourses
import com.veltaren.android.data.model.Instructor
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.PriceState
import com.veltaren.android.data.model.asset.AssetType
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.event.Events
import com.veltaren.android.extensions.CourseExtensions
import com.veltaren.android.featured.FeaturedNavigator
import com.veltaren.android.helper.ActivityResultHelper
import com.veltaren.android.helper.Constants
import com.veltaren.android.helper.SharingHelper
import com.veltaren.android.helper.ThreadHelper
import com.veltaren.android.interfaces.DiscoveryConfiguration
import com.veltaren.android.interfaces.NetworkConfiguration
import com.veltaren.android.legacy.databinding.ActivityClpBinding
import com.veltaren.android.navigation.Navigation
import com.veltaren.android.navigation.routes.navigateToSupport
import com.veltaren.android.payment.BillingExperimentPaymentController
import com.veltaren.android.payment.PaymentController
import com.veltaren.android.payment.SubscriptionOffer
import com.veltaren.android.payment.event.CourseEnrollCompleteEvent
import com.veltaren.android.player.PlaysVideo
import com.veltaren.android.shoppingcart.OnShoppingCartSuccessFragLoaded
import com.veltaren.android.shoppingcart.ShoppingCartButton
import com.veltaren.android.shoppingcart.ShoppingCartDataManager
import com.veltaren.android.shoppingcart.ShoppingCartManager
import com.veltaren.android.shoppingcart.ShoppingCartNavigator
import com.veltaren.android.shoppingcart.ShoppingCartSuccessFragment
import com.veltaren.android.shoppingcart.ShoppingCartSuccessViewModel
import com.veltaren.android.subscriptions.SubscriptionModalManager
import com.veltaren.android.ufg.R
import com.veltaren.android.view.clp.ClpCertClickListener
import com.veltaren.android.view.clp.card.BaseClpCardView
import com.veltaren.android.viewmodel.clp.CLPViewModel
import com.veltaren.android.viewmodel.clp.ClpNavigator
import com.veltaren.android.viewmodel.clp.InitiateWishlistEvent
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.PageKeys
import com.veltaren.eventtracking.createTrackingId
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import kotlin.jvm.JvmStatic

/**
 * Implements several callback interfaces so that card views, the cart success fragment, the view
 * model's navigator and the billing client all call back into this one screen. It needs a valid
 * COURSE_ID extra, which createIntent, startForResult and start all put into the intent.
 */
class ClpActivity : BaseViewModelActivity<CLPViewModel>(), PlaysVideo, BaseClpCardView.ClpClickCallback,
    OnShoppingCartSuccessFragLoaded,
    ClpNavigator, ConnectivityListener, PaymentController.BillingClientListener {

    /**
     * Marks a course as visited when finishWithEnrollment hands a result back to the caller.
     */
    @Inject lateinit var courseVisitor: CourseVisitor
    /**
     * Handles results for request codes 1010 and 1011, which onActivityResult passes on to it.
     */
    @Inject lateinit var activityResultHelper: ActivityResultHelper
    /**
     * Receives the numbered backend events sent from onCreate and from the native checkout branch
     * of startPurchaseOperation.
     */
    @Inject lateinit var backendAnalytics: BackendAnalytics

    /**
     * Read for deeplink_source, which is removed the first time the course property changes, and
     * cleared of deeplink_course_id on every start.
     */
    @Inject lateinit var securePreferences: SecurePreferences
    /**
     * Logs enrollment successes from onEvent and enrollment failures from the error handler in
     * enroll.
     */
    @Inject lateinit var enrollmentDatadogLogger: EnrollmentDatadogLogger

    // Facilitates making API Calls for Discover Pipeline
    @Inject lateinit var udemyAPI20Client: UdemyAPI20.UdemyAPI20Client
    /**
     * Supplies the base URL that is formatted into the web checkout address.
     */
    @Inject lateinit var networkConfiguration: NetworkConfiguration
    /**
     * Read once in onCreate for the CERT_INTEREST_ENABLED flag that is bound to the layout.
     */
    @Inject lateinit var remoteConfigUtil: RemoteConfigUtil
    /**
     * Used when request 555333 returns with extras; it is given a callback that reloads the view
     * model's data.
     */
    @Inject lateinit var subscriptionModalManager: SubscriptionModalManager

    var isCertInterestEnabled = false
    /**
     * Looked up again on each onCreateOptionsMenu and always hidden there.
     */
    private var wishlistMenuItem: MenuItem? = null
    /**
     * Taken from the buy_now extra in onCreate, defaulting to false.
     */
    var buyNow = false
    /**
     * These three views are assigned in onCreate from the binding; reading them before that
     * throws, since they are lateinit.
     */
    lateinit var shoppingCartFragWrapper: FrameLayout
    lateinit var shoppingCartOverlay: View
    lateinit var shoppingCartButton: ShoppingCartButton
    /**
     * Holds the success panel inflated by onGoToCart; a new panel is inflated and added on each
     * successful add.
     */
    private var shoppingCartSuccessView: View? = null
    lateinit var binding: ActivityClpBinding
    /**
     * Comes from the tracking_id extra, or from a freshly created id when the extra is missing,
     * and is copied into the view model, the binding and the tracking events.
     */
    lateinit var trackingId: String
    /**
     * Non-null while an enrollment is pending. enroll uses it to refuse a second enrollment, and
     * onEvent dismisses and clears it when a result arrives.
     */
    private var enrollProgressDialog: ProgressDialog? = null
    /**
     * Holds the last sign-in or please-wait dialog so that startPurchaseOperation can dismiss it
     * before it acts.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Mirrors viewModel.course. PropertyListener copies it on each change of the course property,
     * so it stays null until the view model has loaded a course.
     */
    var course: Course? = null
    /**
     * Holds the request started by enroll; each new enrollment replaces it.
     */
    private var enrollDisposable: Disposable? = null
    /**
     * The subscription to the view model's event stream made in onCreate.
     */
    private var initEventsSubscriber: Disposable? = null
    @Inject
    lateinit var billingExperimentPaymentController: BillingExperimentPaymentController
    @Inject
    lateinit var paymentAnalytics: PaymentAnalytics
    @Inject
    lateinit var sharingHelper: SharingHelper
    @Inject
    lateinit var shoppingCartManager: ShoppingCartManager
    @Inject
    lateinit var shoppingCartDataManager: ShoppingCartDataManager
    @Inject
    lateinit var shoppingCartNavigator: ShoppingCartNavigator
    @Inject
    lateinit var discoverAnalytics: DiscoverAnalytics
    @Inject
    lateinit var discoveryConfiguration: DiscoveryConfiguration
    @Inject
    lateinit var appPreferences: AppPreferences
    @Inject
    lateinit var eventBus: EventBus

    /**
     * URL of the recommended courses list opened by onShowMoreClick. It is saved in
     * onSaveInstanceState and restored in onCreate; while it is empty the list is not opened.
     */
    var recCoursesUrl: String = ""
    /**
     * Kept as fields so that the same callback instances are the ones registered on the view
     * model.
     */
    private val propertyListener = PropertyListener()
    private val wishlistListener = WishlistListener()
    /**
     * Stays -1 until onCreate reads COURSE_ID. An id that fails isValidId makes the activity
     * finish before any view is set up.
     */
    var courseId: Long = -1L
    /**
     * Collects the cart, funnel log and billing completion subscriptions so that onDestroy can
     * dispose them together.
     */
    private val disposables = CompositeDisposable()

    /** Set when an add to cart waits for the user to sign in; onStart retries it once. */
    private var pendingAddToCart = false

    /**
     * Passed to the cart manager for every add started here, both from the cart button and from
     * the post-login retry in onStart.
     */
    private val onAddedToCartListener = object : ClpAddToCartListener {

        // Reached only from the snackbar action in onCartAddFailed.
        fun showCartNetworkError() {
            ReusableDialogs.showNoInternetDialog(this@ClpActivity)
        }

        // The cart manager hands the add to this screen: the course goes into the cart here,
        // and the result is reported the way the manager reports its own adds.
        override fun onAddToCart() {
            // Sends the screen id, the course id and the "cart" label with no coupon. Success goes
            // straight to onGoToCart and any error is logged and goes to onCartAddFailed.
            disposables.add(
                shoppingCartDataManager.addCourseToCart(viewModel.screenId, courseId, "cart", null)
                    .singleIoToMain()
                    .subscribeBy(onError = { Timber.e(it); onCartAddFailed() }, onSuccess = { onGoToCart() })
            )
        }

        override fun onGoToCart() {
            // Clears the wishlist flag before the panel is shown; through WishlistListener this
            // also rebuilds the menu for signed-in users.
            viewModel.isWishlisted.set(false)

            // A single child means a panel from an earlier add is still in the wrapper. Its
            // fragment is removed and the removal is executed at once, so the lookup by id below
            // does not return the old fragment.
            if (shoppingCartFragWrapper.childCount == 1) {
                val shoppingCartSuccessFrag =
                    supportFragmentManager.findFragmentById(R.id.shoppingCartSuccessFrag)
                if (shoppingCartSuccessFrag != null) {
                    supportFragmentManager.commit {
                        remove(shoppingCartSuccessFrag)
                    }
                    supportFragmentManager.executePendingTransactions()
                }
            }

            // The panel is inflated from frag_shopping_cart_success with the wrapper as its parent
            // but not attached, then added explicitly; the fragment it declares is then looked up
            // by id.
            shoppingCartSuccessView =
                LayoutInflater.from(this@ClpActivity).inflate(R.layout.frag_shopping_cart_success, shoppingCartFragWrapper, false)

            shoppingCartFragWrapper.addView(shoppingCartSuccessView)

            val successFragment = supportFragmentManager.findFragmentById(R.id.shoppingCartSuccessFrag)
            // The fragment receives this screen's course. Its view model's cartId is set to the
            // course id only when a course has loaded; otherwise cartId keeps whatever value it
            // had.
            if (successFragment != null && successFragment is ShoppingCartSuccessFragment) {
                val cartSuccessFrag = successFragment as ShoppingCartSuccessFragment
                cartSuccessFrag.course = course
                if (course != null) {
                    (cartSuccessFrag.viewModel as ShoppingCartSuccessViewModel).cartId = course!!.id
                }
            }

            // Swiping down on the success panel dismisses it
            shoppingCartSuccessView?.setOnTouchListener(object : View.OnTouchListener {
                // Raw Y of the last touch-down. An up event lower on the screen counts as a swipe:
                // a down at 400 and an up at 460 hide the panel, while an up at 400 does not.
                private var downY = 0f

                override fun onTouch(view: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> downY = event.rawY
                        MotionEvent.ACTION_UP -> if (event.rawY > downY) hideShoppingCartFragment()
                    }
                    // Returning true consumes every touch, so views under the panel never receive
                    // them.
                    return true
                }
            })

            // Both animations last 300 ms, and each view is made visible in onStart so that it
            // appears as its animation begins.
            YoYo.with(Techniques.SlideInUp)
                .onStart { shoppingCartFragWrapper.visibility = View.VISIBLE }
                .duration(300)
                .playOn(shoppingCartFragWrapper)

            YoYo.with(Techniques.FadeIn)
                .duration(300)
                .onStart { shoppingCartOverlay.visibility = View.VISIBLE }
                .playOn(shoppingCartOverlay)
        }

        // Shows a long snackbar whose action opens the no-internet dialog.
        override fun onCartAddFailed() {
            Alerts.showSnackbar(binding.root,
                getString(R.string.add_to_cart_error),
                duration = Snackbar.LENGTH_LONG,
                actionText = getString(R.string.clp_snackbar_action),
                onClickListener = View.OnClickListener {
                    showCartNetworkError()
                })
        }
    }

    /**
     * Checks run in order. Offline opens the no-internet dialog. An anonymous user gets the
     * sign-in dialog with returnToState true, so the add is retried in onStart after login. Only a
     * signed-in user reaches the cart manager.
     */
    private val cartButtonListener = View.OnClickListener {
        if (NetworkStatus.isDisconnected()) {
            ReusableDialogs.showNoInternetDialog(this)
        } else if (user.isAnonymous) {
            showSignInDialog(R.string.sign_in, true)
        } else {
            shoppingCartManager.handleAddToCart(viewModel.screenId, shoppingCartButton, courseId,
                couponCode = null, clickedCartButtonListener = onAddedToCartListener)
        }
    }

    private val cartOverlayListener = View.OnClickListener { hideShoppingCartFragment() }

    /**
     * Badge taps open the badge landing page; interest taps are passed to the view model to toggle
     * that topic.
     */
    private val clpCertClickListener = object : ClpCertClickListener {
        override fun onCertClick(badgeId: String, topicId: String) {
            appNavigator.openBadgeLanding(this@ClpActivity, badgeId, topicId)
        }

        override fun onCertInterestedClick(topicId: String) {
            viewModel.toggleCertificationInterest(topicId)
        }
    }

    /**
     * Offline opens the no-internet dialog. A blank instructor URL shows a toast asking the user
     * to wait instead of opening the instructor's course list.
     */
    override fun onInstructorClick(instructor: Instructor) {
        if (NetworkStatus.isDisconnected()) {
            ReusableDialogs.showNoInternetDialog(this)
        } else {
            if (org.apache.commons.lang3.StringUtils.isBlank(instructor.url)) {
                Toast.makeText(this, R.string.wait_until_instructor_information, Toast.LENGTH_LONG).show()
            } else {
                ClpSeeAllActivity.startInstructorCourses(this, instructor.id, courseId, instructor.url,
                    instructor.title)
            }
        }
    }

    /**
     * Gives the cart success panel the course shown here, which is null before the course has
     * loaded.
     */
    override fun getSuccessCourse(): Course? {
        return course
    }

    /**
     * This screen always reports that no video is playing.
     */
    override fun isPlaying(): Boolean {
        return false
    }

    /**
     * Opens the full curriculum for this course id; unlike most actions here, it does not check
     * connectivity first.
     */
    override fun onSeeAllClick() {
        val intent = Intent(this, ClpCurriculumActivity::class.java)
        intent.putExtra("COURSE_ID", courseId)
        startActivity(intent)
    }

    /**
     * An empty recCoursesUrl only writes a log line, so the list is never opened without a URL.
     */
    override fun onShowMoreClick() {
        if (NetworkStatus.isDisconnected()) {
            ReusableDialogs.showNoInternetDialog(this)
        } else {
            if (!org.apache.commons.lang3.StringUtils.isEmpty(recCoursesUrl)) {
                ClpSeeAllActivity.startRecommendedCourses(this, course?.id, course?.title, recCoursesUrl)
            } else {
                Timber.i("tried to open SEE ALL without a URL")
            }
        }
    }

    /**
     * Navigator callback that reuses the same connectivity and blank URL checks as a tap on an
     * instructor card.
     */
    override fun openInstructor(instructor: Instructor) {
        onInstructorClick(instructor)
    }

    override fun onNetworkStateChanged(networkState: NetworkState) {
    }

    /**
     * Logs the preview to analytics and to the funnel endpoint, then opens the preview player for
     * the lecture.
     */
    override fun onPreview(lectureUniqueId: LectureUniqueId, assetType: AssetType) {
        if (NetworkStatus.isDisconnected()) {
            ReusableDialogs.showNoInternetDialog(this)
        } else {
            discoverAnalytics.trackEvent("View course card watch preview", Constants.discoverEventCategory,
                "Course Id" to viewModel.courseId)
            // The view model's course id, not the intent's, is paired with the lecture id.
            val lectureCompositeId = LectureCompositeId(viewModel.courseId, lectureUniqueId)

            // Sent with the type lecture-preview; if serialisation fails, sendDiscoverLog only
            // logs the error and the preview still opens.
            sendDiscoverLog(
                PreviewWatchedFunnelLog(
                    lectureCompositeId.courseId,
                    lectureCompositeId.lectureId.lectureId,
                    "lecture-preview"
                )
            )
            startActivity(LecturePreviewActivity.createIntent(this, lectureCompositeId, assetType))
        }
    }

    /**
     * Called by the success fragment once it has loaded; this screen responds by hiding the cart
     * panel.
     */
    override fun onSuccessFragmentLoaded() {
        hideShoppingCartFragment()
    }

    /**
     * Reverses the show animation in onGoToCart. Both views are set to GONE only in onEnd, so they
     * stay laid out while the 300 ms slide and fade play. Calling this while the panel is already
     * hidden still plays both animations.
     */
    internal fun hideShoppingCartFragment() {
        YoYo.with(Techniques.SlideOutDown)
            .duration(300)
            .onEnd { shoppingCartFragWrapper.visibility = View.GONE }
            .playOn(shoppingCartFragWrapper)

        YoYo.with(Techniques.FadeOut)
            .duration(300)
            .onEnd { shoppingCartOverlay.visibility = View.GONE }
            .playOn(shoppingCartOverlay)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 555333 goes to the subscription modal manager and then to super. Every other
        // code first asks the billing client to query purchases and then hands 1010 and 1011 to
        // activityResultHelper; those codes do not reach super. 1010 is the default request code
        // of startForResult.
        if (requestCode == 555333) {
            if (data != null && data.extras != null) {
                // is_pending defaults to false when absent; a result without extras skips the
                // subscription handling but is still passed to super.
                val isPending = data.extras!!.getBoolean("is_pending", false)
                subscriptionModalManager.handlePostNativeSubscriptions(this, isPending) { viewModel.loadData() }
            }
            super.onActivityResult(requestCode, resultCode, data)
        } else {
            billingExperimentPaymentController.getBillingClientController().queryPurchases()
            when (requestCode) {
                1010, 1011 -> {
                    activityResultHelper.handleActivityResult(this, requestCode, resultCode, data)
                }
            }
        }
    }

    override fun onBackPressed() {
        // With no fragments on the back stack, back first closes a visible cart panel and leaves
        // the screen only when the panel is not visible. Any fragments on the back stack are
        // popped one at a time before either of those happens.
        if (supportFragmentManager.backStackEntryCount == 0 && shoppingCartFragWrapper.visibility == View.VISIBLE) {
            hideShoppingCartFragment()
        } else {
            if (supportFragmentManager.backStackEntryCount == 0) {
                super.onBackPressed()
            } else {
                supportFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Order matters here. The ids are read before super.onCreate, the view model gets its tracking
     * id and flags before loadData, and the binding, listeners and event subscription are set up
     * before the cart views are read from the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // courseId is required
        courseId = intent.getLongExtra("COURSE_ID", -1L)
        // A missing tracking_id extra gets a new id, so trackingId is always initialised past this
        // line, even on the early-finish path.
        trackingId = intent.getStringExtra("tracking_id") ?: createTrackingId()
        if (!courseId.isValidId()) {
            // super.onCreate is still called before finish, because Android requires it on every
            // path through onCreate.
            super.onCreate(savedInstanceState)
            finish()
            return
        }

        super.onCreate(savedInstanceState)

        buyNow = intent.getBooleanExtra("buy_now", false)
        // ensure portrait screen on phones,
        // allow rotation between landscape and portrait on tablets
        if (!Device.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // A saved URL means the activity is being recreated, so the URL is restored and the Branch
        // view event is not logged again. A fresh start logs VIEW_ITEM instead.
        savedInstanceState?.getString(KEY_REC_COURSES_URL)?.let {
            recCoursesUrl = it
        } ?: BranchEvents.logEvent(BRANCH_STANDARD_EVENT.VIEW_ITEM)

        // Stores the course id as a crash report key, so later crash reports show the last course
        // viewed.
        FirebaseCrashlytics.getInstance().setCustomKey("last viewed CLP course id", courseId.toString())
        viewModel.trackingId = trackingId
        viewModel.isNativePersonalPlanFlow = intent.getBooleanExtra("native_pp_modal", false)
        // Loading starts before the layout is inflated. The course reaches this class only through
        // PropertyListener once it arrives.
        viewModel.loadData()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_clp)
        binding.setClpViewModel(viewModel)

        // The property listener keeps course in step with the view model, and the wishlist
        // listener rebuilds the menu when the wishlist flag changes.
        binding.mClpViewModel?.apply {
            addOnPropertyChangedCallback(propertyListener)
            isWishlisted.addOnPropertyChangedCallback(wishlistListener)
        }

        binding.setShoppingCartManager(shoppingCartManager)
        binding.setShoppingCartClickListener(cartButtonListener)
        binding.shoppingCartOverlay.setOnClickListener(cartOverlayListener)
        binding.setClpCertClickListener(clpCertClickListener)
        binding.setTrackingId(trackingId)

        // Read once per activity instance, so a change in remote config takes effect the next time
        // the screen is created.
        binding.setEnabledCertInterest(remoteConfigUtil.remoteConfig.getBoolean("CERT_INTEREST_ENABLED"))
        // Flushes the bound values at once instead of waiting for the next frame.
        binding.executePendingBindings()

        val eventHandler = ClpEventHandler(this)
        // Each view model event goes to ClpEventHandler and then rebuilds the options menu. An
        // error ends the subscription and is only logged, so later events are not handled.
        initEventsSubscriber = viewModel.observedFlowable.flowableIoToMain().subscribeBy(
            onError = { Timber.e(it) },
            onNext = { eventHandler(it); invalidateOptionsMenu() }
        )

        shoppingCartFragWrapper = binding.shoppingCartFragWrapper
        shoppingCartOverlay = binding.shoppingCartOverlay

        shoppingCartOverlay.setOnClickListener { hideShoppingCartFragment() }
        // The !! fails at once if the layout has no cv_shopping_cart view; onStart and the cart
        // button listener both rely on this field.
        shoppingCartButton = findViewById<ShoppingCartButton>(R.id.cv_shopping_cart)!!

        setupToolbar(true, false, true)

        discoverAnalytics.trackEvent("View course card", Constants.discoverEventCategory, "Course Id" to courseId)
        backendAnalytics.trackBackendEvent("7007", "course_id" to courseId)
    }

    /**
     * Runs again after every invalidateOptionsMenu call from view model events or wishlist
     * changes. The wishlist item is always hidden, the share item follows the app preference, and
     * the cart item is wired up only when the cart is enabled.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.clp_menu_light, menu)
        wishlistMenuItem = menu.findItem(R.id.wishlist)
        if (user.isNotAnonymous) {
            discoveryConfiguration.isWishlistEnabled()
        }
        wishlistMenuItem?.isVisible = false
        if (!appPreferences.isSocialSharingEnabled()) {
            val shareItem = menu.findItem(R.id.share)
            shareItem?.isVisible = false
        }
        if (shoppingCartManager.isCartEnabled()) {
            val actionItemShoppingCart = menu.findItem(R.id.shopping_cart)
            actionItemShoppingCart?.run {
                shoppingCartManager.updateCartMenuItem(
                    actionItemShoppingCart,
                    toolbar.context
                )
            }
            wishlistMenuItem?.isVisible = false
            // Old observers are removed first because this method runs on every menu rebuild;
            // without this, each rebuild would add another observer for this lifecycle owner.
            shoppingCartDataManager.cartItemCount.removeObservers(this)
            shoppingCartDataManager.cartItemCount.observe(this, Observer {
                // Captures the item found on this rebuild, so a change in the count refreshes the
                // cart icon currently in the menu.
                if (actionItemShoppingCart != null) {
                    shoppingCartManager.updateCartMenuItem(
                        actionItemShoppingCart,
                        toolbar.context
                    )
                }
            })
        }
        return true
    }

    override fun onDestroy() {
        // Disposes the collected subscriptions, the enrollment request and the event stream after
        // super.onDestroy, then ends the billing client's connection.
        super.onDestroy()
        disposables.dispose()
        enrollDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        initEventsSubscriber?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        billingExperimentPaymentController.getBillingClientController().endConnection()
    }

    /**
     * Delivered on the main thread, and only while the bus is registered between onStart and
     * onStop. The progress dialog from enroll is closed first, whether the event reports success
     * or failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CourseEnrollCompleteEvent) {
        enrollProgressDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            enrollProgressDialog = null
        }

        val courseId = event.courseId
        // Success needs both a valid id and isSuccess; anything else takes the failure branch,
        // including a success event that carries an invalid id.
        if (courseId.isValidId() && event.isSuccess) {
            paymentAnalytics.trackEvent("Take course", Constants.purchaseEventCategory, "Course Id" to courseId)
            BrazeAnalytics.send(courseId, "Started consuming a course")
            // The extra free-enroll event fires only when the enrolled id matches the loaded
            // course and that course is free; the same check guards the free-failure event below.
            if (this.course != null && courseId == this.course!!.id && this.course!!.isFree()) {
                paymentAnalytics.trackEvent("Free enroll", Constants.purchaseEventCategory, "Course Id" to courseId)
            }
            // An id other than this screen's means a different course was enrolled, so the user
            // only sees a toast. Enrolling this screen's course finishes the activity with
            // RESULT_OK and the skip flag set to true.
            if (courseId != this.courseId) {
                enrollmentDatadogLogger.logEnrollmentSuccess(BillingExperimentPaymentController.resolveBillingType(), course?.isFree(), courseId)
                Alerts.showShortToast(R.string.successfully_enrolled_in_course, this)
            } else {
                enrollmentDatadogLogger.logEnrollmentSuccess(BillingExperimentPaymentController.resolveBillingType(), course?.isFree(), course?.id)
                ThreadHelper.runOnMainThread(Runnable {
                    finishWithEnrollment(event.courseId, true)
                })
            }
        } else {
            BrazeAnalytics.logEvent("Course purchase failed")
            if (this.course != null && courseId == this.course!!.id && this.course!!.isFree()) {
                paymentAnalytics.trackEvent("Free enrollment failure", Constants.purchaseEventCategory, "Course Id" to courseId)
            }
            // The failure code selects the error dialog, and its support action opens support for
            // this screen's course id, not the id carried by the event.
            ReusableDialogs.showSubscribeToCourseErrorDialog(
                this,
                event.enrollmentFailureCode
            ) {
                Navigation.navigateToSupport(this@ClpActivity, true, this@ClpActivity.courseId)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item still falls through to super, whose result is returned. Home acts exactly
        // like the back button, so it also closes an open cart panel first.
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            // The event carries the wishlist flag as it stood before the tap.
            R.id.wishlist -> viewModel.emit(InitiateWishlistEvent(viewModel.isWishlisted.get()))
            // Shares the course title and its web URL; both are null if the view model has no
            // course yet.
            R.id.share -> sharingHelper.share(this, viewModel.course?.title, viewModel.course?.let { discoveryConfiguration.courseUrl(it) })
            R.id.shopping_cart -> {
                if (NetworkStatus.isDisconnected()) {
                    ReusableDialogs.showNoInternetDialog(this)
                } else {
                    // Opening the cart also starts hiding the success panel.
                    shoppingCartNavigator.openShoppingCart(this)
                    hideShoppingCartFragment()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves recCoursesUrl so that onCreate can restore it and skip the Branch event when the
        // activity is recreated.
        outState.putString(KEY_REC_COURSES_URL, recCoursesUrl)
    }

    public override fun onStart() {
        super.onStart()
        // Registration here lets onEvent receive enrollment results while the screen is started.
        Events.registerEventBus(this)
        EventTracker.trackPage(PageKeys.Clp)
        // The enrollment type is null when the view model has no course yet, which can happen on
        // the first start because loading only began in onCreate.
        EventTracker.track(CLPViewEvent.create(courseId, trackingId, viewModel.course?.let(CourseExtensions::getEnrollmentType)))

        // The retry runs at most once per sign-in, because the flag is cleared before the add. The
        // flag stays set while the user is still anonymous, for example after leaving login
        // without signing in. Without a pending add, only the cart button's state for this course
        // is refreshed.
        if (pendingAddToCart && !user.isAnonymous) {
            pendingAddToCart = false
            shoppingCartManager.handleAddToCart(viewModel.screenId, shoppingCartButton, courseId,
                couponCode = null, clickedCartButtonListener = onAddedToCartListener)
        } else {
            shoppingCartManager.updateShoppingCartButtonUi(viewModel.screenId, courseId, shoppingCartButton)
        }

        // The deeplink course id is removed on every start.
        securePreferences.edit().also { it.remove("deeplink_course_id") }.apply()
    }

    public override fun onStop() {
        super.onStop()
        // Events posted while the screen is stopped do not reach onEvent.
        Events.unregisterEventBus(this)
    }

    /**
     * The result carries the loaded course's id (null if none is loaded) and the skip flag, while
     * visitedCourseId is the id marked as visited. Callers receive RESULT_OK.
     */
    fun finishWithEnrollment(visitedCourseId: Long, skipEnrollment: Boolean) {
        // For example, with course 42 loaded, finishWithEnrollment(42, true) returns
        // enrolled_course_id 42 and skip_course_enrollment true, and marks 42 as visited.
        val finishResultIntent = Intent()
        finishResultIntent.putExtra("enrolled_course_id", course?.id)
        finishResultIntent.putExtra("skip_course_enrollment", skipEnrollment)
        setResult(Activity.RESULT_OK, finishResultIntent)
        courseVisitor.markVisited(visitedCourseId)
        finish()
    }

    fun sendDiscoverLog(`object`: Any) {
        // Serialises any object with the shared object mapper and posts it to the funnel log
        // endpoint. The completable is subscribed without reading a response, and serialisation
        // errors are only logged.
        try {
            val jsonString = JsonUtil.objectMapper.writeValueAsString(`object`)
            val jsonBody = jsonString.toJsonRequestBody()
            disposables.add(
                udemyAPI20Client.postFunnelLogs(jsonBody)
                    .completableIoToMain()
                    .subscribe()
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    // True while the price is loading and the course isn't already covered by the user's subscription
    val shouldShowPriceLoading: Boolean
        get() {
            // For a course already in the user's subscription this is false even while the price
            // loads. With no course loaded, it is true whenever priceState2 is LOADING.
            return (course == null || !course!!.isInUserSubscriptionAndSubs()) &&
                    viewModel.priceState2.get() == PriceState.LOADING
        }

    override fun onAssetClick(lectureId: Long, itemName: String) {
        // The lectureId is passed to startForResult as its course id argument and itemName as its
        // tracking id, so the tapped item opens another course screen with request code 1010.
        if (NetworkStatus.isDisconnected()) {
            ReusableDialogs.showNoInternetDialog(this)
        } else {
            EventTracker.track(CLPViewEvent.create(lectureId, itemName, course?.let(CourseExtensions::getEnrollmentType)))

            startForResult(this, lectureId, itemName)
        }
    }

    fun showSignInDialog(msgId: Int, returnToState: Boolean) {
        // returnToState matters only for the cart path. When it is true, tapping sign in sets
        // pendingAddToCart so that onStart retries the add after login; the purchase path passes
        // false, so the user must tap again. Cancel just closes the dialog.
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(msgId))
            .setPositiveButton(getString(R.string.sign_in),
                DialogInterface.OnClickListener { _, _ ->
                    if (returnToState) {
                        pendingAddToCart = true
                    }
                    appNavigator.navigateToLogin(this, false)
                })
            .setNegativeButton(getString(R.string.cancel), null)

        // Kept in alertDialog so that a later purchase attempt dismisses it first.
        alertDialog = builder.create()
        alertDialog?.show()
    }

    /**
     * Offline opens the no-internet dialog; otherwise it opens ClpSeeAllActivity with see-all type
     * 3 and this course's id and title, which are null if no course has loaded.
     */
    override fun onRefresh() {
        if (NetworkStatus.isDisconnected()) {
            ReusableDialogs.showNoInternetDialog(this)
        } else {
            val intent = Intent(this, ClpSeeAllActivity::class.java)
            intent.putExtra("SEE_ALL_TYPE", 3)
            intent.putExtra("courseId", course?.id)
            intent.putExtra("title", course?.title)
            startActivity(intent)
        }
    }

    /**
     * Decides how the take-course button proceeds. After dismissing any open dialog and checking
     * connectivity and sign-in, the first matching case wins: redirect to the web page, skip
     * enrollment, free enroll, subscription enroll, fraud warning, and finally paid checkout or an
     * unavailable message.
     */
    fun startPurchaseOperation() {
        alertDialog?.dismiss()
        when {
            NetworkStatus.isDisconnected() -> ReusableDialogs.showNoInternetDialog(this)
            user.isAnonymous -> showSignInDialog(R.string.sign_in, false)
            else -> {
                // Requires a loaded course, because the !! here throws when a signed-in user
                // reaches this point with course still null.
                paymentAnalytics.trackEvent("Click take button", Constants.purchaseEventCategory, "Course Id" to course!!.id)
                when {
                    // The redirect dialog appears only when a course is loaded. Its positive
                    // button opens the course's web URL, or shows a toast when no URL could be
                    // built.
                    viewModel.shouldRedirectToWebClp.get() -> {
                        course?.let { course ->
                            MaterialDialog(this).show {
                                title(R.string.warning)
                                message(R.string.redirect_to_web_clp_dialog_message)
                                positiveButton(R.string.open_browser) {
                                    val webClpUrl = discoveryConfiguration.courseUrl(course)
                                    if (webClpUrl != null) {
                                        openUrl(webClpUrl)
                                    } else {
                                        Toast.makeText(
                                            this@ClpActivity,
                                            R.string.unable_to_redirect_to_web_clp,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                                negativeButton(R.string.cancel)
                            }
                        }
                    }
                    // Returns RESULT_OK with the skip flag set, without enrolling on this screen.
                    viewModel.shouldSkipEnrollment.get() && course != null -> {
                        processPaidFreeEnroll(course!!.id)
                    }
                    // Free courses and courses covered by the user's subscription both enroll
                    // directly. The free check comes first, so a free course that is also in a
                    // subscription takes the free path.
                    course != null && course!!.isFree() -> enroll()
                    course != null && course!!.isInUserSubscriptionAndSubs() -> enroll()
                    // Fraud-flagged users get a dialog whose action opens support, and the attempt
                    // is logged as an unavailable enrollment.
                    user.isFraudUser -> {
                        course?.let { paymentAnalytics.logUnavailableCourseEnrollment(it) }
                        MaterialDialog(this).show {
                            message(R.string.course_enrollment_fraudster_new)
                            positiveButton(R.string.contact_support) {
                                Navigation.navigateToSupport(this@ClpActivity, true, courseId)
                            }
                            negativeButton(R.string.cancel)
                        }
                    }
                    else -> {
                        // Currently course prices will either be defined using "course.localPriceAmountMicros"
                        // or "course.salePriceSku".
                        val isPaidCoursesEnabled = course?.run {
                            if (Experiments.currentAndroidSet().useWebCheckout) {
                                localPriceAmountMicros > 0
                            } else {
                                !salePriceSku.isNullOrBlank()
                            }
                        } == true
                        // Both the course's price check and the app-level paid enrollment
                        // preference must pass; otherwise the unavailable dialog below is shown.
                        if (isPaidCoursesEnabled && appPreferences.isPaidEnrollmentEnabled()) {
                            // Three tracking events come before either checkout: the paid attempt,
                            // buy now, and checkout started with a cart id built from the course
                            // id.
                            course?.let { course ->
                                EventTracker.track(
                                    EnrollmentAttemptEvent(
                                        course.id,
                                        EnrollmentTypeEvent.PAID.value
                                    )
                                )
                                EventTracker.track(
                                    BuyNowEvent.create(course.id, trackingId)
                                )
                                EventTracker.track(
                                    CartCheckoutStarted.startPaidCheckout(
                                        CheckoutHeader.createCartId(
                                            course.id
                                        ),
                                        course.id,
                                        course.title
                                    )
                                )
                            }

                            // The experiment is read again here. Web checkout opens the course's
                            // checkout page, built from the configured base URL, in a web view
                            // tagged with the CLP location.
                            if (Experiments.currentAndroidSet().useWebCheckout) {
                                course?.let { course ->
                                    val webCheckoutCourseUrl = getString(
                                        R.string.web_checkout_course_url,
                                        networkConfiguration.getBaseUrl(),
                                        course.id.toString()
                                    )
                                    val location = Location.CLP.value

                                    val intent = Intent(this, WebViewActivity::class.java).apply {
                                        putExtra("web_view_url", webCheckoutCourseUrl)
                                        putExtra("web_view_title", getString(R.string.web_checkout_title))
                                        putExtra("append_display_type", true)
                                        putExtra("location", location)
                                    }
                                    startActivity(intent)
                                }
                            } else {
                                paymentAnalytics.trackEvent(
                                    "Click checkout button",
                                    Constants.purchaseEventCategory,
                                    "Course Id" to course!!.id
                                )
                                if (user.isNotAnonymous) {
                                    backendAnalytics.trackBackendEvent(
                                        "7014",
                                        "course_id" to course?.id
                                    )
                                }
                                // isPurchaseInProgress blocks a second launch while the billing
                                // flow runs, and the completion observer clears it; a tap during a
                                // purchase does nothing.
                                course?.let { course ->
                                    if (!viewModel.isPurchaseInProgress.get()) {
                                        viewModel.isPurchaseInProgress.set(true)
                                        val billingClient = billingExperimentPaymentController.getBillingClientController()
                                        billingClient.launchPurchaseFlow(
                                            this, this,
                                            BillingExperimentPaymentController.resolveBillingType()
                                        )
                                        // The completion subscription is kept in disposables, so
                                        // onDestroy disposes it with the rest.
                                        disposables.add(billingClient.observeCompletion().subscribe {
                                            viewModel.isPurchaseInProgress.set(false)
                                        })
                                    }
                                }
                            }
                        } else {
                            // Logs the unavailable attempt only when a course is loaded, but shows
                            // the dialog either way.
                            course?.let { paymentAnalytics.logUnavailableCourseEnrollment(it) }
                            MaterialDialog(this).show {
                                message(R.string.course_enrollment_is_not_enabled)
                                positiveButton(R.string.ok)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Finishes with the skip flag set instead of enrolling; the given id is the one marked as
     * visited.
     */
    private fun processPaidFreeEnroll(courseId: Long) {
        finishWithEnrollment(courseId, true)
    }

    /**
     * Only one enrollment runs at a time: a non-null progress dialog means one is pending, and a
     * second call shows a please-wait alert instead. This subscription handles only errors,
     * turning each into a failed CourseEnrollCompleteEvent that onEvent receives.
     */
    private fun enroll() {
        if (enrollProgressDialog == null) {
            course?.let { course ->
                EventTracker.track(EnrollNowEvent.create(course.id, trackingId))
            }
            enrollProgressDialog = ProgressDialog(this)
            enrollProgressDialog?.setMessage(getString(R.string.enroll_course_dialog))
            enrollProgressDialog?.show()

            // When createEnrollment returns null, no request is subscribed and enrollDisposable
            // becomes null.
            val enrollSingle = viewModel.createEnrollment()

            enrollDisposable = enrollSingle?.singleIoToMain()?.subscribeBy(
                onError = { throwable ->
                    Timber.e(throwable)
                    val isHttpError = throwable is UdemyHttpException
                    val errorCode = if (isHttpError) (throwable as UdemyHttpException).code else 0
                    enrollmentDatadogLogger.log(
                        "failure, message: ${throwable.message}",
                        null,
                        linkedMapOf<String, Any?>(
                            "billing_type" to BillingExperimentPaymentController.resolveBillingType().name,
                            "course_id" to course?.id,
                            "error_code" to errorCode,
                            "checkout_reference" to null,
                            "is_free" to course?.isFree(),
                            "user_id" to user.id
                        )
                    )
                    val enrollmentTypeEvent: EnrollmentTypeEvent
                    val enrollmentType: EnrollmentType
                    if (course?.isFree() == true) {
                        enrollmentType = EnrollmentType.Free
                        enrollmentTypeEvent = EnrollmentTypeEvent.FREE
                    } else {
                        // A paid course's failure is classed by subscription product: a product
                        // type for this course gives the pro event, and no product type gives the
                        // consumer subscription event.
                        val productType = user.getSubscriptionCoursesSync()?.productType(courseId)
                        enrollmentType = EnrollmentType.ConsumerSubscription(productType)
                        enrollmentTypeEvent = if (productType != null) {
                            EnrollmentTypeEvent.UDEMY_PRO
                        } else {
                            EnrollmentTypeEvent.CONSUMER_SUB
                        }
                    }
                    EventTracker.track(EnrollmentFailEvent(courseId, enrollmentTypeEvent.value))
                    if (isHttpError) {
                        val httpException = throwable as UdemyHttpException
                        eventBus.post(
                            CourseEnrollCompleteEvent(
                                course?.id ?: 0L,
                                false,
                                null,
                                false,
                                null,
                                httpException.code,
                                httpException.errorMessage,
                                enrollmentType
                            )
                        )
                    } else {
                        eventBus.post(
                            CourseEnrollCompleteEvent(
                                course?.id ?: 0L,
                                false,
                                null,
                                false,
                                null,
                                errorCode,
                                throwable.message ?: "",
                                enrollmentType
                            )
                        )
                    }
                }
            )
        } else {
            // Shown instead of a second enrollment while the first one's progress dialog is still
            // held.
            alertDialog = AlertDialog.Builder(this)
                .setTitle(getString(R.string.information))
                .setMessage(getString(R.string.please_wait_enrollment_to_finish))
                .setPositiveButton(R.string.ok, null)
                .create()
            alertDialog?.show()
        }
    }

    /**
     * Discovery units on this screen only open their "see all" list; every other destination is
     * ignored here.
     */
    inner class ClpActivityFeaturedNavigator : FeaturedNavigator {
        /**
         * Opens the recommended list using the unit's own title and URL, together with this
         * screen's course id.
         */
        fun openCourseList(courses: DiscoveryCourses) {
            ClpSeeAllActivity.startRecommendedCourses(this@ClpActivity, courseId, courses.title, courses.url)
        }

        /**
         * Goes through onShowMoreClick, so it uses recCoursesUrl and its checks rather than a URL
         * from the unit.
         */
        override fun openSeeAll() {
            onShowMoreClick()
        }

        override fun openUrl(url: String) {
        }

        override fun startOccupationFlow() {}
        override fun sendQuestion(query: String) {}
        override fun openCertificationExplore() {}
        override fun openCertification(id: String, url: String?, isEnrolled: Boolean) {}
        override fun openAllCertifications() {}
        override fun navigateToCertifications() {}
        override fun openBadgeClass(classId: String, topicId: String, isInProgress: Boolean) {}
        override fun openBadgeDetail(classId: String, detailUrl: String?, isEnrolled: Boolean) {}
        override fun openBadgeDetails(classId: String, name: String, assertionId: String?, isEnrolled: Boolean) {}
        override fun openTopic(topicId: Long) {}
        override fun navigateToTopic(topicId: Long) {}
        override fun showSourceObject(id: Int, type: String, title: String) {}
        override fun openCollection(collectionId: Long) {}
        override fun openCategories() {}
        override fun openStreakInfo(shouldShowVisitRing: Boolean) {}
        override fun openSubscriptionOffer(subscriptionOffer: SubscriptionOffer) {}
        override fun openSubscriptionCheckout(subscriptionOffer: SubscriptionOffer) {}
        override fun openSubscriptionLearnMore() {}
        override fun openLearnMore() {}
    }

    /**
     * On each change of the course property, copies the course into the activity and consumes the
     * deeplink source. The stored value is removed whether or not a course arrived, and the view
     * event is tracked only when both a course and a source are present.
     */
    inner class PropertyListener : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // 45 is the binding id of the view model's course property
            if (propertyId == 45) {
                // The cast holds because onCreate registers this callback only on the
                // CLPViewModel.
                val viewModel = sender as CLPViewModel
                course = viewModel.course
                val from = securePreferences.getString("deeplink_source")
                securePreferences.edit().also { it.remove("deeplink_source") }.apply()
                if (course != null && from != null) {
                    EventTracker.track(
                        CLPViewEvent.create(
                            courseId,
                            trackingId,
                            CourseExtensions.getEnrollmentType(course!!)
                        )
                    )
                }
            }
        }
    }

    /**
     * Any change to the wishlist flag rebuilds the menu for signed-in users; for anonymous users
     * nothing happens here.
     */
    inner class WishlistListener : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (user.isNotAnonymous) {
                invalidateOptionsMenu()
            }
        }
    }

    /** A cart button listener that can send the user on to the cart from this screen. */
    interface AddToCartListener {
        fun onGoToCartRequested()
    }

    /**
     * Funnel log payload holding only a course id and a type label.
     */
    data class PromoWatchedFunnelLog(
        val courseId: Long,
        val type: String
    )

    /**
     * Payload that onPreview sends through sendDiscoverLog with the type lecture-preview.
     */
    data class PreviewWatchedFunnelLog(
        val courseId: Long,
        val lectureId: Long,
        val type: String
    )

    companion object {

        private const val KEY_REC_COURSES_URL = "KEY_REC_COURSES_URL"

        /**
         * A null trackingId is stored as a null extra, so onCreate creates a fresh id.
         * nativePPModal has no parameter in startForResult or start, so only callers of
         * createIntent can set it.
         */
        fun createIntent(
            activity: Activity,
            courseId: Long,
            trackingId: String? = null,
            buyNow: Boolean = false,
            nativePPModal: Boolean = false
        ): Intent =
            Intent(activity, ClpActivity::class.java).apply {
                putExtra("COURSE_ID", courseId)
                putExtra("tracking_id", trackingId)
                putExtra("buy_now", buyNow)
                putExtra("native_pp_modal", nativePPModal)
            }

        /**
         * The default request code 1010 is one of the two codes that onActivityResult forwards to
         * activityResultHelper.
         */
        @JvmStatic
        fun startForResult(
            activity: Activity,
            courseId: Long,
            trackingId: String? = null,
            requestCode: Int = 1010,
            buyNow: Boolean = false
        ) {
            // Records the CLP view with Braze before the intent is built; start does the same.
            BrazeAnalytics.viewedClp(courseId, VIEWED_CLP_EVENT)

            val intent = createIntent(activity, courseId, trackingId, buyNow)
            activity.startActivityForResult(intent, requestCode)
        }

        /** As startForResult, for callers that need no result. */
        @JvmStatic
        fun start(
            activity: Activity,
            courseId: Long,
            trackingId: String? = null,
            buyNow: Boolean = false
        ) {
            BrazeAnalytics.viewedClp(courseId, VIEWED_CLP_EVENT)
            activity.startActivity(createIntent(activity, courseId, trackingId, buyNow))
        }

        private const val VIEWED_CLP_EVENT = "Viewed CLP"
    }
}
