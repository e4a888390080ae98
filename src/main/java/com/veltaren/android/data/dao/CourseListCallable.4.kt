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
 * Maps every row of the query's result to a Course. The finally block in call() releases the
 * statement, so each instance runs call() once and is not reused afterwards.
 */
@Suppress("LongMethod", "ComplexMethod")
internal class CourseListCallable(
    private val courseDao: CourseDao_Impl,
    private val statement: RoomSQLiteQuery,
) : Callable<List<Course>> {

    /**
     * Returns one Course per row, in cursor order. A query with no rows yields an empty list, not
     * null. Any exception raised while mapping a row aborts the whole call, so no partial list is
     * returned.
     */
    override fun call(): List<Course> {
        // The cursor opened here is closed in the finally block below, so it is released on every
        // exit path, including the IllegalStateException and NullPointerException paths further
        // down.
        val cursor = query(courseDao.database, statement, false)
        try {
            // All indexes are resolved once, before the loop, instead of per row.
            // getColumnIndexOrThrow fails fast if the query's projection lacks any listed column,
            // so the SELECT behind statement must return every one of them, including the
            // features_ columns.
            val columnId = getColumnIndexOrThrow(cursor, "id")
            val columnTitle = getColumnIndexOrThrow(cursor, "title")
            val columnUrl = getColumnIndexOrThrow(cursor, "url")
            val columnImage125H = getColumnIndexOrThrow(cursor, "image125H")
            val columnImage240x135 = getColumnIndexOrThrow(cursor, "image240x135")
            val columnImage480x270 = getColumnIndexOrThrow(cursor, "image480x270")
            val columnImage750x422 = getColumnIndexOrThrow(cursor, "image750x422")
            val columnPublishedTitle = getColumnIndexOrThrow(cursor, "publishedTitle")
            val columnDescription = getColumnIndexOrThrow(cursor, "description")
            val columnHeadline = getColumnIndexOrThrow(cursor, "headline")
            val columnLocale = getColumnIndexOrThrow(cursor, "locale")
            val columnCaptionLanguages = getColumnIndexOrThrow(cursor, "captionLanguages")
            val columnRatingDistribution = getColumnIndexOrThrow(cursor, "ratingDistribution")
            val columnCurriculumItems = getColumnIndexOrThrow(cursor, "curriculumItems")
            val columnNumLectures = getColumnIndexOrThrow(cursor, "numLectures")
            val columnNumSubscribers = getColumnIndexOrThrow(cursor, "numSubscribers")
            val columnContentInfo = getColumnIndexOrThrow(cursor, "contentInfo")
            val columnNumReviews = getColumnIndexOrThrow(cursor, "numReviews")
            val columnRating = getColumnIndexOrThrow(cursor, "rating")
            val columnIsWishlisted = getColumnIndexOrThrow(cursor, "isWishlisted")
            val columnFavoriteTime = getColumnIndexOrThrow(cursor, "favoriteTime")
            val columnArchiveTime = getColumnIndexOrThrow(cursor, "archiveTime")
            val columnEnrollmentTime = getColumnIndexOrThrow(cursor, "enrollmentTime")
            val columnIsUserSubscribed = getColumnIndexOrThrow(cursor, "isUserSubscribed")
            val columnPricingType = getColumnIndexOrThrow(cursor, "pricingType")
            val columnSalePriceSku = getColumnIndexOrThrow(cursor, "salePriceSku")
            val columnLocalPriceText = getColumnIndexOrThrow(cursor, "localPriceText")
            val columnLocalPriceCurrencyCode =
                getColumnIndexOrThrow(cursor, "localPriceCurrencyCode")
            val columnLocalPriceAmountMicros =
                getColumnIndexOrThrow(cursor, "localPriceAmountMicros")
            val columnOriginalPriceSku = getColumnIndexOrThrow(cursor, "originalPriceSku")
            val columnOriginalLocalPriceText =
                getColumnIndexOrThrow(cursor, "originalLocalPriceText")
            val columnOriginalLocalPriceCurrencyCode =
                getColumnIndexOrThrow(cursor, "originalLocalPriceCurrencyCode")
            val columnOriginalLocalPriceAmountMicros =
                getColumnIndexOrThrow(cursor, "originalLocalPriceAmountMicros")
            val columnSentCompletedLectureCount =
                getColumnIndexOrThrow(cursor, "sentCompletedLectureCount")
            val columnCurriculumUpdatedAt = getColumnIndexOrThrow(cursor, "curriculumUpdatedAt")
            val columnLastAccessedTime = getColumnIndexOrThrow(cursor, "lastAccessedTime")
            val columnSortOrder = getColumnIndexOrThrow(cursor, "sortOrder")
            val columnProgress = getColumnIndexOrThrow(cursor, "progress")
            val columnIsCourseTakingDisabled =
                getColumnIndexOrThrow(cursor, "isCourseTakingDisabled")
            val columnLabel = getColumnIndexOrThrow(cursor, "label")
            val columnLastUpdateDate = getColumnIndexOrThrow(cursor, "lastUpdateDate")
            val columnCampaignEndDate = getColumnIndexOrThrow(cursor, "campaignEndDate")
            val columnIsRecentlyPublished = getColumnIndexOrThrow(cursor, "isRecentlyPublished")
            val columnHasClosedCaption = getColumnIndexOrThrow(cursor, "hasClosedCaption")
            val columnNumQuizzes = getColumnIndexOrThrow(cursor, "numQuizzes")
            val columnNumPracticeTests = getColumnIndexOrThrow(cursor, "numPracticeTests")
            val columnNumSupplementaryAssets =
                getColumnIndexOrThrow(cursor, "numSupplementaryAssets")
            val columnNumArticles = getColumnIndexOrThrow(cursor, "numArticles")
            val columnNumCodingExercises = getColumnIndexOrThrow(cursor, "numCodingExercises")
            val columnNumAssignments = getColumnIndexOrThrow(cursor, "numAssignments")
            val columnWhatYouWillLearn = getColumnIndexOrThrow(cursor, "whatYouWillLearn")
            val columnRequirements = getColumnIndexOrThrow(cursor, "requirements")
            val columnPromoAssetId = getColumnIndexOrThrow(cursor, "promoAssetId")
            val columnEstimatedContentLength =
                getColumnIndexOrThrow(cursor, "estimatedContentLength")
            val columnAlternateRedirectCourseId =
                getColumnIndexOrThrow(cursor, "alternateRedirectCourseId")
            val columnLastAccessedLectureId = getColumnIndexOrThrow(cursor, "lastAccessedLectureId")
            val columnBadgeText = getColumnIndexOrThrow(cursor, "badgeText")
            val columnBadgeFamily = getColumnIndexOrThrow(cursor, "badgeFamily")
            val columnNumOfPublishedCurriculumObjects =
                getColumnIndexOrThrow(cursor, "numOfPublishedCurriculumObjects")
            val columnInstructorTitles = getColumnIndexOrThrow(cursor, "instructorTitles")
            val columnAvailableFeatures = getColumnIndexOrThrow(cursor, "availableFeatures")
            val columnIsB2bEnrollmentEnabled =
                getColumnIndexOrThrow(cursor, "isB2bEnrollmentEnabled")
            val columnCategoryId = getColumnIndexOrThrow(cursor, "categoryId")
            val columnIsInUserSubscription = getColumnIndexOrThrow(cursor, "isInUserSubscription")
            val columnTopics = getColumnIndexOrThrow(cursor, "topics")
            val columnIsInPersonalPlanCollection =
                getColumnIndexOrThrow(cursor, "isInPersonalPlanCollection")
            val columnSubcategoryTitle = getColumnIndexOrThrow(cursor, "subcategoryTitle")
            val columnIsGenAIPolicyOptedIn = getColumnIndexOrThrow(cursor, "isGenAIPolicyOptedIn")
            // The five features_ columns hold the flattened CourseFeatures fields under a
            // "features_" prefix. They are read together further down to decide whether a
            // CourseFeatures object exists at all.
            val columnDiscussionsCreate = getColumnIndexOrThrow(cursor, "features_discussionsCreate")
            val columnDiscussionsView = getColumnIndexOrThrow(cursor, "features_discussionsView")
            val columnEnroll = getColumnIndexOrThrow(cursor, "features_enroll")
            val columnReviewsCreate = getColumnIndexOrThrow(cursor, "features_reviewsCreate")
            val columnReviewsView = getColumnIndexOrThrow(cursor, "features_reviewsView")
            // Presized to the row count so the list does not grow while rows are added.
            val result = ArrayList<Course>(cursor.count)
            while (cursor.moveToNext()) {
                val tmpId: Long
                // Columns read straight into non-null primitives, such as id, the counts, prices
                // in micros, sortOrder, progress, promoAssetId and categoryId, have no null check.
                // The schema is expected to keep them NOT NULL.
                tmpId = cursor.getLong(columnId)
                val tmpTitle: String?
                if (cursor.isNull(columnTitle)) {
                    tmpTitle = null
                } else {
                    tmpTitle = cursor.getString(columnTitle)
                }
                val tmpUrl: String?
                if (cursor.isNull(columnUrl)) {
                    tmpUrl = null
                } else {
                    tmpUrl = cursor.getString(columnUrl)
                }
                val tmpImage125H: String?
                if (cursor.isNull(columnImage125H)) {
                    tmpImage125H = null
                } else {
                    tmpImage125H = cursor.getString(columnImage125H)
                }
                val tmpImage240x135: String?
                if (cursor.isNull(columnImage240x135)) {
                    tmpImage240x135 = null
                } else {
                    tmpImage240x135 = cursor.getString(columnImage240x135)
                }
                val tmpImage480x270: String?
                if (cursor.isNull(columnImage480x270)) {
                    tmpImage480x270 = null
                } else {
                    tmpImage480x270 = cursor.getString(columnImage480x270)
                }
                val tmpImage750x422: String?
                if (cursor.isNull(columnImage750x422)) {
                    tmpImage750x422 = null
                } else {
                    tmpImage750x422 = cursor.getString(columnImage750x422)
                }
                val tmpPublishedTitle: String?
                if (cursor.isNull(columnPublishedTitle)) {
                    tmpPublishedTitle = null
                } else {
                    tmpPublishedTitle = cursor.getString(columnPublishedTitle)
                }
                val tmpDescription: String?
                if (cursor.isNull(columnDescription)) {
                    tmpDescription = null
                } else {
                    tmpDescription = cursor.getString(columnDescription)
                }
                val tmpHeadline: String?
                if (cursor.isNull(columnHeadline)) {
                    tmpHeadline = null
                } else {
                    tmpHeadline = cursor.getString(columnHeadline)
                }
                val tmpLocale: String?
                if (cursor.isNull(columnLocale)) {
                    tmpLocale = null
                } else {
                    tmpLocale = cursor.getString(columnLocale)
                }
                // List columns are stored as a single string and decoded by ModelTypeConverters. A
                // NULL column is passed through as null, and the converter alone decides what that
                // becomes.
                val tmpCaptionLanguages: List<String>
                val captionLanguagesRaw: String?
                if (cursor.isNull(columnCaptionLanguages)) {
                    captionLanguagesRaw = null
                } else {
                    captionLanguagesRaw = cursor.getString(columnCaptionLanguages)
                }
                // captionLanguages must decode to a non-null list. If dbToStrings returns null,
                // the whole call fails with this IllegalStateException rather than skipping the
                // row. The same rule applies to curriculumItems, whatYouWillLearn, requirements,
                // instructorTitles and topics.
                tmpCaptionLanguages = ModelTypeConverters.dbToStrings(captionLanguagesRaw)
                    ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                val tmpRatingDistribution: List<RatingDistributionItem>
                val ratingDistributionRaw: String?
                if (cursor.isNull(columnRatingDistribution)) {
                    ratingDistributionRaw = null
                } else {
                    ratingDistributionRaw = cursor.getString(columnRatingDistribution)
                }
                // ratingDistribution follows the same non-null rule, through its own converter.
                tmpRatingDistribution = ModelTypeConverters.dbToRatingDistributions(ratingDistributionRaw)
                    ?: throw IllegalStateException("Expected non-null java.util.List<com.veltaren.android.data.model.course.RatingDistributionItem>, but it was null.")
                val tmpCurriculumItems: List<String>
                val curriculumItemsRaw: String?
                if (cursor.isNull(columnCurriculumItems)) {
                    curriculumItemsRaw = null
                } else {
                    curriculumItemsRaw = cursor.getString(columnCurriculumItems)
                }
                tmpCurriculumItems = ModelTypeConverters.dbToStrings(curriculumItemsRaw)
                    ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                val tmpNumLectures: Int
                tmpNumLectures = cursor.getInt(columnNumLectures)
                val tmpNumSubscribers: Int
                tmpNumSubscribers = cursor.getInt(columnNumSubscribers)
                val tmpContentInfo: String?
                if (cursor.isNull(columnContentInfo)) {
                    tmpContentInfo = null
                } else {
                    tmpContentInfo = cursor.getString(columnContentInfo)
                }
                val tmpNumReviews: Int
                tmpNumReviews = cursor.getInt(columnNumReviews)
                val tmpRating: Float
                tmpRating = cursor.getFloat(columnRating)
                val tmpIsWishlisted: Boolean
                val isWishlistedRaw: Int
                isWishlistedRaw = cursor.getInt(columnIsWishlisted)
                // Booleans are stored as INTEGER. Any non-zero value counts as true, so 1 and 2
                // both give true and only 0 gives false.
                tmpIsWishlisted = isWishlistedRaw != 0
                val tmpFavoriteTime: Instant?
                val favoriteTimeRaw: Long?
                if (cursor.isNull(columnFavoriteTime)) {
                    favoriteTimeRaw = null
                } else {
                    favoriteTimeRaw = cursor.getLong(columnFavoriteTime)
                }
                // favoriteTime, archiveTime, enrollmentTime and campaignEndDate are optional.
                // Whatever toInstant returns, null included, is kept as is.
                tmpFavoriteTime = DataTypeConverters.toInstant(favoriteTimeRaw)
                val tmpArchiveTime: Instant?
                val archiveTimeRaw: Long?
                if (cursor.isNull(columnArchiveTime)) {
                    archiveTimeRaw = null
                } else {
                    archiveTimeRaw = cursor.getLong(columnArchiveTime)
                }
                tmpArchiveTime = DataTypeConverters.toInstant(archiveTimeRaw)
                val tmpEnrollmentTime: Instant?
                val enrollmentTimeRaw: Long?
                if (cursor.isNull(columnEnrollmentTime)) {
                    enrollmentTimeRaw = null
                } else {
                    enrollmentTimeRaw = cursor.getLong(columnEnrollmentTime)
                }
                tmpEnrollmentTime = DataTypeConverters.toInstant(enrollmentTimeRaw)
                val tmpIsUserSubscribed: Boolean
                val isUserSubscribedRaw: Int
                isUserSubscribedRaw = cursor.getInt(columnIsUserSubscribed)
                tmpIsUserSubscribed = isUserSubscribedRaw != 0
                val tmpPricingType: PricingType?
                val pricingTypeRaw: Int?
                if (cursor.isNull(columnPricingType)) {
                    pricingTypeRaw = null
                } else {
                    pricingTypeRaw = cursor.getInt(columnPricingType)
                }
                // pricingType is stored as an INTEGER code. A NULL column is still handed to the
                // converter, so its result may be null.
                tmpPricingType = ModelTypeConverters.dbToPricingType(pricingTypeRaw)
                val tmpSalePriceSku: String?
                if (cursor.isNull(columnSalePriceSku)) {
                    tmpSalePriceSku = null
                } else {
                    tmpSalePriceSku = cursor.getString(columnSalePriceSku)
                }
                val tmpLocalPriceText: String?
                if (cursor.isNull(columnLocalPriceText)) {
                    tmpLocalPriceText = null
                } else {
                    tmpLocalPriceText = cursor.getString(columnLocalPriceText)
                }
                val tmpLocalPriceCurrencyCode: String?
                if (cursor.isNull(columnLocalPriceCurrencyCode)) {
                    tmpLocalPriceCurrencyCode = null
                } else {
                    tmpLocalPriceCurrencyCode = cursor.getString(columnLocalPriceCurrencyCode)
                }
                val tmpLocalPriceAmountMicros: Long
                tmpLocalPriceAmountMicros = cursor.getLong(columnLocalPriceAmountMicros)
                val tmpOriginalPriceSku: String?
                if (cursor.isNull(columnOriginalPriceSku)) {
                    tmpOriginalPriceSku = null
                } else {
                    tmpOriginalPriceSku = cursor.getString(columnOriginalPriceSku)
                }
                val tmpOriginalLocalPriceText: String?
                if (cursor.isNull(columnOriginalLocalPriceText)) {
                    tmpOriginalLocalPriceText = null
                } else {
                    tmpOriginalLocalPriceText = cursor.getString(columnOriginalLocalPriceText)
                }
                val tmpOriginalLocalPriceCurrencyCode: String?
                if (cursor.isNull(columnOriginalLocalPriceCurrencyCode)) {
                    tmpOriginalLocalPriceCurrencyCode = null
                } else {
                    tmpOriginalLocalPriceCurrencyCode =
                        cursor.getString(columnOriginalLocalPriceCurrencyCode)
                }
                val tmpOriginalLocalPriceAmountMicros: Long
                tmpOriginalLocalPriceAmountMicros =
                    cursor.getLong(columnOriginalLocalPriceAmountMicros)
                val tmpSentCompletedLectureCount: Int
                tmpSentCompletedLectureCount = cursor.getInt(columnSentCompletedLectureCount)
                val tmpCurriculumUpdatedAt: Instant
                val curriculumUpdatedAtRaw: Long?
                if (cursor.isNull(columnCurriculumUpdatedAt)) {
                    curriculumUpdatedAtRaw = null
                } else {
                    curriculumUpdatedAtRaw = cursor.getLong(columnCurriculumUpdatedAt)
                }
                // Unlike the optional timestamps, curriculumUpdatedAt must convert to a non-null
                // Instant. Otherwise the call throws and no courses are returned.
                tmpCurriculumUpdatedAt = DataTypeConverters.toInstant(curriculumUpdatedAtRaw)
                    ?: throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                val tmpLastAccessedTime: Instant
                val lastAccessedTimeRaw: Long?
                if (cursor.isNull(columnLastAccessedTime)) {
                    lastAccessedTimeRaw = null
                } else {
                    lastAccessedTimeRaw = cursor.getLong(columnLastAccessedTime)
                }
                // lastAccessedTime has the same non-null requirement as curriculumUpdatedAt.
                tmpLastAccessedTime = DataTypeConverters.toInstant(lastAccessedTimeRaw)
                    ?: throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                val tmpSortOrder: Int
                tmpSortOrder = cursor.getInt(columnSortOrder)
                val tmpProgress: Int
                tmpProgress = cursor.getInt(columnProgress)
                val tmpIsCourseTakingDisabled: Boolean?
                val isCourseTakingDisabledRaw: Int?
                if (cursor.isNull(columnIsCourseTakingDisabled)) {
                    isCourseTakingDisabledRaw = null
                } else {
                    isCourseTakingDisabledRaw = cursor.getInt(columnIsCourseTakingDisabled)
                }
                // This is a three-state read: NULL stays null, 0 becomes false and any other value
                // true. The constructor call below still unwraps it with !!, so a NULL here ends
                // in a NullPointerException.
                tmpIsCourseTakingDisabled =
                    if (isCourseTakingDisabledRaw == null) null else isCourseTakingDisabledRaw != 0
                val tmpLabel: Label?
                val labelRaw: String?
                if (cursor.isNull(columnLabel)) {
                    labelRaw = null
                } else {
                    labelRaw = cursor.getString(columnLabel)
                }
                // label is stored as text, and toLabel receives null for a NULL column.
                tmpLabel = ModelTypeConverters.toLabel(labelRaw)
                val tmpLastUpdateDate: LocalDate?
                val lastUpdateDateRaw: Long?
                if (cursor.isNull(columnLastUpdateDate)) {
                    lastUpdateDateRaw = null
                } else {
                    lastUpdateDateRaw = cursor.getLong(columnLastUpdateDate)
                }
                // lastUpdateDate is stored as a Long but converted to a LocalDate rather than an
                // Instant. Writers must therefore use the matching encoding in DataTypeConverters.
                tmpLastUpdateDate = DataTypeConverters.toLocalDate(lastUpdateDateRaw)
                val tmpCampaignEndDate: Instant?
                val campaignEndDateRaw: Long?
                if (cursor.isNull(columnCampaignEndDate)) {
                    campaignEndDateRaw = null
                } else {
                    campaignEndDateRaw = cursor.getLong(columnCampaignEndDate)
                }
                tmpCampaignEndDate = DataTypeConverters.toInstant(campaignEndDateRaw)
                val tmpIsRecentlyPublished: Boolean
                val isRecentlyPublishedRaw: Int
                isRecentlyPublishedRaw = cursor.getInt(columnIsRecentlyPublished)
                tmpIsRecentlyPublished = isRecentlyPublishedRaw != 0
                val tmpHasClosedCaption: Boolean
                val hasClosedCaptionRaw: Int
                hasClosedCaptionRaw = cursor.getInt(columnHasClosedCaption)
                tmpHasClosedCaption = hasClosedCaptionRaw != 0
                val tmpNumQuizzes: Int
                tmpNumQuizzes = cursor.getInt(columnNumQuizzes)
                val tmpNumPracticeTests: Int
                tmpNumPracticeTests = cursor.getInt(columnNumPracticeTests)
                val tmpNumSupplementaryAssets: Int
                tmpNumSupplementaryAssets = cursor.getInt(columnNumSupplementaryAssets)
                val tmpNumArticles: Int
                tmpNumArticles = cursor.getInt(columnNumArticles)
                val tmpNumCodingExercises: Int
                tmpNumCodingExercises = cursor.getInt(columnNumCodingExercises)
                val tmpNumAssignments: Int
                tmpNumAssignments = cursor.getInt(columnNumAssignments)
                val tmpWhatYouWillLearn: List<String>
                val whatYouWillLearnRaw: String?
                if (cursor.isNull(columnWhatYouWillLearn)) {
                    whatYouWillLearnRaw = null
                } else {
                    whatYouWillLearnRaw = cursor.getString(columnWhatYouWillLearn)
                }
                tmpWhatYouWillLearn = ModelTypeConverters.dbToStrings(whatYouWillLearnRaw)
                    ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                val tmpRequirements: List<String>
                val requirementsRaw: String?
                if (cursor.isNull(columnRequirements)) {
                    requirementsRaw = null
                } else {
                    requirementsRaw = cursor.getString(columnRequirements)
                }
                tmpRequirements = ModelTypeConverters.dbToStrings(requirementsRaw)
                    ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                val tmpPromoAssetId: Long
                tmpPromoAssetId = cursor.getLong(columnPromoAssetId)
                val tmpEstimatedContentLength: Int?
                val estimatedContentLengthRaw: Int?
                if (cursor.isNull(columnEstimatedContentLength)) {
                    estimatedContentLengthRaw = null
                } else {
                    estimatedContentLengthRaw = cursor.getInt(columnEstimatedContentLength)
                }
                // The nullable read is kept, but the Course constructor unwraps this value with
                // !!. A NULL estimatedContentLength therefore ends the call with a
                // NullPointerException.
                tmpEstimatedContentLength = estimatedContentLengthRaw
                val tmpAlternateRedirectCourseId: Long
                tmpAlternateRedirectCourseId = cursor.getLong(columnAlternateRedirectCourseId)
                val tmpBadgeText: String?
                if (cursor.isNull(columnBadgeText)) {
                    tmpBadgeText = null
                } else {
                    tmpBadgeText = cursor.getString(columnBadgeText)
                }
                val tmpBadgeFamily: String?
                if (cursor.isNull(columnBadgeFamily)) {
                    tmpBadgeFamily = null
                } else {
                    tmpBadgeFamily = cursor.getString(columnBadgeFamily)
                }
                val tmpNumOfPublishedCurriculumObjects: Int
                tmpNumOfPublishedCurriculumObjects =
                    cursor.getInt(columnNumOfPublishedCurriculumObjects)
                val tmpInstructorTitles: List<String>
                val instructorTitlesRaw: String?
                if (cursor.isNull(columnInstructorTitles)) {
                    instructorTitlesRaw = null
                } else {
                    instructorTitlesRaw = cursor.getString(columnInstructorTitles)
                }
                tmpInstructorTitles = ModelTypeConverters.dbToStrings(instructorTitlesRaw)
                    ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                val tmpAvailableFeatures: List<String>?
                val availableFeaturesRaw: String?
                if (cursor.isNull(columnAvailableFeatures)) {
                    availableFeaturesRaw = null
                } else {
                    availableFeaturesRaw = cursor.getString(columnAvailableFeatures)
                }
                // availableFeatures is the one list column allowed to stay null. There is no throw
                // after this conversion, unlike the other list columns.
                tmpAvailableFeatures = ModelTypeConverters.dbToStrings(availableFeaturesRaw)
                val tmpIsB2bEnrollmentEnabled: Boolean?
                val isB2bEnrollmentEnabledRaw: Int?
                if (cursor.isNull(columnIsB2bEnrollmentEnabled)) {
                    isB2bEnrollmentEnabledRaw = null
                } else {
                    isB2bEnrollmentEnabledRaw = cursor.getInt(columnIsB2bEnrollmentEnabled)
                }
                // Same three-state mapping as isCourseTakingDisabled. Here a null reaches Course
                // without any unwrap.
                tmpIsB2bEnrollmentEnabled =
                    if (isB2bEnrollmentEnabledRaw == null) null else isB2bEnrollmentEnabledRaw != 0
                val tmpCategoryId: Long
                tmpCategoryId = cursor.getLong(columnCategoryId)
                val tmpIsInUserSubscription: Boolean
                val isInUserSubscriptionRaw: Int
                isInUserSubscriptionRaw = cursor.getInt(columnIsInUserSubscription)
                tmpIsInUserSubscription = isInUserSubscriptionRaw != 0
                val tmpTopics: List<String>
                val topicsRaw: String?
                if (cursor.isNull(columnTopics)) {
                    topicsRaw = null
                } else {
                    topicsRaw = cursor.getString(columnTopics)
                }
                tmpTopics = ModelTypeConverters.dbToStrings(topicsRaw)
                    ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                val tmpIsInPersonalPlanCollection: Boolean
                val isInPersonalPlanCollectionRaw: Int
                isInPersonalPlanCollectionRaw = cursor.getInt(columnIsInPersonalPlanCollection)
                tmpIsInPersonalPlanCollection = isInPersonalPlanCollectionRaw != 0
                val tmpSubcategoryTitle: String?
                if (cursor.isNull(columnSubcategoryTitle)) {
                    tmpSubcategoryTitle = null
                } else {
                    tmpSubcategoryTitle = cursor.getString(columnSubcategoryTitle)
                }
                val tmpIsGenAIPolicyOptedIn: Boolean
                val isGenAIPolicyOptedInRaw: Int
                isGenAIPolicyOptedInRaw = cursor.getInt(columnIsGenAIPolicyOptedIn)
                tmpIsGenAIPolicyOptedIn = isGenAIPolicyOptedInRaw != 0
                // CourseFeatures is null only when all five features_ columns are NULL. If even
                // one is set, an object is built and the other four are read with getInt without a
                // null check.
                val tmpFeatures: CourseFeatures?
                if (
                    cursor.isNull(columnDiscussionsCreate)
                    && cursor.isNull(columnDiscussionsView)
                    && cursor.isNull(columnEnroll)
                    && cursor.isNull(columnReviewsCreate)
                    && cursor.isNull(columnReviewsView)
                ) {
                    tmpFeatures = null
                } else {
                    // Each feature flag uses the same non-zero-is-true rule as the other boolean
                    // columns.
                    val tmpDiscussionsCreate: Boolean
                    val discussionsCreateRaw: Int
                    discussionsCreateRaw = cursor.getInt(columnDiscussionsCreate)
                    tmpDiscussionsCreate = discussionsCreateRaw != 0
                    val tmpDiscussionsView: Boolean
                    val discussionsViewRaw: Int
                    discussionsViewRaw = cursor.getInt(columnDiscussionsView)
                    tmpDiscussionsView = discussionsViewRaw != 0
                    val tmpEnroll: Boolean
                    val enrollRaw: Int
                    enrollRaw = cursor.getInt(columnEnroll)
                    tmpEnroll = enrollRaw != 0
                    val tmpReviewsCreate: Boolean
                    val reviewsCreateRaw: Int
                    reviewsCreateRaw = cursor.getInt(columnReviewsCreate)
                    tmpReviewsCreate = reviewsCreateRaw != 0
                    val tmpReviewsView: Boolean
                    val reviewsViewRaw: Int
                    reviewsViewRaw = cursor.getInt(columnReviewsView)
                    tmpReviewsView = reviewsViewRaw != 0
                    tmpFeatures = CourseFeatures(
                        discussionsCreate = tmpDiscussionsCreate,
                        discussionsView = tmpDiscussionsView,
                        enroll = tmpEnroll,
                        reviewsCreate = tmpReviewsCreate,
                        reviewsView = tmpReviewsView,
                    )
                }
                // The arguments are positional. They follow Course's constructor parameter order,
                // not the column order above; for example, description and headline come before
                // url here. Reordering either side silently swaps same-typed values such as
                // Strings, Ints or Booleans.
                val course = Course(tmpId, tmpTitle!!, tmpDescription, tmpHeadline, tmpUrl, tmpImage125H,
                    tmpImage240x135, tmpImage480x270, tmpImage750x422, tmpPublishedTitle,
                    tmpIsUserSubscribed, tmpIsInUserSubscription, tmpPromoAssetId,
                    tmpIsRecentlyPublished, tmpLastUpdateDate, tmpCampaignEndDate,
                    tmpContentInfo, tmpEstimatedContentLength!!, tmpIsWishlisted, tmpProgress,
                    tmpLastAccessedTime, tmpFavoriteTime, tmpArchiveTime, tmpEnrollmentTime,
                    tmpFeatures!!, tmpLabel, tmpNumLectures, tmpNumQuizzes, tmpNumPracticeTests,
                    tmpNumArticles, tmpNumCodingExercises, tmpNumAssignments,
                    tmpNumSupplementaryAssets, tmpHasClosedCaption, tmpNumSubscribers,
                    tmpAlternateRedirectCourseId, tmpSalePriceSku, tmpOriginalPriceSku,
                    tmpIsCourseTakingDisabled!!, tmpCurriculumItems, tmpLocale, tmpCaptionLanguages,
                    tmpWhatYouWillLearn, tmpRequirements, tmpRating, tmpRatingDistribution,
                    tmpNumReviews, tmpBadgeText, tmpBadgeFamily, tmpNumOfPublishedCurriculumObjects,
                    tmpAvailableFeatures, tmpInstructorTitles, tmpIsB2bEnrollmentEnabled,
                    tmpPricingType, tmpLocalPriceText, tmpLocalPriceCurrencyCode,
                    tmpLocalPriceAmountMicros, tmpOriginalLocalPriceText,
                    tmpOriginalLocalPriceCurrencyCode, tmpOriginalLocalPriceAmountMicros,
                    tmpSortOrder, tmpCurriculumUpdatedAt, tmpSentCompletedLectureCount,
                    tmpCategoryId, tmpTopics, tmpSubcategoryTitle, tmpIsInPersonalPlanCollection,
                    tmpIsGenAIPolicyOptedIn)
                // lastAccessedLectureId is not a constructor argument, so it is read after
                // construction and assigned as a property.
                val tmpLastAccessedLectureId: LectureUniqueId?
                val lastAccessedLectureIdRaw: Long?
                if (cursor.isNull(columnLastAccessedLectureId)) {
                    lastAccessedLectureIdRaw = null
                } else {
                    lastAccessedLectureIdRaw = cursor.getLong(columnLastAccessedLectureId)
                }
                // The converter runs only for a non-null Long, so a NULL column gives a null id
                // without calling dbToUniqueId.
                tmpLastAccessedLectureId = lastAccessedLectureIdRaw?.let { ModelTypeConverters.dbToUniqueId(it) }
                course.lastAccessedLectureId = tmpLastAccessedLectureId
                result.add(course)
            }
            return result
        } finally {
            // The cursor is closed before the statement is released. Both steps run on success and
            // on every exception thrown above.
            cursor.close()
            statement.release()
        }
    }
}
