package com.veltaren.android.data.dao

import android.os.CancellationSignal
import androidx.compose.foundation.text.a
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import com.instabug.chat.annotation.h
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.core.AbstractEntity
import com.veltaren.android.data.model.core.SimpleEntity

/**
 * Room-backed AssetDao. Each method binds its arguments from index 1, in the order their
 * placeholders appear in the SQL. It then hands the read or write to a Callable that works through
 * the shared database.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AssetDao_Impl(
  database: RoomDatabase,
) : AssetDao() {
  public val database: RoomDatabase

  public val insertionAdapter: EntityInsertionAdapter<Asset>

  public val deletionOrUpdateAdapter: EntityDeletionOrUpdateAdapter<Asset>

  public val deleteByIdStatement: SharedSQLiteStatement

  init {
    this.database = database
    // The adapters and the delete statement are built once here and reused by every call through
    // this instance.
    this.insertionAdapter = AssetInsertionAdapter(database)
    this.deletionOrUpdateAdapter = AssetDeletionAdapter(database)
    // The update adapter is created but not stored.
    AssetUpdateAdapter(database)
    this.deleteByIdStatement = DeleteAssetByIdStatement(database)
  }

  public override suspend fun delete(item: SimpleEntity) {
    // The cast throws ClassCastException for any SimpleEntity that is not an Asset.
    return CoroutinesRoom.c(database, DeleteAssetCallable(this, item as Asset))
  }

  public override suspend fun deleteById(id: Long) {
    return CoroutinesRoom.c(database, DeleteAssetByIdCallable(this, id))
  }

  public override suspend fun getById(id: Long): Asset? {
    // One placeholder, one argument. When no row matches, the result is null, not an exception.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.d(1, "SELECT * FROM asset WHERE id = ?")
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = DBUtil.a()
    return CoroutinesRoom.b(database, _cancellationSignal,
      GetAssetByIdCallable(this, _statement))
  }

  /**
   * The placeholder count always equals ids.size: ids [4, 9] give two placeholders, bound at
   * indexes 1 and 2. Repeated ids do not repeat rows, since IN matches each row at most once.
   * There is no ORDER BY, so the result order is not tied to the order of ids.
   */
  public override suspend fun getByIds(ids: LongArray): List<Asset> {
    val _stringBuilder: StringBuilder = a.p("SELECT * FROM asset WHERE id IN (")
    val _inputSize: Int = ids.size
    val _argCount: Int = 0 + _inputSize
    // Completes the SQL with one placeholder per id
    val _sql: String = h.j(_stringBuilder, _inputSize, ")")
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.d(_argCount, _sql)
    var _argIndex: Int = 1
    for (_item: Long in ids) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = DBUtil.a()
    return CoroutinesRoom.b(database, _cancellationSignal,
      GetAssetsByIdsCallable(this, _statement))
  }

  public override suspend fun insert(item: AbstractEntity): Long {
    // The same cast rule as delete applies here.
    return CoroutinesRoom.c(database, InsertAssetCallable(this, item as Asset))
  }

  public override suspend fun insertAll(items: Collection<Asset>): LongArray {
    return CoroutinesRoom.c(database, InsertAssetsCallable(this, items))
  }

  public override suspend fun getDownloadedAssets(): List<Asset> {
    // An asset reached through several downloaded lectures of subscribed courses appears once per
    // such lecture, because there is no DISTINCT.
    val _sql: String =
        "\n        SELECT asset.* \n        FROM asset\n        JOIN lecture ON (lecture.assetId = asset.id)\n        JOIN course ON (lecture.courseId = course.id)\n        WHERE course.isUserSubscribed = 1 AND lecture.isDownloaded = 1\n    "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.d(0, _sql)
    val _cancellationSignal: CancellationSignal? = DBUtil.a()
    return CoroutinesRoom.b(database, _cancellationSignal,
      GetDownloadedAssetsCallable(this, _statement))
  }

  public override suspend fun getByResourceLectureId(compositeId: LectureCompositeId):
      List<Asset> {
    val _statement: RoomSQLiteQuery =
        RoomSQLiteQuery.d(1, "SELECT * FROM asset WHERE resourceLectureCompositeId = ?")
    var _argIndex: Int = 1
    // When the converter returns null, NULL is bound. "= NULL" is never true in SQL, so the list
    // then comes back empty.
    val _tmp: String? = ModelTypeConverters.compositeIdToDb(compositeId)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    val _cancellationSignal: CancellationSignal? = DBUtil.a()
    return CoroutinesRoom.b(database, _cancellationSignal,
      GetAssetsByResourceLectureIdCallable(this, _statement))
  }

  /**
   * Each state is bound as its converted Int. This is the same encoding the adapters write to
   * downloadState, so the comparison lines up with stored rows.
   */
  public override suspend fun countByDownloadStates(downloadStates: Array<DownloadState>): Int {
    val _stringBuilder: StringBuilder = a.p("SELECT COUNT(*) FROM asset WHERE downloadState IN (")
    val _inputSize: Int = downloadStates.size
    val _argCount: Int = 0 + _inputSize
    // Completes the SQL with one placeholder per state
    val _sql: String = h.j(_stringBuilder, _inputSize, ")")
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.d(_argCount, _sql)
    var _argIndex: Int = 1
    for (_item: DownloadState in downloadStates) {
      val _tmp: Int = ModelTypeConverters.downloadStateToDb(_item)
      _statement.bindLong(_argIndex, _tmp.toLong())
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = DBUtil.a()
    return CoroutinesRoom.b(database, _cancellationSignal,
      CountAssetsByDownloadStatesCallable(this, _statement))
  }

  /**
   * downloadStates are bound as raw Ints with no conversion, so callers must pass the stored
   * encoding of each state.
   */
  public override suspend fun getAssetsExcludingCoursesAndStates(
    courseIds: LongArray,
    downloadStates: IntArray,
  ): List<Asset> {
    val _stringBuilder: StringBuilder = a.p(
        "\n        SELECT asset.*\n        FROM course JOIN lecture ON (course.id = lecture.courseId) JOIN asset ON (lecture.assetId = asset.id)\n        WHERE course.id NOT IN (")
    val _inputSize: Int = courseIds.size
    StringUtil.a(_stringBuilder, _inputSize)
    // This append closes the course-id list and opens the state list. Both lists draw on one run
    // of placeholders.
    val _stringBuilder_1: StringBuilder = _stringBuilder.append(") AND asset.downloadState IN (")
    val _inputSize_1: Int = downloadStates.size
    // This must equal the total number of placeholders. For example, courseIds [10, 20] and
    // downloadStates [3] give 3 arguments.
    val _argCount: Int = (0 + _inputSize) + _inputSize_1
    // Completes the SQL with one placeholder per download state
    val _sql: String = h.j(_stringBuilder_1, _inputSize_1, ")\n    ")
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.d(_argCount, _sql)
    var _argIndex: Int = 1
    for (_item: Long in courseIds) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    // State slots follow the course-id slots: in that example the ids go to 1 and 2 and the state
    // to 3. Starting at 1 would overwrite the course ids.
    var _argIndex_1: Int = 1 + _inputSize
    for (_item_1: Int in downloadStates) {
      _statement.bindLong(_argIndex_1, _item_1.toLong())
      _argIndex_1++
    }
    val _cancellationSignal: CancellationSignal? = DBUtil.a()
    return CoroutinesRoom.b(database, _cancellationSignal,
      GetAssetsExcludingCoursesAndStatesCallable(this, _statement))
  }
}
