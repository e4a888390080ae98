package com.veltaren.android.navigation

import android.content.Context
import android.content.Intent
import com.veltaren.android.activity.WebViewActivity
import com.veltaren.android.navigation.routes.WebViewRoute

class WebViewRouteDirector : StandardRouteDirector<WebViewRoute>() {

    override val routeClass = WebViewRoute::class.java

    /**
     * The extras under the keys WebViewActivity reads.
     */
    override fun createIntent(context: Context, route: WebViewRoute): Intent {
        return Intent(context, WebViewActivity::class.java).apply {
            putExtra("web_view_url", route.url)
            putExtra("web_view_title", route.title)
            putExtra("theme", route.theme)
            putExtra("toolbar_color", route.toolbarColor)
            putExtra("append_display_type", route.appendDisplayType)
        }
    }
}
