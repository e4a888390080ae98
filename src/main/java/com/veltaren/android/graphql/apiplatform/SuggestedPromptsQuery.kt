/*
 * Describes the SuggestedPrompts GraphQL query for an Apollo client. The constructor values are
 * the query's variables: serializeVariables writes them to JSON through the variables adapter, and
 * adapter() reads the response into Data, which holds one LearningAssistantSuggestedPrompts with
 * its list of Item. The client sends OPERATION_DOCUMENT or OPERATION_ID, as returned by document()
 * and id(), together with those variables.
 */
package com.veltaren.android.graphql.apiplatform

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.adapter.SuggestedPromptsQuery_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.adapter.SuggestedPromptsQuery_VariablesAdapter
import com.veltaren.android.graphql.apiplatform.type.LearningAssistantChatName
import com.veltaren.android.graphql.apiplatform.type.LearningAssistantSuggestedPromptPageSource
import java.io.IOException

// Operation: SuggestedPrompts
@Suppress(
  "unused",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "ConstPropertyName",
)
/**
 * name and pageSource are required by the document. page and size default to Optional.Absent,
 * which in Apollo leaves the variable unset, unlike Optional.Present(null). size carries the
 * MaxResultsPerPage scalar and is typed Any?.
 */
public class SuggestedPromptsQuery(
  public val name: LearningAssistantChatName,
  public val pageSource: LearningAssistantSuggestedPromptPageSource,
  public val page: Optional<Int?> = Optional.Absent,
  public val size: Optional<Any?> = Optional.Absent,
) : Query<SuggestedPromptsQuery.Data> {
  public companion object {
    public const val OPERATION_ID: String =
        "f5d76b7b32bb2c6cf6cb7e6c15ebd6c06222c45eda8b8f0d2079b00016ce4044"

    /**
     * The selected fields and their nesting must stay in step with Data,
     * LearningAssistantSuggestedPrompts and Item, because the response adapter fills those classes
     * from this selection.
     */
    public const val OPERATION_DOCUMENT: String =
        "query SuggestedPrompts(\$name: LearningAssistantChatName!, \$pageSource: LearningAssistantSuggestedPromptPageSource!, \$page: Int, \$size: MaxResultsPerPage) { learningAssistantSuggestedPrompts(name: \$name, pageSource: \$pageSource, page: \$page, size: \$size) { items { id template __typename } } }"
  }

  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = "SuggestedPrompts"

  /**
   * The operation's root field, on the schema's Query type. Its selections are not listed: no
   * normalized cache reads them.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  public override fun adapter(): ObjectAdapter<Data> = SuggestedPromptsQuery_ResponseAdapter.Data.obj()

  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // This object itself is passed, so the adapter takes the variable values from the constructor
    // properties.
    SuggestedPromptsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public data class LearningAssistantSuggestedPrompts(
    public val items: kotlin.collections.List<Item>,
  )

  /**
   * Neither learningAssistantSuggestedPrompts nor its items list is nullable, so a successful
   * parse always yields a list, possibly empty.
   */
  public data class Data(
    public val learningAssistantSuggestedPrompts: LearningAssistantSuggestedPrompts,
  ) : Query.Data

  /**
   * __typename is held here because the document selects it on every item.
   */
  public data class Item(
    public val id: String,
    public val template: String,
    public val __typename: String,
  )
}
