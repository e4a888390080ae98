/*
 * Holds the ordered schema steps that carry a database from before Room up to version 159, each a
 * function paired with the version it produces. The steps share no state; each only issues SQL
 * through execSQL on the database it is given. Most steps use plain ALTER TABLE ADD COLUMN, which
 * fails if the column already exists, so each step can run only once on a given database. The one
 * exception is v142, which checks hasColumn before rebuilding the ASSET and lecture tables and
 * skips any table that already has its composite key column.
 */
package com.veltaren.android.data.db

import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.jvm.JvmStatic
import timber.log.Timber

object GreenDaoMigrations {

    /**
     * One schema step of the database from before Room: [migrate] brings it to [version].
     */
    class Migration(val migrate: (SupportSQLiteDatabase) -> Unit, val version: Int)

    @JvmField
    val MIGRATIONS = arrayOf(
        Migration(::v135, 135),
        Migration(::v136, 136),
        Migration(::v137, 137),
        Migration(::v138, 138),
        Migration(::v139, 139),
        Migration(::v140, 140),
        Migration(::v141, 141),
        Migration(::v142, 142),
        Migration(::v143, 143),
        Migration(::v144, 144),
        Migration(::v145, 145),
        Migration(::v146, 146),
        Migration(::v147, 147),
        Migration(::v148, 148),
        Migration(::v153, 153),
        Migration(::v159, 159)
    )

    internal fun v135(db: SupportSQLiteDatabase) {
        /**
         * Columns added without a default are NULL in every existing row.
         */
        db.execSQL("ALTER TABLE course ADD COLUMN badge_family TEXT")
        db.execSQL("ALTER TABLE course ADD COLUMN badge_text TEXT")
    }

    internal fun v136(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE user ADD COLUMN initials TEXT")
    }

    internal fun v137(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE user ADD COLUMN has_instructor_intent INTEGER")
    }

    internal fun v138(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE user ADD COLUMN num_published_courses INTEGER")
        // Uses IF NOT EXISTS, so this statement tolerates an existing USER_PERMISSION table; the
        // ALTER above it does not tolerate an existing column.
        db.execSQL("CREATE TABLE IF NOT EXISTS \"USER_PERMISSION\" (\n    \"_id\" INTEGER PRIMARY KEY,\n    \"PERMISSION\" TEXT,\n    \"RELATED_OBJECT_TYPE\" TEXT,\n    \"RELATED_OBJECT_ID\" INTEGER,\n    \"USER\" INTEGER NOT NULL )")
    }

    // Nothing to migrate for this version.
    internal fun v139(db: SupportSQLiteDatabase) {
    }

    internal fun v140(db: SupportSQLiteDatabase) {
        // v142 later selects ARTICLE_BODY, EXTERNAL_URL, SLIDE_SYNDICATION, FILE_NAME and
        // FILE_SIZE from the old ASSET table, so its copy depends on these columns being present.
        db.execSQL("ALTER TABLE ASSET ADD COLUMN ARTICLE_BODY TEXT")
        db.execSQL("ALTER TABLE ASSET ADD COLUMN EXTERNAL_URL TEXT")
        db.execSQL("ALTER TABLE ASSET ADD COLUMN SLIDE_SYNDICATION TEXT")
        db.execSQL("ALTER TABLE ASSET ADD COLUMN FILE_NAME TEXT")
        db.execSQL("ALTER TABLE ASSET ADD COLUMN FILE_SIZE INTEGER")
    }

    internal fun v141(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE course ADD COLUMN published_title TEXT")
    }

    /**
     * Rebuilds the ASSET and lecture tables keyed by composite ids, copying the old rows over.
     * If a copy fails, the table is recreated empty.
     */
    internal fun v142(db: SupportSQLiteDatabase) {
        // v145 creates the same index with IF NOT EXISTS, so whichever of the two runs second does
        // nothing.
        db.execSQL("CREATE INDEX IF NOT EXISTS IDX_COURSE_IS_MY_COURSE ON course (is_my_course)")
        // The rebuild is skipped when ASSET already has LECTURE_COMPOSITE_ID, so a table that
        // already has the new shape is left untouched.
        if (!hasColumn(db, "ASSET", "LECTURE_COMPOSITE_ID")) {
            val sb = StringBuilder()
            // Renaming first keeps the old rows readable under ASSET_BK_141 while the new ASSET
            // takes the original name.
            db.execSQL("ALTER TABLE ASSET RENAME TO ASSET_BK_141;")
            // In the new shape, the integer LECTURE_ID and RESOURCE_LECTURE_ID are replaced by the
            // text columns LECTURE_COMPOSITE_ID and RESOURCE_LECTURE_COMPOSITE_ID.
            db.execSQL("CREATE TABLE IF NOT EXISTS \"ASSET\" (\"_id\" INTEGER PRIMARY KEY ,\"TYPE\" TEXT,\"TITLE\" TEXT,\"DESCRIPTION\" TEXT,\"CONTEXT_INFO\" TEXT,\"DOWNLOAD_URL\" TEXT,\"LECTURE_COMPOSITE_ID\" TEXT,\"OFFLINE_PATH\" TEXT,\"DOWNLOAD_STATE\" TEXT,\"DOWNLOAD_PROGRESS_RATIO\" INTEGER,\"UPDATED_AT\" INTEGER,\"THUMBNAIL_URL\" TEXT,\"CAPTIONS\" TEXT,\"LENGTH\" INTEGER,\"HLS_URL\" TEXT,\"RESOURCE_LECTURE_COMPOSITE_ID\" TEXT,\"ARTICLE_BODY\" TEXT,\"FILE_SIZE\" INTEGER,\"FILE_NAME\" TEXT,\"EXTERNAL_URL\" TEXT,\"SLIDE_SYNDICATION\" TEXT);")
            try {
                sb.append("INSERT INTO ASSET(_id, TYPE, TITLE, DESCRIPTION, CONTEXT_INFO, DOWNLOAD_URL, LECTURE_COMPOSITE_ID, OFFLINE_PATH, DOWNLOAD_STATE, DOWNLOAD_PROGRESS_RATIO, UPDATED_AT, THUMBNAIL_URL, CAPTIONS, LENGTH, HLS_URL, RESOURCE_LECTURE_COMPOSITE_ID, ARTICLE_BODY, FILE_SIZE, FILE_NAME, EXTERNAL_URL, SLIDE_SYNDICATION) SELECT _id, TYPE, TITLE, DESCRIPTION, CONTEXT_INFO, DOWNLOAD_URL, ")
                // The composite id is the lecture's course_id, a dash, then its _id; for example,
                // course 12 and lecture 345 give '12-345'. When no lecture row matches, the
                // subquery yields NULL. This block must run before lecture is renamed, because the
                // rebuilt LECTURE has ID rather than _id and this subquery would then fail.
                sb.append("(SELECT cast(course_id as text) || '-' || cast(_id as text) FROM lecture WHERE _id = ")
                sb.append("ASSET_BK_141")
                sb.append(".LECTURE_ID), ")
                sb.append("OFFLINE_PATH, DOWNLOAD_STATE, DOWNLOAD_PROGRESS_RATIO, UPDATED_AT, THUMBNAIL_URL, CAPTIONS, LENGTH, HLS_URL, ")
                sb.append("(SELECT cast(course_id as text) || '-' || cast(_id as text) FROM lecture WHERE _id = ")
                sb.append("ASSET_BK_141")
                sb.append(".RESOURCE_LECTURE_ID), ")
                sb.append("ARTICLE_BODY, FILE_SIZE, FILE_NAME, EXTERNAL_URL, SLIDE_SYNDICATION ")
                sb.append("FROM ")
                sb.append("ASSET_BK_141")
                sb.append(';')
                // A single INSERT ... SELECT copies every old row, so either all rows are copied
                // or the statement throws.
                db.execSQL(sb.toString())
            } catch (e: Throwable) {
                Timber.e(e)
                // Drops the partly filled table and recreates it empty. The old rows stay in
                // ASSET_BK_141 only until that table is dropped at the end of this method.
                db.execSQL("DROP TABLE IF EXISTS 'ASSET'")
                db.execSQL("CREATE TABLE IF NOT EXISTS \"ASSET\" (\"_id\" INTEGER PRIMARY KEY ,\"TYPE\" TEXT,\"TITLE\" TEXT,\"DESCRIPTION\" TEXT,\"CONTEXT_INFO\" TEXT,\"DOWNLOAD_URL\" TEXT,\"LECTURE_COMPOSITE_ID\" TEXT,\"OFFLINE_PATH\" TEXT,\"DOWNLOAD_STATE\" TEXT,\"DOWNLOAD_PROGRESS_RATIO\" INTEGER,\"UPDATED_AT\" INTEGER,\"THUMBNAIL_URL\" TEXT,\"CAPTIONS\" TEXT,\"LENGTH\" INTEGER,\"HLS_URL\" TEXT,\"RESOURCE_LECTURE_COMPOSITE_ID\" TEXT,\"ARTICLE_BODY\" TEXT,\"FILE_SIZE\" INTEGER,\"FILE_NAME\" TEXT,\"EXTERNAL_URL\" TEXT,\"SLIDE_SYNDICATION\" TEXT);")
            }
        }
        if (!hasColumn(db, "lecture", "COMPOSITE_ID")) {
            val sb2 = StringBuilder()
            // SQLite table names are case-insensitive, so the LECTURE created next takes the place
            // of lecture.
            db.execSQL("ALTER TABLE lecture RENAME TO LECTURE_BK_141;")
            // COMPOSITE_ID becomes the NOT NULL text primary key, and the old _id moves to ID.
            db.execSQL("CREATE TABLE IF NOT EXISTS \"LECTURE\" (\"ID\" INTEGER,\"TYPE\" TEXT,\"TITLE\" TEXT,\"DESCRIPTION\" TEXT,\"ASSET_TYPE\" TEXT,\"CONTEXT_INFO\" TEXT,\"SORT_ORDER\" INTEGER,\"CHAPTER_INDEX\" INTEGER,\"IS_FREE\" INTEGER,\"PROGRESS_STATUS\" TEXT,\"START_POSITION\" INTEGER,\"PROGRESS_STATUS_UPDATE\" TEXT,\"START_POSITION_UPDATE\" INTEGER,\"COURSE_ID\" INTEGER,\"HAS_CAPTION\" INTEGER,\"ASSET_ID\" INTEGER,\"NUM_SUPPLEMENTARY_ASSETS\" INTEGER,\"NUM_SOURCE_CODE_ASSETS\" INTEGER,\"OBJECT_INDEX\" INTEGER,\"URL\" TEXT,\"QUIZ_TYPE\" TEXT,\"NUM_NOTES\" INTEGER,\"IS_DOWNLOADED\" INTEGER,\"COMPOSITE_ID\" TEXT PRIMARY KEY NOT NULL );")
            try {
                // If a row has a NULL course_id, its composite id becomes NULL and breaks the NOT
                // NULL key. That error aborts the whole insert, and control passes to the catch
                // block below.
                sb2.append("INSERT INTO lecture(ID, TYPE, TITLE, DESCRIPTION, ASSET_TYPE, CONTEXT_INFO, SORT_ORDER, CHAPTER_INDEX, IS_FREE, PROGRESS_STATUS, START_POSITION, PROGRESS_STATUS_UPDATE, START_POSITION_UPDATE, COURSE_ID, HAS_CAPTION, ASSET_ID, NUM_SUPPLEMENTARY_ASSETS, NUM_SOURCE_CODE_ASSETS, OBJECT_INDEX, URL, QUIZ_TYPE, NUM_NOTES, IS_DOWNLOADED, COMPOSITE_ID) SELECT _id, TYPE, TITLE, DESCRIPTION, ASSET_TYPE, CONTEXT_INFO, SORT_ORDER, CHAPTER_INDEX, IS_FREE, PROGRESS_STATUS, START_POSITION, PROGRESS_STATUS_UPDATE, START_POSITION_UPDATE, COURSE_ID, HAS_CAPTION, ASSET_ID, NUM_SUPPLEMENTARY_ASSETS, NUM_SOURCE_CODE_ASSETS, OBJECT_INDEX, URL, QUIZ_TYPE, NUM_NOTES, IS_DOWNLOADED, cast(course_id as text) || '-' || cast(_id as text) ")
                sb2.append("FROM ")
                sb2.append("LECTURE_BK_141")
                sb2.append(';')
                db.execSQL(sb2.toString())
            } catch (th2: Throwable) {
                Timber.e(th2)
                // As with ASSET, the table is recreated empty, and the old lecture rows are lost
                // once LECTURE_BK_141 is dropped.
                db.execSQL("DROP TABLE IF EXISTS 'LECTURE'")
                db.execSQL("CREATE TABLE IF NOT EXISTS \"LECTURE\" (\"ID\" INTEGER,\"TYPE\" TEXT,\"TITLE\" TEXT,\"DESCRIPTION\" TEXT,\"ASSET_TYPE\" TEXT,\"CONTEXT_INFO\" TEXT,\"SORT_ORDER\" INTEGER,\"CHAPTER_INDEX\" INTEGER,\"IS_FREE\" INTEGER,\"PROGRESS_STATUS\" TEXT,\"START_POSITION\" INTEGER,\"PROGRESS_STATUS_UPDATE\" TEXT,\"START_POSITION_UPDATE\" INTEGER,\"COURSE_ID\" INTEGER,\"HAS_CAPTION\" INTEGER,\"ASSET_ID\" INTEGER,\"NUM_SUPPLEMENTARY_ASSETS\" INTEGER,\"NUM_SOURCE_CODE_ASSETS\" INTEGER,\"OBJECT_INDEX\" INTEGER,\"URL\" TEXT,\"QUIZ_TYPE\" TEXT,\"NUM_NOTES\" INTEGER,\"IS_DOWNLOADED\" INTEGER,\"COMPOSITE_ID\" TEXT PRIMARY KEY NOT NULL );")
            }
        }
        // Both backups are dropped whether the copies succeeded, failed or were skipped; IF EXISTS
        // covers the skipped case, where no backup was made.
        db.execSQL("DROP TABLE IF EXISTS ASSET_BK_141")
        db.execSQL("DROP TABLE IF EXISTS LECTURE_BK_141")
    }

    internal fun v143(db: SupportSQLiteDatabase) {
        // COURSE_INSTRUCTORS pairs a course id with a user id.
        db.execSQL("CREATE TABLE IF NOT EXISTS \"COURSE_INSTRUCTORS\" (\n    \"COURSE_ID\" INTEGER,\n    \"USER_ID\" INTEGER);")
        // The unique index rejects a second row with the same (COURSE_ID, USER_ID) pair.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS IDX_COURSE_INSTRUCTORS_COURSE_ID_USER_ID ON \"COURSE_INSTRUCTORS\" (\"COURSE_ID\",\"USER_ID\")")
    }

    internal fun v144(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE course ADD COLUMN is_wishlisted INTEGER")
    }

    internal fun v145(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE INDEX IF NOT EXISTS IDX_COURSE_IS_MY_COURSE ON course (is_my_course)")
    }

    internal fun v146(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE course ADD COLUMN estimated_content_length INTEGER")
    }

    internal fun v147(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE course ADD COLUMN alternate_redirect_course_id INTEGER")
    }

    internal fun v148(db: SupportSQLiteDatabase) {
        // Each SHOPPING_ITEM row is keyed by BUYABLE_ID, so there is at most one row per buyable.
        db.execSQL("CREATE TABLE IF NOT EXISTS \"SHOPPING_ITEM\" (\"BUYABLE_ID\" INTEGER PRIMARY KEY NOT NULL ,\"LIST_PRICE\" TEXT,\"PURCHASE_PRICE\" TEXT,\"CURRENT_DISCOUNT_DEADLINE\" INTEGER,\"PREVIOUS_DISCOUNTS\" TEXT,\"DISCOUNT_ATTEMPTS\" TEXT,\"GOOGLE_SKU\" TEXT,\"GOOGLE_PURCHASE_PRICE_TEXT\" TEXT,\"MOBILE_PRICE_DETAIL\" TEXT,\"GOOGLE_IN_APP_PRICE_DETAIL\" TEXT,\"CART\" INTEGER,\"WISHLIST\" INTEGER,\"SAVED_FOR_LATER\" INTEGER);")
        db.execSQL("CREATE TABLE IF NOT EXISTS \"SHOPPING_SESSION\" (\"_id\" INTEGER PRIMARY KEY );")
    }

    internal fun v153(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE user ADD COLUMN encrypted_user_id TEXT")
        db.execSQL("ALTER TABLE user ADD COLUMN encrypted_org_user_id TEXT")
    }

    internal fun v159(db: SupportSQLiteDatabase) {
        // Here lecture refers to the table rebuilt in v142, because table names are matched
        // case-insensitively.
        db.execSQL("ALTER TABLE lecture ADD COLUMN start_position_server_timestamp INTEGER")
        db.execSQL("ALTER TABLE lecture ADD COLUMN start_position_local_timestamp INTEGER")
    }

    /**
     * Returns true if [table] has a column named [column], ignoring case.
     */
    @JvmStatic
    fun hasColumn(db: SupportSQLiteDatabase, table: String, column: String): Boolean {
        db.query("PRAGMA table_info(" + table + ")").use { cursor ->
            while (cursor.moveToNext()) {
                // Index 1 of each row is the column name. Comparing with ignoreCase set to true
                // means "composite_id" matches COMPOSITE_ID.
                if (cursor.getString(1).equals(column, true)) {
                    return true
                }
            }
            return false
        }
    }
}
