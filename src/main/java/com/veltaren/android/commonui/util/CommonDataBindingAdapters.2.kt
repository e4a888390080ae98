package com.veltaren.android.commonui.util

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

/**
 * Coil delivers a Drawable, which is converted to a bitmap because the scale view takes an
 * ImageSource.
 */
fun loadImage(view: SubsamplingScaleImageView, url: String) {
    val req = ImageRequest.Builder(view.context)
        .data(url)
        .target(object : Target {
            // Start and error are ignored, so a failed load leaves the view as it was.
            override fun onStart(placeholder: Drawable?) {}
            override fun onError(error: Drawable?) {}
            override fun onSuccess(result: Drawable) {
                val imgSrc = ImageSource.bitmap(result.toBitmap())
                view.setImage(imgSrc)
            }
        })
        .build()

    Coil.imageLoader(req.context).enqueue(req)
}

fun View.setInvisible(booleanFlag: Boolean) {
    visibility = if (booleanFlag) {
        View.INVISIBLE
    } else {
        View.VISIBLE
    }
}

fun View.setGone(booleanFlag: Boolean) {
    visibility = if (booleanFlag) {
        View.VISIBLE
    } else {
        View.GONE
    }
}
