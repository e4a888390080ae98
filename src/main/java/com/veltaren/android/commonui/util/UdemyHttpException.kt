package com.veltaren.android.commonui.util

import org.json.JSONObject
import retrofit2.Response

/**
 * These are exceptions which arise from a response received from the server/API.
 */
class UdemyHttpException : RuntimeException {
    /** The http return code.  */
    var code: Int = 0
        private set
    /** A short, human readable status message.  */
    var statusMessage: String? = null
        private set
    /** This is the json string of the whole error body from the server.  */
    var errorBody: String = ""
        private set
    /** This is the detail field of the json response.  */
    private var detailMessage: String? = null
    /** This is the custom dev facing error code.  */
    var internalServerErrorCode: Int = 0
        private set
    /** This is the custom end user facing error message.  */
    var errorMessage: String = ""
        private set
    /** This indicates the email has been used by another account.  */
    var isEmailUsed: Boolean = false
        private set
    /** This indicates the email is not an ufb domain in case ufb only domain is required.   */
    var isUfbEmail: Boolean = false
        private set
    /** This indicate the action the error should take.  */
    var errorType: String? = null
        private set
    var response: Response<*>? = null
        private set

    /**
     * The super message is "HTTP <code> <message>", but the message getter below returns only
     * statusMessage.
     */
    constructor(response: Response<*>) : super("HTTP ${response.code()} ${response.message()}") {
        this.code = response.code()
        this.statusMessage = response.message()
        this.response = response
        // If reading or parsing fails, fields set before the failure are kept and the rest keep
        // their defaults. For example, a non-JSON body leaves the raw text in errorBody.
        try {
            val errorBody = response.errorBody()
            if (errorBody != null) {
                // The body can be read only once, so its text is kept for parsing and later
                // access.
                this.errorBody = errorBody.string()
                val json = JSONObject(this.errorBody)
                // Missing keys give defaults: "" for strings, 0 for ints and false for booleans.
                this.detailMessage = json.optString("detail")
                this.internalServerErrorCode = json.optInt("error_code")
                this.errorMessage = json.optString("error_message")
                this.isEmailUsed = json.optBoolean("email_used")
                this.isUfbEmail = json.optBoolean("ufb_only_domain")
                val body = json.optJSONArray("body")
                if (body != null) {
                    // Only the first entry of the body array is checked, and errorType is set only
                    // if that entry has a messages array.
                    val error = body.optJSONObject(0)
                    if (error != null) {
                        val details = error.optJSONArray("messages")
                        if (details != null) {
                            errorType = error.optString("error_type")
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            // Ignore, parsing the response body is a best effort
        }

    }

    /**
     * With no response, code stays 0 and response and statusMessage stay null.
     */
    constructor(internalServerErrorCode: Int, errorMessage: String) : super() {
        this.internalServerErrorCode = internalServerErrorCode
        this.errorMessage = errorMessage
    }

    /**
     * This is null for the second constructor.
     */
    override val message: String?
        get() = statusMessage

    fun isUrlForbidden(): Boolean {
        return errorType != null && (errorType == "external_url_forbidden" || errorType == "udemy_url_forbidden")
    }

    fun isServerError(): Boolean {
        // Both bounds are inclusive, so 500 and 599 both return true.
        return 500 <= internalServerErrorCode && 599 >= internalServerErrorCode
    }
}
