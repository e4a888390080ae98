package com.veltaren.android.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import com.veltaren.android.data.db.DataTypeConverters
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.course.CourseFeatures
import com.veltaren.android.data.model.course.Label
import com.veltaren.android.data.model.course.PricingType
import com.veltaren.android.data.model.course.RatingDistributionItem
import com.veltaren.android.data.model.lecture.LectureUniqueId
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import java.util.concurrent.Callable

/**
 * Maps every row of the given query to one Course, in cursor order. An empty result gives an empty
 * list, not null. Any row that fails to convert aborts the whole call, and no partial list is
 * returned.
 */
internal class CourseListCallable(
    private val courseDao_Impl: CourseDao_Impl,
    private val _statement: RoomSQLiteQuery,
) : Callable<List<Course>> {
    /**
     * The call throws on the first row whose data breaks a non-null rule. Two kinds of failure are
     * possible. A list or Instant column that converts to null raises IllegalStateException. A
     * NULL estimatedContentLength or isCourseTakingDisabled fails at the `!!` in the constructor
     * call with NullPointerException.
     */
    @Throws(Exception::class)
    override fun call(): List<Course> {
        // This call owns the cursor. The finally block below closes it on every path, including
        // when mapping a row throws.
        val _cursor =
            query(courseDao_Impl.__db, _statement, false, null)
        try {
            // Each column position is looked up once, before the loop, and reused for every row.
            // Adding a field means adding its lookup here and its read inside the loop.
            val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfUrl = getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfImage125H = getColumnIndexOrThrow(_cursor, "image125H")
            val _cursorIndexOfImage240x135 = getColumnIndexOrThrow(_cursor, "image240x135")
            val _cursorIndexOfImage480x270 = getColumnIndexOrThrow(_cursor, "image480x270")
            val _cursorIndexOfImage750x422 = getColumnIndexOrThrow(_cursor, "image750x422")
            val _cursorIndexOfPublishedTitle = getColumnIndexOrThrow(_cursor, "publishedTitle")
            val _cursorIndexOfDescription = getColumnIndexOrThrow(_cursor, "description")
            val _cursorIndexOfHeadline = getColumnIndexOrThrow(_cursor, "headline")
            val _cursorIndexOfLocale = getColumnIndexOrThrow(_cursor, "locale")
            val _cursorIndexOfCaptionLanguages = getColumnIndexOrThrow(_cursor, "captionLanguages")
            val _cursorIndexOfRatingDistribution = getColumnIndexOrThrow(_cursor, "ratingDistribution")
            val _cursorIndexOfCurriculumItems = getColumnIndexOrThrow(_cursor, "curriculumItems")
            val _cursorIndexOfNumLectures = getColumnIndexOrThrow(_cursor, "numLectures")
            val _cursorIndexOfNumSubscribers = getColumnIndexOrThrow(_cursor, "numSubscribers")
            val _cursorIndexOfContentInfo = getColumnIndexOrThrow(_cursor, "contentInfo")
            val _cursorIndexOfNumReviews = getColumnIndexOrThrow(_cursor, "numReviews")
            val _cursorIndexOfRating = getColumnIndexOrThrow(_cursor, "rating")
            val _cursorIndexOfIsWishListed = getColumnIndexOrThrow(_cursor, "isWishlisted")
            val _cursorIndexOfFavoriteTime = getColumnIndexOrThrow(_cursor, "favoriteTime")
            val _cursorIndexOfArchiveTime = getColumnIndexOrThrow(_cursor, "archiveTime")
            val _cursorIndexOfEnrollmentTime = getColumnIndexOrThrow(_cursor, "enrollmentTime")
            val _cursorIndexOfIsUserSubscribed = getColumnIndexOrThrow(_cursor, "isUserSubscribed")
            val _cursorIndexOfPricingType = getColumnIndexOrThrow(_cursor, "pricingType")
            val _cursorIndexOfSalePriceSku = getColumnIndexOrThrow(_cursor, "salePriceSku")
            val _cursorIndexOfLocalPriceText = getColumnIndexOrThrow(_cursor, "localPriceText")
            val _cursorIndexOfLocalPriceCurrencyCode = getColumnIndexOrThrow(_cursor, "localPriceCurrencyCode")
            val _cursorIndexOfLocalPriceAmountMicros = getColumnIndexOrThrow(_cursor, "localPriceAmountMicros")
            val _cursorIndexOfOriginalPriceSku = getColumnIndexOrThrow(_cursor, "originalPriceSku")
            val _cursorIndexOfOriginalLocalPriceText = getColumnIndexOrThrow(_cursor, "originalLocalPriceText")
            val _cursorIndexOfOriginalLocalPriceCurrencyCode = getColumnIndexOrThrow(_cursor, "originalLocalPriceCurrencyCode")
            val _cursorIndexOfOriginalLocalPriceAmountMicros = getColumnIndexOrThrow(_cursor, "originalLocalPriceAmountMicros")
            val _cursorIndexOfSentCompletedLectureCount = getColumnIndexOrThrow(_cursor, "sentCompletedLectureCount")
            val _cursorIndexOfCurriculumUpdatedAt = getColumnIndexOrThrow(_cursor, "curriculumUpdatedAt")
            val _cursorIndexOfLastAccessedTime = getColumnIndexOrThrow(_cursor, "lastAccessedTime")
            val _cursorIndexOfSortOrder = getColumnIndexOrThrow(_cursor, "sortOrder")
            val _cursorIndexOfProgress = getColumnIndexOrThrow(_cursor, "progress")
            val _cursorIndexOfIsCourseTakingDisabled = getColumnIndexOrThrow(_cursor, "isCourseTakingDisabled")
            val _cursorIndexOfLabel = getColumnIndexOrThrow(_cursor, "label")
            val _cursorIndexOfLastUpdateDate = getColumnIndexOrThrow(_cursor, "lastUpdateDate")
            val _cursorIndexOfCampaignEndDate = getColumnIndexOrThrow(_cursor, "campaignEndDate")
            val _cursorIndexOfIsRecentlyPublished = getColumnIndexOrThrow(_cursor, "isRecentlyPublished")
            val _cursorIndexOfHasClosedCaption = getColumnIndexOrThrow(_cursor, "hasClosedCaption")
            val _cursorIndexOfNumQuizzes = getColumnIndexOrThrow(_cursor, "numQuizzes")
            val _cursorIndexOfNumPracticeTests = getColumnIndexOrThrow(_cursor, "numPracticeTests")
            val _cursorIndexOfNumSupplementaryAssets = getColumnIndexOrThrow(_cursor, "numSupplementaryAssets")
            val _cursorIndexOfNumArticles = getColumnIndexOrThrow(_cursor, "numArticles")
            val _cursorIndexOfNumCodingExercises = getColumnIndexOrThrow(_cursor, "numCodingExercises")
            val _cursorIndexOfNumAssignments = getColumnIndexOrThrow(_cursor, "numAssignments")
            val _cursorIndexOfWhatYouWillLearn = getColumnIndexOrThrow(_cursor, "whatYouWillLearn")
            val _cursorIndexOfRequirements = getColumnIndexOrThrow(_cursor, "requirements")
            val _cursorIndexOfPromoAssetId = getColumnIndexOrThrow(_cursor, "promoAssetId")
            val _cursorIndexOfEstimatedContentLength = getColumnIndexOrThrow(_cursor, "estimatedContentLength")
            val _cursorIndexOfAlternateRedirectCourseId = getColumnIndexOrThrow(_cursor, "alternateRedirectCourseId")
            val _cursorIndexOfLastAccessedLectureId = getColumnIndexOrThrow(_cursor, "lastAccessedLectureId")
            val _cursorIndexOfBadgeText = getColumnIndexOrThrow(_cursor, "badgeText")
            val _cursorIndexOfBadgeFamily = getColumnIndexOrThrow(_cursor, "badgeFamily")
            val _cursorIndexOfNumOfPublishedCurriculumObjects = getColumnIndexOrThrow(_cursor, "numOfPublishedCurriculumObjects")
            val _cursorIndexOfInstructorTitles = getColumnIndexOrThrow(_cursor, "instructorTitles")
            val _cursorIndexOfAvailableFeatures = getColumnIndexOrThrow(_cursor, "availableFeatures")
            val _cursorIndexOfIsB2bEnrollmentEnabled = getColumnIndexOrThrow(_cursor, "isB2bEnrollmentEnabled")
            val _cursorIndexOfCategoryId = getColumnIndexOrThrow(_cursor, "categoryId")
            val _cursorIndexOfIsInUserSubscription = getColumnIndexOrThrow(_cursor, "isInUserSubscription")
            val _cursorIndexOfTopics = getColumnIndexOrThrow(_cursor, "topics")
            val _cursorIndexOfIsInPersonalPlanCollection = getColumnIndexOrThrow(_cursor, "isInPersonalPlanCollection")
            val _cursorIndexOfSubcategoryTitle = getColumnIndexOrThrow(_cursor, "subcategoryTitle")
            val _cursorIndexOfIsGenAIPolicyOptedIn = getColumnIndexOrThrow(_cursor, "isGenAIPolicyOptedIn")
            // These five columns together make up the optional CourseFeatures value. They are
            // grouped by the "features_" name prefix.
            val _cursorIndexOfFeaturesDiscussionsCreate =
                getColumnIndexOrThrow(_cursor, "features_discussionsCreate")
            val _cursorIndexOfFeaturesDiscussionsView = getColumnIndexOrThrow(_cursor, "features_discussionsView")
            val _cursorIndexOfFeaturesEnroll = getColumnIndexOrThrow(_cursor, "features_enroll")
            val _cursorIndexOfFeaturesReviewsCreate = getColumnIndexOrThrow(_cursor, "features_reviewsCreate")
            val _cursorIndexOfFeaturesReviewsView = getColumnIndexOrThrow(_cursor, "features_reviewsView")
            // The list is sized to the row count up front, so adding rows never grows the backing
            // array.
            val _result = ArrayList<Course>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: Course
                val _tmpId: Long
                // The id and other non-null number columns are read without an isNull check. On an
                // Android cursor a NULL value in such a column reads as 0 rather than failing.
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                val _tmpTitle: String?
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                }
                val _tmpUrl: String?
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                }
                val _tmpImage125H: String?
                if (_cursor.isNull(_cursorIndexOfImage125H)) {
                    _tmpImage125H = null
                } else {
                    _tmpImage125H = _cursor.getString(_cursorIndexOfImage125H)
                }
                val _tmpImage240x135: String?
                if (_cursor.isNull(_cursorIndexOfImage240x135)) {
                    _tmpImage240x135 = null
                } else {
                    _tmpImage240x135 = _cursor.getString(_cursorIndexOfImage240x135)
                }
                val _tmpImage480x270: String?
                if (_cursor.isNull(_cursorIndexOfImage480x270)) {
                    _tmpImage480x270 = null
                } else {
                    _tmpImage480x270 = _cursor.getString(_cursorIndexOfImage480x270)
                }
                val _tmpImage750x422: String?
                if (_cursor.isNull(_cursorIndexOfImage750x422)) {
                    _tmpImage750x422 = null
                } else {
                    _tmpImage750x422 = _cursor.getString(_cursorIndexOfImage750x422)
                }
                val _tmpPublishedTitle: String?
                if (_cursor.isNull(_cursorIndexOfPublishedTitle)) {
                    _tmpPublishedTitle = null
                } else {
                    _tmpPublishedTitle = _cursor.getString(_cursorIndexOfPublishedTitle)
                }
                val _tmpDescription: String?
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                }
                val _tmpHeadline: String?
                if (_cursor.isNull(_cursorIndexOfHeadline)) {
                    _tmpHeadline = null
                } else {
                    _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline)
                }
                val _tmpLocale: String?
                if (_cursor.isNull(_cursorIndexOfLocale)) {
                    _tmpLocale = null
                } else {
                    _tmpLocale = _cursor.getString(_cursorIndexOfLocale)
                }
                // The raw text is kept apart from the converted list. This lets the converter see
                // a NULL column as a null input.
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfCaptionLanguages)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCaptionLanguages)
                }
                val _tmpCaptionLanguages: List<String>
                // captionLanguages must convert to a list. If the converter returns null, the row,
                // and with it the whole call, fails with IllegalStateException.
                _tmpCaptionLanguages = ModelTypeConverters.dbToStrings(_tmp)
                    ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfRatingDistribution)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfRatingDistribution)
                }
                val _tmpRatingDistribution: List<RatingDistributionItem>
                // Same rule for the rating distribution: a null result from the converter is an
                // error, not an empty list.
                _tmpRatingDistribution = ModelTypeConverters.dbToRatingDistributions(_tmp_1)
                    ?: throw IllegalStateException("Expected non-null java.util.List<com.veltaren.android.data.model.course.RatingDistributionItem>, but it was null.")
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfCurriculumItems)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfCurriculumItems)
                }
                val _tmpCurriculumItems: List<String>
                _tmpCurriculumItems = ModelTypeConverters.dbToStrings(_tmp_2)
                    ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                val _tmpNumLectures: Int
                // numLectures, numSubscribers and the other counts below are plain Int values, so
                // a NULL column becomes 0 here.
                _tmpNumLectures = _cursor.getInt(_cursorIndexOfNumLectures)
                val _tmpNumSubscribers: Int
                _tmpNumSubscribers = _cursor.getInt(_cursorIndexOfNumSubscribers)
                val _tmpContentInfo: String?
                if (_cursor.isNull(_cursorIndexOfContentInfo)) {
                    _tmpContentInfo = null
                } else {
                    _tmpContentInfo = _cursor.getString(_cursorIndexOfContentInfo)
                }
                val _tmpNumReviews: Int
                _tmpNumReviews = _cursor.getInt(_cursorIndexOfNumReviews)
                val _tmpRating: Float
                _tmpRating = _cursor.getFloat(_cursorIndexOfRating)
                val _tmpIsWishListed: Boolean
                // Booleans are stored as integers. Any non-zero value means true and 0 means
                // false. A NULL also reads as 0, so it becomes false for these non-null flags.
                val _tmp_3: Int
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsWishListed)
                _tmpIsWishListed = _tmp_3 != 0
                val _tmpFavoriteTime: Instant?
                val _tmp_4: Long?
                if (_cursor.isNull(_cursorIndexOfFavoriteTime)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfFavoriteTime)
                }
                // favoriteTime, archiveTime and enrollmentTime stay nullable. A NULL column is
                // handed to the converter as null, and its result is kept as is.
                _tmpFavoriteTime = DataTypeConverters.toInstant(_tmp_4)
                val _tmpArchiveTime: Instant?
                val _tmp_5: Long?
                if (_cursor.isNull(_cursorIndexOfArchiveTime)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfArchiveTime)
                }
                _tmpArchiveTime = DataTypeConverters.toInstant(_tmp_5)
                val _tmpEnrollmentTime: Instant?
                val _tmp_6: Long?
                if (_cursor.isNull(_cursorIndexOfEnrollmentTime)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = _cursor.getLong(_cursorIndexOfEnrollmentTime)
                }
                _tmpEnrollmentTime = DataTypeConverters.toInstant(_tmp_6)
                val _tmpIsUserSubscribed: Boolean
                val _tmp_7: Int
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsUserSubscribed)
                _tmpIsUserSubscribed = _tmp_7 != 0
                val _tmpPricingType: PricingType
                // pricingType is read as a nullable Int, so a NULL column reaches dbToPricingType
                // as null. The field takes whatever that converter returns for it.
                val _tmp_8: Int?
                if (_cursor.isNull(_cursorIndexOfPricingType)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = _cursor.getInt(_cursorIndexOfPricingType)
                }
                _tmpPricingType = ModelTypeConverters.dbToPricingType(_tmp_8)
                val _tmpSalePriceSku: String?
                if (_cursor.isNull(_cursorIndexOfSalePriceSku)) {
                    _tmpSalePriceSku = null
                } else {
                    _tmpSalePriceSku = _cursor.getString(_cursorIndexOfSalePriceSku)
                }
                val _tmpLocalPriceText: String?
                if (_cursor.isNull(_cursorIndexOfLocalPriceText)) {
                    _tmpLocalPriceText = null
                } else {
                    _tmpLocalPriceText = _cursor.getString(_cursorIndexOfLocalPriceText)
                }
                val _tmpLocalPriceCurrencyCode: String?
                if (_cursor.isNull(_cursorIndexOfLocalPriceCurrencyCode)) {
                    _tmpLocalPriceCurrencyCode = null
                } else {
                    _tmpLocalPriceCurrencyCode =
                        _cursor.getString(_cursorIndexOfLocalPriceCurrencyCode)
                }
                val _tmpLocalPriceAmountMicros: Long
                // The two price amounts are read as Long with no NULL check, so a missing amount
                // becomes 0. The matching text and currency columns stay null instead.
                _tmpLocalPriceAmountMicros = _cursor.getLong(_cursorIndexOfLocalPriceAmountMicros)
                val _tmpOriginalPriceSku: String?
                if (_cursor.isNull(_cursorIndexOfOriginalPriceSku)) {
                    _tmpOriginalPriceSku = null
                } else {
                    _tmpOriginalPriceSku = _cursor.getString(_cursorIndexOfOriginalPriceSku)
                }
                val _tmpOriginalLocalPriceText: String?
                if (_cursor.isNull(_cursorIndexOfOriginalLocalPriceText)) {
                    _tmpOriginalLocalPriceText = null
                } else {
                    _tmpOriginalLocalPriceText =
                        _cursor.getString(_cursorIndexOfOriginalLocalPriceText)
                }
                val _tmpOriginalLocalPriceCurrencyCode: String?
                if (_cursor.isNull(_cursorIndexOfOriginalLocalPriceCurrencyCode)) {
                    _tmpOriginalLocalPriceCurrencyCode = null
                } else {
                    _tmpOriginalLocalPriceCurrencyCode =
                        _cursor.getString(_cursorIndexOfOriginalLocalPriceCurrencyCode)
                }
                val _tmpOriginalLocalPriceAmountMicros: Long
                _tmpOriginalLocalPriceAmountMicros =
                    _cursor.getLong(_cursorIndexOfOriginalLocalPriceAmountMicros)
                val _tmpSentCompletedLectureCount: Int
                _tmpSentCompletedLectureCount = _cursor.getInt(_cursorIndexOfSentCompletedLectureCount)
                val _tmpCurriculumUpdatedAt: Instant
                val _tmp_9: Long?
                if (_cursor.isNull(_cursorIndexOfCurriculumUpdatedAt)) {
                    _tmp_9 = null
                } else {
                    _tmp_9 = _cursor.getLong(_cursorIndexOfCurriculumUpdatedAt)
                }
                // curriculumUpdatedAt is non-null in Course. A NULL column, or a value the
                // converter maps to null, throws here instead of building a Course without it.
                _tmpCurriculumUpdatedAt = DataTypeConverters.toInstant(_tmp_9)
                    ?: throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                val _tmpLastAccessedTime: Instant
                val _tmp_10: Long?
                if (_cursor.isNull(_cursorIndexOfLastAccessedTime)) {
                    _tmp_10 = null
                } else {
                    _tmp_10 = _cursor.getLong(_cursorIndexOfLastAccessedTime)
                }
                // lastAccessedTime follows the same non-null rule as curriculumUpdatedAt.
                _tmpLastAccessedTime = DataTypeConverters.toInstant(_tmp_10)
                    ?: throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                val _tmpSortOrder: Int
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
                val _tmpProgress: Int
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress)
                val _tmpIsCourseTakingDisabled: Boolean?
                val _tmp_11: Int?
                if (_cursor.isNull(_cursorIndexOfIsCourseTakingDisabled)) {
                    _tmp_11 = null
                } else {
                    _tmp_11 = _cursor.getInt(_cursorIndexOfIsCourseTakingDisabled)
                }
                // This nullable flag keeps three states: NULL stays null, 0 is false, and any
                // other value is true. Even so, the constructor call below applies `!!` to it, so
                // null does not get past that point.
                _tmpIsCourseTakingDisabled = _tmp_11?.let { it != 0 }
                val _tmpLabel: Label?
                val _tmp_12: String?
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmp_12 = null
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfLabel)
                }
                // label is optional. A NULL column reaches toLabel as null, and its result is
                // stored without a check.
                _tmpLabel = ModelTypeConverters.toLabel(_tmp_12)
                val _tmpLastUpdateDate: LocalDate?
                val _tmp_13: Long?
                if (_cursor.isNull(_cursorIndexOfLastUpdateDate)) {
                    _tmp_13 = null
                } else {
                    _tmp_13 = _cursor.getLong(_cursorIndexOfLastUpdateDate)
                }
                // lastUpdateDate is stored as a Long and converted to a LocalDate. A NULL column
                // is passed on as null and may give a null date.
                _tmpLastUpdateDate = DataTypeConverters.toLocalDate(_tmp_13)
                val _tmpCampaignEndDate: Instant?
                val _tmp_14: Long?
                if (_cursor.isNull(_cursorIndexOfCampaignEndDate)) {
                    _tmp_14 = null
                } else {
                    _tmp_14 = _cursor.getLong(_cursorIndexOfCampaignEndDate)
                }
                _tmpCampaignEndDate = DataTypeConverters.toInstant(_tmp_14)
                val _tmpIsRecentlyPublished: Boolean
                val _tmp_15: Int
                _tmp_15 = _cursor.getInt(_cursorIndexOfIsRecentlyPublished)
                _tmpIsRecentlyPublished = _tmp_15 != 0
                val _tmpHasClosedCaption: Boolean
                val _tmp_16: Int
                _tmp_16 = _cursor.getInt(_cursorIndexOfHasClosedCaption)
                _tmpHasClosedCaption = _tmp_16 != 0
                val _tmpNumQuizzes: Int
                _tmpNumQuizzes = _cursor.getInt(_cursorIndexOfNumQuizzes)
                val _tmpNumPracticeTests: Int
                _tmpNumPracticeTests = _cursor.getInt(_cursorIndexOfNumPracticeTests)
                val _tmpNumSupplementaryAssets: Int
                _tmpNumSupplementaryAssets = _cursor.getInt(_cursorIndexOfNumSupplementaryAssets)
                val _tmpNumArticles: Int
                _tmpNumArticles = _cursor.getInt(_cursorIndexOfNumArticles)
                val _tmpNumCodingExercises: Int
                _tmpNumCodingExercises = _cursor.getInt(_cursorIndexOfNumCodingExercises)
                val _tmpNumAssignments: Int
                _tmpNumAssignments = _cursor.getInt(_cursorIndexOfNumAssignments)
                val _tmp_17: String?
                if (_cursor.isNull(_cursorIndexOfWhatYouWillLearn)) {
                    _tmp_17 = null
                } else {
                    _tmp_17 = _cursor.getString(_cursorIndexOfWhatYouWillLearn)
                }
                val _tmpWhatYouWillLearn: List<String>
                // whatYouWillLearn, requirements, instructorTitles and topics all share the
                // non-null list rule. A null converter result throws.
                _tmpWhatYouWillLearn = ModelTypeConverters.dbToStrings(_tmp_17)
                    ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                val _tmp_18: String?
                if (_cursor.isNull(_cursorIndexOfRequirements)) {
                    _tmp_18 = null
                } else {
                    _tmp_18 = _cursor.getString(_cursorIndexOfRequirements)
                }
                val _tmpRequirements: List<String>
                _tmpRequirements = ModelTypeConverters.dbToStrings(_tmp_18)
                    ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                val _tmpPromoAssetId: Long
                _tmpPromoAssetId = _cursor.getLong(_cursorIndexOfPromoAssetId)
                val _tmpEstimatedContentLength: Int?
                val _tmp_19: Int?
                if (_cursor.isNull(_cursorIndexOfEstimatedContentLength)) {
                    _tmp_19 = null
                } else {
                    _tmp_19 = _cursor.getInt(_cursorIndexOfEstimatedContentLength)
                }
                // estimatedContentLength is read as nullable here but forced non-null at
                // construction. A NULL in this column therefore fails the call with
                // NullPointerException.
                _tmpEstimatedContentLength = _tmp_19
                val _tmpAlternateRedirectCourseId: Long
                _tmpAlternateRedirectCourseId = _cursor.getLong(_cursorIndexOfAlternateRedirectCourseId)
                val _tmpBadgeText: String?
                if (_cursor.isNull(_cursorIndexOfBadgeText)) {
                    _tmpBadgeText = null
                } else {
                    _tmpBadgeText = _cursor.getString(_cursorIndexOfBadgeText)
                }
                val _tmpBadgeFamily: String?
                if (_cursor.isNull(_cursorIndexOfBadgeFamily)) {
                    _tmpBadgeFamily = null
                } else {
                    _tmpBadgeFamily = _cursor.getString(_cursorIndexOfBadgeFamily)
                }
                val _tmpNumOfPublishedCurriculumObjects: Int
                _tmpNumOfPublishedCurriculumObjects =
                    _cursor.getInt(_cursorIndexOfNumOfPublishedCurriculumObjects)
                val _tmp_20: String?
                if (_cursor.isNull(_cursorIndexOfInstructorTitles)) {
                    _tmp_20 = null
                } else {
                    _tmp_20 = _cursor.getString(_cursorIndexOfInstructorTitles)
                }
                val _tmpInstructorTitles: List<String>
                _tmpInstructorTitles = ModelTypeConverters.dbToStrings(_tmp_20)
                    ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                val _tmp_21: String?
                if (_cursor.isNull(_cursorIndexOfAvailableFeatures)) {
                    _tmp_21 = null
                } else {
                    _tmp_21 = _cursor.getString(_cursorIndexOfAvailableFeatures)
                }
                val _tmpAvailableFeatures: List<String>?
                _tmpAvailableFeatures = ModelTypeConverters.dbToStrings(_tmp_21)
                val _tmpIsB2bEnrollmentEnabled: Boolean?
                val _tmpB2bIsEnabled: Int?
                if (_cursor.isNull(_cursorIndexOfIsB2bEnrollmentEnabled)) {
                    _tmpB2bIsEnabled = null
                } else {
                    _tmpB2bIsEnabled = _cursor.getInt(_cursorIndexOfIsB2bEnrollmentEnabled)
                }
                // isB2bEnrollmentEnabled keeps NULL as null. It is passed to Course without `!!`,
                // so a null value survives.
                _tmpIsB2bEnrollmentEnabled = _tmpB2bIsEnabled?.let { it != 0 }
                val _tmpCategoryId: Long
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId)
                val _tmpIsInUserSubscription: Boolean
                val _tmp_22: Int
                _tmp_22 = _cursor.getInt(_cursorIndexOfIsInUserSubscription)
                _tmpIsInUserSubscription = _tmp_22 != 0
                val _tmp_23: String?
                if (_cursor.isNull(_cursorIndexOfTopics)) {
                    _tmp_23 = null
                } else {
                    _tmp_23 = _cursor.getString(_cursorIndexOfTopics)
                }
                val _tmpTopics: List<String>
                _tmpTopics = ModelTypeConverters.dbToStrings(_tmp_23)
                    ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                val _tmpIsInPersonalPlanCollection: Boolean
                val _tmp_24: Int
                _tmp_24 = _cursor.getInt(_cursorIndexOfIsInPersonalPlanCollection)
                _tmpIsInPersonalPlanCollection = _tmp_24 != 0
                val _tmpSubcategoryTitle: String?
                if (_cursor.isNull(_cursorIndexOfSubcategoryTitle)) {
                    _tmpSubcategoryTitle = null
                } else {
                    _tmpSubcategoryTitle = _cursor.getString(_cursorIndexOfSubcategoryTitle)
                }
                val _tmpIsGenAIPolicyOptedIn: Boolean
                val _tmp_25: Int
                _tmp_25 = _cursor.getInt(_cursorIndexOfIsGenAIPolicyOptedIn)
                _tmpIsGenAIPolicyOptedIn = _tmp_25 != 0
                // CourseFeatures is null only when all five feature columns are NULL. If at least
                // one is present, the object is built, and any NULL among the others reads as 0,
                // i.e. false. A row with only features_enroll = 1 and the rest NULL therefore
                // yields CourseFeatures(false, false, true, false, false).
                val _tmpFeatures: CourseFeatures?
                if (_cursor.isNull(_cursorIndexOfFeaturesDiscussionsCreate) &&
                    _cursor.isNull(_cursorIndexOfFeaturesDiscussionsView) &&
                    _cursor.isNull(_cursorIndexOfFeaturesEnroll) &&
                    _cursor.isNull(_cursorIndexOfFeaturesReviewsCreate) &&
                    _cursor.isNull(_cursorIndexOfFeaturesReviewsView)
                ) {
                    _tmpFeatures = null
                } else {
                    // The five values are passed to CourseFeatures by position. Their order here
                    // must match that constructor's parameter order.
                    val _tmpDiscussionsCreate: Boolean
                    val _tmp_26: Int
                    _tmp_26 = _cursor.getInt(_cursorIndexOfFeaturesDiscussionsCreate)
                    _tmpDiscussionsCreate = _tmp_26 != 0
                    val _tmpDiscussionsView: Boolean
                    val _tmp_27: Int
                    _tmp_27 = _cursor.getInt(_cursorIndexOfFeaturesDiscussionsView)
                    _tmpDiscussionsView = _tmp_27 != 0
                    val _tmpEnroll: Boolean
                    val _tmp_28: Int
                    _tmp_28 = _cursor.getInt(_cursorIndexOfFeaturesEnroll)
                    _tmpEnroll = _tmp_28 != 0
                    val _tmpReviewsCreate: Boolean
                    val _tmp_29: Int
                    _tmp_29 = _cursor.getInt(_cursorIndexOfFeaturesReviewsCreate)
                    _tmpReviewsCreate = _tmp_29 != 0
                    val _tmpReviewsView: Boolean
                    val _tmp_30: Int
                    _tmp_30 = _cursor.getInt(_cursorIndexOfFeaturesReviewsView)
                    _tmpReviewsView = _tmp_30 != 0
                    _tmpFeatures =
                        CourseFeatures(_tmpDiscussionsCreate,_tmpDiscussionsView,_tmpEnroll,_tmpReviewsCreate,_tmpReviewsView)
                }
                // Arguments are positional and follow the Course constructor, not the column order
                // above. For example, description comes before url here but is read after it.
                // Reordering Course's parameters, or adding one, requires this list to change in
                // step, or values of the same type will silently land in the wrong field.
                _item =
                    Course(_tmpId,_tmpTitle!!,_tmpDescription,_tmpHeadline,_tmpUrl,_tmpImage125H,_tmpImage240x135,_tmpImage480x270,_tmpImage750x422,_tmpPublishedTitle,_tmpIsUserSubscribed,_tmpIsInUserSubscription,_tmpPromoAssetId,_tmpIsRecentlyPublished,_tmpLastUpdateDate,_tmpCampaignEndDate,_tmpContentInfo,_tmpEstimatedContentLength!!,_tmpIsWishListed,_tmpProgress,_tmpLastAccessedTime,_tmpFavoriteTime,_tmpArchiveTime,_tmpEnrollmentTime,_tmpFeatures!!,_tmpLabel,_tmpNumLectures,_tmpNumQuizzes,_tmpNumPracticeTests,_tmpNumArticles,_tmpNumCodingExercises,_tmpNumAssignments,_tmpNumSupplementaryAssets,_tmpHasClosedCaption,_tmpNumSubscribers,_tmpAlternateRedirectCourseId,_tmpSalePriceSku,_tmpOriginalPriceSku,_tmpIsCourseTakingDisabled!!,_tmpCurriculumItems,_tmpLocale,_tmpCaptionLanguages,_tmpWhatYouWillLearn,_tmpRequirements,_tmpRating,_tmpRatingDistribution,_tmpNumReviews,_tmpBadgeText,_tmpBadgeFamily,_tmpNumOfPublishedCurriculumObjects,_tmpAvailableFeatures,_tmpInstructorTitles,_tmpIsB2bEnrollmentEnabled,_tmpPricingType,_tmpLocalPriceText,_tmpLocalPriceCurrencyCode,_tmpLocalPriceAmountMicros,_tmpOriginalLocalPriceText,_tmpOriginalLocalPriceCurrencyCode,_tmpOriginalLocalPriceAmountMicros,_tmpSortOrder,_tmpCurriculumUpdatedAt,_tmpSentCompletedLectureCount,_tmpCategoryId,_tmpTopics,_tmpSubcategoryTitle,_tmpIsInPersonalPlanCollection,_tmpIsGenAIPolicyOptedIn)
                val _tmpLastAccessedLectureId: LectureUniqueId?
                val _tmp_31: Long?
                if (_cursor.isNull(_cursorIndexOfLastAccessedLectureId)) {
                    _tmp_31 = null
                } else {
                    _tmp_31 = _cursor.getLong(_cursorIndexOfLastAccessedLectureId)
                }
                // A NULL lastAccessedLectureId never reaches dbToUniqueId and becomes a null id
                // directly.
                _tmpLastAccessedLectureId = _tmp_31?.let { _tmp_31 ->
                    ModelTypeConverters.dbToUniqueId(_tmp_31)
                }
                // lastAccessedLectureId is not a constructor argument, so it is assigned on the
                // built object. It must come after construction and before the item is added.
                _item.lastAccessedLectureId = _tmpLastAccessedLectureId
                _result.add(_item)
            }
            return _result
        } finally {
            // This runs whether the loop finishes or a row throws, so the cursor is never left
            // open when the call exits.
            _cursor.close()
            _statement.release()
        }
    }
}
