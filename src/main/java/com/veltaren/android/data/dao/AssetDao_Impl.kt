/*
 * Implements the asset data-access methods on a Room database. Each suspend method prepares SQL,
 * binds its arguments and hands a Callable to CoroutinesRoom.execute, passing true for writes and
 * false for reads. Reads take a pooled RoomSQLiteQuery here and hand it to a Get or Count
 * callable. That callable opens the cursor, maps the rows and releases the query in its finally
 * block. Writes use the adapters and the shared delete statement built once in init, which the
 * insert and delete callables reach through this object's public fields.
 */
package com.veltaren.android.data.dao

import androidx.room.util.createCancellationSignal
import androidx.room.util.appendPlaceholders
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.core.AbstractEntity
import com.veltaren.android.data.model.core.SimpleEntity

/**
 * All fields are public so that the separate callable classes in this package can read them
 * through the _dao reference they are given.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AssetDao_Impl(
  database: RoomDatabase,
) : AssetDao() {
  /**
   * Every callable reaches the database through _dao.database to open cursors, begin transactions
   * and run statements.
   */
  public val database: RoomDatabase

  /**
   * Holds the INSERT OR REPLACE adapter that insert and insertAll use. A row whose key clashes
   * with an existing one replaces it instead of failing the insert.
   */
  public val insertionAdapter: EntityInsertionAdapter<Asset>

  /**
   * Holds an AssetDeletionAdapter, whose SQL matches on id alone. delete() therefore removes the
   * row with the item's id whatever the item's other fields contain.
   */
  public val deletionOrUpdateAdapter: EntityDeletionOrUpdateAdapter<Asset>

  /**
   * Shared one-argument DELETE used by deleteById. A user must acquire it, bind it and release it
   * so that later calls can reuse the compiled statement.
   */
  public val deleteByIdStatement: SharedSQLiteStatement

  init {
    this.database = database
    this.insertionAdapter = AssetInsertionAdapter(database)
    this.deletionOrUpdateAdapter = AssetDeletionAdapter(database)
    // The update adapter is created but not stored.
    AssetUpdateAdapter(database)
    // Only the SQL source is fixed here. The statement is compiled from
    // DeleteAssetByIdStatement.createQuery when it is first acquired.
    this.deleteByIdStatement = DeleteAssetByIdStatement(database)
  }

  /**
   * The callable runs the deletion adapter between begin and end of a transaction. An exception
   * leaves the transaction unmarked as successful, so nothing is committed.
   */
  public override suspend fun delete(item: Asset) {
    return CoroutinesRoom.execute(database, true, DeleteAssetCallable(this, item as Asset))
  }

  /**
   * An id with no matching row deletes nothing and raises no error. The update simply affects zero
   * rows.
   */
  public override suspend fun deleteById(id: Long) {
    return CoroutinesRoom.execute(database, true, DeleteAssetByIdCallable(this, id))
  }

  /**
   * Returns null when no row has this id. Otherwise it returns the first matching row as mapped by
   * GetAssetByIdCallable.
   */
  public override suspend fun getById(id: Long): Asset? {
    // The query comes from Room's pool and is sized for exactly one argument at index 1. From here
    // GetAssetByIdCallable owns it and must release it.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM asset WHERE id = ?", 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    // CoroutinesRoom uses the signal to cancel the running query when the calling coroutine is
    // cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal,
      GetAssetByIdCallable(this, _statement))
  }

  /**
   * For ids [4, 9, 12] the SQL ends in IN (?,?,?), with 4, 9 and 12 bound at indices 1 to 3. An
   * empty array leaves IN () with nothing bound; SQLite accepts that and matches no row. There is
   * no ORDER BY, so the list need not follow the order of ids, and ids with no row are simply
   * absent.
   */
  public override suspend fun getByIds(ids: LongArray): List<Asset> {
    val _stringBuilder: StringBuilder = StringBuilder("SELECT * FROM asset WHERE id IN (")
    val _inputSize: Int = ids.size
    // _argCount must equal the number of ? marks, because acquire sizes the query's bind slots
    // from it.
    val _argCount: Int = 0 + _inputSize
    // Completes the SQL with one placeholder per id
    val _sql: String = _stringBuilder.also { appendPlaceholders(it, _inputSize) }.append(")").toString()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // SQLite bind indices start at 1, which is why _argIndex starts at 1 and advances once per id.
    for (_item: Long in ids) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal,
      GetAssetsByIdsCallable(this, _statement))
  }

  /**
   * Returns the row id from insertAndReturnId. Because the SQL is INSERT OR REPLACE, an asset
   * whose id already exists overwrites that row.
   */
  public override suspend fun insert(item: Asset): Long {
    return CoroutinesRoom.execute(database, true, InsertAssetCallable(this, item as Asset))
  }

  /**
   * The whole collection is inserted inside one transaction. If any item throws, none of the batch
   * is committed. Otherwise the array holds one row id per item, in the collection's iteration
   * order.
   */
  public override suspend fun insertAll(items: Collection<Asset>): LongArray {
    return CoroutinesRoom.execute(database, true, InsertAssetsCallable(this, items))
  }

  /**
   * Selects assets of lectures flagged as downloaded, in courses the user is subscribed to. The
   * joins are not DISTINCT, so an asset linked from two such lectures appears twice.
   */
  public override suspend fun getDownloadedAssets(): List<Asset> {
    val _sql: String =
        "\n        SELECT asset.* \n        FROM asset\n        JOIN lecture ON (lecture.assetId = asset.id)\n        JOIN course ON (lecture.courseId = course.id)\n        WHERE course.isUserSubscribed = 1 AND lecture.isDownloaded = 1\n    "
    // The acquired query has zero arguments because the filter values 1 are written into the SQL
    // text.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal,
      GetDownloadedAssetsCallable(this, _statement))
  }

  /**
   * Compares resourceLectureCompositeId with the composite id in the string form the insertion
   * adapter also stores.
   */
  public override suspend fun getByResourceLectureId(compositeId: LectureCompositeId):
      List<Asset> {
    val _statement: RoomSQLiteQuery =
        RoomSQLiteQuery.acquire("SELECT * FROM asset WHERE resourceLectureCompositeId = ?", 1)
    var _argIndex: Int = 1
    val _tmp: String? = ModelTypeConverters.compositeIdToDb(compositeId)
    // If the converter gives null, the argument is bound as NULL. A comparison with = NULL is
    // never true in SQL, so that case returns an empty list.
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal,
      GetAssetsByResourceLectureIdCallable(this, _statement))
  }

  /**
   * With two states the SQL ends in IN (?,?), each bound as the integer from downloadStateToDb. An
   * empty array gives IN (), which matches nothing, so the count is 0.
   */
  public override suspend fun countByDownloadStates(downloadStates: Array<DownloadState>): Int {
    val _stringBuilder: StringBuilder = StringBuilder("SELECT COUNT(*) FROM asset WHERE downloadState IN (")
    val _inputSize: Int = downloadStates.size
    val _argCount: Int = 0 + _inputSize
    // Completes the SQL with one placeholder per state
    val _sql: String = _stringBuilder.also { appendPlaceholders(it, _inputSize) }.append(")").toString()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: DownloadState in downloadStates) {
      // Each state goes through the same integer mapping that the insertion adapter uses for the
      // downloadState column, so the comparison is made against the stored values.
      val _tmp: Int = ModelTypeConverters.downloadStateToDb(_item)
      _statement.bindLong(_argIndex, _tmp.toLong())
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal,
      CountAssetsByDownloadStatesCallable(this, _statement))
  }

  /**
   * Returns assets reached through course and lecture rows, keeping those whose course id is not
   * in courseIds and whose stored downloadState is one of downloadStates. The states are bound as
   * raw integers with no conversion, so callers must pass the stored values. An empty courseIds
   * makes NOT IN () true for every course.
   */
  public override suspend fun getAssetsExcludingCoursesAndStates(
    courseIds: LongArray,
    downloadStates: IntArray,
  ): List<Asset> {
    val _stringBuilder: StringBuilder = StringBuilder(
        "\n        SELECT asset.*\n        FROM course JOIN lecture ON (course.id = lecture.courseId) JOIN asset ON (lecture.assetId = asset.id)\n        WHERE course.id NOT IN (")
    val _inputSize: Int = courseIds.size
    // The course placeholders are appended first because their bind indices come before those of
    // the states.
    appendPlaceholders(_stringBuilder, _inputSize)
    val _stringBuilder_1: StringBuilder = _stringBuilder.append(") AND asset.downloadState IN (")
    val _inputSize_1: Int = downloadStates.size
    // For courseIds [3, 5] and downloadStates [1, 2]: four arguments, NOT IN (?,?) followed by IN
    // (?,?).
    val _argCount: Int = (0 + _inputSize) + _inputSize_1
    // Completes the SQL with one placeholder per download state
    val _sql: String = _stringBuilder_1.also { appendPlaceholders(it, _inputSize_1) }.append(")\n    ").toString()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: Long in courseIds) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    // State bindings continue right after the course ids. With two course ids, the first state
    // goes to index 3, which matches the placeholder order in the SQL.
    var _argIndex_1: Int = 1 + _inputSize
    for (_item_1: Int in downloadStates) {
      _statement.bindLong(_argIndex_1, _item_1.toLong())
      _argIndex_1++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal,
      GetAssetsExcludingCoursesAndStatesCallable(this, _statement))
  }
}
