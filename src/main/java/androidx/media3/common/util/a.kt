/*
 * Handles a Handler message according to mode b. In mode 0 it walks a ListenerSet's holders and
 * calls obj.c.b for each holder that has pending flags. Mode 1 passes the message on to d.a. Any
 * other value reposts a VideoControllerView's updateRunnable.
 */
package androidx.media3.common.util

import android.os.Handler
import android.os.Message
import androidx.media3.common.FlagSet
import com.instabug.featuresrequest.ui.custom.d
import com.veltaren.android.player.exoplayer.VideoControllerView

/**
 * Handler callback that dispatches on [b] to one of several message handlers, all acting on [c].
 */
class a(@JvmField val c: Any?, @JvmField val b: Int) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        when (b) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val obj = c as ListenerSet<Any?>
                for (holder in obj.d) {
                    // Only holders whose d is false and whose c is true are handled. The builder
                    // is replaced and c is cleared before obj.c.b runs, so the same flags cannot
                    // be sent a second time.
                    if (!holder.d && holder.c) {
                        val flagsToSend = holder.b.d()
                        holder.b = FlagSet.Builder()
                        holder.c = false
                        obj.c.b(holder.a, flagsToSend)
                    }
                    // The loop stops as soon as obj.b.a() returns true, and the remaining holders
                    // are skipped for this message.
                    if (obj.b.a()) {
                        break
                    }
                }
                return true
            }
            1 -> return d.a(c as d, message)
            else -> {
                val videoControllerView = c as VideoControllerView
                videoControllerView.postDelayed(videoControllerView.updateRunnable, 500L)
                // Returns false, so this callback does not count the message as handled.
                return false
            }
        }
    }
}
