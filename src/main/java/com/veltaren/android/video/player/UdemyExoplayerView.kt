/*
 * A FrameLayout that inflates its own layout holding a media3 PlayerView and an error view,
 * exposes both, and shows or hides the error view on request.
 */
package com.veltaren.android.video.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.media3.ui.PlayerView
import com.veltaren.android.ufg.R

class UdemyExoplayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val exoPlayerView: PlayerView
    val errorText: View

    init {
        LayoutInflater.from(context).inflate(R.layout.udemy_exoplayer_view, this, true)
        // The !! makes construction fail at once if the layout lacks either id, so both fields are
        // set once init finishes.
        exoPlayerView = findViewById<PlayerView>(R.id.exoplayer_view)!!
        errorText = findViewById<View>(R.id.error_text)!!
        // The built-in controller is off, and the last frame is not kept on screen when the player
        // is reset.
        exoPlayerView.useController = false
        exoPlayerView.setKeepContentOnPlayerReset(false)
    }

    fun setShowError(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden error view takes no layout space.
        errorText.visibility = if (show) VISIBLE else GONE
    }
}
