/*
 * Drives a course landing screen by loading one course from the local store and the server,
 * copying its fields into observable properties for data binding, and working out price, urgency,
 * enrollment and subscription-offer state. runLoad starts the course, review and badge-class
 * loads. Each course emission goes through bindCourse. When the merged course stream completes,
 * the price path runs: either updatePriceInfo directly, or loadPrices, which calls it on success.
 * Subscription offers may then be fetched. The curriculum view model shares this lifecycle and can
 * also push courses into bindCourse. Wishlist and certification-interest toggles update the UI at
 * once and revert it if the request fails.
 */
package com.veltaren.android.viewmodel.clp

import android.content.res.Resources
import android.text.format.DateUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import androidx.lifecycle.LifecycleOwner
import com.veltaren.android.analytics.BrazeAnalytics
import com.veltaren.android.analytics.datadog.PricingDatadogLogger
import com.veltaren.android.analytics.eventtracking.events.WishlistEvent
import com.veltaren.android.analytics.eventtracking.eventsV2.certinterest.CertificationInterestsSaved
import com.veltaren.android.client.CLPDataManager
import com.veltaren.android.collections.CourseCollectionDataManager
import com.veltaren.android.commonui.core.ui.LifecycleDisposable
import com.veltaren.android.commonui.extensions.ObservableCharSequence
import com.veltaren.android.commonui.extensions.ObservableString
import com.veltaren.android.commonui.extensions.maybeIoToMain
import com.veltaren.android.commonui.extensions.singleIoToMain
import com.veltaren.android.commonui.extensions.singleWithBackoff
import com.veltaren.android.commonui.rx.restartUsingFlowable
import com.veltaren.android.commonui.rx.restartUsingSingle
import com.veltaren.android.core.exceptions.UdemyHttpException
import com.veltaren.android.core.extensions.format
import com.veltaren.android.core.extensions.getQuantityStringWithArgs
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.core.util.Clock
import com.veltaren.android.core.util.loge
import com.veltaren.android.data.extensions.getInstructorsSync
import com.veltaren.android.data.extensions.getPromoAssetSync
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.Instructor
import com.veltaren.android.data.model.PriceState
import com.veltaren.android.data.model.Review
import com.veltaren.android.data.model.course.Label
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.dynamic.experiments.InAppSubscriptionExperiment
import com.veltaren.android.graphql.BadgeClass
import com.veltaren.android.interfaces.DiscoveryConfiguration
import com.veltaren.android.payment.BillingExperimentPaymentController
import com.veltaren.android.payment.DisplayedSubscriptionProduct
import com.veltaren.android.payment.SubscriptionOffer
import com.veltaren.android.payment.pricing.CoursePriceInfo
import com.veltaren.android.payment.pricing.resolvePriceInfo
import com.veltaren.android.shoppingcart.required.DirectCourseEnrollmentHandler
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R
import com.veltaren.android.user.UserManager
import com.veltaren.eventtracking.EventTracker
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxMaybe
import java.net.UnknownHostException
import timber.log.Timber
import kotlin.math.roundToInt
import javax.inject.Inject

/**
 * courseId keys every load and mutation here, and appFlavor is read once to set isBusinessFlavor.
 */
class CLPViewModel @Inject constructor(
    val courseId: Long,
    val dataManager: CLPDataManager,
    val courseCollectionDataManager: CourseCollectionDataManager,
    val curriculumViewModel: ClpCurriculumViewModel,
    val directCourseEnrollmentManager: DirectCourseEnrollmentHandler,
    val discoveryConfiguration: DiscoveryConfiguration,
    val pricingDatadogLogger: PricingDatadogLogger,
    val clpNavigator: ClpNavigator,
    theme: Resources.Theme,
    val clpFormatter: ClpFormatter,
    private val userManager: UserManager,
    private val billingExperimentPaymentController: BillingExperimentPaymentController,
    appFlavor: AppFlavor
) : RecommendedCoursesViewModel() {

    /**
     * Null until bindCourse first runs; createEnrollment, requiresPurchase and updatePriceInfo all
     * treat a null course as "no course" and fall back to defaults.
     */
    var course: Course? = null
    var trackingId: String? = null
    val title = ObservableString()
    val headline = ObservableString()
    val description = ObservableString()
    val imageUrl = ObservableString()

    /**
     * Set only by updatePriceInfo from course.resolvePriceInfo(), so it stays null while no course
     * is bound.
     */
    val priceInfo = ObservableField<CoursePriceInfo>()
    /**
     * true if the course is free, else false
     */
    val hasDiscount = ObservableBoolean()
    /**
     * Filled from priceInfo.isPurchasable in updatePriceInfo, and false when there is no price
     * info.
     */
    val isSubscriptionOnly = ObservableBoolean()

    val contentInfo = ObservableString()
    /**
     * bindCourse gives this the same value as contentInfo.
     */
    val contentInfoShort = ObservableString()

    /**
     * Minutes; bindCourse splits a nonzero value into whole hours and leftover minutes on the
     * curriculum view model, so 135 becomes 2 and 15.
     */
    val contentLengthMinutes = ObservableInt()

    val numQuizzes = ObservableInt()
    val numAssignments = ObservableInt()
    val numCodingExercises = ObservableInt()
    val hasCertificate = ObservableBoolean()
    val hasSupplementaryAssets = ObservableBoolean()
    val numArticles = ObservableInt()

    val rating = ObservableFloat()

    val numReviews = ObservableInt()

    val numSubscribers = ObservableInt()

    val instructorTitles = ObservableCharSequence()

    var cachedText: String? = null

    val lastUpdatedText = ObservableString()
    /**
     * Uses the zero-padded month pattern "MM/yyyy", while lastUpdatedText uses "M/yyyy", so month
     * three shows as "03" here and "3" there.
     */
    val lastUpdatedShortText = ObservableString()

    val localeText = ObservableString()
    val captionLanguages = ObservableCharSequence()

    /**
     * Filled by bindCourse from the rating distribution sorted by ascending rating, and left
     * unchanged when the distribution's total count is zero.
     */
    val fiveStarPercent = ObservableInt()
    val fourStarPercent = ObservableInt()
    val threeStarPercent = ObservableInt()
    val twoStarPercent = ObservableInt()
    val oneStarPercent = ObservableInt()

    /**
     * Set to -1 when there is no course or no promo asset id.
     */
    val promoAssetId = ObservableLong()

    /**
     * Starts blank; updatePriceInfo fills it only while it is blank, and toggleWishlist and
     * updateSaveToListText overwrite it.
     */
    val saveToListText = ObservableString()
    val isWishlisted = ObservableBoolean()
    /**
     * Set while a wishlist request is pending; toggleWishlist ignores taps until it clears.
     */
    val wishlistInProgress = ObservableBoolean()
    val label = ObservableField<Label>()

    val urgencyText = ObservableString()

    val isEnrollmentEnabled = ObservableBoolean()
    val hasSubscriptionPrice = ObservableBoolean()
    val enrollmentDateText = ObservableString()

    val hasPreviewVideo = ObservableBoolean()
    val showEnrollButton = ObservableBoolean()
    val isLoadingDetails = ObservableBoolean()

    /**
     * Passing both fields as dependencies makes changes to either one notify bindings of this
     * value. For example, enrollment disabled with a subscription price present still gives true.
     */
    val interactionEnabled = object : ObservableBoolean(isEnrollmentEnabled, hasSubscriptionPrice) {
        override fun get() = isEnrollmentEnabled.get() || hasSubscriptionPrice.get()
    }

    val requirements = ObservableField<List<String>>()
    val whatYouWillLearn = ObservableField<List<String>>()
    val instructors = ObservableField<List<Instructor>>()
    val reviews = ObservableField<List<Review>>()

    /**
     * Starts as LOADING. loadCourse's completion either sets SUCCESS directly or hands this field
     * to loadPrices, which moves it through LOADING to SUCCESS or ERROR.
     */
    val priceState2 = ObservableField<PriceState>(PriceState.LOADING)

    val isLoadingCourse = ObservableBoolean(false)

    val isDiscoveryFlagSet = false

    /**
     * Evaluated once at construction: the configuration is loaded and isEnabled is captured;
     * nothing shown here re-reads it.
     */
    val isDiscoveryEnabled = ObservableBoolean(discoveryConfiguration.run {
        load()
        isEnabled()
    })

    /**
     * Set in updatePriceInfo, and true only when discovery is enabled, there is no subscription
     * price and enrollment is disabled.
     */
    val showFreeCourseNote = ObservableBoolean()

    val isSubscribeAllowed = ObservableBoolean()

    /** The course is sold on the web only, so taking it starts in the browser. */
    val shouldRedirectToWebClp = ObservableBoolean()

    /** The user is already enrolled, so taking the course needs no enrollment. */
    val shouldSkipEnrollment = ObservableBoolean()

    /** A purchase launched from this screen has not finished yet. */
    val isPurchaseInProgress = ObservableBoolean()

    /**
     * Cleared at the end of each updatePriceInfo run.
     */
    val isAwaitingUpdate = ObservableBoolean()

    val hasBadgeClasses = ObservableBoolean(false)
    val badgeClasses = ObservableField<List<BadgeClass>>()
    /**
     * The set is mutated in place, which the ObservableField cannot see, so every add or remove
     * below is followed by notifyChange.
     */
    val selectedTopicIds = ObservableField<HashSet<String>>(hashSetOf())

    val subcategoryTitle = ObservableString()

    val subscriptionOffer = ObservableField<SubscriptionOffer>()
    val displayedSubscriptionProduct = ObservableField<DisplayedSubscriptionProduct>()

    val experimentFlag = Experiments.loading

    val isBusinessFlavor = appFlavor.isUdemyPackage()
    /**
     * When true, applySubscriptionOffer emits StartNativePersonalPlanEvent for an offer with
     * hasOffers. It must be set before the offer arrives to have that effect.
     */
    var isNativePersonalPlanFlow = false

    /**
     * Returns null while no course is bound. A course that is neither free nor in the user's
     * subscription only gets an error logged, and the enrollment still proceeds.
     */
    fun createEnrollment(): Single<Course>? {
        return course?.let {
            if (!it.isFree() && !it.isInUserSubscriptionAndSubs()) {
                Timber.e(IllegalStateException("Course is not free or not in subscription"))
            }
            directCourseEnrollmentManager.enroll(it.id)
        }
    }

    /**
     * Asks the discovery configuration to refresh, then returns isDiscoveryFlagSet.
     */
    fun hasDiscoveryAccess(): Boolean {
        discoveryConfiguration.onRefresh()
        return isDiscoveryFlagSet
    }

    /**
     * Replaces badgeClasses with the result and sets hasBadgeClasses when it is non-empty. Errors
     * are only logged and leave both fields as they were.
     */
    fun loadBadgeClasses() {
        dataManager
            .loadBadgeClassByLearningProduct(courseId)
            .maybeIoToMain()
            .subscribeBy(
                onError = ::loge,
                onSuccess = {
                    hasBadgeClasses.set(it.isNotEmpty())
                    badgeClasses.set(it)
                }
            )
            .disposeOnDestroy()
    }

    /**
     * Merges the local and remote sources, so bindCourse can run twice, once per source that
     * emits, in arrival order. The stream is wired to restarter so that loadCourse can be re-run
     * from it.
     */
    fun loadCourse() {
        val dbCourseSingle = dataManager.loadCourse(courseId)
        // The remote Single is turned into a Maybe so that it can be merged with the local Maybe.
        val serverCourseSingle = dataManager.loadCourseRemote(screenId, courseId).toMaybe()

        Maybe.mergeArray(dbCourseSingle, serverCourseSingle).subscribeOn(RxSchedulers.io2())
            .restartUsingFlowable(restarter, ::loadCourse)
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    if (it !is UnknownHostException) {
                        // Offline failures (UnknownHostException) are only logged. Any other error
                        // also tells observers that the course failed to load.
                        emit(CourseLoadErrorEvent())
                    }
                },
                onNext = ::bindCourse,
                onComplete = {
                    course?.let { course ->
                        val currentPriceState2 = priceState2
                        // Subscribed users and discovery mode skip the pricing request and resolve
                        // price info from the course alone.
                        if (course.isUserSubscribed || isDiscoveryEnabled.get()) {
                            updatePriceInfo()
                            currentPriceState2.set(PriceState.SUCCESS)
                        } else {
                            loadPrices(listOf(course), currentPriceState2)
                        }
                        // Offers are fetched only when all five checks pass. An example is a paid
                        // course in the personal-plan collection, with the experiment on, web
                        // checkout off, and a user holding no subscriptions.
                        val showOffers = InAppSubscriptionExperiment.isEnabled &&
                                this.course?.isPaid() == true &&
                                this.course?.isInPersonalPlanCollection == true &&
                                !Experiments.currentAndroidSet().useWebCheckout &&
                                !userManager.user.hasSubscriptions
                        if (showOffers) {
                            // The offer load is a suspend call bridged into a Maybe. After it
                            // succeeds, a pending-purchase check decides whether the offer is
                            // applied.
                            rxMaybe {
                                billingExperimentPaymentController.getBillingClientController().loadSubscriptionOffers()
                            }
                                .maybeIoToMain()
                                .subscribeBy(
                                    onError = { Timber.e(it) },
                                    onSuccess = { offer ->
                                        rxMaybe {
                                            billingExperimentPaymentController.getBillingClientController().verifyPendingPurchase()
                                        }
                                            .maybeIoToMain()
                                            .subscribeBy(
                                                onError = { Timber.e(it) },
                                                onComplete = {
                                                    applySubscriptionOffer(offer)
                                                },
                                                onSuccess = { isPending ->
                                                    if (!isPending.isPending) {
                                                        // The offer is withheld while a purchase is still
                                                        // pending. An empty check result (onComplete)
                                                        // applies it as well.
                                                        applySubscriptionOffer(offer)
                                                    }
                                                })
                                    })
                        } else {
                            // Clears both offer fields so that an offer from an earlier load is
                            // not shown.
                            subscriptionOffer.set(null)
                            displayedSubscriptionProduct.set(null)
                        }
                        // Emitted before any loadPrices or offer request started above has
                        // finished, since those run asynchronously.
                        emit(CourseLoadedSuccessEvent())
                    }
                }
            )
            .disposeOnDestroy()

        // The curriculum receives its own merged stream of the same two sources, cut to the first
        // course emitted. firstOrError turns an empty result into an error.
        val courseForCurriculumSingle =
            Maybe.mergeArray(dbCourseSingle, serverCourseSingle).firstOrError()
        curriculumViewModel.load(courseForCurriculumSingle)
    }

    /**
     * Replaces reviews on success. Errors are only logged, and the call is wired to restarter for
     * re-runs.
     */
    fun loadReviews() {
        dataManager.getCLPInitialReviews(courseId)
            .singleIoToMain()
            .restartUsingSingle(restarter, ::loadReviews)
            .subscribeBy(
                onError = ::loge,
                onSuccess = {
                    reviews.set(it)
                }
            )
            .disposeOnDestroy()
    }

    /**
     * Needs both a user with subscriptions and a course that is in the user's subscription; a
     * missing course gives false.
     */
    fun isCourseInUserSubscription(): Boolean {
        return userManager.user.hasSubscriptions && course?.isInUserSubscriptionAndSubs() == true
    }

    /**
     * The event is tracked only when adding. The UI flips first, then the request is sent and
     * retried up to 3 times on 409–412 statuses; on failure the UI is reverted.
     */
    fun toggleWishlist(source: String) {
        if (!isWishlisted.get()) {
            EventTracker.track(WishlistEvent(courseId, source))
        }
        // Local target state, which shadows the property; the property itself is reached through
        // this.
        val isWishlisted = !isWishlisted.get()
        val wishlistInProgress = wishlistInProgress
        // While a request is pending the tap changes nothing, but an add tap has already been
        // tracked above.
        if (!wishlistInProgress.get()) {
            this.isWishlisted.set(isWishlisted)
            saveToListText.set(wishlistLabel(isWishlisted))
            // Without a bound course the UI still flips, but nothing is sent and no revert can
            // happen.
            course?.let { course ->
                wishlistInProgress.set(true)
                val toggleWishlistSingle =
                    dataManager.setCourseWishlisted(screenId, course, isWishlisted).singleIoToMain()
                toggleWishlistSingle.singleWithBackoff(maxRetries = 3, shouldRetryCode = {
                    it in conflictStatusRange
                }).subscribeBy(
                    onError = {
                        Timber.e(it)
                        wishlistInProgress.set(false)
                        this.isWishlisted.set(!isWishlisted)
                        saveToListText.set(wishlistLabel(!isWishlisted))
                    },
                    onSuccess = {
                        wishlistInProgress.set(false)
                        if (isWishlisted) {
                            // The analytics event is sent only when a course was added, not when
                            // one was removed.
                            BrazeAnalytics.send(course.id, "Added to wishlist")
                        }
                    }
                )
            }
        }
    }

    /**
     * Does nothing if no loaded badge class has this topicId. Both branches mark the topic
     * selected first and remove it again if the request fails.
     */
    fun toggleCertificationInterest(topicId: String) {
        badgeClasses.get()?.find { it.topicId == topicId }?.let { badgeClass ->
            // Optimistically Update UI
            selectedTopicIds.get()?.add(topicId)
            selectedTopicIds.notifyChange()

            // The current isCertInterested flag picks the direction of the change: unassign when
            // it is set, assign otherwise.
            if (badgeClass.isCertInterested) {
                dataManager.unAssignTopicInterest(topicId)
                    .maybeIoToMain()
                    .subscribeBy(
                        onError = {
                            Timber.e(it)
                            selectedTopicIds.get()?.remove(topicId)
                            selectedTopicIds.notifyChange()
                        },
                        onSuccess = {
                            loadBadgeClasses()
                        }
                    )
                    .disposeOnDestroy()
            } else {
                // A successful assign emits CertInterestAdded, tracks the saved-interest event,
                // and reloads badge classes to pick up the server state.
                dataManager.assignTopicInterest(topicId)
                    .maybeIoToMain()
                    .subscribeBy(
                        onError = {
                            Timber.e(it)
                            selectedTopicIds.get()?.remove(topicId)
                            selectedTopicIds.notifyChange()
                        },
                        onSuccess = {
                            emit(CertInterestAdded)
                            EventTracker.track(CertificationInterestsSaved.fromTopicId(topicId))
                            loadBadgeClasses()
                        }
                    )
                    .disposeOnDestroy()
            }
        }
    }

    /**
     * With true, the "saved" label is set at once. With false, a coroutine checks whether the
     * course is in any collection and picks "saved" or "save"; on failure the label is left
     * unchanged.
     */
    fun updateSaveToListText(isWishlisted: Boolean) {
       if (isWishlisted) {
            saveToListText.set(context.getString(R.string.saved_to_list))
       } else {
            // Runs in this view model's own coroutine scope.
            launch {
                runCatching {
                    courseCollectionDataManager.getCourseCollections(courseId).results.isNotEmpty()
                }.onSuccess { isSaved ->
                    saveToListText.set(
                        context.getString(
                            when (isSaved) {
                                true -> R.string.saved_to_list
                                else -> R.string.save_to_list
                            }
                        )
                    )
                }.onFailure { Timber.e(it) }
            }
        }
    }

    /**
     * @return true if the course is in the user's subscription, or if it is a paid course
     * without a subscription price.
     */
    fun requiresPurchase(): Boolean {
        // && binds tighter than ||, so this reads as "in subscription" OR ("paid" AND "no
        // subscription price"). A paid course with a subscription price that is not in the user's
        // subscription gives false.
        return course?.isInUserSubscriptionAndSubs() == true ||
                course?.isPaid() == true && !hasSubscriptionPrice.get()
    }

    /**
     * Maps the wishlist state to its label: wishlisted or add to wishlist.
     */
    fun wishlistLabel(isWishlisted: Boolean): String {
        return context.getString(
            if (isWishlisted) {
                R.string.wishlisted
            } else {
                R.string.add_to_wishlist
            }
        )
    }

    override fun attachToLifecycle(
        lifecycleOwner: LifecycleOwner,
        disposable: LifecycleDisposable?
    ) {
        super.attachToLifecycle(lifecycleOwner, disposable)
        // Attaches the curriculum view model to the same owner and disposable, so its work follows
        // this screen's lifecycle.
        curriculumViewModel.attachToLifecycle(lifecycleOwner, disposable)
    }

    override fun onLifecycleCreate(lifecycleOwner: LifecycleOwner) {
        super.onLifecycleCreate(lifecycleOwner)

        // A CourseLoadedEvent from the curriculum also goes through bindCourse, so bindCourse has
        // callers other than loadCourse.
        curriculumViewModel.observedFlowable.subscribe { event ->
            when (event) {
                is CourseLoadedEvent -> bindCourse(event.course)
            }
        }.disposeOnDestroy()
    }

    override fun onLifecyclePause(lifecycleOwner: LifecycleOwner) {
        super.onLifecyclePause(lifecycleOwner)
        // Re-notifies bindings of the displayed product each time the screen pauses.
        displayedSubscriptionProduct.notifyChange()
    }

    override fun runLoad(onLoaded: (() -> Unit)?, onError: () -> Any) {
        // The course load starts first, then discovery start, reviews and badge classes follow.
        loadCourse()
        discoveryConfiguration.onStart()
        loadReviews()
        loadBadgeClasses()
    }

    /**
     * Moves the given state to LOADING and requests prices for the courses. On success it notifies
     * the inherited courses list, recomputes price info and sets SUCCESS; on failure it logs and
     * sets ERROR.
     */
    private fun loadPrices(
        courses: List<Course>,
        priceState: ObservableField<PriceState>
    ) {
        priceState.set(PriceState.LOADING)
        // "m_course_landing_page" is the placement string sent with the price request.
        dataManager.pricingDataManager
            .getPricesCourses(screenId, "m_course_landing_page", courses)
            .singleIoToMain()
            .restartUsingSingle(restarter) { loadPrices(courses, priceState) }
            .subscribeBy(
                onError = {
                    if (it is UdemyHttpException && it.isServerError) {
                        // Only HTTP server errors emit PriceServerErrorEvent and are logged with
                        // their codes; every other failure logs just its message.
                        emit(PriceServerErrorEvent())
                        pricingDatadogLogger
                            .logFailureWithCode(it.httpMessage, it.internalServerErrorCode)
                    } else {
                        pricingDatadogLogger.logFailure(it.message)
                    }
                    priceState.set(PriceState.ERROR)
                    Timber.e(it)
                },
                onSuccess = {
                    this.courses.notifyChange()
                    updatePriceInfo()
                    priceState.set(PriceState.SUCCESS)
                    emit(PricesLoadedSuccess())
                }
            )
            .disposeOnDestroy()
    }

    /**
     * An offer without offers clears both fields, so a stale offer is never left on display.
     */
    private fun applySubscriptionOffer(offer: SubscriptionOffer) {
        if (offer.hasOffers) {
            subscriptionOffer.set(offer)
            displayedSubscriptionProduct.set(offer.displayedSubscriptionProduct)
            if (isNativePersonalPlanFlow) {
                emit(StartNativePersonalPlanEvent())
            }
        } else {
            subscriptionOffer.set(null)
            displayedSubscriptionProduct.set(null)
        }
    }

    /**
     * Assigns the [Course] to all properties managed by the ViewModel
     */
    private fun bindCourse(course: Course?) {
        // The course is stored before any field is set. A null course blanks text fields, sets
        // counters to zero and flags to false.
        this.course = course
        title.set(course?.title)
        headline.set(course?.headline)
        description.set(course?.description)
        imageUrl.set(course?.image480x270)
        contentInfo.set(course?.contentInfo)
        contentInfoShort.set(course?.contentInfo)
        contentLengthMinutes.set(course?.estimatedContentLength ?: 0)
        // takeIf skips a zero length, so the curriculum durations are left unchanged when the
        // course gives none.
        contentLengthMinutes.get().takeIf { it != 0 }?.let { contentLengthValue ->
            curriculumViewModel.durationHours.set(contentLengthValue / 60)
            curriculumViewModel.durationMinutes.set(contentLengthValue % 60)
        }
        numQuizzes.set(course?.numQuizzes ?: 0)
        numAssignments.set(course?.numAssignments ?: 0)
        numCodingExercises.set(course?.numCodingExercises ?: 0)
        hasCertificate.set(course?.certificateOfCompletationInAvailableFeatures() ?: false)
        hasSupplementaryAssets.set((course?.numSupplementaryAssets ?: 0) > 0)
        numArticles.set(course?.numArticles ?: 0)
        rating.set(course?.rating ?: 0f)
        numReviews.set(course?.numReviews ?: 0)
        numSubscribers.set(course?.numSubscribers ?: 0)

        val titles = course?.instructorTitles ?: emptyList()
        instructorTitles.set(clpFormatter.formatInstructors(context, this.course, titles))
        lastUpdatedText.set(course?.lastUpdateDate?.let { date ->
            context.getString(R.string.clp_refresh_last_updated, date.format("M/yyyy"))
        } ?: "")

        lastUpdatedShortText.set(course?.lastUpdateDate?.let { date ->
            context.getString(R.string.clp_refresh_last_updated, date.format("MM/yyyy"))
        } ?: "")

        localeText.set(course?.locale?.let { locale -> clpFormatter.formatLocale(context, locale) } ?: "")
        captionLanguages.set(course?.captionLanguages?.let { clpFormatter.formatCaptionLanguages(context, it) } ?: "")

        // The discovery configuration is cleared on every bind, which includes each source
        // emission.
        discoveryConfiguration.onClear()
        isLoadingDetails.set(false)

        // Asset
        promoAssetId.set(this.course?.promoAssetId ?: -1L)
        hasPreviewVideo.set(this.course?.getPromoAssetSync()?.isVideoOrAudioOrMashup() ?: false)
        requirements.set(course?.requirements ?: emptyList())
        whatYouWillLearn.set(course?.whatYouWillLearn ?: emptyList())
        instructors.set(course?.getInstructorsSync() ?: emptyList())
        isWishlisted.set(this.course?.isWishlisted ?: false)
        shouldRedirectToWebClp.set(course?.isWebExclusive() ?: false)
        shouldSkipEnrollment.set(course?.isUserSubscribed ?: false)
        label.set(this.course?.label)
        subcategoryTitle.set(this.course?.subcategoryTitle)
        // The array runs one to five stars to match the ascending sort, so index i receives the
        // i-th lowest rating.
        arrayOf(
            oneStarPercent,
            twoStarPercent,
            threeStarPercent,
            fourStarPercent,
            fiveStarPercent
        ).let { starPercentFields ->
            course?.ratingDistribution?.apply {
                // With a zero total nothing is divided, and the previous percentages stay as they
                // were.
                val total = sumOf { it.count }
                if (total > 0) {
                    sortedBy { it.rating }
                        .forEachIndexed { index, r ->
                        val percent = r.count.toFloat() / total * 100
                        // Each value is rounded on its own, so the five can sum to other than 100.
                        // For example, three equal counts give 33 each, which sums to 99.
                        starPercentFields[index].set(percent.roundToInt())
                    }
                }
            }
        }

        // Discovery tracking fires only for free courses that carry a label.
        if (label.get() != null && course?.isFree() == true) {
            discoveryConfiguration.track()
        }
        isLoadingCourse.set(false)

        // Binding id of the course property
        notifyPropertyChanged(BR.course)
    }

    companion object {
        /**
         * Inclusive range, so the retried statuses are 409, 410, 411 and 412.
         */
        private val conflictStatusRange = 409..412

        /**
         * A private extension in the companion that can read the instance's private members. It is
         * called from loadCourse's completion and from loadPrices on success.
         */
        private fun CLPViewModel.updatePriceInfo() {
            val priceInfo = course?.resolvePriceInfo()
            this.priceInfo.set(priceInfo)
            hasDiscount.set(priceInfo?.isFree ?: false)
            isSubscriptionOnly.set(priceInfo?.isPurchasable ?: false)
            val discountPercent = priceInfo?.discountPercent ?: 0
            // A missing campaign end becomes 0, which fails the "not yet ended" check, so no
            // urgency text is shown.
            val campaignEndMillis = course?.campaignEndDate?.toEpochMilli() ?: 0L
            val now = Clock.now()
            urgencyText.set(
                if (course?.isSubscribable() != true &&
                    discountPercent != 0 &&
                    campaignEndMillis >= now
                ) {
                    // Urgency text appears only for courses that are not subscribable, have a
                    // nonzero discount and a campaign that has not ended.
                    val timeLeftInMillis = campaignEndMillis - now

                    // Days, hours and minutes are each whole totals of the time left, not
                    // remainders. So 26 hours left shows 1 day, 90 minutes shows 1 hour, and 30
                    // minutes shows 30 minutes.
                    val days = (timeLeftInMillis / DateUtils.DAY_IN_MILLIS).toInt()
                    val hours = (timeLeftInMillis / DateUtils.HOUR_IN_MILLIS).toInt()
                    val minutes = (timeLeftInMillis / DateUtils.MINUTE_IN_MILLIS).toInt()
                    when {
                        days > 0 -> context.getQuantityStringWithArgs(
                            R.plurals.deals_urgency_days_text,
                            days,
                            discountPercent,
                            days
                        )
                        hours > 0 -> context.getQuantityStringWithArgs(
                            R.plurals.deals_urgency_hours_text,
                            hours,
                            discountPercent,
                            hours
                        )
                        else -> context.getQuantityStringWithArgs(
                            R.plurals.deals_urgency_mins_text,
                            minutes,
                            discountPercent,
                            minutes
                        )
                    }
                } else ""
            )

            // The first matching case wins. A course in the user's subscription hides the button,
            // missing price info shows it, a subscribable price hides it, and a non-free price
            // shows it.
            showEnrollButton.set(
                if (course?.isInUserSubscriptionAndSubs() == true) {
                    false
                } else if (priceInfo == null) {
                    true
                } else if (priceInfo.isSubscribable) {
                    false
                } else if (!priceInfo.isFree) {
                    true
                } else {
                    // The free-course case also opens discovery as a side effect before it hides
                    // the button.
                    discoveryConfiguration.openDiscovery()
                    false
                }
            )

            // Only fill in the save to list text while it is still blank
            if (saveToListText.get().isBlank()) {
                saveToListText.set(
                    if (isCourseInUserSubscription()) {
                        // Starts the async collection lookup, which may later replace the "save to
                        // list" text set here.
                        updateSaveToListText(false)
                        context.getString(R.string.save_to_list)
                    } else if (course?.isInUserSubscriptionAndSubs() == false && course?.isPaid() == true) {
                        wishlistLabel(course?.isWishlisted == true)
                    } else ""
                )
            }
            // hasSubscriptionPrice is taken from priceInfo.isEnrolled, and is false with no price
            // info.
            hasSubscriptionPrice.set(priceInfo?.isEnrolled ?: false)
            // With no course, enrollment counts as enabled.
            isEnrollmentEnabled.set(course?.isEnrollmentEnabled() ?: true)
            // Re-notifies interactionEnabled once both of its inputs hold their new values.
            interactionEnabled.notifyChange()

            // The date uses the full month name and is wrapped in bold markup; the field is null
            // when there is no enrollment time.
            enrollmentDateText.set(course?.enrollmentTime?.let {
                val formattedTime = it.format("MMMM d, yyyy")
                "<b>$formattedTime</b>"
            })

            // Reads hasSubscriptionPrice and isEnrollmentEnabled after they are set above, so
            // those assignments must come first.
            showFreeCourseNote.set(
                isDiscoveryEnabled.get() && !hasSubscriptionPrice.get() && !isEnrollmentEnabled.get()
            )

            // Refreshes the billing client and then marks the update as no longer awaited.
            billingExperimentPaymentController.getBillingClientController().refresh()
            isAwaitingUpdate.set(false)
        }
    }
}
