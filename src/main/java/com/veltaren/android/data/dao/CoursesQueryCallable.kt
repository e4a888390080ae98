/*
 * Reads every row of a prepared Room query into a list of Course objects. Column positions are
 * looked up by name once, and then each row is read field by field. Plain numbers and strings are
 * read directly. Stored lists, codes, dates and instants go through ModelTypeConverters and
 * DataTypeConverters, and the five features_ columns are combined into one CourseFeatures. Each
 * Course is built from those values, and lastAccessedLectureId is set on it afterwards because it
 * is not a constructor argument. The cursor is closed and the query released in a finally block,
 * so one instance serves one call.
 */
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
 * Holds the DAO implementation only to reach its database, plus the query to run. Because call
 * releases that query when it finishes, the same statement must not be run or touched again
 * afterwards.
 */
class CoursesQueryCallable(
    private val courseDao: CourseDao_Impl,
    private val statement: RoomSQLiteQuery
): Callable<List<Course>> {
    /**
     * Returns an empty list when the query yields no rows. A failure in any row stops the whole
     * read, and rows already mapped are lost. error() throws IllegalStateException when a
     * converter gives null for a non-null list or instant. The !! operator throws
     * NullPointerException when title, estimatedContentLength, features or isCourseTakingDisabled
     * ends up null.
     */
    @Suppress("DEPRECATION")
    public override fun call(): List<Course> {
        // Opens a cursor for the prepared query on the DAO's database. Everything after this point
        // runs inside try, so once the cursor exists it is always closed.
        val _cursor: Cursor = query(courseDao.database, this.statement, false)
        try {
            // Each column index is looked up once by name, before the loop, so the SELECT may list
            // its columns in any order but must contain every one of these names.
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing column before
            // any row is read.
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
            // ratingDistribution holds encoded text that the row loop decodes with
            // dbToRatingDistributions instead of dbToStrings.
            val _cursorIndexOfRatingDistribution: Int = getColumnIndexOrThrow(_cursor,
                    "ratingDistribution")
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
            // isUserSubscribed, like the other flag columns here, holds an integer that the loop
            // turns into a Boolean.
            val _cursorIndexOfIsUserSubscribed: Int = getColumnIndexOrThrow(_cursor, "isUserSubscribed")
            // pricingType holds an integer code that each row decodes with dbToPricingType.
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
            val _cursorIndexOfCurriculumUpdatedAt: Int = getColumnIndexOrThrow(_cursor,
                    "curriculumUpdatedAt")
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
            // This index is resolved with the others but used only after the Course object has
            // been built.
            val _cursorIndexOfLastAccessedLectureId: Int = getColumnIndexOrThrow(_cursor,
                    "lastAccessedLectureId")
            val _cursorIndexOfBadgeText: Int = getColumnIndexOrThrow(_cursor, "badgeText")
            val _cursorIndexOfBadgeFamily: Int = getColumnIndexOrThrow(_cursor, "badgeFamily")
            val _cursorIndexOfNumOfPublishedCurriculumObjects: Int = getColumnIndexOrThrow(_cursor,
                    "numOfPublishedCurriculumObjects")
            // instructorTitles, availableFeatures and topics, like the other list columns, hold
            // encoded text that the row loop decodes with dbToStrings.
            val _cursorIndexOfInstructorTitles: Int = getColumnIndexOrThrow(_cursor, "instructorTitles")
            val _cursorIndexOfAvailableFeatures: Int = getColumnIndexOrThrow(_cursor,
                    "availableFeatures")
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
            // The five features_ columns carry the fields of one CourseFeatures value. They are
            // combined into that object after every other field has been read.
            val _cursorIndexOfDiscussionsCreate: Int = getColumnIndexOrThrow(_cursor,
                    "features_discussionsCreate")
            val _cursorIndexOfDiscussionsView: Int = getColumnIndexOrThrow(_cursor,
                    "features_discussionsView")
            val _cursorIndexOfEnroll: Int = getColumnIndexOrThrow(_cursor, "features_enroll")
            val _cursorIndexOfReviewsCreate: Int = getColumnIndexOrThrow(_cursor, "features_reviewsCreate")
            val _cursorIndexOfReviewsView: Int = getColumnIndexOrThrow(_cursor, "features_reviewsView")
            // The list is sized to the cursor's row count up front. A fresh cursor sits before the
            // first row, so moveToNext visits each row once: three rows give capacity 3 and three
            // passes through the loop.
            val _result: MutableList<Course> = ArrayList<Course>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _tmpId: Long
                // id, like every field read with getLong, getInt or getFloat and no isNull check,
                // is treated as a non-null column.
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                // Nullable text columns all follow this pattern: check isNull first, so that SQL
                // NULL maps to a Kotlin null explicitly rather than through getString.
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
                // List fields are stored as a single text value and decoded by
                // ModelTypeConverters.dbToStrings. The raw column may be NULL, but the decoded
                // list may not.
                val _tmpCaptionLanguages: List<String>
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfCaptionLanguages)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCaptionLanguages)
                }
                // The converter receives the raw text or null. If it returns null for this
                // non-null field, error() throws IllegalStateException and ends the whole read.
                // The same rule holds for curriculumItems, whatYouWillLearn, requirements,
                // instructorTitles and topics.
                val _tmp_1: List<String>? = ModelTypeConverters.dbToStrings(_tmp)
                if (_tmp_1 == null) {
                    error("Expected non-null java.util.List<java.lang.String>, but it was null.")
                } else {
                    _tmpCaptionLanguages = _tmp_1
                }
                // The rating distribution has its own decoder, dbToRatingDistributions, under the
                // same rule: it is stored as text, and a null decoded list stops the read.
                val _tmpRatingDistribution: List<RatingDistributionItem>
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfRatingDistribution)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfRatingDistribution)
                }
                val _tmp_3: List<RatingDistributionItem>? =
                        ModelTypeConverters.dbToRatingDistributions(_tmp_2)
                if (_tmp_3 == null) {
                    error("Expected non-null java.util.List<com.veltaren.android.data.model.course.RatingDistributionItem>, but it was null.")
                } else {
                    _tmpRatingDistribution = _tmp_3
                }
                val _tmpCurriculumItems: List<String>
                val _tmp_4: String?
                if (_cursor.isNull(_cursorIndexOfCurriculumItems)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfCurriculumItems)
                }
                val _tmp_5: List<String>? = ModelTypeConverters.dbToStrings(_tmp_4)
                if (_tmp_5 == null) {
                    error("Expected non-null java.util.List<java.lang.String>, but it was null.")
                } else {
                    _tmpCurriculumItems = _tmp_5
                }
                // Counts such as numLectures and numSubscribers are read directly as Int. The
                // numLectures value later fills Course's numVideoLectures parameter.
                val _tmpNumLectures: Int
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
                // rating is the only field read as a Float.
                _tmpRating = _cursor.getFloat(_cursorIndexOfRating)
                // Booleans are stored as integers and mapped with != 0. A stored 0 gives false,
                // and any other value, 1 or 2 alike, gives true.
                val _tmpIsWishlisted: Boolean
                val _tmp_6: Int
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsWishlisted)
                _tmpIsWishlisted = _tmp_6 != 0
                // For nullable timestamps, a NULL column is kept as a null Long and passed to
                // DataTypeConverters.toInstant. Whatever comes back is stored, null included,
                // because favoriteTime, archiveTime, enrollmentTime and campaignEndDate all accept
                // null.
                val _tmpFavoriteTime: Instant?
                val _tmp_7: Long?
                if (_cursor.isNull(_cursorIndexOfFavoriteTime)) {
                    _tmp_7 = null
                } else {
                    _tmp_7 = _cursor.getLong(_cursorIndexOfFavoriteTime)
                }
                _tmpFavoriteTime = DataTypeConverters.toInstant(_tmp_7)
                val _tmpArchiveTime: Instant?
                val _tmp_8: Long?
                if (_cursor.isNull(_cursorIndexOfArchiveTime)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = _cursor.getLong(_cursorIndexOfArchiveTime)
                }
                _tmpArchiveTime = DataTypeConverters.toInstant(_tmp_8)
                val _tmpEnrollmentTime: Instant?
                val _tmp_9: Long?
                if (_cursor.isNull(_cursorIndexOfEnrollmentTime)) {
                    _tmp_9 = null
                } else {
                    _tmp_9 = _cursor.getLong(_cursorIndexOfEnrollmentTime)
                }
                _tmpEnrollmentTime = DataTypeConverters.toInstant(_tmp_9)
                val _tmpIsUserSubscribed: Boolean
                val _tmp_10: Int
                _tmp_10 = _cursor.getInt(_cursorIndexOfIsUserSubscribed)
                _tmpIsUserSubscribed = _tmp_10 != 0
                // pricingType is stored as an integer code and decoded by dbToPricingType. A null
                // code is still passed to the converter, and the field accepts a null result.
                val _tmpPricingType: PricingType?
                val _tmp_11: Int?
                if (_cursor.isNull(_cursorIndexOfPricingType)) {
                    _tmp_11 = null
                } else {
                    _tmp_11 = _cursor.getInt(_cursorIndexOfPricingType)
                }
                _tmpPricingType = ModelTypeConverters.dbToPricingType(_tmp_11)
                // The sale price SKU, local price text and currency code may each be NULL, and a
                // NULL is kept as null.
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
                    _tmpLocalPriceCurrencyCode = _cursor.getString(_cursorIndexOfLocalPriceCurrencyCode)
                }
                // Both micros amounts are read as Long without a null check, unlike the SKU, price
                // text and currency code columns around them.
                val _tmpLocalPriceAmountMicros: Long
                _tmpLocalPriceAmountMicros = _cursor.getLong(_cursorIndexOfLocalPriceAmountMicros)
                // The original price fields mirror the sale price fields: a nullable SKU, text and
                // currency code, and a Long micros amount.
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
                    _tmpOriginalLocalPriceText = _cursor.getString(_cursorIndexOfOriginalLocalPriceText)
                }
                val _tmpOriginalLocalPriceCurrencyCode: String?
                if (_cursor.isNull(_cursorIndexOfOriginalLocalPriceCurrencyCode)) {
                    _tmpOriginalLocalPriceCurrencyCode = null
                } else {
                    _tmpOriginalLocalPriceCurrencyCode = _cursor.getString(_cursorIndexOfOriginalLocalPriceCurrencyCode)
                }
                val _tmpOriginalLocalPriceAmountMicros: Long
                _tmpOriginalLocalPriceAmountMicros = _cursor.getLong(_cursorIndexOfOriginalLocalPriceAmountMicros)
                val _tmpSentCompletedLectureCount: Int
                _tmpSentCompletedLectureCount = _cursor.getInt(_cursorIndexOfSentCompletedLectureCount)
                // curriculumUpdatedAt must be a non-null Instant. The column itself may still be
                // NULL, but if toInstant then returns null, error() throws IllegalStateException
                // for the whole read.
                val _tmpCurriculumUpdatedAt: Instant
                val _tmp_12: Long?
                if (_cursor.isNull(_cursorIndexOfCurriculumUpdatedAt)) {
                    _tmp_12 = null
                } else {
                    _tmp_12 = _cursor.getLong(_cursorIndexOfCurriculumUpdatedAt)
                }
                val _tmp_13: Instant? = DataTypeConverters.toInstant(_tmp_12)
                if (_tmp_13 == null) {
                    error("Expected non-null org.threeten.bp.Instant, but it was null.")
                } else {
                    _tmpCurriculumUpdatedAt = _tmp_13
                }
                // lastAccessedTime follows the same rule as curriculumUpdatedAt: it must convert
                // to a non-null Instant, or the read stops with IllegalStateException.
                val _tmpLastAccessedTime: Instant
                val _tmp_14: Long?
                if (_cursor.isNull(_cursorIndexOfLastAccessedTime)) {
                    _tmp_14 = null
                } else {
                    _tmp_14 = _cursor.getLong(_cursorIndexOfLastAccessedTime)
                }
                val _tmp_15: Instant? = DataTypeConverters.toInstant(_tmp_14)
                if (_tmp_15 == null) {
                    error("Expected non-null org.threeten.bp.Instant, but it was null.")
                } else {
                    _tmpLastAccessedTime = _tmp_15
                }
                // sortOrder and progress are plain Int columns read without null checks, so each
                // Course carries them exactly as stored.
                val _tmpSortOrder: Int
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
                val _tmpProgress: Int
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress)
                // isCourseTakingDisabled has three states at this point: NULL stays null, 0 is
                // false and anything else is true. A null does not survive later, though, because
                // Course receives this value through !!.
                val _tmpIsCourseTakingDisabled: Boolean?
                val _tmp_16: Int?
                if (_cursor.isNull(_cursorIndexOfIsCourseTakingDisabled)) {
                    _tmp_16 = null
                } else {
                    _tmp_16 = _cursor.getInt(_cursorIndexOfIsCourseTakingDisabled)
                }
                val _tmp_17: Int? = _tmp_16
                _tmpIsCourseTakingDisabled = _tmp_17?.let {
                    it != 0
                }
                // The label text is decoded by ModelTypeConverters.toLabel, and a null result is
                // kept as is.
                val _tmpLabel: Label?
                val _tmp_18: String?
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmp_18 = null
                } else {
                    _tmp_18 = _cursor.getString(_cursorIndexOfLabel)
                }
                _tmpLabel = ModelTypeConverters.toLabel(_tmp_18)
                // lastUpdateDate is stored as a Long and turned into a LocalDate by
                // DataTypeConverters.toLocalDate. A null result is kept.
                val _tmpLastUpdateDate: LocalDate?
                val _tmp_19: Long?
                if (_cursor.isNull(_cursorIndexOfLastUpdateDate)) {
                    _tmp_19 = null
                } else {
                    _tmp_19 = _cursor.getLong(_cursorIndexOfLastUpdateDate)
                }
                _tmpLastUpdateDate = DataTypeConverters.toLocalDate(_tmp_19)
                val _tmpCampaignEndDate: Instant?
                val _tmp_20: Long?
                if (_cursor.isNull(_cursorIndexOfCampaignEndDate)) {
                    _tmp_20 = null
                } else {
                    _tmp_20 = _cursor.getLong(_cursorIndexOfCampaignEndDate)
                }
                _tmpCampaignEndDate = DataTypeConverters.toInstant(_tmp_20)
                // isRecentlyPublished and hasClosedCaption are non-null flags mapped with the same
                // != 0 rule.
                val _tmpIsRecentlyPublished: Boolean
                val _tmp_21: Int
                _tmp_21 = _cursor.getInt(_cursorIndexOfIsRecentlyPublished)
                _tmpIsRecentlyPublished = _tmp_21 != 0
                val _tmpHasClosedCaption: Boolean
                val _tmp_22: Int
                _tmp_22 = _cursor.getInt(_cursorIndexOfHasClosedCaption)
                _tmpHasClosedCaption = _tmp_22 != 0
                // Each per-type item count is a plain Int column read without a null check.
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
                val _tmpWhatYouWillLearn: List<String>
                val _tmp_23: String?
                if (_cursor.isNull(_cursorIndexOfWhatYouWillLearn)) {
                    _tmp_23 = null
                } else {
                    _tmp_23 = _cursor.getString(_cursorIndexOfWhatYouWillLearn)
                }
                val _tmp_24: List<String>? = ModelTypeConverters.dbToStrings(_tmp_23)
                if (_tmp_24 == null) {
                    error("Expected non-null java.util.List<java.lang.String>, but it was null.")
                } else {
                    _tmpWhatYouWillLearn = _tmp_24
                }
                val _tmpRequirements: List<String>
                val _tmp_25: String?
                if (_cursor.isNull(_cursorIndexOfRequirements)) {
                    _tmp_25 = null
                } else {
                    _tmp_25 = _cursor.getString(_cursorIndexOfRequirements)
                }
                val _tmp_26: List<String>? = ModelTypeConverters.dbToStrings(_tmp_25)
                if (_tmp_26 == null) {
                    error("Expected non-null java.util.List<java.lang.String>, but it was null.")
                } else {
                    _tmpRequirements = _tmp_26
                }
                // promoAssetId and alternateRedirectCourseId are Long columns read without null
                // checks.
                val _tmpPromoAssetId: Long
                _tmpPromoAssetId = _cursor.getLong(_cursorIndexOfPromoAssetId)
                // estimatedContentLength is read as a nullable Int. Course receives it with !!,
                // however, so a NULL here throws NullPointerException when the Course is built.
                val _tmpEstimatedContentLength: Int?
                if (_cursor.isNull(_cursorIndexOfEstimatedContentLength)) {
                    _tmpEstimatedContentLength = null
                } else {
                    _tmpEstimatedContentLength = _cursor.getInt(_cursorIndexOfEstimatedContentLength)
                }
                val _tmpAlternateRedirectCourseId: Long
                _tmpAlternateRedirectCourseId = _cursor.getLong(_cursorIndexOfAlternateRedirectCourseId)
                // badgeText and badgeFamily are nullable text columns kept exactly as read.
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
                _tmpNumOfPublishedCurriculumObjects = _cursor.getInt(_cursorIndexOfNumOfPublishedCurriculumObjects)
                val _tmpInstructorTitles: List<String>
                val _tmp_27: String?
                if (_cursor.isNull(_cursorIndexOfInstructorTitles)) {
                    _tmp_27 = null
                } else {
                    _tmp_27 = _cursor.getString(_cursorIndexOfInstructorTitles)
                }
                val _tmp_28: List<String>? = ModelTypeConverters.dbToStrings(_tmp_27)
                if (_tmp_28 == null) {
                    error("Expected non-null java.util.List<java.lang.String>, but it was null.")
                } else {
                    _tmpInstructorTitles = _tmp_28
                }
                // availableFeatures is the only decoded list allowed to be null. The result of
                // dbToStrings goes into the Course as is, with no error check.
                val _tmpAvailableFeatures: List<String>?
                val _tmp_29: String?
                if (_cursor.isNull(_cursorIndexOfAvailableFeatures)) {
                    _tmp_29 = null
                } else {
                    _tmp_29 = _cursor.getString(_cursorIndexOfAvailableFeatures)
                }
                _tmpAvailableFeatures = ModelTypeConverters.dbToStrings(_tmp_29)
                // isB2bEnrollmentEnabled maps like isCourseTakingDisabled, but its null is passed
                // to Course unchanged.
                val _tmpIsB2bEnrollmentEnabled: Boolean?
                val _tmp_30: Int?
                if (_cursor.isNull(_cursorIndexOfIsB2bEnrollmentEnabled)) {
                    _tmp_30 = null
                } else {
                    _tmp_30 = _cursor.getInt(_cursorIndexOfIsB2bEnrollmentEnabled)
                }
                val _tmp_31: Boolean? = _tmp_30?.let { it != 0 }
                _tmpIsB2bEnrollmentEnabled = _tmp_31
                // categoryId is a Long read without a null check, like id and promoAssetId.
                val _tmpCategoryId: Long
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId)
                val _tmpIsInUserSubscription: Boolean
                val _tmp_32: Int
                _tmp_32 = _cursor.getInt(_cursorIndexOfIsInUserSubscription)
                _tmpIsInUserSubscription = _tmp_32 != 0
                val _tmpTopics: List<String>
                val _tmp_33: String?
                if (_cursor.isNull(_cursorIndexOfTopics)) {
                    _tmp_33 = null
                } else {
                    _tmp_33 = _cursor.getString(_cursorIndexOfTopics)
                }
                val _tmp_34: List<String>? = ModelTypeConverters.dbToStrings(_tmp_33)
                if (_tmp_34 == null) {
                    error("Expected non-null java.util.List<java.lang.String>, but it was null.")
                } else {
                    _tmpTopics = _tmp_34
                }
                // isInPersonalPlanCollection, like isInUserSubscription above it, is a non-null
                // flag decoded with != 0.
                val _tmpIsInPersonalPlanCollection: Boolean
                val _tmp_35: Int
                _tmp_35 = _cursor.getInt(_cursorIndexOfIsInPersonalPlanCollection)
                _tmpIsInPersonalPlanCollection = _tmp_35 != 0
                val _tmpSubcategoryTitle: String?
                if (_cursor.isNull(_cursorIndexOfSubcategoryTitle)) {
                    _tmpSubcategoryTitle = null
                } else {
                    _tmpSubcategoryTitle = _cursor.getString(_cursorIndexOfSubcategoryTitle)
                }
                // isGenAIPolicyOptedIn is the last non-null flag, and it uses the same != 0
                // mapping.
                val _tmpIsGenAIPolicyOptedIn: Boolean
                val _tmp_36: Int
                _tmp_36 = _cursor.getInt(_cursorIndexOfIsGenAIPolicyOptedIn)
                _tmpIsGenAIPolicyOptedIn = _tmp_36 != 0
                // features becomes null only when all five features_ columns are NULL, and that
                // null then makes the !! in the Course constructor throw. If at least one column
                // is set, all five are read with getInt and mapped with != 0. For example, columns
                // (1, 0, 1, 1, 0) give discussionsCreate true, discussionsView false, enroll true,
                // reviewsCreate true and reviewsView false.
                val _tmpFeatures: CourseFeatures?
                if (_cursor.isNull(_cursorIndexOfDiscussionsCreate) &&
                        _cursor.isNull(_cursorIndexOfDiscussionsView) &&
                        _cursor.isNull(_cursorIndexOfEnroll) &&
                        _cursor.isNull(_cursorIndexOfReviewsCreate) &&
                        _cursor.isNull(_cursorIndexOfReviewsView)) {
                    _tmpFeatures = null
                } else {
                    val _tmpDiscussionsCreate: Boolean
                    val _tmp_37: Int
                    _tmp_37 = _cursor.getInt(_cursorIndexOfDiscussionsCreate)
                    _tmpDiscussionsCreate = _tmp_37 != 0
                    val _tmpDiscussionsView: Boolean
                    val _tmp_38: Int
                    _tmp_38 = _cursor.getInt(_cursorIndexOfDiscussionsView)
                    _tmpDiscussionsView = _tmp_38 != 0
                    val _tmpEnroll: Boolean
                    val _tmp_39: Int
                    _tmp_39 = _cursor.getInt(_cursorIndexOfEnroll)
                    _tmpEnroll = _tmp_39 != 0
                    val _tmpReviewsCreate: Boolean
                    val _tmp_40: Int
                    _tmp_40 = _cursor.getInt(_cursorIndexOfReviewsCreate)
                    _tmpReviewsCreate = _tmp_40 != 0
                    val _tmpReviewsView: Boolean
                    val _tmp_41: Int
                    _tmp_41 = _cursor.getInt(_cursorIndexOfReviewsView)
                    _tmpReviewsView = _tmp_41 != 0
                    // CourseFeatures is built with positional arguments, so this order must match
                    // its constructor: discussionsCreate, discussionsView, enroll, reviewsCreate,
                    // reviewsView.
                    _tmpFeatures = CourseFeatures(_tmpDiscussionsCreate, _tmpDiscussionsView, _tmpEnroll, _tmpReviewsCreate, _tmpReviewsView)
                }
                // Course takes named arguments, so their order here does not matter. Four values
                // are forced with !!: title, estimatedContentLength, features and
                // isCourseTakingDisabled. A null in any of them throws NullPointerException and
                // aborts the read.
                val _item: Course = Course(
                    id = _tmpId.toLong(),
                    title = _tmpTitle!!,
                    description = _tmpDescription,
                    headline = _tmpHeadline,
                    url = _tmpUrl,
                    image125H = _tmpImage125H,
                    image240x135 = _tmpImage240x135,
                    image480x270 = _tmpImage480x270,
                    image750x422 = _tmpImage750x422,
                    publishedTitle = _tmpPublishedTitle,
                    isUserSubscribed = _tmpIsUserSubscribed,
                    isInUserSubscription = _tmpIsInUserSubscription,
                    promoAssetId = _tmpPromoAssetId.toLong(),
                    isRecentlyPublished = _tmpIsRecentlyPublished,
                    lastUpdateDate = _tmpLastUpdateDate,
                    campaignEndDate = _tmpCampaignEndDate,
                    contentInfo = _tmpContentInfo,
                    estimatedContentLength = _tmpEstimatedContentLength!!,
                    isWishlisted = _tmpIsWishlisted,
                    progress = _tmpProgress,
                    lastAccessedTime = _tmpLastAccessedTime,
                    favoriteTime = _tmpFavoriteTime,
                    archiveTime = _tmpArchiveTime,
                    enrollmentTime = _tmpEnrollmentTime,
                    features = _tmpFeatures!!,
                    label = _tmpLabel,
                    numVideoLectures = _tmpNumLectures,
                    numQuizzes = _tmpNumQuizzes,
                    numPracticeTests = _tmpNumPracticeTests,
                    numArticles = _tmpNumArticles,
                    numCodingExercises = _tmpNumCodingExercises,
                    numAssignments = _tmpNumAssignments,
                    numSupplementaryAssets = _tmpNumSupplementaryAssets,
                    hasClosedCaption = _tmpHasClosedCaption,
                    numSubscribers = _tmpNumSubscribers,
                    alternateRedirectCourseId = _tmpAlternateRedirectCourseId,
                    salePriceSku = _tmpSalePriceSku,
                    originalPriceSku = _tmpOriginalPriceSku,
                    isCourseTakingDisabled = _tmpIsCourseTakingDisabled!!,
                    curriculumItems = _tmpCurriculumItems,
                    locale = _tmpLocale,
                    captionLanguages = _tmpCaptionLanguages,
                    whatYouWillLearn = _tmpWhatYouWillLearn,
                    requirements = _tmpRequirements,
                    rating = _tmpRating,
                    ratingDistribution = _tmpRatingDistribution,
                    numReviews = _tmpNumReviews,
                    badgeText = _tmpBadgeText,
                    badgeFamily = _tmpBadgeFamily,
                    numOfPublishedCurriculumObjects = _tmpNumOfPublishedCurriculumObjects,
                    availableFeatures = _tmpAvailableFeatures,
                    instructorTitles = _tmpInstructorTitles,
                    isB2bEnrollmentEnabled = _tmpIsB2bEnrollmentEnabled,
                    pricingType = _tmpPricingType,
                    localPriceText = _tmpLocalPriceText,
                    localPriceCurrencyCode = _tmpLocalPriceCurrencyCode,
                    localPriceAmountMicros = _tmpLocalPriceAmountMicros,
                    originalLocalPriceText = _tmpOriginalLocalPriceText,
                    originalLocalPriceCurrencyCode = _tmpOriginalLocalPriceCurrencyCode,
                    originalLocalPriceAmountMicros = _tmpOriginalLocalPriceAmountMicros,
                    sortOrder = _tmpSortOrder,
                    curriculumUpdatedAt = _tmpCurriculumUpdatedAt,
                    sentCompletedLectureCount = _tmpSentCompletedLectureCount,
                    categoryId = _tmpCategoryId,
                    subcategoryTitle = _tmpSubcategoryTitle,
                    topics = _tmpTopics,
                    isInPersonalPlanCollection = _tmpIsInPersonalPlanCollection,
                    isGenAIPolicyOptedIn = _tmpIsGenAIPolicyOptedIn,
                )
                // lastAccessedLectureId is not a constructor parameter. It is read only after the
                // Course exists, and then written to the Course's mutable property.
                val _tmpLastAccessedLectureId: Long?
                if (_cursor.isNull(_cursorIndexOfLastAccessedLectureId)) {
                    _tmpLastAccessedLectureId = null
                } else {
                    _tmpLastAccessedLectureId = _cursor.getLong(_cursorIndexOfLastAccessedLectureId)
                }
                // A NULL column skips the converter and leaves the property null. Otherwise the
                // raw Long goes to dbToUniqueId to become a LectureUniqueId.
                val _result_1: LectureUniqueId? = _tmpLastAccessedLectureId?.let { ModelTypeConverters.dbToUniqueId(it) }
                _item.lastAccessedLectureId = _result_1
                // Items are appended in cursor order, so the list follows whatever ordering the
                // query applies.
                _result.add(_item)
            }
            // When there are no rows, the loop never runs and an empty list is returned.
            return _result
        } finally {
            // This runs whether the read finishes or throws, so the cursor is always closed once
            // it has been opened.
            _cursor.close()
            // release hands the RoomSQLiteQuery back to Room's shared pool, so the statement field
            // must not be used after this.
            statement.release()
        }
    }
}
