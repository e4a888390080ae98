package com.veltaren.android.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

import com.veltaren.android.data.db.DataTypeConverters
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.course.CourseFeatures
import com.veltaren.android.data.model.course.Label
import com.veltaren.android.data.model.course.PricingType
import com.veltaren.android.data.model.course.RatingDistributionItem
import com.veltaren.android.data.model.lecture.LectureUniqueId

import java.util.ArrayList
import java.util.concurrent.Callable

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate

/**
 * Runs query against courseDao's database and turns every row into a Course. The whole result is
 * built in memory before anything is returned, so memory use grows with the row count.
 */
class CourseQueryCallable(
    private val courseDao: CourseDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<Any?> {

    /**
     * The declared return type is narrower than the Callable<Any?> it implements, which an
     * override allows. Callers holding the Callable type see Any? and must cast the result to use
     * it as a list.
     */
    @Override
    @Throws(Exception::class)
    override fun call(): List<Course> {
        val database: RoomDatabase = courseDao.database
        val cursor: Cursor = query(database, query, false, null)
        val list: MutableList<Course>
        try {
            // Column positions are resolved once by name, before the loop, and reused for every
            // row. Each string must match a result column name of the query.
            val col_id: Int = getColumnIndexOrThrow(cursor, "id")
            val col_title: Int = getColumnIndexOrThrow(cursor, "title")
            val col_url: Int = getColumnIndexOrThrow(cursor, "url")
            val col_image125H: Int = getColumnIndexOrThrow(cursor, "image125H")
            val col_image240x135: Int = getColumnIndexOrThrow(cursor, "image240x135")
            val col_image480x270: Int = getColumnIndexOrThrow(cursor, "image480x270")
            val col_image750x422: Int = getColumnIndexOrThrow(cursor, "image750x422")
            val col_publishedTitle: Int = getColumnIndexOrThrow(cursor, "publishedTitle")
            val col_description: Int = getColumnIndexOrThrow(cursor, "description")
            val col_headline: Int = getColumnIndexOrThrow(cursor, "headline")
            val col_locale: Int = getColumnIndexOrThrow(cursor, "locale")
            val col_captionLanguages: Int = getColumnIndexOrThrow(cursor, "captionLanguages")
            val col_ratingDistribution: Int = getColumnIndexOrThrow(cursor, "ratingDistribution")
            val col_curriculumItems: Int = getColumnIndexOrThrow(cursor, "curriculumItems")
            val col_numLectures: Int = getColumnIndexOrThrow(cursor, "numLectures")
            val col_numSubscribers: Int = getColumnIndexOrThrow(cursor, "numSubscribers")
            val col_contentInfo: Int = getColumnIndexOrThrow(cursor, "contentInfo")
            val col_numReviews: Int = getColumnIndexOrThrow(cursor, "numReviews")
            val col_rating: Int = getColumnIndexOrThrow(cursor, "rating")
            val col_isWishlisted: Int = getColumnIndexOrThrow(cursor, "isWishlisted")
            val col_favoriteTime: Int = getColumnIndexOrThrow(cursor, "favoriteTime")
            val col_archiveTime: Int = getColumnIndexOrThrow(cursor, "archiveTime")
            val col_enrollmentTime: Int = getColumnIndexOrThrow(cursor, "enrollmentTime")

            val col_isUserSubscribed: Int = getColumnIndexOrThrow(cursor, "isUserSubscribed")

            val col_pricingType: Int = getColumnIndexOrThrow(cursor, "pricingType")
            // From here on the column name strings differ from the variable names (salePriceSku,
            // localPriceText, originalPriceSku and so on). Renaming a variable does not change
            // which column is read.
            val col_localSalePriceSku: Int = getColumnIndexOrThrow(cursor, "salePriceSku")
            val col_localSalePriceText: Int = getColumnIndexOrThrow(cursor, "localPriceText")
            val col_localSalePriceCurrencyCode: Int =
                getColumnIndexOrThrow(cursor, "localPriceCurrencyCode")
            val col_localSalePriceAmountMicros: Int =
                getColumnIndexOrThrow(cursor, "localPriceAmountMicros")
            val col_localListPriceSku: Int = getColumnIndexOrThrow(cursor, "originalPriceSku")
            val col_localListPriceText: Int = getColumnIndexOrThrow(cursor, "originalLocalPriceText")
            val col_localListPriceCurrencyCode: Int =
                getColumnIndexOrThrow(cursor, "originalLocalPriceCurrencyCode")
            val col_localListPriceAmountMicros: Int =
                getColumnIndexOrThrow(cursor, "originalLocalPriceAmountMicros")

            val col_sentCompletedLectureCount: Int =
                getColumnIndexOrThrow(cursor, "sentCompletedLectureCount")
            val col_curriculumUpdatedAt: Int = getColumnIndexOrThrow(cursor, "curriculumUpdatedAt")
            val col_lastAccessedTime: Int = getColumnIndexOrThrow(cursor, "lastAccessedTime")
            val col_sortOrder: Int = getColumnIndexOrThrow(cursor, "sortOrder")
            val col_progress: Int = getColumnIndexOrThrow(cursor, "progress")
            val col_isCourseTakingDisabled: Int = getColumnIndexOrThrow(cursor, "isCourseTakingDisabled")
            val col_label: Int = getColumnIndexOrThrow(cursor, "label")

            val col_lastUpdateDate: Int = getColumnIndexOrThrow(cursor, "lastUpdateDate")
            val col_campaignEndDate: Int = getColumnIndexOrThrow(cursor, "campaignEndDate")
            val col_isRecentlyPublished: Int = getColumnIndexOrThrow(cursor, "isRecentlyPublished")
            val col_hasClosedCaption: Int = getColumnIndexOrThrow(cursor, "hasClosedCaption")
            val col_numQuizzes: Int = getColumnIndexOrThrow(cursor, "numQuizzes")
            val col_numPracticeTests: Int = getColumnIndexOrThrow(cursor, "numPracticeTests")
            val col_numSupplementaryAssets: Int = getColumnIndexOrThrow(cursor, "numSupplementaryAssets")
            val col_numArticles: Int = getColumnIndexOrThrow(cursor, "numArticles")
            val col_numCodingExercises: Int = getColumnIndexOrThrow(cursor, "numCodingExercises")
            val col_numAssignments: Int = getColumnIndexOrThrow(cursor, "numAssignments")
            val col_whatYouWillLearn: Int = getColumnIndexOrThrow(cursor, "whatYouWillLearn")
            val col_requirements: Int = getColumnIndexOrThrow(cursor, "requirements")
            val col_promoAssetId: Int = getColumnIndexOrThrow(cursor, "promoAssetId")
            val col_estimatedContentLength: Int = getColumnIndexOrThrow(cursor, "estimatedContentLength")
            val col_alternateRedirectCourseId: Int =
                getColumnIndexOrThrow(cursor, "alternateRedirectCourseId")
            val col_lastAccessedLectureId: Int = getColumnIndexOrThrow(cursor, "lastAccessedLectureId")
            val col_badgeText: Int = getColumnIndexOrThrow(cursor, "badgeText")
            val col_badgeFamily: Int = getColumnIndexOrThrow(cursor, "badgeFamily")
            val col_numOfPublishedCurriculumObjects: Int =
                getColumnIndexOrThrow(cursor, "numOfPublishedCurriculumObjects")
            val col_instructorTitles: Int = getColumnIndexOrThrow(cursor, "instructorTitles")
            val col_availableFeatures: Int = getColumnIndexOrThrow(cursor, "availableFeatures")
            val col_isB2bEnrollmentEnabled: Int = getColumnIndexOrThrow(cursor, "isB2bEnrollmentEnabled")
            val col_categoryId: Int = getColumnIndexOrThrow(cursor, "categoryId")
            val col_isInUserSubscription: Int = getColumnIndexOrThrow(cursor, "isInUserSubscription")
            val col_topics: Int = getColumnIndexOrThrow(cursor, "topics")
            val col_isInPersonalPlanCollection: Int =
                getColumnIndexOrThrow(cursor, "isInPersonalPlanCollection")
            val col_subcategoryTitle: Int = getColumnIndexOrThrow(cursor, "subcategoryTitle")
            val col_isGenAIPolicyOptedIn: Int = getColumnIndexOrThrow(cursor, "isGenAIPolicyOptedIn")

            val col_features_discussionsCreate: Int =
                getColumnIndexOrThrow(cursor, "features_discussionsCreate")
            val col_features_discussionsView: Int =
                getColumnIndexOrThrow(cursor, "features_discussionsView")
            val col_features_enroll: Int = getColumnIndexOrThrow(cursor, "features_enroll")
            val col_features_reviewsCreate: Int = getColumnIndexOrThrow(cursor, "features_reviewsCreate")
            val col_features_reviewsView: Int = getColumnIndexOrThrow(cursor, "features_reviewsView")
            // Capacity is the row count, so adding every row never regrows the list. A query with
            // no rows gives an empty list, not null.
            list = ArrayList<Course>(cursor.count)
            // Each row is mapped completely before the next one. If any row throws, the rows
            // already mapped are discarded, because list is returned only after the loop ends.
            while (cursor.moveToNext()) {
                // The id is read with getLong and no isNull check.
                val _tmpId: Long = cursor.getLong(col_id)
                val _tmpTitle: String?
                if (cursor.isNull(col_title)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = cursor.getString(col_title)
                }
                val _tmpUrl: String?
                if (cursor.isNull(col_url)) {
                    _tmpUrl = null
                } else {
                    _tmpUrl = cursor.getString(col_url)
                }
                val _tmpImage125H: String?
                if (cursor.isNull(col_image125H)) {
                    _tmpImage125H = null
                } else {
                    _tmpImage125H = cursor.getString(col_image125H)
                }
                val _tmpImage240x135: String?
                if (cursor.isNull(col_image240x135)) {
                    _tmpImage240x135 = null
                } else {
                    _tmpImage240x135 = cursor.getString(col_image240x135)
                }
                val _tmpImage480x270: String?
                if (cursor.isNull(col_image480x270)) {
                    _tmpImage480x270 = null
                } else {
                    _tmpImage480x270 = cursor.getString(col_image480x270)
                }
                val _tmpImage750x422: String?
                if (cursor.isNull(col_image750x422)) {
                    _tmpImage750x422 = null
                } else {
                    _tmpImage750x422 = cursor.getString(col_image750x422)
                }
                val _tmpPublishedTitle: String?
                if (cursor.isNull(col_publishedTitle)) {
                    _tmpPublishedTitle = null
                } else {
                    _tmpPublishedTitle = cursor.getString(col_publishedTitle)
                }
                val _tmpDescription: String?
                if (cursor.isNull(col_description)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = cursor.getString(col_description)
                }
                val _tmpHeadline: String?
                if (cursor.isNull(col_headline)) {
                    _tmpHeadline = null
                } else {
                    _tmpHeadline = cursor.getString(col_headline)
                }
                val _tmpLocale: String?
                if (cursor.isNull(col_locale)) {
                    _tmpLocale = null
                } else {
                    _tmpLocale = cursor.getString(col_locale)
                }
                val _tmpCaptionLanguages: List<String>?
                val _tmp: String?
                if (cursor.isNull(col_captionLanguages)) {
                    _tmp = null
                } else {
                    _tmp = cursor.getString(col_captionLanguages)
                }
                // A NULL column still reaches the converter. Only a null result from the converter
                // throws, and that exception ends the whole call rather than skipping the row. The
                // same holds for the other string-list columns checked below.
                _tmpCaptionLanguages = ModelTypeConverters.dbToStrings(_tmp)
                if (_tmpCaptionLanguages == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val _tmpRatingDistribution: List<RatingDistributionItem>?
                val _tmp_1: String?
                if (cursor.isNull(col_ratingDistribution)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = cursor.getString(col_ratingDistribution)
                }
                _tmpRatingDistribution = ModelTypeConverters.dbToRatingDistributions(_tmp_1)
                if (_tmpRatingDistribution == null) {
                    throw IllegalStateException("Expected non-null java.util.List<com.veltaren.android.data.model.course.RatingDistributionItem>, but it was null.")
                }
                val _tmpCurriculumItems: List<String>?
                val _tmp_2: String?
                if (cursor.isNull(col_curriculumItems)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = cursor.getString(col_curriculumItems)
                }
                _tmpCurriculumItems = ModelTypeConverters.dbToStrings(_tmp_2)
                if (_tmpCurriculumItems == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                // Counts and scores are read with no isNull check, so a NULL is not reported as
                // null.
                val _tmpNumLectures: Int = cursor.getInt(col_numLectures)
                val _tmpNumSubscribers: Int = cursor.getInt(col_numSubscribers)
                val _tmpContentInfo: String?
                if (cursor.isNull(col_contentInfo)) {
                    _tmpContentInfo = null
                } else {
                    _tmpContentInfo = cursor.getString(col_contentInfo)
                }
                val _tmpNumReviews: Int = cursor.getInt(col_numReviews)
                val _tmpRating: Float = cursor.getFloat(col_rating)
                val _tmpIsWishlisted: Boolean
                val _tmp_3: Int
                _tmp_3 = cursor.getInt(col_isWishlisted)
                // The flag is stored as an integer: any non-zero value, for example 1 or 2, reads
                // as true, and 0 reads as false. There is no isNull check, so a NULL is not told
                // apart from a stored value.
                _tmpIsWishlisted = _tmp_3 != 0
                val _tmpFavoriteTime: Instant?
                val _tmp_4: Long?
                if (cursor.isNull(col_favoriteTime)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = cursor.getLong(col_favoriteTime)
                }
                // The converter receives null for a NULL column, and the result is allowed to stay
                // null. The same holds for archiveTime and enrollmentTime below.
                _tmpFavoriteTime = DataTypeConverters.toInstant(_tmp_4)
                val _tmpArchiveTime: Instant?
                val _tmp_5: Long?
                if (cursor.isNull(col_archiveTime)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = cursor.getLong(col_archiveTime)
                }
                _tmpArchiveTime = DataTypeConverters.toInstant(_tmp_5)
                val _tmpEnrollmentTime: Instant?
                val _tmp_6: Long?
                if (cursor.isNull(col_enrollmentTime)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = cursor.getLong(col_enrollmentTime)
                }
                _tmpEnrollmentTime = DataTypeConverters.toInstant(_tmp_6)

                val _tmpIsUserSubscribed: Boolean
                val _tmp_7: Int
                _tmp_7 = cursor.getInt(col_isUserSubscribed)
                _tmpIsUserSubscribed = _tmp_7 != 0

                val _tmpPricingType: PricingType
                val _tmp_8: Int?
                if (cursor.isNull(col_pricingType)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = cursor.getInt(col_pricingType)
                }
                // A NULL column reaches the converter as null. _tmpPricingType is declared
                // non-null, so the converter has to produce a PricingType both for null and for
                // any stored code.
                _tmpPricingType = ModelTypeConverters.dbToPricingType(_tmp_8)
                val _tmpSalePriceSku: String?
                if (cursor.isNull(col_localSalePriceSku)) {
                    _tmpSalePriceSku = null
                } else {
                    _tmpSalePriceSku = cursor.getString(col_localSalePriceSku)
                }
                val _tmpLocalSalePriceText: String?
                if (cursor.isNull(col_localSalePriceText)) {
                    _tmpLocalSalePriceText = null
                } else {
                    _tmpLocalSalePriceText = cursor.getString(col_localSalePriceText)
                }
                val _tmpLocalSalePriceCurrencyCode: String?
                if (cursor.isNull(col_localSalePriceCurrencyCode)) {
                    _tmpLocalSalePriceCurrencyCode = null
                } else {
                    _tmpLocalSalePriceCurrencyCode = cursor.getString(col_localSalePriceCurrencyCode)
                }
                // Unlike the text and currency columns around it, the amount is read without an
                // isNull check, so a NULL amount is not reported as null. The list-price amount
                // below follows the same rule.
                val _tmpLocalSalePriceAmountMicros: Long = cursor.getLong(col_localSalePriceAmountMicros)
                val _tmpLocalListPriceSku: String?
                if (cursor.isNull(col_localListPriceSku)) {
                    _tmpLocalListPriceSku = null
                } else {
                    _tmpLocalListPriceSku = cursor.getString(col_localListPriceSku)
                }
                val _tmpLocalListPriceText: String?
                if (cursor.isNull(col_localListPriceText)) {
                    _tmpLocalListPriceText = null
                } else {
                    _tmpLocalListPriceText = cursor.getString(col_localListPriceText)
                }
                val _tmpLocalListPriceCurrencyCode: String?
                if (cursor.isNull(col_localListPriceCurrencyCode)) {
                    _tmpLocalListPriceCurrencyCode = null
                } else {
                    _tmpLocalListPriceCurrencyCode = cursor.getString(col_localListPriceCurrencyCode)
                }
                val _tmpLocalListPriceAmountMicros: Long = cursor.getLong(col_localListPriceAmountMicros)

                val _tmpSentCompletedLectureCount: Int
                _tmpSentCompletedLectureCount = cursor.getInt(col_sentCompletedLectureCount)
                val _tmpCurriculumUpdatedAt: Instant?
                val _tmp_9: Long?
                if (cursor.isNull(col_curriculumUpdatedAt)) {
                    _tmp_9 = null
                } else {
                    _tmp_9 = cursor.getLong(col_curriculumUpdatedAt)
                }
                _tmpCurriculumUpdatedAt = DataTypeConverters.toInstant(_tmp_9)
                // Unlike favoriteTime and the other nullable timestamps, a null here throws
                // IllegalStateException and aborts the whole query.
                if (_tmpCurriculumUpdatedAt == null) {
                    throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                }
                val _tmpLastAccessedTime: Instant?
                val _tmp_10: Long?
                if (cursor.isNull(col_lastAccessedTime)) {
                    _tmp_10 = null
                } else {
                    _tmp_10 = cursor.getLong(col_lastAccessedTime)
                }
                _tmpLastAccessedTime = DataTypeConverters.toInstant(_tmp_10)
                // Same rule as curriculumUpdatedAt: a row without lastAccessedTime fails the call.
                if (_tmpLastAccessedTime == null) {
                    throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                }
                val _tmpSortOrder: Int
                _tmpSortOrder = cursor.getInt(col_sortOrder)
                val _tmpProgress: Int
                _tmpProgress = cursor.getInt(col_progress)
                // A NULL here is kept as null for now, but the !! in the Course call below throws
                // on it and fails the whole query.
                val _tmpIsCourseTakingDisabled: Boolean?
                val _tmp_11: Int?
                if (cursor.isNull(col_isCourseTakingDisabled)) {
                    _tmp_11 = null
                } else {
                    _tmp_11 = cursor.getInt(col_isCourseTakingDisabled)
                }
                // Three states: NULL stays null, 0 becomes false, and any other value becomes
                // true.
                _tmpIsCourseTakingDisabled = if (_tmp_11 == null) null else _tmp_11 != 0
                val _tmpLabel: Label
                // toLabel receives null for a NULL label column, and its result is stored in a
                // non-null Label.
                _tmpLabel = ModelTypeConverters.toLabel(
                    if (cursor.isNull(col_label)) null else cursor.getString(
                        col_label
                    )
                )

                val _tmpLastUpdateDate: LocalDate?
                val _tmp_12: Long?
                if (cursor.isNull(col_lastUpdateDate)) {
                    _tmp_12 = null
                } else {
                    _tmp_12 = cursor.getLong(col_lastUpdateDate)
                }
                // Converted to a LocalDate rather than an Instant; a NULL column gives null.
                _tmpLastUpdateDate = DataTypeConverters.toLocalDate(_tmp_12)
                val _tmpCampaignEndDate: Instant?
                val _tmp_13: Long?
                if (cursor.isNull(col_campaignEndDate)) {
                    _tmp_13 = null
                } else {
                    _tmp_13 = cursor.getLong(col_campaignEndDate)
                }
                _tmpCampaignEndDate = DataTypeConverters.toInstant(_tmp_13)
                val _tmpIsRecentlyPublished: Boolean
                val _tmp_14: Int
                _tmp_14 = cursor.getInt(col_isRecentlyPublished)
                _tmpIsRecentlyPublished = _tmp_14 != 0
                val _tmpHasClosedCaption: Boolean
                val _tmp_15: Int
                _tmp_15 = cursor.getInt(col_hasClosedCaption)
                _tmpHasClosedCaption = _tmp_15 != 0
                val _tmpNumQuizzes: Int
                _tmpNumQuizzes = cursor.getInt(col_numQuizzes)
                val _tmpNumPracticeTests: Int
                _tmpNumPracticeTests = cursor.getInt(col_numPracticeTests)
                val _tmpNumSupplementaryAssets: Int
                _tmpNumSupplementaryAssets = cursor.getInt(col_numSupplementaryAssets)
                val _tmpNumArticles: Int
                _tmpNumArticles = cursor.getInt(col_numArticles)
                val _tmpNumCodingExercises: Int
                _tmpNumCodingExercises = cursor.getInt(col_numCodingExercises)
                val _tmpNumAssignments: Int
                _tmpNumAssignments = cursor.getInt(col_numAssignments)
                val _tmpWhatYouWillLearn: List<String>?
                val _tmp_16: String?
                if (cursor.isNull(col_whatYouWillLearn)) {
                    _tmp_16 = null
                } else {
                    _tmp_16 = cursor.getString(col_whatYouWillLearn)
                }
                _tmpWhatYouWillLearn = ModelTypeConverters.dbToStrings(_tmp_16)
                if (_tmpWhatYouWillLearn == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val _tmpRequirements: List<String>?
                val _tmp_17: String?
                if (cursor.isNull(col_requirements)) {
                    _tmp_17 = null
                } else {
                    _tmp_17 = cursor.getString(col_requirements)
                }
                _tmpRequirements = ModelTypeConverters.dbToStrings(_tmp_17)
                if (_tmpRequirements == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                // Both promoAssetId and alternateRedirectCourseId are read as plain longs with no
                // null check.
                val _tmpPromoAssetId: Long
                _tmpPromoAssetId = cursor.getLong(col_promoAssetId)
                // This is read as nullable, but the !! in the Course call below throws
                // NullPointerException when this column is NULL. That aborts the whole query, not
                // just this row.
                val _tmpEstimatedContentLength: Int?
                if (cursor.isNull(col_estimatedContentLength)) {
                    _tmpEstimatedContentLength = null
                } else {
                    _tmpEstimatedContentLength = cursor.getInt(col_estimatedContentLength)
                }
                val _tmpAlternateRedirectCourseId: Long
                _tmpAlternateRedirectCourseId = cursor.getLong(col_alternateRedirectCourseId)
                val _tmpBadgeText: String?
                if (cursor.isNull(col_badgeText)) {
                    _tmpBadgeText = null
                } else {
                    _tmpBadgeText = cursor.getString(col_badgeText)
                }
                val _tmpBadgeFamily: String?
                if (cursor.isNull(col_badgeFamily)) {
                    _tmpBadgeFamily = null
                } else {
                    _tmpBadgeFamily = cursor.getString(col_badgeFamily)
                }
                val _tmpNumOfPublishedCurriculumObjects: Int
                _tmpNumOfPublishedCurriculumObjects =
                    cursor.getInt(col_numOfPublishedCurriculumObjects)
                val _tmpInstructorTitles: List<String>?
                val _tmp_18: String?
                if (cursor.isNull(col_instructorTitles)) {
                    _tmp_18 = null
                } else {
                    _tmp_18 = cursor.getString(col_instructorTitles)
                }
                _tmpInstructorTitles = ModelTypeConverters.dbToStrings(_tmp_18)
                if (_tmpInstructorTitles == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val _tmpAvailableFeatures: List<String>?
                val _tmp_19: String?
                if (cursor.isNull(col_availableFeatures)) {
                    _tmp_19 = null
                } else {
                    _tmp_19 = cursor.getString(col_availableFeatures)
                }
                // Unlike the other string-list columns, a null result here is not rejected and is
                // passed to Course as it is.
                _tmpAvailableFeatures = ModelTypeConverters.dbToStrings(_tmp_19)
                val _tmpIsB2bEnrollmentEnabled: Boolean?
                val _tmp_20: Int?
                if (cursor.isNull(col_isB2bEnrollmentEnabled)) {
                    _tmp_20 = null
                } else {
                    _tmp_20 = cursor.getInt(col_isB2bEnrollmentEnabled)
                }
                // Same three-state mapping as isCourseTakingDisabled, but here null is passed on
                // to Course unchanged.
                _tmpIsB2bEnrollmentEnabled = if (_tmp_20 == null) null else _tmp_20 != 0

                val _tmpCategoryId: Long
                _tmpCategoryId = cursor.getLong(col_categoryId)
                val _tmpIsInUserSubscription: Boolean
                val _tmp_21: Int
                _tmp_21 = cursor.getInt(col_isInUserSubscription)
                _tmpIsInUserSubscription = _tmp_21 != 0
                val _tmpTopics: List<String>?
                val _tmp_22: String?
                if (cursor.isNull(col_topics)) {
                    _tmp_22 = null
                } else {
                    _tmp_22 = cursor.getString(col_topics)
                }
                _tmpTopics = ModelTypeConverters.dbToStrings(_tmp_22)
                if (_tmpTopics == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val _tmpIsInPersonalPlanCollection: Boolean
                val _tmp_23: Int
                _tmp_23 = cursor.getInt(col_isInPersonalPlanCollection)
                _tmpIsInPersonalPlanCollection = _tmp_23 != 0
                val _tmpSubcategoryTitle: String?
                if (cursor.isNull(col_subcategoryTitle)) {
                    _tmpSubcategoryTitle = null
                } else {
                    _tmpSubcategoryTitle = cursor.getString(col_subcategoryTitle)
                }
                val _tmpIsGenAIPolicyOptedIn: Boolean
                val _tmp_24: Int
                _tmp_24 = cursor.getInt(col_isGenAIPolicyOptedIn)
                _tmpIsGenAIPolicyOptedIn = _tmp_24 != 0
                // The embedded features object is null only when all of its columns are null
                val _tmpFeatures: CourseFeatures?
                if (!(cursor.isNull(col_features_discussionsCreate) && (cursor.isNull(
                        col_features_discussionsView
                    ) && (cursor.isNull(col_features_enroll) && (cursor.isNull(
                        col_features_reviewsCreate
                    ) && cursor.isNull(
                        col_features_reviewsView
                    )))))
                ) {
                    // This branch runs when at least one of the five columns is non-null. The
                    // remaining ones are then read with getInt and no isNull check, so a NULL
                    // among them is not kept as null.
                    val _tmpDiscussionsCreate: Boolean
                    val _tmp_25: Int
                    _tmp_25 = cursor.getInt(col_features_discussionsCreate)
                    _tmpDiscussionsCreate = _tmp_25 != 0
                    val _tmpDiscussionsView: Boolean
                    val _tmp_26: Int
                    _tmp_26 = cursor.getInt(col_features_discussionsView)
                    _tmpDiscussionsView = _tmp_26 != 0
                    val _tmpEnroll: Boolean
                    val _tmp_27: Int
                    _tmp_27 = cursor.getInt(col_features_enroll)
                    _tmpEnroll = _tmp_27 != 0
                    val _tmpReviewsCreate: Boolean
                    val _tmp_28: Int
                    _tmp_28 = cursor.getInt(col_features_reviewsCreate)
                    _tmpReviewsCreate = _tmp_28 != 0
                    val _tmpReviewsView: Boolean
                    val _tmp_29: Int
                    _tmp_29 = cursor.getInt(col_features_reviewsView)
                    _tmpReviewsView = _tmp_29 != 0
                    _tmpFeatures = CourseFeatures(
                        _tmpDiscussionsCreate,
                        _tmpDiscussionsView,
                        _tmpEnroll,
                        _tmpReviewsCreate,
                        _tmpReviewsView
                    )
                } else {
                    // In this case Course receives null for its features argument.
                    _tmpFeatures = null
                }
                // Arguments are positional and follow the Course constructor, not the column
                // order. For example, description comes before url here, and long runs share a
                // type (String, Int, Boolean). Swapping two neighbours still compiles but puts
                // values in the wrong fields.
                val _item: Course = Course(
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
                    _tmpLocalListPriceSku,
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
                    _tmpLocalSalePriceText,
                    _tmpLocalSalePriceCurrencyCode,
                    _tmpLocalSalePriceAmountMicros,
                    _tmpLocalListPriceText,
                    _tmpLocalListPriceCurrencyCode,
                    _tmpLocalListPriceAmountMicros,
                    _tmpSortOrder,
                    _tmpCurriculumUpdatedAt,
                    _tmpSentCompletedLectureCount,
                    _tmpCategoryId,
                    _tmpTopics,
                    _tmpSubcategoryTitle,
                    _tmpIsInPersonalPlanCollection,
                    _tmpIsGenAIPolicyOptedIn,
                )
                // lastAccessedLectureId is not a constructor argument; it is assigned on the built
                // item afterwards. The converter runs only for a non-null value, so a NULL column
                // leaves the property null.
                val _tmpLastAccessedLectureId: LectureUniqueId?
                val _tmp_30: Long?
                if (cursor.isNull(col_lastAccessedLectureId)) {
                    _tmp_30 = null
                } else {
                    // The raw value is read as a Long first, so the converter is never handed a
                    // NULL column value.
                    _tmp_30 = cursor.getLong(col_lastAccessedLectureId)
                }
                if (_tmp_30 != null) {
                    _tmpLastAccessedLectureId = ModelTypeConverters.dbToUniqueId(_tmp_30)
                } else {
                    _tmpLastAccessedLectureId = null
                }
                _item.lastAccessedLectureId = _tmpLastAccessedLectureId
                // Each item is added only after lastAccessedLectureId is assigned, so every Course
                // in the list has that property set from its row.
                list.add(_item)
            }
        } finally {
            // The finally block runs whether the loop finishes or a converter, a null check or a
            // !! throws, so the cursor is closed on every path.
            cursor.close()
            // This runs after cursor.close(), still inside finally, so it also runs when mapping
            // throws.
            query.release()
        }
        return list
    }
}
