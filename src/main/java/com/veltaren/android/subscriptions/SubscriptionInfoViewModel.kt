/*
 * Backs the subscription info page by loading category ids and then per-category course units,
 * company logos, an FAQ and a subscription offer from the repository and billing controller. Each
 * successful Resource is folded into one immutable SubscriptionInfoState held in Compose state,
 * and other Resource results are ignored. Each public load launches its own coroutine in
 * viewModelScope, so results arrive independently and in any order. Course units depend on
 * loadCategoryIds having stored categoryIds first, since they are filtered and ordered by them.
 * The state is saved to SavedStateHandle under "subs_state" and restored from it when the view
 * model is recreated.
 */
package com.veltaren.android.subscriptions

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltaren.android.core.repository.Resource
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.dao.model.discovery.UnitHolder
import com.veltaren.android.discover.ApiDiscoveryCourses
import com.veltaren.android.discover.DiscoveryPagedResult
import com.veltaren.android.graphql.CompanyLogos
import com.veltaren.android.graphql.SubscriptionFaq
import com.veltaren.android.payment.BillingExperimentPaymentController
import com.veltaren.android.payment.SubscriptionOffer
import com.veltaren.android.payment.SubscriptionPurchaseState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.merge
import timber.log.Timber

/**
 * A [ViewModel] that has all business logic to manipulate the view of subscription info page
 */
@Suppress("TooManyFunctions")
class SubscriptionInfoViewModel(
    context: Context,
    val savedStateHandle: SavedStateHandle,
    val repository: SubscriptionInfoRepository,
    val paymentController: BillingExperimentPaymentController,
):ViewModel() {

    init {
        // The provider runs only when the handle saves state, and it reads whatever _state holds
        // at that moment; its key matches the one read at construction.
        savedStateHandle.setSavedStateProvider("subs_state") { bundleOf("subs_state" to _state.value) }
    }
    /**
     * Falls back to a default SubscriptionInfoState when no saved bundle or parcel exists.
     */
    private val _state = mutableStateOf<SubscriptionInfoState>(
        savedStateHandle.get<Bundle>("subs_state")?.getParcelable("subs_state") ?: SubscriptionInfoState())

    /**
     * Compose readers recompose because every update replaces _state.value with a copy.
     */
    val state: SubscriptionInfoState get() = _state.value

    fun loadCategoryIds(){
        viewModelScope.launch {
            repository.getCategoryIds().collect { flow ->
                when (flow) {
                    is Resource.Success<DiscoveryPagedResult?> -> {
                        // A null payload skips only this emission, and collection of later
                        // emissions continues.
                        if (flow.data == null) {
                            return@collect
                        }
                        // Only the first discovery result is inspected.
                        val subInfo = flow.data!!.results.firstOrNull()
                        when (subInfo) {
                            is ApiDiscoveryCourses -> {
                                val categoryIds = subInfo.getSourceObjectIds()
                                // categoryIds are stored before course loading starts because
                                // loadCategoriesAndCourses filters and orders units by them.
                                _state.value = _state.value.copy(
                                    categoryIds = categoryIds
                                )
                                val configId = subInfo.getDiscoveryConfigId()
                                // A separate launch lets course loading run without blocking
                                // further emissions of getCategoryIds.
                                viewModelScope.launch {
                                    loadCategoriesAndCourses(categoryIds, configId)
                                }
                            }
                            else -> Timber.e(
                                UnspecifiedException(),
                                "Unrecognized subs info type: $subInfo"
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private suspend fun loadCategoriesAndCourses(subcategoryIds: List<Int>,discoveryConfigId:Int) {
        // One flow per subcategory, all sharing the same discovery config id.
        val flows = subcategoryIds.map { repository.getCategoryCourses(it, discoveryConfigId) }
        var courseCategories = mutableListOf<SubscriptionInfoCourseUnit>()
        // Merging collects the flows concurrently, so units arrive in completion order rather than
        // id order.
        flows.asIterable().merge().collect {
            when(it){
                is Resource.Success<UnitHolder?> -> {
                    val courseUnit = it.data ?: return@collect
                    val courses = courseUnit.unit.items.map { course ->
                        val fullObject = course.toFullObject()
                        SubscriptionCourseInfo(
                            fullObject.id,
                            fullObject.title,
                            fullObject.rating,
                            fullObject.numReviews,
                            fullObject.instructorTitles,
                            fullObject.serveTrackingId
                        )
                    }
                    val item =courseUnit.unit.sourceObjects.firstOrNull()
                    val unitTitle = item?.title ?: ""
                    // A unit without source objects gets an empty title and id ZERO, and the
                    // filter below drops it unless 0 is among categoryIds.
                    val categoryId =  item?.id ?: ZERO
                    val subscriptionInfoCourseUnit = SubscriptionInfoCourseUnit(
                        categoryId, unitTitle, courses
                    )
                    courseCategories.add(subscriptionInfoCourseUnit)
                    // associateBy keeps the last unit per id, so a repeated id replaces the
                    // earlier unit.
                    val orderedCategories = courseCategories.associateBy { category->
                        category.id
                    }
                    // Reorders units to match categoryIds. For example, with categoryIds [5, 3]
                    // and units arriving for 3 then 5, the result is [5, 3].
                    val filteredCategories = _state.value.categoryIds.mapNotNull { orderedCategories[it] }
                        .toMutableList()
                    // Keeps the accumulator equal to the displayed list, so the next emission
                    // re-filters from it.
                    courseCategories = filteredCategories
                    // loading turns false as soon as the first unit arrives, even while other
                    // categories are still pending.
                    _state.value = _state.value.copy(
                        courseUnits = courseCategories,
                        loading = false
                    )

                }
                else -> {}
            }
        }
    }

    fun loadCompanyLogos(){
        viewModelScope.launch {
            // Each success replaces companyLogos, including with null data.
            repository.getCompanyLogos().collect{flow ->
                when(flow){
                    is Resource.Success<CompanyLogos?> ->
                        _state.value = _state.value.copy(companyLogos = flow.data)
                    else -> {}
                }
            }
        }
    }

    fun loadSubscriptionFaq(){
        viewModelScope.launch {
            repository.getSubscriptionFaq().collect{flow ->
                when(flow){
                    is Resource.Success<SubscriptionFaq?> -> {
                        // As with logos, a null payload clears the stored FAQ.
                        _state.value = _state.value.copy(subscriptionFaq = flow.data)
                    }
                    else ->{}
                }
            }
        }
    }

    fun loadSubscriptionOffer(showCheckoutModal: (SubscriptionOffer) -> Unit) {
        // Fire-and-forget: the caller learns of success only through showCheckoutModal.
        viewModelScope.launch { fetchSubscriptionOffer(showCheckoutModal) }
    }

    private suspend fun fetchSubscriptionOffer(showCheckoutModal: (SubscriptionOffer) -> Unit) {
        // The offer and pending-purchase calls run one after the other in the launching coroutine.
        val subscriptionOffer = paymentController.getBillingClientController().loadSubscriptionOffers()
        val subscriptionPurchaseState =
            paymentController.getBillingClientController().verifyPendingPurchase()
        // State writes and the callback run on the main dispatcher.
        withContext(Dispatchers.Main) {
            // With a null offer, neither the state nor the callback is touched.
            subscriptionOffer?.let {offer->
                _state.value = _state.value.copy(
                    subscriptionOffer = offer,
                    hasPurchase = subscriptionPurchaseState != null
                )
                showCheckoutModal(offer)
            }
        }
    }

    companion object{
        /**
         * Fallback category id for units that lack a source object.
         */
        const val ZERO = 0
    }
}
