/*
 * Loads certification-preparation filters from GraphqlClient when the owning lifecycle is created,
 * and holds the screen's filter selections. The suspend fetch is wrapped in a Maybe, run on IO and
 * delivered on the main thread. On success the result is stored in filters and FiltersLoadedEvent
 * is emitted, which the fragment forwards to its shared view model.
 */
package com.veltaren.android.badging

import androidx.lifecycle.LifecycleOwner
import com.veltaren.android.commonui.extensions.maybeIoToMain
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.commonui.viewmodel.RxViewModel
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.core.util.loge
import com.veltaren.android.graphql.CertificationPreparationFilters
import com.veltaren.android.graphql.GraphqlClient
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.rx2.rxMaybe
import javax.inject.Inject

class CertificatePreparationViewModel @Inject constructor(
    private val graphqlClient: GraphqlClient,
    appFlavor: AppFlavor,
) : RxViewModel<CertificatePreparationEvent>() {

    val showsFlavorFeatures = appFlavor.isUfgBuild()

    var filters: CertificationPreparationFilters? = null

    val isTablet = Device.isTablet()

    /**
     * Written by the fragment from the shared view model's selections and read by its canFilter.
     */
    var selectedCategories = emptyList<String>()

    var selectedSubcategories = emptyList<String>()

    override fun onLifecycleCreate(lifecycleOwner: LifecycleOwner) {
        super.onLifecycleCreate(lifecycleOwner)

        // If the fetch returns null, rxMaybe completes empty, so filters stays unset and no event
        // is emitted; errors are only logged.
        rxMaybe { graphqlClient.fetchCertificationFilters() }
            .maybeIoToMain()
            .subscribeBy(
                onError = ::loge,
                onSuccess = { filters ->
                    this.filters = filters
                    emit(FiltersLoadedEvent)
                },
            ).also { disposeOnDestroy(it) }
    }

    override fun onLoadFailed(e: Exception) {
        showErrorState.set(true)
    }
}
