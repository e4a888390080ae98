package com.veltaren.android.activity

/**
 * Posted on the event bus once the user's subscriptions were refreshed, so screens showing them
 * reload.
 */
class SubscriptionsUpdatedEvent
