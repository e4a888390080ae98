package com.veltaren.android.core.util

/**
 * Ranges of HTTP status codes.
 */
object HttpCodes {
    val SUCCESS = 200..299
    val CLIENT_ERROR = 400..499
    val SERVER_ERROR = 500..599

    /** The server refuses the request while another one holds the connection. */
    val CONNECTION_IN_USE_ERROR = 409..409
}
