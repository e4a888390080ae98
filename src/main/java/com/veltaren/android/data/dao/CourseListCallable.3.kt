package com.veltaren.android.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import com.veltaren.android.data.db.DataTypeConverters
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.course.CourseFeatures
import com.veltaren.android.data.model.lecture.LectureUniqueId
import java.util.concurrent.Callable

/**
 * Maps every row of a prepared course query to a Course. The statement is released at the end of
 * call(), so each instance should run call() only once.
 */
class CourseListCallable(
    private val courseDao: CourseDao_Impl,
    private val statement: RoomSQLiteQuery
) : Callable<List<Course>> {

    override fun call(): List<Course> {
        val query = statement
        val cursor: Cursor = query(courseDao.__db, query, false)
        try {
            // Every index is resolved once before the loop so per-row reads use plain ints.
            // getColumnIndexOrThrow throws if the column is absent, so the query must select every
            // mapped column, including the features_ ones.
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val titleIndex = getColumnIndexOrThrow(cursor, "title")
            val urlIndex = getColumnIndexOrThrow(cursor, "url")
            val image125HIndex = getColumnIndexOrThrow(cursor, "image125H")
            val image240x135Index = getColumnIndexOrThrow(cursor, "image240x135")
            val image480x270Index = getColumnIndexOrThrow(cursor, "image480x270")
            val image750x422Index = getColumnIndexOrThrow(cursor, "image750x422")
            val publishedTitleIndex = getColumnIndexOrThrow(cursor, "publishedTitle")
            val descriptionIndex = getColumnIndexOrThrow(cursor, "description")
            val headlineIndex = getColumnIndexOrThrow(cursor, "headline")
            val localeIndex = getColumnIndexOrThrow(cursor, "locale")
            val captionLanguagesIndex = getColumnIndexOrThrow(cursor, "captionLanguages")
            val ratingDistributionIndex = getColumnIndexOrThrow(cursor, "ratingDistribution")
            val curriculumItemsIndex = getColumnIndexOrThrow(cursor, "curriculumItems")
            val numLecturesIndex = getColumnIndexOrThrow(cursor, "numLectures")
            val numSubscribersIndex = getColumnIndexOrThrow(cursor, "numSubscribers")
            val contentInfoIndex = getColumnIndexOrThrow(cursor, "contentInfo")
            val numReviewsIndex = getColumnIndexOrThrow(cursor, "numReviews")
            val ratingIndex = getColumnIndexOrThrow(cursor, "rating")
            val isWishlistedIndex = getColumnIndexOrThrow(cursor, "isWishlisted")
            val favoriteTimeIndex = getColumnIndexOrThrow(cursor, "favoriteTime")
            val archiveTimeIndex = getColumnIndexOrThrow(cursor, "archiveTime")
            val enrollmentTimeIndex = getColumnIndexOrThrow(cursor, "enrollmentTime")
            val isUserSubscribedIndex = getColumnIndexOrThrow(cursor, "isUserSubscribed")
            val pricingTypeIndex = getColumnIndexOrThrow(cursor, "pricingType")
            val salePriceSkuIndex = getColumnIndexOrThrow(cursor, "salePriceSku")
            val localPriceTextIndex = getColumnIndexOrThrow(cursor, "localPriceText")
            val localPriceCurrencyCodeIndex = getColumnIndexOrThrow(cursor, "localPriceCurrencyCode")
            val localPriceAmountMicrosIndex = getColumnIndexOrThrow(cursor, "localPriceAmountMicros")
            val originalPriceSkuIndex = getColumnIndexOrThrow(cursor, "originalPriceSku")
            val originalLocalPriceTextIndex = getColumnIndexOrThrow(cursor, "originalLocalPriceText")
            val originalLocalPriceCurrencyCodeIndex = getColumnIndexOrThrow(cursor, "originalLocalPriceCurrencyCode")
            val originalLocalPriceAmountMicrosIndex = getColumnIndexOrThrow(cursor, "originalLocalPriceAmountMicros")
            val sentCompletedLectureCountIndex = getColumnIndexOrThrow(cursor, "sentCompletedLectureCount")
            val curriculumUpdatedAtIndex = getColumnIndexOrThrow(cursor, "curriculumUpdatedAt")
            val lastAccessedTimeIndex = getColumnIndexOrThrow(cursor, "lastAccessedTime")
            val sortOrderIndex = getColumnIndexOrThrow(cursor, "sortOrder")
            val progressIndex = getColumnIndexOrThrow(cursor, "progress")
            val isCourseTakingDisabledIndex = getColumnIndexOrThrow(cursor, "isCourseTakingDisabled")
            val labelIndex = getColumnIndexOrThrow(cursor, "label")
            val lastUpdateDateIndex = getColumnIndexOrThrow(cursor, "lastUpdateDate")
            val campaignEndDateIndex = getColumnIndexOrThrow(cursor, "campaignEndDate")
            val isRecentlyPublishedIndex = getColumnIndexOrThrow(cursor, "isRecentlyPublished")
            val hasClosedCaptionIndex = getColumnIndexOrThrow(cursor, "hasClosedCaption")
            val numQuizzesIndex = getColumnIndexOrThrow(cursor, "numQuizzes")
            val numPracticeTestsIndex = getColumnIndexOrThrow(cursor, "numPracticeTests")
            val numSupplementaryAssetsIndex = getColumnIndexOrThrow(cursor, "numSupplementaryAssets")
            val numArticlesIndex = getColumnIndexOrThrow(cursor, "numArticles")
            val numCodingExercisesIndex = getColumnIndexOrThrow(cursor, "numCodingExercises")
            val numAssignmentsIndex = getColumnIndexOrThrow(cursor, "numAssignments")
            val whatYouWillLearnIndex = getColumnIndexOrThrow(cursor, "whatYouWillLearn")
            val requirementsIndex = getColumnIndexOrThrow(cursor, "requirements")
            val promoAssetIdIndex = getColumnIndexOrThrow(cursor, "promoAssetId")
            val estimatedContentLengthIndex = getColumnIndexOrThrow(cursor, "estimatedContentLength")
            val alternateRedirectCourseIdIndex = getColumnIndexOrThrow(cursor, "alternateRedirectCourseId")
            val lastAccessedLectureIdIndex = getColumnIndexOrThrow(cursor, "lastAccessedLectureId")
            val badgeTextIndex = getColumnIndexOrThrow(cursor, "badgeText")
            val badgeFamilyIndex = getColumnIndexOrThrow(cursor, "badgeFamily")
            val numOfPublishedCurriculumObjectsIndex = getColumnIndexOrThrow(cursor, "numOfPublishedCurriculumObjects")
            val instructorTitlesIndex = getColumnIndexOrThrow(cursor, "instructorTitles")
            val availableFeaturesIndex = getColumnIndexOrThrow(cursor, "availableFeatures")
            val isB2bEnrollmentEnabledIndex = getColumnIndexOrThrow(cursor, "isB2bEnrollmentEnabled")
            val categoryIdIndex = getColumnIndexOrThrow(cursor, "categoryId")
            val isInUserSubscriptionIndex = getColumnIndexOrThrow(cursor, "isInUserSubscription")
            val topicsIndex = getColumnIndexOrThrow(cursor, "topics")
            val isInPersonalPlanCollectionIndex = getColumnIndexOrThrow(cursor, "isInPersonalPlanCollection")
            val subcategoryTitleIndex = getColumnIndexOrThrow(cursor, "subcategoryTitle")
            val isGenAIPolicyOptedInIndex = getColumnIndexOrThrow(cursor, "isGenAIPolicyOptedIn")
            val discussionsCreateIndex = getColumnIndexOrThrow(cursor, "features_discussionsCreate")
            val discussionsViewIndex = getColumnIndexOrThrow(cursor, "features_discussionsView")
            val enrollIndex = getColumnIndexOrThrow(cursor, "features_enroll")
            val reviewsCreateIndex = getColumnIndexOrThrow(cursor, "features_reviewsCreate")
            val reviewsViewIndex = getColumnIndexOrThrow(cursor, "features_reviewsView")
            // The list is presized from the row count. A query with no rows returns an empty list,
            // never null.
            val result = ArrayList<Course>(cursor.count)
            while (cursor.moveToNext()) {
                // The id is read with getLong without a null check, unlike the nullable columns.
                val courseID = cursor.getLong(idIndex)
                val title = if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex)
                // Declared inside the loop so a row with a NULL lecture id gets null rather than
                // the previous row's value.
                var lastAccessedLectureId: LectureUniqueId? = null
                val url = if (cursor.isNull(urlIndex)) null else cursor.getString(urlIndex)
                val image125H = if (cursor.isNull(image125HIndex)) null else cursor.getString(image125HIndex)
                val image240x135 = if (cursor.isNull(image240x135Index)) null else cursor.getString(image240x135Index)
                val image480x270 = if (cursor.isNull(image480x270Index)) null else cursor.getString(image480x270Index)
                val image750x422 = if (cursor.isNull(image750x422Index)) null else cursor.getString(image750x422Index)
                val publishedTitle = if (cursor.isNull(publishedTitleIndex)) null else cursor.getString(publishedTitleIndex)
                val description = if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex)
                val headline = if (cursor.isNull(headlineIndex)) null else cursor.getString(headlineIndex)
                val locale = if (cursor.isNull(localeIndex)) null else cursor.getString(localeIndex)
                // The converted list must be non-null. If dbToStrings returns null for this
                // column, an IllegalStateException ends the whole query instead of skipping the
                // row.
                val captionLanguages = ModelTypeConverters.dbToStrings(if (cursor.isNull(captionLanguagesIndex)) null else cursor.getString(captionLanguagesIndex))
                    ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                val ratingDistribution = ModelTypeConverters.dbToRatingDistributions(if (cursor.isNull(ratingDistributionIndex)) null else cursor.getString(ratingDistributionIndex))
                    ?: throw IllegalStateException("Expected non-null java.util.List<com.veltaren.android.data.model.course.RatingDistributionItem>, but it was null.")
                val curriculumItems = ModelTypeConverters.dbToStrings(if (cursor.isNull(curriculumItemsIndex)) null else cursor.getString(curriculumItemsIndex))
                    ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                val numLectures = cursor.getInt(numLecturesIndex)
                val numSubscribers = cursor.getInt(numSubscribersIndex)
                val contentInfo = if (cursor.isNull(contentInfoIndex)) null else cursor.getString(contentInfoIndex)
                val numReviews = cursor.getInt(numReviewsIndex)
                val rating = cursor.getFloat(ratingIndex)
                // Booleans are stored as integers; any non-zero value counts as true.
                val isWishlisted = cursor.getInt(isWishlistedIndex) != 0
                // toInstant receives null for a NULL column, so these timestamps may be null on
                // the course.
                val favoriteTime = DataTypeConverters.toInstant(if (cursor.isNull(favoriteTimeIndex)) null else cursor.getLong(favoriteTimeIndex))
                val archiveTime = DataTypeConverters.toInstant(if (cursor.isNull(archiveTimeIndex)) null else cursor.getLong(archiveTimeIndex))
                val enrollmentTime = DataTypeConverters.toInstant(if (cursor.isNull(enrollmentTimeIndex)) null else cursor.getLong(enrollmentTimeIndex))
                val isUserSubscribed = cursor.getInt(isUserSubscribedIndex) != 0
                // pricingType is stored as an integer and converted; a NULL column is handed to
                // the converter as null.
                val pricingType = ModelTypeConverters.dbToPricingType(if (cursor.isNull(pricingTypeIndex)) null else cursor.getInt(pricingTypeIndex))
                val salePriceSku = if (cursor.isNull(salePriceSkuIndex)) null else cursor.getString(salePriceSkuIndex)
                val localPriceText = if (cursor.isNull(localPriceTextIndex)) null else cursor.getString(localPriceTextIndex)
                val localPriceCurrencyCode = if (cursor.isNull(localPriceCurrencyCodeIndex)) null else cursor.getString(localPriceCurrencyCodeIndex)
                val localPriceAmountMicros = cursor.getLong(localPriceAmountMicrosIndex)
                val originalPriceSku = if (cursor.isNull(originalPriceSkuIndex)) null else cursor.getString(originalPriceSkuIndex)
                val originalLocalPriceText = if (cursor.isNull(originalLocalPriceTextIndex)) null else cursor.getString(originalLocalPriceTextIndex)
                val originalLocalPriceCurrencyCode = if (cursor.isNull(originalLocalPriceCurrencyCodeIndex)) null else cursor.getString(originalLocalPriceCurrencyCodeIndex)
                val originalLocalPriceAmountMicros = cursor.getLong(originalLocalPriceAmountMicrosIndex)
                val sentCompletedLectureCount = cursor.getInt(sentCompletedLectureCountIndex)
                // curriculumUpdatedAt and lastAccessedTime are required and throw
                // IllegalStateException when toInstant yields null. favoriteTime, archiveTime,
                // enrollmentTime and campaignEndDate may stay null.
                val curriculumUpdatedAt = DataTypeConverters.toInstant(if (cursor.isNull(curriculumUpdatedAtIndex)) null else cursor.getLong(curriculumUpdatedAtIndex))
                    ?: throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                val lastAccessedTime = DataTypeConverters.toInstant(if (cursor.isNull(lastAccessedTimeIndex)) null else cursor.getLong(lastAccessedTimeIndex))
                    ?: throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                val sortOrder = cursor.getInt(sortOrderIndex)
                val progress = cursor.getInt(progressIndex)
                // This flag stays nullable while the row is read, but the Course call below
                // applies !! to it. A NULL column therefore throws NullPointerException and aborts
                // the whole list, not just this row.
                val isCourseTakingDisabledValue: Int? = if (cursor.isNull(isCourseTakingDisabledIndex)) null else cursor.getInt(isCourseTakingDisabledIndex)
                val isCourseTakingDisabled = isCourseTakingDisabledValue?.let { it != 0 }
                val label = ModelTypeConverters.toLabel(if (cursor.isNull(labelIndex)) null else cursor.getString(labelIndex))
                // lastUpdateDate is stored as a Long and converted to a date rather than an
                // Instant.
                val lastUpdateDate = DataTypeConverters.toLocalDate(if (cursor.isNull(lastUpdateDateIndex)) null else cursor.getLong(lastUpdateDateIndex))
                val campaignEndDate = DataTypeConverters.toInstant(if (cursor.isNull(campaignEndDateIndex)) null else cursor.getLong(campaignEndDateIndex))
                val isRecentlyPublished = cursor.getInt(isRecentlyPublishedIndex) != 0
                val hasClosedCaption = cursor.getInt(hasClosedCaptionIndex) != 0
                val numQuizzes = cursor.getInt(numQuizzesIndex)
                val numPracticeTests = cursor.getInt(numPracticeTestsIndex)
                val numSupplementaryAssets = cursor.getInt(numSupplementaryAssetsIndex)
                val numArticles = cursor.getInt(numArticlesIndex)
                val numCodingExercises = cursor.getInt(numCodingExercisesIndex)
                val numAssignments = cursor.getInt(numAssignmentsIndex)
                val whatYouWillLearn = ModelTypeConverters.dbToStrings(if (cursor.isNull(whatYouWillLearnIndex)) null else cursor.getString(whatYouWillLearnIndex))
                    ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                val requirements = ModelTypeConverters.dbToStrings(if (cursor.isNull(requirementsIndex)) null else cursor.getString(requirementsIndex))
                    ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                val promoAssetId = cursor.getLong(promoAssetIdIndex)
                // Same rule as isCourseTakingDisabled: kept as Int? here, then forced with !! in
                // the Course call, so a NULL estimatedContentLength throws NullPointerException.
                val estimatedContentLength: Int? = if (cursor.isNull(estimatedContentLengthIndex)) null else cursor.getInt(estimatedContentLengthIndex)
                val alternateRedirectCourseId = cursor.getLong(alternateRedirectCourseIdIndex)
                val badgeText = if (cursor.isNull(badgeTextIndex)) null else cursor.getString(badgeTextIndex)
                val badgeFamily = if (cursor.isNull(badgeFamilyIndex)) null else cursor.getString(badgeFamilyIndex)
                val numOfPublishedCurriculumObjects = cursor.getInt(numOfPublishedCurriculumObjectsIndex)
                val instructorTitles = ModelTypeConverters.dbToStrings(if (cursor.isNull(instructorTitlesIndex)) null else cursor.getString(instructorTitlesIndex))
                    ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                // Unlike the other string lists, availableFeatures has no null check, so a null
                // result is passed straight into Course.
                val availableFeatures = ModelTypeConverters.dbToStrings(if (cursor.isNull(availableFeaturesIndex)) null else cursor.getString(availableFeaturesIndex))
                // This flag stays three-state: null when the column is NULL, otherwise non-zero
                // means true. It is not forced with !!, unlike isCourseTakingDisabled.
                val isB2bEnrollmentEnabledValue: Int? = if (cursor.isNull(isB2bEnrollmentEnabledIndex)) null else cursor.getInt(isB2bEnrollmentEnabledIndex)
                val isB2bEnrollmentEnabled = isB2bEnrollmentEnabledValue?.let { it != 0 }
                val categoryId = cursor.getLong(categoryIdIndex)
                val isInUserSubscription = cursor.getInt(isInUserSubscriptionIndex) != 0
                val topics = ModelTypeConverters.dbToStrings(if (cursor.isNull(topicsIndex)) null else cursor.getString(topicsIndex))
                    ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                val isInPersonalPlanCollection = cursor.getInt(isInPersonalPlanCollectionIndex) != 0
                val subcategoryTitle = if (cursor.isNull(subcategoryTitleIndex)) null else cursor.getString(subcategoryTitleIndex)
                val isGenAIPolicyOptedIn = cursor.getInt(isGenAIPolicyOptedInIndex) != 0
                // The embedded features object is null only when all of its columns are null
                val features = if (cursor.isNull(discussionsCreateIndex) && cursor.isNull(discussionsViewIndex) &&
                    cursor.isNull(enrollIndex) && cursor.isNull(reviewsCreateIndex) && cursor.isNull(reviewsViewIndex)
                ) {
                    null
                } else {
                    // Built as soon as any one features column is non-NULL. Each flag is true for
                    // any non-zero value, e.g. 1 gives true and 0 gives false.
                    CourseFeatures(
                        cursor.getInt(discussionsCreateIndex) != 0,
                        cursor.getInt(discussionsViewIndex) != 0,
                        cursor.getInt(enrollIndex) != 0,
                        cursor.getInt(reviewsCreateIndex) != 0,
                        cursor.getInt(reviewsViewIndex) != 0
                    )
                }
                // Arguments are positional and follow the Course constructor order, not the column
                // read order above. Reordering a value here silently assigns it to the wrong field
                // whenever the two have the same type.
                val course = Course(
                    courseID, title!!, description, headline, url, image125H, image240x135, image480x270,
                    image750x422, publishedTitle, isUserSubscribed, isInUserSubscription, promoAssetId,
                    isRecentlyPublished, lastUpdateDate, campaignEndDate, contentInfo, estimatedContentLength!!,
                    isWishlisted, progress, lastAccessedTime, favoriteTime, archiveTime, enrollmentTime, features!!,
                    label, numLectures, numQuizzes, numPracticeTests, numArticles, numCodingExercises,
                    numAssignments, numSupplementaryAssets, hasClosedCaption, numSubscribers,
                    alternateRedirectCourseId, salePriceSku, originalPriceSku, isCourseTakingDisabled!!,
                    curriculumItems, locale, captionLanguages, whatYouWillLearn, requirements, rating,
                    ratingDistribution, numReviews, badgeText, badgeFamily, numOfPublishedCurriculumObjects,
                    availableFeatures, instructorTitles, isB2bEnrollmentEnabled, pricingType, localPriceText,
                    localPriceCurrencyCode, localPriceAmountMicros, originalLocalPriceText,
                    originalLocalPriceCurrencyCode, originalLocalPriceAmountMicros, sortOrder, curriculumUpdatedAt,
                    sentCompletedLectureCount, categoryId, topics, subcategoryTitle, isInPersonalPlanCollection,
                    isGenAIPolicyOptedIn
                )
                // lastAccessedLectureId is not a constructor argument, so it is set on the built
                // course afterwards. It is converted only when the column is non-NULL and
                // otherwise stays null.
                val lastAccessedLectureIdValue: Long? =
                    if (cursor.isNull(lastAccessedLectureIdIndex)) null else cursor.getLong(lastAccessedLectureIdIndex)
                if (lastAccessedLectureIdValue != null) {
                    lastAccessedLectureId = ModelTypeConverters.dbToUniqueId(lastAccessedLectureIdValue)
                }
                course.lastAccessedLectureId = lastAccessedLectureId
                result.add(course)
            }
            return result
        } finally {
            // The cursor is closed and the statement released even when a read, conversion or !!
            // throws partway through. After release the statement must not be reused.
            cursor.close()
            query.release()
        }
    }
}
