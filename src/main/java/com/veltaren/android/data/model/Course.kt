/*
 * Holds one course's catalog, pricing, enrollment and progress data as a mutable entity whose
 * equality depends only on its id. It is built either from explicit arguments or from an ApiCourse
 * through the secondary constructor, which turns missing values into defaults and clamps negative
 * counts to zero. Later data is merged in through the two updateNotNull overloads; the ApiCourse
 * one skips null or negative incoming values for most fields. Instructors, lectures and the promo
 * asset sit in lazily filled Hydratable holders that callers fill through a supplied hydrate
 * function, set directly, or clear with the invalidate methods. The feature, pricing and
 * subscription checks read these fields, and the subscription check also reads a global assignment
 * flag from Variables.
 */
package com.veltaren.android.data.model

import com.android.billingclient.api.ProductDetails
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.veltaren.android.core.extensions.nullIfBlank
import com.veltaren.android.data.extensions.getLecturesSync
import com.veltaren.android.data.model.core.HasStandardId
import com.veltaren.android.data.model.core.StandardEntity
import com.veltaren.android.data.model.course.ApiCourse
import com.veltaren.android.data.model.course.CourseFeatures
import com.veltaren.android.data.model.course.Label
import com.veltaren.android.data.model.course.PricingType
import com.veltaren.android.data.model.course.RatingDistributionItem
import com.veltaren.android.data.model.course.StringItemsToStringListConverter
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.data.model.support.Hydratable
import com.veltaren.android.dynamic.variables.Variables
import kotlinx.coroutines.runBlocking
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate

/**
 * Price micros, sort order and category id default to -1 to mean "not known". updateNotNull skips
 * negative incoming micros, so a course with unknown prices never overwrites a known price.
 */
class Course(
    override var id: Long,
    title: String,
    description: String?,
    headline: String?,
    url: String?,
    image125H: String?,
    image240x135: String?,
    image480x270: String?,
    image750x422: String?,
    publishedTitle: String?,
    isUserSubscribed: Boolean,
    isInUserSubscription: Boolean,
    promoAssetId: Long,
    isRecentlyPublished: Boolean,
    lastUpdateDate: LocalDate?,
    campaignEndDate: Instant?,
    contentInfo: String?,
    estimatedContentLength: Int,
    isWishlisted: Boolean,
    progress: Int,
    lastAccessedTime: Instant,
    favoriteTime: Instant?,
    archiveTime: Instant?,
    enrollmentTime: Instant?,
    features: CourseFeatures,
    label: Label?,
    numVideoLectures: Int,
    numQuizzes: Int,
    numPracticeTests: Int,
    numArticles: Int,
    numCodingExercises: Int,
    numAssignments: Int,
    numSupplementaryAssets: Int,
    hasClosedCaption: Boolean,
    numSubscribers: Int,
    alternateRedirectCourseId: Long,
    salePriceSku: String?,
    originalPriceSku: String?,
    isCourseTakingDisabled: Boolean,
    curriculumItems: List<String>,
    locale: String?,
    captionLanguages: List<String>,
    whatYouWillLearn: List<String>,
    requirements: List<String>,
    rating: Float,
    ratingDistribution: List<RatingDistributionItem>,
    numReviews: Int,
    badgeText: String?,
    badgeFamily: String?,
    numOfPublishedCurriculumObjects: Int = -1,
    availableFeatures: List<String>?,
    instructorTitles: List<String> = emptyList(),
    isB2bEnrollmentEnabled: Boolean?,

    pricingType: PricingType? = null,
    localPriceText: String? = null,
    localPriceCurrencyCode: String? = null,
    localPriceAmountMicros: Long = -1L,
    originalLocalPriceText: String? = null,
    originalLocalPriceCurrencyCode: String? = null,
    originalLocalPriceAmountMicros: Long = -1L,
    sortOrder: Int = -1,

    curriculumUpdatedAt: Instant = Instant.EPOCH,
    sentCompletedLectureCount: Int = sentCompletedLectureCountDefault,
    categoryId: Long = -1L,
    topics: List<String> = emptyList(),
    subcategoryTitle: String? = null,
    isInPersonalPlanCollection: Boolean = false,
    isGenAIPolicyOptedIn: Boolean
) : StandardEntity<Course, ApiCourse>, HasStandardId {

    // Stays null until first requested or set. setInstructors fills it from a List<Instructor>,
    // while the internal loaders treat its contents as List<Any>.
    private var _instructors: Hydratable<Long, List<Any>>? = null
    // Filled through internalLectures or internalLecturesSync. invalidateLectures clears this
    // holder in place instead of dropping it.
    private var _lectures: Hydratable<Long, List<Lecture>>? = null
    // Hydrated with promoAssetId rather than the course id. invalidatePromoAsset drops the holder
    // entirely, while a merged ApiCourse that carries a promo asset only clears it.
    private var _promoAsset: Hydratable<Long, Asset>? = null

    var lastAccessedLectureId: LectureUniqueId? = null

    // Always null; assignments are ignored.
    var originalSkuDetails: ProductDetails?
        get() = null
        set(details) {}

    // Always null; assignments are ignored.
    var saleSkuDetails: ProductDetails?
        get() = null
        set(details) {}

    var serveTrackingId: String? = null

    // Most properties below can only be changed inside the module, so the constructors and merge
    // methods are their main writers. The SKU, local price, sort order, curriculum time and
    // completed-count fields have public setters instead.
    var title: String = title
        internal set
    var description: String? = description
        internal set
    var headline: String? = headline
        internal set
    var url: String? = url
        internal set
    var image125H: String? = image125H
        internal set
    var image240x135: String? = image240x135
        internal set
    var image480x270: String? = image480x270
        internal set
    var image750x422: String? = image750x422
        internal set
    var publishedTitle: String? = publishedTitle
        internal set
    var locale: String? = locale
        internal set
    var captionLanguages: List<String> = captionLanguages
        internal set
    var ratingDistribution: List<RatingDistributionItem> = ratingDistribution
        internal set


    // Published curriculum objects minus the assignments among the lectures.
    val totalLecturesForCourseCertificateCompletion by lazy {
        // Computed once on first access and never refreshed, so later lecture loads or merges of
        // numOfPublishedCurriculumObjects do not change it. For example, 20 published objects with
        // 3 assignment lectures gives 17, and the -1 default with no assignments gives -1.
        numOfPublishedCurriculumObjects - getLecturesSync().count {
            it.isAssignment
        }
    }

    var curriculumItems: List<String> = curriculumItems
        internal set
    var numVideoLectures = numVideoLectures
        internal set

    var numSubscribers = numSubscribers
        internal set

    var contentInfo: String? = contentInfo
        internal set

    var numReviews = numReviews
        internal set


    var rating = rating
        internal set

    var isWishlisted = isWishlisted
        internal set
    var favoriteTime: Instant? = favoriteTime
        internal set
    var archiveTime: Instant? = archiveTime
        internal set
    // The stored time is kept while the user is not subscribed. It becomes visible again if
    // isUserSubscribed turns true.
    var enrollmentTime: Instant? = enrollmentTime
        get() = if (isUserSubscribed == true) field else null
        internal set
    var isUserSubscribed = isUserSubscribed
        internal set

    var pricingType = pricingType
        internal set

    // The ApiCourse constructor always passes null here. Only a non-null SKU from either merge
    // method fills it.
    var salePriceSku: String? = salePriceSku

    var localPriceText: String? = localPriceText
    var localPriceCurrencyCode: String? = localPriceCurrencyCode
    var localPriceAmountMicros: Long = localPriceAmountMicros

    var originalPriceSku: String? = originalPriceSku

    var originalLocalPriceText: String? = originalLocalPriceText
    var originalLocalPriceCurrencyCode: String? = originalLocalPriceCurrencyCode
    var originalLocalPriceAmountMicros: Long = originalLocalPriceAmountMicros
    // Starts at sentCompletedLectureCountDefault (-1), and no method here changes it.
    var sentCompletedLectureCount: Int = sentCompletedLectureCount

    var curriculumUpdatedAt: Instant = curriculumUpdatedAt

    var lastAccessedTime: Instant = lastAccessedTime
        internal set

    var sortOrder = sortOrder

    var progress = progress
        internal set


    // Declared nullable even though both constructors and the merge only ever assign a Boolean.
    var isCourseTakingDisabled: Boolean? = isCourseTakingDisabled
        internal set
    var features: CourseFeatures = features
        internal set

    var label: Label? = label
        internal set

    var lastUpdateDate: LocalDate? = lastUpdateDate
        internal set
    var campaignEndDate: Instant? = campaignEndDate
        private set
    var isRecentlyPublished: Boolean = isRecentlyPublished
        internal set
    var hasClosedCaption = hasClosedCaption
        internal set
    var numQuizzes = numQuizzes
        internal set
    var numPracticeTests = numPracticeTests
        internal set

    var numSupplementaryAssets = numSupplementaryAssets
        internal set
    var numArticles = numArticles
        internal set
    var numCodingExercises = numCodingExercises
        internal set
    var numAssignments = numAssignments
        internal set
    // The converter only acts when Jackson deserializes this field itself. Values copied from
    // ApiCourse arrive as ready-made string lists.
    @field:JsonDeserialize(converter = StringItemsToStringListConverter::class)
    var whatYouWillLearn: List<String> = whatYouWillLearn
        internal set
    @field:JsonDeserialize(converter = StringItemsToStringListConverter::class)
    var requirements: List<String> = requirements
        internal set

    var promoAssetId: Long = promoAssetId
        internal set
    // Declared nullable, but every assignment here is a non-negative or constructor-supplied Int.
    var estimatedContentLength: Int? = estimatedContentLength
        internal set
    var alternateRedirectCourseId: Long = alternateRedirectCourseId
        internal set

    var badgeText: String? = badgeText
        internal set
    var badgeFamily: String? = badgeFamily
        internal set
    var numOfPublishedCurriculumObjects: Int = numOfPublishedCurriculumObjects
        internal set

    var instructorTitles: List<String> = instructorTitles
        internal set

    var availableFeatures: List<String>? = availableFeatures
        internal set

    // Compared by exact string match against availableFeatures in
    // certificateOfCompletationInAvailableFeatures.
    private val availableFeaturesCertificate = "certificate"

    var isB2bEnrollmentEnabled = isB2bEnrollmentEnabled
        internal set

    // Without the available-features check Q&A counts as enabled.
    private fun isQAFeatureEnabled(isAvailableFeaturesEnabled: Boolean): Boolean {
        // With the check on, a null availableFeatures list counts as disabled, the same as a list
        // missing the flag.
        return if (isAvailableFeaturesEnabled) {
            availableFeatures?.contains(qaFeatureEnabled) ?: false
        } else {
            true
        }
    }

    // Returns false both when the list is null and when it lacks the exact "certificate" entry.
    fun certificateOfCompletationInAvailableFeatures(): Boolean {
        return availableFeatures?.contains(availableFeaturesCertificate) ?: false
    }

    var categoryId: Long = categoryId
        internal set

    // Read by isInUserSubscriptionAndSubs and overwritten by updateNotNull(ApiCourse) whenever the
    // incoming flag is non-null.
    internal var _isInUserSubscription = isInUserSubscription

    // Uses LazyThreadSafetyMode.NONE, so the first access is not synchronized. It is built from id
    // at that moment, so a later change to id is not reflected.
    val promoLectureId: LectureUniqueId by lazy(LazyThreadSafetyMode.NONE) { LectureUniqueId.createPromoId(this.id) }

    var topics: List<String> = topics
        internal set
    var isInPersonalPlanCollection: Boolean = isInPersonalPlanCollection
        internal set

    var subcategoryTitle: String? = subcategoryTitle
        internal set
    var isGenAIPolicyOptedIn: Boolean = isGenAIPolicyOptedIn
        internal set

    // Missing booleans become false and a missing access time becomes EPOCH. promoAssetId becomes
    // -1 when there is no promo asset. Both SKUs are always null, and pricingType and micros keep
    // their null and -1 defaults, so isPaid, isFree and isWebExclusive depend only on the B2B flag
    // until pricing is merged. numLectures maps onto numVideoLectures.
    // numOfPublishedCurriculumObjects and categoryId are passed through without clamping.
    constructor(api: ApiCourse) : this(
        id = api.id,
        title = api.title.orEmpty(),
        description = api.description,
        headline = api.headline,
        url = api.url,
        image125H = api.image125H,
        image240x135 = api.image240x135,
        image480x270 = api.image480x270,
        image750x422 = api.image750x422,
        publishedTitle = api.publishedTitle,
        isUserSubscribed = api.isUserSubscribed ?: false,
        isInUserSubscription = api.isInUserSubscription ?: false,
        promoAssetId = api.promoAsset?.id ?: -1L,
        isRecentlyPublished = api.isRecentlyPublished ?: false,
        lastUpdateDate = api.lastUpdateDate,
        campaignEndDate = api.campaignEndDate,
        contentInfo = api.contentInfo,
        estimatedContentLength = api.estimatedContentLength.coerceAtLeast(0),
        isWishlisted = api.isWishlisted ?: false,
        progress = api.progress.coerceAtLeast(0),
        lastAccessedTime = api.lastAccessedTime ?: Instant.EPOCH,
        favoriteTime = api.favoriteTime,
        archiveTime = api.archiveTime,
        enrollmentTime = api.enrollmentTime,
        features = api.features ?: CourseFeatures(),
        label = api.label,
        numVideoLectures = api.numLectures.coerceAtLeast(0),
        numQuizzes = api.numQuizzes.coerceAtLeast(0),
        numPracticeTests = api.numPracticeTests.coerceAtLeast(0),
        numArticles = api.numArticles.coerceAtLeast(0),
        numCodingExercises = api.numCodingExercises.coerceAtLeast(0),
        numAssignments = api.numAssignments.coerceAtLeast(0),
        numSupplementaryAssets = api.numSupplementaryAssets.coerceAtLeast(0),
        hasClosedCaption = api.hasClosedCaption ?: false,
        numSubscribers = api.numSubscribers.coerceAtLeast(0),
        alternateRedirectCourseId = api.alternateRedirectCourseId,
        salePriceSku = null,
        originalPriceSku = null,
        isCourseTakingDisabled = api.isCourseTakingDisabled ?: false,
        curriculumItems = api.curriculumItems ?: emptyList(),
        locale = api.locale,
        captionLanguages = api.captionLanguages ?: emptyList(),
        whatYouWillLearn = api.whatYouWillLearn ?: emptyList(),
        requirements = api.requirements ?: emptyList(),
        rating = api.rating.coerceAtLeast(0.0f),
        ratingDistribution = api.ratingDistribution ?: emptyList(),
        numReviews = api.numReviews.coerceAtLeast(0),
        badgeText = api.badgeText,
        badgeFamily = api.badgeFamily,
        numOfPublishedCurriculumObjects = api.numOfPublishedCurriculumObjects,
        availableFeatures = api.availableFeatures ?: emptyList(),
        instructorTitles = api.instructors?.mapNotNull { it.title } ?: emptyList(),
        isB2bEnrollmentEnabled = api.isB2bEnrollmentEnabled,
        categoryId = api.categoryId,
        topics = api.topics,
        subcategoryTitle = api.subcategoryTitle,
        isInPersonalPlanCollection = api.isInPersonaPlanCollection,
        isGenAIPolicyOptedIn = api.isGenAIPolicyOptedIn
    )

    val isFavorite: Boolean
        get() = favoriteTime != null

    // A course counts as archived only if it was archived after its latest favoriting. Example:
    // favorited at 10:00 and archived at 09:00 gives false, and equal times also give false.
    fun isArchived(): Boolean {
        val archive = archiveTime
        val favorite = favoriteTime

        return archive != null && (favorite == null || archive > favorite)
    }

    // Dividing the Long by the Double multiplier yields a Double before narrowing to Float. For
    // example, 19_990_000 micros gives 19.99, and the unset -1 gives -1.0E-6.
    val localPrice: Float
        get() = (localPriceAmountMicros / PRICE_MICRO_MULTIPLIER).toFloat()

    // Formats the Double quotient, so whole amounts keep a ".0" suffix. For example, 5_000_000
    // micros gives "5.0".
    val localPriceValue: String
        get() = (localPriceAmountMicros / PRICE_MICRO_MULTIPLIER).toString()

    // Keeps only the digit characters, so decimal and grouping separators disappear: "$19.99"
    // becomes 1999. A null text gives 0, and a digit string above Int.MAX_VALUE makes toInt throw
    // NumberFormatException.
    fun getNumericPrice(): Int {
        val stringBuilder =
            originalLocalPriceText?.filter { it.isDigit() }
        val priceString =
            stringBuilder.nullIfBlank()
        return priceString?.toInt() ?: 0
    }

    // Same conversion as localPriceValue, applied to the original (non-sale) amount.
    val originalPriceValue: String
        get() = (originalLocalPriceAmountMicros / PRICE_MICRO_MULTIPLIER).toString()

    fun isDiscussionCreationEnabled(): Boolean =
        features.discussionsCreate

    // When isAvailableFeaturesEnabled is false, only features.discussionsView decides the result.
    fun isDiscussionEnabled(isAvailableFeaturesEnabled: Boolean): Boolean =
        features.discussionsView && isQAFeatureEnabled(isAvailableFeaturesEnabled)

    // A non-null B2B flag decides the result outright, even when it is false. With the flag null,
    // only FREE or PAID enable enrollment, so WEB_EXCLUSIVE or a null pricing type gives false.
    fun isEnrollmentEnabled(): Boolean =
        isB2bEnrollmentEnabled ?: (pricingType == PricingType.FREE || pricingType == PricingType.PAID)

    // A B2B flag of true makes the course free whatever its pricingType is.
    fun isFree(): Boolean =
        pricingType == PricingType.FREE || isB2bEnrollmentEnabled == true

    // Both the global consumer-subscription assignment and this course's own flag must be true.
    fun isInUserSubscriptionAndSubs(): Boolean {
        return Variables.currentAssignments.consumerSubsEnabled && _isInUserSubscription
    }

    fun isPaid(): Boolean =
        pricingType == PricingType.PAID

    // True only when the course is in an enabled subscription and the user is not yet subscribed.
    fun isSubscribable(): Boolean =
        isInUserSubscriptionAndSubs() && !isUserSubscribed


    // An explicit B2B flag of false marks the course web exclusive, while a null flag leaves the
    // decision to pricingType.
    fun isWebExclusive(): Boolean =
        pricingType == PricingType.WEB_EXCLUSIVE || isB2bEnrollmentEnabled == false

    // A cached empty list is not trusted and gets loaded again.
    internal suspend fun internalInstructors(hydrate: suspend (Long) -> List<Any>): List<Any> {
        // The holder is reused unless it is missing or holds an empty list, in which case a new
        // one wraps the given hydrate function. Hydration is keyed by the course id, and a null
        // result becomes an empty list. As a result, an empty list stored through setInstructors
        // is replaced on the next call.
        var hydratable = _instructors
        if (hydratable == null || hydratable.value?.isEmpty() == true) {
            hydratable = Hydratable(hydrate)
            _instructors = hydratable
        }
        val value = hydratable.value
        if (hydratable.isHydrated) {
            return value ?: emptyList()
        }
        return hydratable.hydrate(id) ?: emptyList()
    }

    @Deprecated("Blocks the calling thread while hydrating")
    internal fun internalInstructorsSync(hydrate: suspend (Long) -> List<Any>): List<Any> {
        var hydratable = _instructors
        if (hydratable == null || hydratable.value?.isEmpty() == true) {
            hydratable = Hydratable(hydrate)
            _instructors = hydratable
        }
        val value = hydratable.value
        return if (hydratable.isHydrated) {
            value ?: emptyList()
        } else {
            runBlocking { hydratable.hydrate(id) ?: emptyList() }
        }
    }

    // A cached empty list is not trusted and gets loaded again.
    internal suspend fun internalLectures(hydrate: suspend (Long) -> List<Lecture>): List<Lecture> {
        // Mirrors internalInstructors for lectures, also keyed by the course id.
        var hydratable = _lectures
        if (hydratable == null || hydratable.value?.isEmpty() == true) {
            hydratable = Hydratable(hydrate)
            _lectures = hydratable
        }
        val value = hydratable.value
        if (hydratable.isHydrated) {
            return value ?: emptyList()
        }
        return hydratable.hydrate(id) ?: emptyList()
    }

    @Deprecated("Blocks the calling thread while hydrating")
    internal fun internalLecturesSync(hydrate: suspend (Long) -> List<Lecture>): List<Lecture> {
        // Same logic as internalLectures, but blocks the current thread in runBlocking when
        // hydration is needed.
        var hydratable = _lectures
        if (hydratable == null || hydratable.value?.isEmpty() == true) {
            hydratable = Hydratable(hydrate)
            _lectures = hydratable
        }
        val value = hydratable.value
        return if (hydratable.isHydrated) {
            value ?: emptyList()
        } else {
            runBlocking { hydratable.hydrate(id) ?: emptyList() }
        }
    }

    internal suspend fun internalPromoAsset(hydrate: suspend (Long) -> Asset?): Asset? {
        // Only a missing holder is replaced, so unlike the list loaders, a hydrated null asset is
        // returned as is and not fetched again.
        var hydratable = _promoAsset
        if (hydratable == null) {
            hydratable = Hydratable(hydrate)
            _promoAsset = hydratable
        }
        val value = hydratable.value
        if (hydratable.isHydrated) {
            return value
        }
        return hydratable.hydrate(promoAssetId)
    }

    @Deprecated("Blocks the calling thread while hydrating")
    internal fun internalPromoAssetSync(hydrate: suspend (Long) -> Asset?): Asset? {
        var hydratable = _promoAsset
        if (hydratable == null) {
            hydratable = Hydratable(hydrate)
            _promoAsset = hydratable
        }
        val value = hydratable.value
        // Hydrates with promoAssetId, which is -1 when the course was built without a promo asset.
        return if (!hydratable.isHydrated) runBlocking { hydratable.hydrate(promoAssetId) } else value
    }

    fun invalidateInstructors() {
        // Does nothing when no holder exists yet.
        _instructors?.clear()
    }

    fun invalidateLectures() {
        _lectures?.clear()
    }

    fun invalidatePromoAsset() {
        // Dropping the holder means the next internalPromoAsset call builds a new one with
        // whatever hydrate function it is given.
        _promoAsset = null
    }

    fun setInstructors(instructors: List<Instructor>) {
        // Replaces any pending or loaded holder.
        _instructors = Hydratable(instructors)
    }

    fun setPromoAsset(asset: Asset) {
        _promoAsset = Hydratable(asset)
    }

    override fun updateNotNull(other: Course) {
        // Only a different instance with the same id is merged. Title, description, headline, url
        // and the three larger images are overwritten even with nulls. image125H, pricing type,
        // SKUs and price texts are copied only when non-null, and micros only when non-negative.
        // Counts, progress and subscription state are not copied.
        if (id == other.id && this !== other) {
            title = other.title
            description = other.description
            headline = other.headline
            url = other.url
            other.image125H?.let { image125H = it }
            image240x135 = other.image240x135
            image480x270 = other.image480x270
            image750x422 = other.image750x422
            other.pricingType?.let { pricingType = it }
            other.salePriceSku?.let { salePriceSku = it }
            other.localPriceText?.let { localPriceText = it }
            other.localPriceCurrencyCode?.let { localPriceCurrencyCode = it }
            if (other.localPriceAmountMicros >= 0L) {
                localPriceAmountMicros = other.localPriceAmountMicros
            }
            other.originalPriceSku?.let { originalPriceSku = it }
            other.originalLocalPriceText?.let { originalLocalPriceText = it }
            other.originalLocalPriceCurrencyCode?.let { originalLocalPriceCurrencyCode = it }
            if (other.originalLocalPriceAmountMicros >= 0L) {
                originalLocalPriceAmountMicros = other.originalLocalPriceAmountMicros
            }
        }
    }

    override fun updateNotNull(other: ApiCourse) {
        // A mismatched id leaves this course untouched.
        if (id != other.id) {
            return
        }
        other.title?.let { title = it }
        other.description?.let { description = it }
        other.headline?.let { headline = it }
        other.url?.let { url = it }
        other.image125H?.let { image125H = it }
        other.image240x135?.let { image240x135 = it }
        other.image480x270?.let { image480x270 = it }
        other.image750x422?.let { image750x422 = it }
        other.publishedTitle?.let { publishedTitle = it }
        other.isUserSubscribed?.let { isUserSubscribed = it }
        other.isInUserSubscription?.let { _isInUserSubscription = it }
        // A new promo asset updates the id and clears the cached asset, so the next load fetches
        // the new one.
        other.promoAsset?.let {
            promoAssetId = it.id
            _promoAsset?.clear()
        }
        other.lastUpdateDate?.let { lastUpdateDate = it }
        // EPOCH marks a missing campaign end date.
        if (other.campaignEndDate != Instant.EPOCH) {
            // A null incoming date passes this check and clears the stored date.
            campaignEndDate = other.campaignEndDate
        }
        other.contentInfo?.let { contentInfo = it }
        if (other.estimatedContentLength >= 0) {
            estimatedContentLength = other.estimatedContentLength
        }
        other.isWishlisted?.let { isWishlisted = it }
        if (other.progress >= 0) {
            progress = other.progress
        }
        other.lastAccessedTime?.let { lastAccessedTime = it }
        other.favoriteTime?.let { favoriteTime = it }
        other.archiveTime?.let { archiveTime = it }
        other.enrollmentTime?.let { enrollmentTime = it }
        other.features?.let { features = it }
        other.label?.let { label = it }
        // The API's lecture count feeds numVideoLectures. A negative incoming count is treated as
        // absent.
        if (other.numLectures >= 0) {
            numVideoLectures = other.numLectures
        }
        if (other.numQuizzes >= 0) {
            numQuizzes = other.numQuizzes
        }
        if (other.numPracticeTests >= 0) {
            numPracticeTests = other.numPracticeTests
        }
        if (other.numArticles >= 0) {
            numArticles = other.numArticles
        }
        if (other.numCodingExercises >= 0) {
            numCodingExercises = other.numCodingExercises
        }
        if (other.numAssignments >= 0) {
            numAssignments = other.numAssignments
        }
        if (other.numSupplementaryAssets >= 0) {
            numSupplementaryAssets = other.numSupplementaryAssets
        }
        other.hasClosedCaption?.let { hasClosedCaption = it }
        if (other.numSubscribers >= 0) {
            numSubscribers = other.numSubscribers
        }
        other.salePriceSku?.let { salePriceSku = it }
        other.originalPriceSku?.let { originalPriceSku = it }
        other.isCourseTakingDisabled?.let { isCourseTakingDisabled = it }
        other.locale?.let { locale = it }
        other.captionLanguages?.let { captionLanguages = it }
        other.whatYouWillLearn?.let { whatYouWillLearn = it }
        other.requirements?.let { requirements = it }
        // Clears the cached instructor list and rebuilds the titles, dropping instructors whose
        // title is null.
        other.instructors?.let { instructors ->
            _instructors?.clear()
            instructorTitles = instructors.mapNotNull { it.title }
        }
        other.isB2bEnrollmentEnabled?.let { isB2bEnrollmentEnabled = it }
        other.availableFeatures?.let { availableFeatures = it }
        if (other.rating >= 0.0f) {
            rating = other.rating
        }
        other.ratingDistribution?.let { ratingDistribution = it }
        other.curriculumItems?.let { curriculumItems = it }
        if (other.numReviews >= 0) {
            numReviews = other.numReviews
        }
        if (other.badgeText != null) {
            badgeText = other.badgeText
        }
        if (other.badgeFamily != null) {
            badgeFamily = other.badgeFamily
        }
        if (other.numOfPublishedCurriculumObjects >= 0) {
            numOfPublishedCurriculumObjects = other.numOfPublishedCurriculumObjects
        }
        if (other.categoryId >= 0L) {
            categoryId = other.categoryId
        }
        // An empty incoming topics list keeps the current topics.
        if (other.topics.isNotEmpty()) {
            topics = other.topics
        }
        if (other.subcategoryTitle != null) {
            subcategoryTitle = other.subcategoryTitle
        }
        // Always overwritten, so a missing value in the ApiCourse resets this flag to whatever
        // default that type carries.
        isInPersonalPlanCollection = other.isInPersonaPlanCollection
        // Only ever switches the opt-in on. An incoming false never turns it off.
        if (other.isGenAIPolicyOptedIn) {
            isGenAIPolicyOptedIn = other.isGenAIPolicyOptedIn
        }
    }

    // Equality and hashCode use only id, which is a var. Changing id while the course sits in a
    // hash-based collection leaves it filed under the old hash.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Course) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        /**
         * A Double, so every micros division above produces a floating-point value.
         */
        const val PRICE_MICRO_MULTIPLIER = 1E6
        private const val qaFeatureEnabled = "q_and_a_enabled"
        /**
         * -1 means no completed-lecture count has been recorded.
         */
        const val sentCompletedLectureCountDefault = -1
    }
}
