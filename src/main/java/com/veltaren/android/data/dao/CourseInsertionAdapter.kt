/*
 * Turns a Course object into one row of the Course table through a 73-column INSERT OR REPLACE
 * statement. createQuery supplies the SQL with one placeholder per column, and bind fills those
 * placeholders by position, so bind index N must always match the Nth column name in the query.
 * Plain text and numbers are bound directly, and Booleans become 1 or 0. Lists, ratings, pricing
 * type, label, instants, dates and the lecture id go through converter objects before binding. A
 * null field, or a null converter result, is written as SQL NULL.
 */
package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.veltaren.android.data.db.DataTypeConverters
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.course.CourseFeatures

/**
 * The base insertion adapter asks this class for the SQL through createQuery and calls bind once
 * for each Course it inserts, so every insert from the dao's insertion adapter follows the column
 * mapping below.
 */
internal class CourseInsertionAdapter internal constructor(database: RoomDatabase) :
    EntityInsertionAdapter<Course>(database) {
    /**
     * With OR REPLACE, a row that clashes with an existing row on a primary key or unique
     * constraint replaces it instead of failing, and all 73 columns are rewritten. To add a
     * column, add its name, one more placeholder and a bind at the matching index, and shift every
     * later index.
     */
    public override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `Course` (`id`,`title`,`url`,`image125H`,`image240x135`,`image480x270`,`image750x422`,`publishedTitle`,`description`,`headline`,`locale`,`captionLanguages`,`ratingDistribution`,`curriculumItems`,`numLectures`,`numSubscribers`,`contentInfo`,`numReviews`,`rating`,`isWishlisted`,`favoriteTime`,`archiveTime`,`enrollmentTime`,`isUserSubscribed`,`pricingType`,`salePriceSku`,`localPriceText`,`localPriceCurrencyCode`,`localPriceAmountMicros`,`originalPriceSku`,`originalLocalPriceText`,`originalLocalPriceCurrencyCode`,`originalLocalPriceAmountMicros`,`sentCompletedLectureCount`,`curriculumUpdatedAt`,`lastAccessedTime`,`sortOrder`,`progress`,`isCourseTakingDisabled`,`label`,`lastUpdateDate`,`campaignEndDate`,`isRecentlyPublished`,`hasClosedCaption`,`numQuizzes`,`numPracticeTests`,`numSupplementaryAssets`,`numArticles`,`numCodingExercises`,`numAssignments`,`whatYouWillLearn`,`requirements`,`promoAssetId`,`estimatedContentLength`,`alternateRedirectCourseId`,`lastAccessedLectureId`,`badgeText`,`badgeFamily`,`numOfPublishedCurriculumObjects`,`instructorTitles`,`availableFeatures`,`isB2bEnrollmentEnabled`,`categoryId`,`isInUserSubscription`,`topics`,`isInPersonalPlanCollection`,`subcategoryTitle`,`isGenAIPolicyOptedIn`,`features_discussionsCreate`,`features_discussionsView`,`features_enroll`,`features_reviewsCreate`,`features_reviewsView`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Binds fields strictly in column order, 1 to 73. Each nullable value is tested and then bound
     * either as NULL or as its value, so no placeholder is ever left unbound.
     */
    public override fun bind(stmt: SupportSQLiteStatement, course: Course) {
        // The id is a non-null Long bound as is. It is the same value the deletion adapter matches
        // in its WHERE clause.
        stmt.bindLong(1, course.id)
        // Nullable text columns all follow this pattern: a null field binds SQL NULL and any other
        // value binds as text.
        if (course.title == null) {
            stmt.bindNull(2)
        } else {
            stmt.bindString(2, course.title)
        }
        if (course.url == null) {
            stmt.bindNull(3)
        } else {
            stmt.bindString(3, course.url!!)
        }
        if (course.image125H == null) {
            stmt.bindNull(4)
        } else {
            stmt.bindString(4, course.image125H!!)
        }
        if (course.image240x135 == null) {
            stmt.bindNull(5)
        } else {
            stmt.bindString(5, course.image240x135!!)
        }
        if (course.image480x270 == null) {
            stmt.bindNull(6)
        } else {
            stmt.bindString(6, course.image480x270!!)
        }
        if (course.image750x422 == null) {
            stmt.bindNull(7)
        } else {
            stmt.bindString(7, course.image750x422!!)
        }
        if (course.publishedTitle == null) {
            stmt.bindNull(8)
        } else {
            stmt.bindString(8, course.publishedTitle!!)
        }
        if (course.description == null) {
            stmt.bindNull(9)
        } else {
            stmt.bindString(9, course.description!!)
        }
        if (course.headline == null) {
            stmt.bindNull(10)
        } else {
            stmt.bindString(10, course.headline!!)
        }
        if (course.locale == null) {
            stmt.bindNull(11)
        } else {
            stmt.bindString(11, course.locale!!)
        }
        // stringsToDb packs a list into one text value. This file uses it for seven columns:
        // captionLanguages, curriculumItems, whatYouWillLearn, requirements, instructorTitles,
        // availableFeatures and topics. A null result leaves that column NULL.
        val captionLanguages: String? = ModelTypeConverters.stringsToDb(course.captionLanguages)
        if (captionLanguages == null) {
            stmt.bindNull(12)
        } else {
            stmt.bindString(12, captionLanguages)
        }
        // ratingsToDb turns the rating distribution into one text value, and a null result binds
        // NULL.
        val ratingDistribution: String? = ModelTypeConverters.ratingsToDb(course.ratingDistribution)
        if (ratingDistribution == null) {
            stmt.bindNull(13)
        } else {
            stmt.bindString(13, ratingDistribution)
        }
        val curriculumItems: String? = ModelTypeConverters.stringsToDb(course.curriculumItems)
        if (curriculumItems == null) {
            stmt.bindNull(14)
        } else {
            stmt.bindString(14, curriculumItems)
        }
        // The numLectures column is filled from numVideoLectures. The names differ, so a search
        // for either name finds only one side of this mapping.
        stmt.bindLong(15, course.numVideoLectures.toLong())
        stmt.bindLong(16, course.numSubscribers.toLong())
        if (course.contentInfo == null) {
            stmt.bindNull(17)
        } else {
            stmt.bindString(17, course.contentInfo!!)
        }
        stmt.bindLong(18, course.numReviews.toLong())
        // The rating is widened to a Double and stored as a floating-point value.
        stmt.bindDouble(19, course.rating.toDouble())
        // A non-null Boolean always binds 1 for true and 0 for false, never NULL.
        // isUserSubscribed, isRecentlyPublished, hasClosedCaption, isInUserSubscription,
        // isInPersonalPlanCollection and isGenAIPolicyOptedIn follow the same rule.
        val wishlisted: Int = if (course.isWishlisted) 1 else 0
        stmt.bindLong(20, wishlisted.toLong())
        // fromInstant turns an Instant into a Long. The same converter fills archiveTime,
        // enrollmentTime, curriculumUpdatedAt, lastAccessedTime and campaignEndDate, and a null
        // result binds NULL.
        val favoriteTime: Long? = DataTypeConverters.fromInstant(course.favoriteTime)
        if (favoriteTime == null) {
            stmt.bindNull(21)
        } else {
            stmt.bindLong(21, favoriteTime)
        }
        val archiveTime: Long? = DataTypeConverters.fromInstant(course.archiveTime)
        if (archiveTime == null) {
            stmt.bindNull(22)
        } else {
            stmt.bindLong(22, archiveTime)
        }
        val enrollmentTime: Long? = DataTypeConverters.fromInstant(course.enrollmentTime)
        if (enrollmentTime == null) {
            stmt.bindNull(23)
        } else {
            stmt.bindLong(23, enrollmentTime)
        }
        val userSubscribed: Int = if (course.isUserSubscribed) 1 else 0
        stmt.bindLong(24, userSubscribed.toLong())
        // pricingTypeToDb gives an Int or null. A non-null value is widened to a Long, because the
        // statement binds only longs for integer values.
        val pricingType: Int? = ModelTypeConverters.pricingTypeToDb(course.pricingType)
        if (pricingType == null) {
            stmt.bindNull(25)
        } else {
            stmt.bindLong(25, pricingType.toLong())
        }
        if (course.salePriceSku == null) {
            stmt.bindNull(26)
        } else {
            stmt.bindString(26, course.salePriceSku!!)
        }
        if (course.localPriceText == null) {
            stmt.bindNull(27)
        } else {
            stmt.bindString(27, course.localPriceText!!)
        }
        if (course.localPriceCurrencyCode == null) {
            stmt.bindNull(28)
        } else {
            stmt.bindString(28, course.localPriceCurrencyCode!!)
        }
        // The price amounts in micros are non-null Longs bound with no conversion. The same holds
        // for originalLocalPriceAmountMicros.
        stmt.bindLong(29, course.localPriceAmountMicros)
        if (course.originalPriceSku == null) {
            stmt.bindNull(30)
        } else {
            stmt.bindString(30, course.originalPriceSku!!)
        }
        if (course.originalLocalPriceText == null) {
            stmt.bindNull(31)
        } else {
            stmt.bindString(31, course.originalLocalPriceText!!)
        }
        if (course.originalLocalPriceCurrencyCode == null) {
            stmt.bindNull(32)
        } else {
            stmt.bindString(32, course.originalLocalPriceCurrencyCode!!)
        }
        stmt.bindLong(33, course.originalLocalPriceAmountMicros)
        stmt.bindLong(34, course.sentCompletedLectureCount.toLong())
        val curriculumUpdatedAt: Long? = DataTypeConverters.fromInstant(course.curriculumUpdatedAt)
        if (curriculumUpdatedAt == null) {
            stmt.bindNull(35)
        } else {
            stmt.bindLong(35, curriculumUpdatedAt)
        }
        val lastAccessedTime: Long? = DataTypeConverters.fromInstant(course.lastAccessedTime)
        if (lastAccessedTime == null) {
            stmt.bindNull(36)
        } else {
            stmt.bindLong(36, lastAccessedTime)
        }
        stmt.bindLong(37, course.sortOrder.toLong())
        stmt.bindLong(38, course.progress.toLong())
        // A nullable Boolean has three stored states: null binds NULL, true binds 1 and false
        // binds 0. This keeps an unknown value apart from false in the column.
        val courseTakingDisabled: Boolean? = course.isCourseTakingDisabled
        val courseTakingDisabledValue: Int? = if (courseTakingDisabled == null) null else (if (courseTakingDisabled) 1 else 0)
        if (courseTakingDisabledValue == null) {
            stmt.bindNull(39)
        } else {
            stmt.bindLong(39, courseTakingDisabledValue.toLong())
        }
        // fromLabel turns the label into text, or into null, which binds NULL.
        val label: String? = ModelTypeConverters.fromLabel(course.label)
        if (label == null) {
            stmt.bindNull(40)
        } else {
            stmt.bindString(40, label)
        }
        // The date-only lastUpdateDate uses fromLocalDate, not fromInstant, to become a Long
        // before binding.
        val lastUpdateDate: Long? = DataTypeConverters.fromLocalDate(course.lastUpdateDate)
        if (lastUpdateDate == null) {
            stmt.bindNull(41)
        } else {
            stmt.bindLong(41, lastUpdateDate)
        }
        val campaignEndDate: Long? = DataTypeConverters.fromInstant(course.campaignEndDate)
        if (campaignEndDate == null) {
            stmt.bindNull(42)
        } else {
            stmt.bindLong(42, campaignEndDate)
        }
        val recentlyPublished: Int = if (course.isRecentlyPublished) 1 else 0
        stmt.bindLong(43, recentlyPublished.toLong())
        val hasClosedCaption: Int = if (course.hasClosedCaption) 1 else 0
        stmt.bindLong(44, hasClosedCaption.toLong())
        stmt.bindLong(45, course.numQuizzes.toLong())
        stmt.bindLong(46, course.numPracticeTests.toLong())
        stmt.bindLong(47, course.numSupplementaryAssets.toLong())
        stmt.bindLong(48, course.numArticles.toLong())
        stmt.bindLong(49, course.numCodingExercises.toLong())
        stmt.bindLong(50, course.numAssignments.toLong())
        val whatYouWillLearn: String? = ModelTypeConverters.stringsToDb(course.whatYouWillLearn)
        if (whatYouWillLearn == null) {
            stmt.bindNull(51)
        } else {
            stmt.bindString(51, whatYouWillLearn)
        }
        val requirements: String? = ModelTypeConverters.stringsToDb(course.requirements)
        if (requirements == null) {
            stmt.bindNull(52)
        } else {
            stmt.bindString(52, requirements)
        }
        // promoAssetId and alternateRedirectCourseId are non-null Longs, so they are bound
        // directly with no NULL branch.
        stmt.bindLong(53, course.promoAssetId)
        // The Int is copied into a local before the null test so that the value tested is the
        // value bound. If it is present, it is widened to a Long.
        val estimatedContentLength: Int? = course.estimatedContentLength
        if (estimatedContentLength == null) {
            stmt.bindNull(54)
        } else {
            stmt.bindLong(54, estimatedContentLength.toLong())
        }
        stmt.bindLong(55, course.alternateRedirectCourseId)
        // The lecture id goes through uniqueIdToDb to become a Long or null. The reset statements
        // write this same column directly in SQL, without this converter.
        val lastAccessedLectureId: Long? = ModelTypeConverters.uniqueIdToDb(course.lastAccessedLectureId)
        if (lastAccessedLectureId == null) {
            stmt.bindNull(56)
        } else {
            stmt.bindLong(56, lastAccessedLectureId)
        }
        if (course.badgeText == null) {
            stmt.bindNull(57)
        } else {
            stmt.bindString(57, course.badgeText!!)
        }
        if (course.badgeFamily == null) {
            stmt.bindNull(58)
        } else {
            stmt.bindString(58, course.badgeFamily!!)
        }
        stmt.bindLong(59, course.numOfPublishedCurriculumObjects.toLong())
        val instructorTitles: String? = ModelTypeConverters.stringsToDb(course.instructorTitles)
        if (instructorTitles == null) {
            stmt.bindNull(60)
        } else {
            stmt.bindString(60, instructorTitles)
        }
        val availableFeatures: String? = ModelTypeConverters.stringsToDb(course.availableFeatures)
        if (availableFeatures == null) {
            stmt.bindNull(61)
        } else {
            stmt.bindString(61, availableFeatures)
        }
        // isB2bEnrollmentEnabled uses the same three-state mapping as isCourseTakingDisabled:
        // null, 1 or 0.
        val b2bEnrollmentEnabled: Boolean? = course.isB2bEnrollmentEnabled
        val b2bEnrollmentEnabledValue: Int? = if (b2bEnrollmentEnabled == null) null else (if (b2bEnrollmentEnabled) 1 else 0)
        if (b2bEnrollmentEnabledValue == null) {
            stmt.bindNull(62)
        } else {
            stmt.bindLong(62, b2bEnrollmentEnabledValue.toLong())
        }
        stmt.bindLong(63, course.categoryId.toLong())
        // The isInUserSubscription column is filled from _isInUserSubscription.
        val inUserSubscription: Int = if (course._isInUserSubscription) 1 else 0
        stmt.bindLong(64, inUserSubscription.toLong())
        val topics: String? = ModelTypeConverters.stringsToDb(course.topics)
        if (topics == null) {
            stmt.bindNull(65)
        } else {
            stmt.bindString(65, topics)
        }
        val inPersonalPlanCollection: Int = if (course.isInPersonalPlanCollection) 1 else 0
        stmt.bindLong(66, inPersonalPlanCollection.toLong())
        if (course.subcategoryTitle == null) {
            stmt.bindNull(67)
        } else {
            stmt.bindString(67, course.subcategoryTitle!!)
        }
        val genAIPolicyOptedIn: Int = if (course.isGenAIPolicyOptedIn) 1 else 0
        stmt.bindLong(68, genAIPolicyOptedIn.toLong())
        // The five features_ columns hold the flattened fields of one CourseFeatures object. The
        // object is read once into a local so that both branches see the same value.
        val features: CourseFeatures? = course.features
        // If features are present, each of the five flags binds as 1 or 0. NULL in these columns
        // therefore marks a missing features object, and 0 marks a present flag that is false.
        if (features != null) {
            val discussionsCreate: Int = if (features.discussionsCreate) 1 else 0
            stmt.bindLong(69, discussionsCreate.toLong())
            val discussionsView: Int = if (features.discussionsView) 1 else 0
            stmt.bindLong(70, discussionsView.toLong())
            // The features_enroll column is filled from _FIELD_DISABLED_enroll.
            val enroll: Int = if (features._FIELD_DISABLED_enroll) 1 else 0
            stmt.bindLong(71, enroll.toLong())
            val reviewsCreate: Int = if (features.reviewsCreate) 1 else 0
            stmt.bindLong(72, reviewsCreate.toLong())
            val reviewsView: Int = if (features.reviewsView) 1 else 0
            stmt.bindLong(73, reviewsView.toLong())
        } else {
            // No features: the features_* columns are bound as null
            stmt.bindNull(69)
            stmt.bindNull(70)
            stmt.bindNull(71)
            stmt.bindNull(72)
            stmt.bindNull(73)
        }
    }
}
