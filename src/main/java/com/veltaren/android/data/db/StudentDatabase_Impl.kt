package com.veltaren.android.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.veltaren.android.data.dao.AnnouncementDao
import com.veltaren.android.data.dao.AnnouncementDao_Impl
import com.veltaren.android.data.dao.AssetDao
import com.veltaren.android.data.dao.AssetDao_Impl
import com.veltaren.android.data.dao.ContentCollectionDao
import com.veltaren.android.data.dao.ContentCollectionDao_Impl
import com.veltaren.android.data.dao.CourseCategoryDao
import com.veltaren.android.data.dao.CourseCategoryDao_Impl
import com.veltaren.android.data.dao.CourseCollectionDao
import com.veltaren.android.data.dao.CourseCollectionDao_Impl
import com.veltaren.android.data.dao.CourseDao
import com.veltaren.android.data.dao.CourseDao_Impl
import com.veltaren.android.data.dao.CourseInstructorJoinDao
import com.veltaren.android.data.dao.CourseInstructorJoinDao_Impl
import com.veltaren.android.data.dao.CourseMetadataDao
import com.veltaren.android.data.dao.CourseMetadataDao_Impl
import com.veltaren.android.data.dao.CoursePortionDao
import com.veltaren.android.data.dao.CoursePortionDao_Impl
import com.veltaren.android.data.dao.DiscussionDao
import com.veltaren.android.data.dao.DiscussionDao_Impl
import com.veltaren.android.data.dao.DiscussionReplyDao
import com.veltaren.android.data.dao.DiscussionReplyDao_Impl
import com.veltaren.android.data.dao.DownloadQueueDao
import com.veltaren.android.data.dao.DownloadQueueDao_Impl
import com.veltaren.android.data.dao.DrmLicenseDao
import com.veltaren.android.data.dao.DrmLicenseDao_Impl
import com.veltaren.android.data.dao.InstructorDao
import com.veltaren.android.data.dao.InstructorDao_Impl
import com.veltaren.android.data.dao.LearningPathDao
import com.veltaren.android.data.dao.LearningPathDao_Impl
import com.veltaren.android.data.dao.LearningPathEditorDao
import com.veltaren.android.data.dao.LearningPathEditorDao_Impl
import com.veltaren.android.data.dao.LearningPathFolderDao
import com.veltaren.android.data.dao.LearningPathFolderDao_Impl
import com.veltaren.android.data.dao.LearningPathResourceDao
import com.veltaren.android.data.dao.LearningPathResourceDao_Impl
import com.veltaren.android.data.dao.LearningPathSectionDao
import com.veltaren.android.data.dao.LearningPathSectionDao_Impl
import com.veltaren.android.data.dao.LearningPathSectionItemDao
import com.veltaren.android.data.dao.LearningPathSectionItemDao_Impl
import com.veltaren.android.data.dao.LectureDao
import com.veltaren.android.data.dao.LectureDao_Impl
import com.veltaren.android.data.dao.NoteDao
import com.veltaren.android.data.dao.NoteDao_Impl
import com.veltaren.android.data.dao.OfflineProgressDao
import com.veltaren.android.data.dao.OfflineProgressDao_Impl
import com.veltaren.android.data.dao.ReviewDao
import com.veltaren.android.data.dao.ReviewDao_Impl
import com.veltaren.android.data.dao.ShoppingItemDao
import com.veltaren.android.data.dao.ShoppingItemDao_Impl
import com.veltaren.android.data.dao.SubscriptionPlanDao
import com.veltaren.android.data.dao.SubscriptionPlanDao_Impl
import com.veltaren.android.data.dao.UserDao
import com.veltaren.android.data.dao.UserDao_Impl
import com.veltaren.android.data.dao.UserPermissionDao
import com.veltaren.android.data.dao.UserPermissionDao_Impl
import com.veltaren.android.data.dao.ZombieDownloadDao
import com.veltaren.android.data.dao.ZombieDownloadDao_Impl
import java.lang.Class
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import kotlin.Any
import kotlin.Lazy
import kotlin.String
import kotlin.Suppress
import kotlin.collections.List
import kotlin.collections.Map
import kotlin.collections.MutableList
import kotlin.collections.MutableMap
import kotlin.collections.MutableSet
import kotlin.collections.Set

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class StudentDatabase_Impl : StudentDatabase() {
  private val _userDao: Lazy<UserDao> = lazy {
    UserDao_Impl(this)
  }

  private val _userPermissionDao: Lazy<UserPermissionDao> = lazy {
    UserPermissionDao_Impl(this)
  }

  private val _courseDao: Lazy<CourseDao> = lazy {
    CourseDao_Impl(this)
  }

  private val _courseCategoryDao: Lazy<CourseCategoryDao> = lazy {
    CourseCategoryDao_Impl(this)
  }

  private val _courseCollectionDao: Lazy<CourseCollectionDao> = lazy {
    CourseCollectionDao_Impl(this)
  }

  private val _courseInstructorJoinDao: Lazy<CourseInstructorJoinDao> = lazy {
    CourseInstructorJoinDao_Impl(this)
  }

  private val _subscriptionPlanDao: Lazy<SubscriptionPlanDao> = lazy {
    SubscriptionPlanDao_Impl(this)
  }

  private val _announcementDao: Lazy<AnnouncementDao> = lazy {
    AnnouncementDao_Impl(this)
  }

  private val _downloadQueueDao: Lazy<DownloadQueueDao> = lazy {
    DownloadQueueDao_Impl(this)
  }

  private val _offlineProgressDao: Lazy<OfflineProgressDao> = lazy {
    OfflineProgressDao_Impl(this)
  }

  private val _zombieDownloadDao: Lazy<ZombieDownloadDao> = lazy {
    ZombieDownloadDao_Impl(this)
  }

  private val _drmLicenseDao: Lazy<DrmLicenseDao> = lazy {
    DrmLicenseDao_Impl(this)
  }

  private val _coursePortionDao: Lazy<CoursePortionDao> = lazy {
    CoursePortionDao_Impl(this)
  }

  private val _instructorDao: Lazy<InstructorDao> = lazy {
    InstructorDao_Impl(this)
  }

  private val _discussionDao: Lazy<DiscussionDao> = lazy {
    DiscussionDao_Impl(this)
  }

  private val _discussionReplyDao: Lazy<DiscussionReplyDao> = lazy {
    DiscussionReplyDao_Impl(this)
  }

  private val _noteDao: Lazy<NoteDao> = lazy {
    NoteDao_Impl(this)
  }

  private val _reviewDao: Lazy<ReviewDao> = lazy {
    ReviewDao_Impl(this)
  }

  private val _assetDao: Lazy<AssetDao> = lazy {
    AssetDao_Impl(this)
  }

  private val _lectureDao: Lazy<LectureDao> = lazy {
    LectureDao_Impl(this)
  }

  private val _shoppingItemDao: Lazy<ShoppingItemDao> = lazy {
    ShoppingItemDao_Impl(this)
  }

  private val _learningPathDao: Lazy<LearningPathDao> = lazy {
    LearningPathDao_Impl(this)
  }

  private val _learningPathFolderDao: Lazy<LearningPathFolderDao> = lazy {
    LearningPathFolderDao_Impl(this)
  }

  private val _learningPathSectionDao: Lazy<LearningPathSectionDao> = lazy {
    LearningPathSectionDao_Impl(this)
  }

  private val _learningPathResourceDao: Lazy<LearningPathResourceDao> = lazy {
    LearningPathResourceDao_Impl(this)
  }

  private val _learningPathSectionItemDao: Lazy<LearningPathSectionItemDao> = lazy {
    LearningPathSectionItemDao_Impl(this)
  }

  private val _learningPathEditorDao: Lazy<LearningPathEditorDao> = lazy {
    LearningPathEditorDao_Impl(this)
  }

  private val _contentCollectionDao: Lazy<ContentCollectionDao> = lazy {
    ContentCollectionDao_Impl(this)
  }

  private val _courseMetadataDao: Lazy<CourseMetadataDao> = lazy {
    CourseMetadataDao_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(199) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, `title` TEXT, `firstName` TEXT, `initials` TEXT, `image100x100` TEXT, `image200x200` TEXT, `isFraudUser` INTEGER NOT NULL, `numSubscribedCourses` INTEGER NOT NULL, `hasInstructorIntent` INTEGER NOT NULL, `numPublishedCourses` INTEGER NOT NULL, `encryptedUserId` TEXT, `encryptedOrgUserId` TEXT, `locale` TEXT, `subscriptionContentCollectionIds` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_permission` (`id` INTEGER NOT NULL, `permission` TEXT, `relatedObjectType` TEXT, `relatedObjectId` INTEGER, `userId` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Course` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL COLLATE NOCASE, `url` TEXT, `image125H` TEXT, `image240x135` TEXT, `image480x270` TEXT, `image750x422` TEXT, `publishedTitle` TEXT, `description` TEXT, `headline` TEXT, `locale` TEXT, `captionLanguages` TEXT NOT NULL, `ratingDistribution` TEXT NOT NULL, `curriculumItems` TEXT NOT NULL, `numLectures` INTEGER NOT NULL, `numSubscribers` INTEGER NOT NULL, `contentInfo` TEXT, `numReviews` INTEGER NOT NULL, `rating` REAL NOT NULL, `isWishlisted` INTEGER NOT NULL, `favoriteTime` INTEGER, `archiveTime` INTEGER, `enrollmentTime` INTEGER, `isUserSubscribed` INTEGER NOT NULL, `pricingType` INTEGER, `salePriceSku` TEXT, `localPriceText` TEXT, `localPriceCurrencyCode` TEXT, `localPriceAmountMicros` INTEGER NOT NULL, `originalPriceSku` TEXT, `originalLocalPriceText` TEXT, `originalLocalPriceCurrencyCode` TEXT, `originalLocalPriceAmountMicros` INTEGER NOT NULL, `sentCompletedLectureCount` INTEGER NOT NULL, `curriculumUpdatedAt` INTEGER NOT NULL, `lastAccessedTime` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `isCourseTakingDisabled` INTEGER, `label` TEXT, `lastUpdateDate` INTEGER, `campaignEndDate` INTEGER, `isRecentlyPublished` INTEGER NOT NULL, `hasClosedCaption` INTEGER NOT NULL, `numQuizzes` INTEGER NOT NULL, `numPracticeTests` INTEGER NOT NULL, `numSupplementaryAssets` INTEGER NOT NULL, `numArticles` INTEGER NOT NULL, `numCodingExercises` INTEGER NOT NULL, `numAssignments` INTEGER NOT NULL, `whatYouWillLearn` TEXT NOT NULL, `requirements` TEXT NOT NULL, `promoAssetId` INTEGER NOT NULL, `estimatedContentLength` INTEGER, `alternateRedirectCourseId` INTEGER NOT NULL, `lastAccessedLectureId` INTEGER, `badgeText` TEXT, `badgeFamily` TEXT, `numOfPublishedCurriculumObjects` INTEGER NOT NULL, `instructorTitles` TEXT NOT NULL, `availableFeatures` TEXT, `isB2bEnrollmentEnabled` INTEGER, `categoryId` INTEGER NOT NULL, `isInUserSubscription` INTEGER NOT NULL, `topics` TEXT NOT NULL, `isInPersonalPlanCollection` INTEGER NOT NULL, `subcategoryTitle` TEXT, `isGenAIPolicyOptedIn` INTEGER NOT NULL, `features_discussionsCreate` INTEGER NOT NULL, `features_discussionsView` INTEGER NOT NULL, `features_enroll` INTEGER NOT NULL, `features_reviewsCreate` INTEGER NOT NULL, `features_reviewsView` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Course_isUserSubscribed_archiveTime_isInUserSubscription` ON `Course` (`isUserSubscribed`, `archiveTime`, `isInUserSubscription`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Course_isUserSubscribed_favoriteTime` ON `Course` (`isUserSubscribed`, `favoriteTime`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Course_isWishlisted` ON `Course` (`isWishlisted`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Course_publishedTitle` ON `Course` (`publishedTitle`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `course_category` (`id` INTEGER NOT NULL, `title` TEXT, `channelId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `titleCleaned` TEXT, `iconClass` TEXT, `iconCode` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `course_collection` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `courses` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `course_instructor_join` (`courseId` INTEGER NOT NULL, `instructorId` INTEGER NOT NULL, PRIMARY KEY(`courseId`, `instructorId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `subscription_plan` (`id` INTEGER NOT NULL, `productType` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Announcement` (`id` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `content` TEXT, `title` TEXT, `created` INTEGER, `user_id` INTEGER, `user_title` TEXT, `user_initials` TEXT, `user_imageUrl` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `download_queue` (`id` INTEGER NOT NULL, `assetId` INTEGER NOT NULL, `tempPath` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `offline_progress` (`id` INTEGER NOT NULL, `progressData` TEXT, `tryCount` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `zombie_download` (`id` INTEGER NOT NULL, `assetId` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `drm_license` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `courseId` INTEGER NOT NULL, `onlineLicense` TEXT, `onlineLicenseExpiration` INTEGER, `offlineLicense` TEXT, `offlineLicenseExpiration` INTEGER)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_drm_license_courseId` ON `drm_license` (`courseId`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `course_portion` (`id` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `numSelectedItems` INTEGER NOT NULL, `estimatedContentLength` INTEGER NOT NULL, `contentInfo` TEXT, `items` TEXT, `curriculumUpdatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Instructor` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `initials` TEXT, `jobTitle` TEXT, `image100x100` TEXT, `image200x200` TEXT, `rating` REAL NOT NULL, `totalStudents` INTEGER NOT NULL, `numReviewsReceived` INTEGER NOT NULL, `numTaughtCourses` INTEGER NOT NULL, `url` TEXT, `urlTwitter` TEXT, `urlGoogle` TEXT, `urlFacebook` TEXT, `urlLinkedIn` TEXT, `urlYoutube` TEXT, `urlPersonalWebsite` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Discussion` (`id` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `relatedObjectId` INTEGER NOT NULL, `relatedObjectType` TEXT, `body` TEXT, `title` TEXT, `numReplies` INTEGER NOT NULL, `numUpvotes` INTEGER NOT NULL, `created` INTEGER, `lectureIndex` INTEGER, `user_id` INTEGER, `user_title` TEXT, `user_initials` TEXT, `user_imageUrl` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `discussion_reply` (`id` INTEGER NOT NULL, `body` TEXT, `discussionId` INTEGER NOT NULL, `created` INTEGER, `user_id` INTEGER, `user_title` TEXT, `user_initials` TEXT, `user_imageUrl` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Note` (`id` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `lectureId` INTEGER NOT NULL, `body` TEXT, `position` INTEGER NOT NULL, `created` INTEGER, `offlinePath` TEXT, `isSynced` INTEGER NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Review` (`id` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `rating` REAL NOT NULL, `created` INTEGER, `sortOrder` INTEGER, `user_id` INTEGER, `user_title` TEXT, `user_initials` TEXT, `user_imageUrl` TEXT, `response_id` INTEGER, `response_content` TEXT, `response_created` INTEGER, `response_user_id` INTEGER, `response_user_title` TEXT, `response_user_initials` TEXT, `response_user_imageUrl` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Asset` (`id` INTEGER NOT NULL, `lectureCompositeId` TEXT, `resourceLectureCompositeId` TEXT, `downloadState` INTEGER NOT NULL, `adaptiveDownloadType` INTEGER, `downloadProgress` INTEGER NOT NULL, `offlinePath` TEXT, `captions` TEXT, `slideSyndication` TEXT, `articleBody` TEXT, `type` TEXT, `title` TEXT, `description` TEXT, `contextInfo` TEXT, `downloadUrl` TEXT, `thumbnailUrl` TEXT, `length` INTEGER, `hlsUrl` TEXT, `fileSize` INTEGER, `fileName` TEXT, `externalUrl` TEXT, `updatedAt` INTEGER, `mediaSources` TEXT, `isDrmed` INTEGER, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Lecture` (`uniqueId` INTEGER NOT NULL, `lectureId` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `assetId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `contextInfo` TEXT, `sortOrder` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, `progressStatusServer` INTEGER, `progressStatusLocal` INTEGER, `startPositionServer` INTEGER NOT NULL, `startPositionServerTimestamp` INTEGER NOT NULL, `startPositionLocal` INTEGER NOT NULL, `startPositionLocalTimestamp` INTEGER NOT NULL, `hasCaption` INTEGER NOT NULL, `numSupplementaryAssets` INTEGER NOT NULL, `numSourceCodeAssets` INTEGER NOT NULL, `objectIndex` INTEGER NOT NULL, `url` TEXT, `subType` INTEGER, `numNotes` INTEGER NOT NULL, `chapterIndex` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL, `needsOfflineMarkAsCompleteSync` INTEGER NOT NULL, PRIMARY KEY(`uniqueId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_item` (`id` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `bucketType` INTEGER NOT NULL, `sku` TEXT, `originalPriceSku` TEXT, `discountEndDate` INTEGER, `price_amount` REAL, `price_currency` TEXT, `price_priceString` TEXT, `price_currencySymbol` TEXT, `google_price_amount` REAL, `google_price_currency` TEXT, `google_price_priceString` TEXT, `google_price_currencySymbol` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `learning_path` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `isPublic` INTEGER NOT NULL, `isUserEnrolled` INTEGER NOT NULL, `estimatedContentLength` INTEGER NOT NULL, `totalSteps` INTEGER NOT NULL, `completedSteps` INTEGER NOT NULL, `folderIds` TEXT NOT NULL, `dueDate` INTEGER, `isAssigned` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `owner_id` INTEGER, `owner_title` TEXT, `owner_initials` TEXT, `owner_imageUrl` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_learning_path_isUserEnrolled_sortOrder` ON `learning_path` (`isUserEnrolled`, `sortOrder`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `learning_path_folder` (`id` INTEGER NOT NULL, `type` TEXT, `title` TEXT, `descriptions` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `learning_path_section` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `learningPathId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_learning_path_section_learningPathId_sortOrder` ON `learning_path_section` (`learningPathId`, `sortOrder`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `learning_path_resource` (`id` INTEGER NOT NULL, `url` TEXT, `image` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `learning_path_section_item` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `sourceObjectType` TEXT, `contentId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `progressStatusServer` INTEGER, `progressStatusLocal` INTEGER, `url` TEXT, `typeLabel` TEXT, `estimatedContentLength` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_learning_path_section_item_sortOrder` ON `learning_path_section_item` (`sortOrder`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `learning_path_editor` (`learningPathId` INTEGER NOT NULL, `editor_id` INTEGER NOT NULL, `editor_title` TEXT, `editor_initials` TEXT, `editor_imageUrl` TEXT, PRIMARY KEY(`learningPathId`, `editor_id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `content_collection` (`id` INTEGER NOT NULL, `subscriptionPlanId` INTEGER NOT NULL, `courseIds` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_content_collection_subscriptionPlanId` ON `content_collection` (`subscriptionPlanId`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `course_metadata` (`courseId` INTEGER NOT NULL, `screenId` INTEGER NOT NULL, `courseTrackingId` TEXT, `priceTrackingId` TEXT, `recorded` INTEGER NOT NULL, PRIMARY KEY(`screenId`, `courseId`))")
        db.execSQL(RoomMasterTable.CREATE_QUERY)
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '02e6990cb8cfdf636ed2731f6ecefe59')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `User`")
        db.execSQL("DROP TABLE IF EXISTS `user_permission`")
        db.execSQL("DROP TABLE IF EXISTS `Course`")
        db.execSQL("DROP TABLE IF EXISTS `course_category`")
        db.execSQL("DROP TABLE IF EXISTS `course_collection`")
        db.execSQL("DROP TABLE IF EXISTS `course_instructor_join`")
        db.execSQL("DROP TABLE IF EXISTS `subscription_plan`")
        db.execSQL("DROP TABLE IF EXISTS `Announcement`")
        db.execSQL("DROP TABLE IF EXISTS `download_queue`")
        db.execSQL("DROP TABLE IF EXISTS `offline_progress`")
        db.execSQL("DROP TABLE IF EXISTS `zombie_download`")
        db.execSQL("DROP TABLE IF EXISTS `drm_license`")
        db.execSQL("DROP TABLE IF EXISTS `course_portion`")
        db.execSQL("DROP TABLE IF EXISTS `Instructor`")
        db.execSQL("DROP TABLE IF EXISTS `Discussion`")
        db.execSQL("DROP TABLE IF EXISTS `discussion_reply`")
        db.execSQL("DROP TABLE IF EXISTS `Note`")
        db.execSQL("DROP TABLE IF EXISTS `Review`")
        db.execSQL("DROP TABLE IF EXISTS `Asset`")
        db.execSQL("DROP TABLE IF EXISTS `Lecture`")
        db.execSQL("DROP TABLE IF EXISTS `shopping_item`")
        db.execSQL("DROP TABLE IF EXISTS `learning_path`")
        db.execSQL("DROP TABLE IF EXISTS `learning_path_folder`")
        db.execSQL("DROP TABLE IF EXISTS `learning_path_section`")
        db.execSQL("DROP TABLE IF EXISTS `learning_path_resource`")
        db.execSQL("DROP TABLE IF EXISTS `learning_path_section_item`")
        db.execSQL("DROP TABLE IF EXISTS `learning_path_editor`")
        db.execSQL("DROP TABLE IF EXISTS `content_collection`")
        db.execSQL("DROP TABLE IF EXISTS `course_metadata`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsUser: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(14)
        _columnsUser.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("initials", TableInfo.Column("initials", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("image100x100", TableInfo.Column("image100x100", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("image200x200", TableInfo.Column("image200x200", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isFraudUser", TableInfo.Column("isFraudUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("numSubscribedCourses", TableInfo.Column("numSubscribedCourses", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("hasInstructorIntent", TableInfo.Column("hasInstructorIntent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("numPublishedCourses", TableInfo.Column("numPublishedCourses", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("encryptedUserId", TableInfo.Column("encryptedUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("encryptedOrgUserId", TableInfo.Column("encryptedOrgUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("locale", TableInfo.Column("locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("subscriptionContentCollectionIds", TableInfo.Column("subscriptionContentCollectionIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUser: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesUser: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoUser: TableInfo = TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser)
        val _infoUserExisting: TableInfo = read(db, "User")
        if (!_infoUser.equals(_infoUserExisting)) {
          return RoomOpenHelper.ValidationResult(false, """User.""" +
              "\n Expected:\n" + _infoUser +
              "\n Found:\n" + _infoUserExisting)
        }
        val _columnsUserPermission: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsUserPermission.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserPermission.put("permission", TableInfo.Column("permission", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserPermission.put("relatedObjectType", TableInfo.Column("relatedObjectType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserPermission.put("relatedObjectId", TableInfo.Column("relatedObjectId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserPermission.put("userId", TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserPermission: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesUserPermission: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoUserPermission: TableInfo = TableInfo("user_permission", _columnsUserPermission, _foreignKeysUserPermission, _indicesUserPermission)
        val _infoUserPermissionExisting: TableInfo = read(db, "user_permission")
        if (!_infoUserPermission.equals(_infoUserPermissionExisting)) {
          return RoomOpenHelper.ValidationResult(false, """user_permission.""" +
              "\n Expected:\n" + _infoUserPermission +
              "\n Found:\n" + _infoUserPermissionExisting)
        }
        val _columnsCourse: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(73)
        _columnsCourse.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("image125H", TableInfo.Column("image125H", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("image240x135", TableInfo.Column("image240x135", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("image480x270", TableInfo.Column("image480x270", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("image750x422", TableInfo.Column("image750x422", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("publishedTitle", TableInfo.Column("publishedTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("headline", TableInfo.Column("headline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("locale", TableInfo.Column("locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("captionLanguages", TableInfo.Column("captionLanguages", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("ratingDistribution", TableInfo.Column("ratingDistribution", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("curriculumItems", TableInfo.Column("curriculumItems", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("numLectures", TableInfo.Column("numLectures", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("numSubscribers", TableInfo.Column("numSubscribers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("contentInfo", TableInfo.Column("contentInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("numReviews", TableInfo.Column("numReviews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("rating", TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("isWishlisted", TableInfo.Column("isWishlisted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("favoriteTime", TableInfo.Column("favoriteTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("archiveTime", TableInfo.Column("archiveTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("enrollmentTime", TableInfo.Column("enrollmentTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("isUserSubscribed", TableInfo.Column("isUserSubscribed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("pricingType", TableInfo.Column("pricingType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("salePriceSku", TableInfo.Column("salePriceSku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("localPriceText", TableInfo.Column("localPriceText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("localPriceCurrencyCode", TableInfo.Column("localPriceCurrencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("localPriceAmountMicros", TableInfo.Column("localPriceAmountMicros", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("originalPriceSku", TableInfo.Column("originalPriceSku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("originalLocalPriceText", TableInfo.Column("originalLocalPriceText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("originalLocalPriceCurrencyCode", TableInfo.Column("originalLocalPriceCurrencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("originalLocalPriceAmountMicros", TableInfo.Column("originalLocalPriceAmountMicros", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("sentCompletedLectureCount", TableInfo.Column("sentCompletedLectureCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("curriculumUpdatedAt", TableInfo.Column("curriculumUpdatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("lastAccessedTime", TableInfo.Column("lastAccessedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("progress", TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("isCourseTakingDisabled", TableInfo.Column("isCourseTakingDisabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("label", TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("lastUpdateDate", TableInfo.Column("lastUpdateDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("campaignEndDate", TableInfo.Column("campaignEndDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("isRecentlyPublished", TableInfo.Column("isRecentlyPublished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("hasClosedCaption", TableInfo.Column("hasClosedCaption", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("numQuizzes", TableInfo.Column("numQuizzes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("numPracticeTests", TableInfo.Column("numPracticeTests", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("numSupplementaryAssets", TableInfo.Column("numSupplementaryAssets", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("numArticles", TableInfo.Column("numArticles", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("numCodingExercises", TableInfo.Column("numCodingExercises", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("numAssignments", TableInfo.Column("numAssignments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("whatYouWillLearn", TableInfo.Column("whatYouWillLearn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("requirements", TableInfo.Column("requirements", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("promoAssetId", TableInfo.Column("promoAssetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("estimatedContentLength", TableInfo.Column("estimatedContentLength", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("alternateRedirectCourseId", TableInfo.Column("alternateRedirectCourseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("lastAccessedLectureId", TableInfo.Column("lastAccessedLectureId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("badgeText", TableInfo.Column("badgeText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("badgeFamily", TableInfo.Column("badgeFamily", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("numOfPublishedCurriculumObjects", TableInfo.Column("numOfPublishedCurriculumObjects", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("instructorTitles", TableInfo.Column("instructorTitles", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("availableFeatures", TableInfo.Column("availableFeatures", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("isB2bEnrollmentEnabled", TableInfo.Column("isB2bEnrollmentEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("categoryId", TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("isInUserSubscription", TableInfo.Column("isInUserSubscription", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("topics", TableInfo.Column("topics", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("isInPersonalPlanCollection", TableInfo.Column("isInPersonalPlanCollection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("subcategoryTitle", TableInfo.Column("subcategoryTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("isGenAIPolicyOptedIn", TableInfo.Column("isGenAIPolicyOptedIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("features_discussionsCreate", TableInfo.Column("features_discussionsCreate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("features_discussionsView", TableInfo.Column("features_discussionsView", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("features_enroll", TableInfo.Column("features_enroll", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("features_reviewsCreate", TableInfo.Column("features_reviewsCreate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("features_reviewsView", TableInfo.Column("features_reviewsView", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCourse: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCourse: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(4)
        _indicesCourse.add(TableInfo.Index("index_Course_isUserSubscribed_archiveTime_isInUserSubscription", false, listOf("isUserSubscribed", "archiveTime", "isInUserSubscription"), listOf("ASC", "ASC", "ASC")))
        _indicesCourse.add(TableInfo.Index("index_Course_isUserSubscribed_favoriteTime", false, listOf("isUserSubscribed", "favoriteTime"), listOf("ASC", "ASC")))
        _indicesCourse.add(TableInfo.Index("index_Course_isWishlisted", false, listOf("isWishlisted"), listOf("ASC")))
        _indicesCourse.add(TableInfo.Index("index_Course_publishedTitle", false, listOf("publishedTitle"), listOf("ASC")))
        val _infoCourse: TableInfo = TableInfo("Course", _columnsCourse, _foreignKeysCourse, _indicesCourse)
        val _infoCourseExisting: TableInfo = read(db, "Course")
        if (!_infoCourse.equals(_infoCourseExisting)) {
          return RoomOpenHelper.ValidationResult(false, """Course.""" +
              "\n Expected:\n" + _infoCourse +
              "\n Found:\n" + _infoCourseExisting)
        }
        val _columnsCourseCategory: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsCourseCategory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourseCategory.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourseCategory.put("channelId", TableInfo.Column("channelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourseCategory.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourseCategory.put("titleCleaned", TableInfo.Column("titleCleaned", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourseCategory.put("iconClass", TableInfo.Column("iconClass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourseCategory.put("iconCode", TableInfo.Column("iconCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCourseCategory: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCourseCategory: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCourseCategory: TableInfo = TableInfo("course_category", _columnsCourseCategory, _foreignKeysCourseCategory, _indicesCourseCategory)
        val _infoCourseCategoryExisting: TableInfo = read(db, "course_category")
        if (!_infoCourseCategory.equals(_infoCourseCategoryExisting)) {
          return RoomOpenHelper.ValidationResult(false, """course_category.""" +
              "\n Expected:\n" + _infoCourseCategory +
              "\n Found:\n" + _infoCourseCategoryExisting)
        }
        val _columnsCourseCollection: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsCourseCollection.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourseCollection.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourseCollection.put("courses", TableInfo.Column("courses", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCourseCollection: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCourseCollection: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCourseCollection: TableInfo = TableInfo("course_collection", _columnsCourseCollection, _foreignKeysCourseCollection, _indicesCourseCollection)
        val _infoCourseCollectionExisting: TableInfo = read(db, "course_collection")
        if (!_infoCourseCollection.equals(_infoCourseCollectionExisting)) {
          return RoomOpenHelper.ValidationResult(false, """course_collection.""" +
              "\n Expected:\n" + _infoCourseCollection +
              "\n Found:\n" + _infoCourseCollectionExisting)
        }
        val _columnsCourseInstructorJoin: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsCourseInstructorJoin.put("courseId", TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourseInstructorJoin.put("instructorId", TableInfo.Column("instructorId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCourseInstructorJoin: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCourseInstructorJoin: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCourseInstructorJoin: TableInfo = TableInfo("course_instructor_join", _columnsCourseInstructorJoin, _foreignKeysCourseInstructorJoin, _indicesCourseInstructorJoin)
        val _infoCourseInstructorJoinExisting: TableInfo = read(db, "course_instructor_join")
        if (!_infoCourseInstructorJoin.equals(_infoCourseInstructorJoinExisting)) {
          return RoomOpenHelper.ValidationResult(false, """course_instructor_join.""" +
              "\n Expected:\n" + _infoCourseInstructorJoin +
              "\n Found:\n" + _infoCourseInstructorJoinExisting)
        }
        val _columnsSubscriptionPlan: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsSubscriptionPlan.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubscriptionPlan.put("productType", TableInfo.Column("productType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSubscriptionPlan: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSubscriptionPlan: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSubscriptionPlan: TableInfo = TableInfo("subscription_plan", _columnsSubscriptionPlan, _foreignKeysSubscriptionPlan, _indicesSubscriptionPlan)
        val _infoSubscriptionPlanExisting: TableInfo = read(db, "subscription_plan")
        if (!_infoSubscriptionPlan.equals(_infoSubscriptionPlanExisting)) {
          return RoomOpenHelper.ValidationResult(false, """subscription_plan.""" +
              "\n Expected:\n" + _infoSubscriptionPlan +
              "\n Found:\n" + _infoSubscriptionPlanExisting)
        }
        val _columnsAnnouncement: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        _columnsAnnouncement.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnnouncement.put("courseId", TableInfo.Column("courseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnnouncement.put("content", TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnnouncement.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnnouncement.put("created", TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnnouncement.put("user_id", TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnnouncement.put("user_title", TableInfo.Column("user_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnnouncement.put("user_initials", TableInfo.Column("user_initials", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnnouncement.put("user_imageUrl", TableInfo.Column("user_imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAnnouncement: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAnnouncement: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAnnouncement: TableInfo = TableInfo("Announcement", _columnsAnnouncement, _foreignKeysAnnouncement, _indicesAnnouncement)
        val _infoAnnouncementExisting: TableInfo = read(db, "Announcement")
        if (!_infoAnnouncement.equals(_infoAnnouncementExisting)) {
          return RoomOpenHelper.ValidationResult(false, """Announcement.""" +
              "\n Expected:\n" + _infoAnnouncement +
              "\n Found:\n" + _infoAnnouncementExisting)
        }
        val _columnsDownloadQueue: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsDownloadQueue.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadQueue.put("assetId", TableInfo.Column("assetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadQueue.put("tempPath", TableInfo.Column("tempPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDownloadQueue: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesDownloadQueue: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDownloadQueue: TableInfo = TableInfo("download_queue", _columnsDownloadQueue, _foreignKeysDownloadQueue, _indicesDownloadQueue)
        val _infoDownloadQueueExisting: TableInfo = read(db, "download_queue")
        if (!_infoDownloadQueue.equals(_infoDownloadQueueExisting)) {
          return RoomOpenHelper.ValidationResult(false, """download_queue.""" +
              "\n Expected:\n" + _infoDownloadQueue +
              "\n Found:\n" + _infoDownloadQueueExisting)
        }
        val _columnsOfflineProgress: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsOfflineProgress.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineProgress.put("progressData", TableInfo.Column("progressData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineProgress.put("tryCount", TableInfo.Column("tryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOfflineProgress: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesOfflineProgress: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoOfflineProgress: TableInfo = TableInfo("offline_progress", _columnsOfflineProgress, _foreignKeysOfflineProgress, _indicesOfflineProgress)
        val _infoOfflineProgressExisting: TableInfo = read(db, "offline_progress")
        if (!_infoOfflineProgress.equals(_infoOfflineProgressExisting)) {
          return RoomOpenHelper.ValidationResult(false, """offline_progress.""" +
              "\n Expected:\n" + _infoOfflineProgress +
              "\n Found:\n" + _infoOfflineProgressExisting)
        }
        val _columnsZombieDownload: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsZombieDownload.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsZombieDownload.put("assetId", TableInfo.Column("assetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysZombieDownload: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesZombieDownload: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoZombieDownload: TableInfo = TableInfo("zombie_download", _columnsZombieDownload, _foreignKeysZombieDownload, _indicesZombieDownload)
        val _infoZombieDownloadExisting: TableInfo = read(db, "zombie_download")
        if (!_infoZombieDownload.equals(_infoZombieDownloadExisting)) {
          return RoomOpenHelper.ValidationResult(false, """zombie_download.""" +
              "\n Expected:\n" + _infoZombieDownload +
              "\n Found:\n" + _infoZombieDownloadExisting)
        }
        val _columnsDrmLicense: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsDrmLicense.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDrmLicense.put("courseId", TableInfo.Column("courseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDrmLicense.put("onlineLicense", TableInfo.Column("onlineLicense", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDrmLicense.put("onlineLicenseExpiration", TableInfo.Column("onlineLicenseExpiration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDrmLicense.put("offlineLicense", TableInfo.Column("offlineLicense", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDrmLicense.put("offlineLicenseExpiration", TableInfo.Column("offlineLicenseExpiration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDrmLicense: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesDrmLicense: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesDrmLicense.add(TableInfo.Index("index_drm_license_courseId", false, listOf("courseId"), listOf("ASC")))
        val _infoDrmLicense: TableInfo = TableInfo("drm_license", _columnsDrmLicense, _foreignKeysDrmLicense, _indicesDrmLicense)
        val _infoDrmLicenseExisting: TableInfo = read(db, "drm_license")
        if (!_infoDrmLicense.equals(_infoDrmLicenseExisting)) {
          return RoomOpenHelper.ValidationResult(false, """drm_license.""" +
              "\n Expected:\n" + _infoDrmLicense +
              "\n Found:\n" + _infoDrmLicenseExisting)
        }
        val _columnsCoursePortion: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsCoursePortion.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoursePortion.put("courseId", TableInfo.Column("courseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoursePortion.put("numSelectedItems", TableInfo.Column("numSelectedItems", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoursePortion.put("estimatedContentLength", TableInfo.Column("estimatedContentLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoursePortion.put("contentInfo", TableInfo.Column("contentInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoursePortion.put("items", TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoursePortion.put("curriculumUpdatedAt", TableInfo.Column("curriculumUpdatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCoursePortion: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCoursePortion: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCoursePortion: TableInfo = TableInfo("course_portion", _columnsCoursePortion, _foreignKeysCoursePortion, _indicesCoursePortion)
        val _infoCoursePortionExisting: TableInfo = read(db, "course_portion")
        if (!_infoCoursePortion.equals(_infoCoursePortionExisting)) {
          return RoomOpenHelper.ValidationResult(false, """course_portion.""" +
              "\n Expected:\n" + _infoCoursePortion +
              "\n Found:\n" + _infoCoursePortionExisting)
        }
        val _columnsInstructor: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(18)
        _columnsInstructor.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstructor.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstructor.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstructor.put("initials", TableInfo.Column("initials", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstructor.put("jobTitle", TableInfo.Column("jobTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstructor.put("image100x100", TableInfo.Column("image100x100", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstructor.put("image200x200", TableInfo.Column("image200x200", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstructor.put("rating", TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstructor.put("totalStudents", TableInfo.Column("totalStudents", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstructor.put("numReviewsReceived", TableInfo.Column("numReviewsReceived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstructor.put("numTaughtCourses", TableInfo.Column("numTaughtCourses", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstructor.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstructor.put("urlTwitter", TableInfo.Column("urlTwitter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstructor.put("urlGoogle", TableInfo.Column("urlGoogle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstructor.put("urlFacebook", TableInfo.Column("urlFacebook", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstructor.put("urlLinkedIn", TableInfo.Column("urlLinkedIn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstructor.put("urlYoutube", TableInfo.Column("urlYoutube", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstructor.put("urlPersonalWebsite", TableInfo.Column("urlPersonalWebsite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInstructor: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesInstructor: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoInstructor: TableInfo = TableInfo("Instructor", _columnsInstructor, _foreignKeysInstructor, _indicesInstructor)
        val _infoInstructorExisting: TableInfo = read(db, "Instructor")
        if (!_infoInstructor.equals(_infoInstructorExisting)) {
          return RoomOpenHelper.ValidationResult(false, """Instructor.""" +
              "\n Expected:\n" + _infoInstructor +
              "\n Found:\n" + _infoInstructorExisting)
        }
        val _columnsDiscussion: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(14)
        _columnsDiscussion.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscussion.put("courseId", TableInfo.Column("courseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscussion.put("relatedObjectId", TableInfo.Column("relatedObjectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscussion.put("relatedObjectType", TableInfo.Column("relatedObjectType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscussion.put("body", TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscussion.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscussion.put("numReplies", TableInfo.Column("numReplies", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscussion.put("numUpvotes", TableInfo.Column("numUpvotes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscussion.put("created", TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscussion.put("lectureIndex", TableInfo.Column("lectureIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscussion.put("user_id", TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscussion.put("user_title", TableInfo.Column("user_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscussion.put("user_initials", TableInfo.Column("user_initials", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscussion.put("user_imageUrl", TableInfo.Column("user_imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDiscussion: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesDiscussion: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDiscussion: TableInfo = TableInfo("Discussion", _columnsDiscussion, _foreignKeysDiscussion, _indicesDiscussion)
        val _infoDiscussionExisting: TableInfo = read(db, "Discussion")
        if (!_infoDiscussion.equals(_infoDiscussionExisting)) {
          return RoomOpenHelper.ValidationResult(false, """Discussion.""" +
              "\n Expected:\n" + _infoDiscussion +
              "\n Found:\n" + _infoDiscussionExisting)
        }
        val _columnsDiscussionReply: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsDiscussionReply.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscussionReply.put("body", TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscussionReply.put("discussionId", TableInfo.Column("discussionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscussionReply.put("created", TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscussionReply.put("user_id", TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscussionReply.put("user_title", TableInfo.Column("user_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscussionReply.put("user_initials", TableInfo.Column("user_initials", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDiscussionReply.put("user_imageUrl", TableInfo.Column("user_imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDiscussionReply: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesDiscussionReply: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDiscussionReply: TableInfo = TableInfo("discussion_reply", _columnsDiscussionReply, _foreignKeysDiscussionReply, _indicesDiscussionReply)
        val _infoDiscussionReplyExisting: TableInfo = read(db, "discussion_reply")
        if (!_infoDiscussionReply.equals(_infoDiscussionReplyExisting)) {
          return RoomOpenHelper.ValidationResult(false, """discussion_reply.""" +
              "\n Expected:\n" + _infoDiscussionReply +
              "\n Found:\n" + _infoDiscussionReplyExisting)
        }
        val _columnsNote: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        _columnsNote.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNote.put("courseId", TableInfo.Column("courseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNote.put("lectureId", TableInfo.Column("lectureId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNote.put("body", TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNote.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNote.put("created", TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNote.put("offlinePath", TableInfo.Column("offlinePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNote.put("isSynced", TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNote.put("userId", TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNote: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesNote: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoNote: TableInfo = TableInfo("Note", _columnsNote, _foreignKeysNote, _indicesNote)
        val _infoNoteExisting: TableInfo = read(db, "Note")
        if (!_infoNote.equals(_infoNoteExisting)) {
          return RoomOpenHelper.ValidationResult(false, """Note.""" +
              "\n Expected:\n" + _infoNote +
              "\n Found:\n" + _infoNoteExisting)
        }
        val _columnsReview: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(18)
        _columnsReview.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReview.put("courseId", TableInfo.Column("courseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReview.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReview.put("content", TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReview.put("rating", TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReview.put("created", TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReview.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReview.put("user_id", TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReview.put("user_title", TableInfo.Column("user_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReview.put("user_initials", TableInfo.Column("user_initials", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReview.put("user_imageUrl", TableInfo.Column("user_imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReview.put("response_id", TableInfo.Column("response_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReview.put("response_content", TableInfo.Column("response_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReview.put("response_created", TableInfo.Column("response_created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReview.put("response_user_id", TableInfo.Column("response_user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReview.put("response_user_title", TableInfo.Column("response_user_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReview.put("response_user_initials", TableInfo.Column("response_user_initials", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReview.put("response_user_imageUrl", TableInfo.Column("response_user_imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReview: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesReview: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoReview: TableInfo = TableInfo("Review", _columnsReview, _foreignKeysReview, _indicesReview)
        val _infoReviewExisting: TableInfo = read(db, "Review")
        if (!_infoReview.equals(_infoReviewExisting)) {
          return RoomOpenHelper.ValidationResult(false, """Review.""" +
              "\n Expected:\n" + _infoReview +
              "\n Found:\n" + _infoReviewExisting)
        }
        val _columnsAsset: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(24)
        _columnsAsset.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAsset.put("lectureCompositeId", TableInfo.Column("lectureCompositeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAsset.put("resourceLectureCompositeId", TableInfo.Column("resourceLectureCompositeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAsset.put("downloadState", TableInfo.Column("downloadState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAsset.put("adaptiveDownloadType", TableInfo.Column("adaptiveDownloadType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAsset.put("downloadProgress", TableInfo.Column("downloadProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAsset.put("offlinePath", TableInfo.Column("offlinePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAsset.put("captions", TableInfo.Column("captions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAsset.put("slideSyndication", TableInfo.Column("slideSyndication", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAsset.put("articleBody", TableInfo.Column("articleBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAsset.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAsset.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAsset.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAsset.put("contextInfo", TableInfo.Column("contextInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAsset.put("downloadUrl", TableInfo.Column("downloadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAsset.put("thumbnailUrl", TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAsset.put("length", TableInfo.Column("length", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAsset.put("hlsUrl", TableInfo.Column("hlsUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAsset.put("fileSize", TableInfo.Column("fileSize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAsset.put("fileName", TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAsset.put("externalUrl", TableInfo.Column("externalUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAsset.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAsset.put("mediaSources", TableInfo.Column("mediaSources", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAsset.put("isDrmed", TableInfo.Column("isDrmed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAsset: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAsset: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAsset: TableInfo = TableInfo("Asset", _columnsAsset, _foreignKeysAsset, _indicesAsset)
        val _infoAssetExisting: TableInfo = read(db, "Asset")
        if (!_infoAsset.equals(_infoAssetExisting)) {
          return RoomOpenHelper.ValidationResult(false, """Asset.""" +
              "\n Expected:\n" + _infoAsset +
              "\n Found:\n" + _infoAssetExisting)
        }
        val _columnsLecture: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(26)
        _columnsLecture.put("uniqueId", TableInfo.Column("uniqueId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLecture.put("lectureId", TableInfo.Column("lectureId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLecture.put("courseId", TableInfo.Column("courseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLecture.put("assetId", TableInfo.Column("assetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLecture.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLecture.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLecture.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLecture.put("contextInfo", TableInfo.Column("contextInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLecture.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLecture.put("isFree", TableInfo.Column("isFree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLecture.put("progressStatusServer", TableInfo.Column("progressStatusServer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLecture.put("progressStatusLocal", TableInfo.Column("progressStatusLocal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLecture.put("startPositionServer", TableInfo.Column("startPositionServer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLecture.put("startPositionServerTimestamp", TableInfo.Column("startPositionServerTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLecture.put("startPositionLocal", TableInfo.Column("startPositionLocal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLecture.put("startPositionLocalTimestamp", TableInfo.Column("startPositionLocalTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLecture.put("hasCaption", TableInfo.Column("hasCaption", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLecture.put("numSupplementaryAssets", TableInfo.Column("numSupplementaryAssets", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLecture.put("numSourceCodeAssets", TableInfo.Column("numSourceCodeAssets", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLecture.put("objectIndex", TableInfo.Column("objectIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLecture.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLecture.put("subType", TableInfo.Column("subType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLecture.put("numNotes", TableInfo.Column("numNotes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLecture.put("chapterIndex", TableInfo.Column("chapterIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLecture.put("isDownloaded", TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLecture.put("needsOfflineMarkAsCompleteSync", TableInfo.Column("needsOfflineMarkAsCompleteSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLecture: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLecture: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoLecture: TableInfo = TableInfo("Lecture", _columnsLecture, _foreignKeysLecture, _indicesLecture)
        val _infoLectureExisting: TableInfo = read(db, "Lecture")
        if (!_infoLecture.equals(_infoLectureExisting)) {
          return RoomOpenHelper.ValidationResult(false, """Lecture.""" +
              "\n Expected:\n" + _infoLecture +
              "\n Found:\n" + _infoLectureExisting)
        }
        val _columnsShoppingItem: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(14)
        _columnsShoppingItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShoppingItem.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShoppingItem.put("bucketType", TableInfo.Column("bucketType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShoppingItem.put("sku", TableInfo.Column("sku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShoppingItem.put("originalPriceSku", TableInfo.Column("originalPriceSku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShoppingItem.put("discountEndDate", TableInfo.Column("discountEndDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShoppingItem.put("price_amount", TableInfo.Column("price_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShoppingItem.put("price_currency", TableInfo.Column("price_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShoppingItem.put("price_priceString", TableInfo.Column("price_priceString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShoppingItem.put("price_currencySymbol", TableInfo.Column("price_currencySymbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShoppingItem.put("google_price_amount", TableInfo.Column("google_price_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShoppingItem.put("google_price_currency", TableInfo.Column("google_price_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShoppingItem.put("google_price_priceString", TableInfo.Column("google_price_priceString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShoppingItem.put("google_price_currencySymbol", TableInfo.Column("google_price_currencySymbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysShoppingItem: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesShoppingItem: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoShoppingItem: TableInfo = TableInfo("shopping_item", _columnsShoppingItem, _foreignKeysShoppingItem, _indicesShoppingItem)
        val _infoShoppingItemExisting: TableInfo = read(db, "shopping_item")
        if (!_infoShoppingItem.equals(_infoShoppingItemExisting)) {
          return RoomOpenHelper.ValidationResult(false, """shopping_item.""" +
              "\n Expected:\n" + _infoShoppingItem +
              "\n Found:\n" + _infoShoppingItemExisting)
        }
        val _columnsLearningPath: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(16)
        _columnsLearningPath.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPath.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPath.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPath.put("isPublic", TableInfo.Column("isPublic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPath.put("isUserEnrolled", TableInfo.Column("isUserEnrolled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPath.put("estimatedContentLength", TableInfo.Column("estimatedContentLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPath.put("totalSteps", TableInfo.Column("totalSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPath.put("completedSteps", TableInfo.Column("completedSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPath.put("folderIds", TableInfo.Column("folderIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPath.put("dueDate", TableInfo.Column("dueDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPath.put("isAssigned", TableInfo.Column("isAssigned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPath.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPath.put("owner_id", TableInfo.Column("owner_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPath.put("owner_title", TableInfo.Column("owner_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPath.put("owner_initials", TableInfo.Column("owner_initials", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPath.put("owner_imageUrl", TableInfo.Column("owner_imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLearningPath: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLearningPath: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesLearningPath.add(TableInfo.Index("index_learning_path_isUserEnrolled_sortOrder", false, listOf("isUserEnrolled", "sortOrder"), listOf("ASC", "ASC")))
        val _infoLearningPath: TableInfo = TableInfo("learning_path", _columnsLearningPath, _foreignKeysLearningPath, _indicesLearningPath)
        val _infoLearningPathExisting: TableInfo = read(db, "learning_path")
        if (!_infoLearningPath.equals(_infoLearningPathExisting)) {
          return RoomOpenHelper.ValidationResult(false, """learning_path.""" +
              "\n Expected:\n" + _infoLearningPath +
              "\n Found:\n" + _infoLearningPathExisting)
        }
        val _columnsLearningPathFolder: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsLearningPathFolder.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPathFolder.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPathFolder.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPathFolder.put("descriptions", TableInfo.Column("descriptions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPathFolder.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLearningPathFolder: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLearningPathFolder: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoLearningPathFolder: TableInfo = TableInfo("learning_path_folder", _columnsLearningPathFolder, _foreignKeysLearningPathFolder, _indicesLearningPathFolder)
        val _infoLearningPathFolderExisting: TableInfo = read(db, "learning_path_folder")
        if (!_infoLearningPathFolder.equals(_infoLearningPathFolderExisting)) {
          return RoomOpenHelper.ValidationResult(false, """learning_path_folder.""" +
              "\n Expected:\n" + _infoLearningPathFolder +
              "\n Found:\n" + _infoLearningPathFolderExisting)
        }
        val _columnsLearningPathSection: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsLearningPathSection.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPathSection.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPathSection.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPathSection.put("learningPathId", TableInfo.Column("learningPathId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPathSection.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLearningPathSection: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLearningPathSection: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesLearningPathSection.add(TableInfo.Index("index_learning_path_section_learningPathId_sortOrder", false, listOf("learningPathId", "sortOrder"), listOf("ASC", "ASC")))
        val _infoLearningPathSection: TableInfo = TableInfo("learning_path_section", _columnsLearningPathSection, _foreignKeysLearningPathSection, _indicesLearningPathSection)
        val _infoLearningPathSectionExisting: TableInfo = read(db, "learning_path_section")
        if (!_infoLearningPathSection.equals(_infoLearningPathSectionExisting)) {
          return RoomOpenHelper.ValidationResult(false, """learning_path_section.""" +
              "\n Expected:\n" + _infoLearningPathSection +
              "\n Found:\n" + _infoLearningPathSectionExisting)
        }
        val _columnsLearningPathResource: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsLearningPathResource.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPathResource.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPathResource.put("image", TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLearningPathResource: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLearningPathResource: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoLearningPathResource: TableInfo = TableInfo("learning_path_resource", _columnsLearningPathResource, _foreignKeysLearningPathResource, _indicesLearningPathResource)
        val _infoLearningPathResourceExisting: TableInfo = read(db, "learning_path_resource")
        if (!_infoLearningPathResource.equals(_infoLearningPathResourceExisting)) {
          return RoomOpenHelper.ValidationResult(false, """learning_path_resource.""" +
              "\n Expected:\n" + _infoLearningPathResource +
              "\n Found:\n" + _infoLearningPathResourceExisting)
        }
        val _columnsLearningPathSectionItem: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(12)
        _columnsLearningPathSectionItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPathSectionItem.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPathSectionItem.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPathSectionItem.put("sourceObjectType", TableInfo.Column("sourceObjectType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPathSectionItem.put("contentId", TableInfo.Column("contentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPathSectionItem.put("sectionId", TableInfo.Column("sectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPathSectionItem.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPathSectionItem.put("progressStatusServer", TableInfo.Column("progressStatusServer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPathSectionItem.put("progressStatusLocal", TableInfo.Column("progressStatusLocal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPathSectionItem.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPathSectionItem.put("typeLabel", TableInfo.Column("typeLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPathSectionItem.put("estimatedContentLength", TableInfo.Column("estimatedContentLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLearningPathSectionItem: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLearningPathSectionItem: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesLearningPathSectionItem.add(TableInfo.Index("index_learning_path_section_item_sortOrder", false, listOf("sortOrder"), listOf("ASC")))
        val _infoLearningPathSectionItem: TableInfo = TableInfo("learning_path_section_item", _columnsLearningPathSectionItem, _foreignKeysLearningPathSectionItem, _indicesLearningPathSectionItem)
        val _infoLearningPathSectionItemExisting: TableInfo = read(db, "learning_path_section_item")
        if (!_infoLearningPathSectionItem.equals(_infoLearningPathSectionItemExisting)) {
          return RoomOpenHelper.ValidationResult(false, """learning_path_section_item.""" +
              "\n Expected:\n" + _infoLearningPathSectionItem +
              "\n Found:\n" + _infoLearningPathSectionItemExisting)
        }
        val _columnsLearningPathEditor: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsLearningPathEditor.put("learningPathId", TableInfo.Column("learningPathId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPathEditor.put("editor_id", TableInfo.Column("editor_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPathEditor.put("editor_title", TableInfo.Column("editor_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPathEditor.put("editor_initials", TableInfo.Column("editor_initials", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLearningPathEditor.put("editor_imageUrl", TableInfo.Column("editor_imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLearningPathEditor: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLearningPathEditor: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoLearningPathEditor: TableInfo = TableInfo("learning_path_editor", _columnsLearningPathEditor, _foreignKeysLearningPathEditor, _indicesLearningPathEditor)
        val _infoLearningPathEditorExisting: TableInfo = read(db, "learning_path_editor")
        if (!_infoLearningPathEditor.equals(_infoLearningPathEditorExisting)) {
          return RoomOpenHelper.ValidationResult(false, """learning_path_editor.""" +
              "\n Expected:\n" + _infoLearningPathEditor +
              "\n Found:\n" + _infoLearningPathEditorExisting)
        }
        val _columnsContentCollection: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsContentCollection.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContentCollection.put("subscriptionPlanId", TableInfo.Column("subscriptionPlanId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContentCollection.put("courseIds", TableInfo.Column("courseIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysContentCollection: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesContentCollection: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesContentCollection.add(TableInfo.Index("index_content_collection_subscriptionPlanId", false, listOf("subscriptionPlanId"), listOf("ASC")))
        val _infoContentCollection: TableInfo = TableInfo("content_collection", _columnsContentCollection, _foreignKeysContentCollection, _indicesContentCollection)
        val _infoContentCollectionExisting: TableInfo = read(db, "content_collection")
        if (!_infoContentCollection.equals(_infoContentCollectionExisting)) {
          return RoomOpenHelper.ValidationResult(false, """content_collection.""" +
              "\n Expected:\n" + _infoContentCollection +
              "\n Found:\n" + _infoContentCollectionExisting)
        }
        val _columnsCourseMetadata: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsCourseMetadata.put("courseId", TableInfo.Column("courseId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourseMetadata.put("screenId", TableInfo.Column("screenId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourseMetadata.put("courseTrackingId", TableInfo.Column("courseTrackingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourseMetadata.put("priceTrackingId", TableInfo.Column("priceTrackingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourseMetadata.put("recorded", TableInfo.Column("recorded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCourseMetadata: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCourseMetadata: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCourseMetadata: TableInfo = TableInfo("course_metadata", _columnsCourseMetadata, _foreignKeysCourseMetadata, _indicesCourseMetadata)
        val _infoCourseMetadataExisting: TableInfo = read(db, "course_metadata")
        if (!_infoCourseMetadata.equals(_infoCourseMetadataExisting)) {
          return RoomOpenHelper.ValidationResult(false, """course_metadata.""" +
              "\n Expected:\n" + _infoCourseMetadata +
              "\n Found:\n" + _infoCourseMetadataExisting)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "02e6990cb8cfdf636ed2731f6ecefe59", "46be9e1b073061f30112da4f64383885")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables,"User","user_permission","Course","course_category","course_collection","course_instructor_join","subscription_plan","Announcement","download_queue","offline_progress","zombie_download","drm_license","course_portion","Instructor","Discussion","discussion_reply","Note","Review","Asset","Lecture","shopping_item","learning_path","learning_path_folder","learning_path_section","learning_path_resource","learning_path_section_item","learning_path_editor","content_collection","course_metadata")
  }

  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `User`")
      _db.execSQL("DELETE FROM `user_permission`")
      _db.execSQL("DELETE FROM `Course`")
      _db.execSQL("DELETE FROM `course_category`")
      _db.execSQL("DELETE FROM `course_collection`")
      _db.execSQL("DELETE FROM `course_instructor_join`")
      _db.execSQL("DELETE FROM `subscription_plan`")
      _db.execSQL("DELETE FROM `Announcement`")
      _db.execSQL("DELETE FROM `download_queue`")
      _db.execSQL("DELETE FROM `offline_progress`")
      _db.execSQL("DELETE FROM `zombie_download`")
      _db.execSQL("DELETE FROM `drm_license`")
      _db.execSQL("DELETE FROM `course_portion`")
      _db.execSQL("DELETE FROM `Instructor`")
      _db.execSQL("DELETE FROM `Discussion`")
      _db.execSQL("DELETE FROM `discussion_reply`")
      _db.execSQL("DELETE FROM `Note`")
      _db.execSQL("DELETE FROM `Review`")
      _db.execSQL("DELETE FROM `Asset`")
      _db.execSQL("DELETE FROM `Lecture`")
      _db.execSQL("DELETE FROM `shopping_item`")
      _db.execSQL("DELETE FROM `learning_path`")
      _db.execSQL("DELETE FROM `learning_path_folder`")
      _db.execSQL("DELETE FROM `learning_path_section`")
      _db.execSQL("DELETE FROM `learning_path_resource`")
      _db.execSQL("DELETE FROM `learning_path_section_item`")
      _db.execSQL("DELETE FROM `learning_path_editor`")
      _db.execSQL("DELETE FROM `content_collection`")
      _db.execSQL("DELETE FROM `course_metadata`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> =
        HashMap<Class<out Any>, List<Class<out Any>>>()
    _typeConvertersMap.put(UserDao::class.java, emptyList())
    _typeConvertersMap.put(UserPermissionDao::class.java, emptyList())
    _typeConvertersMap.put(CourseDao::class.java, emptyList())
    _typeConvertersMap.put(CourseCategoryDao::class.java, emptyList())
    _typeConvertersMap.put(CourseCollectionDao::class.java, emptyList())
    _typeConvertersMap.put(CourseInstructorJoinDao::class.java, emptyList())
    _typeConvertersMap.put(SubscriptionPlanDao::class.java, emptyList())
    _typeConvertersMap.put(AnnouncementDao::class.java, emptyList())
    _typeConvertersMap.put(DownloadQueueDao::class.java, emptyList())
    _typeConvertersMap.put(OfflineProgressDao::class.java, emptyList())
    _typeConvertersMap.put(ZombieDownloadDao::class.java, emptyList())
    _typeConvertersMap.put(DrmLicenseDao::class.java, emptyList())
    _typeConvertersMap.put(CoursePortionDao::class.java, emptyList())
    _typeConvertersMap.put(InstructorDao::class.java, emptyList())
    _typeConvertersMap.put(DiscussionDao::class.java, emptyList())
    _typeConvertersMap.put(DiscussionReplyDao::class.java, emptyList())
    _typeConvertersMap.put(NoteDao::class.java, emptyList())
    _typeConvertersMap.put(ReviewDao::class.java, emptyList())
    _typeConvertersMap.put(AssetDao::class.java, emptyList())
    _typeConvertersMap.put(LectureDao::class.java, emptyList())
    _typeConvertersMap.put(ShoppingItemDao::class.java, emptyList())
    _typeConvertersMap.put(LearningPathDao::class.java, emptyList())
    _typeConvertersMap.put(LearningPathFolderDao::class.java, emptyList())
    _typeConvertersMap.put(LearningPathSectionDao::class.java, emptyList())
    _typeConvertersMap.put(LearningPathResourceDao::class.java, emptyList())
    _typeConvertersMap.put(LearningPathSectionItemDao::class.java, emptyList())
    _typeConvertersMap.put(LearningPathEditorDao::class.java, emptyList())
    _typeConvertersMap.put(ContentCollectionDao::class.java, emptyList())
    _typeConvertersMap.put(CourseMetadataDao::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  public override val userDao: UserDao
    get() = _userDao.value

  public override val userPermissionDao: UserPermissionDao
    get() = _userPermissionDao.value

  public override val courseDao: CourseDao
    get() = _courseDao.value

  public override val courseCategoryDao: CourseCategoryDao
    get() = _courseCategoryDao.value

  public override val courseCollectionDao: CourseCollectionDao
    get() = _courseCollectionDao.value

  public override val courseInstructorJoinDao: CourseInstructorJoinDao
    get() = _courseInstructorJoinDao.value

  public override val subscriptionPlanDao: SubscriptionPlanDao
    get() = _subscriptionPlanDao.value

  public override val announcementDao: AnnouncementDao
    get() = _announcementDao.value

  public override val downloadQueueDao: DownloadQueueDao
    get() = _downloadQueueDao.value

  public override val offlineProgressDao: OfflineProgressDao
    get() = _offlineProgressDao.value

  public override val zombieDownloadDao: ZombieDownloadDao
    get() = _zombieDownloadDao.value

  public override val drmLicenseDao: DrmLicenseDao
    get() = _drmLicenseDao.value

  public override val coursePortionDao: CoursePortionDao
    get() = _coursePortionDao.value

  public override val instructorDao: InstructorDao
    get() = _instructorDao.value

  public override val discussionDao: DiscussionDao
    get() = _discussionDao.value

  public override val discussionReplyDao: DiscussionReplyDao
    get() = _discussionReplyDao.value

  public override val noteDao: NoteDao
    get() = _noteDao.value

  public override val reviewDao: ReviewDao
    get() = _reviewDao.value

  public override val assetDao: AssetDao
    get() = _assetDao.value

  public override val lectureDao: LectureDao
    get() = _lectureDao.value

  public override val shoppingItemDao: ShoppingItemDao
    get() = _shoppingItemDao.value

  public override val learningPathDao: LearningPathDao
    get() = _learningPathDao.value

  public override val learningPathFolderDao: LearningPathFolderDao
    get() = _learningPathFolderDao.value

  public override val learningPathSectionDao: LearningPathSectionDao
    get() = _learningPathSectionDao.value

  public override val learningPathResourceDao: LearningPathResourceDao
    get() = _learningPathResourceDao.value

  public override val learningPathSectionItemDao: LearningPathSectionItemDao
    get() = _learningPathSectionItemDao.value

  public override val learningPathEditorDao: LearningPathEditorDao
    get() = _learningPathEditorDao.value

  public override val contentCollectionDao: ContentCollectionDao
    get() = _contentCollectionDao.value

  public override val courseMetadataDao: CourseMetadataDao
    get() = _courseMetadataDao.value
}
