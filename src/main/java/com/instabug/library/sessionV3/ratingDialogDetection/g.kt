/*
 * Marks rating dialog data with a csr mode. a and reset only queue work on executor d. b runs on
 * the caller's thread and adds csr only when e is set and c() holds; otherwise it returns
 * dialogData as given.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import org.json.JSONObject
import java.util.concurrent.Executor

internal class g(
    private val appDataProvider: com.instabug.library.sessionV3.providers.e,
    private val rateDetectionConfigurations: com.instabug.library.sessionV3.configurations.f,
    private val sessionConfigurations : com.instabug.library.sessionV3.configurations.d,
    private val d : Executor
) : f {

    var e : Long? = null

    override fun a(sessionStartTimeStampMicro: Long) {
        d.execute(o(1, sessionStartTimeStampMicro, this))
    }

    override fun b(timeStampMicro: Long, dialogData: String?): String? {
        var mappedDialogData = dialogData

        if(e!=null && c()) {
            // Example: e of 1,000,000, a limit of 500,000 and a time of 1,600,000 give a gap of
            // 600,000 and csr 2. A gap exactly equal to the limit gives 1.
            val exceeded = timeStampMicro - (e ?: 0L) > rateDetectionConfigurations.e

            val csrValue = if (exceeded) {
                2
            } else {
                1
            }

            mappedDialogData=try {
                val json = if (dialogData != null) JSONObject(dialogData) else JSONObject()
                json.put("csr", csrValue)
                json.toString()
            } catch (e: Throwable) {
                androidx.media3.exoplayer.drm.d.B(
                    "Something Went Wrong While adding Custom Store Rate Mode in Rating Dialog Data",
                    e, 0, e, "IBG-Core", e
                )
                // Null from the catch makes the elvis fall back to the original dialogData.
                null
            }?:dialogData
        }

        return mappedDialogData
    }

    fun c() = sessionConfigurations.j() && rateDetectionConfigurations.a() && rateDetectionConfigurations.d

    override fun reset() {
        d.execute(com.instabug.bug.onboardingbugreporting.utils.d(this, 26))
    }
}
