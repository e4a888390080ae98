package com.veltaren.android.navigation

import com.veltaren.android.analytics.SupportAnalytics
import com.veltaren.android.core.di.ModuleInitializer
import com.veltaren.android.featured.UnscopedCourseNavigator
import com.veltaren.android.user.helper.ZendeskHelper
import com.veltaren.android.user.navigation.SupportRouteDirector
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/**
 * The route directors in the build, registered with [Navigation] at start-up by
 * [NavigationModuleInitializer].
 */
@Module
object NavigationModule {

    @JvmStatic
    @Provides
    @IntoSet
    fun webViewRouteDirector(): RouteDirector<*> = WebViewRouteDirector()

    @JvmStatic
    @Provides
    @IntoSet
    fun textViewRouteDirector(): RouteDirector<*> = TextViewRouteDirector()

    @JvmStatic
    @Provides
    @IntoSet
    fun fullImageRouteDirector(): RouteDirector<*> = FullImageRouteDirector()

    @JvmStatic
    @Provides
    @IntoSet
    fun clpRouteDirector(navigator: UnscopedCourseNavigator): RouteDirector<*> = ClpRouteDirector(navigator)

    @JvmStatic
    @Provides
    @IntoSet
    fun supportRouteDirector(zendeskHelper: ZendeskHelper, supportAnalytics: SupportAnalytics): RouteDirector<*> =
        SupportRouteDirector(zendeskHelper, supportAnalytics)

    @JvmStatic
    @Provides
    @IntoSet
    fun navigationModuleInitializer(routeDirectors: Set<@JvmSuppressWildcards RouteDirector<*>>): ModuleInitializer =
        NavigationModuleInitializer(routeDirectors)
}
