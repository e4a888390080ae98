/*
 * Runs a prepared Room query for courses and maps each result row into a Course, returning the
 * courses in cursor order. The caller supplies a CourseDao_Impl, whose database is queried, and a
 * RoomSQLiteQuery that already holds the SQL and its bound arguments. call() first resolves every
 * expected column name to an index. It then walks the cursor once, turning integers into booleans,
 * stored numbers into time types, and stored strings into lists, enums and labels through the
 * shared converter objects. The cursor is closed and the statement released in a finally block,
 * whether the mapping succeeds or throws.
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
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import java.util.concurrent.Callable

/**
 * Wraps one statement for one run. call() releases the statement when it finishes, so calling the
 * same instance again would query with a statement already handed back to Room.
 */
internal class CourseListQueryCallable(
    private val courseDao: CourseDao_Impl,
    private val statement: RoomSQLiteQuery
) : Callable<List<Course>> {

    /**
     * Builds a new list with one Course per row; an empty result set gives an empty list, not
     * null. If any row fails to map, the exception leaves the method after the finally block runs,
     * and the rows mapped so far are dropped.
     */
    override fun call(): List<Course> {
        val database = courseDao.database
        // Nullable only so it can be declared before the try. It is assigned after the loop
        // completes, so on a normal return it always holds the list.
        var result: List<Course>? = null

        // The false argument asks Room not to copy the cursor, so rows are read from the live
        // cursor. That cursor must stay open until the loop ends, which is why it is closed in the
        // finally block.
        val c: Cursor = query(database, statement, false)

        try {
            // Every index is resolved before the first row is read. If the query's result set
            // lacks any of these names, getColumnIndexOrThrow fails here and no Course is built.
            // Looking each index up once keeps the per-row loop to positional reads.
            val indexId = getColumnIndexOrThrow(c, "id")
            val indexTitle = getColumnIndexOrThrow(c, "title")
            val indexUrl = getColumnIndexOrThrow(c, "url")
            val index125H = getColumnIndexOrThrow(c, "image125H")
            val index240x135 = getColumnIndexOrThrow(c, "image240x135")
            val index480x270 = getColumnIndexOrThrow(c, "image480x270")
            val index750x422 = getColumnIndexOrThrow(c, "image750x422")
            val indexPublishedTitle = getColumnIndexOrThrow(c, "publishedTitle")
            val indexDescription = getColumnIndexOrThrow(c, "description")
            val indexHeadline = getColumnIndexOrThrow(c, "headline")
            val indexLocale = getColumnIndexOrThrow(c, "locale")
            val indexCaptionLanguages = getColumnIndexOrThrow(c, "captionLanguages")
            val indexRatingDistribution = getColumnIndexOrThrow(c, "ratingDistribution")
            val indexCurriculumItems = getColumnIndexOrThrow(c, "curriculumItems")
            val indexNumLectures = getColumnIndexOrThrow(c, "numLectures")
            val indexNumSubscribers = getColumnIndexOrThrow(c, "numSubscribers")
            val indexContentInfo = getColumnIndexOrThrow(c, "contentInfo")
            val indexNumReviews = getColumnIndexOrThrow(c, "numReviews")
            val indexRating = getColumnIndexOrThrow(c, "rating")
            val indexIsWishlisted = getColumnIndexOrThrow(c, "isWishlisted")
            val indexFavoriteTime = getColumnIndexOrThrow(c, "favoriteTime")
            val indexArchiveTime = getColumnIndexOrThrow(c, "archiveTime")
            val indexEnrollmentTime = getColumnIndexOrThrow(c, "enrollmentTime")
            val indexIsUserSubscribed = getColumnIndexOrThrow(c, "isUserSubscribed")
            val indexPricingType = getColumnIndexOrThrow(c, "pricingType")
            val indexSalePriceSku = getColumnIndexOrThrow(c, "salePriceSku")
            val indexLocalPriceText = getColumnIndexOrThrow(c, "localPriceText")
            val indexLocalPriceCurrencyCode = getColumnIndexOrThrow(c, "localPriceCurrencyCode")
            val indexLocalPriceAmountMicros = getColumnIndexOrThrow(c, "localPriceAmountMicros")
            val indexOriginalPriceSku = getColumnIndexOrThrow(c, "originalPriceSku")
            val indexOriginalLocalPriceText = getColumnIndexOrThrow(c, "originalLocalPriceText")
            val indexOriginalLocalPriceCurrencyCode =
                getColumnIndexOrThrow(c, "originalLocalPriceCurrencyCode")
            val indexOriginalLocalPriceAmountMicros =
                getColumnIndexOrThrow(c, "originalLocalPriceAmountMicros")
            val indexSentCompletedLectureCount =
                getColumnIndexOrThrow(c, "sentCompletedLectureCount")
            val indexCurriculumUpdatedAt = getColumnIndexOrThrow(c, "curriculumUpdatedAt")
            val indexLastAccessedTime = getColumnIndexOrThrow(c, "lastAccessedTime")
            val indexSortOrder = getColumnIndexOrThrow(c, "sortOrder")
            val indexProgress = getColumnIndexOrThrow(c, "progress")
            val indexIsCourseTakingDisabled =
                getColumnIndexOrThrow(c, "isCourseTakingDisabled")
            val indexLabel = getColumnIndexOrThrow(c, "label")
            val indexLastUpdateDate = getColumnIndexOrThrow(c, "lastUpdateDate")
            val indexCampaignEndDate = getColumnIndexOrThrow(c, "campaignEndDate")
            val indexIsRecentlyPublished =
                getColumnIndexOrThrow(c, "isRecentlyPublished")
            val indexHasClosedCaption = getColumnIndexOrThrow(c, "hasClosedCaption")
            val indexNumQuizzes = getColumnIndexOrThrow(c, "numQuizzes")
            val indexNumPracticeTests = getColumnIndexOrThrow(c, "numPracticeTests")
            val indexNumSupplementaryAssets =
                getColumnIndexOrThrow(c, "numSupplementaryAssets")
            val indexNumArticles = getColumnIndexOrThrow(c, "numArticles")
            val indexNumCodingExercises = getColumnIndexOrThrow(c, "numCodingExercises")
            val indexNumAssignments = getColumnIndexOrThrow(c, "numAssignments")
            val indexWhatYouWillLearn = getColumnIndexOrThrow(c, "whatYouWillLearn")
            val indexRequirements = getColumnIndexOrThrow(c, "requirements")
            val indexPromoAssetId = getColumnIndexOrThrow(c, "promoAssetId")
            val indexEstimatedContentLength =
                getColumnIndexOrThrow(c, "estimatedContentLength")
            val indexAlternateRedirectCourseId =
                getColumnIndexOrThrow(c, "alternateRedirectCourseId")
            val indexLastAccessedLectureId =
                getColumnIndexOrThrow(c, "lastAccessedLectureId")
            val indexBadgeText = getColumnIndexOrThrow(c, "badgeText")
            val indexBadgeFamily = getColumnIndexOrThrow(c, "badgeFamily")
            val indexNumOfPublishedCurriculumObjects =
                getColumnIndexOrThrow(c, "numOfPublishedCurriculumObjects")
            val indexInstructorTitles = getColumnIndexOrThrow(c, "instructorTitles")
            val indexAvailableFeatures = getColumnIndexOrThrow(c, "availableFeatures")
            val indexIsB2bEnrollmentEnabled =
                getColumnIndexOrThrow(c, "isB2bEnrollmentEnabled")
            val indexCategoryId = getColumnIndexOrThrow(c, "categoryId")
            val indexIsInUserSubscription =
                getColumnIndexOrThrow(c, "isInUserSubscription")
            val indexTopics = getColumnIndexOrThrow(c, "topics")
            val indexIsInPersonalPlanCollection =
                getColumnIndexOrThrow(c, "isInPersonalPlanCollection")
            val indexSubcategoryTitle = getColumnIndexOrThrow(c, "subcategoryTitle")
            val indexIsGenAIPolicyOptedIn =
                getColumnIndexOrThrow(c, "isGenAIPolicyOptedIn")
            // The five features_ columns hold the fields of the embedded CourseFeatures. They are
            // checked together further down to decide whether that object exists at all.
            val indexFeaturesDiscussionsCreate =
                getColumnIndexOrThrow(c, "features_discussionsCreate")
            val indexFeaturesDiscussionsView =
                getColumnIndexOrThrow(c, "features_discussionsView")
            val indexFeaturesEnroll = getColumnIndexOrThrow(c, "features_enroll")
            val indexFeaturesReviewsCreate =
                getColumnIndexOrThrow(c, "features_reviewsCreate")
            val indexFeaturesReviewsView =
                getColumnIndexOrThrow(c, "features_reviewsView")

            // Capacity is preset to the cursor's row count, so 40 rows give an ArrayList sized for
            // 40 and adding in the loop does not have to grow the backing array.
            val tmpResultList = ArrayList<Course>(c.count)
            // The cursor starts before the first row, so the loop visits each row once in query
            // order and stops when moveToNext returns false; with no rows the body never runs.
            while (c.moveToNext()) {
                val item: Course?
                val tmpId: Long = c.getLong(indexId)
                val tmpTitle: String? = if (c.isNull(indexTitle)) null else c.getString(indexTitle)
                val tmpUrl: String? = if (c.isNull(indexUrl)) null else c.getString(indexUrl)
                val tmpImage125H: String? = if (c.isNull(index125H)) null else c.getString(index125H)
                val tmpImage240x135: String? =
                    if (c.isNull(index240x135)) null else c.getString(index240x135)
                val tmpImage480x270: String? =
                    if (c.isNull(index480x270)) null else c.getString(index480x270)
                val tmpImage750x422: String? =
                    if (c.isNull(index750x422)) null else c.getString(index750x422)
                val tmpPublishedTitle: String? =
                    if (c.isNull(indexPublishedTitle)) null else c.getString(indexPublishedTitle)
                val tmpDescription: String? =
                    if (c.isNull(indexDescription)) null else c.getString(indexDescription)
                val tmpHeadline: String? = if (c.isNull(indexHeadline)) null else c.getString(indexHeadline)
                val tmpLocale: String? = if (c.isNull(indexLocale)) null else c.getString(indexLocale)
                val rawCaptionLanguages: String? = if (c.isNull(indexCaptionLanguages)) null else c.getString(indexCaptionLanguages)
                // List columns are stored as strings and parsed by dbToStrings. If that call
                // returns null, the row fails with IllegalStateException naming the expected type,
                // and the whole call ends.
                val tmpCaptionLanguages: List<String> = ModelTypeConverters.dbToStrings(rawCaptionLanguages)
                    ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                // The rating distribution is a stored string that dbToRatingDistributions decodes
                // into items; a null result throws IllegalStateException just as the string lists
                // do.
                val rawRatingDistribution: String? = if (c.isNull(indexRatingDistribution)) null else c.getString(indexRatingDistribution)
                val tmpRatingDistribution: List<RatingDistributionItem> =
                    ModelTypeConverters.dbToRatingDistributions(rawRatingDistribution)
                        ?: throw IllegalStateException("Expected non-null java.util.List<com.veltaren.android.data.model.course.RatingDistributionItem>, but it was null.")
                val rawCurriculumItems: String? = if (c.isNull(indexCurriculumItems)) null else c.getString(indexCurriculumItems)
                val tmpCurriculumItems: List<String> = ModelTypeConverters.dbToStrings(rawCurriculumItems)
                    ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                // Counts are read as plain ints with no null check, so they never become null on
                // the Course.
                val tmpNumLectures: Int = c.getInt(indexNumLectures)
                val tmpNumSubscribers: Int = c.getInt(indexNumSubscribers)
                val tmpContentInfo: String? =
                    if (c.isNull(indexContentInfo)) null else c.getString(indexContentInfo)
                val tmpNumReviews: Int = c.getInt(indexNumReviews)
                val tmpRating: Float = c.getFloat(indexRating)
                // Boolean flags are stored as integers and any non-zero value counts as true: 1
                // and 2 both give true, and only 0 gives false.
                val rawIsWishlisted: Int = c.getInt(indexIsWishlisted)
                val tmpIsWishlisted: Boolean = rawIsWishlisted != 0
                // Nullable timestamps pass null straight to toInstant, and whatever it returns is
                // kept, null included. curriculumUpdatedAt and lastAccessedTime below differ: they
                // must convert to a non-null Instant.
                val rawFavoriteTime: Long? = if (c.isNull(indexFavoriteTime)) null else c.getLong(indexFavoriteTime)
                val tmpFavoriteTime: Instant? = DataTypeConverters.toInstant(rawFavoriteTime)
                val rawArchiveTime: Long? = if (c.isNull(indexArchiveTime)) null else c.getLong(indexArchiveTime)
                val tmpArchiveTime: Instant? = DataTypeConverters.toInstant(rawArchiveTime)
                val rawEnrollmentTime: Long? = if (c.isNull(indexEnrollmentTime)) null else c.getLong(indexEnrollmentTime)
                val tmpEnrollmentTime: Instant? = DataTypeConverters.toInstant(rawEnrollmentTime)
                val rawIsUserSubscribed: Int = c.getInt(indexIsUserSubscribed)
                val tmpIsUserSubscribed: Boolean = rawIsUserSubscribed != 0
                // The pricing type is stored as an integer code and read as Int?, so a NULL column
                // reaches dbToPricingType as null. Its result may stay null on the Course.
                val rawPricingType: Int? = if (c.isNull(indexPricingType)) null else c.getInt(indexPricingType)
                val tmpPricingType: PricingType? = ModelTypeConverters.dbToPricingType(rawPricingType)
                val tmpSalePriceSku: String? =
                    if (c.isNull(indexSalePriceSku)) null else c.getString(indexSalePriceSku)
                val tmpLocalPriceText: String? =
                    if (c.isNull(indexLocalPriceText)) null else c.getString(indexLocalPriceText)
                val tmpLocalPriceCurrencyCode: String? =
                    if (c.isNull(indexLocalPriceCurrencyCode)) null else c.getString(indexLocalPriceCurrencyCode)
                // Price micros are read as plain longs with no null check, while the matching text
                // and currency code keep NULL as null.
                val tmpLocalPriceAmountMicros: Long = c.getLong(indexLocalPriceAmountMicros)
                val tmpOriginalPriceSku: String? =
                    if (c.isNull(indexOriginalPriceSku)) null else c.getString(indexOriginalPriceSku)
                val tmpOriginalLocalPriceText: String? =
                    if (c.isNull(indexOriginalLocalPriceText)) null else c.getString(indexOriginalLocalPriceText)
                val tmpOriginalLocalPriceCurrencyCode: String? = if (c.isNull(
                        indexOriginalLocalPriceCurrencyCode
                    )
                ) null else c.getString(indexOriginalLocalPriceCurrencyCode)
                val tmpOriginalLocalPriceAmountMicros: Long =
                    c.getLong(indexOriginalLocalPriceAmountMicros)
                val tmpSentCompletedLectureCount: Int = c.getInt(indexSentCompletedLectureCount)
                val rawCurriculumUpdatedAt: Long? = if (c.isNull(indexCurriculumUpdatedAt)) null else c.getLong(indexCurriculumUpdatedAt)
                // A required instant: if toInstant yields null, the row fails with
                // IllegalStateException and no list is returned.
                val tmpCurriculumUpdatedAt: Instant = DataTypeConverters.toInstant(rawCurriculumUpdatedAt)
                    ?: throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                val rawLastAccessedTime: Long? = if (c.isNull(indexLastAccessedTime)) null else c.getLong(indexLastAccessedTime)
                val tmpLastAccessedTime: Instant = DataTypeConverters.toInstant(rawLastAccessedTime)
                    ?: throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                val tmpSortOrder: Int = c.getInt(indexSortOrder)
                val tmpProgress: Int = c.getInt(indexProgress)
                // Read as Int? to keep NULL apart from false. The let maps a non-null value to
                // value != 0, so 0 gives false, 1 gives true and NULL stays null. The value is
                // forced with !! when the Course is built, so a NULL here fails there with
                // NullPointerException.
                val rawIsCourseTakingDisabled: Int? = if (c.isNull(indexIsCourseTakingDisabled)) null else c.getInt(indexIsCourseTakingDisabled)
                val tmpIsCourseTakingDisabled: Boolean?
                tmpIsCourseTakingDisabled = rawIsCourseTakingDisabled?.let { value -> value != 0 }
                // The label is stored as a string and converted by toLabel; the result stays
                // nullable.
                val rawLabel: String? = if (c.isNull(indexLabel)) null else c.getString(indexLabel)
                val tmpLabel: Label? = ModelTypeConverters.toLabel(rawLabel)
                val tmpLastUpdateDate: LocalDate?
                val rawLastUpdateDate: Long? = if (c.isNull(indexLastUpdateDate)) null else c.getLong(indexLastUpdateDate)
                tmpLastUpdateDate = DataTypeConverters.toLocalDate(rawLastUpdateDate)
                val rawCampaignEndDate: Long? = if (c.isNull(indexCampaignEndDate)) null else c.getLong(indexCampaignEndDate)
                val tmpCampaignEndDate: Instant? = DataTypeConverters.toInstant(rawCampaignEndDate)
                val rawIsRecentlyPublished: Int = c.getInt(indexIsRecentlyPublished)
                val tmpIsRecentlyPublished: Boolean = rawIsRecentlyPublished != 0
                val rawHasClosedCaption: Int = c.getInt(indexHasClosedCaption)
                val tmpHasClosedCaption: Boolean = rawHasClosedCaption != 0
                val tmpNumQuizzes: Int = c.getInt(indexNumQuizzes)
                val tmpNumPracticeTests: Int = c.getInt(indexNumPracticeTests)
                val tmpNumSupplementaryAssets: Int = c.getInt(indexNumSupplementaryAssets)
                val tmpNumArticles: Int = c.getInt(indexNumArticles)
                val tmpNumCodingExercises: Int = c.getInt(indexNumCodingExercises)
                val tmpNumAssignments: Int = c.getInt(indexNumAssignments)
                val rawWhatYouWillLearn: String? = if (c.isNull(indexWhatYouWillLearn)) null else c.getString(indexWhatYouWillLearn)
                val tmpWhatYouWillLearn: List<String> = ModelTypeConverters.dbToStrings(rawWhatYouWillLearn)
                    ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                val rawRequirements: String? = if (c.isNull(indexRequirements)) null else c.getString(indexRequirements)
                val tmpRequirements: List<String> = ModelTypeConverters.dbToStrings(rawRequirements)
                    ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                // promoAssetId and alternateRedirectCourseId are read as plain longs without null
                // checks. lastAccessedLectureId, by contrast, is handled after the Course is
                // built.
                val tmpPromoAssetId: Long = c.getLong(indexPromoAssetId)
                val tmpEstimatedContentLength: Int
                // Read as Int? and then forced with !!, so a NULL estimatedContentLength throws
                // NullPointerException for the row instead of taking a default.
                val rawEstimatedContentLength: Int? = if (c.isNull(indexEstimatedContentLength)) null else c.getInt(indexEstimatedContentLength)
                tmpEstimatedContentLength = rawEstimatedContentLength!!
                val tmpAlternateRedirectCourseId: Long = c.getLong(indexAlternateRedirectCourseId)
                val tmpBadgeText: String? = if (c.isNull(indexBadgeText)) null else c.getString(indexBadgeText)
                val tmpBadgeFamily: String? =
                    if (c.isNull(indexBadgeFamily)) null else c.getString(indexBadgeFamily)
                val tmpNumOfPublishedCurriculumObjects: Int =
                    c.getInt(indexNumOfPublishedCurriculumObjects)
                val rawInstructorTitles: String? = if (c.isNull(indexInstructorTitles)) null else c.getString(indexInstructorTitles)
                val tmpInstructorTitles: List<String> = ModelTypeConverters.dbToStrings(rawInstructorTitles)
                    ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                val rawAvailableFeatures: String? = if (c.isNull(indexAvailableFeatures)) null else c.getString(indexAvailableFeatures)
                // availableFeatures is the one list whose converted value may stay null. It goes
                // to Course unchanged, with no IllegalStateException.
                val tmpAvailableFeatures: List<String>? = ModelTypeConverters.dbToStrings(rawAvailableFeatures)
                val tmpIsB2bEnrollmentEnabled: Boolean?
                val rawIsB2bEnrollmentEnabled: Int? = if (c.isNull(indexIsB2bEnrollmentEnabled)) null else c.getInt(indexIsB2bEnrollmentEnabled)
                tmpIsB2bEnrollmentEnabled = rawIsB2bEnrollmentEnabled?.let { value -> value != 0 }
                val tmpCategoryId: Long = c.getLong(indexCategoryId)
                val rawIsInUserSubscription: Int = c.getInt(indexIsInUserSubscription)
                val tmpIsInUserSubscription: Boolean = rawIsInUserSubscription != 0
                val rawTopics: String? = if (c.isNull(indexTopics)) null else c.getString(indexTopics)
                val tmpTopics: List<String> = ModelTypeConverters.dbToStrings(rawTopics)
                    ?: throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
                val rawIsInPersonalPlanCollection: Int = c.getInt(indexIsInPersonalPlanCollection)
                val tmpIsInPersonalPlanCollection: Boolean = rawIsInPersonalPlanCollection != 0
                val tmpSubcategoryTitle: String? =
                    if (c.isNull(indexSubcategoryTitle)) null else c.getString(indexSubcategoryTitle)
                val rawIsGenAIPolicyOptedIn: Int = c.getInt(indexIsGenAIPolicyOptedIn)
                val tmpIsGenAIPolicyOptedIn: Boolean = rawIsGenAIPolicyOptedIn != 0
                val tmpFeatures: CourseFeatures?
                // The embedded features are absent only when every one of their columns is null
                if ((((c.isNull(indexFeaturesDiscussionsCreate) && c.isNull(
                        indexFeaturesDiscussionsView
                    )) && c.isNull(indexFeaturesEnroll)) && c.isNull(
                        indexFeaturesReviewsCreate
                    )) && c.isNull(indexFeaturesReviewsView)) {
                    // The null does not survive: the constructor below applies !! to tmpFeatures,
                    // so a row whose five feature columns are all NULL ends in
                    // NullPointerException.
                    tmpFeatures = null
                } else {
                    // Once any one of the five columns holds a value, all five are read with
                    // getInt and compared with zero. For example, enroll = 1 and the other four 0
                    // give a CourseFeatures whose third argument alone is true.
                    tmpFeatures =
                        CourseFeatures((c.getInt(indexFeaturesDiscussionsCreate)) != 0, (c.getInt(indexFeaturesDiscussionsView)) != 0, (c.getInt(indexFeaturesEnroll)) != 0, (c.getInt(indexFeaturesReviewsCreate)) != 0, (c.getInt(indexFeaturesReviewsView)) != 0)
                }
                // Course takes its values by position, so this argument order must follow the
                // Course constructor's parameter list, not the column order above. Swapping two
                // values of the same type, such as two Ints, would still compile. Three values are
                // forced here with !!: title, features and isCourseTakingDisabled.
                item = Course(
                    tmpId,
                    tmpTitle!!,
                    tmpDescription,
                    tmpHeadline,
                    tmpUrl,
                    tmpImage125H,
                    tmpImage240x135,
                    tmpImage480x270,
                    tmpImage750x422,
                    tmpPublishedTitle,
                    tmpIsUserSubscribed,
                    tmpIsInUserSubscription,
                    tmpPromoAssetId,
                    tmpIsRecentlyPublished,
                    tmpLastUpdateDate,
                    tmpCampaignEndDate,
                    tmpContentInfo,
                    tmpEstimatedContentLength,
                    tmpIsWishlisted,
                    tmpProgress,
                    tmpLastAccessedTime,
                    tmpFavoriteTime,
                    tmpArchiveTime,
                    tmpEnrollmentTime,
                    tmpFeatures!!,
                    tmpLabel,
                    tmpNumLectures,
                    tmpNumQuizzes,
                    tmpNumPracticeTests,
                    tmpNumArticles,
                    tmpNumCodingExercises,
                    tmpNumAssignments,
                    tmpNumSupplementaryAssets,
                    tmpHasClosedCaption,
                    tmpNumSubscribers,
                    tmpAlternateRedirectCourseId,
                    tmpSalePriceSku,
                    tmpOriginalPriceSku,
                    tmpIsCourseTakingDisabled!!,
                    tmpCurriculumItems,
                    tmpLocale,
                    tmpCaptionLanguages,
                    tmpWhatYouWillLearn,
                    tmpRequirements,
                    tmpRating,
                    tmpRatingDistribution,
                    tmpNumReviews,
                    tmpBadgeText,
                    tmpBadgeFamily,
                    tmpNumOfPublishedCurriculumObjects,
                    tmpAvailableFeatures,
                    tmpInstructorTitles,
                    tmpIsB2bEnrollmentEnabled,
                    tmpPricingType,
                    tmpLocalPriceText,
                    tmpLocalPriceCurrencyCode,
                    tmpLocalPriceAmountMicros,
                    tmpOriginalLocalPriceText,
                    tmpOriginalLocalPriceCurrencyCode,
                    tmpOriginalLocalPriceAmountMicros,
                    tmpSortOrder,
                    tmpCurriculumUpdatedAt,
                    tmpSentCompletedLectureCount,
                    tmpCategoryId,
                    tmpTopics,
                    tmpSubcategoryTitle,
                    tmpIsInPersonalPlanCollection,
                    tmpIsGenAIPolicyOptedIn
                )
                // The last accessed lecture id is not a constructor argument. It is read after
                // construction and assigned to the mutable property on the new item.
                val rawLastAccessedLectureId: Long? = if (c.isNull(indexLastAccessedLectureId)) null else c.getLong(
                    indexLastAccessedLectureId
                )
                // dbToUniqueId is called only for a non-null stored value; a NULL column sets the
                // property to null directly.
                val lastAccessedLectureId: LectureUniqueId? =
                    if (rawLastAccessedLectureId == null) null else ModelTypeConverters.dbToUniqueId(rawLastAccessedLectureId)
                item.lastAccessedLectureId = lastAccessedLectureId
                // Items are appended in cursor order, so the list keeps whatever ordering the
                // query's SQL produces.
                tmpResultList.add(item)
            }
            // Assigned only after every row has been mapped, so a partly filled list is never
            // returned.
            result = tmpResultList
        } finally {
            // Runs on success and on failure. The cursor is closed first, then the statement is
            // released back to Room, and this object uses neither afterwards.
            c.close()
            statement.release()
        }
        // Reaching this line means the try block finished and set result, so the !! does not see
        // null here.
        return result!!
    }
}
