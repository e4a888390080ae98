/*
 * Turns the rows returned by one course query into a list of Course objects, one per row, in the
 * order the cursor yields them. The query runs against the database held by the given
 * CourseDao_Impl, and every column index is looked up before any row is read. Each row is then
 * read column by column: plain types come straight from the cursor, and stored text, numbers and
 * flags go through ModelTypeConverters or DataTypeConverters. The cursor is closed and the query
 * released whenever call leaves, normally or by an exception.
 */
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
import com.veltaren.android.data.model.lecture.LectureUniqueId
import java.util.concurrent.Callable
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate

/**
 * Runs the given course query and maps every row of the result to a [Course].
 */
class CourseListCallable(
    private val courseDao: CourseDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<List<Course>> {

    /**
     * Returns a list holding one Course per row, in cursor order; a query with no rows gives an
     * empty list. Any exception thrown while mapping a row ends the whole call, so the caller
     * never gets a partial list. The return type is the mutable list type, while the Callable
     * interface promises only List<Course>.
     */
    override fun call(): MutableList<Course> {
        // Runs the query on the DAO's __db. The false and null arguments are the copy flag and the
        // cancellation signal, so this call cannot be cancelled through a signal once the query
        // has started.
        val cursor = query(courseDao.__db, query, false, null)
        try {
            // All column indices are resolved once, before the loop, so that each row read uses
            // plain ints. A column the SQL does not select makes getColumnIndexOrThrow throw
            // before any row is touched, so these names must match the columns the query returns.
            val _cursorIndexOfId = getColumnIndexOrThrow(cursor, "id")
            val _cursorIndexOfTitle = getColumnIndexOrThrow(cursor, "title")
            val _cursorIndexOfUrl = getColumnIndexOrThrow(cursor, "url")
            val _cursorIndexOfImage125H = getColumnIndexOrThrow(cursor, "image125H")
            val _cursorIndexOfImage240x135 = getColumnIndexOrThrow(cursor, "image240x135")
            val _cursorIndexOfImage480x270 = getColumnIndexOrThrow(cursor, "image480x270")
            val _cursorIndexOfImage750x422 = getColumnIndexOrThrow(cursor, "image750x422")
            val _cursorIndexOfPublishedTitle = getColumnIndexOrThrow(cursor, "publishedTitle")
            val _cursorIndexOfDescription = getColumnIndexOrThrow(cursor, "description")
            val _cursorIndexOfHeadline = getColumnIndexOrThrow(cursor, "headline")
            val _cursorIndexOfLocale = getColumnIndexOrThrow(cursor, "locale")
            val _cursorIndexOfCaptionLanguages = getColumnIndexOrThrow(cursor, "captionLanguages")
            // ratingDistribution and curriculumItems are stored as text and are decoded later into
            // lists by ModelTypeConverters.
            val _cursorIndexOfRatingDistribution = getColumnIndexOrThrow(cursor, "ratingDistribution")
            val _cursorIndexOfCurriculumItems = getColumnIndexOrThrow(cursor, "curriculumItems")
            val _cursorIndexOfNumLectures = getColumnIndexOrThrow(cursor, "numLectures")
            val _cursorIndexOfNumSubscribers = getColumnIndexOrThrow(cursor, "numSubscribers")
            val _cursorIndexOfContentInfo = getColumnIndexOrThrow(cursor, "contentInfo")
            val _cursorIndexOfNumReviews = getColumnIndexOrThrow(cursor, "numReviews")
            val _cursorIndexOfRating = getColumnIndexOrThrow(cursor, "rating")
            val _cursorIndexOfIsWishlisted = getColumnIndexOrThrow(cursor, "isWishlisted")
            // These three time columns hold Long values that DataTypeConverters turns into Instant
            // objects; each may be NULL.
            val _cursorIndexOfFavoriteTime = getColumnIndexOrThrow(cursor, "favoriteTime")
            val _cursorIndexOfArchiveTime = getColumnIndexOrThrow(cursor, "archiveTime")
            val _cursorIndexOfEnrollmentTime = getColumnIndexOrThrow(cursor, "enrollmentTime")
            val _cursorIndexOfIsUserSubscribed = getColumnIndexOrThrow(cursor, "isUserSubscribed")
            // pricingType is stored as an Int code and becomes a PricingType only through
            // ModelTypeConverters.dbToPricingType.
            val _cursorIndexOfPricingType = getColumnIndexOrThrow(cursor, "pricingType")
            val _cursorIndexOfSalePriceSku = getColumnIndexOrThrow(cursor, "salePriceSku")
            val _cursorIndexOfLocalPriceText = getColumnIndexOrThrow(cursor, "localPriceText")
            val _cursorIndexOfLocalPriceCurrencyCode = getColumnIndexOrThrow(cursor, "localPriceCurrencyCode")
            val _cursorIndexOfLocalPriceAmountMicros = getColumnIndexOrThrow(cursor, "localPriceAmountMicros")
            val _cursorIndexOfOriginalPriceSku = getColumnIndexOrThrow(cursor, "originalPriceSku")
            val _cursorIndexOfOriginalLocalPriceText = getColumnIndexOrThrow(cursor, "originalLocalPriceText")
            val _cursorIndexOfOriginalLocalPriceCurrencyCode =
                getColumnIndexOrThrow(cursor, "originalLocalPriceCurrencyCode")
            val _cursorIndexOfOriginalLocalPriceAmountMicros =
                getColumnIndexOrThrow(cursor, "originalLocalPriceAmountMicros")
            val _cursorIndexOfSentCompletedLectureCount =
                getColumnIndexOrThrow(cursor, "sentCompletedLectureCount")
            val _cursorIndexOfCurriculumUpdatedAt = getColumnIndexOrThrow(cursor, "curriculumUpdatedAt")
            val _cursorIndexOfLastAccessedTime = getColumnIndexOrThrow(cursor, "lastAccessedTime")
            val _cursorIndexOfSortOrder = getColumnIndexOrThrow(cursor, "sortOrder")
            val _cursorIndexOfProgress = getColumnIndexOrThrow(cursor, "progress")
            val _cursorIndexOfIsCourseTakingDisabled = getColumnIndexOrThrow(cursor, "isCourseTakingDisabled")
            val _cursorIndexOfLabel = getColumnIndexOrThrow(cursor, "label")
            val _cursorIndexOfLastUpdateDate = getColumnIndexOrThrow(cursor, "lastUpdateDate")
            val _cursorIndexOfCampaignEndDate = getColumnIndexOrThrow(cursor, "campaignEndDate")
            val _cursorIndexOfIsRecentlyPublished = getColumnIndexOrThrow(cursor, "isRecentlyPublished")
            val _cursorIndexOfHasClosedCaption = getColumnIndexOrThrow(cursor, "hasClosedCaption")
            val _cursorIndexOfNumQuizzes = getColumnIndexOrThrow(cursor, "numQuizzes")
            val _cursorIndexOfNumPracticeTests = getColumnIndexOrThrow(cursor, "numPracticeTests")
            val _cursorIndexOfNumSupplementaryAssets =
                getColumnIndexOrThrow(cursor, "numSupplementaryAssets")
            val _cursorIndexOfNumArticles = getColumnIndexOrThrow(cursor, "numArticles")
            val _cursorIndexOfNumCodingExercises = getColumnIndexOrThrow(cursor, "numCodingExercises")
            val _cursorIndexOfNumAssignments = getColumnIndexOrThrow(cursor, "numAssignments")
            val _cursorIndexOfWhatYouWillLearn = getColumnIndexOrThrow(cursor, "whatYouWillLearn")
            val _cursorIndexOfRequirements = getColumnIndexOrThrow(cursor, "requirements")
            val _cursorIndexOfPromoAssetId = getColumnIndexOrThrow(cursor, "promoAssetId")
            val _cursorIndexOfEstimatedContentLength =
                getColumnIndexOrThrow(cursor, "estimatedContentLength")
            val _cursorIndexOfAlternateRedirectCourseId =
                getColumnIndexOrThrow(cursor, "alternateRedirectCourseId")
            // lastAccessedLectureId is resolved here with the others, but its value is read only
            // after the Course has been built.
            val _cursorIndexOfLastAccessedLectureId = getColumnIndexOrThrow(cursor, "lastAccessedLectureId")
            val _cursorIndexOfBadgeText = getColumnIndexOrThrow(cursor, "badgeText")
            val _cursorIndexOfBadgeFamily = getColumnIndexOrThrow(cursor, "badgeFamily")
            val _cursorIndexOfNumOfPublishedCurriculumObjects =
                getColumnIndexOrThrow(cursor, "numOfPublishedCurriculumObjects")
            val _cursorIndexOfInstructorTitles = getColumnIndexOrThrow(cursor, "instructorTitles")
            val _cursorIndexOfAvailableFeatures = getColumnIndexOrThrow(cursor, "availableFeatures")
            val _cursorIndexOfIsB2bEnrollmentEnabled =
                getColumnIndexOrThrow(cursor, "isB2bEnrollmentEnabled")
            val _cursorIndexOfCategoryId = getColumnIndexOrThrow(cursor, "categoryId")
            val _cursorIndexOfIsInUserSubscription = getColumnIndexOrThrow(cursor, "isInUserSubscription")
            val _cursorIndexOfTopics = getColumnIndexOrThrow(cursor, "topics")
            val _cursorIndexOfIsInPersonalPlanCollection = getColumnIndexOrThrow(cursor, "isInPersonalPlanCollection")
            val _cursorIndexOfSubcategoryTitle = getColumnIndexOrThrow(cursor, "subcategoryTitle")
            val _cursorIndexOfIsGenAIPolicyOptedIn = getColumnIndexOrThrow(cursor, "isGenAIPolicyOptedIn")
            // The five features_ columns together make up one embedded CourseFeatures value, which
            // is assembled near the end of each row.
            val _cursorIndexOfFeaturesDiscussionsCreate =
                getColumnIndexOrThrow(cursor, "features_discussionsCreate")
            val _cursorIndexOfFeaturesDiscussionsView =
                getColumnIndexOrThrow(cursor, "features_discussionsView")
            val _cursorIndexOfFeaturesEnroll = getColumnIndexOrThrow(cursor, "features_enroll")
            val _cursorIndexOfFeaturesReviewsCreate =
                getColumnIndexOrThrow(cursor, "features_reviewsCreate")
            val _cursorIndexOfFeaturesReviewsView = getColumnIndexOrThrow(cursor, "features_reviewsView")
            // The list is sized from cursor.count up front, so it is not grown as rows are added;
            // a count of 0 gives an empty list with no spare capacity.
            val _result = ArrayList<Course>(cursor.count)
            // The cursor starts before the first row, so the first moveToNext moves it to row one;
            // the loop stops when moveToNext returns false after the last row.
            while (cursor.moveToNext()) {
                val _tmpId: Long
                // id is read with getLong and no isNull check, so the code treats this column as
                // never NULL; the same holds for every other column read without a check.
                _tmpId = cursor.getLong(_cursorIndexOfId)
                // For each nullable text column, isNull is checked first so that a SQL NULL
                // becomes a Kotlin null directly and getString is called only on non-NULL values.
                val _tmpTitle: String?
                if (cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = cursor.getString(_cursorIndexOfTitle)
                }
                val _tmpUrl: String?
                if (cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null
                } else {
                    _tmpUrl = cursor.getString(_cursorIndexOfUrl)
                }
                val _tmpImage125H: String?
                if (cursor.isNull(_cursorIndexOfImage125H)) {
                    _tmpImage125H = null
                } else {
                    _tmpImage125H = cursor.getString(_cursorIndexOfImage125H)
                }
                val _tmpImage240x135: String?
                if (cursor.isNull(_cursorIndexOfImage240x135)) {
                    _tmpImage240x135 = null
                } else {
                    _tmpImage240x135 = cursor.getString(_cursorIndexOfImage240x135)
                }
                val _tmpImage480x270: String?
                if (cursor.isNull(_cursorIndexOfImage480x270)) {
                    _tmpImage480x270 = null
                } else {
                    _tmpImage480x270 = cursor.getString(_cursorIndexOfImage480x270)
                }
                val _tmpImage750x422: String?
                if (cursor.isNull(_cursorIndexOfImage750x422)) {
                    _tmpImage750x422 = null
                } else {
                    _tmpImage750x422 = cursor.getString(_cursorIndexOfImage750x422)
                }
                val _tmpPublishedTitle: String?
                if (cursor.isNull(_cursorIndexOfPublishedTitle)) {
                    _tmpPublishedTitle = null
                } else {
                    _tmpPublishedTitle = cursor.getString(_cursorIndexOfPublishedTitle)
                }
                val _tmpDescription: String?
                if (cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = cursor.getString(_cursorIndexOfDescription)
                }
                val _tmpHeadline: String?
                if (cursor.isNull(_cursorIndexOfHeadline)) {
                    _tmpHeadline = null
                } else {
                    _tmpHeadline = cursor.getString(_cursorIndexOfHeadline)
                }
                val _tmpLocale: String?
                if (cursor.isNull(_cursorIndexOfLocale)) {
                    _tmpLocale = null
                } else {
                    _tmpLocale = cursor.getString(_cursorIndexOfLocale)
                }
                // The raw caption-languages text, which may be null, is handed to
                // ModelTypeConverters.dbToStrings, which produces the list stored on the Course.
                val _rawCaptionLanguages: String?
                if (cursor.isNull(_cursorIndexOfCaptionLanguages)) {
                    _rawCaptionLanguages = null
                } else {
                    _rawCaptionLanguages = cursor.getString(_cursorIndexOfCaptionLanguages)
                }
                val _tmpCaptionLanguages = ModelTypeConverters.dbToStrings(_rawCaptionLanguages)
                // Course needs a non-null list here. If the converter yields null, an
                // IllegalStateException is thrown and the whole call fails, and any rows already
                // mapped are dropped.
                if (_tmpCaptionLanguages == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val _rawRatingDistribution: String?
                if (cursor.isNull(_cursorIndexOfRatingDistribution)) {
                    _rawRatingDistribution = null
                } else {
                    _rawRatingDistribution = cursor.getString(_cursorIndexOfRatingDistribution)
                }
                // Rating distribution uses its own converter, dbToRatingDistributions, and has the
                // same rule: a null result throws IllegalStateException and aborts every row.
                val _tmpRatingDistribution = ModelTypeConverters.dbToRatingDistributions(_rawRatingDistribution)
                if (_tmpRatingDistribution == null) {
                    throw IllegalStateException("Expected non-null java.util.List<com.veltaren.android.data.model.course.RatingDistributionItem>, but it was null.")
                }
                val _rawCurriculumItems: String?
                if (cursor.isNull(_cursorIndexOfCurriculumItems)) {
                    _rawCurriculumItems = null
                } else {
                    _rawCurriculumItems = cursor.getString(_cursorIndexOfCurriculumItems)
                }
                // curriculumItems uses the same text-to-list converter as caption languages and
                // must also come back non-null.
                val _tmpCurriculumItems = ModelTypeConverters.dbToStrings(_rawCurriculumItems)
                if (_tmpCurriculumItems == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                // These counts are read with getInt and no null check, so NULL is not treated as a
                // separate case for them.
                val _tmpNumLectures: Int
                _tmpNumLectures = cursor.getInt(_cursorIndexOfNumLectures)
                val _tmpNumSubscribers: Int
                _tmpNumSubscribers = cursor.getInt(_cursorIndexOfNumSubscribers)
                val _tmpContentInfo: String?
                if (cursor.isNull(_cursorIndexOfContentInfo)) {
                    _tmpContentInfo = null
                } else {
                    _tmpContentInfo = cursor.getString(_cursorIndexOfContentInfo)
                }
                val _tmpNumReviews: Int
                _tmpNumReviews = cursor.getInt(_cursorIndexOfNumReviews)
                val _tmpRating: Float
                // rating is read with getFloat, so a stored value is narrowed to Float precision.
                _tmpRating = cursor.getFloat(_cursorIndexOfRating)
                val _tmpIsWishlisted: Boolean
                val _rawIsWishlisted: Int
                _rawIsWishlisted = cursor.getInt(_cursorIndexOfIsWishlisted)
                // A flag stored as an Int counts as true for any nonzero value: 1 gives true, 0
                // gives false and -1 also gives true.
                _tmpIsWishlisted = _rawIsWishlisted != 0
                val _tmpFavoriteTime: Instant?
                val _rawFavoriteTime: Long?
                if (cursor.isNull(_cursorIndexOfFavoriteTime)) {
                    _rawFavoriteTime = null
                } else {
                    _rawFavoriteTime = cursor.getLong(_cursorIndexOfFavoriteTime)
                }
                // favoriteTime may stay null: the raw value, null or not, goes to toInstant and
                // the result is stored without a check, unlike curriculumUpdatedAt below.
                _tmpFavoriteTime = DataTypeConverters.toInstant(_rawFavoriteTime)
                val _tmpArchiveTime: Instant?
                val _rawArchiveTime: Long?
                if (cursor.isNull(_cursorIndexOfArchiveTime)) {
                    _rawArchiveTime = null
                } else {
                    _rawArchiveTime = cursor.getLong(_cursorIndexOfArchiveTime)
                }
                // archiveTime follows the same nullable path as favoriteTime.
                _tmpArchiveTime = DataTypeConverters.toInstant(_rawArchiveTime)
                val _tmpEnrollmentTime: Instant?
                val _rawEnrollmentTime: Long?
                if (cursor.isNull(_cursorIndexOfEnrollmentTime)) {
                    _rawEnrollmentTime = null
                } else {
                    _rawEnrollmentTime = cursor.getLong(_cursorIndexOfEnrollmentTime)
                }
                // enrollmentTime follows the same nullable path; a NULL column leads to toInstant
                // being called with null.
                _tmpEnrollmentTime = DataTypeConverters.toInstant(_rawEnrollmentTime)
                val _tmpIsUserSubscribed: Boolean
                val _rawIsUserSubscribed: Int
                _rawIsUserSubscribed = cursor.getInt(_cursorIndexOfIsUserSubscribed)
                _tmpIsUserSubscribed = _rawIsUserSubscribed != 0
                val _tmpPricingType: PricingType?
                val _rawPricingType: Int?
                if (cursor.isNull(_cursorIndexOfPricingType)) {
                    _rawPricingType = null
                } else {
                    _rawPricingType = cursor.getInt(_cursorIndexOfPricingType)
                }
                // The converter gets null when the column is NULL, so how an absent pricing type
                // is mapped depends only on dbToPricingType.
                _tmpPricingType = ModelTypeConverters.dbToPricingType(_rawPricingType)
                val _tmpSalePriceSku: String?
                if (cursor.isNull(_cursorIndexOfSalePriceSku)) {
                    _tmpSalePriceSku = null
                } else {
                    _tmpSalePriceSku = cursor.getString(_cursorIndexOfSalePriceSku)
                }
                val _tmpLocalPriceText: String?
                if (cursor.isNull(_cursorIndexOfLocalPriceText)) {
                    _tmpLocalPriceText = null
                } else {
                    _tmpLocalPriceText = cursor.getString(_cursorIndexOfLocalPriceText)
                }
                val _tmpLocalPriceCurrencyCode: String?
                if (cursor.isNull(_cursorIndexOfLocalPriceCurrencyCode)) {
                    _tmpLocalPriceCurrencyCode = null
                } else {
                    _tmpLocalPriceCurrencyCode =
                        cursor.getString(_cursorIndexOfLocalPriceCurrencyCode)
                }
                val _tmpLocalPriceAmountMicros: Long
                // The local price amount is a non-null Long read with no isNull check, while its
                // text and currency code beside it are nullable.
                _tmpLocalPriceAmountMicros = cursor.getLong(_cursorIndexOfLocalPriceAmountMicros)
                val _tmpOriginalPriceSku: String?
                if (cursor.isNull(_cursorIndexOfOriginalPriceSku)) {
                    _tmpOriginalPriceSku = null
                } else {
                    _tmpOriginalPriceSku = cursor.getString(_cursorIndexOfOriginalPriceSku)
                }
                val _tmpOriginalLocalPriceText: String?
                if (cursor.isNull(_cursorIndexOfOriginalLocalPriceText)) {
                    _tmpOriginalLocalPriceText = null
                } else {
                    _tmpOriginalLocalPriceText =
                        cursor.getString(_cursorIndexOfOriginalLocalPriceText)
                }
                val _tmpOriginalLocalPriceCurrencyCode: String?
                if (cursor.isNull(_cursorIndexOfOriginalLocalPriceCurrencyCode)) {
                    _tmpOriginalLocalPriceCurrencyCode = null
                } else {
                    _tmpOriginalLocalPriceCurrencyCode =
                        cursor.getString(_cursorIndexOfOriginalLocalPriceCurrencyCode)
                }
                val _tmpOriginalLocalPriceAmountMicros: Long
                // The original price amount, like the local one, is read as a non-null Long.
                _tmpOriginalLocalPriceAmountMicros =
                    cursor.getLong(_cursorIndexOfOriginalLocalPriceAmountMicros)
                val _tmpSentCompletedLectureCount: Int
                _tmpSentCompletedLectureCount =
                    cursor.getInt(_cursorIndexOfSentCompletedLectureCount)
                val _tmpCurriculumUpdatedAt: Instant?
                val _rawCurriculumUpdatedAt: Long?
                if (cursor.isNull(_cursorIndexOfCurriculumUpdatedAt)) {
                    _rawCurriculumUpdatedAt = null
                } else {
                    _rawCurriculumUpdatedAt = cursor.getLong(_cursorIndexOfCurriculumUpdatedAt)
                }
                // curriculumUpdatedAt is converted from its nullable raw Long the same way as the
                // other Instant columns, but it is then required to be non-null.
                _tmpCurriculumUpdatedAt = DataTypeConverters.toInstant(_rawCurriculumUpdatedAt)
                // A null curriculumUpdatedAt throws IllegalStateException, which fails the whole
                // list, not just this row.
                if (_tmpCurriculumUpdatedAt == null) {
                    throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                }
                val _tmpLastAccessedTime: Instant?
                val _rawLastAccessedTime: Long?
                if (cursor.isNull(_cursorIndexOfLastAccessedTime)) {
                    _rawLastAccessedTime = null
                } else {
                    _rawLastAccessedTime = cursor.getLong(_cursorIndexOfLastAccessedTime)
                }
                _tmpLastAccessedTime = DataTypeConverters.toInstant(_rawLastAccessedTime)
                // lastAccessedTime is required to be non-null in the same way as
                // curriculumUpdatedAt.
                if (_tmpLastAccessedTime == null) {
                    throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                }
                val _tmpSortOrder: Int
                _tmpSortOrder = cursor.getInt(_cursorIndexOfSortOrder)
                val _tmpProgress: Int
                _tmpProgress = cursor.getInt(_cursorIndexOfProgress)
                val _tmpIsCourseTakingDisabled: Boolean?
                val _rawIsCourseTakingDisabled: Int?
                if (cursor.isNull(_cursorIndexOfIsCourseTakingDisabled)) {
                    _rawIsCourseTakingDisabled = null
                } else {
                    _rawIsCourseTakingDisabled = cursor.getInt(_cursorIndexOfIsCourseTakingDisabled)
                }
                // This keeps three states: NULL gives null, 0 gives false and 5 gives true. The
                // null case does not survive, though, because the Course constructor below takes
                // this value with !!.
                _tmpIsCourseTakingDisabled =
                    if (_rawIsCourseTakingDisabled == null) null else _rawIsCourseTakingDisabled != 0
                val _tmpLabel: Label?
                val _rawLabel: String?
                if (cursor.isNull(_cursorIndexOfLabel)) {
                    _rawLabel = null
                } else {
                    _rawLabel = cursor.getString(_cursorIndexOfLabel)
                }
                // label is stored as text and ModelTypeConverters.toLabel maps it to a Label,
                // receiving null when the column is NULL.
                _tmpLabel = ModelTypeConverters.toLabel(_rawLabel)
                val _tmpLastUpdateDate: LocalDate?
                val _rawLastUpdateDate: Long?
                if (cursor.isNull(_cursorIndexOfLastUpdateDate)) {
                    _rawLastUpdateDate = null
                } else {
                    _rawLastUpdateDate = cursor.getLong(_cursorIndexOfLastUpdateDate)
                }
                // lastUpdateDate is stored as a Long and DataTypeConverters.toLocalDate turns it
                // into a LocalDate; the result stays nullable.
                _tmpLastUpdateDate = DataTypeConverters.toLocalDate(_rawLastUpdateDate)
                val _tmpCampaignEndDate: Instant?
                val _rawCampaignEndDate: Long?
                if (cursor.isNull(_cursorIndexOfCampaignEndDate)) {
                    _rawCampaignEndDate = null
                } else {
                    _rawCampaignEndDate = cursor.getLong(_cursorIndexOfCampaignEndDate)
                }
                // campaignEndDate uses the same Instant converter and has no non-null requirement.
                _tmpCampaignEndDate = DataTypeConverters.toInstant(_rawCampaignEndDate)
                val _tmpIsRecentlyPublished: Boolean
                val _rawIsRecentlyPublished: Int
                _rawIsRecentlyPublished = cursor.getInt(_cursorIndexOfIsRecentlyPublished)
                // isRecentlyPublished and the flags after it are non-null Ints mapped with the
                // same nonzero rule as isWishlisted.
                _tmpIsRecentlyPublished = _rawIsRecentlyPublished != 0
                val _tmpHasClosedCaption: Boolean
                val _rawHasClosedCaption: Int
                _rawHasClosedCaption = cursor.getInt(_cursorIndexOfHasClosedCaption)
                _tmpHasClosedCaption = _rawHasClosedCaption != 0
                val _tmpNumQuizzes: Int
                _tmpNumQuizzes = cursor.getInt(_cursorIndexOfNumQuizzes)
                val _tmpNumPracticeTests: Int
                _tmpNumPracticeTests = cursor.getInt(_cursorIndexOfNumPracticeTests)
                val _tmpNumSupplementaryAssets: Int
                _tmpNumSupplementaryAssets = cursor.getInt(_cursorIndexOfNumSupplementaryAssets)
                val _tmpNumArticles: Int
                _tmpNumArticles = cursor.getInt(_cursorIndexOfNumArticles)
                val _tmpNumCodingExercises: Int
                _tmpNumCodingExercises = cursor.getInt(_cursorIndexOfNumCodingExercises)
                val _tmpNumAssignments: Int
                _tmpNumAssignments = cursor.getInt(_cursorIndexOfNumAssignments)
                val _rawWhatYouWillLearn: String?
                if (cursor.isNull(_cursorIndexOfWhatYouWillLearn)) {
                    _rawWhatYouWillLearn = null
                } else {
                    _rawWhatYouWillLearn = cursor.getString(_cursorIndexOfWhatYouWillLearn)
                }
                // whatYouWillLearn is decoded with dbToStrings and, like the other list columns,
                // must not come back null.
                val _tmpWhatYouWillLearn = ModelTypeConverters.dbToStrings(_rawWhatYouWillLearn)
                if (_tmpWhatYouWillLearn == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val _rawRequirements: String?
                if (cursor.isNull(_cursorIndexOfRequirements)) {
                    _rawRequirements = null
                } else {
                    _rawRequirements = cursor.getString(_cursorIndexOfRequirements)
                }
                // requirements follows the same non-null list rule; a null result throws
                // IllegalStateException.
                val _tmpRequirements = ModelTypeConverters.dbToStrings(_rawRequirements)
                if (_tmpRequirements == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val _tmpPromoAssetId: Long
                // promoAssetId is read as a non-null Long, with no null check.
                _tmpPromoAssetId = cursor.getLong(_cursorIndexOfPromoAssetId)
                // estimatedContentLength is read as a nullable Int, but the Course constructor
                // takes it with !!, so a NULL here throws NullPointerException for the whole call.
                val _tmpEstimatedContentLength: Int?
                if (cursor.isNull(_cursorIndexOfEstimatedContentLength)) {
                    _tmpEstimatedContentLength = null
                } else {
                    _tmpEstimatedContentLength = cursor.getInt(_cursorIndexOfEstimatedContentLength)
                }
                val _tmpAlternateRedirectCourseId: Long
                // alternateRedirectCourseId is read as a non-null Long, with no isNull check.
                _tmpAlternateRedirectCourseId =
                    cursor.getLong(_cursorIndexOfAlternateRedirectCourseId)
                val _rawBadgeText: String?
                if (cursor.isNull(_cursorIndexOfBadgeText)) {
                    _rawBadgeText = null
                } else {
                    _rawBadgeText = cursor.getString(_cursorIndexOfBadgeText)
                }
                // Badge text and badge family go to Course unchanged, with no converter between
                // the column and the field.
                val _tmpBadgeText = _rawBadgeText
                val _rawBadgeFamily: String?
                if (cursor.isNull(_cursorIndexOfBadgeFamily)) {
                    _rawBadgeFamily = null
                } else {
                    _rawBadgeFamily = cursor.getString(_cursorIndexOfBadgeFamily)
                }
                val _tmpBadgeFamily = _rawBadgeFamily
                val _tmpNumOfPublishedCurriculumObjects: Int
                _tmpNumOfPublishedCurriculumObjects =
                    cursor.getInt(_cursorIndexOfNumOfPublishedCurriculumObjects)
                val _rawInstructorTitles: String?
                if (cursor.isNull(_cursorIndexOfInstructorTitles)) {
                    _rawInstructorTitles = null
                } else {
                    _rawInstructorTitles = cursor.getString(_cursorIndexOfInstructorTitles)
                }
                // instructorTitles is decoded with dbToStrings and must be non-null.
                val _tmpInstructorTitles = ModelTypeConverters.dbToStrings(_rawInstructorTitles)
                if (_tmpInstructorTitles == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val _rawAvailableFeatures: String?
                if (cursor.isNull(_cursorIndexOfAvailableFeatures)) {
                    _rawAvailableFeatures = null
                } else {
                    _rawAvailableFeatures = cursor.getString(_cursorIndexOfAvailableFeatures)
                }
                // availableFeatures goes through the same converter but has no null check, so a
                // null list reaches the Course constructor as it is.
                val _tmpAvailableFeatures = ModelTypeConverters.dbToStrings(_rawAvailableFeatures)
                val _tmpIsB2bEnrollmentEnabled: Boolean?
                val _rawIsB2bEnrollmentEnabled: Int?
                if (cursor.isNull(_cursorIndexOfIsB2bEnrollmentEnabled)) {
                    _rawIsB2bEnrollmentEnabled = null
                } else {
                    _rawIsB2bEnrollmentEnabled = cursor.getInt(_cursorIndexOfIsB2bEnrollmentEnabled)
                }
                // The B2B flag keeps its three states (NULL gives null, 0 gives false, nonzero
                // gives true) and, unlike isCourseTakingDisabled, is passed to Course without !!.
                _tmpIsB2bEnrollmentEnabled =
                    if (_rawIsB2bEnrollmentEnabled == null) null else _rawIsB2bEnrollmentEnabled != 0
                val _tmpCategoryId: Long
                _tmpCategoryId = cursor.getLong(_cursorIndexOfCategoryId)
                val _tmpIsInUserSubscription: Boolean
                val _rawIsInUserSubscription: Int
                _rawIsInUserSubscription = cursor.getInt(_cursorIndexOfIsInUserSubscription)
                _tmpIsInUserSubscription = _rawIsInUserSubscription != 0
                val _rawTopics: String?
                if (cursor.isNull(_cursorIndexOfTopics)) {
                    _rawTopics = null
                } else {
                    _rawTopics = cursor.getString(_cursorIndexOfTopics)
                }
                // topics is the last decoded list column and has the same non-null rule.
                val _tmpTopics = ModelTypeConverters.dbToStrings(_rawTopics)
                if (_tmpTopics == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val _tmpIsInPersonalPlanCollection: Boolean
                val _rawIsInPersonalPlanCollection: Int
                _rawIsInPersonalPlanCollection = cursor.getInt(_cursorIndexOfIsInPersonalPlanCollection)
                _tmpIsInPersonalPlanCollection = _rawIsInPersonalPlanCollection != 0
                val _tmpSubcategoryTitle: String?
                if (cursor.isNull(_cursorIndexOfSubcategoryTitle)) {
                    _tmpSubcategoryTitle = null
                } else {
                    _tmpSubcategoryTitle = cursor.getString(_cursorIndexOfSubcategoryTitle)
                }
                val _tmpIsGenAIPolicyOptedIn: Boolean
                val _rawIsGenAIPolicyOptedIn: Int
                _rawIsGenAIPolicyOptedIn = cursor.getInt(_cursorIndexOfIsGenAIPolicyOptedIn)
                _tmpIsGenAIPolicyOptedIn = _rawIsGenAIPolicyOptedIn != 0
                // The embedded features object is only built when at least one of its columns is set
                val _tmpFeatures: CourseFeatures?
                if (cursor.isNull(_cursorIndexOfFeaturesDiscussionsCreate) && cursor.isNull(
                        _cursorIndexOfFeaturesDiscussionsView
                    ) && cursor.isNull(_cursorIndexOfFeaturesEnroll) && cursor.isNull(
                        _cursorIndexOfFeaturesReviewsCreate
                    ) && cursor.isNull(
                        _cursorIndexOfFeaturesReviewsView
                    )
                ) {
                    // When all five features columns are NULL, no CourseFeatures object is made.
                    // The !! on _tmpFeatures in the constructor call then throws
                    // NullPointerException, so every row needs at least one features column set.
                    _tmpFeatures = null
                } else {
                    // Once at least one features column is set, a single NULL column means false.
                    // For example, discussionsCreate=1 with the other four NULL gives
                    // CourseFeatures(true, false, false, false, false).
                    val _tmpDiscussionsCreate: Boolean
                    val _rawDiscussionsCreate: Int?
                    if (cursor.isNull(_cursorIndexOfFeaturesDiscussionsCreate)) _rawDiscussionsCreate = null else _rawDiscussionsCreate =
                        cursor.getInt(_cursorIndexOfFeaturesDiscussionsCreate)
                    _tmpDiscussionsCreate = _rawDiscussionsCreate!=null && _rawDiscussionsCreate != 0
                    val _tmpDiscussionsView: Boolean
                    val _rawDiscussionsView: Int?
                    if (cursor.isNull(_cursorIndexOfFeaturesDiscussionsView)) _rawDiscussionsView = null else _rawDiscussionsView =
                        cursor.getInt(_cursorIndexOfFeaturesDiscussionsView)
                    _tmpDiscussionsView = _rawDiscussionsView!=null && _rawDiscussionsView != 0
                    val _tmpEnroll: Boolean
                    val _rawEnroll: Int?
                    if (cursor.isNull(_cursorIndexOfFeaturesEnroll)) _rawEnroll = null else _rawEnroll =
                        cursor.getInt(_cursorIndexOfFeaturesEnroll)
                    _tmpEnroll = _rawEnroll!=null && _rawEnroll != 0
                    val _tmpReviewsCreate: Boolean
                    val _rawReviewsCreate: Int?
                    if (cursor.isNull(_cursorIndexOfFeaturesReviewsCreate)) _rawReviewsCreate = null else _rawReviewsCreate =
                        cursor.getInt(_cursorIndexOfFeaturesReviewsCreate)
                    _tmpReviewsCreate = _rawReviewsCreate!=null && _rawReviewsCreate != 0
                    val _tmpReviewsView: Boolean
                    val _rawReviewsView: Int?
                    if (cursor.isNull(_cursorIndexOfFeaturesReviewsView)) _rawReviewsView = null else _rawReviewsView =
                        cursor.getInt(_cursorIndexOfFeaturesReviewsView)
                    _tmpReviewsView = _rawReviewsView!=null && _rawReviewsView != 0
                    // The arguments are positional in the order discussionsCreate,
                    // discussionsView, enroll, reviewsCreate, reviewsView, so this list must
                    // follow the CourseFeatures constructor order.
                    _tmpFeatures = CourseFeatures(
                        _tmpDiscussionsCreate,
                        _tmpDiscussionsView,
                        _tmpEnroll,
                        _tmpReviewsCreate,
                        _tmpReviewsView
                    )
                }
                // Course is built from positional arguments whose order follows the constructor,
                // not the column order: description comes before headline, and headline before
                // url. The !! on title, estimatedContentLength, features and
                // isCourseTakingDisabled throws NullPointerException when any of them is null,
                // which ends the call with no list.
                val _item = Course(
                    _tmpId,
                    _tmpTitle!!,
                    _tmpDescription,
                    _tmpHeadline,
                    _tmpUrl,
                    _tmpImage125H,
                    _tmpImage240x135,
                    _tmpImage480x270,
                    _tmpImage750x422,
                    _tmpPublishedTitle,
                    _tmpIsUserSubscribed,
                    _tmpIsInUserSubscription,
                    _tmpPromoAssetId,
                    _tmpIsRecentlyPublished,
                    _tmpLastUpdateDate,
                    _tmpCampaignEndDate,
                    _tmpContentInfo,
                    _tmpEstimatedContentLength!!,
                    _tmpIsWishlisted,
                    _tmpProgress,
                    _tmpLastAccessedTime,
                    _tmpFavoriteTime,
                    _tmpArchiveTime,
                    _tmpEnrollmentTime,
                    _tmpFeatures!!,
                    _tmpLabel,
                    _tmpNumLectures,
                    _tmpNumQuizzes,
                    _tmpNumPracticeTests,
                    _tmpNumArticles,
                    _tmpNumCodingExercises,
                    _tmpNumAssignments,
                    _tmpNumSupplementaryAssets,
                    _tmpHasClosedCaption,
                    _tmpNumSubscribers,
                    _tmpAlternateRedirectCourseId,
                    _tmpSalePriceSku,
                    _tmpOriginalPriceSku,
                    _tmpIsCourseTakingDisabled!!,
                    _tmpCurriculumItems,
                    _tmpLocale,
                    _tmpCaptionLanguages,
                    _tmpWhatYouWillLearn,
                    _tmpRequirements,
                    _tmpRating,
                    _tmpRatingDistribution,
                    _tmpNumReviews,
                    _tmpBadgeText,
                    _tmpBadgeFamily,
                    _tmpNumOfPublishedCurriculumObjects,
                    _tmpAvailableFeatures,
                    _tmpInstructorTitles,
                    _tmpIsB2bEnrollmentEnabled,
                    _tmpPricingType,
                    _tmpLocalPriceText,
                    _tmpLocalPriceCurrencyCode,
                    _tmpLocalPriceAmountMicros,
                    _tmpOriginalLocalPriceText,
                    _tmpOriginalLocalPriceCurrencyCode,
                    _tmpOriginalLocalPriceAmountMicros,
                    _tmpSortOrder,
                    _tmpCurriculumUpdatedAt,
                    _tmpSentCompletedLectureCount,
                    _tmpCategoryId,
                    _tmpTopics,
                    _tmpSubcategoryTitle,
                    _tmpIsInPersonalPlanCollection,
                    _tmpIsGenAIPolicyOptedIn
                )
                // lastAccessedLectureId is not a constructor parameter, so it is read after the
                // Course exists and set afterwards as a property.
                val _tmpLastAccessedLectureId: LectureUniqueId?
                val _rawLastAccessedLectureId: Long?
                if (cursor.isNull(_cursorIndexOfLastAccessedLectureId)) {
                    _rawLastAccessedLectureId = null
                } else {
                    _rawLastAccessedLectureId = cursor.getLong(_cursorIndexOfLastAccessedLectureId)
                }
                // A NULL column skips dbToUniqueId entirely, so that converter is only ever called
                // with a non-null Long.
                _tmpLastAccessedLectureId = if (_rawLastAccessedLectureId == null) {
                    null
                } else {
                    ModelTypeConverters.dbToUniqueId(_rawLastAccessedLectureId)
                }
                // This assignment must come before the add, so that each Course in the list
                // already carries its lecture id.
                _item.lastAccessedLectureId = _tmpLastAccessedLectureId
                // Adding in loop order keeps the list in the same order the query's rows come in.
                _result.add(_item)
            }
            // The list is returned from inside the try block; the finally block still runs before
            // the caller receives it.
            return _result
        } finally {
            // The cursor is closed and then the query is released, on every exit path, including
            // the IllegalStateException and NullPointerException cases above.
            cursor.close()
            // release hands the RoomSQLiteQuery back once its results have been read, so the query
            // object is finished with when call returns.
            query.release()
        }
    }
}
