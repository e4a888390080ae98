package com.veltaren.eventtracking.nodes

/**
 * An event raised by the app; it carries a copy of the tracking context taken when it is tracked.
 */
abstract class ClientEvent : TrackingEvent() {
    var clientHeader: ClientHeader? = null
        private set

    fun processContext(context: TrackingContext) {
        clientHeader = ClientHeader(
            appKey = context.appKey,
            organizationId = context.organizationId,
            userId = context.userId,
            visitorUuid = context.visitorUuid,
            sessionId = context.sessionId,
            clientId = context.clientId,
            page = context.page,
            isD2CSubscriber = context.isD2CSubscriber
        )
    }
}
