/*
 * Serves both as an Rx error mapper that swallows HTTP 404 failures and as a listener event that
 * reports the first rendered frame.
 */
package androidx.media3.session

import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import com.veltaren.android.core.exceptions.UdemyHttpException
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.internal.operators.flowable.FlowableEmpty
import java.net.HttpURLConnection

class NotFoundFallbackMapper : ListenerSet.Event<Player.Listener>, Function<Throwable, Flowable<Any>> {
  override fun apply(error: Throwable): Flowable<Any> {
    // A 404 UdemyHttpException gives a stream that completes with no items; any other error, other
    // codes included, gives a stream failing with the same error.
    return if (error is UdemyHttpException && error.code == HttpURLConnection.HTTP_NOT_FOUND) {
      FlowableEmpty.INSTANCE
    } else {
      Flowable.error(error)
    }
  }

  override fun invoke(listener: Player.Listener) {
    listener.onRenderedFirstFrame()
  }
}
