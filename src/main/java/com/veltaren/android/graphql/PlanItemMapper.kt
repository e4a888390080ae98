/*
 * Reads one plan item: a required typename and a name taken from a custom-type field and cast to
 * String, so a null name fails the cast.
 */
package com.veltaren.android.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object PlanItemMapper : Function1<ResponseReader, UserSubscriptionsTypes.UserSubscriptionsPlanItem> {
  override fun invoke(reader: ResponseReader): UserSubscriptionsTypes.UserSubscriptionsPlanItem = UserSubscriptionsTypes.UserSubscriptionsPlanItem(
      __typename = reader.readString(UserSubscriptionsTypes.UserSubscriptionsPlanItem.RESPONSE_FIELDS[0])!!,
      name = reader.readCustomType(UserSubscriptionsTypes.UserSubscriptionsPlanItem.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String
)
            }
