/*
 * Maps a Course object onto one parameterized UPDATE that rewrites a whole row in place.
 * createQuery supplies SQL with 73 SET placeholders plus one WHERE placeholder, and bind fills all
 * 74 in the same order. Along the way, bind turns lists, prices, times, labels and ids into
 * storable values through the shared converter objects. Nullable fields become SQL NULL, booleans
 * become 1 or 0, and the nested features object spreads over five prefixed columns. The
 * placeholder order in the SQL and the index numbers in bind must always be changed together.
 */
package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.veltaren.android.data.db.DataTypeConverters
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.course.CourseFeatures

/**
 * Room's EntityDeletionOrUpdateAdapter takes the SQL from createQuery and calls bind for every
 * Course passed to its handle methods; the internal constructor limits creation to this module.
 */
class CourseUpdateAdapter internal constructor(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<Course>(database) {

    /**
     * UPDATE OR ABORT makes a constraint violation abort this statement and undo only its own
     * changes. id appears both in SET and in WHERE, and bind gives both the same value, so a
     * matching row keeps its key; a Course whose id matches no row changes nothing.
     */
    public override fun createQuery(): String{
        return "UPDATE OR ABORT `Course` SET `id` = ?,`title` = ?,`url` = ?,`image125H` = ?,`image240x135` = ?,`image480x270` = ?,`image750x422` = ?,`publishedTitle` = ?,`description` = ?,`headline` = ?,`locale` = ?,`captionLanguages` = ?,`ratingDistribution` = ?,`curriculumItems` = ?,`numLectures` = ?,`numSubscribers` = ?,`contentInfo` = ?,`numReviews` = ?,`rating` = ?,`isWishlisted` = ?,`favoriteTime` = ?,`archiveTime` = ?,`enrollmentTime` = ?,`isUserSubscribed` = ?,`pricingType` = ?,`salePriceSku` = ?,`localPriceText` = ?,`localPriceCurrencyCode` = ?,`localPriceAmountMicros` = ?,`originalPriceSku` = ?,`originalLocalPriceText` = ?,`originalLocalPriceCurrencyCode` = ?,`originalLocalPriceAmountMicros` = ?,`sentCompletedLectureCount` = ?,`curriculumUpdatedAt` = ?,`lastAccessedTime` = ?,`sortOrder` = ?,`progress` = ?,`isCourseTakingDisabled` = ?,`label` = ?,`lastUpdateDate` = ?,`campaignEndDate` = ?,`isRecentlyPublished` = ?,`hasClosedCaption` = ?,`numQuizzes` = ?,`numPracticeTests` = ?,`numSupplementaryAssets` = ?,`numArticles` = ?,`numCodingExercises` = ?,`numAssignments` = ?,`whatYouWillLearn` = ?,`requirements` = ?,`promoAssetId` = ?,`estimatedContentLength` = ?,`alternateRedirectCourseId` = ?,`lastAccessedLectureId` = ?,`badgeText` = ?,`badgeFamily` = ?,`numOfPublishedCurriculumObjects` = ?,`instructorTitles` = ?,`availableFeatures` = ?,`isB2bEnrollmentEnabled` = ?,`categoryId` = ?,`isInUserSubscription` = ?,`topics` = ?,`isInPersonalPlanCollection` = ?,`subcategoryTitle` = ?,`isGenAIPolicyOptedIn` = ?,`features_discussionsCreate` = ?,`features_discussionsView` = ?,`features_enroll` = ?,`features_reviewsCreate` = ?,`features_reviewsView` = ? WHERE `id` = ?"
    }


    /**
     * Every index from 1 to 74 is bound on every path, either with a value of its type or with
     * bindNull, so a statement reused from a previous entity keeps no stale value. Example: a
     * Course with id 42, a null title and isWishlisted true binds 42 at 1, NULL at 2, 1 at 20 and
     * 42 again at 74.
     */
    public override fun bind(
        stmt: SupportSQLiteStatement,
        entity: Course
    ) {
        stmt.bindLong(1, entity.id)
        // String fields follow one pattern: null binds NULL, otherwise the text is bound at the
        // column's fixed index.
        if (entity.title == null) {
            stmt.bindNull(2)
        } else {
            stmt.bindString(2, entity.title)
        }
        if (entity.url == null) {
            stmt.bindNull(3)
        } else {
            stmt.bindString(3, entity.url!!)
        }
        if (entity.image125H == null) {
            stmt.bindNull(4)
        } else {
            stmt.bindString(4, entity.image125H!!)
        }
        if (entity.image240x135 == null) {
            stmt.bindNull(5)
        } else {
            stmt.bindString(5, entity.image240x135!!)
        }
        if (entity.image480x270 == null) {
            stmt.bindNull(6)
        } else {
            stmt.bindString(6, entity.image480x270!!)
        }
        if (entity.image750x422 == null) {
            stmt.bindNull(7)
        } else {
            stmt.bindString(7, entity.image750x422!!)
        }
        if (entity.publishedTitle == null) {
            stmt.bindNull(8)
        } else {
            stmt.bindString(8, entity.publishedTitle!!)
        }
        if (entity.description == null) {
            stmt.bindNull(9)
        } else {
            stmt.bindString(9, entity.description!!)
        }
        if (entity.headline == null) {
            stmt.bindNull(10)
        } else {
            stmt.bindString(10, entity.headline!!)
        }
        if (entity.locale == null) {
            stmt.bindNull(11)
        } else {
            stmt.bindString(11, entity.locale!!)
        }
        // List-like fields go through ModelTypeConverters.stringsToDb, which yields one nullable
        // String per field. The same call serves curriculumItems, whatYouWillLearn, requirements,
        // instructorTitles, availableFeatures and topics, so a change to its format affects all of
        // them.
        val _tmp_captionLanguages: String? = ModelTypeConverters.stringsToDb(entity.captionLanguages)
        if (_tmp_captionLanguages == null) {
            stmt.bindNull(12)
        } else {
            stmt.bindString(12, _tmp_captionLanguages)
        }
        // The rating distribution has its own converter but is bound the same null-or-string way.
        val _tmp_ratingDistribution: String? = ModelTypeConverters.ratingsToDb(entity.ratingDistribution)
        if (_tmp_ratingDistribution == null) {
            stmt.bindNull(13)
        } else {
            stmt.bindString(13, _tmp_ratingDistribution)
        }
        val _tmp_curriculumItems: String? = ModelTypeConverters.stringsToDb(entity.curriculumItems)
        if (_tmp_curriculumItems == null) {
            stmt.bindNull(14)
        } else {
            stmt.bindString(14, _tmp_curriculumItems)
        }
        // The numLectures column is fed from the numVideoLectures property; the column name and
        // the property name differ.
        stmt.bindLong(15, entity.numVideoLectures.toLong())
        stmt.bindLong(16, entity.numSubscribers.toLong())
        if (entity.contentInfo == null) {
            stmt.bindNull(17)
        } else {
            stmt.bindString(17, entity.contentInfo!!)
        }
        stmt.bindLong(18, entity.numReviews.toLong())
        stmt.bindDouble(19, entity.rating.toDouble())
        // Non-null booleans are stored as integers, with true binding 1 and false binding 0; the
        // later flags repeat this pattern.
        val _tmp: Int = if (entity.isWishlisted) 1 else 0
        stmt.bindLong(20, _tmp.toLong())
        // Instants go through DataTypeConverters.fromInstant into a nullable Long, and a null
        // result binds NULL. The same converter serves archiveTime, enrollmentTime,
        // curriculumUpdatedAt, lastAccessedTime and campaignEndDate, and SetArchiveTimeCallable
        // and SetTimeCallable use it too.
        val _tmp_favoriteTime: Long? = DataTypeConverters.fromInstant(entity.favoriteTime)
        if (_tmp_favoriteTime == null) {
            stmt.bindNull(21)
        } else {
            stmt.bindLong(21, _tmp_favoriteTime)
        }
        val _tmp_archiveTime: Long? = DataTypeConverters.fromInstant(entity.archiveTime)
        if (_tmp_archiveTime == null) {
            stmt.bindNull(22)
        } else {
            stmt.bindLong(22, _tmp_archiveTime)
        }
        val _tmp_enrollmentTime: Long? = DataTypeConverters.fromInstant(entity.enrollmentTime)
        if (_tmp_enrollmentTime == null) {
            stmt.bindNull(23)
        } else {
            stmt.bindLong(23, _tmp_enrollmentTime)
        }
        val _tmp_1: Int = if (entity.isUserSubscribed) 1 else 0
        stmt.bindLong(24, _tmp_1.toLong())
        // pricingType becomes a nullable Int code through its converter and is bound as a Long, or
        // as NULL when the converter returns null.
        val _tmp_pricingType: Int? = ModelTypeConverters.pricingTypeToDb(entity.pricingType)
        if (_tmp_pricingType == null) {
            stmt.bindNull(25)
        } else {
            stmt.bindLong(25, _tmp_pricingType.toLong())
        }
        if (entity.salePriceSku == null) {
            stmt.bindNull(26)
        } else {
            stmt.bindString(26, entity.salePriceSku!!)
        }
        if (entity.localPriceText == null) {
            stmt.bindNull(27)
        } else {
            stmt.bindString(27, entity.localPriceText!!)
        }
        if (entity.localPriceCurrencyCode == null) {
            stmt.bindNull(28)
        } else {
            stmt.bindString(28, entity.localPriceCurrencyCode!!)
        }
        // The two micros amounts have no null branch: each is always bound as a number, even when
        // the matching text and currency columns are NULL.
        stmt.bindLong(29, entity.localPriceAmountMicros.toLong())
        if (entity.originalPriceSku == null) {
            stmt.bindNull(30)
        } else {
            stmt.bindString(30, entity.originalPriceSku!!)
        }
        if (entity.originalLocalPriceText == null) {
            stmt.bindNull(31)
        } else {
            stmt.bindString(31, entity.originalLocalPriceText!!)
        }
        if (entity.originalLocalPriceCurrencyCode == null) {
            stmt.bindNull(32)
        } else {
            stmt.bindString(32, entity.originalLocalPriceCurrencyCode!!)
        }
        stmt.bindLong(33, entity.originalLocalPriceAmountMicros.toLong())
        stmt.bindLong(34, entity.sentCompletedLectureCount.toLong())
        val _tmp_curriculumUpdatedAt: Long? = DataTypeConverters.fromInstant(entity.curriculumUpdatedAt)
        if (_tmp_curriculumUpdatedAt == null) {
            stmt.bindNull(35)
        } else {
            stmt.bindLong(35, _tmp_curriculumUpdatedAt)
        }
        val _tmp_lastAccessedTime: Long? = DataTypeConverters.fromInstant(entity.lastAccessedTime)
        if (_tmp_lastAccessedTime == null) {
            stmt.bindNull(36)
        } else {
            stmt.bindLong(36, _tmp_lastAccessedTime)
        }
        stmt.bindLong(37, entity.sortOrder.toLong())
        stmt.bindLong(38, entity.progress.toLong())
        // Nullable booleans keep three states: null binds NULL, true binds 1 and false binds 0, so
        // a stored NULL stays distinct from false. isB2bEnrollmentEnabled below follows the same
        // rule.
        val _tmp_2: Int? = if (entity.isCourseTakingDisabled == null) null else if (entity.isCourseTakingDisabled == true) 1 else 0
        if (_tmp_2 == null) {
            stmt.bindNull(39)
        } else {
            stmt.bindLong(39, _tmp_2.toLong())
        }
        // The label goes through its own converter to a nullable String.
        val _tmp_label: String? = ModelTypeConverters.fromLabel(entity.label)
        if (_tmp_label == null) {
            stmt.bindNull(40)
        } else {
            stmt.bindString(40, _tmp_label)
        }
        // lastUpdateDate is a LocalDate, not an Instant, so it uses fromLocalDate, yet it is still
        // bound as a Long.
        val _tmp_lastUpdateDate: Long? = DataTypeConverters.fromLocalDate(entity.lastUpdateDate)
        if (_tmp_lastUpdateDate == null) {
            stmt.bindNull(41)
        } else {
            stmt.bindLong(41, _tmp_lastUpdateDate)
        }
        val _tmp_campaignEndDate: Long? = DataTypeConverters.fromInstant(entity.campaignEndDate)
        if (_tmp_campaignEndDate == null) {
            stmt.bindNull(42)
        } else {
            stmt.bindLong(42, _tmp_campaignEndDate)
        }
        val _tmp_3: Int = if (entity.isRecentlyPublished) 1 else 0
        stmt.bindLong(43, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.hasClosedCaption) 1 else 0
        stmt.bindLong(44, _tmp_4.toLong())
        stmt.bindLong(45, entity.numQuizzes.toLong())
        stmt.bindLong(46, entity.numPracticeTests.toLong())
        stmt.bindLong(47, entity.numSupplementaryAssets.toLong())
        stmt.bindLong(48, entity.numArticles.toLong())
        stmt.bindLong(49, entity.numCodingExercises.toLong())
        stmt.bindLong(50, entity.numAssignments.toLong())
        val _tmp_whatYouWillLearn: String? = ModelTypeConverters.stringsToDb(entity.whatYouWillLearn)
        if (_tmp_whatYouWillLearn == null) {
            stmt.bindNull(51)
        } else {
            stmt.bindString(51, _tmp_whatYouWillLearn)
        }
        val _tmp_requirements: String? = ModelTypeConverters.stringsToDb(entity.requirements)
        if (_tmp_requirements == null) {
            stmt.bindNull(52)
        } else {
            stmt.bindString(52, _tmp_requirements)
        }
        stmt.bindLong(53, entity.promoAssetId.toLong())
        // estimatedContentLength is nullable, unlike promoAssetId and alternateRedirectCourseId
        // around it, which always bind a number.
        if (entity.estimatedContentLength == null) {
            stmt.bindNull(54)
        } else {
            stmt.bindLong(54, entity.estimatedContentLength!!.toLong())
        }
        stmt.bindLong(55, entity.alternateRedirectCourseId.toLong())
        // The lecture id goes through uniqueIdToDb, the same conversion
        // SetLastAccessedLectureCallable uses, so both paths bind this column the same way.
        val _tmp_lastAccessedLectureId: Long? = ModelTypeConverters.uniqueIdToDb(entity.lastAccessedLectureId)
        if (_tmp_lastAccessedLectureId == null) {
            stmt.bindNull(56)
        } else {
            stmt.bindLong(56, _tmp_lastAccessedLectureId)
        }
        if (entity.badgeText == null) {
            stmt.bindNull(57)
        } else {
            stmt.bindString(57, entity.badgeText!!)
        }
        if (entity.badgeFamily == null) {
            stmt.bindNull(58)
        } else {
            stmt.bindString(58, entity.badgeFamily!!)
        }
        stmt.bindLong(59, entity.numOfPublishedCurriculumObjects.toLong())
        val _tmp_instructorTitles: String? = ModelTypeConverters.stringsToDb(entity.instructorTitles)
        if (_tmp_instructorTitles == null) {
            stmt.bindNull(60)
        } else {
            stmt.bindString(60, _tmp_instructorTitles)
        }
        val _tmp_availableFeatures: String? = ModelTypeConverters.stringsToDb(entity.availableFeatures)
        if (_tmp_availableFeatures == null) {
            stmt.bindNull(61)
        } else {
            stmt.bindString(61, _tmp_availableFeatures)
        }
        val _tmp_5: Int? = if (entity.isB2bEnrollmentEnabled == null) null else if (entity.isB2bEnrollmentEnabled == true) 1 else 0
        if (_tmp_5 == null) {
            stmt.bindNull(62)
        } else {
            stmt.bindLong(62, _tmp_5.toLong())
        }
        stmt.bindLong(63, entity.categoryId.toLong())
        // The isInUserSubscription column is read from the _isInUserSubscription property.
        val _tmp_6: Int = if (entity._isInUserSubscription) 1 else 0
        stmt.bindLong(64, _tmp_6.toLong())
        val _tmp_topics: String? = ModelTypeConverters.stringsToDb(entity.topics)
        if (_tmp_topics == null) {
            stmt.bindNull(65)
        } else {
            stmt.bindString(65, _tmp_topics)
        }
        val _tmp_7: Int = if (entity.isInPersonalPlanCollection) 1 else 0
        stmt.bindLong(66, _tmp_7.toLong())
        if (entity.subcategoryTitle == null) {
            stmt.bindNull(67)
        } else {
            stmt.bindString(67, entity.subcategoryTitle!!)
        }
        val _tmp_8: Int = if (entity.isGenAIPolicyOptedIn) 1 else 0
        stmt.bindLong(68, _tmp_8.toLong())
        // The nested features object maps to the five features_ columns at 69 to 73, in this
        // order: discussionsCreate, discussionsView, enroll, reviewsCreate, reviewsView.
        val _tmp_9: CourseFeatures? = entity.features
        if (_tmp_9 != null) {
            val _tmp_10: Int = if (_tmp_9.discussionsCreate) 1 else 0
            stmt.bindLong(69, _tmp_10.toLong())
            val _tmp_11: Int = if (_tmp_9.discussionsView) 1 else 0
            stmt.bindLong(70, _tmp_11.toLong())
            // The features_enroll column takes its value from _FIELD_DISABLED_enroll.
            val _tmp_12: Int = if (_tmp_9._FIELD_DISABLED_enroll) 1 else 0
            stmt.bindLong(71, _tmp_12.toLong())
            val _tmp_13: Int = if (_tmp_9.reviewsCreate) 1 else 0
            stmt.bindLong(72, _tmp_13.toLong())
            val _tmp_14: Int = if (_tmp_9.reviewsView) 1 else 0
            stmt.bindLong(73, _tmp_14.toLong())
        } else {
            // With no features object, all five columns become NULL rather than 0, so an absent
            // object stays distinct from one whose flags are all false.
            stmt.bindNull(69)
            stmt.bindNull(70)
            stmt.bindNull(71)
            stmt.bindNull(72)
            stmt.bindNull(73)
        }
        // Argument of the WHERE clause.
        stmt.bindLong(74, entity.id)
    }
}
