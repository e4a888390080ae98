package com.veltaren.android.data

import android.content.Context
import androidx.room.Room
import com.fasterxml.jackson.databind.ObjectMapper
import com.veltaren.android.data.client.helper.JsonUtil
import com.veltaren.android.data.dao.AnnouncementModel
import com.veltaren.android.data.dao.AssetModel
import com.veltaren.android.data.dao.ContentCollectionModel
import com.veltaren.android.data.dao.CourseCategoryModel
import com.veltaren.android.data.dao.CourseCollectionModel
import com.veltaren.android.data.dao.CourseMetadataModel
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.CoursePortionModel
import com.veltaren.android.data.dao.DiscussionModel
import com.veltaren.android.data.dao.DownloadQueueModel
import com.veltaren.android.data.dao.DrmLicenseModel
import com.veltaren.android.data.dao.InstructorModel
import com.veltaren.android.data.dao.LearningPathFolderModel
import com.veltaren.android.data.dao.LearningPathModel
import com.veltaren.android.data.dao.LearningPathResourceModel
import com.veltaren.android.data.dao.LearningPathSectionItemModel
import com.veltaren.android.data.dao.LearningPathSectionModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.dao.NoteModel
import com.veltaren.android.data.dao.OfflineProgressModel
import com.veltaren.android.data.dao.ReviewModel
import com.veltaren.android.data.dao.ShoppingItemDao
import com.veltaren.android.data.dao.ShoppingModel
import com.veltaren.android.data.dao.SubscriptionPlanModel
import com.veltaren.android.data.dao.UserModel
import com.veltaren.android.data.dao.UserPermissionModel
import com.veltaren.android.data.dao.ZombieDownloadModel
import com.veltaren.android.data.dao.SubscriptionPlanDao
import com.veltaren.android.data.dao.UserDao
import com.veltaren.android.data.dao.UserPermissionDao
import com.veltaren.android.data.dao.ZombieDownloadDao
import com.veltaren.android.data.db.RoomMigrations
import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.util.ModelInjectHelper
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * Builds the app's one database and hands out the DAOs other modules ask for.
 */
@Module
class DataModule {

    companion object {
        const val DB_NAME = "student_database_name"
        const val DB_PASSPHRASE = "student_database_passphrase"

        /**
         * The database file is encrypted with [passphrase] (SQLCipher), and an older file is
         * upgraded through every Room migration up to the current version.
         */
        @Provides
        @Singleton
        fun provideStudentDatabase(context: Context, @Named(DB_NAME) dbName: String, @Named(DB_PASSPHRASE) passphrase: String): StudentDatabase {
            // SQLCipher's native library has to be loaded before its open helper is used.
            System.loadLibrary("sqlcipher")
            return Room.databaseBuilder(context, StudentDatabase::class.java, dbName)
                .openHelperFactory(SupportOpenHelperFactory(passphrase.toByteArray()))
                .addMigrations(*RoomMigrations.ALL)
                .build()
        }

        /** The app's one JSON mapper (lenient on unknown fields and enum values). */
        @Provides
        fun provideObjectMapper(): ObjectMapper = JsonUtil.objectMapper

        @Provides
        internal fun provideUserDao(database: StudentDatabase): UserDao = database.userDao

        @Provides
        internal fun provideUserPermissionDao(database: StudentDatabase): UserPermissionDao =
            database.userPermissionDao

        @Provides
        internal fun provideShoppingItemDao(database: StudentDatabase): ShoppingItemDao =
            database.shoppingItemDao

        @Provides
        internal fun provideZombieDownloadDao(database: StudentDatabase): ZombieDownloadDao =
            database.zombieDownloadDao

        @Provides
        internal fun subscriptionPlanDao(database: StudentDatabase): SubscriptionPlanDao =
            database.subscriptionPlanDao

        @Provides
        @Singleton
        fun provideAssetModel(db: StudentDatabase) = AssetModel(db, db.assetDao)

        @Provides
        @Singleton
        fun provideInstructorModel(db: StudentDatabase) =
            InstructorModel(db, db.instructorDao, db.courseInstructorJoinDao)

        @Provides
        @Singleton
        fun provideLectureModel(db: StudentDatabase, assetModel: AssetModel) =
            LectureModel(db, db.lectureDao, assetModel)

        @Provides
        @Singleton
        fun provideContentCollectionModel(db: StudentDatabase) =
            ContentCollectionModel(db, db.contentCollectionDao)

        @Provides
        @Singleton
        fun provideSubscriptionPlanModel(db: StudentDatabase, contentCollectionModel: ContentCollectionModel) =
            SubscriptionPlanModel(db, db.subscriptionPlanDao, contentCollectionModel)

        /**
         * Entities load their associations through [ModelInjectHelper], so it is installed as soon
         * as the course model, which every such load goes through, is built.
         */
        @Provides
        @Singleton
        fun provideCourseModel(
            db: StudentDatabase,
            lectureModel: LectureModel,
            assetModel: AssetModel,
            instructorModel: InstructorModel,
            subscriptionPlanModel: SubscriptionPlanModel,
            priceProcessor: CourseModel.PriceProcessor
        ): CourseModel {
            val courseModel = CourseModel(db, db.courseDao, db.courseMetadataDao, lectureModel, assetModel,
                instructorModel, priceProcessor, db)
            ModelInjectHelper.install(
                ModelInjectHelper(assetModel, courseModel, instructorModel, lectureModel, subscriptionPlanModel)
            )
            return courseModel
        }

        @Provides
        @Singleton
        fun provideCoursePortionModel(db: StudentDatabase, courseModel: CourseModel) =
            CoursePortionModel(db, db.coursePortionDao, courseModel)

        @Provides
        @Singleton
        fun provideUserModel(db: StudentDatabase) = UserModel(db, db.userDao)

        @Provides
        @Singleton
        fun provideUserPermissionModel(db: StudentDatabase) = UserPermissionModel(db, db.userPermissionDao)

        @Provides
        @Singleton
        fun provideCourseCategoryModel(db: StudentDatabase) = CourseCategoryModel(db, db.courseCategoryDao)

        @Provides
        @Singleton
        fun provideCourseCollectionModel(db: StudentDatabase) = CourseCollectionModel(db, db.courseCollectionDao)

        @Provides
        @Singleton
        fun provideCourseMetadataModel(db: StudentDatabase) = CourseMetadataModel(db.courseMetadataDao)

        @Provides
        @Singleton
        fun provideAnnouncementModel(db: StudentDatabase) = AnnouncementModel(db, db.announcementDao)

        @Provides
        @Singleton
        fun provideDiscussionModel(db: StudentDatabase) = DiscussionModel(db, db.discussionDao)

        @Provides
        @Singleton
        fun provideReviewModel(db: StudentDatabase) = ReviewModel(db, db.reviewDao)

        @Provides
        @Singleton
        fun provideNoteModel(db: StudentDatabase) = NoteModel(db.noteDao, db)

        @Provides
        @Singleton
        fun provideDownloadQueueModel(db: StudentDatabase, assetModel: AssetModel) =
            DownloadQueueModel(db, db.downloadQueueDao, assetModel)

        @Provides
        @Singleton
        fun provideDrmLicenseModel(db: StudentDatabase) = DrmLicenseModel(db, db.drmLicenseDao)

        @Provides
        @Singleton
        fun provideOfflineProgressModel(db: StudentDatabase) = OfflineProgressModel(db, db.offlineProgressDao)

        @Provides
        @Singleton
        fun provideZombieDownloadModel(db: StudentDatabase) = ZombieDownloadModel(db, db.zombieDownloadDao)

        @Provides
        @Singleton
        fun provideLearningPathFolderModel(db: StudentDatabase) = LearningPathFolderModel(db, db.learningPathFolderDao)

        @Provides
        @Singleton
        fun provideLearningPathResourceModel(db: StudentDatabase) =
            LearningPathResourceModel(db, db.learningPathResourceDao)

        @Provides
        @Singleton
        fun provideLearningPathSectionItemModel(
            db: StudentDatabase,
            coursePortionModel: CoursePortionModel,
            courseModel: CourseModel,
            learningPathResourceModel: LearningPathResourceModel
        ) = LearningPathSectionItemModel(db, db.learningPathSectionItemDao, coursePortionModel, courseModel,
            learningPathResourceModel)

        @Provides
        @Singleton
        fun provideLearningPathSectionModel(db: StudentDatabase, itemModel: LearningPathSectionItemModel) =
            LearningPathSectionModel(db, db.learningPathSectionDao, itemModel)

        @Provides
        @Singleton
        fun provideLearningPathModel(db: StudentDatabase, sectionModel: LearningPathSectionModel) =
            LearningPathModel(db, db.learningPathDao, db.learningPathEditorDao, sectionModel)

        @Provides
        @Singleton
        fun provideShoppingModel(db: StudentDatabase, courseModel: CourseModel, courseMetadataModel: CourseMetadataModel) =
            ShoppingModel(db, db.shoppingItemDao, courseModel, courseMetadataModel)
    }
}
