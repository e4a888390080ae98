/*
 * Defines a GraphQL mutation that asks the server to store a badge assertion taken from an
 * external URL, and models its reply as nested immutable classes. The companion constants supply
 * the id, document text and name that the client sends. serializeVariables writes externalUrl
 * through the variables adapter, and adapter() returns the response adapter that builds Data from
 * JSON. Data holds BadgeAssertionStoreByUrl, which holds an optional BadgeAssertion, whose
 * BadgeClass carries an Image, an Issuer and an optional Topic. Every class compares and hashes by
 * value over all of its fields.
 */
package com.veltaren.android.graphql.apiplatform

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.adapter.StoreAssertionByUrlMutation_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.adapter.StoreAssertionByUrlMutation_VariablesAdapter

/**
 * externalUrl is the only variable, and equals and hashCode use only it, so two instances built
 * from the same URL are equal.
 */
public class StoreAssertionByUrlMutation(
  public val externalUrl: String,
) : Mutation<StoreAssertionByUrlMutation.Data> {
  /**
   * Returns the companion constant, so every instance reports the same id whatever its
   * externalUrl.
   */
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * The adapter reads externalUrl from this instance; customScalarAdapters is passed along
   * unchanged for any custom scalar it writes.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    StoreAssertionByUrlMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The operation's root field, on the schema's Mutation type. Its selections are not listed: no
   * normalized cache reads them.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  /**
   * obj(false) wraps the Data adapter without buffering the JSON first, so fields are read in the
   * order they arrive.
   */
  public override fun adapter(): ObjectAdapter<Data> =
      StoreAssertionByUrlMutation_ResponseAdapter.Data.obj(false)

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is StoreAssertionByUrlMutation) return false

    return externalUrl == other.externalUrl
  }

  public override fun hashCode(): Int = externalUrl.hashCode()

  public override fun toString(): String = "StoreAssertionByUrlMutation(externalUrl=$externalUrl)"
  public companion object {
    public const val OPERATION_ID: String =
        "833cd5ecf831821ffb4bef2e97b46066b1e49af0ad5d48413874cceded1cc404"

    /**
     * This selection set fixes the fields of the nested classes below; a field added here needs a
     * matching constructor parameter and response adapter entry.
     */
    public const val OPERATION_DOCUMENT: String =
        "mutation storeAssertionByUrl(\$externalUrl: URL!) { badgeAssertionStoreByUrl(externalUrl: \$externalUrl) { badgeAssertion { id issuedOn expires externalUrl badgeClass { id name image { id } issuer { name } topic { id } } } } }"

    public const val OPERATION_NAME: String = "storeAssertionByUrl"
  }

  /**
   * badgeAssertionStoreByUrl is nullable, so a response whose root field is null still parses into
   * a Data.
   */
  public class Data(
    public val badgeAssertionStoreByUrl: BadgeAssertionStoreByUrl?,
  ) : Mutation.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Data) return false

      return badgeAssertionStoreByUrl == other.badgeAssertionStoreByUrl
    }

    /**
     * Kotlin's nullable hashCode extension returns 0 for null, so Data(null) hashes to 0 instead
     * of throwing.
     */
    public override fun hashCode(): Int = badgeAssertionStoreByUrl.hashCode()

    public override fun toString(): String = "Data(badgeAssertionStoreByUrl=$badgeAssertionStoreByUrl)"
  }

  public class BadgeAssertionStoreByUrl(
    public val badgeAssertion: BadgeAssertion?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is BadgeAssertionStoreByUrl) return false

      return badgeAssertion == other.badgeAssertion
    }

    public override fun hashCode(): Int = badgeAssertion.hashCode()

    public override fun toString(): String =
        "BadgeAssertionStoreByUrl(badgeAssertion=$badgeAssertion)"
  }

  /**
   * issuedOn and expires arrive as Any; they are compared with their own equals, and only expires
   * may be absent.
   */
  public class BadgeAssertion(
    public val id: String,
    public val issuedOn: Any,
    public val expires: Any?,
    public val externalUrl: String,
    public val badgeClass: BadgeClass,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is BadgeAssertion) return false

      if (id != other.id) return false

      if (issuedOn != other.issuedOn) return false

      if (expires != other.expires) return false

      if (externalUrl != other.externalUrl) return false

      return badgeClass == other.badgeClass
    }

    public override fun hashCode(): Int {
      var result = id.hashCode()
      // Each step multiplies by 31 and adds the next field's hash, with Int overflow wrapping
      // silently; for example, if id hashed to 1 and every other field to 0, the result would be
      // 31, 961, 29791 and then 923521.
      result = 31 * result + issuedOn.hashCode()
      // A null expires contributes 0, which keeps the hash consistent with equals treating two
      // nulls as equal.
      result = 31 * result + (expires?.hashCode() ?: 0)
      result = 31 * result + externalUrl.hashCode()
      result = 31 * result + badgeClass.hashCode()
      return result
    }

    public override fun toString(): String =
        "BadgeAssertion(id=$id, issuedOn=$issuedOn, expires=$expires, externalUrl=$externalUrl, badgeClass=$badgeClass)"
  }

  /**
   * topic is the only optional field; image and issuer must be present for the response to parse.
   */
  public class BadgeClass(
    public val id: String,
    public val name: String,
    public val image: Image,
    public val issuer: Issuer,
    public val topic: Topic?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is BadgeClass) return false

      if (id != other.id) return false

      if (name != other.name) return false

      if (image != other.image) return false

      if (issuer != other.issuer) return false

      return topic == other.topic
    }

    public override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + image.hashCode()
      result = 31 * result + issuer.hashCode()
      // A null topic adds 0, as expires does in BadgeAssertion.
      result = 31 * result + (topic?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "BadgeClass(id=$id, name=$name, image=$image, issuer=$issuer, topic=$topic)"
  }

  public class Image(
    public val id: String,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Image) return false

      return id == other.id
    }

    public override fun hashCode(): Int = id.hashCode()

    public override fun toString(): String = "Image(id=$id)"
  }

  /**
   * Issuer holds only name because that is the only issuer field the document selects, so issuers
   * with the same name are equal.
   */
  public class Issuer(
    public val name: String,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Issuer) return false

      return name == other.name
    }

    public override fun hashCode(): Int = name.hashCode()

    public override fun toString(): String = "Issuer(name=$name)"
  }

  /**
   * Topic is identified by id alone; its equality and hash use nothing else.
   */
  public class Topic(
    public val id: String,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Topic) return false

      return id == other.id
    }

    public override fun hashCode(): Int = id.hashCode()

    public override fun toString(): String = "Topic(id=$id)"
  }
}
