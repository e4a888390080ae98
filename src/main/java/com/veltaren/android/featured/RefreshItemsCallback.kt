/*
 * Success handler for FeaturedViewModel.refreshItems that replaces all discovery units with the
 * refreshed list.
 */
package com.veltaren.android.featured

import com.veltaren.android.data.model.DiscoveryUnit

internal class RefreshItemsCallback(private val model: FeaturedViewModel) : (List<DiscoveryUnit>) -> Unit {
  override fun invoke(result: List<DiscoveryUnit>) {
    model.discoveryUnits.setValues(result)
  }
}
