/*
 * Declares a Room database: the entity list fixes its tables, the two converter classes translate
 * column types SQLite cannot store directly, and Room generates the body of every abstract DAO
 * property below. Callers get DAOs from an instance of this class and run queries through them.
 * deleteAll instead works on the open database directly, wiping row data across all tables in one
 * transaction while keeping Room's own bookkeeping table.
 */
package com.veltaren.android.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.withTransaction
import androidx.sqlite.db.SimpleSQLiteQuery

import com.veltaren.android.data.dao.AnnouncementDao
import com.veltaren.android.data.dao.AssetDao
import com.veltaren.android.data.dao.ContentCollectionDao
import com.veltaren.android.data.dao.CourseCategoryDao
import com.veltaren.android.data.dao.CourseCollectionDao
import com.veltaren.android.data.dao.CourseDao
import com.veltaren.android.data.dao.CourseInstructorJoinDao
import com.veltaren.android.data.dao.CourseMetadataDao
import com.veltaren.android.data.dao.CoursePortionDao
import com.veltaren.android.data.dao.DiscussionDao
import com.veltaren.android.data.dao.DiscussionReplyDao
import com.veltaren.android.data.dao.DownloadQueueDao
import com.veltaren.android.data.dao.DrmLicenseDao
import com.veltaren.android.data.dao.InstructorDao
import com.veltaren.android.data.dao.LearningPathDao
import com.veltaren.android.data.dao.LearningPathEditorDao
import com.veltaren.android.data.dao.LearningPathFolderDao
import com.veltaren.android.data.dao.LearningPathResourceDao
import com.veltaren.android.data.dao.LearningPathSectionDao
import com.veltaren.android.data.dao.LearningPathSectionItemDao
import com.veltaren.android.data.dao.LectureDao
import com.veltaren.android.data.dao.NoteDao
import com.veltaren.android.data.dao.OfflineProgressDao
import com.veltaren.android.data.dao.ReviewDao
import com.veltaren.android.data.dao.ShoppingItemDao
import com.veltaren.android.data.dao.SubscriptionPlanDao
import com.veltaren.android.data.dao.UserDao
import com.veltaren.android.data.dao.UserPermissionDao
import com.veltaren.android.data.dao.ZombieDownloadDao
import com.veltaren.android.data.model.Announcement
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.ContentCollection
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.CourseCategory
import com.veltaren.android.data.model.CourseCollection
import com.veltaren.android.data.model.CourseInstructorJoin
import com.veltaren.android.data.model.CourseMetadata
import com.veltaren.android.data.model.CoursePortion
import com.veltaren.android.data.model.Discussion
import com.veltaren.android.data.model.DiscussionReply
import com.veltaren.android.data.model.DownloadQueueItem
import com.veltaren.android.data.model.DrmLicense
import com.veltaren.android.data.model.Instructor
import com.veltaren.android.data.model.LearningPath
import com.veltaren.android.data.model.LearningPathEditor
import com.veltaren.android.data.model.LearningPathFolder
import com.veltaren.android.data.model.LearningPathResource
import com.veltaren.android.data.model.LearningPathSection
import com.veltaren.android.data.model.LearningPathSectionItem
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.Note
import com.veltaren.android.data.model.OfflineProgress
import com.veltaren.android.data.model.Review
import com.veltaren.android.data.model.SubscriptionPlan
import com.veltaren.android.data.model.User
import com.veltaren.android.data.model.UserPermission
import com.veltaren.android.data.model.ZombieDownload
import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.shopping.ShoppingItemData
/**
 * Each listed class becomes a table, so adding, removing or altering one changes the schema. The
 * version must be raised along with such a change, or Room refuses to open a database whose stored
 * identity hash no longer matches. With exportSchema false, no schema JSON is written at build
 * time.
 */
@Database(
    entities = [
        User::class,
        UserPermission::class,
        Course::class,
        CourseCategory::class,
        CourseCollection::class,
        CourseInstructorJoin::class,
        SubscriptionPlan::class,
        Announcement::class,
        DownloadQueueItem::class,
        OfflineProgress::class,
        ZombieDownload::class,
        DrmLicense::class,
        CoursePortion::class,
        Instructor::class,
        Discussion::class,
        DiscussionReply::class,
        Note::class,
        Review::class,
        Asset::class,
        Lecture::class,
        ShoppingItemData::class,
        LearningPath::class,
        LearningPathFolder::class,
        LearningPathSection::class,
        LearningPathResource::class,
        LearningPathSectionItem::class,
        LearningPathEditor::class,
        ContentCollection::class,
        CourseMetadata::class
    ],
    version = 199,
    exportSchema = false
)
/**
 * Both converter classes apply to every entity and DAO in this database, so a type handled by
 * either can be used as a column or query parameter anywhere.
 */
@TypeConverters(DataTypeConverters::class, ModelTypeConverters::class)
abstract class StudentDatabase: RoomDatabase() {

    /**
     * Room generates each getter below, and each returns the DAO for the entity group it is named
     * after.
     */
    abstract val userDao: UserDao
    abstract val userPermissionDao: UserPermissionDao
    abstract val courseDao: CourseDao
    abstract val courseCategoryDao: CourseCategoryDao
    abstract val courseCollectionDao: CourseCollectionDao
    abstract val courseInstructorJoinDao: CourseInstructorJoinDao
    abstract val subscriptionPlanDao: SubscriptionPlanDao
    abstract val announcementDao: AnnouncementDao

    abstract val downloadQueueDao: DownloadQueueDao
    abstract val offlineProgressDao: OfflineProgressDao
    abstract val zombieDownloadDao: ZombieDownloadDao
    abstract val drmLicenseDao: DrmLicenseDao

    abstract val coursePortionDao: CoursePortionDao
    abstract val instructorDao: InstructorDao

    abstract val discussionDao: DiscussionDao
    abstract val discussionReplyDao: DiscussionReplyDao
    abstract val noteDao: NoteDao
    abstract val reviewDao: ReviewDao
    abstract val assetDao: AssetDao
    abstract val lectureDao: LectureDao
    abstract val shoppingItemDao: ShoppingItemDao

    abstract val learningPathDao: LearningPathDao
    abstract val learningPathFolderDao: LearningPathFolderDao
    abstract val learningPathSectionDao: LearningPathSectionDao
    abstract val learningPathResourceDao: LearningPathResourceDao
    abstract val learningPathSectionItemDao: LearningPathSectionItemDao

    abstract val learningPathEditorDao: LearningPathEditorDao
    abstract val contentCollectionDao: ContentCollectionDao

    abstract val courseMetadataDao: CourseMetadataDao

    // Empties every table except Room's own, with foreign key checks disabled meanwhile.
    suspend fun deleteAll() {
        val db = openHelper.writableDatabase
        db.execSQL("PRAGMA foreign_keys = OFF")
        // Runs every delete in one transaction, so either all tables are emptied together or, if
        // the block throws, none are.
        withTransaction {
            // Lists every table in the file except room_master_table, which holds the identity
            // hash Room checks on open. Other internal tables such as sqlite_sequence, if present,
            // are emptied too, so AUTOINCREMENT counters restart.
            openHelper.writableDatabase.query(SimpleSQLiteQuery("SELECT name FROM sqlite_master "
                    + "WHERE type='table' "
                    + "AND name != 'room_master_table'", null)).use { cursor ->
                while (cursor.moveToNext()) {
                    // Column 0 is name, the only column selected.
                    val tableName = cursor.getString(0)
                    // A null where clause deletes every row, while the table and its schema stay
                    // in place.
                    db.delete(tableName, null, arrayOf())
                }
            }
        }
        // Re-enabled only after the transaction has committed, for the same reason it was disabled
        // outside it.
        db.execSQL("PRAGMA foreign_keys = ON")
    }

    companion object

}
