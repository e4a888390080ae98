/*
 * Passes the injected set of route directors to Navigation.register when the module is
 * initialized.
 */
package com.veltaren.android.navigation

import com.veltaren.android.core.di.ModuleInitializer

class NavigationModuleInitializer(
    private val routeDirectors: Set<@JvmSuppressWildcards RouteDirector<*>>
) : ModuleInitializer {

    override fun initialize() {
        Navigation.register(routeDirectors)
    }
}
