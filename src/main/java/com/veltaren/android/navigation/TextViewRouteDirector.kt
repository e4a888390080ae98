/*
 * Builds the Intent that opens AccountOptionsTextViewActivity with a TextViewRoute's title and
 * message; the inherited startRoute launches it.
 */
package com.veltaren.android.navigation

import android.content.Context
import android.content.Intent
import com.veltaren.android.activity.AccountOptionsTextViewActivity
import com.veltaren.android.navigation.routes.TextViewRoute

class TextViewRouteDirector : StandardRouteDirector<TextViewRoute>() {

    override val routeClass = TextViewRoute::class.java

    override fun createIntent(context: Context, route: TextViewRoute): Intent {
        return Intent(context, AccountOptionsTextViewActivity::class.java).apply {
            // The title goes under "sender_name", the same key FullImageRouteDirector uses, and
            // the body under "message".
            putExtra("sender_name", route.title)
            putExtra("message", route.message)
        }
    }
}
