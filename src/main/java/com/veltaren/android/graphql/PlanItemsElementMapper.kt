/*
 * Adapts PlanItemMapper for list reading, so each entry in a plan's items list becomes one plan
 * item.
 */
package com.veltaren.android.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object PlanItemsElementMapper : Function1<ResponseReader.ListItemReader, UserSubscriptionsTypes.UserSubscriptionsPlanItem> {
  override fun invoke(reader: ResponseReader.ListItemReader): UserSubscriptionsTypes.UserSubscriptionsPlanItem = reader.readObject(PlanItemMapper)
            }
