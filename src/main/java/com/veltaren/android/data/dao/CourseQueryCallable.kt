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

import java.util.concurrent.Callable

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate

/**
 * Runs one query against the course table and maps at most one row into a Course. Declared as
 * Callable<Any?>, while call narrows the return type to Course?, which Kotlin allows for an
 * override.
 */
class CourseQueryCallable(
    private val dao: CourseDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<Any?> {
    /**
     * Returns null when the query yields no row. Throws when a column that the Course needs as
     * non-null is NULL or converts to null.
     */
    public override fun call(): Course? {
        // The cursor is opened before the try, so a failure here has no cursor to close;
        // everything after it is covered by the finally block.
        val _cursor: android.database.Cursor = query(dao.__db, query, false)
        try {
            // Every column is looked up here, before moveToFirst, so all lookups happen even when
            // the result turns out empty.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfImage125H: Int = getColumnIndexOrThrow(_cursor, "image125H")
            val _cursorIndexOfImage240x135: Int = getColumnIndexOrThrow(_cursor, "image240x135")
            val _cursorIndexOfImage480x270: Int = getColumnIndexOrThrow(_cursor, "image480x270")
            val _cursorIndexOfImage750x422: Int = getColumnIndexOrThrow(_cursor, "image750x422")
            val _cursorIndexOfPublishedTitle: Int = getColumnIndexOrThrow(_cursor, "publishedTitle")
            val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
            val _cursorIndexOfHeadline: Int = getColumnIndexOrThrow(_cursor, "headline")
            val _cursorIndexOfLocale: Int = getColumnIndexOrThrow(_cursor, "locale")
            val _cursorIndexOfCaptionLanguages: Int = getColumnIndexOrThrow(_cursor, "captionLanguages")
            val _cursorIndexOfRatingDistribution: Int = getColumnIndexOrThrow(_cursor, "ratingDistribution")
            val _cursorIndexOfCurriculumItems: Int = getColumnIndexOrThrow(_cursor, "curriculumItems")
            val _cursorIndexOfNumLectures: Int = getColumnIndexOrThrow(_cursor, "numLectures")
            val _cursorIndexOfNumSubscribers: Int = getColumnIndexOrThrow(_cursor, "numSubscribers")
            val _cursorIndexOfContentInfo: Int = getColumnIndexOrThrow(_cursor, "contentInfo")
            val _cursorIndexOfNumReviews: Int = getColumnIndexOrThrow(_cursor, "numReviews")
            val _cursorIndexOfRating: Int = getColumnIndexOrThrow(_cursor, "rating")
            val _cursorIndexOfIsWishlisted: Int = getColumnIndexOrThrow(_cursor, "isWishlisted")
            val _cursorIndexOfFavoriteTime: Int = getColumnIndexOrThrow(_cursor, "favoriteTime")
            val _cursorIndexOfArchiveTime: Int = getColumnIndexOrThrow(_cursor, "archiveTime")
            val _cursorIndexOfEnrollmentTime: Int = getColumnIndexOrThrow(_cursor, "enrollmentTime")
            val _cursorIndexOfIsUserSubscribed: Int = getColumnIndexOrThrow(_cursor, "isUserSubscribed")
            val _cursorIndexOfPricingType: Int = getColumnIndexOrThrow(_cursor, "pricingType")
            val _cursorIndexOfSalePriceSku: Int = getColumnIndexOrThrow(_cursor, "salePriceSku")
            val _cursorIndexOfLocalPriceText: Int = getColumnIndexOrThrow(_cursor, "localPriceText")
            val _cursorIndexOfLocalPriceCurrencyCode: Int = getColumnIndexOrThrow(_cursor,
                "localPriceCurrencyCode")
            val _cursorIndexOfLocalPriceAmountMicros: Int = getColumnIndexOrThrow(_cursor,
                "localPriceAmountMicros")
            val _cursorIndexOfOriginalPriceSku: Int = getColumnIndexOrThrow(_cursor, "originalPriceSku")
            val _cursorIndexOfOriginalLocalPriceText: Int = getColumnIndexOrThrow(_cursor,
                "originalLocalPriceText")
            val _cursorIndexOfOriginalLocalPriceCurrencyCode: Int = getColumnIndexOrThrow(_cursor,
                "originalLocalPriceCurrencyCode")
            val _cursorIndexOfOriginalLocalPriceAmountMicros: Int = getColumnIndexOrThrow(_cursor,
                "originalLocalPriceAmountMicros")
            val _cursorIndexOfSentCompletedLectureCount: Int = getColumnIndexOrThrow(_cursor,
                "sentCompletedLectureCount")
            val _cursorIndexOfCurriculumUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "curriculumUpdatedAt")
            val _cursorIndexOfLastAccessedTime: Int = getColumnIndexOrThrow(_cursor, "lastAccessedTime")
            val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
            val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
            val _cursorIndexOfIsCourseTakingDisabled: Int = getColumnIndexOrThrow(_cursor,
                "isCourseTakingDisabled")
            val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, "label")
            val _cursorIndexOfLastUpdateDate: Int = getColumnIndexOrThrow(_cursor, "lastUpdateDate")
            val _cursorIndexOfCampaignEndDate: Int = getColumnIndexOrThrow(_cursor, "campaignEndDate")
            val _cursorIndexOfIsRecentlyPublished: Int = getColumnIndexOrThrow(_cursor,
                "isRecentlyPublished")
            val _cursorIndexOfHasClosedCaption: Int = getColumnIndexOrThrow(_cursor, "hasClosedCaption")
            val _cursorIndexOfNumQuizzes: Int = getColumnIndexOrThrow(_cursor, "numQuizzes")
            val _cursorIndexOfNumPracticeTests: Int = getColumnIndexOrThrow(_cursor, "numPracticeTests")
            val _cursorIndexOfNumSupplementaryAssets: Int = getColumnIndexOrThrow(_cursor,
                "numSupplementaryAssets")
            val _cursorIndexOfNumArticles: Int = getColumnIndexOrThrow(_cursor, "numArticles")
            val _cursorIndexOfNumCodingExercises: Int = getColumnIndexOrThrow(_cursor,
                "numCodingExercises")
            val _cursorIndexOfNumAssignments: Int = getColumnIndexOrThrow(_cursor, "numAssignments")
            val _cursorIndexOfWhatYouWillLearn: Int = getColumnIndexOrThrow(_cursor, "whatYouWillLearn")
            val _cursorIndexOfRequirements: Int = getColumnIndexOrThrow(_cursor, "requirements")
            val _cursorIndexOfPromoAssetId: Int = getColumnIndexOrThrow(_cursor, "promoAssetId")
            val _cursorIndexOfEstimatedContentLength: Int = getColumnIndexOrThrow(_cursor,
                "estimatedContentLength")
            val _cursorIndexOfAlternateRedirectCourseId: Int = getColumnIndexOrThrow(_cursor,
                "alternateRedirectCourseId")
            val _cursorIndexOfLastAccessedLectureId: Int = getColumnIndexOrThrow(_cursor,
                "lastAccessedLectureId")
            val _cursorIndexOfBadgeText: Int = getColumnIndexOrThrow(_cursor, "badgeText")
            val _cursorIndexOfBadgeFamily: Int = getColumnIndexOrThrow(_cursor, "badgeFamily")
            val _cursorIndexOfNumOfPublishedCurriculumObjects: Int = getColumnIndexOrThrow(_cursor,
				"numOfPublishedCurriculumObjects")
            val _cursorIndexOfInstructorTitles: Int = getColumnIndexOrThrow(_cursor, "instructorTitles")
            val _cursorIndexOfAvailableFeatures: Int = getColumnIndexOrThrow(_cursor, "availableFeatures")
            val _cursorIndexOfIsB2bEnrollmentEnabled: Int = getColumnIndexOrThrow(_cursor,
                "isB2bEnrollmentEnabled")
            val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_cursor, "categoryId")
            val _cursorIndexOfIsInUserSubscription: Int = getColumnIndexOrThrow(_cursor,
                "isInUserSubscription")
            val _cursorIndexOfTopics: Int = getColumnIndexOrThrow(_cursor, "topics")
            val _cursorIndexOfIsInPersonalPlanCollection: Int = getColumnIndexOrThrow(_cursor,
                "isInPersonalPlanCollection")
            val _cursorIndexOfSubcategoryTitle: Int = getColumnIndexOrThrow(_cursor, "subcategoryTitle")
            val _cursorIndexOfIsGenAIPolicyOptedIn: Int = getColumnIndexOrThrow(_cursor,
                "isGenAIPolicyOptedIn")
            val _cursorIndexOfFeaturesDiscussionsCreate: Int = getColumnIndexOrThrow(_cursor,
                "features_discussionsCreate")
            val _cursorIndexOfFeaturesDiscussionsView: Int = getColumnIndexOrThrow(_cursor,
                "features_discussionsView")
            val _cursorIndexOfFeaturesEnroll: Int = getColumnIndexOrThrow(_cursor, "features_enroll")
            val _cursorIndexOfFeaturesReviewsCreate: Int = getColumnIndexOrThrow(_cursor,
                "features_reviewsCreate")
            val _cursorIndexOfFeaturesReviewsView: Int = getColumnIndexOrThrow(_cursor, "features_reviewsView")
            val _result: Course?
            if (_cursor.moveToFirst()) {
                val _tmpId: Long
                // The id is read without a NULL check, unlike the nullable string columns that
                // follow.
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
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfCaptionLanguages)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCaptionLanguages)
                }
                // A null list from the converter aborts the whole read with IllegalStateException,
                // and no partial Course is returned. The same rule holds for ratingDistribution,
                // curriculumItems, whatYouWillLearn, requirements, instructorTitles and topics.
                val _tmpCaptionLanguages: List<String>? = ModelTypeConverters.dbToStrings(_tmp)
                if (_tmpCaptionLanguages == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfRatingDistribution)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfRatingDistribution)
                }
                val _tmpRatingDistribution: List<RatingDistributionItem>? =
                    ModelTypeConverters.dbToRatingDistributions(_tmp_1)
                if (_tmpRatingDistribution == null) {
                    throw IllegalStateException("Expected non-null java.util.List<com.veltaren.android.data.model.course.RatingDistributionItem>, but it was null.")
                }
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfCurriculumItems)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfCurriculumItems)
                }
                val _tmpCurriculumItems: List<String>? = ModelTypeConverters.dbToStrings(_tmp_2)
                if (_tmpCurriculumItems == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val _tmpNumLectures: Int
                // Plain Int and Long counts are read with no NULL check, unlike the columns
                // guarded by isNull.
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
                // rating is read as a Float with no range check on the value.
                _tmpRating = _cursor.getFloat(_cursorIndexOfRating)
                val _tmpIsWishlisted: Boolean
                val _tmp_3: Int
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsWishlisted)
                // Any non-zero stored value counts as true. For example 1 or 2 gives true and only
                // 0 gives false. The same mapping is used for isUserSubscribed,
                // isRecentlyPublished, hasClosedCaption, isInUserSubscription,
                // isInPersonalPlanCollection, isGenAIPolicyOptedIn and the feature flags.
                _tmpIsWishlisted = _tmp_3 != 0
                val _tmpFavoriteTime: Instant?
                val _tmp_4: Long?
                if (_cursor.isNull(_cursorIndexOfFavoriteTime)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfFavoriteTime)
                }
                // favoriteTime, archiveTime, enrollmentTime and campaignEndDate keep whatever the
                // converter returns, including null, so a NULL column stays null.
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
                // The stored value is read as a nullable Int and the NULL case is handed to the
                // converter too. _tmpPricingType is declared non-null, so dbToPricingType must
                // yield a PricingType even for null input.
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
                // The micros amount is passed through as the stored Long, with no scaling or
                // currency handling here. The same holds for originalLocalPriceAmountMicros.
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
                _tmpSentCompletedLectureCount =
                    _cursor.getInt(_cursorIndexOfSentCompletedLectureCount)
                val _tmpCurriculumUpdatedAt: Instant?
                val _tmp_9: Long?
                if (_cursor.isNull(_cursorIndexOfCurriculumUpdatedAt)) {
                    _tmp_9 = null
                } else {
                    _tmp_9 = _cursor.getLong(_cursorIndexOfCurriculumUpdatedAt)
                }
                _tmpCurriculumUpdatedAt = DataTypeConverters.toInstant(_tmp_9)
                // curriculumUpdatedAt is required. A NULL column, or a converter that maps the
                // stored Long to null, throws IllegalStateException.
                if (_tmpCurriculumUpdatedAt == null) {
                    throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                }
                val _tmpLastAccessedTime: Instant?
                val _tmp_10: Long?
                if (_cursor.isNull(_cursorIndexOfLastAccessedTime)) {
                    _tmp_10 = null
                } else {
                    _tmp_10 = _cursor.getLong(_cursorIndexOfLastAccessedTime)
                }
                _tmpLastAccessedTime = DataTypeConverters.toInstant(_tmp_10)
                // lastAccessedTime is required on the same terms as curriculumUpdatedAt.
                if (_tmpLastAccessedTime == null) {
                    throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                }
                val _tmpSortOrder: Int
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
                val _tmpProgress: Int
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress)
                val _tmpIsCourseTakingDisabled: Boolean?
                val _tmp_11: Int?
                if (_cursor.isNull(_cursorIndexOfIsCourseTakingDisabled)) {
                    _tmp_11 = null
                } else {
                    // As with estimatedContentLength, NULL is kept as null here and only rejected
                    // by the !! at construction. A NULL isCourseTakingDisabled therefore fails the
                    // read with NullPointerException.
                    _tmp_11 = _cursor.getInt(_cursorIndexOfIsCourseTakingDisabled)
                }
                // Unlike the Int-to-Boolean reads above, a NULL stays null here rather than
                // becoming false. Only a stored value is compared to zero.
                _tmpIsCourseTakingDisabled = _tmp_11?.let { it != 0 }
                val _tmpLabel: Label?
                val _tmp_12: String?
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmp_12 = null
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfLabel)
                }
                // The label string, or null, goes straight to the converter, and a null result is
                // kept.
                _tmpLabel = ModelTypeConverters.toLabel(_tmp_12)
                val _tmpLastUpdateDate: LocalDate?
                val _tmp_13: Long?
                if (_cursor.isNull(_cursorIndexOfLastUpdateDate)) {
                    _tmp_13 = null
                } else {
                    _tmp_13 = _cursor.getLong(_cursorIndexOfLastUpdateDate)
                }
                // lastUpdateDate is stored as a Long but becomes a LocalDate rather than an
                // Instant, unlike the other time columns.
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
                _tmpNumSupplementaryAssets =
                    _cursor.getInt(_cursorIndexOfNumSupplementaryAssets)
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
                val _tmpWhatYouWillLearn: List<String>? = ModelTypeConverters.dbToStrings(_tmp_17)
                if (_tmpWhatYouWillLearn == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val _tmp_18: String?
                if (_cursor.isNull(_cursorIndexOfRequirements)) {
                    _tmp_18 = null
                } else {
                    _tmp_18 = _cursor.getString(_cursorIndexOfRequirements)
                }
                val _tmpRequirements: List<String>? = ModelTypeConverters.dbToStrings(_tmp_18)
                if (_tmpRequirements == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                // promoAssetId, alternateRedirectCourseId and categoryId are read as raw Longs and
                // never pass through the unique-id converter that lastAccessedLectureId uses.
                val _tmpPromoAssetId: Long
                _tmpPromoAssetId = _cursor.getLong(_cursorIndexOfPromoAssetId)
                // This column is read as nullable, but the value is later passed with !! when
                // building the Course. A row with NULL here makes the whole call throw
                // NullPointerException instead of returning a Course.
                val _tmpEstimatedContentLength: Int?
                if (_cursor.isNull(_cursorIndexOfEstimatedContentLength)) {
                    _tmpEstimatedContentLength = null
                } else {
                    _tmpEstimatedContentLength =
                        _cursor.getInt(_cursorIndexOfEstimatedContentLength)
                }
                val _tmpAlternateRedirectCourseId: Long
                _tmpAlternateRedirectCourseId =
                    _cursor.getLong(_cursorIndexOfAlternateRedirectCourseId)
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
                val _tmp_19: String?
                if (_cursor.isNull(_cursorIndexOfInstructorTitles)) {
                    _tmp_19 = null
                } else {
                    _tmp_19 = _cursor.getString(_cursorIndexOfInstructorTitles)
                }
                val _tmpInstructorTitles: List<String>? = ModelTypeConverters.dbToStrings(_tmp_19)
                if (_tmpInstructorTitles == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val _tmp_20: String?
                if (_cursor.isNull(_cursorIndexOfAvailableFeatures)) {
                    _tmp_20 = null
                } else {
                    _tmp_20 = _cursor.getString(_cursorIndexOfAvailableFeatures)
                }
                // Unlike the other string lists, availableFeatures has no null check. A null from
                // the converter is passed to the Course as is.
                val _tmpAvailableFeatures: List<String>? = ModelTypeConverters.dbToStrings(_tmp_20)
                val _tmpIsB2bEnrollmentEnabled: Boolean?
                val _tmp_21: Int?
                if (_cursor.isNull(_cursorIndexOfIsB2bEnrollmentEnabled)) {
                    _tmp_21 = null
                } else {
                    _tmp_21 = _cursor.getInt(_cursorIndexOfIsB2bEnrollmentEnabled)
                }
                // isB2bEnrollmentEnabled stays nullable all the way into the Course; there is no
                // !! on it.
                _tmpIsB2bEnrollmentEnabled = _tmp_21?.let { it != 0 }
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
                val _tmpTopics: List<String>? = ModelTypeConverters.dbToStrings(_tmp_23)
                if (_tmpTopics == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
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
                // The embedded features object is only created when at least one of its columns is set
                val _tmpFeatures: CourseFeatures?
                if (_cursor.isNull(_cursorIndexOfFeaturesDiscussionsCreate) && _cursor.isNull(_cursorIndexOfFeaturesDiscussionsView) && _cursor.isNull(_cursorIndexOfFeaturesEnroll) && _cursor.isNull(_cursorIndexOfFeaturesReviewsCreate) && _cursor.isNull(_cursorIndexOfFeaturesReviewsView)) {
                    _tmpFeatures = null
                } else {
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
                        CourseFeatures(_tmpDiscussionsCreate, _tmpDiscussionsView, _tmpEnroll, _tmpReviewsCreate, _tmpReviewsView)
                }
                // Arguments are positional and follow the Course constructor's parameter order,
                // not the order the columns were looked up in. Reordering, adding or removing a
                // constructor parameter means this list must change to match, or values of the
                // same type (for example the many Int counts or Long ids) will silently land in
                // the wrong fields.
                val _item: Course = Course(_tmpId,_tmpTitle!!,_tmpDescription,_tmpHeadline,_tmpUrl,_tmpImage125H,_tmpImage240x135,_tmpImage480x270,_tmpImage750x422,_tmpPublishedTitle,_tmpIsUserSubscribed,_tmpIsInUserSubscription,_tmpPromoAssetId,_tmpIsRecentlyPublished,_tmpLastUpdateDate,_tmpCampaignEndDate,_tmpContentInfo,_tmpEstimatedContentLength!!,_tmpIsWishlisted,_tmpProgress,_tmpLastAccessedTime,_tmpFavoriteTime,_tmpArchiveTime,_tmpEnrollmentTime,_tmpFeatures!!,_tmpLabel,_tmpNumLectures,_tmpNumQuizzes,_tmpNumPracticeTests,_tmpNumArticles,_tmpNumCodingExercises,_tmpNumAssignments,_tmpNumSupplementaryAssets,_tmpHasClosedCaption,_tmpNumSubscribers,_tmpAlternateRedirectCourseId,_tmpSalePriceSku,_tmpOriginalPriceSku,_tmpIsCourseTakingDisabled!!,_tmpCurriculumItems,_tmpLocale,_tmpCaptionLanguages,_tmpWhatYouWillLearn,_tmpRequirements,_tmpRating,_tmpRatingDistribution,_tmpNumReviews,_tmpBadgeText,_tmpBadgeFamily,_tmpNumOfPublishedCurriculumObjects,_tmpAvailableFeatures,_tmpInstructorTitles,_tmpIsB2bEnrollmentEnabled,_tmpPricingType,_tmpLocalPriceText,_tmpLocalPriceCurrencyCode,_tmpLocalPriceAmountMicros,_tmpOriginalLocalPriceText,_tmpOriginalLocalPriceCurrencyCode,_tmpOriginalLocalPriceAmountMicros,_tmpSortOrder,_tmpCurriculumUpdatedAt,_tmpSentCompletedLectureCount,_tmpCategoryId,_tmpTopics,_tmpSubcategoryTitle,_tmpIsInPersonalPlanCollection,_tmpIsGenAIPolicyOptedIn)
                // lastAccessedLectureId is not a constructor parameter, so it is read after the
                // Course exists and assigned as a property. Its lookup also happens after every
                // other column is consumed.
                val _tmpLastAccessedLectureId: Long?
                if (_cursor.isNull(_cursorIndexOfLastAccessedLectureId)) {
                    _tmpLastAccessedLectureId = null
                } else {
                    _tmpLastAccessedLectureId = _cursor.getLong(_cursorIndexOfLastAccessedLectureId)
                }
                // The unique-id converter is applied only to a non-NULL value. A NULL column
                // leaves the property null without calling the converter.
                _item.lastAccessedLectureId = _tmpLastAccessedLectureId?.let {
                    ModelTypeConverters.dbToUniqueId(it)
                }
                _result = _item
            } else {
                _result = null
            }
            // The return sits inside the try, so the finally block still runs before the caller
            // gets the Course or null.
            return _result
        } finally {
            // The cursor is closed before query.release() is called. Both run on the normal path and
            // when any of the IllegalStateException or NullPointerException cases above are
            // thrown.
            _cursor.close()
            query.release()
        }
    }
}
