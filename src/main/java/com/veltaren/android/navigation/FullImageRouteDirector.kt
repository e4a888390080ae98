/*
 * Builds the Intent that opens FullScreenImageActivity for a FullImageRoute; the inherited
 * startRoute adds flags and launches it.
 */
package com.veltaren.android.navigation

import android.content.Context
import android.content.Intent
import com.veltaren.android.activity.FullScreenImageActivity
import com.veltaren.android.navigation.routes.FullImageRoute

class FullImageRouteDirector : StandardRouteDirector<FullImageRoute>() {

    override val routeClass = FullImageRoute::class.java

    override fun createIntent(context: Context, route: FullImageRoute): Intent {
        return Intent(context, FullScreenImageActivity::class.java).apply {
            putExtra("img_url", route.imageUri)
            // The title is stored under the "sender_name" key, the same key TextViewRouteDirector
            // uses for its title.
            putExtra("sender_name", route.title)
        }
    }
}
