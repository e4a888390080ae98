package com.veltaren.android.graphql.event

import javax.inject.Singleton

import javax.inject.Inject

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Tells the registered listeners about GraphQL responses that concern the whole app.
 */
@Singleton
class GraphqlEvents @Inject constructor() {

    /** Told when the GraphQL server refuses the user's credentials. */
    interface Listener {
        fun onUnauthorized()
    }

    val listeners: MutableSet<Listener> = CopyOnWriteArraySet()
}
