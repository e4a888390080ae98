/*
 * Wraps a failed HTTP response as an exception and exposes the status and any JSON error body
 * through read-only fields. The response constructor copies the status code and message, then
 * parses the body for a server error code, messages, flags and an error type. The second
 * constructor builds the exception from a server error code and message alone, with no response.
 * message returns the HTTP status message, not the text passed to the superclass.
 */
package com.veltaren.android.core.exceptions

import org.json.JSONObject
import retrofit2.Response

class UdemyHttpException : RuntimeException {
    var code: Int = 0
        private set
    var httpMessage: String? = null
        private set
    var errorBody = ""
        private set
    private var developerMessage = ""

    private var detailMessage: String? = null
    var errorMessage = ""
        private set

    /**
     * A server-side code read from the error body's `error_code` (as opposed to the HTTP 'code' above).
     */
    var internalServerErrorCode: Int = 0
        private set
    private var isEmailUsed = false
    private var isUfbEmail = false
    private var errorType: String? = null
    val response: Response<*>?

    override val message: String?
        get() = httpMessage

    constructor(response: Response<*>) : super("HTTP ${response.code()} ${response.message()}") {
        code = response.code()
        this.httpMessage = response.message()
        this.response = response

        try {
            val errorBody = response.errorBody()
            if (errorBody != null) {
                this.errorBody = errorBody.string()
                // string() reads the body once, so the raw text is kept in errorBody; a non-JSON
                // body throws here, and the catch leaves every parsed field at its default.
                val json = JSONObject(this.errorBody)
                detailMessage = json.optString("detail")
                internalServerErrorCode = json.optInt("error_code")
                errorMessage = json.optString("error_message")
                isEmailUsed = json.optBoolean("email_used")
                isUfbEmail = json.optBoolean("ufb_only_domain")
                developerMessage = json.optString("developer_message")
                // errorType is set only when the first element of body has a messages array, e.g.
                // {"body":[{"messages":[],"error_type":"x"}]} gives "x".
                val item = json.optJSONArray("body")?.optJSONObject(0)
                if (item?.optJSONArray("messages") != null) {
                    errorType = item.optString("error_type")
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Here code stays 0 and httpMessage stays null, so message is null and isServerError depends
     * only on errorCode.
     */
    constructor(errorCode: Int, errorMessage: String) {
        response = null
        internalServerErrorCode = errorCode
        this.errorMessage = errorMessage
    }

    /**
     * Stays false unless the response body supplied one of the two listed error types.
     */
    val isUrlForbidden: Boolean
        get() = errorType != null && (errorType == "external_url_forbidden" || errorType == "udemy_url_forbidden")

    /**
     * Whether the internal server error code is in the 5xx range.
     */
    val isServerError: Boolean
        get() = internalServerErrorCode in 500..599

    companion object
}
