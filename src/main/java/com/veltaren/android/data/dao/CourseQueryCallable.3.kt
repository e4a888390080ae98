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
 * Maps the first row of the given query into a Course and hands it back from call(), or null when
 * the query returns no rows.
 */
internal class CourseQueryCallable(
    val courseDao: CourseDao_Impl,
    val statement: RoomSQLiteQuery
) : Callable<Any?> {

    @Throws(Exception::class)
    override fun call(): Any? {
        val roomDatabase = courseDao.database
        val roomSQLiteQuery = statement
        // The cursor is opened here and closed only in the finally block below, so every exit
        // path, normal or thrown, releases it.
        val cursor = query(roomDatabase, roomSQLiteQuery, false, null)
        try {
            // These values are worked out once, before the row is read, and then used as column
            // positions in every read below. The reads therefore follow the column names and not
            // the order of the SELECT list.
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
            val featuresDiscussionsCreateIndex = getColumnIndexOrThrow(cursor, "features_discussionsCreate")
            val featuresDiscussionsViewIndex = getColumnIndexOrThrow(cursor, "features_discussionsView")
            val featuresEnrollIndex = getColumnIndexOrThrow(cursor, "features_enroll")
            val featuresReviewsCreateIndex = getColumnIndexOrThrow(cursor, "features_reviewsCreate")
            val featuresReviewsViewIndex = getColumnIndexOrThrow(cursor, "features_reviewsView")
            // Stays null unless the cursor has a row, so an empty result becomes a null return
            // rather than an exception.
            var course: Course? = null
            // Only the first row is read. Any further rows the statement returns are ignored.
            if (cursor.moveToFirst()) {
                val id = cursor.getLong(idIndex)
                // Nullable text columns are checked with isNull first, so a SQL NULL becomes a
                // Kotlin null instead of whatever getString would give back.
                val title = if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex)
                val url = if (cursor.isNull(urlIndex)) null else cursor.getString(urlIndex)
                val image125H = if (cursor.isNull(image125HIndex)) null else cursor.getString(image125HIndex)
                val image240x135 = if (cursor.isNull(image240x135Index)) null else cursor.getString(image240x135Index)
                val image480x270 = if (cursor.isNull(image480x270Index)) null else cursor.getString(image480x270Index)
                val image750x422 = if (cursor.isNull(image750x422Index)) null else cursor.getString(image750x422Index)
                val publishedTitle = if (cursor.isNull(publishedTitleIndex)) null else cursor.getString(publishedTitleIndex)
                val description = if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex)
                val headline = if (cursor.isNull(headlineIndex)) null else cursor.getString(headlineIndex)
                val locale = if (cursor.isNull(localeIndex)) null else cursor.getString(localeIndex)
                // List columns are stored as text and decoded by ModelTypeConverters. A SQL NULL
                // is passed through as null, and a null result is treated as a broken row and
                // rejected with IllegalStateException.
                val captionLanguages = ModelTypeConverters.dbToStrings(if (cursor.isNull(captionLanguagesIndex)) null else cursor.getString(captionLanguagesIndex))
                if (captionLanguages == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val ratingDistribution = ModelTypeConverters.dbToRatingDistributions(if (cursor.isNull(ratingDistributionIndex)) null else cursor.getString(ratingDistributionIndex))
                if (ratingDistribution == null) {
                    throw IllegalStateException("Expected non-null java.util.List<com.veltaren.android.data.model.course.RatingDistributionItem>, but it was null.")
                }
                val curriculumItems = ModelTypeConverters.dbToStrings(if (cursor.isNull(curriculumItemsIndex)) null else cursor.getString(curriculumItemsIndex))
                if (curriculumItems == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                // Count columns are read without an isNull check, so they are used as plain Ints
                // and never become null here.
                val numLectures = cursor.getInt(numLecturesIndex)
                val numSubscribers = cursor.getInt(numSubscribersIndex)
                val contentInfo = if (cursor.isNull(contentInfoIndex)) null else cursor.getString(contentInfoIndex)
                val numReviews = cursor.getInt(numReviewsIndex)
                val rating = cursor.getFloat(ratingIndex)
                // Booleans are stored as integers, and any nonzero value counts as true. For
                // example, 1 and 2 both read as true, and 0 reads as false.
                val isWishlisted = cursor.getInt(isWishlistedIndex) != 0
                // Timestamps are stored as longs and turned into Instants by DataTypeConverters. A
                // SQL NULL goes in as null, and these three fields may stay null.
                val favoriteTime = DataTypeConverters.toInstant(if (cursor.isNull(favoriteTimeIndex)) null else cursor.getLong(favoriteTimeIndex))
                val archiveTime = DataTypeConverters.toInstant(if (cursor.isNull(archiveTimeIndex)) null else cursor.getLong(archiveTimeIndex))
                val enrollmentTime = DataTypeConverters.toInstant(if (cursor.isNull(enrollmentTimeIndex)) null else cursor.getLong(enrollmentTimeIndex))
                val isUserSubscribed = cursor.getInt(isUserSubscribedIndex) != 0
                // pricingType is stored as an integer code. NULL is passed to the converter as
                // null and not read as 0.
                val pricingType = ModelTypeConverters.dbToPricingType(if (cursor.isNull(pricingTypeIndex)) null else cursor.getInt(pricingTypeIndex))
                val salePriceSku = if (cursor.isNull(salePriceSkuIndex)) null else cursor.getString(salePriceSkuIndex)
                val localPriceText = if (cursor.isNull(localPriceTextIndex)) null else cursor.getString(localPriceTextIndex)
                val localPriceCurrencyCode = if (cursor.isNull(localPriceCurrencyCodeIndex)) null else cursor.getString(localPriceCurrencyCodeIndex)
                // Read with getLong and no isNull check, so this is always a plain Long.
                val localPriceAmountMicros = cursor.getLong(localPriceAmountMicrosIndex)
                val originalPriceSku = if (cursor.isNull(originalPriceSkuIndex)) null else cursor.getString(originalPriceSkuIndex)
                val originalLocalPriceText = if (cursor.isNull(originalLocalPriceTextIndex)) null else cursor.getString(originalLocalPriceTextIndex)
                val originalLocalPriceCurrencyCode = if (cursor.isNull(originalLocalPriceCurrencyCodeIndex)) null else cursor.getString(originalLocalPriceCurrencyCodeIndex)
                val originalLocalPriceAmountMicros = cursor.getLong(originalLocalPriceAmountMicrosIndex)
                val sentCompletedLectureCount = cursor.getInt(sentCompletedLectureCountIndex)
                val curriculumUpdatedAt = DataTypeConverters.toInstant(if (cursor.isNull(curriculumUpdatedAtIndex)) null else cursor.getLong(curriculumUpdatedAtIndex))
                // Unlike the optional timestamps above, curriculumUpdatedAt and lastAccessedTime
                // must be present. A null result stops the mapping with IllegalStateException.
                if (curriculumUpdatedAt == null) {
                    throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                }
                val lastAccessedTime = DataTypeConverters.toInstant(if (cursor.isNull(lastAccessedTimeIndex)) null else cursor.getLong(lastAccessedTimeIndex))
                if (lastAccessedTime == null) {
                    throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                }
                val sortOrder = cursor.getInt(sortOrderIndex)
                val progress = cursor.getInt(progressIndex)
                // Kept as a nullable Int, so a SQL NULL can be told apart from a stored 0 before
                // it is turned into a Boolean.
                val isCourseTakingDisabledValue = if (cursor.isNull(isCourseTakingDisabledIndex)) null else cursor.getInt(isCourseTakingDisabledIndex)
                val label = ModelTypeConverters.toLabel(if (cursor.isNull(labelIndex)) null else cursor.getString(labelIndex))
                // lastUpdateDate is stored as a long but converted to a LocalDate, not an Instant,
                // and it may be null.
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
                // whatYouWillLearn and requirements follow the same rule as the other required
                // lists: a missing value rejects the whole row.
                val whatYouWillLearn = ModelTypeConverters.dbToStrings(if (cursor.isNull(whatYouWillLearnIndex)) null else cursor.getString(whatYouWillLearnIndex))
                if (whatYouWillLearn == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val requirements = ModelTypeConverters.dbToStrings(if (cursor.isNull(requirementsIndex)) null else cursor.getString(requirementsIndex))
                if (requirements == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val promoAssetId = cursor.getLong(promoAssetIdIndex)
                // Read as a nullable Int, so a SQL NULL gives null here and not 0.
                val estimatedContentLength = if (cursor.isNull(estimatedContentLengthIndex)) null else cursor.getInt(estimatedContentLengthIndex)
                val alternateRedirectCourseId = cursor.getLong(alternateRedirectCourseIdIndex)
                val badgeText = if (cursor.isNull(badgeTextIndex)) null else cursor.getString(badgeTextIndex)
                val badgeFamily = if (cursor.isNull(badgeFamilyIndex)) null else cursor.getString(badgeFamilyIndex)
                val numOfPublishedCurriculumObjects = cursor.getInt(numOfPublishedCurriculumObjectsIndex)
                val instructorTitles = ModelTypeConverters.dbToStrings(if (cursor.isNull(instructorTitlesIndex)) null else cursor.getString(instructorTitlesIndex))
                if (instructorTitles == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                // availableFeatures is the only list column here without a non-null check, so a
                // NULL column reaches Course as null.
                val availableFeatures = ModelTypeConverters.dbToStrings(if (cursor.isNull(availableFeaturesIndex)) null else cursor.getString(availableFeaturesIndex))
                // Three-state value: NULL stays null, 0 becomes false and any other value becomes
                // true when it is passed to Course.
                val isB2bEnrollmentEnabledValue = if (cursor.isNull(isB2bEnrollmentEnabledIndex)) null else cursor.getInt(isB2bEnrollmentEnabledIndex)
                // categoryId, promoAssetId and alternateRedirectCourseId are read with getLong and
                // no isNull check, so they are always plain Longs.
                val categoryId = cursor.getLong(categoryIdIndex)
                val isInUserSubscription = cursor.getInt(isInUserSubscriptionIndex) != 0
                // topics must decode to a non-null list, just like instructorTitles above.
                val topics = ModelTypeConverters.dbToStrings(if (cursor.isNull(topicsIndex)) null else cursor.getString(topicsIndex))
                if (topics == null) {
                    throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                }
                val isInPersonalPlanCollection = cursor.getInt(isInPersonalPlanCollectionIndex) != 0
                val subcategoryTitle = if (cursor.isNull(subcategoryTitleIndex)) null else cursor.getString(subcategoryTitleIndex)
                val isGenAIPolicyOptedIn = cursor.getInt(isGenAIPolicyOptedInIndex) != 0
                // The embedded features object is null only when all of its columns are null
                course = Course(id, title!!, description, headline, url, image125H, image240x135, image480x270, image750x422, publishedTitle, isUserSubscribed, isInUserSubscription, promoAssetId, isRecentlyPublished, lastUpdateDate, campaignEndDate, contentInfo, estimatedContentLength!!.toInt(), isWishlisted, progress, lastAccessedTime, favoriteTime, archiveTime, enrollmentTime, if (cursor.isNull(featuresDiscussionsCreateIndex) && cursor.isNull(featuresDiscussionsViewIndex) && cursor.isNull(featuresEnrollIndex) && cursor.isNull(featuresReviewsCreateIndex) && cursor.isNull(featuresReviewsViewIndex)) null else CourseFeatures(cursor.getInt(featuresDiscussionsCreateIndex) != 0, cursor.getInt(featuresDiscussionsViewIndex) != 0, cursor.getInt(featuresEnrollIndex) != 0, cursor.getInt(featuresReviewsCreateIndex) != 0, cursor.getInt(featuresReviewsViewIndex) != 0), label, numLectures, numQuizzes, numPracticeTests, numArticles, numCodingExercises, numAssignments, numSupplementaryAssets, hasClosedCaption, numSubscribers, alternateRedirectCourseId, salePriceSku, originalPriceSku, (if (isCourseTakingDisabledValue == null) null else isCourseTakingDisabledValue != 0)!!, curriculumItems, locale, captionLanguages, whatYouWillLearn, requirements, rating, ratingDistribution, numReviews, badgeText, badgeFamily, numOfPublishedCurriculumObjects, availableFeatures, instructorTitles, if (isB2bEnrollmentEnabledValue == null) null else isB2bEnrollmentEnabledValue != 0, pricingType, localPriceText, localPriceCurrencyCode, localPriceAmountMicros, originalLocalPriceText, originalLocalPriceCurrencyCode, originalLocalPriceAmountMicros, sortOrder, curriculumUpdatedAt, sentCompletedLectureCount, categoryId, topics, subcategoryTitle, isInPersonalPlanCollection, isGenAIPolicyOptedIn)
                // lastAccessedLectureId is set after construction, not through the constructor. A
                // NULL column is kept as null and never passed to dbToUniqueId.
                if (cursor.isNull(lastAccessedLectureIdIndex)) {
                    course.lastAccessedLectureId = null
                } else {
                    course.lastAccessedLectureId = ModelTypeConverters.dbToUniqueId(cursor.getLong(lastAccessedLectureIdIndex))
                }
            }
            // Null when the cursor had no row, otherwise the fully mapped Course.
            return course
        } finally {
            // Runs on every path, including when a required column throws above. The cursor is
            // closed before the statement call that follows it.
            cursor.close()
            roomSQLiteQuery.release()
        }
    }
}
