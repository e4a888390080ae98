package com.veltaren.android.videoshared.player

import com.veltaren.android.videoshared.di.AdaptiveStreamDownloadInternalDataSourceFactory
import android.util.Base64
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.source.MediaSource
import com.veltaren.android.videoshared.LecturePlayback
import com.veltaren.android.videoshared.PlaybackDownloadType
import javax.inject.Inject

/**
 * Builds the DASH source of a playback: a downloaded stream is read from the download cache, any
 * other from the network. The playback's license (a Base64 key set id) unlocks either.
 */
class DashMediaSourceProvider @Inject constructor(
    private val dataSourceFactory: DataSource.Factory,
    @AdaptiveStreamDownloadInternalDataSourceFactory private val downloadDataSourceFactory: CacheDataSource.Factory,
    private val adaptiveStreamDownloadSource: AdaptiveStreamDownloadSource
) {
    fun provideMediaSource(playback: LecturePlayback): MediaSource {
        val download = if (playback.downloadType == PlaybackDownloadType.DASH) {
            adaptiveStreamDownloadSource.getPlaybackDownload(playback)
        } else null
        val item = download?.request?.toMediaItem()?.buildUpon() ?: MediaItem.Builder().setUri(playback.path)
        playback.drmLicense?.let {
            item.setDrmConfiguration(
                MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID).setKeySetId(Base64.decode(it, Base64.DEFAULT)).build()
            )
        }
        return DashMediaSource.Factory(if (download != null) downloadDataSourceFactory else dataSourceFactory)
            .createMediaSource(item.build())
    }
}
