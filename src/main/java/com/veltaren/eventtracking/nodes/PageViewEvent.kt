package com.veltaren.eventtracking.nodes

/**
 * Tracked on each page change; the page itself travels in the client header.
 */
class PageViewEvent : ClientEvent()
