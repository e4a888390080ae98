package com.veltaren.android.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.RoomSQLiteQuery

import com.veltaren.android.data.db.DataTypeConverters
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.course.CourseFeatures

import java.util.concurrent.Callable

/**
 * Runs the given query and maps every row to a Course. The query is released in the finally block
 * of call, so after the first call this instance holds a released query.
 */
class CourseListCallable(
    private val dao: CourseDao_Impl,
    private val query: RoomSQLiteQuery
    ) : Callable<List<Course>> {
    /**
     * Returns one Course per row in cursor order. An empty result gives an empty list, never null.
     * Any conversion failure throws and no partial list is returned.
     */
    override fun call(): List<Course> {
        val database = dao.__db
        // The cursor opened here must always be closed, which the finally block guarantees on both
        // normal return and exception.
        val queryResult = query(database, query, false)
        return try {
            // Every index is looked up once, before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException if the query does not return a column by that exact name,
            // so the query must select all of these, including the features_ prefixed ones.
            val idColumnIndex = getColumnIndexOrThrow(queryResult, "id")
            val titleColumnIndex = getColumnIndexOrThrow(queryResult, "title")
            val urlColumnIndex = getColumnIndexOrThrow(queryResult, "url")
            val image125HColumnIndex = getColumnIndexOrThrow(queryResult, "image125H")
            val image240x135ColumnIndex = getColumnIndexOrThrow(queryResult, "image240x135")
            val image480x270ColumnIndex = getColumnIndexOrThrow(queryResult, "image480x270")
            val image750x422ColumnIndex = getColumnIndexOrThrow(queryResult, "image750x422")
            val publishedTitleColumnIndex = getColumnIndexOrThrow(queryResult, "publishedTitle")
            val descriptionColumnIndex = getColumnIndexOrThrow(queryResult, "description")
            val headlineColumnIndex = getColumnIndexOrThrow(queryResult, "headline")
            val localeColumnIndex = getColumnIndexOrThrow(queryResult, "locale")
            val captionLanguagesColumnIndex = getColumnIndexOrThrow(queryResult, "captionLanguages")
            val ratingDistributionColumnIndex = getColumnIndexOrThrow(queryResult, "ratingDistribution")
            val curriculumItemsColumnIndex = getColumnIndexOrThrow(queryResult, "curriculumItems")
            val numLecturesColumnIndex = getColumnIndexOrThrow(queryResult, "numLectures")
            val numSubscribersColumnIndex = getColumnIndexOrThrow(queryResult, "numSubscribers")
            val contentInfoColumnIndex = getColumnIndexOrThrow(queryResult, "contentInfo")
            val numReviewsColumnIndex = getColumnIndexOrThrow(queryResult, "numReviews")
            val ratingColumnIndex = getColumnIndexOrThrow(queryResult, "rating")
            val isWishlistedColumnIndex = getColumnIndexOrThrow(queryResult, "isWishlisted")
            val favoriteTimeColumnIndex = getColumnIndexOrThrow(queryResult, "favoriteTime")
            val archiveTimeColumnIndex = getColumnIndexOrThrow(queryResult, "archiveTime")
            val enrollmentTimeColumnIndex = getColumnIndexOrThrow(queryResult, "enrollmentTime")
            val isUserSubscribedColumnIndex = getColumnIndexOrThrow(queryResult, "isUserSubscribed")
            val pricingTypeColumnIndex = getColumnIndexOrThrow(queryResult, "pricingType")
            val salePriceSkuColumnIndex = getColumnIndexOrThrow(queryResult, "salePriceSku")
            val localPriceTextColumnIndex = getColumnIndexOrThrow(queryResult, "localPriceText")
            val localPriceCurrencyCodeColumnIndex = getColumnIndexOrThrow(queryResult, "localPriceCurrencyCode")
            val localPriceAmountMicrosColumnIndex = getColumnIndexOrThrow(queryResult, "localPriceAmountMicros")
            val originalPriceSkuColumnIndex = getColumnIndexOrThrow(queryResult, "originalPriceSku")
            val originalLocalPriceTextColumnIndex = getColumnIndexOrThrow(queryResult, "originalLocalPriceText")
            val originalLocalPriceCurrencyCodeColumnIndex = getColumnIndexOrThrow(queryResult, "originalLocalPriceCurrencyCode")
            val originalLocalPriceAmountMicrosColumnIndex = getColumnIndexOrThrow(queryResult, "originalLocalPriceAmountMicros")
            val sentCompletedLectureCountColumnIndex = getColumnIndexOrThrow(queryResult, "sentCompletedLectureCount")
            val curriculumUpdatedAtColumnIndex = getColumnIndexOrThrow(queryResult, "curriculumUpdatedAt")
            val lastAccessedTimeColumnIndex = getColumnIndexOrThrow(queryResult, "lastAccessedTime")
            val sortOrderColumnIndex = getColumnIndexOrThrow(queryResult, "sortOrder")
            val progressColumnIndex = getColumnIndexOrThrow(queryResult, "progress")
            val isCourseTakingDisabledColumnIndex = getColumnIndexOrThrow(queryResult, "isCourseTakingDisabled")
            val labelColumnIndex = getColumnIndexOrThrow(queryResult, "label")
            val lastUpdateDateColumnIndex = getColumnIndexOrThrow(queryResult, "lastUpdateDate")
            val campaignEndDateColumnIndex = getColumnIndexOrThrow(queryResult, "campaignEndDate")
            val isRecentlyPublishedColumnIndex = getColumnIndexOrThrow(queryResult, "isRecentlyPublished")
            val hasClosedCaptionColumnIndex = getColumnIndexOrThrow(queryResult, "hasClosedCaption")
            val numQuizzesColumnIndex = getColumnIndexOrThrow(queryResult, "numQuizzes")
            val numPracticeTestsColumnIndex = getColumnIndexOrThrow(queryResult, "numPracticeTests")
            val numSupplementaryAssetsColumnIndex = getColumnIndexOrThrow(queryResult, "numSupplementaryAssets")
            val numArticlesColumnIndex = getColumnIndexOrThrow(queryResult, "numArticles")
            val numCodingExercisesColumnIndex = getColumnIndexOrThrow(queryResult, "numCodingExercises")
            val numAssignmentsColumnIndex = getColumnIndexOrThrow(queryResult, "numAssignments")
            val whatYouWillLearnColumnIndex = getColumnIndexOrThrow(queryResult, "whatYouWillLearn")
            val requirementsColumnIndex = getColumnIndexOrThrow(queryResult, "requirements")
            val promoAssetIdColumnIndex = getColumnIndexOrThrow(queryResult, "promoAssetId")
            val estimatedContentLengthColumnIndex = getColumnIndexOrThrow(queryResult, "estimatedContentLength")
            val alternateRedirectCourseIdColumnIndex = getColumnIndexOrThrow(queryResult, "alternateRedirectCourseId")
            val lastAccessedLectureIdColumnIndex = getColumnIndexOrThrow(queryResult, "lastAccessedLectureId")
            val badgeTextColumnIndex = getColumnIndexOrThrow(queryResult, "badgeText")
            val badgeFamilyColumnIndex = getColumnIndexOrThrow(queryResult, "badgeFamily")
            val numOfPublishedCurriculumObjectsColumnIndex = getColumnIndexOrThrow(queryResult, "numOfPublishedCurriculumObjects")
            val instructorTitlesColumnIndex = getColumnIndexOrThrow(queryResult, "instructorTitles")
            val availableFeaturesColumnIndex = getColumnIndexOrThrow(queryResult, "availableFeatures")
            val isB2bEnrollmentEnabledColumnIndex = getColumnIndexOrThrow(queryResult, "isB2bEnrollmentEnabled")
            val categoryIdColumnIndex = getColumnIndexOrThrow(queryResult, "categoryId")
            val isInUserSubscriptionColumnIndex = getColumnIndexOrThrow(queryResult, "isInUserSubscription")
            val topicsColumnIndex = getColumnIndexOrThrow(queryResult, "topics")
            val isInPersonalPlanCollectionColumnIndex = getColumnIndexOrThrow(queryResult, "isInPersonalPlanCollection")
            val subcategoryTitleColumnIndex = getColumnIndexOrThrow(queryResult, "subcategoryTitle")
            val isGenAIPolicyOptedInColumnIndex = getColumnIndexOrThrow(queryResult, "isGenAIPolicyOptedIn")
            // These five columns feed the single embedded CourseFeatures value built inside the
            // loop.
            val discussionsCreateColumnIndex = getColumnIndexOrThrow(queryResult, "features_discussionsCreate")
            val discussionsViewColumnIndex = getColumnIndexOrThrow(queryResult, "features_discussionsView")
            val enrollColumnIndex = getColumnIndexOrThrow(queryResult, "features_enroll")
            val reviewsCreateColumnIndex = getColumnIndexOrThrow(queryResult, "features_reviewsCreate")
            val reviewsViewColumnIndex = getColumnIndexOrThrow(queryResult, "features_reviewsView")
            // The list is presized to the row count so that adding every row never grows it.
            val result = ArrayList<Course>(queryResult.count)
            // The cursor starts before the first row, so the first moveToNext lands on row one. It
            // returns false straight away for an empty result.
            while (queryResult.moveToNext()) {
                // No null check here. Android's Cursor returns 0 from getLong for a SQL NULL, so a
                // row without an id would map to 0 instead of failing.
                val _tmpId = queryResult.getLong(idColumnIndex)
                val _tmpTitle: String?
                if (queryResult.isNull(titleColumnIndex)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = queryResult.getString(titleColumnIndex)
                }
                val _tmpUrl: String?
                if (queryResult.isNull(urlColumnIndex)) {
                    _tmpUrl = null
                } else {
                    _tmpUrl = queryResult.getString(urlColumnIndex)
                }
                val _tmpImage125H: String?
                if (queryResult.isNull(image125HColumnIndex)) {
                    _tmpImage125H = null
                } else {
                    _tmpImage125H = queryResult.getString(image125HColumnIndex)
                }
                val _tmpImage240x135: String?
                if (queryResult.isNull(image240x135ColumnIndex)) {
                    _tmpImage240x135 = null
                } else {
                    _tmpImage240x135 = queryResult.getString(image240x135ColumnIndex)
                }
                val _tmpImage480x270: String?
                if (queryResult.isNull(image480x270ColumnIndex)) {
                    _tmpImage480x270 = null
                } else {
                    _tmpImage480x270 = queryResult.getString(image480x270ColumnIndex)
                }
                val _tmpImage750x422: String?
                if (queryResult.isNull(image750x422ColumnIndex)) {
                    _tmpImage750x422 = null
                } else {
                    _tmpImage750x422 = queryResult.getString(image750x422ColumnIndex)
                }
                val _tmpPublishedTitle: String?
                if (queryResult.isNull(publishedTitleColumnIndex)) {
                    _tmpPublishedTitle = null
                } else {
                    _tmpPublishedTitle = queryResult.getString(publishedTitleColumnIndex)
                }
                val _tmpDescription: String?
                if (queryResult.isNull(descriptionColumnIndex)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = queryResult.getString(descriptionColumnIndex)
                }
                val _tmpHeadline: String?
                if (queryResult.isNull(headlineColumnIndex)) {
                    _tmpHeadline = null
                } else {
                    _tmpHeadline = queryResult.getString(headlineColumnIndex)
                }
                val _tmpLocale: String?
                if (queryResult.isNull(localeColumnIndex)) {
                    _tmpLocale = null
                } else {
                    _tmpLocale = queryResult.getString(localeColumnIndex)
                }
                val _tmpRawCaptionLanguages: String?
                if (queryResult.isNull(captionLanguagesColumnIndex)) {
                    _tmpRawCaptionLanguages = null
                } else {
                    _tmpRawCaptionLanguages = queryResult.getString(captionLanguagesColumnIndex)
                }
                // A null from the converter aborts the whole list with IllegalStateException, not
                // just this row. The finally block still closes the cursor and releases the query.
                val _tmpCaptionLanguages = ModelTypeConverters.dbToStrings(_tmpRawCaptionLanguages)
                    ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                val _tmpRawRatingDistribution: String?
                if (queryResult.isNull(ratingDistributionColumnIndex)) {
                    _tmpRawRatingDistribution = null
                } else {
                    _tmpRawRatingDistribution = queryResult.getString(ratingDistributionColumnIndex)
                }
                // Like the string lists, the rating distribution must decode to a non-null list,
                // or the call throws.
                val _tmpRatingDistribution = ModelTypeConverters.dbToRatingDistributions(_tmpRawRatingDistribution)
                    ?: throw IllegalStateException("Expected non-null java.util.List<com.veltaren.android.data.model.course.RatingDistributionItem>, but it was null.")
                val _tmpRawCurriculumItems: String?
                if (queryResult.isNull(curriculumItemsColumnIndex)) {
                    _tmpRawCurriculumItems = null
                } else {
                    _tmpRawCurriculumItems = queryResult.getString(curriculumItemsColumnIndex)
                }
                val _tmpCurriculumItems = ModelTypeConverters.dbToStrings(_tmpRawCurriculumItems)
                    ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                // Counts are read with no null check, so a SQL NULL becomes 0 rather than an
                // error. The same holds for the other plain getInt and getLong reads below.
                val _tmpNumLectures = queryResult.getInt(numLecturesColumnIndex)
                val _tmpNumSubscribers = queryResult.getInt(numSubscribersColumnIndex)
                val _tmpContentInfo: String?
                if (queryResult.isNull(contentInfoColumnIndex)) {
                    _tmpContentInfo = null
                } else {
                    _tmpContentInfo = queryResult.getString(contentInfoColumnIndex)
                }
                val _tmpNumReviews = queryResult.getInt(numReviewsColumnIndex)
                // Read as a Float with no null check, so a NULL rating becomes 0.0.
                val _tmpRating = queryResult.getFloat(ratingColumnIndex)
                // Booleans are stored as integers. Any non-zero value is true, and a NULL reads as
                // 0 and so as false.
                val _tmpIsWishlisted = queryResult.getInt(isWishlistedColumnIndex) != 0
                val _tmpRawFavoriteTime: Long?
                if (queryResult.isNull(favoriteTimeColumnIndex)) {
                    _tmpRawFavoriteTime = null
                } else {
                    _tmpRawFavoriteTime = queryResult.getLong(favoriteTimeColumnIndex)
                }
                // These three times stay nullable, so a null Instant is passed on to Course
                // without an exception.
                val _tmpFavoriteTime = DataTypeConverters.toInstant(_tmpRawFavoriteTime)
                val _tmpRawArchiveTime: Long?
                if (queryResult.isNull(archiveTimeColumnIndex)) {
                    _tmpRawArchiveTime = null
                } else {
                    _tmpRawArchiveTime = queryResult.getLong(archiveTimeColumnIndex)
                }
                val _tmpArchiveTime = DataTypeConverters.toInstant(_tmpRawArchiveTime)
                val _tmpRawEnrollmentTime: Long?
                if (queryResult.isNull(enrollmentTimeColumnIndex)) {
                    _tmpRawEnrollmentTime = null
                } else {
                    _tmpRawEnrollmentTime = queryResult.getLong(enrollmentTimeColumnIndex)
                }
                val _tmpEnrollmentTime = DataTypeConverters.toInstant(_tmpRawEnrollmentTime)
                val _tmpIsUserSubscribed = queryResult.getInt(isUserSubscribedColumnIndex) != 0
                // The raw value, including null, is handed to the converter, so what a missing
                // pricing type becomes depends entirely on dbToPricingType.
                val _tmpRawPricingType: Int?
                if (queryResult.isNull(pricingTypeColumnIndex)) {
                    _tmpRawPricingType = null
                } else {
                    _tmpRawPricingType = queryResult.getInt(pricingTypeColumnIndex)
                }
                // Unlike the list and timestamp converters above, this result is not checked for
                // null.
                val _tmpPricingType = ModelTypeConverters.dbToPricingType(_tmpRawPricingType)
                val _tmpSalePriceSku: String?
                if (queryResult.isNull(salePriceSkuColumnIndex)) {
                    _tmpSalePriceSku = null
                } else {
                    _tmpSalePriceSku = queryResult.getString(salePriceSkuColumnIndex)
                }
                val _tmpLocalPriceText: String?
                if (queryResult.isNull(localPriceTextColumnIndex)) {
                    _tmpLocalPriceText = null
                } else {
                    _tmpLocalPriceText = queryResult.getString(localPriceTextColumnIndex)
                }
                val _tmpLocalPriceCurrencyCode: String?
                if (queryResult.isNull(localPriceCurrencyCodeColumnIndex)) {
                    _tmpLocalPriceCurrencyCode = null
                } else {
                    _tmpLocalPriceCurrencyCode = queryResult.getString(localPriceCurrencyCodeColumnIndex)
                }
                // The amount is read straight with getLong, so NULL reads as 0 even when the
                // matching price text and currency code are null.
                val _tmpLocalPriceAmountMicros = queryResult.getLong(localPriceAmountMicrosColumnIndex)
                val _tmpOriginalPriceSku: String?
                if (queryResult.isNull(originalPriceSkuColumnIndex)) {
                    _tmpOriginalPriceSku = null
                } else {
                    _tmpOriginalPriceSku = queryResult.getString(originalPriceSkuColumnIndex)
                }
                val _tmpOriginalLocalPriceText: String?
                if (queryResult.isNull(originalLocalPriceTextColumnIndex)) {
                    _tmpOriginalLocalPriceText = null
                } else {
                    _tmpOriginalLocalPriceText = queryResult.getString(originalLocalPriceTextColumnIndex)
                }
                val _tmpOriginalLocalPriceCurrencyCode: String?
                if (queryResult.isNull(originalLocalPriceCurrencyCodeColumnIndex)) {
                    _tmpOriginalLocalPriceCurrencyCode = null
                } else {
                    _tmpOriginalLocalPriceCurrencyCode = queryResult.getString(originalLocalPriceCurrencyCodeColumnIndex)
                }
                val _tmpOriginalLocalPriceAmountMicros = queryResult.getLong(originalLocalPriceAmountMicrosColumnIndex)
                val _tmpSentCompletedLectureCount =
                    queryResult.getInt(sentCompletedLectureCountColumnIndex)
                val _tmpRawCurriculumUpdatedAt: Long?
                if (queryResult.isNull(curriculumUpdatedAtColumnIndex)) {
                    _tmpRawCurriculumUpdatedAt = null
                } else {
                    _tmpRawCurriculumUpdatedAt = queryResult.getLong(curriculumUpdatedAtColumnIndex)
                }
                // Unlike favoriteTime, archiveTime and enrollmentTime, this timestamp is required.
                // A null Instant from the converter throws here and fails the entire call.
                val _tmpCurriculumUpdatedAt = DataTypeConverters.toInstant(_tmpRawCurriculumUpdatedAt)
                    ?: throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                val _tmpRawLastAccessedTime: Long?
                if (queryResult.isNull(lastAccessedTimeColumnIndex)) {
                    _tmpRawLastAccessedTime = null
                } else {
                    _tmpRawLastAccessedTime = queryResult.getLong(lastAccessedTimeColumnIndex)
                }
                // Required in the same way as curriculumUpdatedAt. A null Instant throws rather
                // than producing a Course.
                val _tmpLastAccessedTime = DataTypeConverters.toInstant(_tmpRawLastAccessedTime)
                    ?: throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                val _tmpSortOrder = queryResult.getInt(sortOrderColumnIndex)
                val _tmpProgress = queryResult.getInt(progressColumnIndex)
                // This value is kept nullable so that NULL is not confused with 0. A NULL still
                // fails the row, because the Course construction forces it with !! and throws
                // NullPointerException, ending the whole call.
                val _tmpRawIsCourseTakingDisabled: Int?
                if (queryResult.isNull(isCourseTakingDisabledColumnIndex)) {
                    _tmpRawIsCourseTakingDisabled = null
                } else {
                    _tmpRawIsCourseTakingDisabled = queryResult.getInt(isCourseTakingDisabledColumnIndex)
                }
                // A non-null stored value becomes true for any non-zero integer. Null passes
                // through unchanged.
                val _tmpIsCourseTakingDisabled: Boolean?
                _tmpIsCourseTakingDisabled = _tmpRawIsCourseTakingDisabled?.let { it != 0 }
                val _tmpRawLabel: String?
                if (queryResult.isNull(labelColumnIndex)) {
                    _tmpRawLabel = null
                } else {
                    _tmpRawLabel = queryResult.getString(labelColumnIndex)
                }
                val _tmpLabel = ModelTypeConverters.toLabel(_tmpRawLabel)
                val _tmpRawLastUpdateDate: Long?
                if (queryResult.isNull(lastUpdateDateColumnIndex)) {
                    _tmpRawLastUpdateDate = null
                } else {
                    _tmpRawLastUpdateDate = queryResult.getLong(lastUpdateDateColumnIndex)
                }
                // This column is converted to a LocalDate, while the other stored times in this
                // row go through toInstant.
                val _tmpLastUpdateDate = DataTypeConverters.toLocalDate(_tmpRawLastUpdateDate)
                val _tmpRawCampaignEndDate: Long?
                if (queryResult.isNull(campaignEndDateColumnIndex)) {
                    _tmpRawCampaignEndDate = null
                } else {
                    _tmpRawCampaignEndDate = queryResult.getLong(campaignEndDateColumnIndex)
                }
                val _tmpCampaignEndDate = DataTypeConverters.toInstant(_tmpRawCampaignEndDate)
                val _tmpIsRecentlyPublished = queryResult.getInt(isRecentlyPublishedColumnIndex) != 0
                val _tmpHasClosedCaption = queryResult.getInt(hasClosedCaptionColumnIndex) != 0
                val _tmpNumQuizzes = queryResult.getInt(numQuizzesColumnIndex)
                val _tmpNumPracticeTests = queryResult.getInt(numPracticeTestsColumnIndex)
                val _tmpNumSupplementaryAssets = queryResult.getInt(numSupplementaryAssetsColumnIndex)
                val _tmpNumArticles = queryResult.getInt(numArticlesColumnIndex)
                val _tmpNumCodingExercises = queryResult.getInt(numCodingExercisesColumnIndex)
                val _tmpNumAssignments = queryResult.getInt(numAssignmentsColumnIndex)
                val _tmpRawWhatYouWillLearn: String?
                if (queryResult.isNull(whatYouWillLearnColumnIndex)) {
                    _tmpRawWhatYouWillLearn = null
                } else {
                    _tmpRawWhatYouWillLearn = queryResult.getString(whatYouWillLearnColumnIndex)
                }
                val _tmpWhatYouWillLearn = ModelTypeConverters.dbToStrings(_tmpRawWhatYouWillLearn)
                    ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                val _tmpRawRequirements: String?
                if (queryResult.isNull(requirementsColumnIndex)) {
                    _tmpRawRequirements = null
                } else {
                    _tmpRawRequirements = queryResult.getString(requirementsColumnIndex)
                }
                val _tmpRequirements = ModelTypeConverters.dbToStrings(_tmpRawRequirements)
                    ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                val _tmpPromoAssetId = queryResult.getLong(promoAssetIdColumnIndex)
                // Same rule as isCourseTakingDisabled: NULL survives this read, but the !! in the
                // Course construction turns it into a NullPointerException for the whole query.
                val _tmpEstimatedContentLength: Int?
                if (queryResult.isNull(estimatedContentLengthColumnIndex)) {
                    _tmpEstimatedContentLength = null
                } else {
                    _tmpEstimatedContentLength = queryResult.getInt(estimatedContentLengthColumnIndex)
                }
                val _tmpAlternateRedirectCourseId = queryResult.getLong(alternateRedirectCourseIdColumnIndex)
                val _tmpBadgeText: String?
                if (queryResult.isNull(badgeTextColumnIndex)) {
                    _tmpBadgeText = null
                } else {
                    _tmpBadgeText = queryResult.getString(badgeTextColumnIndex)
                }
                val _tmpBadgeFamily: String?
                if (queryResult.isNull(badgeFamilyColumnIndex)) {
                    _tmpBadgeFamily = null
                } else {
                    _tmpBadgeFamily = queryResult.getString(badgeFamilyColumnIndex)
                }
                val _tmpNumOfPublishedCurriculumObjects = queryResult.getInt(numOfPublishedCurriculumObjectsColumnIndex)
                val _tmpRawInstructorTitles: String?
                if (queryResult.isNull(instructorTitlesColumnIndex)) {
                    _tmpRawInstructorTitles = null
                } else {
                    _tmpRawInstructorTitles = queryResult.getString(instructorTitlesColumnIndex)
                }
                val _tmpInstructorTitles = ModelTypeConverters.dbToStrings(_tmpRawInstructorTitles)
                    ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                val _tmpRawAvailableFeatures: String?
                if (queryResult.isNull(availableFeaturesColumnIndex)) {
                    _tmpRawAvailableFeatures = null
                } else {
                    _tmpRawAvailableFeatures = queryResult.getString(availableFeaturesColumnIndex)
                }
                // This list is left nullable. Unlike captionLanguages, curriculumItems,
                // whatYouWillLearn, requirements, instructorTitles and topics, a null from the
                // converter is passed on to Course as is.
                val _tmpAvailableFeatures = ModelTypeConverters.dbToStrings(_tmpRawAvailableFeatures)
                val _tmpRawIsB2bEnrollmentEnabled: Int?
                if (queryResult.isNull(isB2bEnrollmentEnabledColumnIndex)) {
                    _tmpRawIsB2bEnrollmentEnabled = null
                } else {
                    _tmpRawIsB2bEnrollmentEnabled = queryResult.getInt(isB2bEnrollmentEnabledColumnIndex)
                }
                // Kept as a nullable Boolean. NULL stays null and is passed on without !!, so an
                // unknown value remains distinct from false.
                val _tmpIsB2bEnrollmentEnabled: Boolean?
                _tmpIsB2bEnrollmentEnabled = _tmpRawIsB2bEnrollmentEnabled?.let { it != 0 }
                val _tmpCategoryId = queryResult.getLong(categoryIdColumnIndex)
                val _tmpIsInUserSubscription = queryResult.getInt(isInUserSubscriptionColumnIndex) != 0
                val _tmpRawTopics: String?
                if (queryResult.isNull(topicsColumnIndex)) {
                    _tmpRawTopics = null
                } else {
                    _tmpRawTopics = queryResult.getString(topicsColumnIndex)
                }
                val _tmpTopics = ModelTypeConverters.dbToStrings(_tmpRawTopics)
                    ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                val _tmpIsInPersonalPlanCollection = queryResult.getInt(isInPersonalPlanCollectionColumnIndex) != 0
                val _tmpSubcategoryTitle: String?
                if (queryResult.isNull(subcategoryTitleColumnIndex)) {
                    _tmpSubcategoryTitle = null
                } else {
                    _tmpSubcategoryTitle = queryResult.getString(subcategoryTitleColumnIndex)
                }
                val _tmpIsGenAIPolicyOptedIn = queryResult.getInt(isGenAIPolicyOptedInColumnIndex) != 0
                // The embedded features object is only absent when every one of its columns is null
                val _tmpFeatures: CourseFeatures?
                if (queryResult.isNull(discussionsCreateColumnIndex) && queryResult.isNull(discussionsViewColumnIndex) && queryResult.isNull(
                        enrollColumnIndex,
                    ) && queryResult.isNull(reviewsCreateColumnIndex) && queryResult.isNull(reviewsViewColumnIndex)
                ) {
                    _tmpFeatures = null
                } else {
                    // At least one of the five columns is non-null here. Any that are still NULL
                    // read as 0 through getInt and so become false, rather than making the object
                    // absent.
                    val _tmpDiscussionsCreate: Boolean
                    _tmpDiscussionsCreate = queryResult.getInt(discussionsCreateColumnIndex) != 0
                    val _tmpDiscussionsView: Boolean
                    _tmpDiscussionsView = queryResult.getInt(discussionsViewColumnIndex) != 0
                    val _tmpEnroll: Boolean
                    _tmpEnroll = queryResult.getInt(enrollColumnIndex) != 0
                    val _tmpReviewsCreate: Boolean
                    _tmpReviewsCreate = queryResult.getInt(reviewsCreateColumnIndex) != 0
                    val _tmpReviewsView: Boolean
                    _tmpReviewsView = queryResult.getInt(reviewsViewColumnIndex) != 0
                    _tmpFeatures =
                        com.veltaren.android.data.model.course.CourseFeatures(
                            _tmpDiscussionsCreate,
                            _tmpDiscussionsView,
                            _tmpEnroll,
                            _tmpReviewsCreate,
                            _tmpReviewsView,
                        )
                }
                // Arguments are positional, so they must follow the parameter order of Course, not
                // the column order above. For example, description comes right after title here,
                // while url is read before it. Swapping two arguments of the same type still
                // compiles but silently moves data into the wrong field.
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
                    _tmpIsGenAIPolicyOptedIn,
                )
                // This value is not a constructor argument. It is assigned after construction, so
                // it must stay a settable property of Course. The converter only runs for non-null
                // values, and NULL leaves the property null.
                val _tmpLastAccessedLectureId: Long?
                if (queryResult.isNull(lastAccessedLectureIdColumnIndex)) {
                    _tmpLastAccessedLectureId = null
                } else {
                    _tmpLastAccessedLectureId = queryResult.getLong(lastAccessedLectureIdColumnIndex)
                }
                // Only a present id is converted, and the result is stored on the item before it
                // joins the list.
                _item.lastAccessedLectureId = _tmpLastAccessedLectureId?.let {
                    ModelTypeConverters.dbToUniqueId(it)
                }
                result.add(_item)
            }
            result
        } finally {
            // The cursor is closed before the query is released. Both run even when a row throws
            // midway.
            queryResult.close()
            // After release the query object must not be run again, so a fresh instance is needed
            // for each execution.
            query.release()
        }
    }
}
