package com.veltaren.android.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import com.veltaren.android.data.db.DataTypeConverters
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.course.CourseFeatures
import com.veltaren.android.data.model.course.Label
import com.veltaren.android.data.model.course.PricingType
import com.veltaren.android.data.model.course.RatingDistributionItem
import com.veltaren.android.data.model.lecture.LectureUniqueId
import java.util.concurrent.Callable
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate

/**
 * Reads every row of the given query into a Course list. Columns are looked up by name, so the
 * query must select columns whose names match the ones used below.
 */
internal class CourseListCallable(
    private val courseDao: CourseDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<List<Course?>> {
    /**
     * Runs the query once per call. An empty result gives an empty list. If any required value is
     * missing, an IllegalStateException escapes, no partial list is returned, and the cursor is
     * still closed.
     */
    override fun call(): List<Course?> {
        // run is inline, so the return at the end of this block returns from call() itself.
        run {
            // Assigned only after the last row is mapped, so a throw while mapping leaves nothing
            // to return.
            val returnValue: List<Course?>
            val _cursorIndexOfId: Int
            val _cursorIndexOfTitle: Int
            val _cursorIndexOfUrl: Int
            val _cursorIndexOfImage125H: Int
            val _cursorIndexOfImage240x135: Int
            val _cursorIndexOfImage480x270: Int
            val _cursorIndexOfImage750x422: Int
            val _cursorIndexOfPublishedTitle: Int
            val _cursorIndexOfDescription: Int
            val _cursorIndexOfHeadline: Int
            val _cursorIndexOfLocale: Int
            val _cursorIndexOfCaptionLanguages: Int
            val _cursorIndexOfRatingDistribution: Int
            val _cursorIndexOfCurriculumItems: Int
            val _cursorIndexOfNumLectures: Int
            val _cursorIndexOfNumSubscribers: Int
            val _cursorIndexOfContentInfo: Int
            val _cursorIndexOfNumReviews: Int
            val _cursorIndexOfRating: Int
            val _cursorIndexOfIsWishlisted: Int
            val _cursorIndexOfFavoriteTime: Int
            val _cursorIndexOfArchiveTime: Int
            val _cursorIndexOfEnrollmentTime: Int
            val _cursorIndexOfIsUserSubscribed: Int
            val _cursorIndexOfPricingType: Int
            val _cursorIndexOfSalePriceSku: Int
            val _cursorIndexOfLocalPriceText: Int
            val _cursorIndexOfLocalPriceCurrencyCode: Int
            val _cursorIndexOfLocalPriceAmountMicros: Int
            val _cursorIndexOfOriginalPriceSku: Int
            val _cursorIndexOfOriginalLocalPriceText: Int
            val _cursorIndexOfOriginalLocalPriceCurrencyCode: Int
            val _cursorIndexOfOriginalLocalPriceAmountMicros: Int
            val _cursorIndexOfSentCompletedLectureCount: Int
            val _cursorIndexOfCurriculumUpdatedAt: Int
            val _cursorIndexOfLastAccessedTime: Int
            val _cursorIndexOfSortOrder: Int
            val _cursorIndexOfProgress: Int
            val _cursorIndexOfIsCourseTakingDisabled: Int
            val _cursorIndexOfLabel: Int
            val _cursorIndexOfLastUpdateDate: Int
            val _cursorIndexOfCampaignEndDate: Int
            val _cursorIndexOfIsRecentlyPublished: Int
            val _cursorIndexOfHasClosedCaption: Int
            val _cursorIndexOfNumQuizzes: Int
            val _cursorIndexOfNumPracticeTests: Int
            val _cursorIndexOfNumSupplementaryAssets: Int
            val _cursorIndexOfNumArticles: Int
            val _cursorIndexOfNumCodingExercises: Int
            val _cursorIndexOfNumAssignments: Int
            val _cursorIndexOfWhatYouWillLearn: Int
            val _cursorIndexOfRequirements: Int
            val _cursorIndexOfPromoAssetId: Int
            val _cursorIndexOfEstimatedContentLength: Int
            val _cursorIndexOfAlternateRedirectCourseId: Int
            val _cursorIndexOfLastAccessedLectureId: Int
            val _cursorIndexOfBadgeText: Int
            val _cursorIndexOfBadgeFamily: Int
            val _cursorIndexOfNumOfPublishedCurriculumObjects: Int
            val _cursorIndexOfInstructorTitles: Int
            val _cursorIndexOfAvailableFeatures: Int
            val _cursorIndexOfIsB2bEnrollmentEnabled: Int
            val _cursorIndexOfCategoryId: Int
            val _cursorIndexOfIsInUserSubscription: Int
            val _cursorIndexOfTopics: Int
            val _cursorIndexOfIsInPersonalPlanCollection: Int
            val _cursorIndexOfSubcategoryTitle: Int
            val _cursorIndexOfIsGenAIPolicyOptedIn: Int
            val _cursorIndexOfDiscussionsCreate: Int
            val _cursorIndexOfDiscussionsView: Int
            val _cursorIndexOfEnroll: Int
            val _cursorIndexOfReviewsCreate: Int
            val _cursorIndexOfReviewsView: Int
            // The cursor is opened before the try, so if opening fails there is no cursor for the
            // finally block to close.
            val _cursorResult: Cursor = query(courseDao.__db, query, false)
            try {
                // Each column position is resolved once, before the row loop, so every row is read
                // by index. If a column is renamed in the query, the string here has to change
                // with it.
                _cursorIndexOfId = getColumnIndexOrThrow(_cursorResult, "id")
                _cursorIndexOfTitle = getColumnIndexOrThrow(_cursorResult, "title")
                _cursorIndexOfUrl = getColumnIndexOrThrow(_cursorResult, "url")
                _cursorIndexOfImage125H = getColumnIndexOrThrow(_cursorResult, "image125H")
                _cursorIndexOfImage240x135 = getColumnIndexOrThrow(_cursorResult, "image240x135")
                _cursorIndexOfImage480x270 = getColumnIndexOrThrow(_cursorResult, "image480x270")
                _cursorIndexOfImage750x422 = getColumnIndexOrThrow(_cursorResult, "image750x422")
                _cursorIndexOfPublishedTitle = getColumnIndexOrThrow(_cursorResult, "publishedTitle")
                _cursorIndexOfDescription = getColumnIndexOrThrow(_cursorResult, "description")
                _cursorIndexOfHeadline = getColumnIndexOrThrow(_cursorResult, "headline")
                _cursorIndexOfLocale = getColumnIndexOrThrow(_cursorResult, "locale")
                _cursorIndexOfCaptionLanguages = getColumnIndexOrThrow(_cursorResult, "captionLanguages")
                _cursorIndexOfRatingDistribution = getColumnIndexOrThrow(_cursorResult, "ratingDistribution")
                _cursorIndexOfCurriculumItems = getColumnIndexOrThrow(_cursorResult, "curriculumItems")
                _cursorIndexOfNumLectures = getColumnIndexOrThrow(_cursorResult, "numLectures")
                _cursorIndexOfNumSubscribers = getColumnIndexOrThrow(_cursorResult, "numSubscribers")
                _cursorIndexOfContentInfo = getColumnIndexOrThrow(_cursorResult, "contentInfo")
                _cursorIndexOfNumReviews = getColumnIndexOrThrow(_cursorResult, "numReviews")
                _cursorIndexOfRating = getColumnIndexOrThrow(_cursorResult, "rating")
                _cursorIndexOfIsWishlisted = getColumnIndexOrThrow(_cursorResult, "isWishlisted")
                _cursorIndexOfFavoriteTime = getColumnIndexOrThrow(_cursorResult, "favoriteTime")
                _cursorIndexOfArchiveTime = getColumnIndexOrThrow(_cursorResult, "archiveTime")
                _cursorIndexOfEnrollmentTime = getColumnIndexOrThrow(_cursorResult, "enrollmentTime")
                _cursorIndexOfIsUserSubscribed = getColumnIndexOrThrow(_cursorResult, "isUserSubscribed")
                _cursorIndexOfPricingType = getColumnIndexOrThrow(_cursorResult, "pricingType")
                _cursorIndexOfSalePriceSku = getColumnIndexOrThrow(_cursorResult, "salePriceSku")
                _cursorIndexOfLocalPriceText = getColumnIndexOrThrow(_cursorResult, "localPriceText")
                _cursorIndexOfLocalPriceCurrencyCode = getColumnIndexOrThrow(_cursorResult, "localPriceCurrencyCode")
                _cursorIndexOfLocalPriceAmountMicros = getColumnIndexOrThrow(_cursorResult, "localPriceAmountMicros")
                _cursorIndexOfOriginalPriceSku = getColumnIndexOrThrow(_cursorResult, "originalPriceSku")
                _cursorIndexOfOriginalLocalPriceText = getColumnIndexOrThrow(_cursorResult, "originalLocalPriceText")
                _cursorIndexOfOriginalLocalPriceCurrencyCode = getColumnIndexOrThrow(_cursorResult, "originalLocalPriceCurrencyCode")
                _cursorIndexOfOriginalLocalPriceAmountMicros = getColumnIndexOrThrow(_cursorResult, "originalLocalPriceAmountMicros")
                _cursorIndexOfSentCompletedLectureCount = getColumnIndexOrThrow(_cursorResult, "sentCompletedLectureCount")
                _cursorIndexOfCurriculumUpdatedAt = getColumnIndexOrThrow(_cursorResult, "curriculumUpdatedAt")
                _cursorIndexOfLastAccessedTime = getColumnIndexOrThrow(_cursorResult, "lastAccessedTime")
                _cursorIndexOfSortOrder = getColumnIndexOrThrow(_cursorResult, "sortOrder")
                _cursorIndexOfProgress = getColumnIndexOrThrow(_cursorResult, "progress")
                _cursorIndexOfIsCourseTakingDisabled = getColumnIndexOrThrow(_cursorResult, "isCourseTakingDisabled")
                _cursorIndexOfLabel = getColumnIndexOrThrow(_cursorResult, "label")
                _cursorIndexOfLastUpdateDate = getColumnIndexOrThrow(_cursorResult, "lastUpdateDate")
                _cursorIndexOfCampaignEndDate = getColumnIndexOrThrow(_cursorResult, "campaignEndDate")
                _cursorIndexOfIsRecentlyPublished = getColumnIndexOrThrow(_cursorResult, "isRecentlyPublished")
                _cursorIndexOfHasClosedCaption = getColumnIndexOrThrow(_cursorResult, "hasClosedCaption")
                _cursorIndexOfNumQuizzes = getColumnIndexOrThrow(_cursorResult, "numQuizzes")
                _cursorIndexOfNumPracticeTests = getColumnIndexOrThrow(_cursorResult, "numPracticeTests")
                _cursorIndexOfNumSupplementaryAssets = getColumnIndexOrThrow(_cursorResult, "numSupplementaryAssets")
                _cursorIndexOfNumArticles = getColumnIndexOrThrow(_cursorResult, "numArticles")
                _cursorIndexOfNumCodingExercises = getColumnIndexOrThrow(_cursorResult, "numCodingExercises")
                _cursorIndexOfNumAssignments = getColumnIndexOrThrow(_cursorResult, "numAssignments")
                _cursorIndexOfWhatYouWillLearn = getColumnIndexOrThrow(_cursorResult, "whatYouWillLearn")
                _cursorIndexOfRequirements = getColumnIndexOrThrow(_cursorResult, "requirements")
                _cursorIndexOfPromoAssetId = getColumnIndexOrThrow(_cursorResult, "promoAssetId")
                _cursorIndexOfEstimatedContentLength = getColumnIndexOrThrow(_cursorResult, "estimatedContentLength")
                _cursorIndexOfAlternateRedirectCourseId = getColumnIndexOrThrow(_cursorResult, "alternateRedirectCourseId")
                _cursorIndexOfLastAccessedLectureId = getColumnIndexOrThrow(_cursorResult, "lastAccessedLectureId")
                _cursorIndexOfBadgeText = getColumnIndexOrThrow(_cursorResult, "badgeText")
                _cursorIndexOfBadgeFamily = getColumnIndexOrThrow(_cursorResult, "badgeFamily")
                _cursorIndexOfNumOfPublishedCurriculumObjects = getColumnIndexOrThrow(_cursorResult, "numOfPublishedCurriculumObjects")
                _cursorIndexOfInstructorTitles = getColumnIndexOrThrow(_cursorResult, "instructorTitles")
                _cursorIndexOfAvailableFeatures = getColumnIndexOrThrow(_cursorResult, "availableFeatures")
                _cursorIndexOfIsB2bEnrollmentEnabled = getColumnIndexOrThrow(_cursorResult, "isB2bEnrollmentEnabled")
                _cursorIndexOfCategoryId = getColumnIndexOrThrow(_cursorResult, "categoryId")
                _cursorIndexOfIsInUserSubscription = getColumnIndexOrThrow(_cursorResult, "isInUserSubscription")
                _cursorIndexOfTopics = getColumnIndexOrThrow(_cursorResult, "topics")
                _cursorIndexOfIsInPersonalPlanCollection = getColumnIndexOrThrow(_cursorResult, "isInPersonalPlanCollection")
                _cursorIndexOfSubcategoryTitle = getColumnIndexOrThrow(_cursorResult, "subcategoryTitle")
                _cursorIndexOfIsGenAIPolicyOptedIn = getColumnIndexOrThrow(_cursorResult, "isGenAIPolicyOptedIn")
                // The five feature flags arrive as features_-prefixed columns. They are grouped
                // back into one CourseFeatures further down.
                _cursorIndexOfDiscussionsCreate = getColumnIndexOrThrow(_cursorResult, "features_discussionsCreate")
                _cursorIndexOfDiscussionsView = getColumnIndexOrThrow(_cursorResult, "features_discussionsView")
                _cursorIndexOfEnroll = getColumnIndexOrThrow(_cursorResult, "features_enroll")
                _cursorIndexOfReviewsCreate = getColumnIndexOrThrow(_cursorResult, "features_reviewsCreate")
                _cursorIndexOfReviewsView = getColumnIndexOrThrow(_cursorResult, "features_reviewsView")
                // Presized to the row count. For example, 25 rows give 25 slots and no regrowth,
                // and an empty cursor gives capacity 0.
                val _result = ArrayList<Course?>(_cursorResult.count)
                // The cursor starts before the first row, so the first moveToNext lands on row
                // one. The loop stops after the last row.
                while (_cursorResult.moveToNext()) {
                    val _item: Course?
                    val id: Long
                    // Read without an isNull check, so this column is treated as never NULL.
                    id = _cursorResult.getLong(_cursorIndexOfId)
                    val title: String?
                    if (_cursorResult.isNull(_cursorIndexOfTitle)) {
                        title = null
                    } else {
                        title = _cursorResult.getString(_cursorIndexOfTitle)
                    }
                    val url: String?
                    if (_cursorResult.isNull(_cursorIndexOfUrl)) {
                        url = null
                    } else {
                        url = _cursorResult.getString(_cursorIndexOfUrl)
                    }
                    val image125H: String?
                    if (_cursorResult.isNull(_cursorIndexOfImage125H)) {
                        image125H = null
                    } else {
                        image125H = _cursorResult.getString(_cursorIndexOfImage125H)
                    }
                    val image240x135: String?
                    if (_cursorResult.isNull(_cursorIndexOfImage240x135)) {
                        image240x135 = null
                    } else {
                        image240x135 = _cursorResult.getString(_cursorIndexOfImage240x135)
                    }
                    val image480x270: String?
                    if (_cursorResult.isNull(_cursorIndexOfImage480x270)) {
                        image480x270 = null
                    } else {
                        image480x270 = _cursorResult.getString(_cursorIndexOfImage480x270)
                    }
                    val image750x422: String?
                    if (_cursorResult.isNull(_cursorIndexOfImage750x422)) {
                        image750x422 = null
                    } else {
                        image750x422 = _cursorResult.getString(_cursorIndexOfImage750x422)
                    }
                    val publishedTitle: String?
                    if (_cursorResult.isNull(_cursorIndexOfPublishedTitle)) {
                        publishedTitle = null
                    } else {
                        publishedTitle = _cursorResult.getString(_cursorIndexOfPublishedTitle)
                    }
                    val description: String?
                    if (_cursorResult.isNull(_cursorIndexOfDescription)) {
                        description = null
                    } else {
                        description = _cursorResult.getString(_cursorIndexOfDescription)
                    }
                    val headline: String?
                    if (_cursorResult.isNull(_cursorIndexOfHeadline)) {
                        headline = null
                    } else {
                        headline = _cursorResult.getString(_cursorIndexOfHeadline)
                    }
                    val locale: String?
                    if (_cursorResult.isNull(_cursorIndexOfLocale)) {
                        locale = null
                    } else {
                        locale = _cursorResult.getString(_cursorIndexOfLocale)
                    }
                    // The list columns are stored as a single string and turned into a list by the
                    // converter.
                    val captionLanguages: List<String>
                    val _tmp: String?
                    if (_cursorResult.isNull(_cursorIndexOfCaptionLanguages)) {
                        _tmp = null
                    } else {
                        _tmp = _cursorResult.getString(_cursorIndexOfCaptionLanguages)
                    }
                    // If the converter returns null, the whole call fails rather than skipping the
                    // row, because this list field is non-null.
                    captionLanguages = ModelTypeConverters.dbToStrings(_tmp)
                        ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                    val ratingDistribution: List<RatingDistributionItem>
                    val _tmp_1: String?
                    if (_cursorResult.isNull(_cursorIndexOfRatingDistribution)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursorResult.getString(_cursorIndexOfRatingDistribution)
                    }
                    // Rating distribution has the same rule: a null from the converter aborts the
                    // whole read.
                    ratingDistribution = ModelTypeConverters.dbToRatingDistributions(_tmp_1)
                        ?: throw IllegalStateException("Expected non-null java.util.List<com.veltaren.android.data.model.course.RatingDistributionItem>, but it was null.")
                    val curriculumItems: List<String>
                    val _tmp_2: String?
                    if (_cursorResult.isNull(_cursorIndexOfCurriculumItems)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _cursorResult.getString(_cursorIndexOfCurriculumItems)
                    }
                    curriculumItems = ModelTypeConverters.dbToStrings(_tmp_2)
                        ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                    val numLectures: Int
                    // Count columns are read with getInt and no NULL check.
                    numLectures = _cursorResult.getInt(_cursorIndexOfNumLectures)
                    val numSubscribers: Int
                    numSubscribers = _cursorResult.getInt(_cursorIndexOfNumSubscribers)
                    val contentInfo: String?
                    if (_cursorResult.isNull(_cursorIndexOfContentInfo)) {
                        contentInfo = null
                    } else {
                        contentInfo = _cursorResult.getString(_cursorIndexOfContentInfo)
                    }
                    val numReviews: Int
                    numReviews = _cursorResult.getInt(_cursorIndexOfNumReviews)
                    val rating: Float
                    // Read as a Float with no NULL check.
                    rating = _cursorResult.getFloat(_cursorIndexOfRating)
                    val isWishlisted: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _cursorResult.getInt(_cursorIndexOfIsWishlisted)
                    // Stored as an integer, and any non-zero value counts as true. For example, 1
                    // and 2 both give true, and only 0 gives false.
                    isWishlisted = _tmp_3 != 0
                    val favoriteTime: Instant?
                    val _tmp_4: Long?
                    if (_cursorResult.isNull(_cursorIndexOfFavoriteTime)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _cursorResult.getLong(_cursorIndexOfFavoriteTime)
                    }
                    // Optional timestamps: a NULL cell is passed to the converter as null, and the
                    // resulting Instant may be null.
                    favoriteTime = DataTypeConverters.toInstant(_tmp_4)
                    val archiveTime: Instant?
                    val _tmp_5: Long?
                    if (_cursorResult.isNull(_cursorIndexOfArchiveTime)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _cursorResult.getLong(_cursorIndexOfArchiveTime)
                    }
                    archiveTime = DataTypeConverters.toInstant(_tmp_5)
                    val enrollmentTime: Instant?
                    val _tmp_6: Long?
                    if (_cursorResult.isNull(_cursorIndexOfEnrollmentTime)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _cursorResult.getLong(_cursorIndexOfEnrollmentTime)
                    }
                    enrollmentTime = DataTypeConverters.toInstant(_tmp_6)
                    val isUserSubscribed: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _cursorResult.getInt(_cursorIndexOfIsUserSubscribed)
                    isUserSubscribed = _tmp_7 != 0
                    val pricingType: PricingType?
                    val _tmp_8: Int?
                    if (_cursorResult.isNull(_cursorIndexOfPricingType)) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = _cursorResult.getInt(_cursorIndexOfPricingType)
                    }
                    // Pricing type is stored as a nullable Int. The converter may return null, and
                    // that null is kept.
                    pricingType = ModelTypeConverters.dbToPricingType(_tmp_8)
                    val salePriceSku: String?
                    if (_cursorResult.isNull(_cursorIndexOfSalePriceSku)) {
                        salePriceSku = null
                    } else {
                        salePriceSku = _cursorResult.getString(_cursorIndexOfSalePriceSku)
                    }
                    val localPriceText: String?
                    if (_cursorResult.isNull(_cursorIndexOfLocalPriceText)) {
                        localPriceText = null
                    } else {
                        localPriceText = _cursorResult.getString(_cursorIndexOfLocalPriceText)
                    }
                    val localPriceCurrencyCode: String?
                    if (_cursorResult.isNull(_cursorIndexOfLocalPriceCurrencyCode)) {
                        localPriceCurrencyCode = null
                    } else {
                        localPriceCurrencyCode = _cursorResult.getString(_cursorIndexOfLocalPriceCurrencyCode)
                    }
                    val localPriceAmountMicros: Long
                    // The amount is read as a Long with no NULL check. The original amount further
                    // down is read the same way.
                    localPriceAmountMicros = _cursorResult.getLong(_cursorIndexOfLocalPriceAmountMicros)
                    val originalPriceSku: String?
                    if (_cursorResult.isNull(_cursorIndexOfOriginalPriceSku)) {
                        originalPriceSku = null
                    } else {
                        originalPriceSku = _cursorResult.getString(_cursorIndexOfOriginalPriceSku)
                    }
                    val originalLocalPriceText: String?
                    if (_cursorResult.isNull(_cursorIndexOfOriginalLocalPriceText)) {
                        originalLocalPriceText = null
                    } else {
                        originalLocalPriceText = _cursorResult.getString(_cursorIndexOfOriginalLocalPriceText)
                    }
                    val originalLocalPriceCurrencyCode: String?
                    if (_cursorResult.isNull(_cursorIndexOfOriginalLocalPriceCurrencyCode)) {
                        originalLocalPriceCurrencyCode = null
                    } else {
                        originalLocalPriceCurrencyCode = _cursorResult.getString(_cursorIndexOfOriginalLocalPriceCurrencyCode)
                    }
                    val originalLocalPriceAmountMicros: Long
                    originalLocalPriceAmountMicros = _cursorResult.getLong(_cursorIndexOfOriginalLocalPriceAmountMicros)
                    val sentCompletedLectureCount: Int
                    sentCompletedLectureCount = _cursorResult.getInt(_cursorIndexOfSentCompletedLectureCount)
                    val curriculumUpdatedAt: Instant
                    val _tmp_9: Long?
                    if (_cursorResult.isNull(_cursorIndexOfCurriculumUpdatedAt)) {
                        _tmp_9 = null
                    } else {
                        _tmp_9 = _cursorResult.getLong(_cursorIndexOfCurriculumUpdatedAt)
                    }
                    // This timestamp is required. A null result throws and aborts the whole list.
                    curriculumUpdatedAt = DataTypeConverters.toInstant(_tmp_9)
                        ?: throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                    val lastAccessedTime: Instant
                    val _tmp_10: Long?
                    if (_cursorResult.isNull(_cursorIndexOfLastAccessedTime)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = _cursorResult.getLong(_cursorIndexOfLastAccessedTime)
                    }
                    // Same requirement as curriculumUpdatedAt: a null here throws.
                    lastAccessedTime = DataTypeConverters.toInstant(_tmp_10)
                        ?: throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                    val sortOrder: Int
                    sortOrder = _cursorResult.getInt(_cursorIndexOfSortOrder)
                    val progress: Int
                    progress = _cursorResult.getInt(_cursorIndexOfProgress)
                    val isCourseTakingDisabled: Boolean?
                    val _tmp_11: Int?
                    if (_cursorResult.isNull(_cursorIndexOfIsCourseTakingDisabled)) {
                        _tmp_11 = null
                    } else {
                        _tmp_11 = _cursorResult.getInt(_cursorIndexOfIsCourseTakingDisabled)
                    }
                    val _tmp_12: Int?
                    _tmp_12 = _tmp_11
                    // Three states: NULL becomes null, 0 becomes false, and any other value
                    // becomes true.
                    isCourseTakingDisabled = if (_tmp_12 == null) {
                        null
                    } else {
                        _tmp_12 != 0
                    }
                    val label: Label?
                    val _tmp_13: String?
                    if (_cursorResult.isNull(_cursorIndexOfLabel)) {
                        _tmp_13 = null
                    } else {
                        _tmp_13 = _cursorResult.getString(_cursorIndexOfLabel)
                    }
                    // The label string goes through the converter, and a null result is kept.
                    label = ModelTypeConverters.toLabel(_tmp_13)
                    val lastUpdateDate: LocalDate?
                    val _tmp_14: Long?
                    if (_cursorResult.isNull(_cursorIndexOfLastUpdateDate)) {
                        _tmp_14 = null
                    } else {
                        _tmp_14 = _cursorResult.getLong(_cursorIndexOfLastUpdateDate)
                    }
                    // Unlike the Instant columns, this Long is converted to a LocalDate.
                    lastUpdateDate = DataTypeConverters.toLocalDate(_tmp_14)
                    val campaignEndDate: Instant?
                    val _tmp_15: Long?
                    if (_cursorResult.isNull(_cursorIndexOfCampaignEndDate)) {
                        _tmp_15 = null
                    } else {
                        _tmp_15 = _cursorResult.getLong(_cursorIndexOfCampaignEndDate)
                    }
                    campaignEndDate = DataTypeConverters.toInstant(_tmp_15)
                    val isRecentlyPublished: Boolean
                    val _tmp_16: Int
                    _tmp_16 = _cursorResult.getInt(_cursorIndexOfIsRecentlyPublished)
                    isRecentlyPublished = _tmp_16 != 0
                    val hasClosedCaption: Boolean
                    val _tmp_17: Int
                    _tmp_17 = _cursorResult.getInt(_cursorIndexOfHasClosedCaption)
                    hasClosedCaption = _tmp_17 != 0
                    val numQuizzes: Int
                    numQuizzes = _cursorResult.getInt(_cursorIndexOfNumQuizzes)
                    val numPracticeTests: Int
                    numPracticeTests = _cursorResult.getInt(_cursorIndexOfNumPracticeTests)
                    val numSupplementaryAssets: Int
                    numSupplementaryAssets = _cursorResult.getInt(_cursorIndexOfNumSupplementaryAssets)
                    val numArticles: Int
                    numArticles = _cursorResult.getInt(_cursorIndexOfNumArticles)
                    val numCodingExercises: Int
                    numCodingExercises = _cursorResult.getInt(_cursorIndexOfNumCodingExercises)
                    val numAssignments: Int
                    numAssignments = _cursorResult.getInt(_cursorIndexOfNumAssignments)
                    val whatYouWillLearn: List<String>
                    val _tmp_18: String?
                    if (_cursorResult.isNull(_cursorIndexOfWhatYouWillLearn)) {
                        _tmp_18 = null
                    } else {
                        _tmp_18 = _cursorResult.getString(_cursorIndexOfWhatYouWillLearn)
                    }
                    // Same rule as the other required lists: a null from the converter throws.
                    whatYouWillLearn = ModelTypeConverters.dbToStrings(_tmp_18)
                        ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                    val requirements: List<String>
                    val _tmp_19: String?
                    if (_cursorResult.isNull(_cursorIndexOfRequirements)) {
                        _tmp_19 = null
                    } else {
                        _tmp_19 = _cursorResult.getString(_cursorIndexOfRequirements)
                    }
                    requirements = ModelTypeConverters.dbToStrings(_tmp_19)
                        ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                    val promoAssetId: Long
                    promoAssetId = _cursorResult.getLong(_cursorIndexOfPromoAssetId)
                    val estimatedContentLength: Int?
                    val _tmp_20: Int?
                    if (_cursorResult.isNull(_cursorIndexOfEstimatedContentLength)) {
                        _tmp_20 = null
                    } else {
                        _tmp_20 = _cursorResult.getInt(_cursorIndexOfEstimatedContentLength)
                    }
                    val _tmp_21: Int?
                    _tmp_21 = _tmp_20
                    // A NULL cell leaves estimatedContentLength null at this point.
                    if (_tmp_21 == null) {
                        estimatedContentLength = null
                    } else {
                        estimatedContentLength = _tmp_21
                    }
                    val alternateRedirectCourseId: Long
                    alternateRedirectCourseId = _cursorResult.getLong(_cursorIndexOfAlternateRedirectCourseId)
                    val badgeText: String?
                    if (_cursorResult.isNull(_cursorIndexOfBadgeText)) {
                        badgeText = null
                    } else {
                        badgeText = _cursorResult.getString(_cursorIndexOfBadgeText)
                    }
                    val badgeFamily: String?
                    if (_cursorResult.isNull(_cursorIndexOfBadgeFamily)) {
                        badgeFamily = null
                    } else {
                        badgeFamily = _cursorResult.getString(_cursorIndexOfBadgeFamily)
                    }
                    val numOfPublishedCurriculumObjects: Int
                    numOfPublishedCurriculumObjects = _cursorResult.getInt(_cursorIndexOfNumOfPublishedCurriculumObjects)
                    val instructorTitles: List<String>
                    val _tmp_22: String?
                    if (_cursorResult.isNull(_cursorIndexOfInstructorTitles)) {
                        _tmp_22 = null
                    } else {
                        _tmp_22 = _cursorResult.getString(_cursorIndexOfInstructorTitles)
                    }
                    instructorTitles = ModelTypeConverters.dbToStrings(_tmp_22)
                        ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                    val availableFeatures: List<String>?
                    val _tmp_23: String?
                    if (_cursorResult.isNull(_cursorIndexOfAvailableFeatures)) {
                        _tmp_23 = null
                    } else {
                        _tmp_23 = _cursorResult.getString(_cursorIndexOfAvailableFeatures)
                    }
                    // availableFeatures is the only list field that may stay null, so there is no
                    // throw here.
                    availableFeatures = ModelTypeConverters.dbToStrings(_tmp_23)
                    val isB2bEnrollmentEnabled: Boolean?
                    val _tmp_24: Int?
                    if (_cursorResult.isNull(_cursorIndexOfIsB2bEnrollmentEnabled)) {
                        _tmp_24 = null
                    } else {
                        _tmp_24 = _cursorResult.getInt(_cursorIndexOfIsB2bEnrollmentEnabled)
                    }
                    val _tmp_25: Int?
                    _tmp_25 = _tmp_24
                    // Same three-state mapping as isCourseTakingDisabled: NULL, 0 and non-zero
                    // give null, false and true.
                    isB2bEnrollmentEnabled = if (_tmp_25 == null) {
                        null
                    } else {
                        _tmp_25 != 0
                    }
                    val categoryId: Long
                    categoryId = _cursorResult.getLong(_cursorIndexOfCategoryId)
                    val isInUserSubscription: Boolean
                    val _tmp_26: Int
                    _tmp_26 = _cursorResult.getInt(_cursorIndexOfIsInUserSubscription)
                    isInUserSubscription = _tmp_26 != 0
                    val topics: List<String>
                    val _tmp_27: String?
                    if (_cursorResult.isNull(_cursorIndexOfTopics)) {
                        _tmp_27 = null
                    } else {
                        _tmp_27 = _cursorResult.getString(_cursorIndexOfTopics)
                    }
                    // Required list, so a null from the converter throws.
                    topics = ModelTypeConverters.dbToStrings(_tmp_27)
                        ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                    val isInPersonalPlanCollection: Boolean
                    val _tmp_28: Int
                    _tmp_28 = _cursorResult.getInt(_cursorIndexOfIsInPersonalPlanCollection)
                    isInPersonalPlanCollection = _tmp_28 != 0
                    val subcategoryTitle: String?
                    if (_cursorResult.isNull(_cursorIndexOfSubcategoryTitle)) {
                        subcategoryTitle = null
                    } else {
                        subcategoryTitle = _cursorResult.getString(_cursorIndexOfSubcategoryTitle)
                    }
                    val isGenAIPolicyOptedIn: Boolean
                    val _tmp_29: Int
                    _tmp_29 = _cursorResult.getInt(_cursorIndexOfIsGenAIPolicyOptedIn)
                    isGenAIPolicyOptedIn = _tmp_29 != 0
                    val _tmp_30: CourseFeatures?
                    if (_cursorResult.isNull(_cursorIndexOfDiscussionsCreate) && _cursorResult.isNull(_cursorIndexOfDiscussionsView) && _cursorResult.isNull(_cursorIndexOfEnroll) && _cursorResult.isNull(_cursorIndexOfReviewsCreate) && _cursorResult.isNull(_cursorIndexOfReviewsView)) {
                        _tmp_30 = null
                    } else {
                        val discussionsCreate: Boolean
                        val _tmp_31: Int
                        _tmp_31 = _cursorResult.getInt(_cursorIndexOfDiscussionsCreate)
                        discussionsCreate = _tmp_31 != 0
                        val discussionsView: Boolean
                        val _tmp_32: Int
                        _tmp_32 = _cursorResult.getInt(_cursorIndexOfDiscussionsView)
                        discussionsView = _tmp_32 != 0
                        val enroll: Boolean
                        val _tmp_33: Int
                        _tmp_33 = _cursorResult.getInt(_cursorIndexOfEnroll)
                        enroll = _tmp_33 != 0
                        val reviewsCreate: Boolean
                        val _tmp_34: Int
                        _tmp_34 = _cursorResult.getInt(_cursorIndexOfReviewsCreate)
                        reviewsCreate = _tmp_34 != 0
                        val reviewsView: Boolean
                        val _tmp_35: Int
                        _tmp_35 = _cursorResult.getInt(_cursorIndexOfReviewsView)
                        reviewsView = _tmp_35 != 0
                        // Arguments follow the CourseFeatures constructor order, not the column
                        // order.
                        _tmp_30 = CourseFeatures(discussionsCreate, discussionsView, enroll, reviewsCreate, reviewsView)
                    }
                    // Arguments follow the Course constructor order, not the order the columns
                    // were read above. Swapping two values of the same type, such as two Int
                    // counts, would still compile but put the data in the wrong fields.
                    _item = Course(id, title!!, description, headline, url, image125H, image240x135, image480x270, image750x422, publishedTitle, isUserSubscribed, isInUserSubscription, promoAssetId, isRecentlyPublished, lastUpdateDate, campaignEndDate, contentInfo, estimatedContentLength as Int, isWishlisted, progress, lastAccessedTime, favoriteTime, archiveTime, enrollmentTime, _tmp_30!!, label, numLectures, numQuizzes, numPracticeTests, numArticles, numCodingExercises, numAssignments, numSupplementaryAssets, hasClosedCaption, numSubscribers, alternateRedirectCourseId, salePriceSku, originalPriceSku, isCourseTakingDisabled as Boolean, curriculumItems, locale, captionLanguages, whatYouWillLearn, requirements, rating, ratingDistribution, numReviews, badgeText, badgeFamily, numOfPublishedCurriculumObjects, availableFeatures, instructorTitles, isB2bEnrollmentEnabled, pricingType, localPriceText, localPriceCurrencyCode, localPriceAmountMicros, originalLocalPriceText, originalLocalPriceCurrencyCode, originalLocalPriceAmountMicros, sortOrder, curriculumUpdatedAt, sentCompletedLectureCount, categoryId, topics, subcategoryTitle, isInPersonalPlanCollection, isGenAIPolicyOptedIn)
                    // The last accessed lecture id is not a constructor argument. It is set on the
                    // built Course afterwards.
                    val _tmp_36: LectureUniqueId?
                    val _tmp_37: Long?
                    if (_cursorResult.isNull(_cursorIndexOfLastAccessedLectureId)) {
                        _tmp_37 = null
                    } else {
                        _tmp_37 = _cursorResult.getLong(_cursorIndexOfLastAccessedLectureId)
                    }
                    // The converter is called only with a non-null Long. A NULL cell leaves the id
                    // null.
                    if (_tmp_37 != null) {
                        _tmp_36 = ModelTypeConverters.dbToUniqueId(_tmp_37)
                    } else {
                        _tmp_36 = null
                    }
                    _item.setLastAccessedLectureId(_tmp_36)
                    // Every element added here is a built Course, so this method never puts a null
                    // in the list, even though the list type allows it.
                    _result.add(_item)
                }
                // Published only after the loop finishes, so callers see either every row or an
                // exception.
                returnValue = _result
            } finally {
                // Runs on both success and failure. The cursor is closed before the list is
                // returned, and the list holds only finished objects that no longer depend on the
                // cursor.
                _cursorResult.close()
                // Called on every exit path, after the cursor is closed, including when a required
                // value threw above.
                query.release()
            }
            // The return comes after the finally block, so the cursor is already closed when the
            // caller gets the list.
            return returnValue
        }
    }
}
