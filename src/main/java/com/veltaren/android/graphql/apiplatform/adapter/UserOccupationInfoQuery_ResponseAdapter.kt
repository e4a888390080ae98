/*
 * Reads the JSON response of UserOccupationInfoQuery into Kotlin data classes and writes those
 * classes back out as JSON. Data requires a userOccupationInfo object, which UserOccupationInfo
 * reads. That object has three optional nested objects, each with id and name (group, canonical
 * and raw), plus an optional isManager flag. Each fromJson loop uses selectName to assign values
 * to locals, so key order in the input does not matter and a repeated key keeps its last value.
 * Required fields are checked with !! only after the loop. Each toJson writes every field name in
 * a fixed order, and the obj wrappers supply the braces.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.UserOccupationInfoQuery

object UserOccupationInfoQuery_ResponseAdapter {

  /**
   * Canonical, Group and Raw read the same id and name shape, but separate adapters are kept so
   * that each one yields its own class.
   */
  object Canonical : Adapter<UserOccupationInfoQuery.Canonical> {
    val RESPONSE_NAMES = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserOccupationInfoQuery.Canonical {
      var id: String? = null
      var name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. An object like {"id":"7"} with no name leaves name null, and
      // name!! throws NullPointerException.
      return UserOccupationInfoQuery.Canonical(
        id = id!!,
        name = name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserOccupationInfoQuery.Canonical) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Data : Adapter<UserOccupationInfoQuery.Data> {
    val RESPONSE_NAMES = listOf("userOccupationInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserOccupationInfoQuery.Data {
      var userOccupationInfo: UserOccupationInfoQuery.UserOccupationInfo? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable wrapper here, so this field cannot be null in the response. If
          // the key is absent, userOccupationInfo!! below throws.
          0 -> userOccupationInfo = UserOccupationInfo.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserOccupationInfoQuery.Data(
        userOccupationInfo = userOccupationInfo!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserOccupationInfoQuery.Data) {
      writer.name("userOccupationInfo")
      // The same non-null obj adapter is used for writing, so value.userOccupationInfo is always
      // written as an object.
      UserOccupationInfo.obj(false).toJson(writer, customScalarAdapters, value.userOccupationInfo)
    }
  }

  object Group : Adapter<UserOccupationInfoQuery.Group> {
    val RESPONSE_NAMES = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserOccupationInfoQuery.Group {
      var id: String? = null
      var name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The same required-field rule applies as in Canonical: a Group object without id or name
      // fails here instead of producing a partial value.
      return UserOccupationInfoQuery.Group(
        id = id!!,
        name = name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserOccupationInfoQuery.Group) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Raw : Adapter<UserOccupationInfoQuery.Raw> {
    val RESPONSE_NAMES = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserOccupationInfoQuery.Raw {
      var id: String? = null
      var name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Raw applies the same checks as Group and Canonical. A missing id or name throws at the !!
      // on that field.
      return UserOccupationInfoQuery.Raw(
        id = id!!,
        name = name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserOccupationInfoQuery.Raw) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object UserOccupationInfo : Adapter<UserOccupationInfoQuery.UserOccupationInfo> {
    /**
     * The indices 0 to 3 returned by selectName follow this list's order, so the when branches
     * below must stay aligned with it.
     */
    val RESPONSE_NAMES = listOf("group", "canonical", "raw", "isManager")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserOccupationInfoQuery.UserOccupationInfo {
      var group: UserOccupationInfoQuery.Group? = null
      var canonical: UserOccupationInfoQuery.Canonical? = null
      var raw: UserOccupationInfoQuery.Raw? = null
      var isManager: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable wrapper maps a JSON null to Kotlin null. The inner obj adapter then reads
          // id and name through Group.
          0 -> group = Group.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> canonical = Canonical.obj(false).nullable().fromJson(reader, customScalarAdapters)
          2 -> raw = Raw.obj(false).nullable().fromJson(reader, customScalarAdapters)
          // NullableBooleanAdapter lets isManager be null, while true and false pass through
          // unchanged.
          3 -> isManager = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field here is optional. A missing key or a JSON null leaves that variable null, so
      // {"isManager":true} alone yields UserOccupationInfo(null, null, null, true).
      return UserOccupationInfoQuery.UserOccupationInfo(
        group = group,
        canonical = canonical,
        raw = raw,
        isManager = isManager
      )
    }

    /**
     * All four names are always written, with null for any absent value. A response read with
     * missing keys therefore comes back out with explicit nulls.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserOccupationInfoQuery.UserOccupationInfo) {
      writer.name("group")
      Group.obj(false).nullable().toJson(writer, customScalarAdapters, value.group)
      writer.name("canonical")
      Canonical.obj(false).nullable().toJson(writer, customScalarAdapters, value.canonical)
      writer.name("raw")
      Raw.obj(false).nullable().toJson(writer, customScalarAdapters, value.raw)
      writer.name("isManager")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isManager)
    }
  }
}
