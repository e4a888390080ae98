package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.BadgeClassWithTopicQuery
import com.veltaren.android.graphql.apiplatform.type.URL

/**
 * Reads and writes one Assertion object. The object's braces are opened and closed by the obj()
 * wrapper that callers apply, not here.
 */
object `BadgeClassWithTopicQuery_ResponseAdapter$Assertion` : Adapter<BadgeClassWithTopicQuery.Assertion> {
    /**
     * Order matters because selectName returns the index in this list, and the branches below are
     * matched by that index.
     */
    val RESPONSE_NAMES = listOf("id", "issuedOn", "expires", "externalUrl", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassWithTopicQuery.Assertion {
        var id: String? = null
        var issuedOn: Any? = null
        var expires: Any? = null
        var externalUrl: String? = null
        var user: BadgeClassWithTopicQuery.User? = null
        loop@ while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
            // issuedOn and expires have no typed adapter, so they keep whatever JSON value
            // arrives. Only expires may be null.
            1 -> issuedOn = AnyAdapter.fromJson(reader, customScalarAdapters)
            2 -> expires = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
            // The URL scalar is converted by whatever adapter is registered in
            // customScalarAdapters for URL.type.
            3 -> externalUrl = customScalarAdapters.responseAdapterFor<String>(URL.type).fromJson(reader, customScalarAdapters)
            4 -> user = `BadgeClassWithTopicQuery_ResponseAdapter$User`.obj(false).fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        return BadgeClassWithTopicQuery.Assertion(
          id = id!!,
          issuedOn = issuedOn!!,
          expires = expires,
          externalUrl = externalUrl!!,
          user = user!!
        )
      }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassWithTopicQuery.Assertion) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("issuedOn")
        AnyAdapter.toJson(writer, customScalarAdapters, value.issuedOn)
        writer.name("expires")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.expires)
        writer.name("externalUrl")
        customScalarAdapters.responseAdapterFor<String>(URL.type).toJson(writer, customScalarAdapters, value.externalUrl)
        writer.name("user")
        `BadgeClassWithTopicQuery_ResponseAdapter$User`.obj(false).toJson(writer, customScalarAdapters, value.user)
    }
}
