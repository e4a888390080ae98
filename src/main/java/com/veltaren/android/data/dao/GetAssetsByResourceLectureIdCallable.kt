/*
 * Maps the rows whose resourceLectureCompositeId equals the bound value from
 * AssetDao_Impl.getByResourceLectureId into Asset objects. call() opens a cursor, looks up all
 * column indices by name once, then converts each row: composite ids first, then an ApiAsset from
 * the 14 api columns when any of them is set, then the Asset and its settable fields. The pooled
 * query handed in is owned here and is released with the cursor in finally on every path.
 */
package com.veltaren.android.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import android.net.Uri
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.veltaren.android.data.db.DataTypeConverters
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.asset.ApiAsset
import com.veltaren.android.data.model.asset.Caption
import com.veltaren.android.data.model.asset.Syndication
import com.veltaren.android.data.model.converter.ModelTypeConverters
import java.util.ArrayList
import java.util.concurrent.Callable
import org.threeten.bp.Instant

/**
 * Each instance handles one query. call() returns the statement to Room's pool when it ends.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class GetAssetsByResourceLectureIdCallable internal constructor(
  private val _dao: AssetDao_Impl,
  private val `$_statement`: RoomSQLiteQuery,
) : Callable<List<Asset>> {
  /**
   * Returns all matching rows or throws. When NULL was bound for the composite id, the comparison
   * matches nothing and the list is empty.
   */
  public override fun call(): List<Asset> {
    val _db: RoomDatabase = _dao.database
    // false: the cursor is used directly, not copied into memory first.
    val _cursor: Cursor = query(_db, `$_statement`, false, null)
    try {
      // Columns are located by name before the loop. A result missing one throws
      // IllegalArgumentException at once.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfLectureCompositeId: Int = getColumnIndexOrThrow(_cursor, "lectureCompositeId")
      val _cursorIndexOfResourceLectureCompositeId: Int = getColumnIndexOrThrow(_cursor,
          "resourceLectureCompositeId")
      val _cursorIndexOfDownloadState: Int = getColumnIndexOrThrow(_cursor, "downloadState")
      val _cursorIndexOfAdaptiveDownloadType: Int = getColumnIndexOrThrow(_cursor, "adaptiveDownloadType")
      val _cursorIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_cursor, "downloadProgress")
      val _cursorIndexOfOfflinePath: Int = getColumnIndexOrThrow(_cursor, "offlinePath")
      val _cursorIndexOfCaptions: Int = getColumnIndexOrThrow(_cursor, "captions")
      val _cursorIndexOfSlideSyndication: Int = getColumnIndexOrThrow(_cursor, "slideSyndication")
      val _cursorIndexOfArticleBody: Int = getColumnIndexOrThrow(_cursor, "articleBody")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
      val _cursorIndexOfContextInfo: Int = getColumnIndexOrThrow(_cursor, "contextInfo")
      val _cursorIndexOfDownloadUrl: Int = getColumnIndexOrThrow(_cursor, "downloadUrl")
      val _cursorIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_cursor, "thumbnailUrl")
      val _cursorIndexOfLength: Int = getColumnIndexOrThrow(_cursor, "length")
      val _cursorIndexOfHlsUrl: Int = getColumnIndexOrThrow(_cursor, "hlsUrl")
      val _cursorIndexOfFileSize: Int = getColumnIndexOrThrow(_cursor, "fileSize")
      val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "fileName")
      val _cursorIndexOfExternalUrl: Int = getColumnIndexOrThrow(_cursor, "externalUrl")
      val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
      val _cursorIndexOfMediaSources: Int = getColumnIndexOrThrow(_cursor, "mediaSources")
      val _cursorIndexOfIsDrmed: Int = getColumnIndexOrThrow(_cursor, "isDrmed")
      // Capacity comes from getCount(), so the list does not grow during the loop. A cursor with
      // no rows gives an empty list.
      val _result: MutableList<Asset> = ArrayList<Asset>(_cursor.getCount())
      // moveToNext begins before the first row and visits each row once. There is no ORDER BY, so
      // SQLite decides the order.
      while (_cursor.moveToNext()) {
        val _item: Asset
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        // NULL text is passed to dbToCompositeId as null via the isNull test, and the converted
        // value may stay null.
        val _tmpLectureCompositeId: LectureCompositeId?
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfLectureCompositeId)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLectureCompositeId)
        }
        _tmpLectureCompositeId = ModelTypeConverters.dbToCompositeId(_tmp)
        val _tmpResourceLectureCompositeId: LectureCompositeId?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfResourceLectureCompositeId)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfResourceLectureCompositeId)
        }
        _tmpResourceLectureCompositeId = ModelTypeConverters.dbToCompositeId(_tmp_1)
        // No ApiAsset is built only when every one of the 14 api columns is NULL, the pattern the
        // adapters write for a missing api. One set column is enough to build it.
        val _tmpApi: ApiAsset?
        if (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfTitle) &&
            _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfContextInfo) &&
            _cursor.isNull(_cursorIndexOfDownloadUrl) && _cursor.isNull(_cursorIndexOfThumbnailUrl)
            && _cursor.isNull(_cursorIndexOfLength) && _cursor.isNull(_cursorIndexOfHlsUrl) &&
            _cursor.isNull(_cursorIndexOfFileSize) && _cursor.isNull(_cursorIndexOfFileName) &&
            _cursor.isNull(_cursorIndexOfExternalUrl) && _cursor.isNull(_cursorIndexOfUpdatedAt) &&
            _cursor.isNull(_cursorIndexOfMediaSources) && _cursor.isNull(_cursorIndexOfIsDrmed)) {
          _tmpApi = null
        } else {
          val _tmp_2: String?
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfType)
          }
          // The stored type string goes back through toAssetType.
          val _tmpType = ModelTypeConverters.toAssetType(_tmp_2)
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
          val _tmp_3: String?
          if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfDownloadUrl)
          }
          val _tmpDownloadUrl = ModelTypeConverters.dbToDownloadInfo(_tmp_3)
          val _tmpThumbnailUrl: String?
          if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl = null
          } else {
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl)
          }
          val _tmpLength: Int
          _tmpLength = _cursor.getInt(_cursorIndexOfLength)
          val _tmpHlsUrl: Uri?
          val _tmp_4: String?
          if (_cursor.isNull(_cursorIndexOfHlsUrl)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfHlsUrl)
          }
          // The URI's stored string form is converted back with toUri, and NULL passes as null.
          _tmpHlsUrl = DataTypeConverters.toUri(_tmp_4)
          val _tmpFileSize: Long
          _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize)
          val _tmpFileName: String?
          if (_cursor.isNull(_cursorIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName)
          }
          val _tmpExternalUrl: String?
          if (_cursor.isNull(_cursorIndexOfExternalUrl)) {
            _tmpExternalUrl = null
          } else {
            _tmpExternalUrl = _cursor.getString(_cursorIndexOfExternalUrl)
          }
          val _tmpUpdatedAt: Instant
          val _tmp_5: Long?
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt)
          }
          // A required value: when toInstant gives null, IllegalStateException ends the read, and
          // the finally block still runs.
          _tmpUpdatedAt = DataTypeConverters.toInstant(_tmp_5)
              ?: throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
          val _tmp_6: String?
          if (_cursor.isNull(_cursorIndexOfMediaSources)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfMediaSources)
          }
          val _tmpMediaSources = ModelTypeConverters.dbToAssetMediaSource(_tmp_6)
          val _tmpIsDrmed: Boolean
          val _tmp_7: Int
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsDrmed)
          // The stored 1 or 0 becomes true or false. Any nonzero value counts as true.
          _tmpIsDrmed = _tmp_7 != 0
          // Built with the no-argument constructor and filled through setters.
          _tmpApi = ApiAsset()
          _tmpApi.type = _tmpType
          _tmpApi.title = _tmpTitle
          _tmpApi.description = _tmpDescription
          _tmpApi.contextInfo = _tmpContextInfo
          _tmpApi.downloadUrl = _tmpDownloadUrl
          _tmpApi.thumbnailUrl = _tmpThumbnailUrl
          _tmpApi.length = _tmpLength
          _tmpApi.hlsUrl = _tmpHlsUrl
          _tmpApi.fileSize = _tmpFileSize
          _tmpApi.fileName = _tmpFileName
          _tmpApi.externalUrl = _tmpExternalUrl
          _tmpApi.updatedAt = _tmpUpdatedAt
          _tmpApi.mediaSources = _tmpMediaSources
          _tmpApi.isDrmed = _tmpIsDrmed
        }
        // The constructor receives id, api and both composite ids. The rest is set on the new
        // Asset below.
        _item = Asset(_tmpId, _tmpApi!!, _tmpLectureCompositeId, _tmpResourceLectureCompositeId)
        val _tmpDownloadState: DownloadState
        val _tmp_8: Int
        _tmp_8 = _cursor.getInt(_cursorIndexOfDownloadState)
        // A stored integer that dbToDownloadState cannot map to a state throws, and the whole list
        // is lost.
        _tmpDownloadState = ModelTypeConverters.dbToDownloadState(_tmp_8)
            ?: throw IllegalStateException("Expected non-null com.veltaren.android.data.model.DownloadState, but it was null.")
        _item.downloadState = _tmpDownloadState
        val _tmp_9: Int?
        if (_cursor.isNull(_cursorIndexOfAdaptiveDownloadType)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfAdaptiveDownloadType)
        }
        // Optional: a NULL column ends up as whatever the converter returns for null.
        val _tmpAdaptiveDownloadType = ModelTypeConverters.dbToAdaptiveDownloadType(_tmp_9)
        _item.adaptiveDownloadType = _tmpAdaptiveDownloadType
        val _tmpDownloadProgress: Int
        _tmpDownloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress)
        _item.downloadProgress = _tmpDownloadProgress
        val _tmpOfflinePath: Map<String, List<String>>
        val _tmp_10: String?
        if (_cursor.isNull(_cursorIndexOfOfflinePath)) {
          _tmp_10 = null
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfOfflinePath)
        }
        // NULL throws without calling dbToMap. A string that maps to null throws as well.
        _tmpOfflinePath = (if (_tmp_10 == null) null else ModelTypeConverters.dbToMap(_tmp_10))
            ?: throw IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.util.List<java.lang.String>>, but it was null.")
        _item.offlinePath = _tmpOfflinePath
        val _tmpCaptions: List<Caption>
        val _tmp_11: String?
        if (_cursor.isNull(_cursorIndexOfCaptions)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfCaptions)
        }
        // The converter is called even for SQL NULL, and only a null result throws.
        _tmpCaptions = ModelTypeConverters.dbToCaptions(_tmp_11)
            ?: throw IllegalStateException("Expected non-null java.util.List<com.veltaren.android.data.model.asset.Caption>, but it was null.")
        _item.captions = _tmpCaptions
        val _tmpSlideSyndication: List<Syndication>
        val _tmp_12: String?
        if (_cursor.isNull(_cursorIndexOfSlideSyndication)) {
          _tmp_12 = null
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfSlideSyndication)
        }
        // A null list from dbToSyndication throws, as for captions.
        _tmpSlideSyndication = ModelTypeConverters.dbToSyndication(_tmp_12)
            ?: throw IllegalStateException("Expected non-null java.util.List<com.veltaren.android.data.model.asset.Syndication>, but it was null.")
        _item.slideSyndication = _tmpSlideSyndication
        val _tmpArticleBody: String?
        if (_cursor.isNull(_cursorIndexOfArticleBody)) {
          _tmpArticleBody = null
        } else {
          _tmpArticleBody = _cursor.getString(_cursorIndexOfArticleBody)
        }
        // The article body is kept as read, null allowed.
        _item._DISABLED_FIELD_articleBody = _tmpArticleBody
        // Rows are added in cursor order. An exception on any row means no list is returned.
        _result.add(_item)
      }
      return _result
    } finally {
      // The cursor closes, then the pooled query is released, on success and on failure.
      _cursor.close()
      `$_statement`.release()
    }
  }
}
