package com.veltaren.android.graphql.event

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Tells the registered listeners about GraphQL responses that concern the whole app.
 */
class GraphqlEvents {

    /** Told when the GraphQL server refuses the user's credentials. */
    interface Listener {
        fun onUnauthorized()
    }

    val listeners: MutableSet<Listener> = CopyOnWriteArraySet()
}
