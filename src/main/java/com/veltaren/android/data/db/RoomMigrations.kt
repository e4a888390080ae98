/*
 * Defines the chain of Room schema migrations from database version 172 up to 199, one step per
 * version with no gaps, each running SQL against the SupportSQLiteDatabase that Room passes in.
 * The init block appends every step to a mutable list, and ALL turns that list into an array the
 * first time it is read, which is the shape Room's addMigrations takes. Room chains the steps it
 * needs from the installed version to the target, so each step only handles its own version pair.
 * Most steps add columns, tables or indexes, while 191→192 rebuilds the course table to change its
 * title column.
 */
package com.veltaren.android.data.db

import android.database.SQLException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

/**
 * As a Kotlin object this is set up once, on first access, with its property initializers and the
 * init block run in textual order, so the list exists before any step is added.
 */
internal object RoomMigrations {

    /**
     * Holds the steps in the order they were added, which is ascending by start version. It stays
     * mutable and public, but anything added after ALL has first been read will not appear in ALL.
     */
    val migrations: ArrayList<Migration> = ArrayList()

    /**
     * Copied and cached on the first read, so later reads return the same array.
     * LazyThreadSafetyMode.NONE takes no lock around that first copy.
     */
    val ALL: Array<Migration> by lazy(LazyThreadSafetyMode.NONE) {
        // Snapshot of the list at this moment, which is 27 steps once init has finished.
        migrations.toTypedArray()
    }

    /**
     * Runs after migrations has been created, because the list's declaration comes first in the
     * object body.
     */
    init {
        // Adds the learning path tables, course_portion and their indexes, plus two course
        // columns. SQLite refuses ADD COLUMN with NOT NULL unless a non-null default is given,
        // which is why the second course column carries DEFAULT -1 to fill existing rows.
        migrations.add(object : Migration(172, 173) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Room checks the migrated tables against its entity definitions after upgrading,
                // so names, types, nullability and primary keys here must match exactly. IF NOT
                // EXISTS keeps the statement from failing when the table is already present.
                db.execSQL("CREATE TABLE IF NOT EXISTS `learning_path` (`title` TEXT, `description` TEXT, `isPublic` INTEGER NOT NULL, `isUserEnrolled` INTEGER NOT NULL, `estimatedContentLength` INTEGER NOT NULL, `totalSteps` INTEGER NOT NULL, `completedSteps` INTEGER NOT NULL, `folderIds` TEXT NOT NULL, `dueDate` INTEGER, `sortOrder` INTEGER NOT NULL, `id` INTEGER NOT NULL, `owner_id` INTEGER, `owner_title` TEXT, `owner_initials` TEXT, `owner_imageUrl` TEXT, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `learning_path_folder` (`id` INTEGER NOT NULL, `type` TEXT, `title` TEXT, `descriptions` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `learning_path_resource` (`url` TEXT, `image` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `learning_path_section_item` (`title` TEXT, `description` TEXT, `sourceObjectType` TEXT, `contentId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `progressStatusServer` INTEGER, `progressStatusLocal` INTEGER, `url` TEXT, `typeLabel` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `learning_path_section` (`title` TEXT, `description` TEXT, `learningPathId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `course_portion` (`courseId` INTEGER NOT NULL, `numSelectedItems` INTEGER NOT NULL, `estimatedContentLength` INTEGER NOT NULL, `contentInfo` TEXT, `items` TEXT, `curriculumUpdatedAt` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // The column order lets SQLite filter on learningPathId and return rows already
                // ordered by sortOrder without a separate sort.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_learning_path_section_learningPathId_sortOrder` ON `learning_path_section` (`learningPathId`, `sortOrder`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_learning_path_section_item_sortOrder` ON `learning_path_section_item` (`sortOrder`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_learning_path_isUserEnrolled_sortOrder` ON `learning_path` (`isUserEnrolled`, `sortOrder`)")
                // The column is nullable, so every existing course row simply gets NULL.
                db.execSQL("ALTER TABLE `course` ADD COLUMN `image125H` TEXT")
                db.execSQL("ALTER TABLE `course` ADD COLUMN `numOfPublishedCurriculumObjects` INTEGER NOT NULL DEFAULT -1")
            }
        })

        migrations.add(object : Migration(173, 174) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE shopping_item ADD COLUMN `originalPriceSku` TEXT")
            }
        })

        migrations.add(object : Migration(174, 175) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing learning_path rows receive 0, because a NOT NULL column added to a
                // populated table needs a default.
                db.execSQL("ALTER TABLE `learning_path` ADD COLUMN `isAssigned` INTEGER NOT NULL DEFAULT 0")
            }
        })

        migrations.add(object : Migration(175, 176) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The composite key allows one row per screenId and courseId pair. Inserting the
                // same pair again is a primary key conflict.
                db.execSQL("CREATE TABLE IF NOT EXISTS `course_metadata` (`screenId` INTEGER NOT NULL, `courseTrackingId` TEXT, `priceTrackingId` TEXT, `recorded` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, PRIMARY KEY(`screenId`, `courseId`))")
            }
        })

        migrations.add(object : Migration(176, 177) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `course` ADD COLUMN `enrollmentTime` INTEGER")
            }
        })

        migrations.add(object : Migration(177, 178) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // One row per editor for each learning path, keyed on both ids.
                db.execSQL("CREATE TABLE IF NOT EXISTS `learning_path_editor` (`learningPathId` INTEGER NOT NULL, `editor_id` INTEGER NOT NULL, `editor_title` TEXT, `editor_initials` TEXT, `editor_imageUrl` TEXT, PRIMARY KEY(`learningPathId`, `editor_id`))")
            }
        })

        migrations.add(object : Migration(178, 179) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing courses get -1 in the new column.
                db.execSQL("ALTER TABLE `course` ADD COLUMN `sentCompletedLectureCount` INTEGER NOT NULL DEFAULT -1")
            }
        })

        migrations.add(object : Migration(179, 180) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `course` ADD COLUMN `curriculumItems` TEXT NOT NULL DEFAULT ''")
            }
        })

        migrations.add(object : Migration(180, 181) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `asset` ADD COLUMN `mediaSources` TEXT")
                // With AUTOINCREMENT, SQLite hands out ids that are never reused, even after rows
                // are deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `drm_license` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `courseId` INTEGER NOT NULL, `onlineLicense` TEXT, `onlineLicenseExpiration` INTEGER, `offlineLicense` TEXT, `offlineLicenseExpiration` INTEGER)")
                // Lets the licenses for one course be found without scanning the whole table.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_drm_license_courseId` ON `drm_license` (`courseId`)")
            }
        })

        migrations.add(object : Migration(181, 182) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `instructor` ADD COLUMN `numReviewsReceived` INTEGER NOT NULL DEFAULT -1")
                // Room runs migrate inside a transaction, so if this second ALTER fails, the first
                // is rolled back with it.
                db.execSQL("ALTER TABLE `course` ADD COLUMN `locale` TEXT")
            }
        })

        migrations.add(object : Migration(182, 183) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `asset` ADD COLUMN `adaptiveDownloadType` INTEGER")
            }
        })

        // Nullable column, so existing courses get NULL.
        migrations.add(object : Migration(183, 184) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `course` ADD COLUMN `pricingType` INTEGER")
            }
        })

        // Existing users get the default declared in the statement, since the column is NOT NULL.
        migrations.add(object : Migration(184, 185) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `user` ADD COLUMN `subscriptionContentCollectionIds` TEXT NOT NULL DEFAULT ''")
            }
        })

        migrations.add(object : Migration(185, 186) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `course` ADD COLUMN `isInUserSubscription` INTEGER NOT NULL DEFAULT 0")
            }
        })

        // Replaces one three-column index with two narrower ones. IF EXISTS lets the drop pass
        // when the old index is absent.
        migrations.add(object : Migration(186, 187) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP INDEX IF EXISTS index_Course_isUserSubscribed_favoriteTime_archiveTime")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Course_isUserSubscribed_favoriteTime` ON `course` (`isUserSubscribed`, `favoriteTime`)")
                // Relies on isInUserSubscription, which the 185→186 step adds, already being on
                // course.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Course_isUserSubscribed_archiveTime_isInUserSubscription` ON `course` (`isUserSubscribed`, `archiveTime`, `isInUserSubscription`)")
            }
        })

        migrations.add(object : Migration(187, 188) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Any exception from this ALTER is caught and dropped, for example SQLite
                // rejecting a duplicate column name. The version still advances to 188, leaving
                // Room's schema check to judge the resulting table.
                try {
                    db.execSQL("ALTER TABLE `asset` ADD COLUMN `articleBody` TEXT")
                } catch (e: Exception) {
                    //we do not need to crash over this
                }
            }
        })

        migrations.add(object : Migration(188, 189) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `subscription_plan` (`id` INTEGER NOT NULL, `productType` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // No foreign key is declared, so SQLite does not check subscriptionPlanId against
                // subscription_plan. The index only speeds lookups by plan.
                db.execSQL("CREATE TABLE IF NOT EXISTS `content_collection` (`courseIds` TEXT NOT NULL, `id` INTEGER NOT NULL, `subscriptionPlanId` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_content_collection_subscriptionPlanId` ON `content_collection` (`subscriptionPlanId`)")
            }
        })

        migrations.add(object : Migration(189, 190) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing section items get 0.
                db.execSQL("ALTER TABLE `learning_path_section_item` ADD COLUMN `estimatedContentLength` INTEGER NOT NULL DEFAULT 0")
            }
        })

        migrations.add(object : Migration(190, 191) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Two independent changes applied in the same step, both rolled back together if
                // either statement throws.
                db.execSQL("CREATE TABLE IF NOT EXISTS `course_collection` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `courses` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("ALTER TABLE `asset` ADD COLUMN `isDrmed` INTEGER NOT NULL DEFAULT 0")
            }
        })

        // SQLite's ALTER TABLE cannot change an existing column's constraints or collation. To
        // make title NOT NULL and COLLATE NOCASE, this step builds a new table, copies the rows,
        // drops the old table and renames the new one.
        migrations.add(object : Migration(191, 192) {
            // NOCASE makes comparisons, uniqueness checks and sorting on title ignore ASCII letter
            // case. In the copy, only the listed columns survive. A course row whose title is NULL
            // makes the copy fail, because OR REPLACE substitutes a column default on a NOT NULL
            // violation and title has none.
            override fun migrate(db: SupportSQLiteDatabase) {
                // Manually create a backup of the course table, with `title` as `NOT NULL COLLATE NOCASE`.
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `course_backup` (`title` TEXT NOT NULL COLLATE NOCASE, `url` TEXT, `image125H` TEXT, `image240x135` TEXT, `image480x270` TEXT, `image750x422` TEXT, `publishedTitle` TEXT, `description` TEXT, `headline` TEXT, `locale` TEXT, `captionLanguages` TEXT NOT NULL, `ratingDistribution` TEXT NOT NULL, `curriculumItems` TEXT NOT NULL, `numLectures` INTEGER NOT NULL, `numSubscribers` INTEGER NOT NULL, `contentInfo` TEXT, `numReviews` INTEGER NOT NULL, `rating` REAL NOT NULL, `isWishlisted` INTEGER NOT NULL, `favoriteTime` INTEGER, `archiveTime` INTEGER, `enrollmentTime` INTEGER, `isUserSubscribed` INTEGER NOT NULL, `pricingType` INTEGER, `salePriceSku` TEXT, `localPriceText` TEXT, `localPriceCurrencyCode` TEXT, `localPriceAmountMicros` INTEGER NOT NULL, `originalPriceSku` TEXT, `originalLocalPriceText` TEXT, `originalLocalPriceCurrencyCode` TEXT, `originalLocalPriceAmountMicros` INTEGER NOT NULL, `sentCompletedLectureCount` INTEGER NOT NULL, `curriculumUpdatedAt` INTEGER NOT NULL, `lastAccessedTime` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `isCourseTakingDisabled` INTEGER, `label` TEXT, `lastUpdateDate` INTEGER, `campaignEndDate` INTEGER, `isRecentlyPublished` INTEGER NOT NULL, `hasClosedCaption` INTEGER NOT NULL, `numQuizzes` INTEGER NOT NULL, `numPracticeTests` INTEGER NOT NULL, `numSupplementaryAssets` INTEGER NOT NULL, `numArticles` INTEGER NOT NULL, `numCodingExercises` INTEGER NOT NULL, `numAssignments` INTEGER NOT NULL, `whatYouWillLearn` TEXT NOT NULL, `requirements` TEXT NOT NULL, `promoAssetId` INTEGER NOT NULL, `estimatedContentLength` INTEGER, `alternateRedirectCourseId` INTEGER NOT NULL, `lastAccessedLectureId` INTEGER, `badgeText` TEXT, `badgeFamily` TEXT, `numOfPublishedCurriculumObjects` INTEGER NOT NULL, `instructorTitles` TEXT NOT NULL, `availableFeatures` TEXT, `isB2bEnrollmentEnabled` INTEGER, `isInUserSubscription` INTEGER NOT NULL, `id` INTEGER NOT NULL, `features_discussionsCreate` INTEGER NOT NULL, `features_discussionsView` INTEGER NOT NULL, `features_enroll` INTEGER NOT NULL, `features_reviewsCreate` INTEGER NOT NULL, `features_reviewsView` INTEGER NOT NULL, PRIMARY KEY(`id`))"
                )

                // Copy every column of the course table into the backup
                db.execSQL("""INSERT OR REPLACE INTO `course_backup`(title,url,image125H,image240x135,image480x270,image750x422,publishedTitle,description,headline,locale,captionLanguages,ratingDistribution,curriculumItems,numLectures,numSubscribers,contentInfo,numReviews,rating,isWishlisted,favoriteTime,archiveTime,enrollmentTime,isUserSubscribed,pricingType,salePriceSku,localPriceText,localPriceCurrencyCode,localPriceAmountMicros,originalPriceSku,originalLocalPriceText,originalLocalPriceCurrencyCode,originalLocalPriceAmountMicros,sentCompletedLectureCount,curriculumUpdatedAt,lastAccessedTime,sortOrder,progress,isCourseTakingDisabled,label,lastUpdateDate,campaignEndDate,isRecentlyPublished,hasClosedCaption,numQuizzes,numPracticeTests,numSupplementaryAssets,numArticles,numCodingExercises,numAssignments,whatYouWillLearn,requirements,promoAssetId,estimatedContentLength,alternateRedirectCourseId,lastAccessedLectureId,badgeText,badgeFamily,numOfPublishedCurriculumObjects,instructorTitles,availableFeatures,isB2bEnrollmentEnabled,isInUserSubscription,id,features_discussionsCreate,features_discussionsView,features_enroll,features_reviewsCreate,features_reviewsView)            
SELECT title,url,image125H,image240x135,image480x270,image750x422,publishedTitle,description,headline,locale,captionLanguages,ratingDistribution,curriculumItems,numLectures,numSubscribers,contentInfo,numReviews,rating,isWishlisted,favoriteTime,archiveTime,enrollmentTime,isUserSubscribed,pricingType,salePriceSku,localPriceText,localPriceCurrencyCode,localPriceAmountMicros,originalPriceSku,originalLocalPriceText,originalLocalPriceCurrencyCode,originalLocalPriceAmountMicros,sentCompletedLectureCount,curriculumUpdatedAt,lastAccessedTime,sortOrder,progress,isCourseTakingDisabled,label,lastUpdateDate,campaignEndDate,isRecentlyPublished,hasClosedCaption,numQuizzes,numPracticeTests,numSupplementaryAssets,numArticles,numCodingExercises,numAssignments,whatYouWillLearn,requirements,promoAssetId,estimatedContentLength,alternateRedirectCourseId,lastAccessedLectureId,badgeText,badgeFamily,numOfPublishedCurriculumObjects,instructorTitles,availableFeatures,isB2bEnrollmentEnabled,isInUserSubscription,id,features_discussionsCreate,features_discussionsView,features_enroll,features_reviewsCreate,features_reviewsView
FROM `course`""")

                // Drop and recreate the course table with all the correct constraints, columns, and indices.
                db.execSQL("DROP TABLE course")
                // Must come after the DROP, since the name course is taken until then. Afterwards
                // the new definition holds the copied rows under the old name.
                db.execSQL("ALTER TABLE course_backup RENAME TO course")

                // Dropping the old table removed all of its indexes, so all four are built again.
                // The index dropped in 186→187 is not among them.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Course_publishedTitle` ON `course` (`publishedTitle`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Course_isUserSubscribed_archiveTime_isInUserSubscription` ON `course` (`isUserSubscribed`, `archiveTime`, `isInUserSubscription`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Course_isUserSubscribed_favoriteTime` ON `course` (`isUserSubscribed`, `favoriteTime`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Course_isWishlisted` ON `course` (`isWishlisted`)")
            }
        })

        migrations.add(object : Migration(192, 193) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Nullable column, so existing users get NULL.
                db.execSQL("ALTER TABLE `user` ADD COLUMN `locale` TEXT")
            }
        })

        migrations.add(object : Migration(193, 194) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing discussions get -1.
                db.execSQL("ALTER TABLE `discussion` ADD COLUMN `numUpvotes` INTEGER NOT NULL DEFAULT -1")
            }
        })

        migrations.add(object : Migration(194, 195) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing courses get -1, which follows the same pattern as the other NOT NULL
                // counters.
                db.execSQL("ALTER TABLE `course` ADD COLUMN `categoryId` INTEGER NOT NULL DEFAULT -1")
            }
        })

        migrations.add(object : Migration(195, 196) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing lectures get 0.
                db.execSQL("ALTER TABLE `lecture` ADD COLUMN `needsOfflineMarkAsCompleteSync` INTEGER NOT NULL DEFAULT 0")
            }
        })

        migrations.add(object : Migration(196, 197) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Added to the rebuilt course table, so it is not part of the 191→192 copy list.
                db.execSQL("ALTER TABLE `course` ADD COLUMN `topics` TEXT NOT NULL DEFAULT ''")
            }
        })

        migrations.add(object : Migration(197, 198) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing courses get 0.
                db.execSQL("ALTER TABLE `course` ADD COLUMN `isGenAIPolicyOptedIn` INTEGER NOT NULL DEFAULT 0")
            }
        })

        migrations.add(object : Migration(198, 199) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The two ALTERs run in order, so if the first throws, the second never runs.
                // Because the exception is caught, Room's transaction is not aborted, and a column
                // added by the first statement stays even if the second fails.
                try {
                    db.execSQL("ALTER TABLE `course` ADD COLUMN `isInPersonalPlanCollection` INTEGER NOT NULL DEFAULT 0")
                    db.execSQL("ALTER TABLE `course` ADD COLUMN `subcategoryTitle` TEXT")
                } catch (e: SQLException) {
                    // Only android.database.SQLException is caught here, unlike the catch-all in
                    // 187→188. The error is logged through Timber, and the upgrade still moves on
                    // to 199.
                    Timber.e(e)
                }
            }
        })
    }

}
