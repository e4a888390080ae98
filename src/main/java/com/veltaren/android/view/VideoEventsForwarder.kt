/*
 * Forwards two LectureMediaManager streams, player events and progress changes, to a
 * VideoEventListener on the UI scheduler. Both subscriptions start as soon as the object is
 * constructed and are exposed as Disposables. An error on either stream is logged and, as RxJava
 * terminates a stream on error, ends that subscription.
 */
package com.veltaren.android.view

import androidx.lifecycle.ViewModel
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.util.loge
import com.veltaren.android.videoshared.LectureMediaManager
import com.veltaren.android.videoshared.event.ExoplayerEvent
import com.veltaren.android.videoshared.player.ProgressChangeEvent
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class VideoEventsForwarder(
    lectureMediaManager: LectureMediaManager,
    private val listener: VideoEventListener
) : ViewModel() {

    val rxExoPlayer: Disposable =
        lectureMediaManager.getEvents()
            .observeOn(RxSchedulers.uiDefault)
            .subscribeBy(
                onError = ::loge,
                onNext = { event: ExoplayerEvent -> listener.onPlayerEvent(event) }
            )

    val rxVideoView: Disposable =
        lectureMediaManager
            .getProgressEvents()
            .observeOn(RxSchedulers.uiDefault)
            .subscribeBy(
                onError = ::loge,
                onNext = { event: ProgressChangeEvent -> listener.onProgressChange(event) }
            )
}
