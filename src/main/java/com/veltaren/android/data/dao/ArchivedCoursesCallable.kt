/*
 * Runs a prepared query against the course DAO's database and turns every result row into a
 * Course, returning them in cursor order. The one method, call, first resolves each named column
 * to a cursor index, then walks the cursor row by row. For each row it reads every column with the
 * null handling that field needs. It converts stored text, longs and ints into lists, Instants,
 * LocalDates, PricingType, Label, lecture ids and booleans through ModelTypeConverters and
 * DataTypeConverters. It then passes the values to the Course constructor and sets the last
 * accessed lecture afterwards. The cursor is closed and the statement released in a finally block,
 * whether mapping succeeds or throws.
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
import com.veltaren.android.data.model.course.RatingDistributionItem
import com.veltaren.android.data.model.lecture.LectureUniqueId
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import java.util.concurrent.Callable

/**
 * Pairs one course DAO implementation with one prepared statement so the query can be handed off
 * as a Callable and run by whoever invokes call. It holds no other state. The statement it holds
 * is released at the end of call.
 */
internal class ArchivedCoursesCallable(
    private val courseDao: CourseDao_Impl,
    private val _statement: RoomSQLiteQuery
) : Callable<List<Course>> {
    /**
     * Builds one Course per cursor row and adds it in cursor order, so the list order is whatever
     * order the statement's query produces. An exception from a column lookup, a converter, a
     * non-null check or the Course constructor leaves call without returning a partial list. The
     * finally block still closes the cursor and releases the statement.
     */
    @Throws(Exception::class)
    override fun call(): List<Course> {
        // Uses the DAO's own database handle, so the query runs against the database that DAO was
        // built on.
        val _db = courseDao.__db
        // The cursor is opened before the try, so the finally below covers every read and mapping
        // step that follows.
        val _cursor = query(_db, _statement, false)
        val _result: ArrayList<Course>
        try {
            // Each column index is looked up once before the loop rather than once per row. A
            // lookup fails immediately if the result set has no column of that name, so a query
            // that doesn't select all of these columns fails before any row is read.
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
            val _cursorIndexOfIsWishlisted = getColumnIndexOrThrow(_cursor, "isWishlisted")
            val _cursorIndexOfFavoriteTime = getColumnIndexOrThrow(_cursor, "favoriteTime")
            val _cursorIndexOfArchiveTime = getColumnIndexOrThrow(_cursor, "archiveTime")
            val _cursorIndexOfEnrollmentTime = getColumnIndexOrThrow(_cursor, "enrollmentTime")
            val _cursorIndexOfIsUserSubscribed = getColumnIndexOrThrow(_cursor, "isUserSubscribed")
            // Several index variables are named differently from the columns they read. This one
            // reads pricingType, and the next four read salePriceSku, localPriceText,
            // localPriceCurrencyCode and localPriceAmountMicros, followed by their original
            // counterparts. Go by the quoted column name, not the variable name.
            val _cursorIndexOfPaidPriceType = getColumnIndexOrThrow(_cursor, "pricingType")
            val _cursorIndexOfPriceText = getColumnIndexOrThrow(_cursor, "salePriceSku")
            val _cursorIndexOfDiscountedPriceText = getColumnIndexOrThrow(_cursor, "localPriceText")
            val _cursorIndexOfCurrencyCode = getColumnIndexOrThrow(_cursor, "localPriceCurrencyCode")
            val _cursorIndexOfAmountMicros = getColumnIndexOrThrow(_cursor, "localPriceAmountMicros")
            val _cursorIndexOfOriginalPriceText = getColumnIndexOrThrow(_cursor, "originalPriceSku")
            val _cursorIndexOfOriginalDiscountedPriceText = getColumnIndexOrThrow(_cursor, "originalLocalPriceText")
            val _cursorIndexOfOriginalCurrencyCode = getColumnIndexOrThrow(_cursor, "originalLocalPriceCurrencyCode")
            val _cursorIndexOfOriginalAmountMicros = getColumnIndexOrThrow(_cursor, "originalLocalPriceAmountMicros")
            val _cursorIndexOfSentCompletedLectureCount = getColumnIndexOrThrow(_cursor, "sentCompletedLectureCount")
            val _cursorIndexOfCurriculumUpdatedAt = getColumnIndexOrThrow(_cursor, "curriculumUpdatedAt")
            val _cursorIndexOfLastAccessTime = getColumnIndexOrThrow(_cursor, "lastAccessedTime")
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
            // Reads the lastAccessedLectureId column, which is only applied after the Course is
            // built, not passed to its constructor.
            val _cursorIndexOfLastAccessedMediaLecture = getColumnIndexOrThrow(_cursor, "lastAccessedLectureId")
            val _cursorIndexOfBadgeText = getColumnIndexOrThrow(_cursor, "badgeText")
            val _cursorIndexOfBadgeFamily = getColumnIndexOrThrow(_cursor, "badgeFamily")
            val _cursorIndexOfNumOfPublishedCurriculumObjects = getColumnIndexOrThrow(_cursor, "numOfPublishedCurriculumObjects")
            // Reads the instructorTitles column, decoded later as a string list.
            val _cursorIndexOfInstructorTitle = getColumnIndexOrThrow(_cursor, "instructorTitles")
            val _cursorIndexOfAvailableFeatures = getColumnIndexOrThrow(_cursor, "availableFeatures")
            val _cursorIndexOfIsB2bEnrollmentEnabled = getColumnIndexOrThrow(_cursor, "isB2bEnrollmentEnabled")
            val _cursorIndexOfCategoryId = getColumnIndexOrThrow(_cursor, "categoryId")
            val _cursorIndexOfIsInUserSubscription = getColumnIndexOrThrow(_cursor, "isInUserSubscription")
            val _cursorIndexOfTopics = getColumnIndexOrThrow(_cursor, "topics")
            val _cursorIndexOfIsInPersonalPlanCollection = getColumnIndexOrThrow(_cursor, "isInPersonalPlanCollection")
            val _cursorIndexOfSubcategoryTitle = getColumnIndexOrThrow(_cursor, "subcategoryTitle")
            val _cursorIndexOfIsGenAIPolicyOptedIn = getColumnIndexOrThrow(_cursor, "isGenAIPolicyOptedIn")
            val _cursorIndexOfFeaturesDiscussionsCreate = getColumnIndexOrThrow(_cursor, "features_discussionsCreate")
            val _cursorIndexOfFeaturesDiscussionsView = getColumnIndexOrThrow(_cursor, "features_discussionsView")
            val _cursorIndexOfFeaturesEnroll = getColumnIndexOrThrow(_cursor, "features_enroll")
            val _cursorIndexOfFeaturesReviewsCreate = getColumnIndexOrThrow(_cursor, "features_reviewsCreate")
            val _cursorIndexOfFeaturesReviewsView = getColumnIndexOrThrow(_cursor, "features_reviewsView")
            // Pre-sizes the list to the cursor's row count, so adding rows never resizes it. A
            // query with no rows returns an empty list, never null.
            _result = ArrayList<Course>(_cursor.getCount())
            // The cursor starts before the first row, so the first moveToNext lands on row one. It
            // returns false after the last row, which ends the loop.
            while (_cursor.moveToNext()) {
                val _tmpId: Long
                // Read with no null check, like every count, rating, sort order, amount and id
                // below that is read straight through getInt, getLong or getFloat.
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                // Text columns share one pattern: the value starts at null and is read only when
                // the column is not SQL NULL. A NULL column therefore reaches Course as null
                // rather than as a string.
                var _tmpTitle: String? = null
                if (!_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                }
                var _tmpUrl: String? = null
                if (!_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                }
                var _tmpThumbnail125H: String? = null
                if (!_cursor.isNull(_cursorIndexOfImage125H)) {
                    _tmpThumbnail125H = _cursor.getString(_cursorIndexOfImage125H)
                }
                var _tmpThumbnail240x135: String? = null
                if (!_cursor.isNull(_cursorIndexOfImage240x135)) {
                    _tmpThumbnail240x135 = _cursor.getString(_cursorIndexOfImage240x135)
                }
                var _tmpThumbnail480x270: String? = null
                if (!_cursor.isNull(_cursorIndexOfImage480x270)) {
                    _tmpThumbnail480x270 = _cursor.getString(_cursorIndexOfImage480x270)
                }
                var _tmpThumbnail750x422: String? = null
                if (!_cursor.isNull(_cursorIndexOfImage750x422)) {
                    _tmpThumbnail750x422 = _cursor.getString(_cursorIndexOfImage750x422)
                }
                var _tmpPublishedTitle: String? = null
                if (!_cursor.isNull(_cursorIndexOfPublishedTitle)) {
                    _tmpPublishedTitle = _cursor.getString(_cursorIndexOfPublishedTitle)
                }
                var _tmpDescription: String? = null
                if (!_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                }
                var _tmpTagline: String? = null
                if (!_cursor.isNull(_cursorIndexOfHeadline)) {
                    _tmpTagline = _cursor.getString(_cursorIndexOfHeadline)
                }
                var _tmpLocale: String? = null
                if (!_cursor.isNull(_cursorIndexOfLocale)) {
                    _tmpLocale = _cursor.getString(_cursorIndexOfLocale)
                }
                // List columns are stored as text and decoded by ModelTypeConverters.dbToStrings.
                // The raw text, or null for a NULL column, is handed to the converter. Because
                // this field is declared non-null, a null result from the converter throws
                // IllegalStateException, and that fails the whole call, not just this row.
                val _tmpCaptionLanguages: List<String>
                val _tmp: String?
                _tmp = if (_cursor.isNull(_cursorIndexOfCaptionLanguages)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfCaptionLanguages)
                }
                val _tmp_1: List<String>? = ModelTypeConverters.dbToStrings(_tmp)
                if (_tmp_1 == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                } else {
                    _tmpCaptionLanguages = _tmp_1
                }
                val _tmpRatingDistribution: List<RatingDistributionItem>
                val _tmp_2: String?
                _tmp_2 = if (_cursor.isNull(_cursorIndexOfRatingDistribution)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfRatingDistribution)
                }
                // The rating distribution follows the same rule, decoded by
                // dbToRatingDistributions. A null result throws and ends the call.
                val _tmp_3: List<RatingDistributionItem>? = ModelTypeConverters.dbToRatingDistributions(_tmp_2)
                if (_tmp_3 == null) {
                    throw IllegalStateException("Expected non-null java.util.List<com.veltaren.android.data.model.course.RatingDistributionItem>, but it was null.")
                } else {
                    _tmpRatingDistribution = _tmp_3
                }
                // The curriculumItems column becomes the curriculum list, with the same decoding
                // and the same failure on a null result.
                val _tmpCurriculum: List<String>
                val _tmp_4: String?
                _tmp_4 = if (_cursor.isNull(_cursorIndexOfCurriculumItems)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfCurriculumItems)
                }
                val _tmp_5: List<String>? = ModelTypeConverters.dbToStrings(_tmp_4)
                if (_tmp_5 == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                } else {
                    _tmpCurriculum = _tmp_5
                }
                val _tmpNumLectures: Int
                _tmpNumLectures = _cursor.getInt(_cursorIndexOfNumLectures)
                val _tmpNumSubscribers = _cursor.getInt(_cursorIndexOfNumSubscribers)
                var _tmpContentInfo: String? = null
                if (!_cursor.isNull(_cursorIndexOfContentInfo)) {
                    _tmpContentInfo = _cursor.getString(_cursorIndexOfContentInfo)
                }
                val _tmpNumReviews: Int
                _tmpNumReviews = _cursor.getInt(_cursorIndexOfNumReviews)
                val _tmpRating: Float
                _tmpRating = _cursor.getFloat(_cursorIndexOfRating)
                // Flags are stored as ints. Any nonzero value becomes true, so 1 and also 2 or -1
                // give true, and only 0 gives false.
                val _tmpIsWishlisted: Boolean
                val _tmp_6: Int
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsWishlisted)
                _tmpIsWishlisted = _tmp_6 != 0
                // Timestamps are stored as longs and converted to Instant by
                // DataTypeConverters.toInstant. This one is nullable, so a NULL column or a null
                // converter result simply leaves it null.
                val _tmpFavoriteTime: Instant?
                val _tmp_7: Long?
                _tmp_7 = if (_cursor.isNull(_cursorIndexOfFavoriteTime)) {
                    null
                } else {
                    _cursor.getLong(_cursorIndexOfFavoriteTime)
                }
                _tmpFavoriteTime = DataTypeConverters.toInstant(_tmp_7)
                // The archiveTime column supplies the archived instant. It is nullable, handled
                // like the favorite time above.
                val _tmpArchived: Instant?
                val _tmp_8: Long?
                _tmp_8 = if (_cursor.isNull(_cursorIndexOfArchiveTime)) {
                    null
                } else {
                    _cursor.getLong(_cursorIndexOfArchiveTime)
                }
                _tmpArchived = DataTypeConverters.toInstant(_tmp_8)
                // Enrollment time is also nullable and handled the same way.
                val _tmpEnrolledTime: Instant?
                val _tmp_9: Long?
                _tmp_9 = if (_cursor.isNull(_cursorIndexOfEnrollmentTime)) {
                    null
                } else {
                    _cursor.getLong(_cursorIndexOfEnrollmentTime)
                }
                _tmpEnrolledTime = DataTypeConverters.toInstant(_tmp_9)
                val _tmpIsUserSubscribed: Boolean
                val _tmp_10: Int
                _tmp_10 = _cursor.getInt(_cursorIndexOfIsUserSubscribed)
                _tmpIsUserSubscribed = _tmp_10 != 0
                // The pricing type is stored as an int and mapped by dbToPricingType. A NULL
                // column is passed in as null, and whatever the converter returns, including null,
                // is kept.
                val _tmpPaidPriceType: PricingType?
                val _tmp_11: Int?
                _tmp_11 = if (_cursor.isNull(_cursorIndexOfPaidPriceType)) {
                    null
                } else {
                    _cursor.getInt(_cursorIndexOfPaidPriceType)
                }
                _tmpPaidPriceType = ModelTypeConverters.dbToPricingType(_tmp_11)
                var _tmpPriceText: String? = null
                if (!_cursor.isNull(_cursorIndexOfPriceText)) {
                    _tmpPriceText = _cursor.getString(_cursorIndexOfPriceText)
                }
                var _tmpDiscountedPriceText: String? = null
                if (!_cursor.isNull(_cursorIndexOfDiscountedPriceText)) {
                    _tmpDiscountedPriceText = _cursor.getString(_cursorIndexOfDiscountedPriceText)
                }
                var _tmpCurrencyCode: String? = null
                if (!_cursor.isNull(_cursorIndexOfCurrencyCode)) {
                    _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode)
                }
                // The micros amount is read with getLong and no null check, unlike the price text
                // columns around it. The original amount below is read the same way.
                val _tmpAmountMicros: Long
                _tmpAmountMicros = _cursor.getLong(_cursorIndexOfAmountMicros)
                var _tmpOriginalPriceText: String? = null
                if (!_cursor.isNull(_cursorIndexOfOriginalPriceText)) {
                    _tmpOriginalPriceText = _cursor.getString(_cursorIndexOfOriginalPriceText)
                }
                var _tmpAppliedOriginalPrice: String? = null
                if (!_cursor.isNull(_cursorIndexOfOriginalDiscountedPriceText)) {
                    _tmpAppliedOriginalPrice = _cursor.getString(_cursorIndexOfOriginalDiscountedPriceText)
                }
                var _tmpAppliedOriginalCurrencyCode: String? = null
                if (!_cursor.isNull(_cursorIndexOfOriginalCurrencyCode)) {
                    _tmpAppliedOriginalCurrencyCode = _cursor.getString(_cursorIndexOfOriginalCurrencyCode)
                }
                val _tmpAppliedOriginalAmountMicros: Long
                _tmpAppliedOriginalAmountMicros = _cursor.getLong(_cursorIndexOfOriginalAmountMicros)
                val _tmpSentCompletedLectureCount: Int
                _tmpSentCompletedLectureCount = _cursor.getInt(_cursorIndexOfSentCompletedLectureCount)
                // Unlike the favorite, archive and enrollment times, curriculumUpdatedAt is
                // required. A null from toInstant ends the whole call with IllegalStateException.
                val _tmpCurriculumUpdatedAt: Instant
                val _tmp_12: Long?
                _tmp_12 = if (_cursor.isNull(_cursorIndexOfCurriculumUpdatedAt)) {
                    null
                } else {
                    _cursor.getLong(_cursorIndexOfCurriculumUpdatedAt)
                }
                val _tmp_13: Instant? = DataTypeConverters.toInstant(_tmp_12)
                if (_tmp_13 == null) {
                    throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                } else {
                    _tmpCurriculumUpdatedAt = _tmp_13
                }
                // lastAccessedTime is required in the same way, and a null conversion likewise
                // throws IllegalStateException.
                val _tmpLastAccessTime: Instant
                val _tmp_14: Long?
                _tmp_14 = if (_cursor.isNull(_cursorIndexOfLastAccessTime)) {
                    null
                } else {
                    _cursor.getLong(_cursorIndexOfLastAccessTime)
                }
                val _tmp_15: Instant? = DataTypeConverters.toInstant(_tmp_14)
                if (_tmp_15 == null) {
                    throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                } else {
                    _tmpLastAccessTime = _tmp_15
                }
                val _tmpSortOrder: Int
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
                val _tmpProgress: Int
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress)
                // This is a nullable flag with three outcomes. For example, a stored 1 gives true,
                // 0 gives false and NULL gives null. A null value later reaches the !! in the
                // constructor call and throws NullPointerException.
                val _tmpIsCourseTakingDisabled: Boolean?
                val _tmp_16: Int?
                _tmp_16 = if (_cursor.isNull(_cursorIndexOfIsCourseTakingDisabled)) {
                    null
                } else {
                    _cursor.getInt(_cursorIndexOfIsCourseTakingDisabled)
                }
                val _tmp_17: Boolean?
                if (_tmp_16 == null) {
                    _tmp_17 = null
                } else {
                    _tmp_17 = _tmp_16 != 0
                }
                _tmpIsCourseTakingDisabled = _tmp_17
                // Label text is converted by toLabel. A NULL column is passed to the converter as
                // null, and its result is kept as is.
                val _tmpLabel: Label?
                val _tmp_18: String?
                _tmp_18 = if (_cursor.isNull(_cursorIndexOfLabel)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfLabel)
                }
                _tmpLabel = ModelTypeConverters.toLabel(_tmp_18)
                // lastUpdateDate is stored as a long and converted to LocalDate by toLocalDate. It
                // is nullable, so NULL passes through without error.
                val _tmpLastUpdateDate: LocalDate?
                val _tmp_19: Long?
                _tmp_19 = if (_cursor.isNull(_cursorIndexOfLastUpdateDate)) {
                    null
                } else {
                    _cursor.getLong(_cursorIndexOfLastUpdateDate)
                }
                _tmpLastUpdateDate = DataTypeConverters.toLocalDate(_tmp_19)
                // Campaign end is a nullable Instant, converted like the favorite time.
                val _tmpCampaignEndDate: Instant?
                val _tmp_20: Long?
                _tmp_20 = if (_cursor.isNull(_cursorIndexOfCampaignEndDate)) {
                    null
                } else {
                    _cursor.getLong(_cursorIndexOfCampaignEndDate)
                }
                _tmpCampaignEndDate = DataTypeConverters.toInstant(_tmp_20)
                val _tmpIsRecentlyPublished: Boolean
                val _tmp_21: Int
                _tmp_21 = _cursor.getInt(_cursorIndexOfIsRecentlyPublished)
                _tmpIsRecentlyPublished = _tmp_21 != 0
                val _tmpHasCaption: Boolean
                val _tmp_22: Int
                _tmp_22 = _cursor.getInt(_cursorIndexOfHasClosedCaption)
                _tmpHasCaption = _tmp_22 != 0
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
                _tmp_23 = if (_cursor.isNull(_cursorIndexOfWhatYouWillLearn)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfWhatYouWillLearn)
                }
                val _tmp_24: List<String>? = ModelTypeConverters.dbToStrings(_tmp_23)
                if (_tmp_24 == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                } else {
                    _tmpWhatYouWillLearn = _tmp_24
                }
                val _tmpRequirements: List<String>
                val _tmp_25: String?
                _tmp_25 = if (_cursor.isNull(_cursorIndexOfRequirements)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfRequirements)
                }
                val _tmp_26: List<String>? = ModelTypeConverters.dbToStrings(_tmp_25)
                if (_tmp_26 == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                } else {
                    _tmpRequirements = _tmp_26
                }
                // promoAssetId fills the preview asset id slot and is read without a null check.
                val _tmpPreviewAssetId: Long
                _tmpPreviewAssetId = _cursor.getLong(_cursorIndexOfPromoAssetId)
                // This value stays null here when the column is NULL. The constructor call applies
                // !! to it, so a NULL estimatedContentLength makes the row throw
                // NullPointerException.
                val _tmpLengthSec: Int?
                _tmpLengthSec = if (_cursor.isNull(_cursorIndexOfEstimatedContentLength)) {
                    null
                } else {
                    _cursor.getInt(_cursorIndexOfEstimatedContentLength)
                }
                // alternateRedirectCourseId is passed to Course in the position this code calls
                // the legacy identifier.
                val _tmpLegacyIdentifier: Long
                _tmpLegacyIdentifier = _cursor.getLong(_cursorIndexOfAlternateRedirectCourseId)
                var _tmpBadgeText: String? = null
                if (!_cursor.isNull(_cursorIndexOfBadgeText)) {
                    _tmpBadgeText = _cursor.getString(_cursorIndexOfBadgeText)
                }
                var _tmpBadgeFamily: String? = null
                if (!_cursor.isNull(_cursorIndexOfBadgeFamily)) {
                    _tmpBadgeFamily = _cursor.getString(_cursorIndexOfBadgeFamily)
                }
                val _tmpNumOfPublishedCurriculumObjects: Int
                _tmpNumOfPublishedCurriculumObjects = _cursor.getInt(_cursorIndexOfNumOfPublishedCurriculumObjects)
                val _tmpInstructorTitles: List<String>
                val _tmp_27: String?
                _tmp_27 = if (_cursor.isNull(_cursorIndexOfInstructorTitle)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfInstructorTitle)
                }
                val _tmp_28: List<String>? = ModelTypeConverters.dbToStrings(_tmp_27)
                if (_tmp_28 == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                } else {
                    _tmpInstructorTitles = _tmp_28
                }
                // Unlike the other list columns, availableFeatures may end up null: the
                // converter's result is passed to Course with no check.
                val _tmp_29: String?
                _tmp_29 = if (_cursor.isNull(_cursorIndexOfAvailableFeatures)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfAvailableFeatures)
                }
                val _tmpAvailableFeatures: List<String>? = ModelTypeConverters.dbToStrings(_tmp_29)
                // Same three-way mapping as isCourseTakingDisabled: 1 gives true, 0 gives false,
                // NULL gives null. Here null is kept and passed to Course without !!.
                val _tmpIsB2bEnrollmentEnabled: Boolean?
                val _tmp_30: Int?
                _tmp_30 = if (_cursor.isNull(_cursorIndexOfIsB2bEnrollmentEnabled)) {
                    null
                } else {
                    _cursor.getInt(_cursorIndexOfIsB2bEnrollmentEnabled)
                }
                if (_tmp_30 == null) {
                    _tmpIsB2bEnrollmentEnabled = null
                } else {
                    _tmpIsB2bEnrollmentEnabled = _tmp_30 != 0
                }
                val _tmpCategoryId: Long
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId)
                val _tmpIsInUserSubscription: Boolean
                val _tmp_31: Int
                _tmp_31 = _cursor.getInt(_cursorIndexOfIsInUserSubscription)
                _tmpIsInUserSubscription = _tmp_31 != 0
                val _tmpTopics: List<String>
                val _tmp_32: String?
                _tmp_32 = if (_cursor.isNull(_cursorIndexOfTopics)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfTopics)
                }
                val _tmp_33: List<String>? = ModelTypeConverters.dbToStrings(_tmp_32)
                if (_tmp_33 == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                } else {
                    _tmpTopics = _tmp_33
                }
                val _tmpIsInPersonalPlanCollection: Boolean
                val _tmp_34: Int
                _tmp_34 = _cursor.getInt(_cursorIndexOfIsInPersonalPlanCollection)
                _tmpIsInPersonalPlanCollection = _tmp_34 != 0
                var _tmpSubcategoryTitle: String? = null
                if (!_cursor.isNull(_cursorIndexOfSubcategoryTitle)) {
                    _tmpSubcategoryTitle = _cursor.getString(_cursorIndexOfSubcategoryTitle)
                }
                // Written on one line, but it follows the same rule as the other flags: only 0
                // gives false.
                val _tmpIsGenAIPolicyOptedIn: Boolean = _cursor.getInt(_cursorIndexOfIsGenAIPolicyOptedIn) != 0
                // The embedded features object is absent only when all of its columns are null.
                val _tmpFeatures: CourseFeatures?
                if (_cursor.isNull(_cursorIndexOfFeaturesDiscussionsCreate) &&
                    _cursor.isNull(_cursorIndexOfFeaturesDiscussionsView) &&
                    _cursor.isNull(_cursorIndexOfFeaturesEnroll) &&
                    _cursor.isNull(_cursorIndexOfFeaturesReviewsCreate) &&
                    _cursor.isNull(_cursorIndexOfFeaturesReviewsView)
                ) {
                    // This null does not survive: the constructor call applies !! to the features,
                    // so a row with all five features columns NULL throws NullPointerException.
                    _tmpFeatures = null
                } else {
                    // Reached when at least one features column is not NULL, and each of the five
                    // is then read as an int and compared to zero. For example, enroll = 1 with
                    // the other four 0 gives a CourseFeatures where only enroll is true.
                    val _tmpDiscussionsCreate = _cursor.getInt(_cursorIndexOfFeaturesDiscussionsCreate) != 0
                    val _tmpDiscussionsView = _cursor.getInt(_cursorIndexOfFeaturesDiscussionsView) != 0
                    val _tmpEnroll = _cursor.getInt(_cursorIndexOfFeaturesEnroll) != 0
                    val _tmpReviewsCreate = _cursor.getInt(_cursorIndexOfFeaturesReviewsCreate) != 0
                    val _tmpReviewsView = _cursor.getInt(_cursorIndexOfFeaturesReviewsView) != 0
                    _tmpFeatures = CourseFeatures(_tmpDiscussionsCreate, _tmpDiscussionsView, _tmpEnroll, _tmpReviewsCreate, _tmpReviewsView)
                }
                // Arguments are positional and follow the Course constructor's order, not the
                // column order above. Adding or moving a field therefore means updating the
                // matching position here. Four values are forced non-null with !!: title,
                // estimated content length, features and isCourseTakingDisabled. A row with any of
                // them null throws NullPointerException and ends the call.
                val _item = Course(_tmpId, _tmpTitle!!, _tmpDescription, _tmpTagline, _tmpUrl, _tmpThumbnail125H, _tmpThumbnail240x135, _tmpThumbnail480x270, _tmpThumbnail750x422, _tmpPublishedTitle, _tmpIsUserSubscribed, _tmpIsInUserSubscription, _tmpPreviewAssetId, _tmpIsRecentlyPublished, _tmpLastUpdateDate, _tmpCampaignEndDate, _tmpContentInfo, _tmpLengthSec!!, _tmpIsWishlisted, _tmpProgress, _tmpLastAccessTime, _tmpFavoriteTime, _tmpArchived, _tmpEnrolledTime, _tmpFeatures!!, _tmpLabel, _tmpNumLectures, _tmpNumQuizzes, _tmpNumPracticeTests, _tmpNumArticles, _tmpNumCodingExercises, _tmpNumAssignments, _tmpNumSupplementaryAssets, _tmpHasCaption, _tmpNumSubscribers, _tmpLegacyIdentifier, _tmpPriceText, _tmpOriginalPriceText, _tmpIsCourseTakingDisabled!!, _tmpCurriculum, _tmpLocale, _tmpCaptionLanguages, _tmpWhatYouWillLearn, _tmpRequirements, _tmpRating, _tmpRatingDistribution, _tmpNumReviews, _tmpBadgeText, _tmpBadgeFamily, _tmpNumOfPublishedCurriculumObjects, _tmpAvailableFeatures, _tmpInstructorTitles, _tmpIsB2bEnrollmentEnabled, _tmpPaidPriceType, _tmpDiscountedPriceText, _tmpCurrencyCode, _tmpAmountMicros, _tmpAppliedOriginalPrice, _tmpAppliedOriginalCurrencyCode, _tmpAppliedOriginalAmountMicros, _tmpSortOrder, _tmpCurriculumUpdatedAt, _tmpSentCompletedLectureCount, _tmpCategoryId, _tmpTopics, _tmpSubcategoryTitle, _tmpIsInPersonalPlanCollection, _tmpIsGenAIPolicyOptedIn)
                // The last accessed lecture id is not a constructor argument and is set on the
                // Course once it exists. Only a non-NULL column value is passed to dbToUniqueId. A
                // NULL column leaves the property null.
                var _tmpLastAccessedLectureId: LectureUniqueId? = null
                val _tmp_35: Long?
                _tmp_35 = if (_cursor.isNull(_cursorIndexOfLastAccessedMediaLecture)) {
                    null
                } else {
                    _cursor.getLong(_cursorIndexOfLastAccessedMediaLecture)
                }
                if (_tmp_35 != null) {
                    _tmpLastAccessedLectureId = ModelTypeConverters.dbToUniqueId(_tmp_35)
                }
                // Assigned before the add, so every Course in the list already carries this value.
                _item.lastAccessedLectureId = _tmpLastAccessedLectureId
                _result.add(_item)
            }
        } finally {
            // Runs whether the loop finished or threw, so the cursor never outlives call.
            _cursor.close()
            // Releases the statement after the cursor is closed, on both the normal path and the
            // exception path, so the statement is no longer held once call ends.
            _statement.release()
        }
        // _result is assigned only inside the try, so reaching this return means every row was
        // mapped without an exception.
        return _result
    }
}
