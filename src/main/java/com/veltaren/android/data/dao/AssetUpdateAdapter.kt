/*
 * Maps an Asset onto an UPDATE OR ABORT that rewrites all 24 columns of the row whose id equals
 * the entity's id. bind fills indices 1 to 24 in SET order, field for field like the insertion
 * adapter, and then index 25 for the WHERE clause. Under OR ABORT a constraint violation aborts
 * this statement and undoes its changes; it does not replace rows the way inserts do.
 */
package com.veltaren.android.data.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.veltaren.android.data.db.DataTypeConverters
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.asset.ApiAsset
import com.veltaren.android.data.model.converter.ModelTypeConverters

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class AssetUpdateAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<Asset>(database) {
  /**
   * 25 placeholders: the first 24 follow the SET list and the last belongs to WHERE. An Asset with
   * id 42 binds 42 at both 1 and 25, so the id column is rewritten with its own value.
   */
  public override fun createQuery(): String =
      "UPDATE OR ABORT `Asset` SET `id` = ?,`lectureCompositeId` = ?,`resourceLectureCompositeId` = ?,`downloadState` = ?,`adaptiveDownloadType` = ?,`downloadProgress` = ?,`offlinePath` = ?,`captions` = ?,`slideSyndication` = ?,`articleBody` = ?,`type` = ?,`title` = ?,`description` = ?,`contextInfo` = ?,`downloadUrl` = ?,`thumbnailUrl` = ?,`length` = ?,`hlsUrl` = ?,`fileSize` = ?,`fileName` = ?,`externalUrl` = ?,`updatedAt` = ?,`mediaSources` = ?,`isDrmed` = ? WHERE `id` = ?"

  /**
   * Every slot is bound for every entity, NULL included, so a statement reused across several
   * entities never keeps an earlier value.
   */
  public override fun bind(statement: SupportSQLiteStatement, entity: Asset) {
    statement.bindLong(1, entity.id)
    val _tmpLectureCompositeId: String? =
        ModelTypeConverters.compositeIdToDb(entity.lectureCompositeId)
    if (_tmpLectureCompositeId == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmpLectureCompositeId)
    }
    val _tmpResourceLectureCompositeId: String? =
        ModelTypeConverters.compositeIdToDb(entity.resourceLectureCompositeId)
    if (_tmpResourceLectureCompositeId == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpResourceLectureCompositeId)
    }
    // downloadStateToDb returns a non-null Int, so this column always receives a number.
    statement.bindLong(4, ModelTypeConverters.downloadStateToDb(entity.downloadState).toLong())
    val _tmpAdaptiveDownloadType: Int? =
        ModelTypeConverters.adaptiveDownloadTypeToDb(entity.adaptiveDownloadType)
    if (_tmpAdaptiveDownloadType == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpAdaptiveDownloadType.toLong())
    }
    // downloadProgress goes in unconverted, widened to Long.
    statement.bindLong(6, entity.downloadProgress.toLong())
    val _tmp: String? = ModelTypeConverters.mapToDb(entity.offlinePath)
    if (_tmp == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, _tmp)
    }
    val _tmp_1: String? = ModelTypeConverters.captionsToDb(entity.captions)
    if (_tmp_1 == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, _tmp_1)
    }
    val _tmp_2: String? = ModelTypeConverters.syndicationToDb(entity.slideSyndication)
    if (_tmp_2 == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, _tmp_2)
    }
    // The articleBody column takes _DISABLED_FIELD_articleBody as is, or NULL.
    if (entity._DISABLED_FIELD_articleBody == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, entity._DISABLED_FIELD_articleBody!!)
    }
    // A local reference so that the null check and all reads below see the same ApiAsset.
    val _tmpapi: ApiAsset? = entity.api
    if (_tmpapi != null) {
      val _tmpType: String? = ModelTypeConverters.toString(_tmpapi.type)
      if (_tmpType == null) {
        statement.bindNull(11)
      } else {
        statement.bindString(11, _tmpType)
      }
      if (_tmpapi.title == null) {
        statement.bindNull(12)
      } else {
        statement.bindString(12, _tmpapi.title!!)
      }
      if (_tmpapi.description == null) {
        statement.bindNull(13)
      } else {
        statement.bindString(13, _tmpapi.description!!)
      }
      if (_tmpapi.contextInfo == null) {
        statement.bindNull(14)
      } else {
        statement.bindString(14, _tmpapi.contextInfo!!)
      }
      val _tmp_3: String? = ModelTypeConverters.downloadInfotoDb(_tmpapi.downloadUrl)
      if (_tmp_3 == null) {
        statement.bindNull(15)
      } else {
        statement.bindString(15, _tmp_3)
      }
      if (_tmpapi.thumbnailUrl == null) {
        statement.bindNull(16)
      } else {
        statement.bindString(16, _tmpapi.thumbnailUrl!!)
      }
      statement.bindLong(17, _tmpapi.length.toLong())
      // The URI is stored as its string form, and NULL when hlsUrl is null.
      val _tmp_4: String? = _tmpapi.hlsUrl?.toString()
      if (_tmp_4 == null) {
        statement.bindNull(18)
      } else {
        statement.bindString(18, _tmp_4)
      }
      statement.bindLong(19, _tmpapi.fileSize)
      if (_tmpapi.fileName == null) {
        statement.bindNull(20)
      } else {
        statement.bindString(20, _tmpapi.fileName!!)
      }
      if (_tmpapi.externalUrl == null) {
        statement.bindNull(21)
      } else {
        statement.bindString(21, _tmpapi.externalUrl!!)
      }
      // The column gets the Long from fromInstant, or NULL when that gives null.
      val _tmp_5: Long? = DataTypeConverters.fromInstant(_tmpapi.updatedAt)
      if (_tmp_5 == null) {
        statement.bindNull(22)
      } else {
        statement.bindLong(22, _tmp_5)
      }
      val _tmp_6: String? = ModelTypeConverters.assetMediaSourceToDb(_tmpapi.mediaSources)
      if (_tmp_6 == null) {
        statement.bindNull(23)
      } else {
        statement.bindString(23, _tmp_6)
      }
      // true is written as 1 and false as 0.
      val _tmp_7: Int = if (_tmpapi.isDrmed) 1 else 0
      statement.bindLong(24, _tmp_7.toLong())
    } else {
      // With no api, the 14 columns 11 to 24 are set to NULL, the same pattern the insert path
      // writes and the readers check for.
      statement.bindNull(11)
      statement.bindNull(12)
      statement.bindNull(13)
      statement.bindNull(14)
      statement.bindNull(15)
      statement.bindNull(16)
      statement.bindNull(17)
      statement.bindNull(18)
      statement.bindNull(19)
      statement.bindNull(20)
      statement.bindNull(21)
      statement.bindNull(22)
      statement.bindNull(23)
      statement.bindNull(24)
    }
    // This is the WHERE id = ? slot. It uses the entity's own id, so only that row changes. If no
    // row has the id, nothing is updated and no error is raised.
    statement.bindLong(25, entity.id)
  }
}
