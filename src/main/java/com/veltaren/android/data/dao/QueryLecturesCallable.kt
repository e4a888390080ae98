/*
 * Maps every row of a prepared Room query to a Lecture and returns them in cursor order as an
 * ArrayList, which is empty, never null, when nothing matches. call() resolves the 26 column
 * indexes once, then loops over the cursor and converts each row the same way the single-row
 * callables do: constructor fields first, then id and local state set afterwards. A row that fails
 * a converter check throws, and the rows already built are discarded with it. The cursor and the
 * query are released in the finally block.
 */
package com.veltaren.android.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.lecture.LectureSubType
import com.veltaren.android.data.model.lecture.ProgressStatus
import java.util.ArrayList
import java.util.concurrent.Callable

internal class QueryLecturesCallable(
    private val dao: LectureDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<ArrayList<Lecture>> {
  /**
   * The list is built entirely before returning, so the caller never sees a partly filled result.
   */
  override fun call(): ArrayList<Lecture> {
    val cursor = query(this@QueryLecturesCallable.dao.db, this@QueryLecturesCallable.query, false)
    try {
      // Indexes are looked up once and reused for every row. A column missing from the projection
      // throws IllegalArgumentException before the loop starts.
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
      // The list is presized to the row count; for a query that matches 40 rows it starts with
      // room for 40 and does not grow.
      val _result = ArrayList<Lecture>(cursor.count)
      // A fresh cursor sits before the first row, so moveToNext visits row 0 first and returns
      // false at once on an empty result.
      while(cursor.moveToNext()) {
        val _item: Lecture
        // A null uniqueId from the converter throws, ending the whole query rather than skipping
        // that row.
        val _tmpUniqueId = ModelTypeConverters.dbToUniqueId(cursor.getLong(cursorIndexOfUniqueId))
        if (_tmpUniqueId == null) {
          throw IllegalStateException("Expected non-null com.veltaren.android.data.model.lecture.LectureUniqueId, but it was null.")
        }
        val _tmpCourseId = cursor.getLong(cursorIndexOfCourseId)
        val _tmpAssetId = cursor.getLong(cursorIndexOfAssetId)
        // type is required per row in the same way as uniqueId.
        val _tmpType = ModelTypeConverters.dbToLectureType(cursor.getInt(cursorIndexOfType))
        if (_tmpType == null) {
          throw IllegalStateException("Expected non-null com.veltaren.android.data.model.lecture.LectureType, but it was null.")
        }
        // Text columns keep NULL as null; only title is replaced with an empty string in the
        // constructor call below.
        val _tmpTitle: String? = if (cursor.isNull(cursorIndexOfTitle)) null else cursor.getString(cursorIndexOfTitle)
        val _tmpDescription: String? = if (cursor.isNull(cursorIndexOfDescription)) null else cursor.getString(cursorIndexOfDescription)
        val _tmpContextInfo: String? = if (cursor.isNull(cursorIndexOfContextInfo)) null else cursor.getString(cursorIndexOfContextInfo)
        val _tmpSortOrder = cursor.getInt(cursorIndexOfSortOrder)
        // Integer flags read 0 as false and any nonzero value as true.
        val _tmpIsFree = cursor.getInt(cursorIndexOfIsFree) != 0
        // The converter runs only for a non-NULL status, so a NULL server status leaves the field
        // null.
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
        // The subtype integer is passed to its converter even when it is null.
        val _tmpSubTypeValue: Int? = if (cursor.isNull(cursorIndexOfSubType)) null else cursor.getInt(cursorIndexOfSubType)
        val _tmpSubType: LectureSubType?
        _tmpSubType = ModelTypeConverters.dbToLectureSubType(_tmpSubTypeValue)
        val _tmpNumNotes = cursor.getInt(cursorIndexOfNumNotes)
        // A new Lecture is created for each row; the next seven columns are set through its
        // properties after construction.
        _item = Lecture(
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
        // id holds the row's lectureId, distinct from its uniqueId.
        _item.id = cursor.getLong(cursorIndexOfLectureId)
        // The local status is decoded with the same null check as the server status.
        val _tmpProgressStatusLocalValue: Int? = if (cursor.isNull(cursorIndexOfProgressStatusLocal)) null else cursor.getInt(cursorIndexOfProgressStatusLocal)
        _item.progressStatusLocal = if (_tmpProgressStatusLocalValue == null) null else ModelTypeConverters.dbToProgressStatus(_tmpProgressStatusLocalValue)
        _item.startPositionLocal = cursor.getInt(cursorIndexOfStartPositionLocal)
        _item.startPositionLocalTimestamp = cursor.getLong(cursorIndexOfStartPositionLocalTimestamp)
        _item.chapterIndex = cursor.getInt(cursorIndexOfChapterIndex)
        _item.isDownloaded = cursor.getInt(cursorIndexOfIsDownloaded) != 0
        _item.needsOfflineMarkAsCompleteSync = cursor.getInt(cursorIndexOfNeedsOfflineMarkAsCompleteSync) != 0
        _result.add(_item)
      }
      // Rows keep the order in which the cursor returns them; no sorting happens here.
      return _result
    }
    finally {
      // The cursor is closed and query.release() runs even when a row throws halfway through the list.
      cursor.close()
      this@QueryLecturesCallable.query.release()
    }
  }
}
