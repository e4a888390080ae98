/*
 * Reads course rows from a Room query and turns each one into a Course object. The work runs
 * through the Callable's call method, so the query runs on whatever thread invokes it. call first
 * runs the statement against the database held by the given CourseDao_Impl. It then resolves every
 * column name to a cursor index once, walks the rows, and converts each raw value into the model's
 * type, using the converter objects for lists, instants, dates, labels, pricing types and ids.
 * Column reads and Course constructor arguments are matched by hand, so a schema change must be
 * mirrored in both places.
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
import java.util.concurrent.Callable
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate

/**
 * Runs the given statement and maps every row of the result to a [Course].
 * The statement is released once the cursor has been read.
 */
class CourseListQuery(
    private val courseDao: CourseDao_Impl,
    private val statement: RoomSQLiteQuery
) : Callable<List<Course>> {
    /**
     * Builds the whole list in one pass over the cursor and returns it; nothing is cached between
     * calls. Any exception from a column lookup, a converter, a null check or the Course
     * constructor leaves this method, and the finally block still closes the cursor and releases
     * the statement. Because release is in that finally block, one instance is meant to be called
     * once; a second call would run a statement that has already been released.
     */
    @Throws(Exception::class)
    override fun call(): List<Course> {
        // Every index is declared as a val without a value and assigned exactly once inside the
        // try, which Kotlin's definite-assignment rules allow. Each index is then fixed for the
        // whole row loop.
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
        val _cursorIndexOfNumOfPublishedCurriculumObject: Int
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
        // Opened before the try, so if this call throws, neither the cursor close nor
        // statement.release() in the finally block runs.
        val _cursorResult = query(courseDao.__db,
                statement, false)
        try {
            // Each column is looked up by name once, before any row is read, so the loop only does
            // positional reads. If the result set lacks a named column, getColumnIndexOrThrow
            // throws IllegalArgumentException before the first row, and the finally block still
            // cleans up.
            _cursorIndexOfId  = getColumnIndexOrThrow(_cursorResult, "id")
            _cursorIndexOfTitle  = getColumnIndexOrThrow(_cursorResult, "title")
            _cursorIndexOfUrl  = getColumnIndexOrThrow(_cursorResult, "url")
            _cursorIndexOfImage125H  = getColumnIndexOrThrow(_cursorResult, "image125H")
            _cursorIndexOfImage240x135  = getColumnIndexOrThrow(_cursorResult, "image240x135")
            _cursorIndexOfImage480x270  = getColumnIndexOrThrow(_cursorResult, "image480x270")
            _cursorIndexOfImage750x422  = getColumnIndexOrThrow(_cursorResult, "image750x422")
            _cursorIndexOfPublishedTitle  = getColumnIndexOrThrow(_cursorResult, "publishedTitle")
            _cursorIndexOfDescription  = getColumnIndexOrThrow(_cursorResult, "description")
            _cursorIndexOfHeadline  = getColumnIndexOrThrow(_cursorResult, "headline")
            _cursorIndexOfLocale  = getColumnIndexOrThrow(_cursorResult, "locale")
            _cursorIndexOfCaptionLanguages  = getColumnIndexOrThrow(_cursorResult, "captionLanguages")
            _cursorIndexOfRatingDistribution  = getColumnIndexOrThrow(_cursorResult, "ratingDistribution")
            _cursorIndexOfCurriculumItems  = getColumnIndexOrThrow(_cursorResult, "curriculumItems")
            _cursorIndexOfNumLectures  = getColumnIndexOrThrow(_cursorResult, "numLectures")
            _cursorIndexOfNumSubscribers  = getColumnIndexOrThrow(_cursorResult, "numSubscribers")
            _cursorIndexOfContentInfo  = getColumnIndexOrThrow(_cursorResult, "contentInfo")
            _cursorIndexOfNumReviews  = getColumnIndexOrThrow(_cursorResult, "numReviews")
            _cursorIndexOfRating  = getColumnIndexOrThrow(_cursorResult, "rating")
            _cursorIndexOfIsWishlisted  = getColumnIndexOrThrow(_cursorResult, "isWishlisted")
            _cursorIndexOfFavoriteTime  = getColumnIndexOrThrow(_cursorResult, "favoriteTime")
            _cursorIndexOfArchiveTime  = getColumnIndexOrThrow(_cursorResult, "archiveTime")
            _cursorIndexOfEnrollmentTime  = getColumnIndexOrThrow(_cursorResult, "enrollmentTime")
            _cursorIndexOfIsUserSubscribed  = getColumnIndexOrThrow(_cursorResult, "isUserSubscribed")
            _cursorIndexOfPricingType  = getColumnIndexOrThrow(_cursorResult, "pricingType")
            _cursorIndexOfSalePriceSku  = getColumnIndexOrThrow(_cursorResult, "salePriceSku")
            _cursorIndexOfLocalPriceText  = getColumnIndexOrThrow(_cursorResult, "localPriceText")
            _cursorIndexOfLocalPriceCurrencyCode  = getColumnIndexOrThrow(_cursorResult, "localPriceCurrencyCode")
            _cursorIndexOfLocalPriceAmountMicros  = getColumnIndexOrThrow(_cursorResult, "localPriceAmountMicros")
            _cursorIndexOfOriginalPriceSku  = getColumnIndexOrThrow(_cursorResult, "originalPriceSku")
            _cursorIndexOfOriginalLocalPriceText  = getColumnIndexOrThrow(_cursorResult, "originalLocalPriceText")
            _cursorIndexOfOriginalLocalPriceCurrencyCode  = getColumnIndexOrThrow(_cursorResult, "originalLocalPriceCurrencyCode")
            _cursorIndexOfOriginalLocalPriceAmountMicros  = getColumnIndexOrThrow(_cursorResult, "originalLocalPriceAmountMicros")
            _cursorIndexOfSentCompletedLectureCount  = getColumnIndexOrThrow(_cursorResult, "sentCompletedLectureCount")
            _cursorIndexOfCurriculumUpdatedAt  = getColumnIndexOrThrow(_cursorResult, "curriculumUpdatedAt")
            _cursorIndexOfLastAccessedTime  = getColumnIndexOrThrow(_cursorResult, "lastAccessedTime")
            _cursorIndexOfSortOrder  = getColumnIndexOrThrow(_cursorResult, "sortOrder")
            _cursorIndexOfProgress  = getColumnIndexOrThrow(_cursorResult, "progress")
            _cursorIndexOfIsCourseTakingDisabled  = getColumnIndexOrThrow(_cursorResult, "isCourseTakingDisabled")
            _cursorIndexOfLabel  = getColumnIndexOrThrow(_cursorResult, "label")
            _cursorIndexOfLastUpdateDate  = getColumnIndexOrThrow(_cursorResult, "lastUpdateDate")
            _cursorIndexOfCampaignEndDate  = getColumnIndexOrThrow(_cursorResult, "campaignEndDate")
            _cursorIndexOfIsRecentlyPublished  = getColumnIndexOrThrow(_cursorResult, "isRecentlyPublished")
            _cursorIndexOfHasClosedCaption  = getColumnIndexOrThrow(_cursorResult, "hasClosedCaption")
            _cursorIndexOfNumQuizzes  = getColumnIndexOrThrow(_cursorResult, "numQuizzes")
            _cursorIndexOfNumPracticeTests  = getColumnIndexOrThrow(_cursorResult, "numPracticeTests")
            _cursorIndexOfNumSupplementaryAssets  = getColumnIndexOrThrow(_cursorResult, "numSupplementaryAssets")
            _cursorIndexOfNumArticles  = getColumnIndexOrThrow(_cursorResult, "numArticles")
            _cursorIndexOfNumCodingExercises  = getColumnIndexOrThrow(_cursorResult, "numCodingExercises")
            _cursorIndexOfNumAssignments  = getColumnIndexOrThrow(_cursorResult, "numAssignments")
            _cursorIndexOfWhatYouWillLearn  = getColumnIndexOrThrow(_cursorResult, "whatYouWillLearn")
            _cursorIndexOfRequirements  = getColumnIndexOrThrow(_cursorResult, "requirements")
            _cursorIndexOfPromoAssetId  = getColumnIndexOrThrow(_cursorResult, "promoAssetId")
            _cursorIndexOfEstimatedContentLength  = getColumnIndexOrThrow(_cursorResult, "estimatedContentLength")
            _cursorIndexOfAlternateRedirectCourseId  = getColumnIndexOrThrow(_cursorResult, "alternateRedirectCourseId")
            _cursorIndexOfLastAccessedLectureId  = getColumnIndexOrThrow(_cursorResult, "lastAccessedLectureId")
            _cursorIndexOfBadgeText  = getColumnIndexOrThrow(_cursorResult, "badgeText")
            _cursorIndexOfBadgeFamily  = getColumnIndexOrThrow(_cursorResult, "badgeFamily")
            // The column name looked up here ends in "Objects", while the variable name ends in
            // "Object"; the string is what must match the table.
            _cursorIndexOfNumOfPublishedCurriculumObject  = getColumnIndexOrThrow(_cursorResult, "numOfPublishedCurriculumObjects")
            _cursorIndexOfInstructorTitles  = getColumnIndexOrThrow(_cursorResult, "instructorTitles")
            _cursorIndexOfAvailableFeatures  = getColumnIndexOrThrow(_cursorResult, "availableFeatures")
            _cursorIndexOfIsB2bEnrollmentEnabled  = getColumnIndexOrThrow(_cursorResult, "isB2bEnrollmentEnabled")
            _cursorIndexOfCategoryId  = getColumnIndexOrThrow(_cursorResult, "categoryId")
            _cursorIndexOfIsInUserSubscription  = getColumnIndexOrThrow(_cursorResult, "isInUserSubscription")
            _cursorIndexOfTopics  = getColumnIndexOrThrow(_cursorResult, "topics")
            _cursorIndexOfIsInPersonalPlanCollection  = getColumnIndexOrThrow(_cursorResult, "isInPersonalPlanCollection")
            _cursorIndexOfSubcategoryTitle  = getColumnIndexOrThrow(_cursorResult, "subcategoryTitle")
            _cursorIndexOfIsGenAIPolicyOptedIn  = getColumnIndexOrThrow(_cursorResult, "isGenAIPolicyOptedIn")
            // The five columns with the "features_" prefix belong to one embedded CourseFeatures
            // value and are read together near the end of each row.
            _cursorIndexOfDiscussionsCreate = getColumnIndexOrThrow(_cursorResult, "features_discussionsCreate")
            _cursorIndexOfDiscussionsView = getColumnIndexOrThrow(_cursorResult, "features_discussionsView")
            _cursorIndexOfEnroll = getColumnIndexOrThrow(_cursorResult, "features_enroll")
            _cursorIndexOfReviewsCreate = getColumnIndexOrThrow(_cursorResult, "features_reviewsCreate")
            _cursorIndexOfReviewsView = getColumnIndexOrThrow(_cursorResult, "features_reviewsView")
            // The list is sized from the cursor's row count, so a result of 3 rows allocates room
            // for exactly 3 Course objects and never has to grow.
            val _result: MutableList<Course> = ArrayList<Course>(_cursorResult.count)
            // The cursor starts before the first row, so moveToNext both advances and tells
            // whether a row exists; a result with zero rows skips the loop and returns an empty
            // list.
            while (_cursorResult.moveToNext()) {
                val _item: Course
                val _tmpId: Long
                // The id is read with no null check, so the column is treated as always present;
                // on an SQLite cursor a NULL here would read as 0.
                _tmpId = _cursorResult.getLong(_cursorIndexOfId)
                val _tmpTitle: String?
                if (_cursorResult.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _cursorResult.getString(_cursorIndexOfTitle)
                }
                val _tmpUrl: String?
                if (_cursorResult.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null
                } else {
                    _tmpUrl = _cursorResult.getString(_cursorIndexOfUrl)
                }
                val _tmpImage125H: String?
                if (_cursorResult.isNull(_cursorIndexOfImage125H)) {
                    _tmpImage125H = null
                } else {
                    _tmpImage125H = _cursorResult.getString(_cursorIndexOfImage125H)
                }
                val _tmpImage240x135: String?
                if (_cursorResult.isNull(_cursorIndexOfImage240x135)) {
                    _tmpImage240x135 = null
                } else {
                    _tmpImage240x135 = _cursorResult.getString(_cursorIndexOfImage240x135)
                }
                val _tmpImage480x270: String?
                if (_cursorResult.isNull(_cursorIndexOfImage480x270)) {
                    _tmpImage480x270 = null
                } else {
                    _tmpImage480x270 = _cursorResult.getString(_cursorIndexOfImage480x270)
                }
                val _tmpImage750x422: String?
                if (_cursorResult.isNull(_cursorIndexOfImage750x422)) {
                    _tmpImage750x422 = null
                } else {
                    _tmpImage750x422 = _cursorResult.getString(_cursorIndexOfImage750x422)
                }
                val _tmpPublishedTitle: String?
                if (_cursorResult.isNull(_cursorIndexOfPublishedTitle)) {
                    _tmpPublishedTitle = null
                } else {
                    _tmpPublishedTitle = _cursorResult.getString(_cursorIndexOfPublishedTitle)
                }
                val _tmpDescription: String?
                if (_cursorResult.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _cursorResult.getString(_cursorIndexOfDescription)
                }
                val _tmpHeadline: String?
                if (_cursorResult.isNull(_cursorIndexOfHeadline)) {
                    _tmpHeadline = null
                } else {
                    _tmpHeadline = _cursorResult.getString(_cursorIndexOfHeadline)
                }
                val _tmpLocale: String?
                if (_cursorResult.isNull(_cursorIndexOfLocale)) {
                    _tmpLocale = null
                } else {
                    _tmpLocale = _cursorResult.getString(_cursorIndexOfLocale)
                }
                val _tmpCaptionLanguages: String?
                if (_cursorResult.isNull(_cursorIndexOfCaptionLanguages)) {
                    _tmpCaptionLanguages = null
                } else {
                    _tmpCaptionLanguages = _cursorResult.getString(_cursorIndexOfCaptionLanguages)
                }
                // The stored caption languages are a single string that
                // ModelTypeConverters.dbToStrings turns into a list. If the converter returns
                // null, the row is rejected with IllegalStateException, which ends the whole call,
                // not just this row.
                val _tmpCaptionLanguagesList: List<String>? = ModelTypeConverters.dbToStrings(_tmpCaptionLanguages)
                if (_tmpCaptionLanguagesList == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val _tmpRatingDistribution: String?
                if (_cursorResult.isNull(_cursorIndexOfRatingDistribution)) {
                    _tmpRatingDistribution = null
                } else {
                    _tmpRatingDistribution = _cursorResult.getString(_cursorIndexOfRatingDistribution)
                }
                // The rating distribution is kept as one string and parsed into
                // RatingDistributionItem values; a null result from the converter fails the whole
                // call with IllegalStateException.
                val _tmpRatingDistributionList: List<RatingDistributionItem>? = ModelTypeConverters.dbToRatingDistributions(_tmpRatingDistribution)
                if (_tmpRatingDistributionList == null) {
                    throw IllegalStateException("Expected non-null java.util.List<com.veltaren.android.data.model.course.RatingDistributionItem>, but it was null.")
                }
                val _tmpCurriculumItems: String?
                if (_cursorResult.isNull(_cursorIndexOfCurriculumItems)) {
                    _tmpCurriculumItems = null
                } else {
                    _tmpCurriculumItems = _cursorResult.getString(_cursorIndexOfCurriculumItems)
                }
                // Curriculum items use the same string-to-list converter and the same non-null
                // rule as the caption languages.
                val _tmpCurriculumItemsList: List<String>? = ModelTypeConverters.dbToStrings(_tmpCurriculumItems)
                if (_tmpCurriculumItemsList == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val _tmpNumLectures: Int
                // Plain counts are read with getInt and no isNull check, so a NULL in any of these
                // columns reads as 0 on an SQLite cursor instead of failing.
                _tmpNumLectures = _cursorResult.getInt(_cursorIndexOfNumLectures)
                val _tmpNumSubscribers: Int
                _tmpNumSubscribers = _cursorResult.getInt(_cursorIndexOfNumSubscribers)
                val _tmpContentInfo: String?
                if (_cursorResult.isNull(_cursorIndexOfContentInfo)) {
                    _tmpContentInfo = null
                } else {
                    _tmpContentInfo = _cursorResult.getString(_cursorIndexOfContentInfo)
                }
                val _tmpNumReviews: Int
                _tmpNumReviews = _cursorResult.getInt(_cursorIndexOfNumReviews)
                val _tmpRating: Float
                // The rating is read as a Float with no null check; the same NULL-reads-as-zero
                // behaviour applies.
                _tmpRating = _cursorResult.getFloat(_cursorIndexOfRating)
                val _tmpIsWishlisted: Boolean
                // Booleans are stored as integers, and any non-zero value counts as true. For
                // example, 1 gives true, 0 gives false, and -1 also gives true.
                val _tmp: Int
                _tmp = _cursorResult.getInt(_cursorIndexOfIsWishlisted)
                _tmpIsWishlisted = _tmp != 0
                val _tmpFavoriteTime: Instant?
                val _tmp_1: Long?
                if (_cursorResult.isNull(_cursorIndexOfFavoriteTime)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursorResult.getLong(_cursorIndexOfFavoriteTime)
                }
                _tmpFavoriteTime = DataTypeConverters.toInstant(_tmp_1)
                val _tmpArchiveTime: Instant?
                val _tmp_2: Long?
                if (_cursorResult.isNull(_cursorIndexOfArchiveTime)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursorResult.getLong(_cursorIndexOfArchiveTime)
                }
                _tmpArchiveTime = DataTypeConverters.toInstant(_tmp_2)
                val _tmpEnrollmentTime: Instant?
                val _tmp_3: Long?
                if (_cursorResult.isNull(_cursorIndexOfEnrollmentTime)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursorResult.getLong(_cursorIndexOfEnrollmentTime)
                }
                _tmpEnrollmentTime = DataTypeConverters.toInstant(_tmp_3)
                val _tmpIsUserSubscribed: Boolean
                val _tmp_4: Int
                _tmp_4 = _cursorResult.getInt(_cursorIndexOfIsUserSubscribed)
                _tmpIsUserSubscribed = _tmp_4 != 0
                val _tmpPricingType: PricingType?
                val _tmp_5: Int?
                if (_cursorResult.isNull(_cursorIndexOfPricingType)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _cursorResult.getInt(_cursorIndexOfPricingType)
                }
                _tmpPricingType = ModelTypeConverters.dbToPricingType(_tmp_5)
                val _tmpSalePriceSku: String?
                if (_cursorResult.isNull(_cursorIndexOfSalePriceSku)) {
                    _tmpSalePriceSku = null
                } else {
                    _tmpSalePriceSku = _cursorResult.getString(_cursorIndexOfSalePriceSku)
                }
                val _tmpLocalPriceText: String?
                if (_cursorResult.isNull(_cursorIndexOfLocalPriceText)) {
                    _tmpLocalPriceText = null
                } else {
                    _tmpLocalPriceText = _cursorResult.getString(_cursorIndexOfLocalPriceText)
                }
                val _tmpLocalPriceCurrencyCode: String?
                if (_cursorResult.isNull(_cursorIndexOfLocalPriceCurrencyCode)) {
                    _tmpLocalPriceCurrencyCode = null
                } else {
                    _tmpLocalPriceCurrencyCode = _cursorResult.getString(_cursorIndexOfLocalPriceCurrencyCode)
                }
                // The price amount in micros is a Long read without a null check, so a missing
                // amount reads as 0. By contrast, the currency code and display text next to it
                // become null.
                val _tmpLocalPriceAmountMicros: Long
                _tmpLocalPriceAmountMicros = _cursorResult.getLong(_cursorIndexOfLocalPriceAmountMicros)
                val _tmpOriginalPriceSku: String?
                if (_cursorResult.isNull(_cursorIndexOfOriginalPriceSku)) {
                    _tmpOriginalPriceSku = null
                } else {
                    _tmpOriginalPriceSku = _cursorResult.getString(_cursorIndexOfOriginalPriceSku)
                }
                val _tmpOriginalLocalPriceText: String?
                if (_cursorResult.isNull(_cursorIndexOfOriginalLocalPriceText)) {
                    _tmpOriginalLocalPriceText = null
                } else {
                    _tmpOriginalLocalPriceText = _cursorResult.getString(_cursorIndexOfOriginalLocalPriceText)
                }
                val _tmpOriginalLocalPriceCurrencyCode: String?
                if (_cursorResult.isNull(_cursorIndexOfOriginalLocalPriceCurrencyCode)) {
                    _tmpOriginalLocalPriceCurrencyCode = null
                } else {
                    _tmpOriginalLocalPriceCurrencyCode = _cursorResult.getString(_cursorIndexOfOriginalLocalPriceCurrencyCode)
                }
                // The original price amount follows the same rule as the local amount: a non-null
                // Long that is 0 when the column is NULL.
                val _tmpOriginalLocalPriceAmountMicros: Long
                _tmpOriginalLocalPriceAmountMicros = _cursorResult.getLong(_cursorIndexOfOriginalLocalPriceAmountMicros)
                val _tmpSentCompletedLectureCount: Int
                _tmpSentCompletedLectureCount = _cursorResult.getInt(_cursorIndexOfSentCompletedLectureCount)
                val _tmpCurriculumUpdatedAt: Instant?
                val _tmp_6: Long?
                if (_cursorResult.isNull(_cursorIndexOfCurriculumUpdatedAt)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = _cursorResult.getLong(_cursorIndexOfCurriculumUpdatedAt)
                }
                // curriculumUpdatedAt is converted like the other times, but the result must be
                // non-null. A null Instant, from a NULL column or from the converter, ends the
                // call with IllegalStateException.
                _tmpCurriculumUpdatedAt = DataTypeConverters.toInstant(_tmp_6)
                if (_tmpCurriculumUpdatedAt == null) {
                    throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                }
                val _tmpLastAccessedTime: Instant?
                val _tmp_7: Long?
                if (_cursorResult.isNull(_cursorIndexOfLastAccessedTime)) {
                    _tmp_7 = null
                } else {
                    _tmp_7 = _cursorResult.getLong(_cursorIndexOfLastAccessedTime)
                }
                // lastAccessedTime has the same non-null requirement as curriculumUpdatedAt and
                // fails the call the same way.
                _tmpLastAccessedTime = DataTypeConverters.toInstant(_tmp_7)
                if (_tmpLastAccessedTime == null) {
                    throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                }
                val _tmpSortOrder: Int
                // sortOrder and progress are plain integers with no null check, so NULL reads as
                // 0.
                _tmpSortOrder = _cursorResult.getInt(_cursorIndexOfSortOrder)
                val _tmpProgress: Int
                _tmpProgress = _cursorResult.getInt(_cursorIndexOfProgress)
                val _tmpIsCourseTakingDisabled: Boolean?
                val _tmp_8: Int?
                if (_cursorResult.isNull(_cursorIndexOfIsCourseTakingDisabled)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = _cursorResult.getInt(_cursorIndexOfIsCourseTakingDisabled)
                }
                _tmpIsCourseTakingDisabled = _tmp_8?.let{ it != 0 }
                val _tmpLabel: Label?
                val _tmp_9: String?
                if (_cursorResult.isNull(_cursorIndexOfLabel)) {
                    _tmp_9 = null
                } else {
                    _tmp_9 = _cursorResult.getString(_cursorIndexOfLabel)
                }
                _tmpLabel = ModelTypeConverters.toLabel(_tmp_9)
                val _tmpLastUpdateDate: LocalDate?
                val _tmp_10: Long?
                if (_cursorResult.isNull(_cursorIndexOfLastUpdateDate)) {
                    _tmp_10 = null
                } else {
                    _tmp_10 = _cursorResult.getLong(_cursorIndexOfLastUpdateDate)
                }
                _tmpLastUpdateDate = DataTypeConverters.toLocalDate(_tmp_10)
                val _tmpCampaignEndDate: Instant?
                val _tmp_11: Long?
                if (_cursorResult.isNull(_cursorIndexOfCampaignEndDate)) {
                    _tmp_11 = null
                } else {
                    _tmp_11 = _cursorResult.getLong(_cursorIndexOfCampaignEndDate)
                }
                _tmpCampaignEndDate = DataTypeConverters.toInstant(_tmp_11)
                val _tmpIsRecentlyPublished: Boolean
                val _tmp_12: Int
                _tmp_12 = _cursorResult.getInt(_cursorIndexOfIsRecentlyPublished)
                _tmpIsRecentlyPublished = _tmp_12 != 0
                val _tmpHasClosedCaption: Boolean
                val _tmp_13: Int
                _tmp_13 = _cursorResult.getInt(_cursorIndexOfHasClosedCaption)
                _tmpHasClosedCaption = _tmp_13 != 0
                val _tmpNumQuizzes: Int
                // The per-type content counts are plain integers with no null check, so each one
                // is 0 when its column is NULL.
                _tmpNumQuizzes = _cursorResult.getInt(_cursorIndexOfNumQuizzes)
                val _tmpNumPracticeTests: Int
                _tmpNumPracticeTests = _cursorResult.getInt(_cursorIndexOfNumPracticeTests)
                val _tmpNumSupplementaryAssets: Int
                _tmpNumSupplementaryAssets = _cursorResult.getInt(_cursorIndexOfNumSupplementaryAssets)
                val _tmpNumArticles: Int
                _tmpNumArticles = _cursorResult.getInt(_cursorIndexOfNumArticles)
                val _tmpNumCodingExercises: Int
                _tmpNumCodingExercises = _cursorResult.getInt(_cursorIndexOfNumCodingExercises)
                val _tmpNumAssignments: Int
                _tmpNumAssignments = _cursorResult.getInt(_cursorIndexOfNumAssignments)
                val _tmpWhatYouWillLearn: String?
                if (_cursorResult.isNull(_cursorIndexOfWhatYouWillLearn)) {
                    _tmpWhatYouWillLearn = null
                } else {
                    _tmpWhatYouWillLearn = _cursorResult.getString(_cursorIndexOfWhatYouWillLearn)
                }
                // What-you-will-learn and requirements lists both go through dbToStrings and must
                // come back non-null, or the call fails with IllegalStateException.
                val _tmpWhatYouWillLearnList: List<String>? = ModelTypeConverters.dbToStrings(_tmpWhatYouWillLearn)
                if (_tmpWhatYouWillLearnList == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val _tmpRequirements: String?
                if (_cursorResult.isNull(_cursorIndexOfRequirements)) {
                    _tmpRequirements = null
                } else {
                    _tmpRequirements = _cursorResult.getString(_cursorIndexOfRequirements)
                }
                val _tmpRequirementsList: List<String>? = ModelTypeConverters.dbToStrings(_tmpRequirements)
                if (_tmpRequirementsList == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val _tmpPromoAssetId: Long
                // promoAssetId and alternateRedirectCourseId are non-null Longs, so a NULL in
                // either column reads as 0.
                _tmpPromoAssetId = _cursorResult.getLong(_cursorIndexOfPromoAssetId)
                // estimatedContentLength is read as nullable here, but the Course constructor
                // applies !! to it. A NULL in this column therefore ends the call with
                // NullPointerException.
                val _tmpEstimatedContentLength: Int?
                if (_cursorResult.isNull(_cursorIndexOfEstimatedContentLength)) {
                    _tmpEstimatedContentLength = null
                } else {
                    _tmpEstimatedContentLength = _cursorResult.getInt(_cursorIndexOfEstimatedContentLength)
                }
                val _tmpAlternateRedirectCourseId: Long
                _tmpAlternateRedirectCourseId = _cursorResult.getLong(_cursorIndexOfAlternateRedirectCourseId)
                val _tmpBadgeText: String?
                if (_cursorResult.isNull(_cursorIndexOfBadgeText)) {
                    _tmpBadgeText = null
                } else {
                    _tmpBadgeText = _cursorResult.getString(_cursorIndexOfBadgeText)
                }
                val _tmpBadgeFamily: String?
                if (_cursorResult.isNull(_cursorIndexOfBadgeFamily)) {
                    _tmpBadgeFamily = null
                } else {
                    _tmpBadgeFamily = _cursorResult.getString(_cursorIndexOfBadgeFamily)
                }
                val _tmpNumOfPublishedCurriculumObject: Int
                _tmpNumOfPublishedCurriculumObject = _cursorResult.getInt(_cursorIndexOfNumOfPublishedCurriculumObject)
                // Instructor titles are converted like the other string lists and must be
                // non-null.
                val _tmpInstructorTitles: String?
                if (_cursorResult.isNull(_cursorIndexOfInstructorTitles)) {
                    _tmpInstructorTitles = null
                } else {
                    _tmpInstructorTitles = _cursorResult.getString(_cursorIndexOfInstructorTitles)
                }
                val _tmpInstructorTitlesList: List<String>? = ModelTypeConverters.dbToStrings(_tmpInstructorTitles)
                if (_tmpInstructorTitlesList == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val _tmpAvailableFeatures: String?
                if (_cursorResult.isNull(_cursorIndexOfAvailableFeatures)) {
                    _tmpAvailableFeatures = null
                } else {
                    _tmpAvailableFeatures = _cursorResult.getString(_cursorIndexOfAvailableFeatures)
                }
                // Unlike the other string lists, the available-features list is passed to Course
                // without a null check, so a null from the converter reaches the model as is.
                val _tmpAvailableFeaturesList: List<String>? = ModelTypeConverters.dbToStrings(_tmpAvailableFeatures)
                val _tmpIsB2bEnrollmentEnabled: Boolean?
                val _tmp_14: Int?
                if (_cursorResult.isNull(_cursorIndexOfIsB2bEnrollmentEnabled)) {
                    _tmp_14 = null
                } else {
                    _tmp_14 = _cursorResult.getInt(_cursorIndexOfIsB2bEnrollmentEnabled)
                }
                _tmpIsB2bEnrollmentEnabled = _tmp_14?.let{ it != 0 }
                val _tmpCategoryId: Long
                // categoryId is a non-null Long read directly, so NULL reads as 0.
                _tmpCategoryId = _cursorResult.getLong(_cursorIndexOfCategoryId)
                val _tmpIsInUserSubscription: Boolean
                val _tmp_15: Int
                _tmp_15 = _cursorResult.getInt(_cursorIndexOfIsInUserSubscription)
                _tmpIsInUserSubscription = _tmp_15 != 0
                val _tmpTopics: String?
                if (_cursorResult.isNull(_cursorIndexOfTopics)) {
                    _tmpTopics = null
                } else {
                    _tmpTopics = _cursorResult.getString(_cursorIndexOfTopics)
                }
                // The topics list is required to be non-null, like the other converted lists
                // except available features.
                val _tmpTopicsList: List<String>? = ModelTypeConverters.dbToStrings(_tmpTopics)
                if (_tmpTopicsList == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val _tmpIsInPersonalPlanCollection: Boolean
                val _tmp_16: Int
                _tmp_16 = _cursorResult.getInt(_cursorIndexOfIsInPersonalPlanCollection)
                _tmpIsInPersonalPlanCollection = _tmp_16 != 0
                val _tmpSubcategoryTitle: String?
                if (_cursorResult.isNull(_cursorIndexOfSubcategoryTitle)) {
                    _tmpSubcategoryTitle = null
                } else {
                    _tmpSubcategoryTitle = _cursorResult.getString(_cursorIndexOfSubcategoryTitle)
                }
                val _tmpIsGenAIPolicyOptedIn: Boolean
                // The GenAI policy flag is a non-null Boolean. Because getInt is called without an
                // isNull check, a NULL column reads as 0 and becomes false.
                val _tmp_17: Int
                _tmp_17 = _cursorResult.getInt(_cursorIndexOfIsGenAIPolicyOptedIn)
                _tmpIsGenAIPolicyOptedIn = _tmp_17 != 0
                // The embedded features are absent only when all of their columns are null
                val _tmpFeatures: CourseFeatures?
                if (_cursorResult.isNull(_cursorIndexOfDiscussionsCreate) && _cursorResult.isNull(_cursorIndexOfDiscussionsView) && _cursorResult.isNull(_cursorIndexOfEnroll) && _cursorResult.isNull(_cursorIndexOfReviewsCreate) && _cursorResult.isNull(_cursorIndexOfReviewsView)) {
                    _tmpFeatures = null
                } else {
                    // Once at least one of the five columns is non-null, all five are read with
                    // getInt, and any that are NULL read as 0 and become false. For example,
                    // discussionsCreate = 1 with the other four NULL gives CourseFeatures(true,
                    // false, false, false, false). If all five are NULL, _tmpFeatures is null, and
                    // the !! in the Course constructor makes the call fail with
                    // NullPointerException.
                    val _tmpDiscussionsCreate: Boolean
                    val _tmp_18: Int
                    _tmp_18 = _cursorResult.getInt(_cursorIndexOfDiscussionsCreate)
                    _tmpDiscussionsCreate = _tmp_18 != 0
                    val _tmpDiscussionsView: Boolean
                    val _tmp_19: Int
                    _tmp_19 = _cursorResult.getInt(_cursorIndexOfDiscussionsView)
                    _tmpDiscussionsView = _tmp_19 != 0
                    val _tmpEnroll: Boolean
                    val _tmp_20: Int
                    _tmp_20 = _cursorResult.getInt(_cursorIndexOfEnroll)
                    _tmpEnroll = _tmp_20 != 0
                    val _tmpReviewsCreate: Boolean
                    val _tmp_21: Int
                    _tmp_21 = _cursorResult.getInt(_cursorIndexOfReviewsCreate)
                    _tmpReviewsCreate = _tmp_21 != 0
                    val _tmpReviewsView: Boolean
                    val _tmp_22: Int
                    _tmp_22 = _cursorResult.getInt(_cursorIndexOfReviewsView)
                    _tmpReviewsView = _tmp_22 != 0
                    _tmpFeatures = CourseFeatures(_tmpDiscussionsCreate,_tmpDiscussionsView,_tmpEnroll,_tmpReviewsCreate,_tmpReviewsView)
                }
                // Arguments are passed by position, in the constructor's order rather than the
                // column order above, so reordering Course's parameters requires the same change
                // here. The !! on title, estimatedContentLength, features and
                // isCourseTakingDisabled turns a null into NullPointerException, which ends the
                // whole call; the finally block still closes the cursor and releases the
                // statement.
                _item = Course(_tmpId,_tmpTitle!!,_tmpDescription,_tmpHeadline,_tmpUrl,_tmpImage125H,_tmpImage240x135,_tmpImage480x270,_tmpImage750x422,_tmpPublishedTitle,_tmpIsUserSubscribed,_tmpIsInUserSubscription,_tmpPromoAssetId,_tmpIsRecentlyPublished,_tmpLastUpdateDate,_tmpCampaignEndDate,_tmpContentInfo,_tmpEstimatedContentLength!!,_tmpIsWishlisted,_tmpProgress,_tmpLastAccessedTime,_tmpFavoriteTime,_tmpArchiveTime,_tmpEnrollmentTime,_tmpFeatures!!,_tmpLabel,_tmpNumLectures,_tmpNumQuizzes,_tmpNumPracticeTests,_tmpNumArticles,_tmpNumCodingExercises,_tmpNumAssignments,_tmpNumSupplementaryAssets,_tmpHasClosedCaption,_tmpNumSubscribers,_tmpAlternateRedirectCourseId,_tmpSalePriceSku,_tmpOriginalPriceSku,_tmpIsCourseTakingDisabled!!,_tmpCurriculumItemsList,_tmpLocale,_tmpCaptionLanguagesList,_tmpWhatYouWillLearnList,_tmpRequirementsList,_tmpRating,_tmpRatingDistributionList,_tmpNumReviews,_tmpBadgeText,_tmpBadgeFamily,_tmpNumOfPublishedCurriculumObject,_tmpAvailableFeaturesList,_tmpInstructorTitlesList,_tmpIsB2bEnrollmentEnabled,_tmpPricingType,_tmpLocalPriceText,_tmpLocalPriceCurrencyCode,_tmpLocalPriceAmountMicros,_tmpOriginalLocalPriceText,_tmpOriginalLocalPriceCurrencyCode,_tmpOriginalLocalPriceAmountMicros,_tmpSortOrder,_tmpCurriculumUpdatedAt,_tmpSentCompletedLectureCount,_tmpCategoryId,_tmpTopicsList,_tmpSubcategoryTitle,_tmpIsInPersonalPlanCollection,_tmpIsGenAIPolicyOptedIn)
                val _tmpLastAccessedLectureId: LectureUniqueId?
                val _tmp_23: Long?
                if (_cursorResult.isNull(_cursorIndexOfLastAccessedLectureId)) {
                    _tmp_23 = null
                } else {
                    _tmp_23 = _cursorResult.getLong(_cursorIndexOfLastAccessedLectureId)
                }
                // A NULL column yields null directly without calling
                // ModelTypeConverters.dbToUniqueId. Only a real Long value, such as 42, is passed
                // to the converter to build a LectureUniqueId.
                _tmpLastAccessedLectureId = if (_tmp_23 == null) null else ModelTypeConverters.dbToUniqueId(_tmp_23)
                _item.lastAccessedLectureId = _tmpLastAccessedLectureId
                // Rows are appended in cursor order, so the list keeps whatever order the SQL
                // statement produced.
                _result.add(_item)
            }
            // The finally block runs after this return value is computed, so the caller receives
            // the list only after the cursor is closed and the statement released.
            return _result
        } finally {
            // Runs both on a normal return and on any throw from the row loop. The cursor is
            // closed before statement.release() is called.
            _cursorResult.close()
            // The statement is released last, after the cursor that read its results has been
            // closed.
            statement.release()
        }
    }
}
