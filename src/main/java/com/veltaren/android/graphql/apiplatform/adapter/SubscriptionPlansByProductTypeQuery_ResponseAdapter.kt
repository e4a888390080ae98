/*
 * Converts the JSON response of a subscription-plans-by-product-type query to and from the
 * generated Kotlin model objects, with one stateless adapter object per level of the selection.
 * Reading starts at Data, which reads a list of SubscriptionPlan objects. Each plan reads its
 * scalars and URL custom scalars, then a list of PriceOption objects. PriceOption picks the
 * monthly or annual fragment adapter from __typename, and each fragment reads nested price, trial
 * and renewal-interval objects; the annual branch uses the "1"-suffixed twins. Every toJson writes
 * fields in the same fixed order that fromJson expects them.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AdapterContext
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.SubscriptionPlansByProductTypeQuery
import com.veltaren.android.graphql.apiplatform.type.CurrencyCode
import com.veltaren.android.graphql.apiplatform.type.Decimal
import com.veltaren.android.graphql.apiplatform.type.DateIntervalType
import com.veltaren.android.graphql.apiplatform.type.SubscriptionPlanProductType
import com.veltaren.android.graphql.apiplatform.type.URL
import com.veltaren.android.graphql.apiplatform.type.adapter.CurrencyCode_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.type.adapter.DateIntervalType_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.type.adapter.SubscriptionPlanProductType_ResponseAdapter

/**
 * Groups the adapters as nested singletons; none holds mutable state, so the same instances are
 * reused for every parse and write.
 */
object SubscriptionPlansByProductTypeQuery_ResponseAdapter {
    /**
     * Top-level adapter for the query's data object; it expects the object's braces to be opened
     * and closed by its caller.
     */
    object Data : Adapter<SubscriptionPlansByProductTypeQuery.Data> {
        private val RESPONSE_NAMES: List<String> = listOf("subscriptionPlans")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansByProductTypeQuery.Data {
            // Stays null until the field is seen, so a response without "subscriptionPlans" fails
            // at the non-null assertion below instead of yielding an empty list.
            var subscriptionPlans : List<SubscriptionPlansByProductTypeQuery.SubscriptionPlan>? = null
            while (true) {
                // selectName gives the index of the next field found in RESPONSE_NAMES; index 0
                // means "subscriptionPlans", and any other result ends the loop.
                when(reader.selectName(RESPONSE_NAMES)) {
                    // obj(false) wraps SubscriptionPlan so that each list element's braces are
                    // opened and closed around it, reading in streaming mode with no buffering;
                    // list() applies that to every array element.
                    0 -> subscriptionPlans = SubscriptionPlan.obj(false).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The !! throws a NullPointerException when the required field was absent, so a
            // partial response cannot build a Data object.
            return SubscriptionPlansByProductTypeQuery.Data(
                subscriptionPlans = subscriptionPlans!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SubscriptionPlansByProductTypeQuery.Data) {
            // Writes only the field name and value; the enclosing object's braces come from
            // whoever calls this adapter.
            writer.name("subscriptionPlans")
            SubscriptionPlan.obj(false).list().toJson(writer, customScalarAdapters, value.subscriptionPlans)
        }
    }

    /**
     * Polymorphic price option: the JSON object carries a __typename, and the fields of the
     * matching inline fragment sit in that same object.
     */
    object PriceOption : Adapter<SubscriptionPlansByProductTypeQuery.PriceOption> {
        /**
         * Only __typename is picked out on the first pass; the fragment fields are read on a
         * second pass after a rewind.
         */
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansByProductTypeQuery.PriceOption {
            var __typename: String? = null
            // Both fragment results start as null and stay null unless __typename matches their
            // type condition.
            var onMonthlySubscriptionPlanPricingOption: SubscriptionPlansByProductTypeQuery.OnMonthlySubscriptionPlanPricingOption? = null
            var onAnnualSubscriptionPlanPricingOption: SubscriptionPlansByProductTypeQuery.OnAnnualSubscriptionPlanPricingOption? = null
            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // This first pass goes through the object only as far as the loop runs; the
                    // rewinds below are what make a second pass possible.
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename throws an IllegalStateException, because without it neither
            // fragment can be chosen.
            check(__typename!=null) {
                "__typename was not found".toString()
            }

            // Each inline fragment whose type condition matches re-reads the object from the start
            val adapterContext: AdapterContext = customScalarAdapters.adapterContext
            // With __typename "MonthlySubscriptionPlanPricingOption" this check is true and the
            // annual check below is false, so the result has onMonthly set and onAnnual null; a
            // typename matching neither leaves both null.
            if (possibleTypes("MonthlySubscriptionPlanPricingOption").evaluate(adapterContext.variables(), __typename, adapterContext, null)) {
                // rewind only works because SubscriptionPlan wraps this adapter with obj(true),
                // which buffers the whole object first; without that buffering the second read
                // would fail.
                reader.rewind()
                onMonthlySubscriptionPlanPricingOption = OnMonthlySubscriptionPlanPricingOption.readMonthlyPricingOption(reader, customScalarAdapters)
            }
            // This is an independent if, not an else, so each type condition is tested on its own
            // against the same __typename.
            if (possibleTypes("AnnualSubscriptionPlanPricingOption").evaluate(adapterContext.variables(), __typename, adapterContext, null)) {
                reader.rewind()
                onAnnualSubscriptionPlanPricingOption = OnAnnualSubscriptionPlanPricingOption.readAnnualPricingOption(reader, customScalarAdapters)
            }
            return SubscriptionPlansByProductTypeQuery.PriceOption(
                __typename = __typename,
                onMonthlySubscriptionPlanPricingOption = onMonthlySubscriptionPlanPricingOption,
                onAnnualSubscriptionPlanPricingOption = onAnnualSubscriptionPlanPricingOption
            )
        }

        /**
         * Writes __typename first and then appends the chosen fragment's fields into the same JSON
         * object. That gives the flat shape fromJson reads back.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SubscriptionPlansByProductTypeQuery.PriceOption) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // A null fragment writes nothing, so only the fields of the fragment that was actually
            // parsed appear in the output.
            if (value.onMonthlySubscriptionPlanPricingOption != null) {
                OnMonthlySubscriptionPlanPricingOption.writeMonthlyPricingOption(writer, customScalarAdapters, value.onMonthlySubscriptionPlanPricingOption)
            }
            if (value.onAnnualSubscriptionPlanPricingOption != null) {
                OnAnnualSubscriptionPlanPricingOption.writeAnnualPricingOption(writer, customScalarAdapters, value.onAnnualSubscriptionPlanPricingOption)
            }
        }
    }

    /**
     * Adapter for the annual inline fragment. Its field list matches the monthly one, but it
     * builds the separate "1"-suffixed model types, so a change to one branch does not carry over
     * to the other.
     */
    object OnAnnualSubscriptionPlanPricingOption : Adapter<SubscriptionPlansByProductTypeQuery.OnAnnualSubscriptionPlanPricingOption> {
        /**
         * __typename is not listed, so on the rewound second pass that field is not matched here.
         */
        private val RESPONSE_NAMES: List<String> = listOf("id", "listPrice", "trial", "renewalInterval")

        /**
         * Delegates to readAnnualPricingOption, so the same field-reading code runs whether this
         * adapter is used on its own or called by PriceOption after a rewind.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansByProductTypeQuery.OnAnnualSubscriptionPlanPricingOption {
            return readAnnualPricingOption(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SubscriptionPlansByProductTypeQuery.OnAnnualSubscriptionPlanPricingOption) {
            writeAnnualPricingOption(writer, customScalarAdapters, value)
        }

        /**
         * Reads the fragment fields from an object the caller has already opened. It does not open
         * or close braces itself, so PriceOption can call it on the rewound reader.
         */
        fun readAnnualPricingOption(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansByProductTypeQuery.OnAnnualSubscriptionPlanPricingOption {
            var id : String? = null
            var listPrice : SubscriptionPlansByProductTypeQuery.ListPrice1? = null
            var trial : SubscriptionPlansByProductTypeQuery.Trial1? = null
            var renewalInterval : SubscriptionPlansByProductTypeQuery.RenewalInterval1? = null

            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> listPrice = ListPrice1.obj(false).fromJson(reader, customScalarAdapters)
                    // trial may be JSON null, which nullable() turns into a null trial; listPrice
                    // and renewalInterval are required and asserted below.
                    2 -> trial = Trial1.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    3 -> renewalInterval = RenewalInterval1.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id, listPrice and renewalInterval throw a NullPointerException if absent; only trial
            // may stay null.
            return SubscriptionPlansByProductTypeQuery.OnAnnualSubscriptionPlanPricingOption(
                id = id!!,
                listPrice = listPrice!!,
                trial = trial,
                renewalInterval = renewalInterval!!
            )
        }

        /**
         * Writes field names and values without opening an object, so PriceOption.toJson can merge
         * them after __typename.
         */
        fun writeAnnualPricingOption(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SubscriptionPlansByProductTypeQuery.OnAnnualSubscriptionPlanPricingOption) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("listPrice")
            ListPrice1.obj(false).toJson(writer, customScalarAdapters, value.listPrice)
            writer.name("trial")
            // A null trial is written as a JSON null rather than being left out, which fromJson
            // reads back as null.
            Trial1.obj(false).nullable().toJson(writer, customScalarAdapters, value.trial)
            writer.name("renewalInterval")
            RenewalInterval1.obj(false).toJson(writer, customScalarAdapters, value.renewalInterval)
        }
    }

    /**
     * Monthly counterpart of the annual fragment adapter, building the unsuffixed ListPrice, Trial
     * and RenewalInterval types.
     */
    object OnMonthlySubscriptionPlanPricingOption : Adapter<SubscriptionPlansByProductTypeQuery.OnMonthlySubscriptionPlanPricingOption> {
        private val RESPONSE_NAMES: List<String> = listOf("id", "listPrice", "trial", "renewalInterval")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansByProductTypeQuery.OnMonthlySubscriptionPlanPricingOption {
            // Same delegation as the annual adapter: one reader serves both direct use and
            // PriceOption's dispatch.
            return readMonthlyPricingOption(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SubscriptionPlansByProductTypeQuery.OnMonthlySubscriptionPlanPricingOption) {
            writeMonthlyPricingOption(writer, customScalarAdapters, value)
        }

        /**
         * Expects an already opened object and reads the four fragment fields; the loop stops on
         * any result outside the four listed indices.
         */
        fun readMonthlyPricingOption(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansByProductTypeQuery.OnMonthlySubscriptionPlanPricingOption {
            var id : String? = null
            var listPrice : SubscriptionPlansByProductTypeQuery.ListPrice? = null
            var trial : SubscriptionPlansByProductTypeQuery.Trial? = null
            var renewalInterval : SubscriptionPlansByProductTypeQuery.RenewalInterval? = null

            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> listPrice = ListPrice.obj(false).fromJson(reader, customScalarAdapters)
                    2 -> trial = Trial.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    3 -> renewalInterval = RenewalInterval.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Required fields are asserted here; a monthly option with no renewalInterval throws
            // instead of being built.
            return SubscriptionPlansByProductTypeQuery.OnMonthlySubscriptionPlanPricingOption(
                id = id!!,
                listPrice = listPrice!!,
                trial = trial,
                renewalInterval = renewalInterval!!
            )
        }

        /**
         * Emits bare fields for merging into the PriceOption object, in the same order as the
         * annual writer.
         */
        fun writeMonthlyPricingOption(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SubscriptionPlansByProductTypeQuery.OnMonthlySubscriptionPlanPricingOption) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("listPrice")
            ListPrice.obj(false).toJson(writer, customScalarAdapters, value.listPrice)
            writer.name("trial")
            Trial.obj(false).nullable().toJson(writer, customScalarAdapters, value.trial)
            writer.name("renewalInterval")
            RenewalInterval.obj(false).toJson(writer, customScalarAdapters, value.renewalInterval)
        }
    }

    /**
     * Trial object for the monthly branch; only present when the option's trial is non-null, and
     * then its interval is required.
     */
    object Trial : Adapter<SubscriptionPlansByProductTypeQuery.Trial> {
        private val RESPONSE_NAMES: List<String> = listOf("dateInterval")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansByProductTypeQuery.Trial {
            var dateInterval : SubscriptionPlansByProductTypeQuery.DateInterval? = null
            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> dateInterval = DateInterval.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A trial object without "dateInterval" throws here, so a non-null Trial always holds
            // an interval.
            return SubscriptionPlansByProductTypeQuery.Trial(
                dateInterval = dateInterval!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SubscriptionPlansByProductTypeQuery.Trial) {
            writer.name("dateInterval")
            DateInterval.obj(false).toJson(writer, customScalarAdapters, value.dateInterval)
        }
    }

    /**
     * Interval for a monthly trial: an enum unit plus a required integer count.
     */
    object DateInterval : Adapter<SubscriptionPlansByProductTypeQuery.DateInterval> {
        private val RESPONSE_NAMES: List<String> = listOf("type", "count")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansByProductTypeQuery.DateInterval {
            var `type` : DateIntervalType? = null
            var count : Int? = null
            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // The enum is read through DateIntervalType_ResponseAdapter.read rather than
                    // fromJson, and written back with the matching write in toJson.
                    0 -> `type` = DateIntervalType_ResponseAdapter.read(reader, customScalarAdapters)
                    // IntAdapter reads a JSON number into an Int.
                    1 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both type and count are required; either one missing throws a NullPointerException.
            return SubscriptionPlansByProductTypeQuery.DateInterval(
                type = `type`!!,
                count = count!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SubscriptionPlansByProductTypeQuery.DateInterval) {
            writer.name("type")
            DateIntervalType_ResponseAdapter.write(writer, customScalarAdapters, value.type)
            writer.name("count")
            IntAdapter.toJson(writer, customScalarAdapters, value.count)
        }
    }

    /**
     * Monthly list price. Both fields are nullable, so an object missing either field still
     * parses.
     */
    object ListPrice : Adapter<SubscriptionPlansByProductTypeQuery.ListPrice> {
        private val RESPONSE_NAMES: List<String> = listOf("amount", "currency")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansByProductTypeQuery.ListPrice {
            var amount : String? = null
            var currency : CurrencyCode? = null
            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // amount is the Decimal custom scalar, kept as a String by the adapter looked
                    // up from customScalarAdapters for Decimal.type; nullable() passes a JSON null
                    // through as null.
                    0 -> amount = customScalarAdapters.responseAdapterFor<String>(Decimal.type).nullable().fromJson(reader, customScalarAdapters)
                    1 -> currency = CurrencyCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // No assertions here, unlike the other adapters: an absent amount or currency simply
            // leaves null in the model.
            return SubscriptionPlansByProductTypeQuery.ListPrice(
                amount = amount,
                currency = currency
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SubscriptionPlansByProductTypeQuery.ListPrice) {
            writer.name("amount")
            // The same Decimal lookup is used on write, so the same String form is written back
            // out.
            customScalarAdapters.responseAdapterFor<String>(Decimal.type).nullable().toJson(writer, customScalarAdapters, value.amount)
            writer.name("currency")
            CurrencyCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.currency)
        }
    }

    /**
     * Renewal period of a monthly option; reads and writes exactly like DateInterval but builds
     * its own model type.
     */
    object RenewalInterval : Adapter<SubscriptionPlansByProductTypeQuery.RenewalInterval> {
        private val RESPONSE_NAMES: List<String> = listOf("type", "count")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansByProductTypeQuery.RenewalInterval {
            var `type` : DateIntervalType? = null
            var count : Int? = null
            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> `type` = DateIntervalType_ResponseAdapter.read(reader, customScalarAdapters)
                    1 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A renewal interval lacking its type or count throws rather than defaulting.
            return SubscriptionPlansByProductTypeQuery.RenewalInterval(
                type = `type`!!,
                count = count!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SubscriptionPlansByProductTypeQuery.RenewalInterval) {
            writer.name("type")
            DateIntervalType_ResponseAdapter.write(writer, customScalarAdapters, value.type)
            writer.name("count")
            IntAdapter.toJson(writer, customScalarAdapters, value.count)
        }
    }

    /**
     * Trial object for the annual branch, which nests DateInterval1 instead of DateInterval.
     */
    object Trial1 : Adapter<SubscriptionPlansByProductTypeQuery.Trial1> {
        private val RESPONSE_NAMES: List<String> = listOf("dateInterval")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansByProductTypeQuery.Trial1 {
            var dateInterval : SubscriptionPlansByProductTypeQuery.DateInterval1? = null
            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> dateInterval = DateInterval1.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The interval is required once a trial object is present; only the trial as a whole
            // may be null.
            return SubscriptionPlansByProductTypeQuery.Trial1(
                dateInterval = dateInterval!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SubscriptionPlansByProductTypeQuery.Trial1) {
            writer.name("dateInterval")
            DateInterval1.obj(false).toJson(writer, customScalarAdapters, value.dateInterval)
        }
    }

    /**
     * Annual-branch interval: same two required fields and enum adapter as DateInterval.
     */
    object DateInterval1 : Adapter<SubscriptionPlansByProductTypeQuery.DateInterval1> {
        private val RESPONSE_NAMES: List<String> = listOf("type", "count")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansByProductTypeQuery.DateInterval1 {
            var `type` : DateIntervalType? = null
            var count : Int? = null
            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> `type` = DateIntervalType_ResponseAdapter.read(reader, customScalarAdapters)
                    1 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // type and count must both be present; either one absent throws a
            // NullPointerException.
            return SubscriptionPlansByProductTypeQuery.DateInterval1(
                type = `type`!!,
                count = count!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SubscriptionPlansByProductTypeQuery.DateInterval1) {
            writer.name("type")
            DateIntervalType_ResponseAdapter.write(writer, customScalarAdapters, value.type)
            writer.name("count")
            IntAdapter.toJson(writer, customScalarAdapters, value.count)
        }
    }

    /**
     * Annual list price; like ListPrice, both fields are nullable and unasserted.
     */
    object ListPrice1 : Adapter<SubscriptionPlansByProductTypeQuery.ListPrice1> {
        private val RESPONSE_NAMES: List<String> = listOf("amount", "currency")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansByProductTypeQuery.ListPrice1 {
            var amount : String? = null
            var currency : CurrencyCode? = null
            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // Decimal values come through the registered custom scalar adapter as a
                    // String, with null allowed.
                    0 -> amount = customScalarAdapters.responseAdapterFor<String>(Decimal.type).nullable().fromJson(reader, customScalarAdapters)
                    1 -> currency = CurrencyCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SubscriptionPlansByProductTypeQuery.ListPrice1(
                amount = amount,
                currency = currency
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SubscriptionPlansByProductTypeQuery.ListPrice1) {
            writer.name("amount")
            customScalarAdapters.responseAdapterFor<String>(Decimal.type).nullable().toJson(writer, customScalarAdapters, value.amount)
            writer.name("currency")
            CurrencyCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.currency)
        }
    }

    /**
     * Renewal period of an annual option, mirroring RenewalInterval for the "1"-suffixed model.
     */
    object RenewalInterval1 : Adapter<SubscriptionPlansByProductTypeQuery.RenewalInterval1> {
        private val RESPONSE_NAMES: List<String> = listOf("type", "count")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansByProductTypeQuery.RenewalInterval1 {
            var `type` : DateIntervalType? = null
            var count : Int? = null
            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> `type` = DateIntervalType_ResponseAdapter.read(reader, customScalarAdapters)
                    1 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are asserted non-null before the model is built.
            return SubscriptionPlansByProductTypeQuery.RenewalInterval1(
                type = `type`!!,
                count = count!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SubscriptionPlansByProductTypeQuery.RenewalInterval1) {
            writer.name("type")
            DateIntervalType_ResponseAdapter.write(writer, customScalarAdapters, value.type)
            writer.name("count")
            IntAdapter.toJson(writer, customScalarAdapters, value.count)
        }
    }

    /**
     * One subscription plan: identity, product type, two URLs and a list of polymorphic price
     * options.
     */
    object SubscriptionPlan : Adapter<SubscriptionPlansByProductTypeQuery.SubscriptionPlan> {
        private val RESPONSE_NAMES: List<String> = listOf("id", "productType", "urlLearnMore", "urlExpressCheckout", "priceOptions")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansByProductTypeQuery.SubscriptionPlan {
            var id : String? = null
            var productType : SubscriptionPlanProductType? = null
            var urlLearnMore : String? = null
            var urlExpressCheckout : String? = null
            var priceOptions : List<SubscriptionPlansByProductTypeQuery.PriceOption>? = null
            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // productType is an enum read with its generated adapter and is required.
                    1 -> productType = SubscriptionPlanProductType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    // URL is a custom scalar mapped to String; unlike amount it has no nullable()
                    // wrapper, so a JSON null here is not accepted as null.
                    2 -> urlLearnMore = customScalarAdapters.responseAdapterFor<String>(URL.type).fromJson(reader, customScalarAdapters)
                    3 -> urlExpressCheckout = customScalarAdapters.responseAdapterFor<String>(URL.type).fromJson(reader, customScalarAdapters)
                    // obj(true) buffers each price option object, which PriceOption.fromJson needs
                    // for its rewind before reading fragment fields.
                    4 -> priceOptions = PriceOption.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Every plan field is required; any one missing throws a NullPointerException and
            // fails the whole response.
            return SubscriptionPlansByProductTypeQuery.SubscriptionPlan(
                id = id!!,
                productType = productType!!,
                urlLearnMore = urlLearnMore!!,
                urlExpressCheckout = urlExpressCheckout!!,
                priceOptions = priceOptions!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SubscriptionPlansByProductTypeQuery.SubscriptionPlan) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("productType")
            SubscriptionPlanProductType_ResponseAdapter.toJson(writer, customScalarAdapters, value.productType)
            writer.name("urlLearnMore")
            // Both URLs are written through the same custom scalar adapter used for reading.
            customScalarAdapters.responseAdapterFor<String>(URL.type).toJson(writer, customScalarAdapters, value.urlLearnMore)
            writer.name("urlExpressCheckout")
            customScalarAdapters.responseAdapterFor<String>(URL.type).toJson(writer, customScalarAdapters, value.urlExpressCheckout)
            writer.name("priceOptions")
            // The write side also uses obj(true), which keeps the wrapper the same for both
            // directions and still emits each option inside its own object.
            PriceOption.obj(true).list().toJson(writer, customScalarAdapters, value.priceOptions)
        }
    }
}
