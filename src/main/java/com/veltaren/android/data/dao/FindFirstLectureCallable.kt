/*
 * Loads at most one Lecture from a prepared Room query, returning null when the query yields no
 * rows. call() runs the query against the DAO's database, finds the index of each of the 26
 * expected columns by name, then maps the first row. Most fields go through the Lecture
 * constructor; the rest (id, local progress and position, chapter index, the two flags) are
 * assigned afterwards as properties. Enum-like and id columns are decoded by ModelTypeConverters.
 * The cursor and the query are released in a finally block, so after one call the query object is
 * spent.
 */
package com.veltaren.android.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.lecture.LectureSubType
import com.veltaren.android.data.model.lecture.ProgressStatus
import java.util.concurrent.Callable

internal class FindFirstLectureCallable(
    private val dao: LectureDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<Lecture?> {
  /**
   * Any exception from a column lookup or a converter check reaches the caller only after the
   * finally block has cleaned up.
   */
  override fun call(): Lecture? {
    val cursor = query(this@FindFirstLectureCallable.dao.db, this@FindFirstLectureCallable.query, false)
    try {
      // Each lookup throws IllegalArgumentException when the column is absent from the result, so
      // a query that leaves out any of these 26 columns fails here before any row is read.
      val cursorIndexOfUniqueId = getColumnIndexOrThrow(cursor, "uniqueId")
      val cursorIndexOfLectureId = getColumnIndexOrThrow(cursor, "lectureId")
      val cursorIndexOfCourseId = getColumnIndexOrThrow(cursor, "courseId")
      val cursorIndexOfAssetId = getColumnIndexOrThrow(cursor, "assetId")
      val cursorIndexOfType = getColumnIndexOrThrow(cursor, "type")
      val cursorIndexOfTitle = getColumnIndexOrThrow(cursor, "title")
      val cursorIndexOfDescription = getColumnIndexOrThrow(cursor, "description")
      val cursorIndexOfContextInfo = getColumnIndexOrThrow(cursor, "contextInfo")
      val cursorIndexOfSortOrder = getColumnIndexOrThrow(cursor, "sortOrder")
      val cursorIndexOfIsFree = getColumnIndexOrThrow(cursor, "isFree")
      val cursorIndexOfProgressStatusServer = getColumnIndexOrThrow(cursor, "progressStatusServer")
      val cursorIndexOfProgressStatusLocal = getColumnIndexOrThrow(cursor, "progressStatusLocal")
      val cursorIndexOfStartPositionServer = getColumnIndexOrThrow(cursor, "startPositionServer")
      val cursorIndexOfStartPositionServerTimestamp = getColumnIndexOrThrow(cursor, "startPositionServerTimestamp")
      val cursorIndexOfStartPositionLocal = getColumnIndexOrThrow(cursor, "startPositionLocal")
      val cursorIndexOfStartPositionLocalTimestamp = getColumnIndexOrThrow(cursor, "startPositionLocalTimestamp")
      val cursorIndexOfHasCaption = getColumnIndexOrThrow(cursor, "hasCaption")
      val cursorIndexOfNumSupplementaryAssets = getColumnIndexOrThrow(cursor, "numSupplementaryAssets")
      val cursorIndexOfNumSourceCodeAssets = getColumnIndexOrThrow(cursor, "numSourceCodeAssets")
      val cursorIndexOfObjectIndex = getColumnIndexOrThrow(cursor, "objectIndex")
      val cursorIndexOfUrl = getColumnIndexOrThrow(cursor, "url")
      val cursorIndexOfSubType = getColumnIndexOrThrow(cursor, "subType")
      val cursorIndexOfNumNotes = getColumnIndexOrThrow(cursor, "numNotes")
      val cursorIndexOfChapterIndex = getColumnIndexOrThrow(cursor, "chapterIndex")
      val cursorIndexOfIsDownloaded = getColumnIndexOrThrow(cursor, "isDownloaded")
      val cursorIndexOfNeedsOfflineMarkAsCompleteSync = getColumnIndexOrThrow(cursor, "needsOfflineMarkAsCompleteSync")
      var _result: Lecture?
      if (cursor.moveToFirst()) {
        // A stored uniqueId that the converter turns into null makes the whole call throw rather
        // than return a Lecture.
        val _tmpUniqueId = ModelTypeConverters.dbToUniqueId(cursor.getLong(cursorIndexOfUniqueId))
        if (_tmpUniqueId == null) {
          throw IllegalStateException("Expected non-null com.veltaren.android.data.model.lecture.LectureUniqueId, but it was null.")
        }
        val _tmpCourseId = cursor.getLong(cursorIndexOfCourseId)
        val _tmpAssetId = cursor.getLong(cursorIndexOfAssetId)
        // type is required in the same way: a null from dbToLectureType aborts the call.
        val _tmpType = ModelTypeConverters.dbToLectureType(cursor.getInt(cursorIndexOfType))
        if (_tmpType == null) {
          throw IllegalStateException("Expected non-null com.veltaren.android.data.model.lecture.LectureType, but it was null.")
        }
        // Nullable text columns are checked with isNull first. A NULL title is later replaced by
        // an empty string in the constructor call, while description and contextInfo stay null.
        val _tmpTitle: String? = if (cursor.isNull(cursorIndexOfTitle)) null else cursor.getString(cursorIndexOfTitle)
        val _tmpDescription: String? = if (cursor.isNull(cursorIndexOfDescription)) null else cursor.getString(cursorIndexOfDescription)
        val _tmpContextInfo: String? = if (cursor.isNull(cursorIndexOfContextInfo)) null else cursor.getString(cursorIndexOfContextInfo)
        val _tmpSortOrder = cursor.getInt(cursorIndexOfSortOrder)
        // Booleans are stored as integers: 0 reads as false and any other value, such as 1 or 2,
        // reads as true.
        val _tmpIsFree = cursor.getInt(cursorIndexOfIsFree) != 0
        // A NULL server status stays null without calling the converter; only a stored integer is
        // passed to dbToProgressStatus.
        val _tmpProgressStatusServerValue: Int? = if (cursor.isNull(cursorIndexOfProgressStatusServer)) null else cursor.getInt(cursorIndexOfProgressStatusServer)
        val _tmpProgressStatusServer: ProgressStatus?
        _tmpProgressStatusServer = if (_tmpProgressStatusServerValue == null) null else ModelTypeConverters.dbToProgressStatus(_tmpProgressStatusServerValue)
        val _tmpStartPositionServer = cursor.getInt(cursorIndexOfStartPositionServer)
        val _tmpStartPositionServerTimestamp = cursor.getLong(cursorIndexOfStartPositionServerTimestamp)
        val _tmpHasCaption = cursor.getInt(cursorIndexOfHasCaption) != 0
        val _tmpNumSupplementaryAssets = cursor.getInt(cursorIndexOfNumSupplementaryAssets)
        val _tmpNumSourceCodeAssets = cursor.getInt(cursorIndexOfNumSourceCodeAssets)
        val _tmpObjectIndex = cursor.getInt(cursorIndexOfObjectIndex)
        val _tmpUrl: String? = if (cursor.isNull(cursorIndexOfUrl)) null else cursor.getString(cursorIndexOfUrl)
        // Unlike the status columns, the subtype value is handed to dbToLectureSubType even when
        // it is null, so that converter decides what NULL maps to.
        val _tmpSubTypeValue: Int? = if (cursor.isNull(cursorIndexOfSubType)) null else cursor.getInt(cursorIndexOfSubType)
        val _tmpSubType: LectureSubType?
        _tmpSubType = ModelTypeConverters.dbToLectureSubType(_tmpSubTypeValue)
        val _tmpNumNotes = cursor.getInt(cursorIndexOfNumNotes)
        // The constructor receives 19 fields. The remaining columns are copied onto the new object
        // below through its mutable properties.
        val _tmpResult = Lecture(
            uniqueId = _tmpUniqueId,
            courseId = _tmpCourseId,
            assetId = _tmpAssetId,
            type = _tmpType,
            subType = _tmpSubType,
            title = _tmpTitle ?: "",
            description = _tmpDescription,
            contextInfo = _tmpContextInfo,
            sortOrder = _tmpSortOrder,
            isFree = _tmpIsFree,
            progressStatusServer = _tmpProgressStatusServer,
            startPositionServer = _tmpStartPositionServer,
            startPositionServerTimestamp = _tmpStartPositionServerTimestamp,
            hasCaption = _tmpHasCaption,
            numSupplementaryAssets = _tmpNumSupplementaryAssets,
            numSourceCodeAssets = _tmpNumSourceCodeAssets,
            objectIndex = _tmpObjectIndex,
            url = _tmpUrl,
            numNotes = _tmpNumNotes
        )
        // id comes from the lectureId column and is separate from uniqueId, which
        // LectureDeletionAdapter uses as its delete key.
        _tmpResult.id = cursor.getLong(cursorIndexOfLectureId)
        // The local status follows the same null rule as the server status.
        val _tmpProgressStatusLocalValue: Int? = if (cursor.isNull(cursorIndexOfProgressStatusLocal)) null else cursor.getInt(cursorIndexOfProgressStatusLocal)
        _tmpResult.progressStatusLocal = if (_tmpProgressStatusLocalValue == null) null else ModelTypeConverters.dbToProgressStatus(_tmpProgressStatusLocalValue)
        _tmpResult.startPositionLocal = cursor.getInt(cursorIndexOfStartPositionLocal)
        _tmpResult.startPositionLocalTimestamp = cursor.getLong(cursorIndexOfStartPositionLocalTimestamp)
        _tmpResult.chapterIndex = cursor.getInt(cursorIndexOfChapterIndex)
        _tmpResult.isDownloaded = cursor.getInt(cursorIndexOfIsDownloaded) != 0
        _tmpResult.needsOfflineMarkAsCompleteSync = cursor.getInt(cursorIndexOfNeedsOfflineMarkAsCompleteSync) != 0
        _result = _tmpResult
      } else {
        _result = null
      }
      return _result
    }
    finally {
      // Closing the cursor and releasing the RoomSQLiteQuery run on both the return path and the
      // throw path. After release the query object must not be reused, so this callable should not
      // be called a second time.
      cursor.close()
      this@FindFirstLectureCallable.query.release()
    }
  }
}
