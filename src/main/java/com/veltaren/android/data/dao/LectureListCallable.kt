/*
 * Maps every row of the query result to a Lecture and returns them in cursor order, giving an
 * empty list when nothing matches. Column indices are resolved by name once, before the loop, and
 * reused for each row. Each row is converted the same way as a single lecture read: required ids
 * and types go through ModelTypeConverters, nullable columns are checked with isNull, and integer
 * flags become booleans. The cursor is closed and the query released in a finally block, so an
 * instance serves one call.
 */
package com.veltaren.android.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.lecture.LectureSubType
import com.veltaren.android.data.model.lecture.LectureType
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.data.model.lecture.ProgressStatus
import java.util.concurrent.Callable

/**
 * Uses the DAO only for its database; the query it holds is released after call and must not be
 * run again or shared.
 */
internal class LectureListCallable(
    private val dao: LectureDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<List<Lecture>> {

    /**
     * The result is never null. A single row whose uniqueId or type converts to null throws, and
     * then no list is returned at all, even if the other rows are valid.
     */
    override fun call(): List<Lecture> {
        var _result: List<Lecture>
        // Runs the query through Room's helper without copying the cursor, so rows must be read
        // before the finally block closes it.
        val _cursor = query(dao.db, query, false)
        try {
            // Resolving every index once up front avoids a name lookup per row; a missing column
            // throws here, before any row is read.
            val _cursorIndexOfUniqueId: Int = getColumnIndexOrThrow(_cursor, "uniqueId")
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "lectureId")
            val _cursorIndexOfCourseId: Int = getColumnIndexOrThrow(_cursor, "courseId")
            val _cursorIndexOfAssetId: Int = getColumnIndexOrThrow(_cursor, "assetId")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
            val _cursorIndexOfContextInfo: Int = getColumnIndexOrThrow(_cursor, "contextInfo")
            val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
            val _cursorIndexOfIsFree: Int = getColumnIndexOrThrow(_cursor, "isFree")
            val _cursorIndexOfProgressStatusServer: Int = getColumnIndexOrThrow(_cursor, "progressStatusServer")
            val _cursorIndexOfProgressStatusLocal: Int = getColumnIndexOrThrow(_cursor, "progressStatusLocal")
            val _cursorIndexOfStartPositionServer: Int = getColumnIndexOrThrow(_cursor, "startPositionServer")
            val _cursorIndexOfStartPositionServerTimestamp: Int = getColumnIndexOrThrow(_cursor, "startPositionServerTimestamp")
            val _cursorIndexOfStartPositionLocal: Int = getColumnIndexOrThrow(_cursor, "startPositionLocal")
            val _cursorIndexOfStartPositionLocalTimestamp: Int = getColumnIndexOrThrow(_cursor, "startPositionLocalTimestamp")
            val _cursorIndexOfHasCaption: Int = getColumnIndexOrThrow(_cursor, "hasCaption")
            val _cursorIndexOfNumSupplementaryAssets: Int = getColumnIndexOrThrow(_cursor, "numSupplementaryAssets")
            val _cursorIndexOfNumSourceCodeAssets: Int = getColumnIndexOrThrow(_cursor, "numSourceCodeAssets")
            val _cursorIndexOfObjectIndex: Int = getColumnIndexOrThrow(_cursor, "objectIndex")
            val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfSubType: Int = getColumnIndexOrThrow(_cursor, "subType")
            val _cursorIndexOfNumNotes: Int = getColumnIndexOrThrow(_cursor, "numNotes")
            val _cursorIndexOfChapterIndex: Int = getColumnIndexOrThrow(_cursor, "chapterIndex")
            val _cursorIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_cursor, "isDownloaded")
            val _cursorIndexOfNeedsOfflineMarkAsCompleteSync: Int =
                getColumnIndexOrThrow(_cursor, "needsOfflineMarkAsCompleteSync")
            // Presized to the row count, so adding the rows never has to grow the list; with zero
            // rows it stays empty.
            val _result_1: ArrayList<Lecture> = ArrayList<Lecture>(_cursor.getCount())
            // The cursor starts before the first row, so moveToNext visits each row exactly once
            // and returns false at the end.
            while (_cursor.moveToNext()) {
                val _item: Lecture
                // A null from either required converter aborts the whole read with
                // IllegalStateException.
                val _tmpUniqueId: LectureUniqueId =
                    ModelTypeConverters.dbToUniqueId(_cursor.getLong(_cursorIndexOfUniqueId))
                        ?: throw IllegalStateException("Expected non-null com.veltaren.android.data.model.lecture.LectureUniqueId, but it was null.")
                // Numeric columns are read without an isNull check; the value is whatever getLong
                // or getInt returns.
                val _tmpCourseId: Long = _cursor.getLong(_cursorIndexOfCourseId)
                val _tmpAssetId: Long = _cursor.getLong(_cursorIndexOfAssetId)
                val _tmpType: LectureType = ModelTypeConverters.dbToLectureType(_cursor.getInt(_cursorIndexOfType))
                    ?: throw IllegalStateException("Expected non-null com.veltaren.android.data.model.lecture.LectureType, but it was null.")
                // Text columns are checked with isNull so SQL NULL maps to Kotlin null rather than
                // going through getString.
                val _tmpTitle: String?
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                }
                val _tmpDescription: String?
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                }
                val _tmpContextInfo: String?
                if (_cursor.isNull(_cursorIndexOfContextInfo)) {
                    _tmpContextInfo = null
                } else {
                    _tmpContextInfo = _cursor.getString(_cursorIndexOfContextInfo)
                }
                val _tmpSortOrder: Int = _cursor.getInt(_cursorIndexOfSortOrder)
                val _tmpIsFree: Boolean
                // Integer flag: non-zero is true, so 1 and 2 both give true and 0 gives false.
                val _tmp: Int = _cursor.getInt(_cursorIndexOfIsFree)
                _tmpIsFree = _tmp != 0
                val _tmpProgressStatusServer: ProgressStatus?
                val _tmp_1: Int?
                if (_cursor.isNull(_cursorIndexOfProgressStatusServer)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfProgressStatusServer)
                }
                // NULL keeps the server status null; the converter only receives integers that are
                // actually present.
                _tmpProgressStatusServer = _tmp_1?.let { ModelTypeConverters.dbToProgressStatus(it) }
                val _tmpStartPositionServer: Int = _cursor.getInt(_cursorIndexOfStartPositionServer)
                val _tmpStartPositionServerTimestamp: Long =
                    _cursor.getLong(_cursorIndexOfStartPositionServerTimestamp)
                val _tmpHasCaption: Boolean
                val _tmp_2: Int = _cursor.getInt(_cursorIndexOfHasCaption)
                _tmpHasCaption = _tmp_2 != 0
                val _tmpNumSupplementaryAssets: Int = _cursor.getInt(_cursorIndexOfNumSupplementaryAssets)
                val _tmpNumSourceCodeAssets: Int = _cursor.getInt(_cursorIndexOfNumSourceCodeAssets)
                val _tmpObjectIndex: Int = _cursor.getInt(_cursorIndexOfObjectIndex)
                val _tmpUrl: String?
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                }
                // The nullable integer goes straight to the converter here, so the converter alone
                // decides what a NULL subType becomes.
                val _tmpSubType: LectureSubType? = ModelTypeConverters.dbToLectureSubType(
                    if (_cursor.isNull(_cursorIndexOfSubType)) {
                        null
                    } else {
                        _cursor.getInt(_cursorIndexOfSubType)
                    }
                )
                val _tmpNumNotes: Int = _cursor.getInt(_cursorIndexOfNumNotes)
                // A NULL title is passed as "", so a row with no title still yields a Lecture with
                // an empty title, while description, contextInfo and url stay null.
                _item = Lecture(
                    _tmpUniqueId,
                    _tmpCourseId,
                    _tmpAssetId,
                    _tmpType,
                    _tmpSubType,
                    _tmpTitle ?: "",
                    _tmpDescription,
                    _tmpContextInfo,
                    _tmpSortOrder,
                    _tmpIsFree,
                    _tmpProgressStatusServer,
                    _tmpStartPositionServer,
                    _tmpStartPositionServerTimestamp,
                    _tmpHasCaption,
                    _tmpNumSupplementaryAssets,
                    _tmpNumSourceCodeAssets,
                    _tmpObjectIndex,
                    _tmpUrl,
                    _tmpNumNotes
                )
                // lectureId and the local progress, position, chapter and offline fields are not
                // constructor arguments, so they are set on the new item before it is added.
                _item.id = _cursor.getLong(_cursorIndexOfId)
                val _tmpProgressStatusLocal: ProgressStatus?
                val _tmp_3: Int?
                if (_cursor.isNull(_cursorIndexOfProgressStatusLocal)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfProgressStatusLocal)
                }
                // Same null handling as the server status.
                _tmpProgressStatusLocal = _tmp_3?.let { ModelTypeConverters.dbToProgressStatus(it) }
                _item.progressStatusLocal = _tmpProgressStatusLocal
                val _tmpStartPositionLocal: Int
                _tmpStartPositionLocal = _cursor.getInt(_cursorIndexOfStartPositionLocal)
                _item.startPositionLocal = _tmpStartPositionLocal
                val _tmpStartPositionLocalTimestamp: Long
                _tmpStartPositionLocalTimestamp = _cursor.getLong(_cursorIndexOfStartPositionLocalTimestamp)
                _item.startPositionLocalTimestamp = _tmpStartPositionLocalTimestamp
                val _tmpChapterIndex: Int
                _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex)
                _item.chapterIndex = _tmpChapterIndex
                val _tmpIsDownloaded: Boolean
                val _tmp_4: Int
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsDownloaded)
                // Same non-zero-is-true rule as isFree, used for both offline flags.
                _tmpIsDownloaded = _tmp_4 != 0
                _item.isDownloaded = _tmpIsDownloaded
                val _tmpNeedsOfflineMarkAsCompleteSync: Boolean
                val _tmp_5: Int
                _tmp_5 = _cursor.getInt(_cursorIndexOfNeedsOfflineMarkAsCompleteSync)
                _tmpNeedsOfflineMarkAsCompleteSync = _tmp_5 != 0
                _item.needsOfflineMarkAsCompleteSync = _tmpNeedsOfflineMarkAsCompleteSync
                // Items are appended in cursor order, so the list keeps whatever ordering the
                // query applied.
                _result_1.add(_item)
            }
            _result = _result_1
        } finally {
            // Runs even when a row throws, so the cursor is never left open; the query must not be
            // used after release.
            _cursor.close()
            query.release()
        }
        return _result
    }
}
