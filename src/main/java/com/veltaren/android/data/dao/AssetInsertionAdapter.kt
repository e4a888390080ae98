/*
 * Maps an Asset onto a 24-column INSERT OR REPLACE row. Room's EntityInsertionAdapter compiles
 * createQuery and calls bind once per entity, so each bind index must match the column list
 * position by position. Converted fields go through ModelTypeConverters or DataTypeConverters and
 * are bound as NULL when the converter gives null. The api part fills columns 11 to 24, or sets
 * all of them to NULL when it is absent.
 */
package com.veltaren.android.data.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.veltaren.android.data.db.DataTypeConverters
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.asset.ApiAsset
import com.veltaren.android.data.model.converter.ModelTypeConverters

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class AssetInsertionAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<Asset>(database) {
  /**
   * The column order here fixes the index used in bind: id is 1, downloadState is 4, type is 11
   * and isDrmed is 24. Inserting a column in the middle shifts every later index in bind.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `Asset` (`id`,`lectureCompositeId`,`resourceLectureCompositeId`,`downloadState`,`adaptiveDownloadType`,`downloadProgress`,`offlinePath`,`captions`,`slideSyndication`,`articleBody`,`type`,`title`,`description`,`contextInfo`,`downloadUrl`,`thumbnailUrl`,`length`,`hlsUrl`,`fileSize`,`fileName`,`externalUrl`,`updatedAt`,`mediaSources`,`isDrmed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Each of the 24 slots is set for every entity, including the NULL cases. The compiled statement
   * is reused across a batch, so no slot can keep a value from the previous entity.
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
    // There is no null branch here: downloadStateToDb returns a non-null Int, so the column always
    // gets a number.
    statement.bindLong(4, ModelTypeConverters.downloadStateToDb(entity.downloadState).toLong())
    val _tmpAdaptiveDownloadType: Int? =
        ModelTypeConverters.adaptiveDownloadTypeToDb(entity.adaptiveDownloadType)
    if (_tmpAdaptiveDownloadType == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpAdaptiveDownloadType.toLong())
    }
    // downloadProgress needs no converter and is widened from Int to Long for bindLong.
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
    // The articleBody column is written from the property _DISABLED_FIELD_articleBody, and is
    // bound as NULL when that property is null.
    if (entity._DISABLED_FIELD_articleBody == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, entity._DISABLED_FIELD_articleBody!!)
    }
    // The local copy lets the null check and every read below work on the same ApiAsset reference.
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
      // When api is present, length always gets a number, widened from Int.
      statement.bindLong(17, _tmpapi.length.toLong())
      // hlsUrl is stored as its toString() form. The read callables turn it back into a Uri with
      // DataTypeConverters.toUri.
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
      // updatedAt is stored as the Long from fromInstant. The read callables reject a row whose
      // value maps back to null while other api columns are set.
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
      // isDrmed is stored as 1 or 0. The readers treat any nonzero value as true.
      val _tmp_7: Int = if (_tmpapi.isDrmed) 1 else 0
      statement.bindLong(24, _tmp_7.toLong())
    } else {
      // With no api, columns 11 to 24 are all NULL. The read callables test for exactly this
      // all-NULL pattern when they decide whether to build an ApiAsset.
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
  }
}
