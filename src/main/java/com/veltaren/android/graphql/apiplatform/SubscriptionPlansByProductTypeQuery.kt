package com.veltaren.android.graphql.apiplatform

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.adapter.SubscriptionPlansByProductTypeQuery_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.type.CurrencyCode
import com.veltaren.android.graphql.apiplatform.type.DateIntervalType
import com.veltaren.android.graphql.apiplatform.type.SubscriptionPlanProductType

/**
 * Has no variables, so every instance asks for the same thing: consumer subscription plans with
 * their monthly and annual price options.
 */
class SubscriptionPlansByProductTypeQuery : Query<SubscriptionPlansByProductTypeQuery.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * false is passed as the adapter's buffered flag.
     */
    /**
     * The operation's root field, on the schema's Query type. Its selections are not listed: no
     * normalized cache reads them.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    override fun adapter(): ObjectAdapter<Data> = SubscriptionPlansByProductTypeQuery_ResponseAdapter.Data.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The query has no variables.
    }

    /**
     * With no variables, instances hold no state, so any two instances of this class are equal.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == this.javaClass

    /**
     * Hashes by class to stay consistent with equals, which compares only the class.
     */
    override fun hashCode(): Int = this::class.hashCode()

    data class Data(
        /**
         * List of subscription plans based on filters required
         */
        val subscriptionPlans: List<SubscriptionPlan>
    ) : Query.Data

    data class SubscriptionPlan(
        /**
         * Unique identifier for subscription plan
         */
        val id: String,
        /**
         * Product type identifier
         */
        val productType: SubscriptionPlanProductType,
        /**
         * Learn more URL about this subscription plan
         */
        val urlLearnMore: String,
        /**
         * Express checkout URL for this subscription plan
         */
        val urlExpressCheckout: String,
        /**
         * Price options of the plan
         */
        val priceOptions: List<PriceOption>
    )

    /**
     * __typename tells which branch is filled. For the two listed types, the matching field is
     * non-null and the other is null. For any other type, both are null.
     */
    data class PriceOption(
        val __typename: String,
        val onMonthlySubscriptionPlanPricingOption: OnMonthlySubscriptionPlanPricingOption?,
        val onAnnualSubscriptionPlanPricingOption: OnAnnualSubscriptionPlanPricingOption?
    )

    data class OnMonthlySubscriptionPlanPricingOption(
        /**
         * Unique identifier for pricing option
         */
        val id: String,
        /**
         * List price of subscription. The amount & currency for the price of subscription
         */
        val listPrice: ListPrice,
        /**
         * An object representing the terms of the free trial
         */
        val trial: Trial?,
        /**
         * Renewal interval, the length of time and type of units of a renewal period
         */
        val renewalInterval: RenewalInterval
    )

    /**
     * The amount is kept as a String rather than a number. It and the currency may each be null.
     */
    data class ListPrice(
        /**
         * The quantity of currency. May be null
         */
        val amount: String?,
        /**
         * The ISO 4217 currency code of the amount. E.g., USD, CAD, EUR
         */
        val currency: CurrencyCode?
    )

    data class Trial(
        /**
         * Date interval pertaining to corresponding free trial
         */
        val dateInterval: DateInterval
    )

    data class DateInterval(
        /**
         * The type of date interval
         */
        val type: DateIntervalType,
        /**
         * The number of date intervals
         */
        val count: Int
    )

    data class RenewalInterval(
        /**
         * The type of date interval
         */
        val type: DateIntervalType,
        /**
         * The number of date intervals
         */
        val count: Int
    )

    /**
     * Same shape as OnMonthlySubscriptionPlanPricingOption, but each fragment has its own classes,
     * so ListPrice and ListPrice1 are separate types.
     */
    data class OnAnnualSubscriptionPlanPricingOption(
        /**
         * Unique identifier for pricing option
         */
        val id: String,
        /**
         * List price of subscription. The amount & currency for the price of subscription
         */
        val listPrice: ListPrice1,
        /**
         * An object representing the terms of the free trial
         */
        val trial: Trial1?,
        /**
         * Renewal interval, the length of time and type of units of a renewal period
         */
        val renewalInterval: RenewalInterval1
    )

    data class ListPrice1(
        /**
         * The quantity of currency. May be null
         */
        val amount: String?,
        /**
         * The ISO 4217 currency code of the amount. E.g., USD, CAD, EUR
         */
        val currency: CurrencyCode?
    )

    data class Trial1(
        /**
         * Date interval pertaining to corresponding free trial
         */
        val dateInterval: DateInterval1
    )

    data class DateInterval1(
        /**
         * The type of date interval
         */
        val type: DateIntervalType,
        /**
         * The number of date intervals
         */
        val count: Int
    )

    data class RenewalInterval1(
        /**
         * The type of date interval
         */
        val type: DateIntervalType,
        /**
         * The number of date intervals
         */
        val count: Int
    )

    companion object {
        // Kept in step with OPERATION_DOCUMENT. Editing the document without changing this id
        // leaves the two naming different operations.
        const val OPERATION_ID: String = "5cbf7ff99a2022524ba1e62cc54634821adcc80eb6b055ba21dc13166e0f9c23"

        // The product type filter is fixed inside the text, so it cannot be changed per call.
        // Every selected field must match the data classes below and the response adapter, or
        // parsing breaks.
        val OPERATION_DOCUMENT: String =
                "query subscriptionPlansByProductType { subscriptionPlans(filters: { productType: CONSUMERSUBSCRIPTION } ) { id productType urlLearnMore urlExpressCheckout priceOptions { __typename ... on MonthlySubscriptionPlanPricingOption { id listPrice { amount currency } trial { dateInterval { type count } } renewalInterval { type count } } ... on AnnualSubscriptionPlanPricingOption { id listPrice { amount currency } trial { dateInterval { type count } } renewalInterval { type count } } } } }"

        val OPERATION_NAME: String = "subscriptionPlansByProductType"
    }
}
