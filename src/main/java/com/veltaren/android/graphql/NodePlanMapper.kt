/*
 * Reads one subscription plan, with an optional image URL and an optional items list whose entries
 * are read through PlanItemsElementMapper.
 */
package com.veltaren.android.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object NodePlanMapper : Function1<ResponseReader, UserSubscriptionsTypes.UserSubscriptionsPlan> {
  override fun invoke(reader: ResponseReader): UserSubscriptionsTypes.UserSubscriptionsPlan = UserSubscriptionsTypes.UserSubscriptionsPlan(
      __typename = reader.readString(UserSubscriptionsTypes.UserSubscriptionsPlan.RESPONSE_FIELDS[0])!!,
      id = reader.readCustomType(UserSubscriptionsTypes.UserSubscriptionsPlan.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String,
      imageUrl = reader.readString(UserSubscriptionsTypes.UserSubscriptionsPlan.RESPONSE_FIELDS[2]),
      items = reader.readList(UserSubscriptionsTypes.UserSubscriptionsPlan.RESPONSE_FIELDS[3], PlanItemsElementMapper)?.map { it!! }
)
            }
